package com.alsavel.ncedc

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.di2.InjectableApplication
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.PrefStore

/**
 * Application entry point.
 *
 * Responsibilities:
 * - Initialise the Intercom SDK
 * - Store the FCM device token in [PrefStore] on every app start
 *
 * @see PrefStore
 */
class MainApplication : InjectableApplication() {

    @Inject
    lateinit var prefStore: PrefStore

    override fun onCreate() {
        super.onCreate()
        // Initialize Intercom SDK
        Intercom.initialize(
            this,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )

        // The token arrives asynchronously; Play services task listeners run on the main thread by
        // default.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenReceived(this, task)
        }
    }

    companion object {
        /**
         * Handles the result of an async FCM token retrieval.
         *
         * If the task completed successfully, the new token is persisted asynchronously
         * via [application]'s [PrefStore].
         */
        private fun onFcmTokenReceived(application: MainApplication, task: Task<String>) {
            // task.result throws on a failed task, so failures return early, and the token is not
            // saved or retried here.
            if (!task.isSuccessful) return
            val token = task.result
            // This scope is not tied to any lifecycle, so the save is never cancelled with an
            // activity.
            CoroutineScope(Dispatchers.IO).launch {
                application.prefStore.setFcmToken(token)
            }
        }
    }
}
