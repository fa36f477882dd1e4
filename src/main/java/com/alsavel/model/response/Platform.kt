/*
 * Gson reads and writes each platform as the lowercase string in its SerializedName annotation.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The platforms an alert is meant for. */
@Keep
enum class Platform {
    @SerializedName("android")
    Android,
    @SerializedName("ios")
    IOS,
    @SerializedName("web")
    Web
}
