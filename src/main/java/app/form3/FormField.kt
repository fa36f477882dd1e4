/*
 * Wraps a form field's content in the shared labeled frame: it builds a label row and, when there
 * is an error, an error row, then hands both with the content to labeledField.
 */
package app.form3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The frame every form field sits in (labeledField): the label, with an asterisk unless [readOnly]
 * marks the field optional, the content, and [helperText] as the field's error line. The field is
 * shown only when [enabled].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FormField(
    label: String,
    helperText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    content: @Composable () -> Unit
) {
    // A disabled field returns before anything is composed, so it takes no space and shows neither
    // its label nor its error.
    if (!enabled) return
    val labelRow: @Composable () -> Unit = { Text(RequiredLabelKt.requiredLabel(label, readOnly)) }
    val errorRow: (@Composable () -> Unit)? = if (helperText.isNullOrEmpty()) null else ({ Text(helperText) })
    LabeledFieldKt.labeledField(
        Modifier, labelRow as Function2<Composer, Int, Unit>, content as Function2<Composer, Int, Unit>,
        errorRow as Function2<Composer, Int, Unit>?, currentComposer, 0, 0
    )
}
