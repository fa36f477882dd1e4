/*
 * Gson-mapped browser family and version parts, each defaulting to an empty string; @Keep stops
 * shrinkers from removing the class.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Browser(
    @SerializedName("family")
    val family: String = "",
    @SerializedName("major")
    val major: String = "",
    @SerializedName("minor")
    val minor: String = "",
    @SerializedName("patch")
    val patch: String = ""
)
