/*
 * Holds a dialog's visibility as Compose state, which DelightDialog reads and hides.
 */
package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a dialog shows; composing reads it, so show and hide redraw the dialog. */
class DialogState(visible: Boolean = false) {
    var isVisible by mutableStateOf(visible)
        /**
         * Only show and hide can change visibility from outside.
         */
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
