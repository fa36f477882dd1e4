/*
 * A centred column that shows the server's reply to a submitted form, with a button whose tap is
 * passed to onShowDetails.
 */
package app.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The answer to a submission: its message, and a button that opens the order's details. */
@Composable
fun ConfirmationScreen(modifier: Modifier, message: String, onShowDetails: () -> Unit) {
    // The column fills the screen and centres its content both vertically and horizontally; the
    // caller's modifier comes before the fill and padding.
    Column(modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(message, textAlign = TextAlign.Center)
        Button(onShowDetails, Modifier.padding(top = 24.dp)) { Text("عرض البلاغ") }
    }
}
