/*
 * Shows a field's error as a small caption in the theme's error colour, and composes nothing for a
 * null or empty error.
 */
package app.messages

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A field's error line, in the error colour; nothing when there is no error. */
@Composable
fun ErrorText(modifier: Modifier = Modifier, error: String?) {
    if (error.isNullOrEmpty()) return
    Text(error, modifier, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
}
