/*
 * Stand-in for Firebase Cloud Messaging, which needs Google's servers and a Firebase project that
 * can't be had here. It hands the app a registration token made on this device, as the real
 * service would after registering it; no message ever arrives.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * A new token on every process start, unlike Firebase, whose token outlives app restarts.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This installation's token, as a completed task. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
