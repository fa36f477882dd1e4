/*
 * Defines the form's server calls, implemented by ServiceConfig over the remote data source:
 * computed field options, and submission of the filled form.
 */
package repository

import com.alsavel.model.OptionItem
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.response.SubmitResponse
import state.RequestState

/** The server side of a service's form: options a field handler computes, and submission. */
interface FormRepository {
    suspend fun getOptions(fieldId: String, handlerRequest: FieldHandlerRequest): RequestState<List<OptionItem>>

    /**
     * fields maps each field's key to its value, and null values are allowed.
     */
    suspend fun submit(formId: String, fields: Map<String, Any?>): RequestState<SubmitResponse>
}
