/*
 * Each call runs doWork inside the subclass-supplied coroutineContext, so callers need not switch
 * contexts themselves.
 */
package app.form.mapper

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

abstract class IOUseCase<in P, R> {
    suspend operator fun invoke(parameters: P): R = withContext(coroutineContext) {
        doWork(parameters)
    }

    abstract suspend fun doWork(parameters: P): R

    protected abstract val coroutineContext: CoroutineContext
}
