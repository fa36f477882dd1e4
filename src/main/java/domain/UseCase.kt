/*
 * Defines the work units that answer a RequestState, with or without parameters. execute always
 * runs doWork with the coroutine context of the unit's own scope, so the scope decides the
 * dispatcher and context elements whatever the caller's context is.
 */
package domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import state.RequestState

/** One piece of work that runs in its group's scope and answers a RequestState. */
sealed interface UseCase {
    val scope: CoroutineScope

    interface WithParams<in P, out R> : UseCase {
        suspend fun doWork(params: P): RequestState<R>

        /**
         * withContext switches to the scope's context for doWork and suspends the caller until a
         * RequestState comes back.
         */
        suspend fun execute(params: P): RequestState<R> = withContext(scope.coroutineContext) { doWork(params) }

        /**
         * Lets a WithParams unit be called like a function, which is the same as calling execute.
         */
        suspend operator fun invoke(params: P): RequestState<R> = execute(params)
    }

    interface NoParams<out R> : UseCase {
        suspend fun doWork(): RequestState<R>

        suspend fun execute(): RequestState<R> = withContext(scope.coroutineContext) { doWork() }
    }

    /**
     * Task adds nothing to NoParams and only gives parameterless work its own type.
     */
    interface Task<out R> : NoParams<R>
}
