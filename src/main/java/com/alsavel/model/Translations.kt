/*
 * An ordered string-to-string map that travels in a Parcel through the shared string-map helpers.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** Translated labels and descriptions, keyed by the original text. */
@Keep
class Translations : LinkedHashMap<String, String>(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeStringMap(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Translations> = object : Parcelable.Creator<Translations> {
            // Reading back into a fresh Translations keeps the entries in their written order,
            // since both sides follow LinkedHashMap iteration order.
            override fun createFromParcel(parcel: Parcel) = parcel.readStringMap(Translations())

            override fun newArray(size: Int): Array<Translations?> = arrayOfNulls(size)
        }
    }
}
