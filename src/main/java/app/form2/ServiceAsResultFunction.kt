/*
 * Suspend function object returning the repository's getServiceAsResult value as Any?.
 */
package app.form2

import app.form.FormRepository

internal class ServiceAsResultFunction(
    private val receiver: FormRepository<*>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        receiver.getServiceAsResult()
}
