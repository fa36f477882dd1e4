@file:JvmName("AlertBarKt")

package ui.alert

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** A form's top bar: its title, and a close button. */
@Composable
fun Alert(message: String, onDismiss: () -> Unit) {
    TopAppBar(
        title = { Text(text = message) },
        navigationIcon = {
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "إغلاق") }
        },
    )
}
