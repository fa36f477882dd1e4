package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class Categories : ArrayList<Category>(), Parcelable {

    override fun removeAt(index: Int): Category {
        return super.removeAt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the list items themselves are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Categories> = object : Parcelable.Creator<Categories> {

            override fun createFromParcel(parcel: Parcel): Categories {
                // Reads back the single marker int so the parcel position stays aligned. The
                // result is always an empty list, whatever the sender held.
                parcel.readInt()
                return Categories()
            }

            override fun newArray(size: Int): Array<Categories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
