/*
 * Lists the cycle statuses and parcels each one by its constant name.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

enum class CycleStatus(val statusName: String): Parcelable {
  @Expose(serialize = false, deserialize = false)
  NewSubmission("new"),
  @Expose(serialize = false, deserialize = false)
  NA("N/A");

  /**
   * The constant name is written rather than statusName, so NA travels as "NA". The valueOf call
   * in createFromParcel throws on any name it does not know.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CycleStatus> {
    override fun createFromParcel(parcel: Parcel): CycleStatus {
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CycleStatus?> {
      return arrayOfNulls(size)
    }
  }
}
