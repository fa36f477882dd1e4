/*
 * Parcelable holder of the emergency app's base config and contact information, which it parcels
 * by having each part write itself in turn.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The emergency app's part of the server's config: its base settings and how to reach the service. */
@Keep
data class EmergencyAppConfig(
    @SerializedName("config") val config: BaseConfig = BaseConfig(),
    @SerializedName("contactInformation") val contactInformation: ContactInformation = ContactInformation(),
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Config goes first, then contact information. createFromParcel reads them in this same order,
     * and swapping either side would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        config.writeToParcel(dest, flags)
        contactInformation.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmergencyAppConfig> = object : Parcelable.Creator<EmergencyAppConfig> {
            override fun createFromParcel(parcel: Parcel) = EmergencyAppConfig(
                BaseConfig.CREATOR.createFromParcel(parcel),
                ContactInformation.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<EmergencyAppConfig?> = arrayOfNulls(size)
        }
    }
}
