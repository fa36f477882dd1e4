/*
 * Launches the real MainApplication and MainActivity under Robolectric, with a StandIn rule and an
 * empty Compose rule, and checks what the app does while starting up. Most tests start the server
 * and then launch. The error test launches first so that the splash meets a closed port, and the
 * maintenance test edits appData.json before starting. Results are read from Compose text, the
 * fragment graph, Robolectric's shadows for toasts, permissions and started intents, the
 * preference store, and the messaging and Intercom clients.
 */
package com.alsavel.ncedc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.util.InAppReviewAndUpdate
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's start: MainApplication and MainActivity from the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun splashLoadsAppDataAndServiceThenShowsTheHomeScreen() {
        standIn.start()
        // use closes the scenario, destroying the activity, when the block ends.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForHome()
            compose.onNodeWithText(app.getString(R.string.show_notification)).assertIsDisplayed()
            scenario.onActivity {
                val host = it.supportFragmentManager.fragments.first() as NavHostFragment
                // Once the home text shows, the fragment graph is expected to sit on mainFragment.
                assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
            }
        }
    }

    @Test
    fun anAvailableUpdateStartsTheImmediateUpdateFlowWhenTheAppReturns() {
        standIn.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForHome()
            // The fake offers an update with version code 2. It is put into InAppReviewAndUpdate's
            // appUpdateManager field by reflection after home shows; set(null, ...) works only
            // because that field is static.
            val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
            InAppReviewAndUpdate::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(null, updates)
            // Stepping back to STARTED and then to RESUMED makes the activity resume again, which
            // is when the update check is expected to use the fake. Idling the main looper lets
            // its callbacks finish before isImmediateFlowVisible is read.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(updates.isImmediateFlowVisible)
        }
    }

    @Test
    fun startUpSavesTheMessagingTokenAndStartsIntercom() {
        standIn.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForHome()
            // token.result reads the Task's value directly, so the Task must already be complete.
            // The token that start-up saved in prefStore must equal it.
            val token = FirebaseMessaging.getInstance().token.result
            assertEquals(token, runBlocking { app.prefStore.fcmTokenFlow.first() })
            // Asking Intercom.client() for the unread count checks that Intercom was started, with
            // nothing unread.
            assertEquals(0, Intercom.client().unreadConversationCount)
        }
    }

    @Test
    fun splashShowsTheErrorWhileTheServerIsDownAndItsRetryWorksOnceTheServerIsBack() {
        // No server is running at launch, so the first load fails. The server starts only after
        // the error text shows, and the retry click must then reach home.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("حدث خطأ ما")
            standIn.start()
            compose.onNodeWithText("إعادة المحاولة").performClick()
            compose.waitForHome()
        }
    }

    @Test
    fun splashShowsMaintenanceOnA418AndItsRetryWorksWhenMaintenanceEnds() {
        // Turning on enabled in the copied appData.json before start makes the splash show
        // maintenance, which the test name ties to a 418. Turning it off while the server runs and
        // retrying must then reach home.
        standIn.edit("appData.json") { it.replace("\"enabled\": false", "\"enabled\": true") }
        standIn.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("المنصة تحت الصيانة")
            standIn.edit("appData.json") { it.replace("\"enabled\": true", "\"enabled\": false") }
            compose.onNodeWithText("إعادة المحاولة").performClick()
            compose.waitForHome()
        }
    }

    @Test
    fun aDeniedNotificationPermissionShowsThePrompt() {
        standIn.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                // lastRequestedPermission is what the activity asked for at start, and it is
                // expected to be POST_NOTIFICATIONS alone. Calling onRequestPermissionsResult by
                // hand feeds that request back as denied.
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            }
            // A denial is expected to leave the notification prompt as the latest toast.
            assertEquals(app.getString(R.string.notification_prompt), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun launchExtrasSendTheOrderDeepLinkAndFinish() {
        val intent = Intent(app, MainActivity::class.java).putExtra("requestRefId", "REF-7").putExtra("slug", "EMERG")
        // Only onCreate runs, with no scenario and no server. Given requestRefId and slug extras,
        // the activity should start a VIEW intent for the order deep link and then finish.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        // nextStartedActivity removes and returns one recorded intent per call and returns null
        // when none are left, which ends generateSequence. All started intents are collected, so
        // their order does not matter.
        val sent = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action to it.dataString }.toList()
        assertTrue(sent.toString(), Intent.ACTION_VIEW to "emergency://order-details/EMERG/REF-7" in sent)
        assertTrue(activity.isFinishing)
    }
}
