/*
 * Checks the home screen after startApp brings the app up against its own StandIn server: its
 * header and cards, the FAQ and store links opened as VIEW intents, and the unread notification
 * count. startedIntents drains every intent Robolectric recorded for the scenario's activity, so
 * each link test looks for a match among all intents started so far, not only the last one.
 */
package com.alsavel.ncedc.ui.home

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainActivity
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForText
import com.alsavel.ncedc.startApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's jobs, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    private fun startApp() = compose.startApp(standIn)

    private fun ActivityScenario<MainActivity>.startedIntents(): List<Intent> {
        // onActivity runs synchronously, so activity is set before shadowOf uses it.
        var activity: Activity? = null
        onActivity { activity = it }
        return generateSequence { shadowOf(activity).nextStartedActivity }.toList()
    }

    @Test
    fun homeShowsItsHeaderAndCards() {
        startApp().use {
            for (text in listOf(R.string.request_new_complain, R.string.show_notification, R.string.show_complain, R.string.instructs_and_info)) {
                // onFirst handles text that appears more than once, and performScrollTo brings
                // lower cards on screen before assertIsDisplayed.
                compose.onAllNodesWithText(app.getString(text)).onFirst().performScrollTo().assertIsDisplayed()
            }
        }
    }

    @Test
    fun instructionsAndInfoOpensTheFaqPageInACustomTab() {
        startApp().use { scenario ->
            compose.onNodeWithText(app.getString(R.string.instructs_and_info)).performScrollTo().performClick()
            // The expected link is built from the same emerg.server property StandIn set, so it
            // follows the chosen port.
            val faq = System.getProperty("emerg.server") + "/FAQ"
            assertTrue(scenario.startedIntents().any { it.action == Intent.ACTION_VIEW && it.dataString == faq })
        }
    }

    @Test
    fun theNotificationsButtonShowsTheUnreadCount() {
        // The first run only lets the app save its messaging token. An order filed with that token
        // then gives one unseen notification, and the relaunch must show the count 1.
        startApp().close()
        val token = runBlocking { app.prefStore.fcmTokenFlow.first() }
        standIn.submitOrder(token!!)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("1")
        }
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheUpdateDialogWhoseConfirmOpensTheStorePage() {
        // Replacing the Android minimum version in the copied app data makes home show the update
        // dialog. Its confirm button must start a VIEW intent for this package's market details
        // page.
        standIn.edit("appData.json") { it.replace("\"Android\": \"1\"", "\"Android\": \"12 build\"") }
        startApp().use { scenario ->
            compose.waitForText("يوجد تحديث")
            compose.onNodeWithText("الذهاب إلى المتجر").performClick()
            val store = "market://details?id=" + app.packageName
            assertTrue(scenario.startedIntents().any { it.action == Intent.ACTION_VIEW && it.dataString == store })
        }
    }
}
