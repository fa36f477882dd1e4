package app.form2

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.alsavel.ncedc.MainApplication
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.startApp
import com.alsavel.ncedc.waitForText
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

    private fun ComposeTestRule.openForm() = startApp(standIn).also {
        onNodeWithText(app.getString(R.string.request_new_complain)).performScrollTo().performClick()
        waitForText("الاسم الكامل *")
    }

    @Test
    fun theNewComplaintCardShowsTheEmergFormsFields() {
        compose.openForm().use {
            for (label in listOf("رقم الهاتف *", "رمز المتابعة ", "نوع الحالة *", "الحي *", "وصف الحالة *", "هل توجد إصابات؟ *", "وقت الحادثة *")) {
                compose.onNodeWithText(label).performScrollTo()
            }
            compose.onNodeWithText(app.getString(R.string.submit)).performScrollTo()
        }
    }
}
