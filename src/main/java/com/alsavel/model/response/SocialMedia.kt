/*
 * Holds four social media profile strings and makes them Parcelable so they can be passed between
 * Android components.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class SocialMedia(
        val facebook: String = "",
        val instagram: String = "",
        val linkedin: String = "",

        val twitter : String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Strings go out in constructor order, which createFromParcel relies on to put each value back
     * into the right field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(facebook)
        writeString(instagram)
        writeString(linkedin)

        writeString(twitter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMedia> = object : Parcelable.Creator<SocialMedia> {
            override fun createFromParcel(source: Parcel): SocialMedia = SocialMedia(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,

                    source.readString()!!
            )
            // Supplies the typed array that the Parcelable framework needs when reading a list,
            // with every slot starting null.
            override fun newArray(size: Int): Array<SocialMedia?> = arrayOfNulls(size)
        }
    }
}
