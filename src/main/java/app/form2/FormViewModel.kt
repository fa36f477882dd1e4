/*
 * The state holder for one form screen. initialize binds a FormRepository to suspend fetchers,
 * then loadServiceResult and loadService fill the service and the step. All user input flows
 * through updateField into a new copy of the step in stepLiveData, which the screen observes as
 * step and fields. Lazy options and file uploads run in coroutines and write back through the same
 * path. submit validates the required fields, sends the value map, and then spreads the server's
 * errors over the fields before posting the result.
 */
package app.form2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.form.FormRepository
import app.form.mapper.RequiredFieldValidator
import app.form.mapper.toValueMap
import app.livedata.OneShot
import com.alsavel.model.OptionItem
import com.alsavel.model.OptionsList
import com.alsavel.model.Schema
import com.alsavel.model.Service
import com.alsavel.model.Step
import com.alsavel.model.TableData
import com.alsavel.model.core.ApiResponse
import com.alsavel.model.request.Data
import com.alsavel.model.request.FieldHandlerRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.RequestState

/** Whether the form's service has loaded: not yet, loaded, or failed. */
sealed class ServiceResult {
    /**
     * The state before the first load, and again at the start of every reload.
     */
    object Empty : ServiceResult()

    data class Success(val service: Service) : ServiceResult()

    /**
     * The fetch threw an exception or returned null.
     */
    object Error : ServiceResult()
}

/**
 * Runs one form: loads its service and step, keeps the user's input on the step's fields, loads
 * lazy options, checks the required fields, submits through the repository and puts the server's
 * errors on the fields they name.
 */
class FormViewModel<T : ApiResponse> : ViewModel() {
    /**
     * Null until initialize runs; uploads and handleSubmitResult do nothing while it is null.
     */
    private var repository: FormRepository<T>? = null
    /**
     * The defaults yield null or Idle, so a form that is never initialized loads nothing and its
     * submit reaches no server.
     */
    private var serviceFetcher: suspend () -> Service? = { null }
    private var stepFetcher: suspend () -> Step? = { null }
    private var submitter: suspend (String, Map<String, Any?>) -> RequestState<T> = { _, _ -> RequestState.Idle }
    private var fieldHandler: suspend (FieldHandlerRequest) -> RequestState<List<OptionItem>> = { RequestState.Idle }
    private var onlineMode = true
    /**
     * Cached by either load method. Submit and uploads use its slug, or an empty slug while it is
     * null.
     */
    private var service: Service? = null
    /**
     * Only fields registered here receive options from loadLazyOptions.
     */
    private val lazyFields = mutableSetOf<String>()

    val loading = MutableLiveData(false)
    val submitMessage = MutableLiveData<String?>()
    val stepLiveData = MutableLiveData<Step>()
    val step: LiveData<Step> = stepLiveData
    /**
     * Derived from every step that is posted, in the step's field order.
     */
    val fields: LiveData<List<Schema>> = stepLiveData.map { it.fieldsSchema.values.toList() }
    /**
     * Replaced with a changed copy rather than edited in place, so observers get a new value.
     */
    val optionItems = MutableLiveData<MutableMap<String, OptionItem>>(mutableMapOf())
    /**
     * Set from the step's metaFields by their from tag, each entry being a field path.
     */
    val serviceHooks = MutableLiveData<List<String>>(emptyList())
    val requestHooks = MutableLiveData<List<String>>(emptyList())

    /**
     * Every submission posts a new OneShot around its result.
     */
    private val _submitResult = MutableLiveData<OneShot<RequestState<T>>>()
    val submitResult: LiveData<OneShot<RequestState<T>>> = _submitResult

    private val _uiState = MutableStateFlow<ServiceResult>(ServiceResult.Empty)
    val uiState: Flow<ServiceResult> = _uiState

    /**
     * An empty string means no error; setErrorMessage turns null into "".
     */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: Flow<String> = _errorMessage

    /** Runs the form over this repository and loads its service. */
    fun initialize(repository: FormRepository<T>) {
        // The fetchers are set before loadServiceResult starts, so its first fetch already goes to
        // the repository.
        this.repository = repository
        setServiceFetcher(repository::getService)
        setStepFetcher(repository::getStep)
        setSubmitter(repository::submit)
        setFieldHandler(repository::getOptions)
        setOnlineMode(repository.isOnlineMode)
        loadServiceResult()
    }

    fun setServiceFetcher(fetcher: suspend () -> Service?) {
        serviceFetcher = fetcher
    }

    fun setStepFetcher(fetcher: suspend () -> Step?) {
        stepFetcher = fetcher
    }

    fun setSubmitter(submitter: suspend (String, Map<String, Any?>) -> RequestState<T>) {
        this.submitter = submitter
    }

    fun setFieldHandler(handler: suspend (FieldHandlerRequest) -> RequestState<List<OptionItem>>) {
        fieldHandler = handler
    }

    fun setOnlineMode(online: Boolean) {
        onlineMode = online
    }

    fun setSubmitting(submitting: Boolean) {
        loading.value = submitting
    }

    fun setErrorMessage(message: String?) {
        _errorMessage.value = message.orEmpty()
    }

    /** Loads the service: the screen shows the form once it has, an error with a retry if not. */
    fun loadServiceResult() {
        // runCatching turns a thrown fetch into null. Setting Empty first shows a retry as loading
        // again.
        viewModelScope.launch {
            _uiState.value = ServiceResult.Empty
            val loaded = runCatching { serviceFetcher() }.getOrNull()
            service = loaded
            _uiState.value = if (loaded == null) ServiceResult.Error else ServiceResult.Success(loaded)
        }
    }

    /** Loads the service, if not loaded yet, and the step whose fields the form shows, with its hooks. */
    fun loadService() {
        viewModelScope.launch {
            loading.value = true
            // A service cached by loadServiceResult is reused rather than fetched again.
            if (service == null) service = runCatching { serviceFetcher() }.getOrNull()
            // A failed or null step leaves the previous step and hooks in place, and loading is
            // still cleared afterwards.
            runCatching { stepFetcher() }.getOrNull()?.let { step ->
                serviceHooks.value = step.metaFields.filter { it.from == "serviceHooks" }.map { it.path }
                requestHooks.value = step.metaFields.filter { it.from == "requestHooks" }.map { it.path }
                stepLiveData.value = step
            }
            loading.value = false
        }
    }

    /** Replaces one field of the step, and posts the step only when the field changed. */
    private fun updateField(uuid: String, change: (Schema) -> Schema) {
        // Edits to an unknown field, or made before a step exists, are dropped.
        val step = stepLiveData.value ?: return
        val field = step.fieldsSchema[uuid] ?: return
        val changed = change(field)
        // Equal results post nothing. Typing a value the field already holds therefore triggers no
        // update for observers.
        if (changed == field) return
        // A fresh LinkedHashMap keeps the field order and leaves the previous step's map
        // untouched.
        val fields = LinkedHashMap(step.fieldsSchema).apply { put(uuid, changed) }
        stepLiveData.value = step.copy(fieldsSchema = fields)
    }

    /**
     * Any new input also clears the field's error.
     */
    private fun setInputs(uuid: String, inputs: List<Any?>) =
        updateField(uuid) { it.copy(userInputs = ArrayList(inputs), error = null) }

    /**
     * "" clears the inputs; "abc" becomes the single input "abc".
     */
    fun updateFieldValue(uuid: String, value: String) = setInputs(uuid, if (value.isEmpty()) emptyList() else listOf(value))

    fun setFieldValue(uuid: String, value: String) = updateFieldValue(uuid, value)

    /** The text being typed into a list field: its error goes; the list changes once it is added. */
    fun updateArrayValue(uuid: String, value: String) = updateField(uuid) { it.copy(error = null) }

    /** A field's inputs; in a file field, each newly picked file (its Uri, as text) is uploaded and then stands as the stored file. */
    fun updateFieldInputs(uuid: String, inputs: List<Any?>) {
        // The picked Uri strings are stored right away, so the list shows them before any upload
        // finishes.
        setInputs(uuid, inputs)
        if (stepLiveData.value?.fieldsSchema?.get(uuid)?.isFile != true) return
        val uploader = repository?.fileUploadService() ?: return
        // Only String entries count as new picks. Entries that are already uploaded are not sent
        // again, and each pick uploads in its own coroutine.
        inputs.filterIsInstance<String>().forEach { picked ->
            viewModelScope.launch {
                // The activity id and slug are read when the upload starts, not when the files
                // were picked.
                val activityId = stepLiveData.value?.activityID.orEmpty()
                val uploaded = uploader.uploadFile(activityId, service?.slug.orEmpty(), uuid, Uri.parse(picked))
                // On success the entry equal to the Uri is swapped for the upload result. If the
                // user removed it meanwhile, nothing matches and nothing is posted. A failed
                // upload leaves the Uri in place.
                if (uploaded is RequestState.Success) updateField(uuid) { field ->
                    field.copy(userInputs = ArrayList(field.userInputs.orEmpty().map { if (it == picked) uploaded.data else it }))
                }
            }
        }
    }

    /**
     * The whole table is stored as the field's single input.
     */
    fun updateTableData(uuid: String, tableData: TableData) = setInputs(uuid, listOf(tableData))

    /** A chosen option. A dependent select keeps its choice only while it is among its parent's options (StepToForm). */
    fun updateOptionField(uuid: String, item: OptionItem) {
        val current = optionItems.value.orEmpty()
        // The map is replaced only when the choice changed for this field.
        if (current[uuid] != item) optionItems.value = current.toMutableMap().apply { put(uuid, item) }
        // An empty item clears the inputs, so the field counts as unanswered.
        setInputs(uuid, if (item.isEmpty()) emptyList() else listOf(item))
    }

    fun updateRadioField(uuid: String, item: OptionItem) = updateOptionField(uuid, item)

    /**
     * Deselecting sends a new OptionItem() in place of the item.
     */
    fun selectOptionField(uuid: String, item: OptionItem, selected: Boolean) =
        updateOptionField(uuid, if (selected) item else OptionItem())

    fun registerLazyLoad(uuid: String) {
        // The set ignores a second registration of the same field.
        lazyFields += uuid
    }

    /** Asks the field handler for a lazy field's options, from the form's current values; the step changes on the main thread. */
    suspend fun loadLazyOptions(uuid: String): Unit = withContext(Dispatchers.Main) {
        val step = stepLiveData.value ?: return@withContext
        // A field that was never registered gets no request, even if its schema has lazyLoad.
        if (uuid !in lazyFields) return@withContext
        // Each field sends its first input only: an option's value, or "" when the field is empty,
        // or the input's text. A chosen option with value "7" sends "7".
        val values = step.fieldsSchema.mapValues { (_, schema) ->
            when (val input = schema.userInputs?.firstOrNull()) {
                is OptionItem -> input.value
                null -> ""
                else -> input.toString()
            }
        }
        // The request reads the step as it was before the call. The write below goes through
        // updateField, which reads the step again, so edits made during the call are kept.
        val result = fieldHandler(FieldHandlerRequest(step.activityID, Data(values), uuid))
        updateField(uuid) { field ->
            val lazyLoad = field.lazyLoad
            // Success replaces the options list and clears the status. Failure stores the Arabic
            // status. Any other state leaves the field as it is, so nothing is posted.
            when (result) {
                is RequestState.Success -> field.copy(
                    uniforms = field.uniforms.copy(optionsList = OptionsList(list = result.data)),
                    lazyLoad = lazyLoad?.copy(status = ""),
                )
                is RequestState.Failure -> field.copy(lazyLoad = lazyLoad?.copy(status = "تعذر تحميل الخيارات"))
                else -> field
            }
        }
    }

    /**
     * Checks the required fields, then submits the step's values under the service's slug. The
     * server's errors go on the fields they name, or become the form's error message.
     */
    fun submit(options: Map<String, OptionItem>?) {
        // Without a step nothing happens, and loading is not touched.
        val step = stepLiveData.value ?: return
        viewModelScope.launch {
            loading.value = true
            val missing = RequiredFieldValidator.INSTANCE.collectRequiredFields(step)
            // Each missing field gets its message and the submission stops before anything is
            // sent.
            if (missing.isNotEmpty()) {
                missing.forEach { (name, message) -> updateError(name, this@FormViewModel, message) }
                loading.value = false
                return@launch
            }
            // The chosen options are on their fields already; toValueMap sends them.
            val result = submitter(service?.slug.orEmpty(), toValueMap(step))
            when (result) {
                is RequestState.Success -> repository?.handleSubmitResult(result.data)
                is RequestState.Failure -> {
                    // The per-field details from the body take priority. Only when there are none
                    // does the form-level message come from errorBody, falling back to a generic
                    // Arabic message when that is empty or missing.
                    val details = result.body?.errors.orEmpty()
                    if (details.isEmpty()) setErrorMessage(result.errorBody?.message?.ifEmpty { null } ?: "حدث خطأ ما")
                    details.forEach { updateError(it.name, this@FormViewModel, it.message) }
                }
                else -> Unit
            }
            // The message is cleared on anything other than Failure, so an old error does not
            // linger after a later success.
            submitMessage.value = (result as? RequestState.Failure)?.errorBody?.message
            // Posted after the field errors are placed, so observers of the result already see the
            // marked fields.
            _submitResult.value = OneShot(result)
            loading.value = false
        }
    }
}
