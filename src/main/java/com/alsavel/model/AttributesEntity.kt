/*
 * Holds display and validation flags for a field, plus optional minimum and maximum bounds, and
 * parcels them. writeToParcel writes the tooltip, seven booleans and two nullable integers in
 * declaration order. createFromParcel reads them back in that order, so both sequences must stay
 * aligned.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

data class AttributesEntity(
    val tooltip: String,
    val shouldShowField: Boolean,
    val isVisible: Boolean,
    val isEditable: Boolean,
    val isOptional: Boolean,
    val isHidden: Boolean,
    val isInternal: Boolean,
    val isUnique: Boolean,
    val maximum: Int? = null,
    val minimum: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tooltip)
        // Each boolean is written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (shouldShowField) 1 else 0)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(if (isOptional) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeInt(if (isInternal) 1 else 0)
        out.writeInt(if (isUnique) 1 else 0)
        // A nullable bound is written as a presence flag followed by its value. A maximum of 10
        // writes 1 then 10, while null writes just 0.
        if (maximum == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(maximum)
        }
        if (minimum == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(minimum)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributesEntity> =
                object : Parcelable.Creator<AttributesEntity> {
                    // The last two arguments each read the flag before the value. This works
                    // because Kotlin evaluates arguments left to right, so a flag of 0 consumes
                    // one int and yields null.
                    override fun createFromParcel(parcel: Parcel): AttributesEntity =
                            AttributesEntity(
                                    parcel.readString()!!,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    parcel.readInt() != 0,
                                    if (parcel.readInt() == 0) null else parcel.readInt(),
                                    if (parcel.readInt() == 0) null else parcel.readInt())

                    override fun newArray(size: Int): Array<AttributesEntity?> = arrayOfNulls(size)
                }
    }
}
