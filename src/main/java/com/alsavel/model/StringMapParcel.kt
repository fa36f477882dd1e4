/*
 * Shared parcel helpers for string maps: a count, then alternating keys and values, read back into
 * a map the caller supplies.
 */
package com.alsavel.model

import android.os.Parcel

/** Writes a map of strings as its size, then each key and value. */
internal fun Parcel.writeStringMap(map: Map<String, String>) {
    writeInt(map.size)
    map.forEach { (key, value) ->
        writeString(key)
        writeString(value)
    }
}

/** Reads back what writeStringMap wrote, into map. */
internal fun <M : MutableMap<String, String>> Parcel.readStringMap(map: M): M = map.apply {
    // The arguments are read left to right, key before value, matching the write order.
    repeat(readInt()) { put(readString()!!, readString()!!) }
}
