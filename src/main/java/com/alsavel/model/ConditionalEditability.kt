/*
 * Holds a behavior string, an Operator and a list of Conditions, read from JSON by Gson and passed
 * through a Parcel. The operator has no default and is not nullable, so it is written as its bare
 * name without a presence flag. Each condition is handed to Condition's own parceling after a
 * count.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConditionalEditability(
    @SerializedName("behavior")
    val behavior: String = "",
    @SerializedName("operator")
    val operator: Operator,
    @SerializedName("conditions")
    val conditions: List<Condition> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.behavior)
        out.writeString(this.operator.name)
        // The count tells the reader how many conditions to rebuild; with zero, no condition data
        // follows.
        out.writeInt(this.conditions.size)
        for (condition in this.conditions) {
            condition.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalEditability> = object : Parcelable.Creator<ConditionalEditability> {

            override fun createFromParcel(parcel: Parcel): ConditionalEditability {
                val behavior = parcel.readString()!!
                // valueOf throws IllegalArgumentException for a name that is not an Operator
                // constant.
                val operator = Operator.valueOf(parcel.readString()!!)
                val conditionsSize = parcel.readInt()
                val conditions = ArrayList<Condition>(conditionsSize)
                for (i in 0 until conditionsSize) {
                    conditions.add(Condition.CREATOR.createFromParcel(parcel))
                }
                return ConditionalEditability(
                    behavior = behavior,
                    operator = operator,
                    conditions = conditions
                )
            }

            override fun newArray(size: Int): Array<ConditionalEditability?> {
                return arrayOfNulls(size)
            }
        }
    }
}
