/*
 * Pairs message text with a MessageType and parcels both as strings, text first and type second.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val text: String,
    val type: MessageType
) : Parcelable {
    /**
     * valueOf needs the exact constant name written by writeToParcel. An unknown name throws an
     * IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MessageType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
