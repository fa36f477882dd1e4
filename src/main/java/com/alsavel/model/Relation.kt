/*
 * Condition comparisons that Gson maps from the JSON strings "is" and "isNot".
 */
package com.alsavel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** How a Condition compares a field's value with its own. */
@Keep
enum class Relation {
    @SerializedName("is")
    Is,
    @SerializedName("isNot")
    IsNot
}
