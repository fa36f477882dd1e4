/*
 * Parcelable warning message with a type, a text and redirect details.
 */
package com.alsavel.model.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WarningData(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("text")
    val text: String = "",
    @Expose(serialize = false, deserialize = false)
    val redirectRoute: String = "",
    @Expose(serialize = false, deserialize = false)
    val redirectTitle: String = ""
) : Parcelable {

    /**
     * Empty if type is empty or text is only whitespace, e.g. text = " " counts as empty.
     */
    fun isEmpty() = this.type.isEmpty() || this.text.isBlank()

    companion object {
        // Shared all-default instance, for which isEmpty() is true.
        val Empty = WarningData()
    }
}
