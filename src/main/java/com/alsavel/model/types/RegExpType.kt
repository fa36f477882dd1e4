/*
 * Gson turns the server's lowercase pattern names into these constants, and writes them back the
 * same way.
 */
package com.alsavel.model.types

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A preset pattern that a field's value must match. */
@Keep
enum class RegExpType {
    @SerializedName("email")
    Email,
    @SerializedName("phone")
    Phone,
    @SerializedName("number")
    Number,
    @SerializedName("url")
    Url
}
