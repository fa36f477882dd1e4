/*
 * Wraps an API call run on the client's dispatcher in a RequestState: the value on success, or a
 * Failure built from the exception.
 */
package app.remote

import com.alsavel.model.response.ErrorResponse
import common.ErrorBody
import state.RequestState
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun <T> ApiClient.request(apiCall: suspend () -> T): RequestState<T> {
    return withContext(dispatcher) {
        try {
            RequestState.Success(apiCall())
        } catch (e: Exception) {
            if (e is HttpException) {
                // For HTTP errors the error body is read as text and parsed with gson into
                // ErrorResponse, giving a Failure with the status code (0 without a response) and
                // the mapped app error.
                val errorBody = e.response()?.errorBody()?.string()
                try {
                    val error = gson.fromJson(errorBody, ErrorResponse::class.java)
                    RequestState.Failure(
                        exception = e,
                        errorCode = e.response()?.code() ?: 0,
                        errorBody = ErrorMapper.mapToAppError(error),
                        body = error,
                    )
                } catch (parseError: Exception) {
                    // An error body that cannot be parsed gives a Failure of the HTTP exception,
                    // with no code or mapped error.
                    RequestState.Failure(e)
                }
            } else {
                RequestState.Failure(e, ErrorBody())
            }
        }
    }
}
