/*
 * Holds storage settings and moves them through a Parcel as five values in fixed order: two
 * strings, two ints, then the flag as a 0/1 int.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class MinIOConfig(
    val domain: String = "",
    val getObjExpiry: Int = -1,
	val policyExpiry: Int = -1,
	val publicBucket: String = "",
	val usingMinIO: Boolean = false
): Parcelable {
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the !! on each string
     * throws if a null string is read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(domain)
        writeInt(getObjExpiry)
        writeInt(policyExpiry)
        writeString(publicBucket)
        writeInt(if (usingMinIO) 1 else 0)
    }

    companion object {
		/**
		 * Shared instance built from the defaults: empty strings, both expiries -1 and usingMinIO
		 * false.
		 */
		val EMPTY = MinIOConfig()
        @JvmField
        val CREATOR: Parcelable.Creator<MinIOConfig> = object : Parcelable.Creator<MinIOConfig> {
            override fun createFromParcel(source: Parcel): MinIOConfig = MinIOConfig(source)
            override fun newArray(size: Int): Array<MinIOConfig?> = arrayOfNulls(size)
        }
    }
}
