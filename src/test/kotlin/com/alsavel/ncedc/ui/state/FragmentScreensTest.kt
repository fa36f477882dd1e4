/*
 * Drives the fragment graph directly. After startApp reaches home, each test navigates by
 * destination id with a Bundle of arguments, then reads views, window flags and the back stack
 * through onActivity. Time is moved on with the main looper. openState opens the state screen with
 * a DetailsState, and openEmergForm opens the service form by slug and waits for its first field
 * label. The form tests fill and submit through fillRequired and submit, then check the stored
 * order through StandIn.
 */
package com.alsavel.ncedc.ui.state

import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import com.alsavel.emergency.R
import com.alsavel.model.CycleStatus
import com.alsavel.model.DetailsState
import com.alsavel.model.FormState
import com.alsavel.ncedc.MainActivity
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForText
import com.alsavel.ncedc.navController
import com.alsavel.ncedc.startApp
import com.alsavel.ncedc.waitForDestination
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.form2.fillRequired
import app.form2.submit
import com.alsavel.ncedc.ui.form.ServiceFormFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fragment graph's screens, opened by their ids with their arguments, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FragmentScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private fun startApp() = compose.startApp(standIn)

    private fun ActivityScenario<MainActivity>.openState(state: DetailsState) = onActivity {
        // The DetailsState goes under the key detailsState, the same key ParcelRoundTripTest
        // round-trips through a Bundle.
        it.navController().navigate(R.id.stateFragment, bundleOf("detailsState" to state))
    }

    @Test
    fun theStateScreenShowsTheMessageThenTheOrdersDetailsAfterItsDelay() {
        startApp().use { scenario ->
            val refId = standIn.submitOrder("device")["requestRefId"].asString
            scenario.openState(DetailsState(slug = "EMERG", ID = refId, SubmissionMsg = "تم استلام بلاغك"))
            scenario.onActivity { assertEquals("تم استلام بلاغك", it.findViewById<TextView>(R.id.tvMsg)!!.text.toString()) }
            // A pause and resume within the delay still goes on once.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            // idleFor runs main-looper work due within 3 seconds, which covers the screen's delay.
            // After that the screen is expected to have moved to detailsViewPager and to show the
            // order's details.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            compose.waitForText("سارة")
            scenario.onActivity { assertEquals(R.id.detailsViewPager, it.navController().currentDestination?.id) }
        }
    }

    @Test
    fun theStateScreenGoesBackToTheDestinationItWasGivenAndItsWindowFlagGoes() {
        startApp().use { scenario ->
            scenario.onActivity { it.navController().navigate(R.id.homeFragment) }
            // With only destinationID set, the screen shows its default success message and sets
            // FLAG_LAYOUT_NO_LIMITS on the window while it is shown.
            scenario.openState(DetailsState(destinationID = R.id.homeFragment))
            scenario.onActivity {
                assertEquals("تم إرسال الطلب بنجاح", it.findViewById<TextView>(R.id.tvMsg)!!.text.toString())
                assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0)
            }
            // After the delay the screen should be on homeFragment, with mainFragment beneath it
            // on the back stack and the flag cleared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            scenario.onActivity {
                assertEquals(R.id.homeFragment, it.navController().currentDestination?.id)
                assertEquals(R.id.mainFragment, it.navController().previousBackStackEntry?.destination?.id)
                assertEquals(0, it.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    @Test
    fun backOnTheHomeFragmentFinishesTheActivity() {
        startApp().use { scenario ->
            scenario.onActivity {
                it.navController().navigate(R.id.homeFragment)
                // Idling lets the navigation settle before back is pressed. On homeFragment, back
                // should finish the activity rather than pop.
                shadowOf(Looper.getMainLooper()).idle()
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    private fun ActivityScenario<MainActivity>.openEmergForm() = onActivity {
        // also waits for the full-name label, so callers find the form's fields already drawn.
        it.navController().navigate(R.id.serviceFormFragment, bundleOf(ServiceFormFragment.KEY_SLUG to "EMERG"))
    }.also { compose.waitForText("الاسم الكامل *") }

    @Test
    fun theFormFragmentShowsTheServicesFieldsAndItsSubmitOpensTheStateScreen() {
        startApp().use { scenario ->
            scenario.openEmergForm()
            compose.fillRequired()
            compose.submit()
            // Submitting moves to stateFragment. The reference EMERG-000001 holds because each
            // StandIn starts from its own fresh copy of the data.
            compose.waitForDestination(scenario, R.id.stateFragment)
            scenario.onActivity { assertEquals("تم إرسال الطلب بنجاح", it.findViewById<TextView>(R.id.tvMsg)!!.text.toString()) }
            assertEquals("سارة", standIn.order("EMERG-000001")["fullName"].asString)
        }
    }

    @Test
    fun theFormFragmentOpenedWithAnOrderShowsItsValueThoughTheFieldDisablesDefaults() {
        // Adds disableDefaultValue to the fullName field in the copied service schema before
        // start. A form opened with an order must still show that order's value.
        standIn.edit("services/EMERG.json") { it.replace(""""uuid": "fullName",""", """"uuid": "fullName", "disableDefaultValue": true,""") }
        startApp().use { scenario ->
            val state = FormState(activityId = "act-submit", slug = "EMERG", status = CycleStatus.NewSubmission, order = mapOf("fullName" to "سارة"))
            // KEY_SUBMIT_STATE hands the form a whole FormState, with its activity, status and
            // order values, instead of a slug.
            scenario.onActivity { it.navController().navigate(R.id.serviceFormFragment, bundleOf(ServiceFormFragment.KEY_SUBMIT_STATE to state)) }
            compose.waitForText("الاسم الكامل *")
            compose.waitForText("سارة")
        }
    }

    @Test
    fun backFromTheFormFragmentPopsIt() {
        startApp().use { scenario ->
            scenario.openEmergForm()
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                // Back from the form pops it, leaving mainFragment as the current destination.
                assertEquals(R.id.mainFragment, it.navController().currentDestination?.id)
            }
        }
    }
}
