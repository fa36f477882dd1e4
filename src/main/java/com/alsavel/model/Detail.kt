/*
 * Holds a name, type and message read through Gson, each defaulting to empty text.
 */
package com.alsavel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Detail(
  @SerializedName("name") val name: String = "",
  @SerializedName("type") val type: String = "",
  @SerializedName("message") val message: String = ""
)
