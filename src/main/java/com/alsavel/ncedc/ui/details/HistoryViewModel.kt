/*
 * Loads an order by slug and id, then derives from it a history timeline, a schema of user-input
 * fields and rendered documents, which it exposes through LiveData and a StateFlow. getOrderById
 * drives the main path: it resets the result and loading states, calls the order use case, stores
 * the order, fetches the service schema when none is held, builds the history entries and then
 * loads the document template. The service can also be set by the local repository read launched
 * at init, so its value depends on which write happens last. Work launched here runs under its own
 * SupervisorJob on the IO dispatcher, and onCleared cancels that job.
 */
package com.alsavel.ncedc.ui.details

import app.core.ServerAddress
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavel.model.ActivityType
import com.alsavel.model.FormState
import com.alsavel.model.Schema
import com.alsavel.model.Service
import com.alsavel.model.response.Config
import com.alsavel.model.response.Document
import com.google.gson.Gson
import di.formActivityIds
import app.form.HistoryEntry
import app.form.SchemaFieldFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.livedata.SingleLiveEvent
import state.RequestState
import state.dataOrNull
import state.isSuccess
import app.remote.UseCases.GetDocumentUseCase
import app.remote.UseCases.GetOrderUseCase
import app.remote.UseCases.GetServiceUseCase
import local.LocalRepository
import app.util.DateFormatter.formatDate
import util.getCycles
import util.getDocumentItems
import util.getHistoryEntries

class HistoryViewModel(
    private val appConfig: Flow<Config>,
    private val getOrderByIdUseCase: GetOrderUseCase,
    private val getDocScriptUseCase: GetDocumentUseCase,
    private val getServiceSchema: GetServiceUseCase,
    private val localRepo: LocalRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val defDispatcher: CoroutineDispatcher,
    private val gson: Gson
) : ViewModel() {

    /**
     * Passing this context to viewModelScope.launch makes the SupervisorJob the parent of each
     * launch, so one failed launch does not cancel the others, and cancelling this job is what
     * stops them.
     */
    private val Scope: CoroutineContext = SupervisorJob() +
            ioDispatcher

    private var currentOrder: Map<String, Any?> = mapOf()
    private var service: Service? = null

    fun getCurrentOrder(): Map<String, Any?> = currentOrder

    fun getService(): Service? = service

    private val formStates: MutableStateFlow<List<FormState>> = MutableStateFlow(arrayListOf())

    private val orderState: MutableStateFlow<Map<String, Any?>> = MutableStateFlow(mapOf())

    /**
     * Cold flow: each collector recomputes the cycles on the default dispatcher, and an order
     * without cycles maps to an empty list.
     */
    private val cyclesState = orderState.map {
        withContext(viewModelScope.coroutineContext + defDispatcher) {
            it.getCycles() ?: listOf()
        }
    }

    val errorEvent = SingleLiveEvent<String>()

    private val _result = MutableLiveData<RequestState<Map<String, Any?>>>()

    private val _historyItems = MutableLiveData<List<HistoryEntry>>()
    val historyItems get() = _historyItems
    private val _documents = MutableLiveData<List<Document>>(emptyList())
    fun getDocuments() = _documents
    private val _loading = MutableLiveData<Boolean>()

    val resultData: LiveData<RequestState<Map<String, Any?>>> get() = _result
    val loading: LiveData<Boolean> get() = _loading

    init {
        viewModelScope.launch(Scope) {
            setService(localRepo.getService())
        }
    }

    /**
     * Feeds fieldSchema, which recomputes whenever this order or the config emits, keeps only
     * fields with non-empty userInputs, and reads service at that moment, so a later setService
     * alone does not trigger a new emission.
     */
    private val selectedOrder = MutableStateFlow<Map<String, Any?>>(mapOf())

    /**
     * combine with form actions fields
     **/
    val fieldSchema = selectedOrder.combine(appConfig) { selectedOrder, config ->
        service?.activities?.firstOrNull()?.steps?.firstOrNull()
            ?.let { with(SchemaFieldFormatter) { it.filterFields(selectedOrder, config) } }
            ?.filterValues { !it.userInputs.isNullOrEmpty() } as? LinkedHashMap<String, Schema>
    }.stateIn(viewModelScope, SharingStarted.Eagerly, linkedMapOf())

    /**
     * orderState is updated before currentOrder, so cyclesState sees the new order even before the
     * getter does.
     */
    fun setCurrentOrder(value: Map<String, Any?>) {
        updateOrderState(value)
        currentOrder = value
    }

    fun setService(service: Service?) {
        this.service = service
    }

    fun setSelectedOrder(currentOrder: Map<String, Any?>) {
        selectedOrder.value = currentOrder
    }

    private fun updateOrderState(order: Map<String, Any?>) {
        orderState.value = order
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrderById(slug: String, orderID: String) {
        viewModelScope.launch(Scope) {
            // Idle is posted before loading so observers drop the previous result. Because
            // postValue is asynchronous, quick successive posts may reach an observer only as the
            // last value.
            _result.postValue(RequestState.Idle)
            _loading.postValue(true)

            val result = getOrderByIdUseCase(GetOrderUseCase.Params(slug, orderID))
            when (result) {
                RequestState.Idle -> {}

                is RequestState.Failure
                -> {

                    _loading.postValue(false)
                    // Uses the first server error message, or a generic text when the body has
                    // none.
                    errorEvent.postValue(result.body?.errors?.firstOrNull()?.message ?: "Something wrong happened!")

                }

                is RequestState.Success -> {
                    val order = result.data

                    setCurrentOrder(order)

                    // A non-success response becomes null through takeIf and is stored as the
                    // service without an error event. Only an exception, such as a failed cast,
                    // posts the error.
                    if (service == null) getServiceSchema(GetServiceUseCase.Params(slug))
                        .runCatching { takeIf { it.isSuccess() }?.dataOrNull as Service? }
                        .onSuccess { setService(it) }
                        .onFailure { errorEvent.postValue("Something wrong happened!") }

                    // Reads the property service after the fetch above, so a schema fetched just
                    // now is used.
                    _historyItems.postValue(buildHistoryItems(order, service))
                    loadDOCScript()

                    _loading.postValue(false)
                }

                else -> {}
            }

            // The raw result is posted last for every outcome, after history and documents have
            // been handled.
            _result.postValue(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun buildHistoryItems(
        state: Map<String, Any?>,
        service: Service?,
    ) = withContext(viewModelScope.coroutineContext) {

        // Entries whose activityId is not among the service's activities show "null" in the text
        // built below.
        val acts = state.getHistoryEntries().toList()

        val selectedLabels = state["selectedLabels"] as? Map<String, Map<String, String>>

        // build map of activities (id -> activity name)
        val actNames = mutableMapOf<Any?, String>().also { map ->
            service?.activities?.map {
                // Used for its side effect only. If activityIds repeat, the last name wins.
                map.put(it.activityId, it.activityName)
            }
        }

        // map history list to names; each entry is described as a change from the following entry
        acts.mapIndexed { index, data ->
            val actName = if (index == acts.lastIndex) data["activityName"].toString()
            else ("تم تحديث حالة طلبك من ${actNames[acts[index + 1]["activityId"]]} " +
                    "إلى ${actNames[data["activityId"]]}").trim()

            // A missing or non-string time gives an empty time label.
            val actTime = (data["time"] as? String)?.let { formatDate(it) } ?: ""

            // If details come back null, a blank HistoryEntry takes this entry's place in the
            // list.
            HistoryEntry(actTime, actName, formActivityId = formActivityIds.contains(data["activityId"])).run {
                getDetailsPerHistory(service, data, selectedLabels, this, state)
                    ?: HistoryEntry()
            }
        }
    }

    /**
     * Produce details info for each history item
     * */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getDetailsPerHistory(
        service: Service?,
        data: Map<String, Any?>,
        selectedLabels: Map<String, Map<String, String>>?,
        outer: HistoryEntry,
        node: Map<String, Any?>,
    ) = withContext(viewModelScope.coroutineContext) {
        // Without a service an entry keeps its time and name, with no details.
        return@withContext if (service == null) outer
        else {
            // Waits for the first config value on each call, i.e. once per history entry.
            val appConfig = appConfig.first()

            // Picks the first service activity whose id matches this entry's.
            val activity = service.activities
                ?.firstOrNull { it.activityId == data["activityId"] }

            when (activity?.activityType) {
                // Map data is used as is, while any other value is wrapped as an actionDetails
                // string. Non-empty selectedLabels are added, then the fields are laid out by the
                // first step's schema.
                ActivityType.form, null -> {

                    (if (data["data"] is Map<*, *>) data["data"] as? Map<String, Any?>
                    else mapOf("actionDetails" to data["data"].toString()))
                        ?.run { if (!selectedLabels.isNullOrEmpty()) plus("selectedLabels" to selectedLabels) else this }
                        ?.run {
                            with(SchemaFieldFormatter) { appendFieldsToHistory(
                                activity?.steps?.firstOrNull()?.fieldsSchema,
                                appConfig,
                                outer,
                                node
                            ) }
                        }
                }
            }
        }
    }

    private suspend fun loadDOCScript() {
        // Orders without document items never fetch the template.
        if (currentOrder.getDocumentItems().isNullOrEmpty()) return

        when (val result = getDocScriptUseCase(
            GetDocumentUseCase.Params(ServerAddress.of("https://portal.example/service-document.txt"))
        )) {
            is RequestState.Failure,
            RequestState.Idle -> return

            is RequestState.Success -> {
                // A failure or Idle leaves _documents as it was, which is an empty list at first.
                result.data
                    .run { mapDocuments(currentOrder, this) }
                    .also { _documents.postValue(it) }
            }

            else -> {}
        }
    }

    private suspend fun mapDocuments(
        state: Map<String, Any?>,
        externalRawDoc: String
    ) = withContext(viewModelScope.coroutineContext) {

        // The whole order is serialized once and shared by every document.
        val orderStr = gson.toJson(state)

        return@withContext state.getDocumentItems().map {

            val label = it["label"] as? String ?: ""

            // Each backslash-u and backslash-n pair in compiledJsx gains one more backslash: the
            // two characters \n become the three characters \\n.
            val innerRawDoc = (it["compiledJsx"] as? String ?: "")
                .let { it.replace("\\u", "\\\\u").replace("\\n", "\\\\n") }
                .let {
                    // Placeholders are replaced in this order, so DOMAIN or CSS inside the
                    // inserted JSX stay unchanged.
                    externalRawDoc
                        .replace("DOMAIN", "https://portal.example")
                        .replace("CSS", "")
                        .replace("COMPILED_JSX", it)
                }

            // REQUEST is replaced last, after the JSX has been inserted, so a REQUEST inside the
            // JSX is also filled with the order JSON.
            Document(
                null,
                label,
                it["compiledJsx"] as? String ?: "",
                innerRawDoc.replace("REQUEST", orderStr)
            )
        }
    }

    override fun onCleared() {
        // Cancels the SupervisorJob, which is the parent of every coroutine launched with Scope.
        Scope.cancel()
        super.onCleared()
    }
}
