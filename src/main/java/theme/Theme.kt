/*
 * Defines the app's Material theme and colours, together with Java-facing getters that return
 * colours as packed Long values. packedColor turns such a Long back into a Color, with 0 meaning
 * the fallback.
 */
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
val BackgroundColor = Color(0xFFF5F5F5)
val BorderColor = Color(0xFFEBEBEB)

/**
 * Only these four slots are set; every other Material colour keeps its lightColors default.
 */
private val colors = lightColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    error = error,
)

/** Material theming with the app's colours. */
@Composable
fun Theme(content: @Composable () -> Unit) = MaterialTheme(colors = colors, content = content)

/**
 * The screens' named colours. Kotlin reads them as Color; the Java composables read them as the
 * packed values that Compose passes for a Color.
 */
object ColorPalette {
    // These two are public for Kotlin callers, while the rest are private and reach Java only
    // through the getters below.
    val onSurface = Color(0xFFEAF4F0)
    val onBackground = Color(0xFFFFFFFF)
    private val hint = Color(0xFF8A8A8A)
    private val title = Color(0xFF1F1F1F)
    private val input = Color(0xFFF0F0F0)

    // Each getter gives the Color's ULong bits as a Long, for Java composables that pass colours
    // as numbers.
    @JvmStatic fun getOnSurface() = title.value.toLong()
    @JvmStatic fun getBackground() = BackgroundColor.value.toLong()
    @JvmStatic fun getOnPrimary() = primary.value.toLong()
    @JvmStatic fun getOnSecondary() = onBackground.value.toLong()
    @JvmStatic fun getHint() = hint.value.toLong()
    @JvmStatic fun getSurface() = title.value.toLong()
    @JvmStatic fun titleText() = title.value.toLong()
    @JvmStatic fun inputBackground() = input.value.toLong()
    @JvmStatic fun inputIndicator() = primary.value.toLong()
    @JvmStatic fun buttonBackground() = primary.value.toLong()
}

/** A colour as the Java composables pass it, packed, where 0 stands for orElse. */
fun packedColor(packed: Long, orElse: Color) = if (packed == 0L) orElse else Color(packed.toULong())
