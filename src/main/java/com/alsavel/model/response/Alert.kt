/*
 * Holds an alert's data, its target platforms and a type string, and implements Parcelable by
 * hand. writeToParcel writes the data, then the platform count and names, then the type, and
 * createFromParcel must read the same fields in that same order.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class Alert(
    val data: Data,
    val platforms: List<Platform>,
    val type: String
) : Parcelable {
    /**
     * True only when Android is in platforms, so an empty list hides the alert.
     */
    fun shouldShow() = platforms.contains(Platform.Android)

    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            val data= Data.CREATOR.createFromParcel(parcel)
            val platformCount= parcel.readInt()
            val platforms= ArrayList<Platform>(platformCount)
            repeat(platformCount){
                // Platforms are written by their enum name, so valueOf maps each back; an unknown
                // name throws, and a null string fails the !! check.
                platforms+= Platform.valueOf(parcel.readString()!!)
            }
            return Alert(
                data = data,
                platforms = platforms,
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return  0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel,flags)
        parcel.writeInt(platforms.size)
        platforms.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(type)
    }
}
