/*
 * Gson model holding family, major, minor and patch strings, each defaulting to empty, with @Keep
 * protecting it from shrinking.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Device(
    @SerializedName("family")
    val family: String = "",
    @SerializedName("major")
    val major: String = "",
    @SerializedName("minor")
    val minor: String = "",
    @SerializedName("patch")
    val patch: String = "",
)
