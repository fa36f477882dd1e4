package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body the server answers an error with: its status, message and per-field details. */
@Keep
data class ErrorResponse(
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("errors") val errors: List<Detail>? = null,
)
