/*
 * Shows one order in three tabs. A Hilt HistoryViewModel fetches the order whenever id or slug
 * changes, and also supplies the report documents. While the load has not failed, the order is
 * exposed through LocalOrderState to the tab contents. Every tab sends user intents to one
 * onAction handler, which opens a browser tab, writes and opens a report, or goes back.
 */
package app.details

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.CustomTabsLauncherKt
import com.alsavel.model.response.Document
import com.alsavel.ncedc.ui.details.HistoryViewModel
import components.ErrorMessage
import java.io.File
import state.RequestState

/** The order that the details screen shows, for the tabs that read it. */
val LocalOrderState = compositionLocalOf<RequestState<Map<String, Any?>>> { RequestState.Idle }

/**
 * An order's details, in three tabs: its fields, its history and its printable reports. id is the
 * order's requestRefId in the service slug.
 */
@Composable
fun DetailsScreen(id: String, slug: String, onBack: () -> Unit) {
    // hiltViewModel scopes the view model to the current navigation entry, so switching tabs keeps
    // the loaded order.
    val viewModel: HistoryViewModel = hiltViewModel()
    // Keyed on both values, so the order is fetched again only when id or slug changes, not on
    // every recomposition.
    LaunchedEffect(id, slug) { viewModel.getOrderById(slug, id) }
    val order by viewModel.resultData.observeAsState(RequestState.Idle)
    val documents by viewModel.getDocuments().observeAsState(emptyList())
    // rememberSaveable keeps the chosen tab across configuration changes; a new screen starts on
    // Details.
    var tab by rememberSaveable { mutableStateOf(ComplaintTab.Details) }
    val context = LocalContext.current
    // Any action other than OpenBrowser or ShowReports is treated as going back.
    val onAction: (OrderAction) -> Unit = { action ->
        when (action) {
            is OrderAction.OpenBrowser -> CustomTabsLauncherKt.openCustomTab(context, action.url)
            is OrderAction.ShowReports -> openReport(context, action.doc)
            else -> onBack()
        }
    }
    // A failed load replaces the whole screen. Retry calls getOrderById again, and the early
    // return keeps the tabs from being drawn.
    if (order is RequestState.Failure) {
        ErrorMessage(message = "حدث خطأ ما") { viewModel.getOrderById(slug, id) }
        return
    }
    // Idle and loading states are provided as well, so readers of LocalOrderState must handle
    // them.
    CompositionLocalProvider(LocalOrderState provides order) {
        Column {
            // The tab labels come from the enum's declaration order, and the tab row's callback
            // stores the chosen tab.
            TabScreen.TabRow(Modifier, ComplaintTab.values().map { it.label }, tab, { tab = it }, currentComposer, 0, 0)
            when (tab) {
                ComplaintTab.Details -> HistoryFieldsKt.showHistoryScreen(Modifier, viewModel, onAction, currentComposer, 0, 0)
                ComplaintTab.History -> HistoryScreen(viewModel, onAction)
                // A tapped document is wrapped with the current order and sent through the same
                // onAction path, which ends in openReport.
                ComplaintTab.Reports -> DocumentScreensKt.DocumentList(Modifier, documents, {
                    onAction(OrderAction.ShowReports(it, viewModel.getCurrentOrder()))
                }, currentComposer, 0, 0)
            }
        }
    }
}

/** A report is the filled template's HTML page, opened from the app's cache by whatever shows HTML. */
private fun openReport(context: Context, document: Document) {
    // The name is the label's hash code, so documents with the same label share, and overwrite,
    // one file. An empty label hashes "report" instead.
    val file = File(context.cacheDir, "reports/${document.label.ifEmpty { "report" }.hashCode()}.html")
    // The reports folder may not exist yet; if it can't be made, writeText throws.
    file.parentFile?.mkdirs()
    file.writeText(document.html)
    // The authority must match the FileProvider declared for the cache's reports path; otherwise
    // getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    // The read grant lets the receiving app open the content Uri without any storage permission of
    // its own.
    context.startActivity(
        Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/html").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}
