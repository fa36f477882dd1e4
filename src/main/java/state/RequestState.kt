/*
 * Describes a server call's lifecycle as Idle, Loading, Success with data, or Failure with its
 * exception, HTTP code and error bodies. The extensions below read one case without a when over
 * all of them.
 */
package state

import com.alsavel.model.Service
import com.alsavel.model.response.ErrorResponse
import common.ErrorBody

/** A call to the server: not started, running, its data, or how it failed. */
sealed class RequestState<out T> {
    /**
     * Idle and Loading carry nothing and are typed RequestState<Nothing>, so a single instance
     * fits any RequestState<T>.
     */
    object Idle : RequestState<Nothing>()

    object Loading : RequestState<Nothing>()

    /**
     * data may itself be null for a nullable T, in which case dataOrNull cannot tell Success from
     * the other cases.
     */
    data class Success<out T>(val data: T) : RequestState<T>()

    /**
     * errorCode is the HTTP status, errorBody the server's error as the app shows it, body the
     * error as the server sent it.
     */
    data class Failure(
        val exception: Throwable?,
        val errorBody: ErrorBody? = null,
        val errorCode: Int = 0,
        val body: ErrorResponse? = null,
    ) : RequestState<Nothing>()
}

/**
 * In isServiceWorking below, the type check smart-casts the receiver, so a loaded but deactivated
 * service returns false, as does Loading.
 */
fun RequestState<*>.isSuccess() = this is RequestState.Success

/** The Failure, null for any other state. */
val RequestState<*>.failure: RequestState.Failure? get() = this as? RequestState.Failure

/** The data of a Success, null for any other state. */
val <T> RequestState<T>.dataOrNull: T? get() = (this as? RequestState.Success<T>)?.data

/** The service loaded and is not switched off. */
fun RequestState<Service>.isServiceWorking() = this is RequestState.Success && !data.deactivated
