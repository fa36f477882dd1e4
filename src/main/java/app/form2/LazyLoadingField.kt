package app.form2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.dropdown.OptionDropdown
import com.alsavel.model.OptionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun lazyLoadingField(
    label: String,
    enabled: Boolean = true,
    helperText: String? = null,
    loadingText: String? = null,
    options: List<OptionItem>,
    onSelected: (OptionItem) -> Unit,
    allowClear: Boolean = true,
    allowManualInput: Boolean = true,
    showIcon: Boolean = true,
    placeholder: String? = null,
    defaultSelectionItem: OptionItem = OptionItem("انقر هنا للإختيار"),
    request: (suspend () -> Unit),
) {
    // This scope is cancelled when the field leaves composition, which also cancels any request
    // still running.
    val scope = rememberCoroutineScope()
    val customLoadingText = loadingText ?: "جاري التحميل"

    // Runs the request in the composition's scope
    fun makeRequest(    scope: CoroutineScope, request: suspend () -> Unit){
        // Each open launches a new coroutine, so reopening before a request finishes runs the
        // requests concurrently.
        scope.launch {
            request()
        }
    }

    // The request runs only when the dropdown opens; closing it starts nothing.
    OptionDropdown(
        label = label,
        onSelected = onSelected,
        options = options,
        helperText = helperText,
        enabled = enabled,
        allowClear = allowClear,
        placeholder = placeholder,
        allowManualInput = allowManualInput,
        defaultSelectionItem = defaultSelectionItem,
        showIcon = showIcon,
        loadingText = customLoadingText,
        onOpen = { open ->
            if (open)
                makeRequest(scope,request)
        },
    )
}
