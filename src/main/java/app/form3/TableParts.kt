/*
 * Two building blocks for table-like screens: padded cell text, and a full-width card that stacks
 * an optional title and subtitle above its content.
 */
package app.form3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** One table cell's text. */
@Composable
fun CellText(modifier: Modifier = Modifier, text: String, style: TextStyle = TextStyle.Default) =
    Text(text, modifier.wrapContentHeight().padding(horizontal = 8.dp), style = style)

/** A card with an optional title and subtitle over its content. */
@Composable
fun TitledCard(title: String, subtitle: String?, showSubtitle: Boolean, showTitle: Boolean, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(vertical = 8.dp)) {
            // The title needs both showTitle and non-empty text; an empty title with showTitle
            // true draws nothing.
            if (showTitle && title.isNotEmpty()) Text(title, Modifier.padding(16.dp, 4.dp), style = MaterialTheme.typography.h6)
            // The subtitle likewise needs showSubtitle and a subtitle that is neither null nor
            // empty.
            if (showSubtitle && !subtitle.isNullOrEmpty()) Text(subtitle, Modifier.padding(16.dp, 4.dp))
            content()
        }
    }
}
