/*
 * Shared colours and sizes for the form widgets. The enabled-button and calendar colours come from
 * theme.primary, and the rest are fixed values.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The form widgets' colours: the tag editor's add button, table stripes, the calendar accent. */
val EnabledButtonColor = theme.primary
val DisabledButtonColor = Color(0xFFBDBDBD)

fun headerRowColor() = Color(0xFFE0E0E0)

fun stripedRowColor() = Color(0xFFFFFFFF)

fun defaultCalendarColor(): Long = theme.primary.value.toLong()

object Dimens {
    /** The padding around a form message, in dp. */
    @JvmStatic
    fun padding(): Float = 16f
}
