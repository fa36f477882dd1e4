/*
 * Fills the EMERG form through its less common widgets and checks, through standIn's stored copy,
 * what each one posted. posted submits, waits for the confirmation text and reads one field of
 * order EMERG-000001. Tests first fill the required fields, so a widget's value is checked only
 * when the submit succeeds. The file tests share postedPhotos: pick a source, answer the picker's
 * intent through Robolectric, wait out the background upload, then post. Some tests edit served
 * JSON first, or open the form with a prepared FormState to seed table rows.
 */
package app.form2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.alsavel.emergency.R
import com.alsavel.ncedc.StandIn
import com.alsavel.ncedc.navController
import com.alsavel.ncedc.startApp
import com.alsavel.ncedc.waitForDestination
import com.alsavel.ncedc.waitForText
import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.compose.ui.test.isToggleable
import com.alsavel.model.CycleStatus
import com.alsavel.model.FormState
import com.alsavel.ncedc.ui.form.ServiceFormFragment
import org.junit.After
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form's other field types, each taking input that reaches the posted order. */
@RunWith(RobolectricTestRunner::class)
class FieldWidgetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val standIn = StandIn()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the field's JSON text, so a string arrives quoted: posted("nearestCenter") gives
     * "\"hospital-harbour\"". It must be called after the form is filled, because it submits.
     */
    private fun posted(field: String): String {
        compose.submit()
        compose.waitForText("تم إرسال الطلب بنجاح")
        return standIn.order("EMERG-000001")[field].toString()
    }

    @Test
    fun aLazySelectLoadsItsOptionsFromTheServerWhenOpened() {
        compose.openForm(standIn).use {
            compose.fillRequired()
            // Optional labels end in a space and required ones in " *", so the trailing space is
            // part of the match.
            compose.field("أقرب مركز ").performClick()
            // The options exist only after the click, once they have loaded, so the test waits for
            // one before tapping it.
            compose.waitForText("مستشفى الميناء")
            compose.onNodeWithText("مستشفى الميناء").performClick()
            assertEquals("\"hospital-harbour\"", posted("nearestCenter"))
        }
    }

    @Test
    fun tagsAreAddedAndRemoved() {
        compose.openForm(standIn).use {
            compose.fillRequired {
                for (tag in listOf("دخان", "لهب")) {
                    fill("كلمات مفتاحية ", tag)
                    // Taps a clickable node in the unmerged tree whose ancestor carries the typed
                    // tag, then waits for the tag to show as added.
                    onNode(hasClickAction() and hasAnyAncestor(hasText(tag)), useUnmergedTree = true).performClick()
                    waitForText(tag)
                }
                // expectValue matches the Text property alone. The description input, whose
                // EditableText also reads دخان after fillRequired, is therefore passed over, and
                // only the clickable next to the دخان tag is tapped.
                onNode(hasClickAction() and hasAnySibling(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("دخان")))), useUnmergedTree = true).performScrollTo().performClick()
            }
            // Of the two tags added, only لهب is left after دخان is removed.
            assertEquals("[\"لهب\"]", posted("keywords"))
        }
    }

    @Test
    fun aYearIsPickedInThePicker() {
        compose.openForm(standIn).use {
            compose.fillRequired {
                field("من سنة ").performClick()
                onNodeWithText("2024").performSemanticsAction(SemanticsActions.OnClick)
                onNodeWithText("تأكيد").performScrollTo().performClick()
                waitForText("2024")
            }
            // Only the year's presence is checked, not the posted format.
            assertEquals(true, posted("fromYear").contains("2024"))
        }
    }

    /** Opens the form, fills it, takes a file from [source] in the picker's dialog and gives [result] for it; the posted photos. */
    private fun postedPhotos(source: String, afterResult: () -> Unit = {}, result: (picker: Intent) -> Intent?): String = compose.openForm(standIn).use { scenario ->
        compose.fillRequired {
            onNodeWithContentDescription("إضافة ملف").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            onNodeWithText(source).performClick()
        }
        scenario.onActivity {
            // Throws if choosing the source started no activity for a result.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, result(picker.intent))
        }
        // The upload runs in the background; it has no mark on the screen.
        repeat(25) { Thread.sleep(200); compose.waitForIdle() }
        afterResult()
        posted("photos")
    }

    @Test
    fun anImagePickedFromTheGalleryIsUploadedAndItsUrlPosted() {
        // Sixty-four bytes, 0 through 63, in a file with a .png name. Uri.fromFile gives a file
        // URI for the picker's result.
        val image = File(app.cacheDir, "site.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val photos = postedPhotos("معرض الصور") { Intent().setData(Uri.fromFile(image)) }
        // The upload's url must sit under the server's /files/ path. photos is the assertion
        // message.
        assertTrue(photos, photos.contains(System.getProperty("emerg.server") + "/files/"))
    }

    @Test
    fun aFileOfNoKnownTypeIsUploadedByThePresignedPost() {
        // Switches the served usingMinIO flag on, so the upload takes the presigned-post path. The
        // file has no extension.
        standIn.edit("appData.json") { it.replace("\"usingMinIO\": false", "\"usingMinIO\": true") }
        val file = File(app.cacheDir, "site").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val photos = postedPhotos("معرض الصور") { Intent().setData(Uri.fromFile(file)) }
        assertTrue(photos, photos.contains(System.getProperty("emerg.server") + "/files/"))
    }

    /** A camera app, and the rights to use it. */
    private fun offerCamera() {
        // Grants the permissions on the Robolectric application, so no permission prompt has to be
        // answered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        // Makes a query for ACTION_IMAGE_CAPTURE find an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
    }

    /**
     * Writes bytes into the one file the app made under its external Pictures folder. single()
     * fails if there are none or several.
     */
    private fun takenPhoto() =
        app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().writeBytes(ByteArray(64) { it.toByte() })

    @Test
    fun aCameraPhotoIsUploadedAndItsUrlPosted() {
        offerCamera()
        val photos = postedPhotos("إلتقاط صورة", afterResult = {
            // The dialog stays open after the photo, though the field has recomposed with it.
            compose.onNodeWithText("إلتقاط صورة").assertExists()
            Espresso.pressBack()
        }) {
            takenPhoto()
            // The camera result carries no data; the photo is only in the file written above.
            null
        }
        assertTrue(photos, photos.contains(System.getProperty("emerg.server") + "/files/"))
    }

    @Test
    fun aCameraPhotoThatArrivesAfterTheActivityIsRecreatedIsStillUploaded() {
        offerCamera()
        compose.openForm(standIn).use { scenario ->
            compose.onNodeWithContentDescription("إضافة ملف").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("إلتقاط صورة").performClick()
            // The request code is taken before recreation, because the launcher's registration
            // belongs to the old activity.
            var requestCode = 0
            scenario.onActivity { requestCode = shadowOf(it).nextStartedActivityForResult.requestCode }
            // Destroys and recreates the activity while the camera request is still open.
            scenario.recreate()
            compose.waitForText("الاسم الكامل *")
            compose.onNodeWithContentDescription("إضافة ملف").performScrollTo()
            takenPhoto()
            // The new activity's registry maps the saved code back to the launcher that was
            // registered again, so the result reaches the recreated form.
            scenario.onActivity { it.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, null) }
            repeat(25) { Thread.sleep(200); compose.waitForIdle() }
            // The required fields are filled only after the photo arrives, on the recreated form.
            compose.fillRequired()
            val photos = posted("photos")
            assertTrue(photos, photos.contains(System.getProperty("emerg.server") + "/files/"))
        }
    }

    /** FileProvider keeps each authority's roots, this test's data folder among them, for the JVM's life. */
    @After
    fun forgetFileProviderRoots() =
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }

    @Test
    fun tableRowsAreSelectedWithTheirTotal() {
        val rows = listOf(mapOf("item" to "نافذة", "value" to "100"), mapOf("item" to "باب", "value" to "250"))
        // Opening the form with this state seeds the damages table with two rows worth 100 and
        // 250.
        val state = FormState(activityId = "act-submit", slug = "EMERG", status = CycleStatus.NewSubmission, order = mapOf("damages" to rows))
        compose.startApp(standIn).use { scenario ->
            scenario.onActivity {
                it.navController().navigate(R.id.serviceFormFragment, bundleOf(ServiceFormFragment.KEY_SUBMIT_STATE to state))
            }
            compose.waitForText("الاسم الكامل *")
            compose.fillRequired {
                onNodeWithText("باب").performScrollTo()
                // The table's row boxes are the form's last two check boxes.
                fun tickRow(row: Int) = onAllNodes(isToggleable()).run { get(fetchSemanticsNodes().size - 2 + row).performClick() }
                tickRow(0)
                tickRow(1)
                // Both rows ticked: 100 + 250 = 350.0. Unticking row 0 leaves 250.0.
                waitForText(" 350.0 جنيه")
                tickRow(0)
                waitForText(" 250.0 جنيه")
            }
            compose.submit()
            compose.waitForDestination(scenario, R.id.stateFragment)
            // Only the ticked row is posted, with its value still the string "250".
            assertEquals("[{\"item\":\"باب\",\"value\":\"250\"}]", standIn.order("EMERG-000001")["damages"].toString())
        }
    }

    @Test
    fun aWarningCardsButtonRedirectsAndAMetaTableShowsItsStatuses() {
        compose.startApp(standIn).use {
            // Filing an order first gives the home screen an open complaint, so the new-complaint
            // card shows the warning instead of the form.
            standIn.submitOrder("device")
            compose.onNodeWithText(app.getString(R.string.request_new_complain)).performScrollTo().performClick()
            compose.waitForText("لديك بلاغ مفتوح")
            for (text in listOf("الكهرباء", "متوفرة", "المياه", "مقطوعة")) compose.onNodeWithText(text).assertExists()
            // Tapping the card's EMERG button redirects to the order, whose filed name then shows.
            compose.onNodeWithText("EMERG").performClick()
            compose.waitForText("سارة")
        }
    }

    @Test
    fun aHookWithNoTypeIsNoTable() {
        // Removes the type from the hook's component before launch. The hook's labels must still
        // show without the table.
        standIn.edit("services/EMERG.json") { it.replace(""""component": {"type": "alert", """, """"component": {""") }
        compose.startApp(standIn).use {
            compose.onNodeWithText(app.getString(R.string.request_new_complain)).performScrollTo().performClick()
            compose.waitForText("الكهرباء")
        }
    }
}
