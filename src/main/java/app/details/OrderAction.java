/*
 * Defines the value type taken by the onAction callbacks in this package: a url to open, a
 * document with an order map for reports, or the Close and Back singletons. The base constructor
 * is private, so only the nested classes extend it. Each of them calls the public marker
 * constructor with null.
 */
package app.details;

import com.alsavel.model.response.Document;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class OrderAction {

    public static final class OpenBrowser extends OrderAction {
        private final String url;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenBrowser)) {
                return false;
            }
            OpenBrowser openBrowser = (OpenBrowser) other;
            return Intrinsics.areEqual(this.url, openBrowser.url);
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            // equals and hashCode depend only on url, which the constructor requires to be
            // non-null.
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "OpenBrowser(url=" + this.url + ")";
        }

        public OpenBrowser(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "url");
            this.url = str;
        }
    }

    private OrderAction() {
    }

    public OrderAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ShowReports extends OrderAction {
        private final Document doc;
        private final Map<String, Object> order;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowReports)) {
                return false;
            }
            ShowReports showReports = (ShowReports) other;
            // Two ShowReports are equal only when both the document and the order map are equal.
            return Intrinsics.areEqual(this.doc, showReports.doc) && Intrinsics.areEqual(this.order, showReports.order);
        }

        public final Document getDoc() {
            return this.doc;
        }

        public final Map<String, Object> getOrder() {
            return this.order;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as 31 times the doc hash plus the order hash: hashes 2 and 5
            // give 67.
            return (this.doc.hashCode() * 31) + this.order.hashCode();
        }

        @Override
        public String toString() {
            return "ShowReports(doc=" + this.doc + ", order=" + this.order + ")";
        }

        @SuppressWarnings("unchecked")
        public ShowReports(Document document, Map<String, ? extends Object> map) {
            super(null);
            Intrinsics.checkNotNullParameter(document, "doc");
            Intrinsics.checkNotNullParameter(map, "order");
            this.doc = document;
            // The map reference is stored as given, cast to Map<String, Object>.
            this.order = (Map<String, Object>) map;
        }
    }

    public static final class Close extends OrderAction {
        /**
         * Close and Back override no equals, so they compare by identity, and INSTANCE is their
         * only instance.
         */
        public static final Close INSTANCE = new Close();

        private Close() {
            super(null);
        }
    }

    public static final class Back extends OrderAction {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(null);
        }
    }
}
