package notifications.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainActivity
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForText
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

    private fun startApp(): ActivityScenario<MainActivity> {
        standIn.start()
        return ActivityScenario.launch(MainActivity::class.java).also {
            compose.waitForText(app.getString(R.string.request_new_complain))
        }
    }

    private fun token() = runBlocking { app.prefStore.fcmTokenFlow.first()!! }

    private fun openNotifications() = compose.onNodeWithText(app.getString(R.string.show_notification)).performClick()

    private fun body(refId: String) = "طلبك رقم $refId: submitted"

    @Test
    fun theButtonOpensTheDevicesNotificationsWithTheirBodyAndDate() {
        startApp().use {
            val order = standIn.submitOrder(token())
            openNotifications()
            compose.waitForText(body(order["requestRefId"].asString))
            val createdAt = Date.from(Instant.parse(order["createdAt"].asString))
            compose.onNodeWithText(SimpleDateFormat("EEEE, dd MMM, yyyy  hh:mm a").format(createdAt)).assertIsDisplayed()
        }
    }

    @Test
    fun tappingOneOpensThatOrdersDetails() {
        startApp().use {
            val order = standIn.submitOrder(token())
            openNotifications()
            compose.waitForText(body(order["requestRefId"].asString))
            compose.onNodeWithText(body(order["requestRefId"].asString)).performClick()
            compose.waitForText("سارة")
        }
    }

    @Test
    fun backReturnsToTheHomeScreen() {
        startApp().use { scenario ->
            val order = standIn.submitOrder(token())
            openNotifications()
            compose.waitForText(body(order["requestRefId"].asString))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText(app.getString(R.string.request_new_complain))
        }
    }

    @Test
    fun withTheServerDownTheErrorShowsAndItsRetryLoadsTheListOnceItIsBack() {
        startApp().use {
            standIn.stop()
            openNotifications()
            compose.waitForText("حدث خطأ ما")
            standIn.start()
            val order = standIn.submitOrder(token())
            compose.onNodeWithText("إعادة المحاولة").performClick()
            compose.waitForText(body(order["requestRefId"].asString))
        }
    }
}
