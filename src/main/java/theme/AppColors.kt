package theme

/** The meta tables' row and status colours, packed as Java reads them. */
object AppColors {
    @JvmStatic fun evenRowColor() = 0xFFF5F5F5L.toColorLong()
    @JvmStatic fun oddRowColor() = 0xFFFFFFFFL.toColorLong()
    @JvmStatic fun warningColor() = 0xFFF9A825L.toColorLong()
    @JvmStatic fun dangerColor() = error.value.toLong()
    @JvmStatic fun successColor() = primary.value.toLong()
}

private fun Long.toColorLong() = androidx.compose.ui.graphics.Color(this).value.toLong()
