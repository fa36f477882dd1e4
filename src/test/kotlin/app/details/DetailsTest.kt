/*
 * Runs the app under Robolectric with the StandIn rule serving its data, files an order through
 * standIn, and finds it either by typing its id into the complaint sheet or by a deep link.
 * openFromLookup is the shared path: it starts standIn unless the caller already has, waits for
 * the home screen, files an order when no id is given, and returns the scenario that each test
 * closes with use. Some tests edit a served JSON file before launch so that the app loads the
 * changed spec.
 */
package app.details

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainActivity
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForHome
import com.alsavel.ncedc.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An order's details, opened as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** Starts the app, files an order and looks it up from the home screen's complaint sheet. */
    private fun openFromLookup(refId: String? = null): ActivityScenario<MainActivity> {
        // A caller that passes a real id has already started standIn so it could file an order
        // with extra fields. A null id, or the id ending in 999999 that is never filed, still
        // needs the start here.
        if (refId == null || refId.endsWith("999999")) standIn.start()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForHome()
        // The order is filed only after the home screen shows. The first order on a fresh standIn
        // is EMERG-000001, the id the report test looks for.
        val id = refId ?: standIn.submitOrder("device")["requestRefId"].asString
        compose.onAllNodesWithText(app.getString(R.string.show_complain)).onFirst().performClick()
        // onNode expects exactly one match, so the sheet must show a single editable input when
        // the id is typed.
        compose.onNode(hasSetTextAction()).performTextInput(id)
        compose.onNodeWithText(app.getString(R.string.inquiry)).performClick()
        return scenario
    }

    @Test
    fun theDetailsTabShowsTheOrdersFieldValues() {
        openFromLookup().use {
            compose.waitForText("سارة")
            compose.onNodeWithText("الاسم الكامل").assertExists()
        }
    }

    @Test
    fun aValueShowsThoughItsFieldDisablesDefaults() {
        // The edit runs before launch, so the fullName field is served with disableDefaultValue
        // set, and the filed name must still appear.
        standIn.edit("services/EMERG.json") { it.replace(""""uuid": "fullName",""", """"uuid": "fullName", "disableDefaultValue": true,""") }
        openFromLookup().use { compose.waitForText("سارة") }
    }

    @Test
    fun theHistoryTabShowsItsEntries() {
        openFromLookup().use {
            compose.waitForText(ComplaintTab.History.label)
            compose.onNodeWithText(ComplaintTab.History.label).performClick()
            compose.waitForText("تقديم البلاغ")
            compose.onNodeWithText("1").assertExists()
        }
    }

    @Test
    fun aReportOpensAsTheFilledTemplate() {
        openFromLookup().use { scenario ->
            compose.waitForText(ComplaintTab.Reports.label)
            compose.onNodeWithText(ComplaintTab.Reports.label).performClick()
            compose.waitForText("إيصال البلاغ")
            compose.onNodeWithText("عرض").performClick()
            scenario.onActivity { activity ->
                val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.type == "text/html" }
                // The report is read back through the content resolver from the intent's data URI,
                // which must be non-null.
                val html = app.contentResolver.openInputStream(opened.data!!)!!.bufferedReader().readText()
                assertTrue(html.contains("\"requestRefId\":\"EMERG-000001\""))
            }
        }
    }

    @Test
    fun aFilePreviewOpensItsUrl() {
        standIn.start()
        // Extra JSON members for the filed order: one photo entry with a relative url and a PDF
        // type.
        val file = ""","photos": [{"url": "/uploads/report.pdf", "fileName": "report.pdf", "fileType": "application/pdf"}]"""
        openFromLookup(standIn.submitOrder("device", file)["requestRefId"].asString).use { scenario ->
            compose.waitForText("سارة")
            // Invokes the node's click action directly rather than injecting a touch gesture.
            compose.onNodeWithContentDescription("Add image").performSemanticsAction(SemanticsActions.OnClick)
            scenario.onActivity { activity ->
                val opened = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.dataString }.toList()
                // Every started data string becomes the assertion message, so a failure shows what
                // was opened. Only the path's end is matched, whatever base the url is resolved
                // against.
                assertTrue(opened.toString(), opened.any { it.endsWith("/uploads/report.pdf") })
            }
        }
    }

    @Test
    fun anUnknownIdShowsTheErrorState() {
        openFromLookup("EMERG-999999").use {
            compose.waitForText("حدث خطأ ما")
        }
    }

    @Test
    fun theDeepLinkThatTheLaunchExtrasSendOpensTheOrder() {
        standIn.start()
        val refId = standIn.submitOrder("device")["requestRefId"].asString
        // The path names the service slug and then the order id. setClass makes the intent
        // explicit, so it reaches MainActivity without intent resolution.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("emergency://order-details/EMERG/$refId"))
            .setClass(app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            compose.waitForText("سارة")
        }
    }
}
