/*
 * Suspend function object returning the repository's getService result as Any?.
 */
package app.form2

import app.form.FormRepository

internal class ServiceFunction(
    private val receiver: FormRepository<*>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        receiver.getService()
}
