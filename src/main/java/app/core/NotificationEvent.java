/*
 * Closed event hierarchy for notification signals. The subtype here carries the id of a
 * notification that arrived while the app was in the foreground, and compares by that id.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationEvent {

    /**
     * The private constructor keeps subclassing inside this class. Nested subclasses reach it
     * through the marker-taking constructor by passing null.
     */
    private NotificationEvent() {
    }

    public NotificationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class OnNewNotificationReceivedOnForeground extends NotificationEvent {

        private final String id;

        /**
         * id must be non-null. Two events with the same id are equal and share a hash code, so the
         * event is a pure value.
         */
        public OnNewNotificationReceivedOnForeground(String id) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnNewNotificationReceivedOnForeground)) {
                return false;
            }
            OnNewNotificationReceivedOnForeground onNewNotificationReceivedOnForeground = (OnNewNotificationReceivedOnForeground) other;
            return Intrinsics.areEqual(this.id, onNewNotificationReceivedOnForeground.id);
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public String toString() {
            return "OnNewNotificationReceivedOnForeground(id=" + this.id + ')';
        }
    }
}
