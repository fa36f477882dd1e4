/*
 * A parcelable list of workflow activities, written as a count followed by each item in turn and
 * read back the same way.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** The workflow activities of a service. */
@Keep
class Activities : ArrayList<ActivityItem>(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Activities> = object : Parcelable.Creator<Activities> {
            override fun createFromParcel(parcel: Parcel) = Activities().apply {
                // Reads exactly the count written first, then each item in write order, so both
                // sides must keep ActivityItem's own format.
                repeat(parcel.readInt()) { add(ActivityItem.CREATOR.createFromParcel(parcel)) }
            }

            override fun newArray(size: Int): Array<Activities?> = arrayOfNulls(size)
        }
    }
}
