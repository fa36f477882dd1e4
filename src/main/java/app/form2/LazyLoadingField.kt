/*
 * Builds a dropdown field whose options are loaded on demand: each time the dropdown reports
 * opening, it launches the caller's suspend loader in a composition-bound coroutine scope, and it
 * passes a loading text as the empty message.
 */
package app.form2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.dropdown.OptionDropdown
import com.alsavel.model.OptionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyLoadingField(
    label: String,
    isEmpty: Boolean = true,
    status: String? = null,
    options: List<OptionItem>,
    onItemSelected: (OptionItem) -> Unit,
    visible: Boolean = true,
    optional: Boolean = false,
    enableLazyLoad: Boolean = true,
    error: String? = null,
    selectedItem: OptionItem = OptionItem("انقر هنا للإختيار"),
    onLoad: (suspend () -> Unit),
) {
    // The scope persists across recompositions and is cancelled when this field leaves the
    // composition, which also cancels any pending load.
    val scope = rememberCoroutineScope()
    val customLoadingText = status ?: "جاري التحميل"

    // Runs the request in the composition's scope
    fun makeRequest(    scope: CoroutineScope, request: suspend () -> Unit){
        // Launching keeps onOpen non-blocking; every open starts a new request without cancelling
        // earlier ones.
        scope.launch {
            request()
        }
    }

    // enableLazyLoad is passed as editable, and closing the dropdown (open false) triggers no
    // load.
    OptionDropdown(
        label = label,
        visible = visible,
        optional = optional,
        selectedItem = selectedItem,
        editable = enableLazyLoad,
        error = error,
        emptyMessage = customLoadingText,
        items = options,
        onItemSelected = onItemSelected,
        onOpen = { open ->
            if (open)
                makeRequest(scope, onLoad)
        },
    )
}
