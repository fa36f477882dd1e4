/*
 * Suspend function object returning the repository's user emergency data, untyped.
 */
package app.form2

import app.form.FormRepository

internal class EmergencyDataFunction(
    private val receiver: FormRepository<*>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        receiver.getUserEmergencyData()
}
