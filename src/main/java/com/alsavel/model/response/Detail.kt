/*
 * Gson model whose value is typed Any? so it can hold any parsed JSON type, while @SerializedName
 * fixes each key.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Detail(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value")
    val value: Any? = null,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("minCount")
    val minCount : Int ?= 0,
    @SerializedName("message")
    val message: String = ""
)
