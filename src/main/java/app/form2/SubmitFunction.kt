/*
 * Adapts a two-argument suspend function to the repository's submit, casting the map to string
 * keys.
 */
package app.form2

import app.form.FormRepository

internal class SubmitFunction(
    private val receiver: FormRepository<*>,
) : suspend (String, Map<*, *>) -> Any? {

    override suspend fun invoke(p1: String, p2: Map<*, *>): Any? =
        receiver.submit(p1, p2 as Map<String, Any?>)
}
