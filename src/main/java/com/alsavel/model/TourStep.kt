/*
 * A parcelable title and description for one tour step, written and read as two strings in that
 * order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One step of a service's onboarding tour. */
@Keep
data class TourStep(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourStep> = object : Parcelable.Creator<TourStep> {
            // Both strings are read in write order; the !! holds because writeToParcel never
            // writes null for these non-null fields.
            override fun createFromParcel(parcel: Parcel) = TourStep(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<TourStep?> = arrayOfNulls(size)
        }
    }
}
