/*
 * Suspend function object forwarding to the repository's getStep, typed Any?.
 */
package app.form2

import app.form.FormRepository

internal class StepFunction(
    private val receiver: FormRepository<*>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        receiver.getStep()
}
