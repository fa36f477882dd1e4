/*
 * Carries two nullable maintenance flags from JSON and passes them through a Parcel, writing each
 * flag as a presence int followed by a value int so that null survives the round trip.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Maintenace(
    @SerializedName("allowBrowsing")
    val allowBrowsing: Boolean? = false,
    @SerializedName("enabled")
    val enabled: Boolean? = false
) : Parcelable {

    /**
     * True only when both flags are exactly true; null counts as false.
     */
    fun getShowMaintanceWindow() = allowBrowsing == true && enabled == true

    /**
     * Reads in the order writeToParcel writes; for each flag a 0 marker yields null, otherwise the
     * next int gives the value, e.g. 1 then 0 gives false.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt()!=0,
        if (source.readInt() == 0) null else source.readInt()!=0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (allowBrowsing == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (allowBrowsing) 1 else 0)
        }
        if (enabled == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (enabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Maintenace> = object : Parcelable.Creator<Maintenace> {
            override fun createFromParcel(source: Parcel): Maintenace = Maintenace(source)
            override fun newArray(size: Int): Array<Maintenace?> = arrayOfNulls(size)
        }
    }
}
