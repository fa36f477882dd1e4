/*
 * Extensions on ComposeTestRule that fill the EMERG form as a user does, for the form tests.
 * openForm starts the app and opens the form. field finds an input by its position under a label,
 * since inputs carry no label of their own. fill and choose act through field, and fillRequired
 * uses them to make a form that passes the required checks. Each helper waits for idle after
 * acting, so the next lookup sees the updated tree.
 */
package app.form2

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.startApp
import com.alsavel.ncedc.waitForText
import org.robolectric.shadows.ShadowDatePickerDialog

/* Filling the EMERG form as a user does, for the form's tests. */

/** Starts the app and opens the EMERG form from the home screen's new-complaint card. */
fun ComposeTestRule.openForm(standIn: StandIn) = startApp(standIn).also {
    onNodeWithText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.request_new_complain)).performScrollTo().performClick()
    waitForText("الاسم الكامل *")
}

/** The input under a field's label. */
fun ComposeTestRule.field(label: String): SemanticsNodeInteraction {
    onNodeWithText(label).performScrollTo()
    // The bottom edge of the label, in root coordinates.
    val below = onNodeWithText(label).fetchSemanticsNode().run { positionInRoot.y + size.height }
    // Takes the nearest editable node whose top is at or below the label's bottom. With the
    // label's bottom at 200 and inputs at 180, 210 and 400, it picks 210. minBy throws if there is
    // none.
    val input = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).fetchSemanticsNodes()
        .filter { it.positionInRoot.y >= below }.minBy { it.positionInRoot.y }
    // Matching by semantics id finds the same node even when the input's text is empty or has
    // changed.
    return onNode(SemanticsMatcher("input under $label") { it.id == input.id }).performScrollTo()
}

fun ComposeTestRule.fill(label: String, text: String) {
    field(label).performTextInput(text)
    waitForIdle()
}

fun ComposeTestRule.choose(label: String, option: String) {
    field(label).performClick()
    // Waits so the opened list's options are composed before one is looked up.
    waitForIdle()
    onNodeWithText(option).performClick()
    waitForIdle()
}

/** Fills the EMERG form's required fields, and more as [more] adds. */
fun ComposeTestRule.fillRequired(more: ComposeTestRule.() -> Unit = {}) {
    fill("الاسم الكامل *", "سارة")
    fill("رقم الهاتف *", "500000000")
    choose("نوع الحالة *", "حريق")
    choose("المنطقة *", "الجنوب")
    choose("الحي *", "حي الميناء")
    fill("وصف الحالة *", "دخان")
    // The second selectable option. FormTest shows that the first reveals another field, and that
    // a fillRequired form posts hasInjuries as no.
    onAllNodes(isSelectable())[1].performScrollTo().performClick()
    onNodeWithText("اختر التاريخ").performScrollTo().performClick()
    (ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Extra steps run only after every required field is filled, so they can rely on a complete
    // form.
    more()
    waitForIdle()
}

/**
 * Taps the submit button after scrolling to it. It does not wait for the result.
 */
fun ComposeTestRule.submit() = onNodeWithText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.submit)).performScrollTo().performClick()
