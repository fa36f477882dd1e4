/*
 * Condition combinators that Gson maps from the lowercase JSON strings "and" and "or".
 */
package com.alsavel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** How the results of a rule's conditions combine. */
@Keep
enum class Operator {
    @SerializedName("and")
    And,
    @SerializedName("or")
    Or
}
