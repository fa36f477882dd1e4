/*
 * Describes the values allowed for a field, either as a flat list or as lists grouped under string
 * keys, and parcels both. The map is written as a presence flag, then a size, then key and list
 * pairs, and createFromParcel reads them back in the same order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AllowedValues(
    val list: List<String>? = null,
    val map: Map<String, List<String>>? = null,
) : Parcelable {
    /**
     * True only when there is a list and no map. Both null or both set gives false.
     */
    val isListOrMap: Boolean get() = list != null && map == null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(list)
        if (map == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(map.size)
            map.forEach { (key, value) ->
                out.writeString(key)
                out.writeStringList(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedValues> =
                object : Parcelable.Creator<AllowedValues> {
                    override fun createFromParcel(parcel: Parcel): AllowedValues {
                        val list = parcel.createStringArrayList()
                        val map = if (parcel.readInt() == 0) null
                        else {
                            val mapSize = parcel.readInt()
                            // readString and createStringArrayList return nullable types, so this
                            // cast is needed to match the declared map type. If a key repeats, the
                            // last list read for it is kept.
                            @Suppress("UNCHECKED_CAST")
                            (1..mapSize).associate {
                                parcel.readString() to parcel.createStringArrayList()
                            } as Map<String, List<String>>
                        }

                        return AllowedValues(list, map)
                    }

                    override fun newArray(size: Int): Array<AllowedValues?> = arrayOfNulls(size)
                }
    }
}
