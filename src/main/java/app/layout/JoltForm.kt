/*
 * Frames a form screen. It puts the given activity in a composition local for everything below,
 * and lays the fields in a scrolling column headed by any submit message. While loading, it
 * overlays a centred spinner.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.form3.ActivityLocalKt

/**
 * The form's container: hands the fields their activity (for the pickers), scrolls them, shows the
 * submit's message above them and a progress indicator over them while [loading].
 */
@Composable
fun JoltForm(activity: FragmentActivity, loading: Boolean, submitMessage: String, content: @Composable () -> Unit) {
    // The provider wraps the whole tree, so any composable inside content reads this activity
    // through the local.
    CompositionLocalProvider(ActivityLocalKt.getActivityLocal() provides activity) {
        Box(Modifier.fillMaxSize()) {
            // The scroll state is remembered, so the scroll position survives recompositions such
            // as loading switching on and off.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // An empty message composes nothing, so no gap is left above the fields.
                if (submitMessage.isNotEmpty()) {
                    Text(submitMessage, Modifier.padding(16.dp), color = MaterialTheme.colors.error)
                }
                content()
            }
            // Drawn after the column inside the same Box, the indicator sits on top of the fields
            // rather than pushing them down.
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
