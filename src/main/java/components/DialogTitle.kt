package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import scope.DialogContentScope

/** A dialog's title; centred unless alignStart. */
@Composable
fun DialogContentScope.DialogTitle(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle? = null,
    alignStart: Boolean = false,
) = Text(
    text,
    modifier.padding(bottom = 8.dp),
    style = style ?: MaterialTheme.typography.h6,
    textAlign = if (alignStart) TextAlign.Start else TextAlign.Center,
)
