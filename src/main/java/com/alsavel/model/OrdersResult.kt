/*
 * Carries a list of loosely typed records, each a map from field name to any value, and parcels it
 * by hand. The layout is a presence flag, the record count, then for each record its entry count
 * followed by key and value pairs. createFromParcel reads these back in the same order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrdersResult(
    val list: ArrayList<Map<String, Any?>>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrdersResult> {
        override fun createFromParcel(parcel: Parcel): OrdersResult {
            return OrdersResult(
                if (parcel.readInt() == 0) null else {
                    var size = parcel.readInt()
                    if (size == 0) ArrayList<Map<String, Any?>>()
                    else
                        (0 until size).map {
                            var mSize = parcel.readInt()
                            var map = mutableMapOf<String, Any?>()
                            // Runs once per written entry; a key read back as null becomes an
                            // empty string.
                            while (mSize-- > 0) {
                                val key = parcel.readString() ?: ""
                                // readValue uses the type tag written by writeValue, so every
                                // value must be a type writeValue supports; nested parcelables
                                // load with this class's loader.
                                val value = parcel.readValue(OrdersResult::class.java.classLoader)
                                map[key] = value
                            }
                            map
                        }.let { ArrayList<Map<String, Any?>>(it) }
                }
            )
        }

        override fun newArray(size: Int): Array<OrdersResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeInt(it.size)
                it.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        }
    }
}
