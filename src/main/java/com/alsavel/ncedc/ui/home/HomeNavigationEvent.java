/*
 * Navigation events for the home screen: three stateless events exposed as single shared
 * instances, and one event that carries an order id. The base constructor is private. A public
 * overload takes an ignored marker, and each subclass shown here calls it with null.
 */
package com.alsavel.ncedc.ui.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeNavigationEvent {
    private HomeNavigationEvent() {
    }

    public HomeNavigationEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OpenHistory extends HomeNavigationEvent {
        /**
         * The private constructor allows only this INSTANCE, so the inherited identity equals is
         * enough to compare events of this kind. The same holds for the other two singletons.
         */
        public static final OpenHistory INSTANCE = new OpenHistory();

        private OpenHistory() {
            super(null);
        }
    }

    public static final class OpenInquiry extends HomeNavigationEvent {
        public static final OpenInquiry INSTANCE = new OpenInquiry();

        private OpenInquiry() {
            super(null);
        }
    }

    public static final class OpenNewComplaint extends HomeNavigationEvent {
        public static final OpenNewComplaint INSTANCE = new OpenNewComplaint();

        private OpenNewComplaint() {
            super(null);
        }
    }

    public static final class OpenOrderDetails extends HomeNavigationEvent {
        private final String orderId;

        public OpenOrderDetails(String orderId) {
            super(null);
            // Rejects a null order id, so equals, hashCode and toString can use it without null
            // checks.
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            this.orderId = orderId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenOrderDetails)) {
                return false;
            }
            OpenOrderDetails openOrderDetails = (OpenOrderDetails) obj;
            // Two events built from the same id string are equal, and hashCode uses the same
            // field.
            if (!Intrinsics.areEqual(this.orderId, openOrderDetails.orderId)) {
                return false;
            }
            return true;
        }

        public final String getOrderId() {
            return this.orderId;
        }

        public int hashCode() {
            return this.orderId.hashCode();
        }

        public String toString() {
            return "OpenOrderDetails(orderId=" + this.orderId + ")";
        }
    }
}
