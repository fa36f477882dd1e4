/*
 * Carries a password-reset OTP with its timing and request count between Android components,
 * flattening its four fields into a Parcel and rebuilding them.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

 data class ResetPasswordOTP(
     val nextTime: Long = 0L,
     val numOfRequestedOTP: Int = 0,
     val otpCode: String = "",
     val sendTime: Long = 0L
 ) : Parcelable {

     override fun describeContents() = 0

     /**
      * The write order must match the read order in createFromParcel, because a Parcel stores
      * values by position, not by name.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
         writeLong(nextTime)
         writeInt(numOfRequestedOTP)
         writeString(otpCode)
         writeLong(sendTime)
     }

     companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<ResetPasswordOTP> = object : Parcelable.Creator<ResetPasswordOTP> {
             // The !! makes a null string read throw instead of producing a null otpCode.
             override fun createFromParcel(source: Parcel): ResetPasswordOTP = ResetPasswordOTP(
                     source.readLong(),
                     source.readInt(),
                     source.readString()!!,
                     source.readLong()
             )
             override fun newArray(size: Int): Array<ResetPasswordOTP?> = arrayOfNulls(size)
         }
     }
 }
