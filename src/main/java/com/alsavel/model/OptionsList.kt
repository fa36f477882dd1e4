/*
 * Holds option choices either as one flat list or as lists grouped by a string key, and parcels
 * them by hand. getOptionList prefers the list whenever it is non-null and only then falls back to
 * a keyed lookup in the map. writeToParcel and the CREATOR share one layout: a presence flag, a
 * size and the items for the list, then the same for the map, with each key written before its
 * items.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

data class OptionsList(
    var list: List<OptionItem>? = null,
    val map: Map<String, List<OptionItem>>? = null,
) : Parcelable {
    /**
     * Example: with list null and map {"a" -> [x]}, getOptionList("a") returns a copy [x] and
     * getOptionList("b") returns an empty list; a non-null list makes value ignored.
     */
    fun getOptionList(value: String = ""): List<OptionItem> {
        return if (isList)
            list ?: emptyList()
        else if (isMap)
            map?.get(value)?.toList() ?: emptyList()
        else
            emptyList()
    }

    val isList get() = list != null
    val isMap get() = map != null

    /**
     * True when both are null; a non-null list decides alone, even if the map has entries.
     */
    val isEmpty get() = if (isList) list.isNullOrEmpty() else if (isMap) map.isNullOrEmpty() else true

    companion object {
        /**
         * Both collections are non-null but empty, so isList holds and isEmpty is true.
         */
        val Empty = OptionsList(
            emptyList(), emptyMap()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<OptionsList> = object : Parcelable.Creator<OptionsList> {
            override fun createFromParcel(parcel: Parcel): OptionsList {
                return OptionsList(
                    if (parcel.readInt() == 0) null else {
                        // A size of zero gives emptyList; otherwise items are read in the order
                        // they were written.
                        var size = parcel.readInt()
                        if (size == 0) emptyList()
                        else (0 until size).map {
                            OptionItem.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        var mSize = parcel.readInt()
                        var map = mutableMapOf<String, List<OptionItem>>()
                        // Post-decrement runs the loop exactly mSize times; a key read back as
                        // null becomes an empty string.
                        while (mSize-- > 0) {
                            val key = parcel.readString() ?: ""
                            var size = parcel.readInt()
                            if (size == 0) map[key] = emptyList()
                            else {
                                map[key] = (0 until size).map {
                                    OptionItem.CREATOR.createFromParcel(parcel)
                                }
                            }
                        }
                        map
                    }
                )
            }

            override fun newArray(size: Int): Array<OptionsList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag before each collection lets the reader restore null separately from empty.
        if (list == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (map == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
    }
}
