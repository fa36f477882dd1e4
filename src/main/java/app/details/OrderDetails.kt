/*
 * Shows one order's details and its recent history from a view model's observed LiveData.
 * HistoryScreen watches the request state and the history list. Only when the request has
 * succeeded does it unwrap the order map and pass it, with the service label, to OrderScreen.
 * OrderScreen builds a lazy list of two items: a card of order fields from OrderInfo, then the
 * history list, which sends user actions out through onAction.
 */
package app.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import state.RequestState
import com.alsavel.ncedc.ui.details.HistoryViewModel
import theme.BackgroundColor
import theme.BorderColor
import app.form.HistoryEntry
import app.util.DateFormatter.formatDate
import androidx.compose.runtime.currentComposer

@Composable
private fun OrderInfo(
    serviceName: String,
    order: Map<String, Any?>
) {
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, BorderColor),
        elevation = 8.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LabeledTextKt.LabeledText(Modifier, "إسم الخدمة", serviceName, currentComposer, 0, 0)
            // The ID is read as a Double, so 12.0 shows as "12". A value of any other type, or a
            // missing key, shows "NO DATA" instead.
            val id = order["ID"] as? Double
            LabeledTextKt.LabeledText(Modifier, "رقم الطلب", (id?.toInt() ?: "NO DATA").toString(), currentComposer, 0, 0)
            // Calling toString on a missing createdAt gives the text "null" before formatDate sees
            // it. "NO DATA" appears only when formatDate returns null.
            LabeledTextKt.LabeledText(Modifier, "تاريخ الطلب", formatDate(order["createdAt"].toString()) ?: "NO DATA", currentComposer, 0, 0)
            LabeledTextKt.LabeledText(Modifier, "حالة الطلب", (order["activityName"] ?: "NO DATA").toString(), currentComposer, 0, 0)
        }
    }
}

@Composable
fun OrderScreen(
    order: Map<String, Any?>,
    serviceName: String,
    recentHistory: List<HistoryEntry>,
    onAction: (OrderAction) -> Unit
) {
    Surface {

        LazyColumn(modifier = Modifier.fillMaxWidth().background(BackgroundColor)) {

            item {
                Spacer(modifier = Modifier.size(16.dp))
                OrderInfo(
                    serviceName, order
                )
            }

            item {
                Spacer(modifier = Modifier.size(8.dp))
                // Each history action is sent unchanged to the onAction given by the caller.
                HistoryListKt.showHistory(Modifier, recentHistory, onAction, currentComposer, 0, 0)
                Spacer(modifier = Modifier.size(75.dp))
            }

        }

    }
}

@Composable
fun HistoryScreen(
    historyViewModel: HistoryViewModel,
    onAction: (OrderAction) -> Unit,
) {
    val order by historyViewModel.resultData.observeAsState()
    val history by historyViewModel.historyItems.observeAsState()
    Scaffold(scaffoldState = rememberScaffoldState()) {
        // Failure, Idle and any other state draw nothing inside the scaffold. Only Success
        // produces content.
        when (order) {
            is RequestState.Failure -> {

            }

            RequestState.Idle -> {

            }

            is RequestState.Success -> {
                // Generic type arguments are not checked at runtime, so the data is taken to be a
                // string-keyed map as it stands.
                val item = (order as RequestState.Success<Map<String, Any?>>).data
                // If there is no service or no translated label, the card shows an empty name.
                val name = historyViewModel.getService()?.labelTranslated ?: ""
                // Before the history LiveData first emits, its value is null and an empty list is
                // shown.
                OrderScreen(item, name, history ?: listOf(), onAction)
            }

            else -> {

            }
        }
    }
}
