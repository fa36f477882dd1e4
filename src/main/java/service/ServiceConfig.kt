/*
 * Implements the form repository by forwarding each call unchanged to FormRemoteDataSource, so its
 * RequestState results come straight from the data source.
 */
package service

import app.remote.FormRemoteDataSource
import com.alsavel.model.request.FieldHandlerRequest
import repository.FormRepository

/** The form repository of ServiceViewModel, over the remote data source. */
class ServiceConfig(private val dataSource: FormRemoteDataSource) : FormRepository {
    /**
     * The fieldId and handler request pass through as given.
     */
    override suspend fun getOptions(fieldId: String, handlerRequest: FieldHandlerRequest) =
        dataSource.getOptions(fieldId, handlerRequest)

    override suspend fun submit(formId: String, fields: Map<String, Any?>) = dataSource.submit(formId, fields)
}
