package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's colours, one place for every screen. */
val primary = Color(0xFF0B6E4F)
val primaryVariant = Color(0xFF084C37)
val secondary = Color(0xFFD9822B)
val error = Color(0xFFC62828)

private val colors = lightColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    error = error,
)

/** Material theming with the app's colours. */
@Composable
fun Theme(content: @Composable () -> Unit) = MaterialTheme(colors = colors, content = content)
