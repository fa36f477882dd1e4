/*
 * Pairs a from value with a path and parcels both as two strings, read back in the order they were
 * written.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class MetaField(
    val from: String = "",
    val path: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MetaField> {
            override fun createFromParcel(parcel: Parcel): MetaField {
                // The !! relies on both fields being non-null when written, so neither read
                // returns null.
                return MetaField(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MetaField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
