/*
 * Wraps the repository's getOptions as a suspend function object taking a FieldHandlerRequest.
 */
package app.form2

import com.alsavel.model.request.FieldHandlerRequest
import app.form.FormRepository

internal class OptionsFunction(
    private val receiver: FormRepository<*>,
) : suspend (FieldHandlerRequest) -> Any? {

    override suspend fun invoke(request: FieldHandlerRequest): Any? =
        receiver.getOptions(request)
}
