/*
 * A due-status pair that travels either as a Parcel of two strings or through Java serialization.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether an order is within the time the service allows, and until when. */
@Keep
data class DueStatus(
    @SerializedName("status") val status: String = "",
    @SerializedName("dueDate") val dueDate: String = "",
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(dueDate)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up, with
     * the companion itself acting as the creator.
     */
    companion object CREATOR : Parcelable.Creator<DueStatus> {
        /**
         * Reads status before dueDate, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = DueStatus(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DueStatus?> = arrayOfNulls(size)
    }
}
