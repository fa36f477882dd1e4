package com.alsavel.model.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** The form's current values that a field-handler call sends, keyed by field name. */
@Keep
class Data(values: Map<String, String> = emptyMap()) : LinkedHashMap<String, String>(values), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data().apply {
                repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readString()!!) }
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
