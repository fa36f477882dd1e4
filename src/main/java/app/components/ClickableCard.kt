/*
 * A Material Card made clickable, for callers that pass colours and elevation as plain numbers.
 * Both colours go through packedColor: the background falls back to the theme surface, and the
 * content colour falls back to whatever contentColorFor gives for the background that was actually
 * chosen.
 */
package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.packedColor

/**
 * A card that runs onClick when tapped. Colours are packed Color values (0 for the theme's
 * surface and its content colour) and the elevation is in dp, as the Java callers pass them.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    backgroundColor: Long = 0L,
    contentColor: Long = 0L,
    elevation: Float = 1f,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The background is resolved first because the content colour's fallback depends on it. A
    // custom background with contentColor 0 gets contentColorFor of that custom colour.
    val background = packedColor(backgroundColor, MaterialTheme.colors.surface)
    // clickable is added after the caller's modifiers, so any padding the caller set sits outside
    // the tap area.
    Card(
        modifier.clickable(onClick = onClick),
        shape = shape,
        backgroundColor = background,
        contentColor = packedColor(contentColor, contentColorFor(background)),
        border = border,
        elevation = elevation.dp,
        content = content,
    )
}
