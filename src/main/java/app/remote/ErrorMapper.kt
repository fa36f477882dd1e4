/*
 * Converts the server's error response into ErrorBody, keeping only the message and status code
 * and dropping the per-field details.
 */
package app.remote

import com.alsavel.model.response.ErrorResponse
import common.ErrorBody

object ErrorMapper {
    /** The server's error body as the app shows it; no body gives an empty message and code 0. */
    fun mapToAppError(error: ErrorResponse?) = ErrorBody(error?.message.orEmpty(), error?.statusCode ?: 0)
}
