/*
 * Holds a list of dependency strings, a hook id and a status text, and copies all three through a
 * Parcel in the order they are read back.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Expose with both flags false only matters to a Gson built to honour Expose, which then neither
 * writes nor reads status.
 */
data class LazyLoad(
    val apiDependencies: List<String>,
    val hookId: String,
    @Expose(serialize = false, deserialize = false)
    val status: String = "Loading..."
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(apiDependencies)
        parcel.writeString(hookId)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LazyLoad> {
            // status is read back as well, so a parcelled copy keeps its current text rather than
            // the default.
            override fun createFromParcel(parcel: Parcel): LazyLoad {
                return LazyLoad(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LazyLoad?> {
                return arrayOfNulls(size)
            }
        }
    }
}
