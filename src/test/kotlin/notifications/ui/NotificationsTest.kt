/*
 * Drives the notifications screen through the app's real start. Each test starts the app with the
 * StandIn rule and files an order under the device's messaging token, so one notification exists
 * for this device. It then opens the screen from the home screen's button and waits for that
 * notification's text. The tests check the shown date, that tapping opens the order, that back
 * returns home, and that a stopped server shows an error whose retry later loads the list.
 */
package notifications.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForText
import com.alsavel.ncedc.startApp
import com.alsavel.ncedc.waitForHome
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications screen, opened from the home screen's button as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    private fun startApp() = compose.startApp(standIn)

    /**
     * Blocks for the first token the pref store emits; !! fails the test if it is null, because
     * the order must be filed under this token.
     */
    private fun token() = runBlocking { app.prefStore.fcmTokenFlow.first()!! }

    private fun openNotifications() = compose.onNodeWithText(app.getString(R.string.show_notification)).performClick()

    /**
     * Rebuilds the notification text from the order, e.g. requestRefId X-000001 gives the fixed
     * prefix followed by "X-000001: submitted".
     */
    private fun body(order: JsonObject) = "طلبك رقم ${order["requestRefId"].asString}: submitted"

    /** Files an order for this device, opens the notifications and waits for its notification. */
    private fun openWithANotification(): JsonObject {
        val order = standIn.submitOrder(token())
        openNotifications()
        compose.waitForText(body(order))
        return order
    }

    @Test
    fun theButtonOpensTheDevicesNotificationsWithTheirBodyAndDate() {
        startApp().use {
            val order = openWithANotification()
            val createdAt = Date.from(Instant.parse(order["createdAt"].asString))
            // The shown date must match this exact pattern, including the two spaces before the
            // hour, in the JVM's default locale and time zone.
            compose.onNodeWithText(SimpleDateFormat("EEEE, dd MMM, yyyy  hh:mm a").format(createdAt)).assertIsDisplayed()
        }
    }

    @Test
    fun tappingOneOpensThatOrdersDetails() {
        startApp().use {
            compose.onNodeWithText(body(openWithANotification())).performClick()
            compose.waitForText("سارة")
        }
    }

    @Test
    fun backReturnsToTheHomeScreen() {
        startApp().use { scenario ->
            openWithANotification()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForHome()
        }
    }

    @Test
    fun withTheServerDownTheErrorShowsAndItsRetryLoadsTheListOnceItIsBack() {
        startApp().use {
            // Stopping before opening makes the first load fail; the order is filed only after the
            // restart, so only the retry can show it.
            standIn.stop()
            openNotifications()
            compose.waitForText("حدث خطأ ما")
            standIn.start()
            val order = standIn.submitOrder(token())
            compose.onNodeWithText("إعادة المحاولة").performClick()
            compose.waitForText(body(order))
        }
    }
}
