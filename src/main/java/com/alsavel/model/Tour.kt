/*
 * Tour holds a confirm flag and ordered tour steps read from JSON, plus an isChecked flag that
 * Gson skips. isChecked is still parceled, so a checked state survives being passed through a
 * Parcel. The reader must consume confirm, the step count, each step and isChecked in exactly the
 * order writeToParcel wrote them.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Tour(
    @SerializedName("confirm") val confirm: Boolean = false,
    @SerializedName("steps") val tourSteps: List<TourStep> = emptyList(),
    @Expose(
        serialize = false, deserialize = false
    ) var isChecked: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tour> {
            override fun createFromParcel(parcel: Parcel): Tour {
                // Booleans travel as ints (1 or 0), and any nonzero value reads as true.
                val confirm = parcel.readInt() != 0
                val count = parcel.readInt()
                val tourSteps = ArrayList<TourStep>(count)
                repeat(count) {
                    // Each step reads its own data from the shared parcel, so TourStep's reader
                    // and writer must match in size.
                    tourSteps.add(TourStep.CREATOR.createFromParcel(parcel))
                }
                // isChecked is written after all the steps, so it can only be read once every step
                // has been consumed.
                val isChecked = parcel.readInt() != 0
                return Tour(confirm = confirm, tourSteps = tourSteps, isChecked = isChecked)
            }

            override fun newArray(size: Int): Array<Tour?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (confirm) 1 else 0)
        // The count comes before the steps so the reader knows how many steps to read. An empty
        // list writes 0 and no steps.
        parcel.writeInt(tourSteps.size)
        for (step in tourSteps) {
            step.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
    }
}
