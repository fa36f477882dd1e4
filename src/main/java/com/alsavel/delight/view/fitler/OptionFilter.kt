/*
 * Holds a Gson-mapped like value and an option, which defaults to "i".
 */
package com.alsavel.delight.view.fitler

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptionFilter(
    @SerializedName("like")
    val like: String,
    @SerializedName("option")
    val option: String = "i",
)
