/*
 * Carries a count and an optional map of translations and flattens both into a Parcel: the count,
 * a 0/1 marker for whether the map exists, then the map size and each key and value in turn.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class NotificationCount(
    val count: Int = 0,
    val translations: Map<String, String>? = null
): Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        if (source.readInt() == 0) null else {
            // A 0 marker restores null; otherwise size tells how many pairs follow, e.g. marker 1
            // and size 2 means four strings are read.
            val size = source.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            LinkedHashMap<String, String>(size).apply {
                repeat(size) {
                    // Key is read before value, matching writeToParcel; !! throws on a null
                    // string.
                    put(source.readString()!!, source.readString()!!)
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        if (translations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val size = translations.size
            writeInt(size)
            // The source map's iteration order fixes the order in which pairs are written.
            for (entry in translations) {
                writeString(entry.key)
                writeString(entry.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCount> = object : Parcelable.Creator<NotificationCount> {
            override fun createFromParcel(source: Parcel): NotificationCount = NotificationCount(source)
            override fun newArray(size: Int): Array<NotificationCount?> = arrayOfNulls(size)
        }
    }
}
