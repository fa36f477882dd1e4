/*
 * Shows a centred spinner with its text over the whole space while visible, and nothing otherwise.
 */
package ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A progress indicator with its text, while [visible]. */
@Composable
fun Loading(visible: Boolean, text: String) {
    // Returning nothing when hidden removes the spinner from composition rather than leaving blank
    // space.
    if (!visible) return
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(text, Modifier.padding(16.dp))
    }
}
