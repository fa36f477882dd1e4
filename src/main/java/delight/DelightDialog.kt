/*
 * Shows a modal dialog while its DialogState is visible. DialogContentScope receives the content
 * and DialogActionsScope receives the button row, and both share the state's hide call. Dismissing
 * by back press or outside tap calls onDismiss and then hides the state. The colour and elevation
 * come as a packed Long and a Float in dp, so Java callers can pass them without Compose types.
 */
package delight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import scope.DialogActionsScope
import scope.DialogContentScope
import state.DialogState
import theme.packedColor

/**
 * A dialog that shows while its state is visible: content over a row of actions. The colour is a
 * packed Color value (0 for the theme's surface) and the elevation is in dp, as the Java callers
 * pass them.
 */
@Composable
fun DelightDialog(
    dialogState: DialogState,
    modifier: Modifier = Modifier,
    backgroundColor: Long = 0L,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    elevation: Float = 0f,
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    dismissOnClickOutside: Boolean = true,
    actions: @Composable DialogActionsScope.() -> Unit,
    content: @Composable DialogContentScope.() -> Unit,
) {
    // Returning early removes the Dialog from composition, so hiding the state closes the window
    // on the next recomposition.
    if (!dialogState.isVisible) return
    // onDismiss runs before hide, so the callback still sees the dialog as visible.
    Dialog(
        onDismissRequest = { onDismiss(); dialogState.hide() },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable && dismissOnClickOutside),
    ) {
        Surface(
            modifier,
            shape = shape,
            color = packedColor(backgroundColor, MaterialTheme.colors.surface),
            elevation = elevation.dp,
        ) {
            Column(Modifier.padding(contentPadding)) {
                // Content is laid out first, in the padded column, with the action row beneath it.
                DialogContentScope(this).content()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Every action button gets the state's hide as its way to close the dialog, so
                    // a button's close path matches a dismiss except that onDismiss is not called.
                    DialogActionsScope(this) { dialogState.hide() }.actions()
                }
            }
        }
    }
}
