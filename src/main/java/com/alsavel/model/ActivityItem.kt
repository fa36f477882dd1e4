/*
 * Holds one activity mapped by Gson and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so any added or reordered field must change in both places. Each of the
 * three lists is written as its size followed by its elements. Step and MetaField elements write
 * and read themselves through their own parcel code.
 */
package com.alsavel.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityItem(
        @SerializedName("activityId") val activityId: kotlin.String,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("activityName") val activityName: kotlin.String,
        @SerializedName("activityType") val activityType: ActivityType,
        @SerializedName("status") val status: kotlin.String,
        @SerializedName("state") val state: kotlin.String = "",
        @SerializedName("userSlug") val userSlug: kotlin.String = "",
        @SerializedName("steps") val steps: List<Step> = listOf(),
        @SerializedName("role") val role: List<Any?> = kotlin.collections.emptyList(),
        val metaFields: List<MetaField> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The activity type is stored by its constant name rather than its ordinal, so reading it back
     * depends on valueOf finding that name.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(activityId)
        out.writeInt(if (disabled) 1 else 0)
        out.writeString(activityName)
        out.writeString(activityType.name)
        out.writeString(status)
        out.writeString(state)
        out.writeString(userSlug)
        // The count tells the reader how many Step records to pull, since each Step writes
        // straight into the same parcel with no wrapper around it.
        out.writeInt(steps.size)
        steps.forEach { it.writeToParcel(out, flags) }
        out.writeInt(role.size)
        // writeValue tags each element with its type, so the untyped role entries can be read back
        // generically with readValue.
        role.forEach { out.writeValue(it) }
        out.writeInt(metaFields.size)
        metaFields.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ActivityItem> =
                object : android.os.Parcelable.Creator<ActivityItem> {
                    // Reads values in writeToParcel's exact order. The non-null assertions fail if
                    // a string slot holds null, and valueOf throws for a name that is not an
                    // ActivityType constant.
                    override fun createFromParcel(parcel: android.os.Parcel): ActivityItem =
                            ActivityItem(
                                    parcel.readString()!!,
                                    parcel.readInt() != 0,
                                    parcel.readString()!!,
                                    ActivityType.valueOf(parcel.readString()!!),
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                    (1..parcel.readInt()).map {
                                        // A count of 0 makes 1..0 an empty range, which yields an
                                        // empty list. A count of 3 runs the read three times.
                                        Step.CREATOR.createFromParcel(parcel)
                                    },
                                    (1..parcel.readInt()).map { parcel.readValue(
                                        ActivityItem::class.java.classLoader
                                    ) },
                                    (1..parcel.readInt()).map {
                                        MetaField.CREATOR.createFromParcel(parcel)
                                    })

                    override fun newArray(size: Int): Array<ActivityItem?> = arrayOfNulls(size)
                }
    }
}
