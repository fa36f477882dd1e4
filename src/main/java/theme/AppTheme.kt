package theme

import androidx.compose.runtime.Composable

/** The app's theme, as Java composables reach it: AppTheme.Theme(darkTheme, content). */
object AppTheme {
    /** The app has one, light, palette; darkTheme is taken and not used. */
    @JvmStatic
    @Composable
    fun Theme(darkTheme: Boolean = false, content: @Composable () -> Unit) = theme.Theme(content)
}

/** The app's theme, as Kotlin composables reach it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = Theme(content)
