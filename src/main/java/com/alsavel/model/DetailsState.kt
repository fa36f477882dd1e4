/*
 * Carries a slug, an ID, a submission message, a destination ID and a next route, and can be
 * passed as either a Parcelable or a Serializable.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DetailsState(val slug: String = "", val ID: String = "", val SubmissionMsg: String = "", val destinationID: Int = -1, val nextRoute: String = ""): Parcelable, Serializable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(slug)
    parcel.writeString(ID)
    parcel.writeString(SubmissionMsg)
    // The value -1 is the default when no destination ID is passed to the constructor.
    parcel.writeInt(destinationID)
    parcel.writeString(nextRoute)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DetailsState> {
    /**
     * Reads the fields back in the same order that writeToParcel wrote them.
     */
    override fun createFromParcel(parcel: Parcel): DetailsState {
      return DetailsState(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DetailsState?> {
      return arrayOfNulls(size)
    }
  }
}
