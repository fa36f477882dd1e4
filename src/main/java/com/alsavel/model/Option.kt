/*
 * Pairs a nullable label with a nullable value and copies both through a Parcel in a fixed order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

data class Option(val label: String?, val value: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                // No !! here: readString gives back null where null was written, so a missing
                // label or value survives the round trip.
                return Option(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
