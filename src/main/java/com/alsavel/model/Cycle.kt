/*
 * Describes one activity cycle and carries it between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel is
 * read back strictly in sequence.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Cycle(
  val activityId: String,
  val activityName: String,
  val activityType: ActivityType,
  val canEdit: Boolean,
  val internal: Boolean,
  val status: CycleStatus? = CycleStatus.NA,
  @SerializedName("skipRequestPage")
  val skipRequestPage: Boolean = false
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(activityId)
    parcel.writeString(activityName)
    // The activity type travels as its name and is rebuilt with valueOf, so that name must match
    // on both sides.
    parcel.writeString(activityType.name)
    parcel.writeInt(if (canEdit) 1 else 0)
    parcel.writeInt(if (internal) 1 else 0)
    // A leading 0 or 1 marks whether a status follows, so a null status survives the round trip.
    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      status.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (skipRequestPage) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Cycle> {
    override fun createFromParcel(parcel: Parcel): Cycle {
      return Cycle(
        parcel.readString()!!,
        parcel.readString()!!,
        ActivityType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CycleStatus.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<Cycle?> {
      return arrayOfNulls(size)
    }
  }

}
