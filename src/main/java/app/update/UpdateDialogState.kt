package app.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import state.DialogState

/** The update prompt's state, hidden until the app learns of a newer version. */
@Composable
fun rememberUpdateDialogState() = remember { DialogState() }
