/*
 * Carries contact details (address, email, locations, phone and social media) and parcels them.
 * The write order is address, email, location count, each location, phone, then social media.
 * createFromParcel reads in exactly that order, so both sides must change together.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class ContactInformation(
    val Address: String = "",
    val Email: String = "",
    val Location: List<Location> = listOf(),
    val Phone: String = "",
    val socialMedia: SocialMedia = SocialMedia()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Address)
        parcel.writeString(Email)
        parcel.writeInt(Location.size)
        for (location in Location) {
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(Phone)
        socialMedia.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<ContactInformation> {
        override fun createFromParcel(parcel: Parcel): ContactInformation {
            // The !! throws a NullPointerException if the parcel holds a null string here.
            val address = parcel.readString()!!
            val email = parcel.readString()!!
            val count = parcel.readInt()
            // A count of 0 leaves the list empty and reads no location records.
            val locations = ArrayList<Location>(count)
            for (i in 0 until count) {
                locations.add(Location.CREATOR.createFromParcel(parcel))
            }
            val phone = parcel.readString()!!
            val socialMedia = SocialMedia.CREATOR.createFromParcel(parcel)
            return ContactInformation(address, email, locations, phone, socialMedia)
        }

        override fun newArray(size: Int): Array<ContactInformation?> {
            return arrayOfNulls(size)
        }
    }
}
