/*
 * Exposes the table and status colours to Java as packed Long values.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The meta tables' row and status colours, packed as Java reads them. */
object AppColors {
    /**
     * value.toLong keeps the Color's bits unchanged, which packedColor turns back into a Color.
     */
    @JvmStatic fun evenRowColor() = Color(0xFFF5F5F5).value.toLong()
    @JvmStatic fun oddRowColor() = Color(0xFFFFFFFF).value.toLong()
    @JvmStatic fun warningColor() = Color(0xFFF9A825).value.toLong()
    @JvmStatic fun dangerColor() = error.value.toLong()
    @JvmStatic fun successColor() = primary.value.toLong()
}
