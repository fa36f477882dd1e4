/*
 * Carries an office's name and address from the server as Gson reads it, and passes it between
 * components as a Parcelable.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** An office to reach in person. */
@Keep
data class Location(
    @SerializedName("name") val name: String = "",
    @SerializedName("address") val address: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name before the address matches the order in which createFromParcel reads
        // them back.
        dest.writeString(name)
        dest.writeString(address)
    }

    companion object {
        /**
         * JvmField turns CREATOR into the static field that the Parcelable machinery requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) = Location(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
