/*
 * A single rule that compares a field against a value by a Relation, with Gson names matching the
 * JSON keys, parceled by hand. The nullable relation is written as a presence flag followed by its
 * enum name. The reader checks that flag before it reads a name, so writer and reader must keep
 * the same field order.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Condition(
    @SerializedName("relation")
    val relation: Relation? = Relation.Is,
    @SerializedName("value")
    val value: String = "",
    @SerializedName("fieldName")
    val fieldName: String = "",
    @SerializedName("useExternalField")
    val useExternalField: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 0 stands for null and no name follows; 1 means the next string is the
        // constant's name.
        if (this.relation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.relation.name)
        }
        out.writeString(this.value)
        out.writeString(this.fieldName)
        out.writeInt(if (this.useExternalField) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = object : Parcelable.Creator<Condition> {

            override fun createFromParcel(parcel: Parcel): Condition {
                // Relation.valueOf throws if the string matches no constant.
                val relation: Relation? = if (parcel.readInt() == 0) null else Relation.valueOf(parcel.readString()!!)
                val value = parcel.readString()!!
                val fieldName = parcel.readString()!!
                val useExternalField = parcel.readInt() != 0
                return Condition(
                    relation = relation,
                    value = value,
                    fieldName = fieldName,
                    useExternalField = useExternalField
                )
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
