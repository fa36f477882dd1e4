/*
 * Holds a policy, signing values, a bucket and a key. Gson fills them from JSON, and they pass
 * between components as a Parcel whose read order mirrors its write order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Fields(
  val Policy: String,
  @SerializedName("X-Amz-Algorithm")
  val Algorithm: String,
  @SerializedName("X-Amz-Credential")
  val Credential: String,
  @SerializedName("X-Amz-Date")
  val Date: String,
  @SerializedName("X-Amz-Signature")
  val Signature: String,
  val bucket: String,
  val key: String
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(Policy)
    parcel.writeString(Algorithm)
    parcel.writeString(Credential)
    parcel.writeString(Date)
    parcel.writeString(Signature)
    parcel.writeString(bucket)
    parcel.writeString(key)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Fields> {
    override fun createFromParcel(parcel: Parcel): Fields {
      return Fields(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Fields?> {
      return arrayOfNulls(size)
    }
  }
}
