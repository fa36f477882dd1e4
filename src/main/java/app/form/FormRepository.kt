/*
 * The data source behind one form. FormViewModel.initialize wires its getService, getStep, submit
 * and getOptions into its fetchers, reads isOnlineMode, uses fileUploadService for picked files,
 * and calls handleSubmitResult with the data of a successful submission. T is the response type
 * that a successful submit returns.
 */
package app.form

import app.form.mapper.FileUploadService
import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import com.alsavel.model.Step
import com.alsavel.model.core.ApiResponse
import com.alsavel.model.request.FieldHandlerRequest
import state.RequestState

/**
 * Where a form's service and step come from, where its field handlers and uploads go, and where
 * it is submitted. FormViewModel runs a form over one.
 */
interface FormRepository<T : ApiResponse> {
    /**
     * A null result marks the service as unavailable; FormViewModel treats that the same as a
     * thrown exception.
     */
    suspend fun getService(): Service?

    suspend fun getServiceAsResult(): RequestState<Service>

    /**
     * As with the service, null leaves the form's current step in place.
     */
    suspend fun getStep(): Step?

    suspend fun submit(slug: String, data: Map<String, Any?>): RequestState<T>

    /** The options a field handler computes from the form's current values. */
    suspend fun getOptions(request: FieldHandlerRequest): RequestState<List<OptionItem>>

    /** The answers this device gave the emergency form before. */
    suspend fun getUserEmergencyData(): Map<String, OptionItem>

    /**
     * Used only for fields whose schema is a file field, once per newly picked Uri.
     */
    fun fileUploadService(): FileUploadService

    fun isEditMode(): Boolean

    /** What the screen does once a submission succeeded. */
    fun handleSubmitResult(result: T)

    /** Whether submissions go to the server now. */
    val isOnlineMode: Boolean get() = true
}
