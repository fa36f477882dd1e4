/*
 * Holds a behavior string, an optional Operator and a list of Conditions, mapped from JSON by Gson
 * and passed through a Parcel. writeToParcel and CREATOR move the fields in the same order:
 * behavior, then operator, then the condition count and each condition in Condition's own format.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConditionalField(
    @SerializedName("behavior")
    val behavior: String = "",
    @SerializedName("operator")
    val operator: Operator? = null,
    @SerializedName("conditions")
    val conditions: List<Condition> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.behavior)
        // A null operator is written as a single 0 with no name, so the reader must check the flag
        // before reading a string. For example, a field with no operator and two conditions writes
        // behavior, 0, 2, then both conditions.
        if (this.operator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.operator.name)
        }
        out.writeInt(this.conditions.size)
        for (condition in this.conditions) {
            condition.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalField> = object : Parcelable.Creator<ConditionalField> {

            override fun createFromParcel(parcel: Parcel): ConditionalField {
                val behavior = parcel.readString()!!
                val operator: Operator? = if (parcel.readInt() == 0) null else Operator.valueOf(parcel.readString()!!)
                val conditionsSize = parcel.readInt()
                val conditions = ArrayList<Condition>(conditionsSize)
                for (i in 0 until conditionsSize) {
                    conditions.add(Condition.CREATOR.createFromParcel(parcel))
                }
                return ConditionalField(
                    behavior = behavior,
                    operator = operator,
                    conditions = conditions
                )
            }

            override fun newArray(size: Int): Array<ConditionalField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
