@file:JvmName("AlertBarKt")

package ui.alert

import androidx.compose.runtime.Composable

/** A form's top bar: its title, and a close button. */
@Composable
fun Alert(message: String, onDismiss: () -> Unit) = TopBar(title = message, onBack = onDismiss, closeIcon = true)
