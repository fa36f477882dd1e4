/*
 * Provides the receivers a dialog's content and buttons compose in. Each scope delegates layout to
 * the Column or Row it wraps, and the actions scope also holds the dialog's hide call so its
 * buttons can close it.
 */
package scope

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The body of a dialog: its title and text, one under the other. */
class DialogContentScope(column: ColumnScope) : ColumnScope by column

/** The button row of a dialog. */
class DialogActionsScope(row: RowScope, private val dialogHide: () -> Unit) : RowScope by row {
    /** Runs onClick and, unless keepOpen, hides the dialog; a disabled button does neither. */
    @Composable
    fun PositiveButton(
        text: String,
        style: TextStyle? = null,
        keepOpen: Boolean = false,
        disabled: Boolean = false,
        onClick: () -> Unit,
    ) = TextButton(onClick = { onClick(); if (!keepOpen) dialogHide() }, enabled = !disabled) {
        Text(text, style = style ?: TextStyle.Default)
    }

    /** Runs onClick and hides the dialog. */
    @Composable
    fun NegativeButton(text: String, style: TextStyle? = null, onClick: () -> Unit) =
        TextButton(onClick = { onClick(); dialogHide() }) { Text(text, style = style ?: TextStyle.Default) }
}
