/*
 * Opens the EMERG form from the home screen's new-complaint card with standIn serving the spec,
 * and checks what the form shows, posts and refuses. Tests use the FormInput helpers to fill it
 * and read the posted order back from standIn. Edits to services/EMERG.json change the spec:
 * before opening, the client sees the change; after opening, only the server does.
 */
package app.form2

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form's jobs, from the home screen's new-complaint card against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun theNewComplaintCardShowsTheEmergFormsFields() {
        compose.openForm(standIn).use {
            for (label in listOf("رقم الهاتف *", "رمز المتابعة ", "نوع الحالة *", "الحي *", "وصف الحالة *", "هل توجد إصابات؟ *", "وقت الحادثة *")) {
                // performScrollTo fails if the label is missing, so each scroll checks one field.
                compose.onNodeWithText(label).performScrollTo()
            }
            compose.onNodeWithText(app.getString(R.string.submit)).performScrollTo()
        }
    }

    @Test
    fun aFilledFormIsPostedAndItsConfirmationOpensTheOrdersDetails() {
        compose.openForm(standIn).use {
            compose.fillRequired {
                fill("رمز المتابعة ", "4321")
                onNodeWithText("إسعاف").performScrollTo()
                // The first toggleable is the إسعاف need, which posts as ["إسعاف"].
                onAllNodes(isToggleable())[0].performClick()
            }
            compose.submit()
            compose.waitForText("تم إرسال الطلب بنجاح")
            compose.onNodeWithText("عرض البلاغ").performClick()
            compose.waitForText("حي الميناء")
            val order = standIn.order("EMERG-000001")
            val posted = mapOf("fullName" to "سارة", "phone" to "500000000", "pin" to "4321", "emergencyType" to "fire",
                "governorate" to "south", "district" to "harbour", "description" to "دخان", "hasInjuries" to "no", "needs" to "[\"إسعاف\"]")
            // Options post their values, not their labels: حريق becomes fire and حي الميناء
            // becomes harbour. removeSurrounding strips a string's quotes, so "\"fire\"" compares
            // as fire, while the needs array keeps its inner quotes.
            posted.forEach { (name, value) -> assertEquals(name, value, order[name].toString().removeSurrounding("\"")) }
        }
    }

    @Test
    fun anEmptyRequiredFieldBlocksTheSubmitAndShowsItsMessage() {
        compose.openForm(standIn).use {
            compose.fill("الاسم الكامل *", "سارة")
            compose.submit()
            compose.waitForText("هذا الحقل مطلوب")
            compose.onNodeWithText("الاسم الكامل *").assertExists()
            // The blocked submit must never reach the confirmation.
            compose.onAllNodesWithText("تم إرسال الطلب بنجاح").assertCountEquals(0)
        }
    }

    @Test
    fun aShowRuleAndAnEnableRuleFollowAnotherFieldsValue() {
        compose.openForm(standIn).use {
            // The count field is hidden until the first selectable option is tapped.
            compose.onAllNodesWithText("عدد المصابين ").assertCountEquals(0)
            compose.onAllNodes(isSelectable())[0].performScrollTo().performClick()
            compose.waitForText("عدد المصابين ")
            // The plate field accepts no text until the case type is set to the traffic option.
            compose.field("رقم لوحة المركبة ").assert(hasSetTextAction().not())
            compose.choose("نوع الحالة *", "حادث مروري")
            compose.field("رقم لوحة المركبة ").assert(hasSetTextAction())
        }
    }

    @Test
    fun anEnableRuleWithoutAnOperatorKeepsItsFieldLocked() {
        // Removes the operator from the enable rule, which must then leave the field disabled even
        // when its condition holds.
        standIn.edit("services/EMERG.json") { it.replace(""""behavior": "enable", "operator": "or", """, """"behavior": "enable", """) }
        compose.openForm(standIn).use {
            compose.choose("نوع الحالة *", "حادث مروري")
            compose.field("رقم لوحة المركبة ").assert(hasSetTextAction().not())
        }
    }

    @Test
    fun aFieldErrorFromTheServerShowsLocalisedOnThatField() {
        compose.openForm(standIn).use {
            // The edit comes after the form is open, so the form as shown keeps the pin optional
            // and posts without it. Only the server's check then requires the pin.
            standIn.edit("services/EMERG.json") { it.replace(""""label": "رمز المتابعة", "type": "String", "uniforms": {"type": "password"}, "optional": true""", """"label": "رمز المتابعة", "type": "String", "uniforms": {"type": "password"}""") }
            compose.fillRequired()
            compose.submit()
            compose.waitForText("هذا الحقل مطلوب")
            val message = compose.onNodeWithText("هذا الحقل مطلوب").fetchSemanticsNode().positionInRoot.y
            val pin = compose.onNodeWithText("رمز المتابعة ").fetchSemanticsNode().positionInRoot.y
            val next = compose.onNodeWithText("نوع الحالة *").fetchSemanticsNode().positionInRoot.y
            // The message's top must fall between the pin label and the next field's label, so it
            // is shown on the pin field.
            assertTrue(message in pin..next)
        }
    }
}
