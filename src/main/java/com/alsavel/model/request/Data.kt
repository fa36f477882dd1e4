/*
 * Form values keyed by field name, held as an ordered map that parcels itself through the shared
 * string-map helpers.
 */
package com.alsavel.model.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsavel.model.readStringMap
import com.alsavel.model.writeStringMap

/** The form's current values that a field-handler call sends, keyed by field name. */
@Keep
class Data(values: Map<String, String> = emptyMap()) : LinkedHashMap<String, String>(values), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeStringMap(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            // Starts from an empty Data and fills it with the written entries, keeping their
            // order.
            override fun createFromParcel(parcel: Parcel) = parcel.readStringMap(Data())

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
