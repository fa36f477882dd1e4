/*
 * Holds one order-history step as Gson reads it. It can also cross Android component boundaries as
 * a Parcelable, or be written as a Serializable.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One step an order went through: the activity, its status and when. */
@Keep
data class History(
    @SerializedName("activityId") val activityId: String = "",
    @SerializedName("activityName") val activityName: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("time") val time: String = "",
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four strings are written in constructor order, and createFromParcel reads them back
        // in that same order, so the two lists must change together.
        dest.writeString(activityId)
        dest.writeString(activityName)
        dest.writeString(status)
        dest.writeString(time)
    }

    /**
     * Naming the companion CREATOR makes the companion itself the creator that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel) =
            History(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
    }
}
