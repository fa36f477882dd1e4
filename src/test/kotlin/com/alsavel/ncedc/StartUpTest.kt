package com.alsavel.ncedc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.EmergServer

/** The app's start: MainApplication and MainActivity from the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val data: Path = Files.createTempDirectory("emerg-data")
    private val port = ServerSocket(0).use { it.localPort }
    private var server: EmergServer? = null

    @Before
    fun pointTheAppAtThisMachine() {
        val from = Path.of("stubs/server/data")
        Files.walk(from).use { files ->
            files.forEach { Files.copy(it, data.resolve(from.relativize(it).toString()), REPLACE_EXISTING) }
        }
        System.setProperty("emerg.server", "http://127.0.0.1:$port")
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun startServer() {
        server = EmergServer.start(port, data)
    }

    private fun maintenance(on: Boolean) {
        val file = data.resolve("appData.json")
        Files.writeString(file, Files.readString(file).replace("\"enabled\": ${!on}", "\"enabled\": $on"))
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForHome() = waitForText(app.getString(R.string.request_new_complain))

    @Test
    fun splashLoadsAppDataAndServiceThenShowsTheHomeScreen() {
        startServer()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForHome()
            compose.onNodeWithText(app.getString(R.string.show_notification)).assertIsDisplayed()
            scenario.onActivity {
                val host = it.supportFragmentManager.fragments.first() as NavHostFragment
                assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
            }
        }
    }

    @Test
    fun startUpSavesTheMessagingTokenAndStartsIntercom() {
        startServer()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForHome()
            val token = FirebaseMessaging.getInstance().token.result
            assertEquals(token, runBlocking { app.prefStore.fcmTokenFlow.first() })
            assertEquals(0, Intercom.client().unreadConversationCount)
        }
    }

    @Test
    fun splashShowsTheErrorWhileTheServerIsDownAndItsRetryWorksOnceTheServerIsBack() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("حدث خطأ ما")
            startServer()
            compose.onNodeWithText("إعادة المحاولة").performClick()
            waitForHome()
        }
    }

    @Test
    fun splashShowsMaintenanceOnA418AndItsRetryWorksWhenMaintenanceEnds() {
        maintenance(true)
        startServer()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("المنصة تحت الصيانة")
            maintenance(false)
            compose.onNodeWithText("إعادة المحاولة").performClick()
            waitForHome()
        }
    }

    @Test
    fun aDeniedNotificationPermissionShowsThePrompt() {
        startServer()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            }
            assertEquals(app.getString(R.string.notification_prompt), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun launchExtrasSendTheOrderDeepLinkAndFinish() {
        val intent = Intent(app, MainActivity::class.java).putExtra("requestRefId", "REF-7").putExtra("slug", "EMERG")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        val sent = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action to it.dataString }.toList()
        assertTrue(sent.toString(), Intent.ACTION_VIEW to "emergency://order-details/EMERG/REF-7" in sent)
        assertTrue(activity.isFinishing)
    }
}
