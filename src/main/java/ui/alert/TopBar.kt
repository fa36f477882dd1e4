/*
 * Draws a Material top app bar with a title, a navigation button that calls onBack, and optional
 * actions, with elevation given in whole dp.
 */
package ui.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's top bar: its title, a back button (a close button when [closeIcon]) and its actions. */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit,
    closeIcon: Boolean = false,
    elevation: Int = 0,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // A null actions lambda leaves the actions slot empty.
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The same content description serves both icons, so screen readers announce the
                // close icon like the back arrow.
                Icon(if (closeIcon) Icons.Filled.Close else Icons.Filled.ArrowBack, contentDescription = "رجوع")
            }
        },
        actions = { actions?.invoke(this) },
        elevation = elevation.dp,
    )
}
