/*
 * Renders two AlertBanner calls in a plain ComponentActivity: one with an action label and a click
 * counter, one left to its defaults. It checks that both texts show, that clicking the label runs
 * the callback exactly once, and that only one clickable node exists.
 */
package ui.alert

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A decompiled composable, unchanged in src/main/java, runs through the relinked build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertBannerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun bannerShowsItsTextAndItsButtonCallsOnClick() {
        var clicks = 0
        // A bare ComponentActivity under the plain Application that @Config sets, so none of the
        // app's own start-up runs before setContent.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AlertKt.AlertBanner("تعذر الاتصال بالخادم", "Retry", AlertSeverity.Error, { clicks++ }, currentComposer, 0, 0)
            // defaults bits 2 and 4: no action label, General severity, so no button
            AlertKt.AlertBanner("All good", null, null, {}, currentComposer, 0, 6)
        }
        compose.onNodeWithText("تعذر الاتصال بالخادم").assertIsDisplayed()
        compose.onNodeWithText("All good").assertIsDisplayed()
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, clicks)
        // The default banner adds no clickable node, so a count of one shows that its action was
        // left out.
        compose.onAllNodes(hasClickAction()).assertCountEquals(1)
    }
}
