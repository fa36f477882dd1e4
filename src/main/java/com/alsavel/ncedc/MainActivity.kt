package com.alsavel.ncedc

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.alsavel.emergency.R
import com.alsavel.ncedc.util.InAppReviewAndUpdate
import dagger.hilt.android.AndroidEntryPoint
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.PrefStore

@AndroidEntryPoint
class MainActivity : HiltActivity(R.layout.main_activity) {

    @Inject
    lateinit var prefStore: PrefStore

    /**
     * Requests POST_NOTIFICATIONS on Android 13+ (API 33) and shows a hint when it is denied.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registration must happen before the activity is STARTED; this is only reached from
            // onCreate, so the callback is registered in time.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    // Permission was denied.
                    Toast.makeText(this, R.string.notification_prompt, Toast.LENGTH_SHORT).show()
                }
            }.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Opens the order details screen when the launch intent carries both a request id
     * and a slug, then closes this activity.
     */
    private fun handleDeepLink() {
        val requestRefId = intent?.getStringExtra("requestRefId") ?: ""
        val refId = intent?.getStringExtra("slug") ?: ""
        
        // Both extras are required; a missing extra becomes an empty string, so it is treated the
        // same as an empty one.
        if (requestRefId.isNotEmpty() && refId.isNotEmpty()) {
            val deepLinkUri = "emergency://order-details/$refId/$requestRefId".toUri()
            val deepLinkIntent = Intent(Intent.ACTION_VIEW, deepLinkUri)
            startActivity(deepLinkIntent)
            // Finishing keeps this activity off the back stack, so Back from the order details
            // does not return here.
            finish()
        }
    }

    /**
     * Sets up the in-app update manager for this Activity and starts the review flow.
     */
    private fun setupReviewAndUpdate() {
        InAppReviewAndUpdate.initUpdateManager(this)
        InAppReviewAndUpdate.showReviewFlow(this)
    }

    /**
     * Initialises Intercom SDK for in-app support chat.
     */
    private fun initIntercom() {
        Intercom.initialize(
            this.application,
            "YOUR_INTERCOM_API_KEY",
            "YOUR_INTERCOM_APP_ID"
        )
        Intercom.client().setBottomPadding(8)

        Intercom
            .client()
            .unreadConversationCount
    }

    /**
     * Enables edge-to-edge display and pads the content view by the bottom
     * system bar inset.
     */
    private fun setupWindowInsets() {
        // Content now draws behind the system bars, so the bottom padding set below is what keeps
        // it above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { view, windowInsets ->
            val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

            view.updatePadding(bottom = bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /**
     * Loads the preference store in the background so that later synchronous
     * reads find it ready.
     */
    private fun wormUpDataStoreForSynchronousCall() {
        // The load runs on the IO dispatcher in the activity's lifecycle scope, so it is cancelled
        // if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            prefStore.wormUpDataStoreForSynchronousCall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink()

        setupWindowInsets()

        initIntercom()

        wormUpDataStoreForSynchronousCall()
        setupReviewAndUpdate()
        requestNotificationPermission()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the update check repeats each time the activity returns to
        // the foreground.
        InAppReviewAndUpdate.checkForUpdate(this)
    }
}
