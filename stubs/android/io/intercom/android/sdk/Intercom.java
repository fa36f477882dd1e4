/*
 * Stand-in for the Intercom support-chat SDK, which needs Intercom's servers and an account that
 * can't be had here. initialize makes the client the app then reaches; it keeps the launcher's
 * bottom padding and reports no unread conversations, as a fresh account would.
 */
package io.intercom.android.sdk;

import android.app.Application;

public final class Intercom {
    private static Intercom client;

    private int bottomPadding;

    private Intercom() {
    }

    /**
     * The application and keys are ignored here, while the SDK uses them to reach Intercom's
     * servers.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    /** The client that initialize made; it must have run first. */
    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Intercom.initialize has not been called");
        return client;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getUnreadConversationCount() {
        return 0;
    }
}
