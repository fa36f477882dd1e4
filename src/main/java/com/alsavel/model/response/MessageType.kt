/*
 * Gson maps the server's lowercase type strings to these constants when it reads an alert.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The kind of an alert's message. */
@Keep
enum class MessageType {
    @SerializedName("info")
    Info,
    @SerializedName("warning")
    Warning,
    @SerializedName("error")
    Error
}
