/*
 * Shows a failed request's message above a retry button. Kotlin calls it as ErrorMessage, and Java
 * calls it as ErrorMessages.ShowError, because the file-level and function-level JvmName
 * annotations rename both.
 */
@file:JvmName("ErrorMessages")

package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** An error's text and a button that retries; Java reaches it as ErrorMessages.ShowError. */
@JvmName("ShowError")
@Composable
fun ErrorMessage(message: String, modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // The column adds 24dp padding around the message and button and keeps them 16dp apart,
    // centred across the full width.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the theme's error colour, centred so that wrapped lines stay balanced.
        Text(text = message, color = MaterialTheme.colors.error, textAlign = TextAlign.Center)
        // onRetry is handed straight to the button, so every tap calls it again.
        Button(onClick = onRetry) { Text(text = "إعادة المحاولة") }
    }
}
