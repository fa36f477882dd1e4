/*
 * Kotlin entry points for the form's field widgets. Most of them forward every argument in a fixed
 * order to the Java-side implementation and fill in the remaining parameters with constants.
 * FieldLabel, UnsupportedField and DateField are built on FormField. TableView adds an error line
 * below the table and sends each row tick first to the caller and then to copyTableCell.
 */
package app.dropdown

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.form2.copyTableCell
import app.form3.FormField
import app.messages.ErrorText
import app.util.DateFormatter
import com.alsavel.model.MetaTableRow
import com.alsavel.model.OptionItem
import com.alsavel.model.TableData
import java.util.Calendar
import java.util.Date

/*
 * The field widgets under the names and parameters StepToForm calls them by. The Java ones get
 * their composer here; a KeyboardType goes to Java as its int, which is its hash code.
 */

@Composable
fun TextField(
    text: String, onValueChange: (String) -> Unit, label: String, placeholder: String = "", tooltip: String = "",
    error: String? = null, editable: Boolean = true, visible: Boolean = true, optional: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text
) = TextFieldKt.TextField(
    text, onValueChange, label, placeholder, tooltip, error, editable, visible, optional, 0, null,
    keyboardType.hashCode(), false, null, null, null, currentComposer, 0, 0, 0xF600
)

/**
 * The prefix and trailing icons are passed as text. Visibility and optional marking are handled by
 * the called widget.
 */
@Composable
fun NumberTextField(
    value: String, prefixIcon: String, trailingIcon: String, onValueChange: (String) -> Unit, label: String,
    error: String?, editable: Boolean, visible: Boolean, optional: Boolean
) = OutlinedTextFieldKt.OutlinedTextField(
    value, prefixIcon, trailingIcon, onValueChange, label, error, editable, visible, optional, 0, null,
    currentComposer, 0, 0, 0x600
)

/**
 * The same argument order as TextField but without a keyboard type; the show and hide toggle comes
 * from PasswordIcons.
 */
@Composable
fun PasswordTextField(
    value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, tooltip: String,
    error: String?, editable: Boolean, visible: Boolean, optional: Boolean
) = PasswordTextFieldKt.PasswordTextField(
    value, onValueChange, label, placeholder, tooltip, error, editable, visible, optional, 0, null,
    currentComposer, 0, 0, 0x600
)

/**
 * onOpen is passed ahead of items even though it is declared last here. The default does nothing
 * with the open state it receives.
 */
@Composable
fun OptionDropdown(
    label: String, visible: Boolean = true, optional: Boolean = false, selectedItem: OptionItem? = null,
    editable: Boolean = true, error: String? = null, emptyMessage: String, items: List<OptionItem>,
    onItemSelected: (OptionItem) -> Unit, onOpen: (Boolean) -> Unit = {}
) = OptionDropdown.OptionDropdown(
    Modifier, label, true, visible, null, optional, Modifier, selectedItem, editable, error, emptyMessage, onOpen,
    items, onItemSelected, currentComposer, 0, 0, 0
)

/**
 * The rows are drawn under the title as given, with no visibility or error handling.
 */
@Composable
fun renderMetaTable(title: String, list: List<MetaTableRow>) = MetaTableKt.renderMetaTable(title, list, currentComposer, 0)

/**
 * The file counts are Long and the size limit is text, passed on unchanged. Selected files are
 * reported as an untyped list that can mix picked entries with already uploaded ones.
 */
@Composable
fun FilesPickerField(
    placeholder: String, minFiles: Long, maxFiles: Long, fileSizeLimit: String, initialSelectedFiles: List<Any?>,
    error: String?, visible: Boolean, optional: Boolean, onFilesSelected: (List<Any?>) -> Unit,
    restrictionsTypes: List<String>
) = FilesPickerFieldKt.FilesPickerField(
    placeholder, minFiles, maxFiles, fileSizeLimit, initialSelectedFiles, error, visible, optional, onFilesSelected,
    restrictionsTypes, currentComposer, 0, 0
)

/** A field's heading on its own: the label, with an asterisk unless optional, and its error. */
@Composable
fun FieldLabel(header: String, error: String? = null, optional: Boolean = false, visible: Boolean) =
    FormField(header, error, visible, optional) {}

/** A field whose type the form cannot show: its label and the type's name. */
@Composable
fun UnsupportedField(label: String, text: String, visible: Boolean) =
    FormField(label, enabled = visible, readOnly = true) { Text(text) }

/** A date field: tapping it opens the date picker, which reports the picked day in epoch milliseconds. */
@Composable
fun DateField(label: String, date: Long?, optional: Boolean, visible: Boolean, error: String?, onDateChange: (Long) -> Unit) {
    // The context is read during composition because the click handler, which runs outside it,
    // needs a context to build the dialog.
    val context = LocalContext.current
    FormField(label, error, visible, optional) {
        // With no date the field shows its Arabic prompt instead of a formatted day.
        val shown = date?.let { DateFormatter.format(Date(it), "dd/MM/yyyy") }
        Text(shown ?: "اختر التاريخ", Modifier.fillMaxWidth().clickable {
            // The dialog opens on the current date, or on the stored date when one exists.
            val calendar = Calendar.getInstance().apply { if (date != null) timeInMillis = date }
            // DatePickerDialog months are zero-based, like Calendar.MONTH, so they pass straight
            // through without conversion.
            DatePickerDialog(context, { _, year, month, day ->
                calendar.set(year, month, day)
                // set changes only the day, so the stored time of day carries over. A date at
                // 10:30 on 1 March, changed to 5 April, reports 5 April at 10:30.
                onDateChange(calendar.timeInMillis)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }.padding(16.dp))
    }
}

/** A table field: its rows can be ticked, each tick reported by row index. */
@Composable
fun TableView(error: String?, optional: Boolean, visible: Boolean, tableData: TableData, onValueChange: (Int, Boolean) -> Unit) {
    // A hidden table draws nothing, not even its error.
    if (!visible) return
    Column {
        // The caller is told about the tick before copyTableCell runs with the same row, state and
        // table.
        drawTableWithTitle(tableData = tableData, onRowSelected = { row, selected ->
            onValueChange(row, selected)
            copyTableCell(row, selected, tableData)
        })
        // Unlike the other fields, the error is drawn here below the table instead of through
        // FormField.
        ErrorText(Modifier.padding(horizontal = 16.dp), error)
    }
}
