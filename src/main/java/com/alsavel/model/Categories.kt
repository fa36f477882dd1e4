/*
 * A list of categories that can be passed through an Android Parcel. writeToParcel writes a count
 * and then each Category in list order. CREATOR reads the count and rebuilds that many categories
 * through Category.CREATOR, so both sides must keep the same layout.
 */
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

    // The size comes first, then each category.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.size)
        for (category in this) category.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Categories> = object : Parcelable.Creator<Categories> {

            override fun createFromParcel(parcel: Parcel): Categories {
                val size = parcel.readInt()
                // Reads exactly size entries in the order they were written; a count of zero
                // yields an empty list.
                return Categories().apply { repeat(size) { add(Category.CREATOR.createFromParcel(parcel)) } }
            }

            override fun newArray(size: Int): Array<Categories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
