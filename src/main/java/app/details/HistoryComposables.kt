/*
 * Draws one history row from a HistoryEntry: caption-sized time, event name, the recorded text
 * when it is not blank, and a file list per attachment label. The JvmName lets Java callers reach
 * showHistoryItem as a static on HistoryComposables.
 */
@file:JvmName("HistoryComposables")

package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form.HistoryEntry
import com.alsavel.model.response.FileUploadServerBody

/** One row of the order's history: when, what happened, the fields it recorded and its files. */
@Composable
fun showHistoryItem(modifier: Modifier = Modifier, entry: HistoryEntry, onAction: (OrderAction) -> Unit) {
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(entry.time, style = MaterialTheme.typography.caption)
        Text(entry.name, style = MaterialTheme.typography.subtitle1)
        // Both a null and a blank builder are skipped; otherwise the text is trimmed, so
        // surrounding newlines add no space.
        entry.builder?.takeIf { it.isNotBlank() }?.let { Text(it.toString().trim(), style = MaterialTheme.typography.body2) }
        // Attachment values are untyped. Only FileUploadServerBody items are listed, and a label
        // whose files are all of other types shows an empty list.
        for ((label, files) in entry.attachments) {
            FileUploadKt.FileList(label, files.filterIsInstance<FileUploadServerBody>(), currentComposer, 0)
        }
    }
}
