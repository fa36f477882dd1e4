package components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import scope.DialogContentScope

/** A dialog's text under its title. */
@Composable
fun DialogContentScope.DialogBody(modifier: Modifier = Modifier, text: String, style: TextStyle? = null) =
    Text(text, modifier, style = style ?: MaterialTheme.typography.body1)
