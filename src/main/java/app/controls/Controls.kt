/*
 * Small form controls: a labelled check box, one radio choice and a padded button. The two
 * selection controls draw nothing when hidden and report user changes through their callbacks
 * instead of holding state, so the caller must feed the new value back in.
 */
package app.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messages.ErrorText

/** A check box with its text and error; hidden unless [visible]. */
@Composable
fun CheckBoxField(text: String, isChecked: Boolean, error: String?, visible: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Returning before any layout is emitted means a hidden field takes up no space in the form.
    if (!visible) return
    Column(Modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(isChecked, onCheckedChange)
            Text(text)
        }
        // The error sits below the box-and-text row, inside the same horizontal padding.
        ErrorText(error = error)
    }
}

/** One choice of a radio group, labelled [tooltip]; hidden unless [visible]. */
@Composable
fun RadioButtonField(tooltip: String, isChecked: Boolean, visible: Boolean, onCheckedChange: (Boolean) -> Unit) {
    if (!visible) return
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A tap reports the inverse of the current state, so the caller decides whether a radio
        // choice can be cleared.
        RadioButton(isChecked, { onCheckedChange(!isChecked) })
        Text(tooltip)
    }
}

/** The form's button. */
@Composable
fun FormButton(modifier: Modifier = Modifier, label: String, enabled: Boolean = true, onClick: () -> Unit) {
    // The padding is added after the caller's modifier, so it always surrounds the button.
    Button(onClick, modifier.padding(16.dp), enabled) { Text(label) }
}
