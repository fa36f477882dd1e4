/*
 * Holds one selectable option, with a label, a value and a selected flag, read from JSON by Gson
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same order: label, value, selected.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptionItem(
    @SerializedName("label")
    val label: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("selected")
    val selected: Boolean = false,
) : Parcelable {
    /**
     * True when value is empty or only whitespace; the label is not checked.
     */
    fun isEmpty() = value.isEmpty() || value.isBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        // The Boolean is stored as an int, and the reader treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionItem> {
        override fun createFromParcel(parcel: Parcel): OptionItem {
            return OptionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
