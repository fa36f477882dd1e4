/*
 * Holds a nullable type string, three string lists named include, fieldsOrder and sum, and a
 * loosely typed actions list. Gson fills it from JSON, and it is parcelled by hand in declaration
 * order. Only actions carries a presence flag, so only actions can come back as null.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Render(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("include")
    val include: ArrayList<String> = arrayListOf(),
    @SerializedName("fieldsOrder")
    val fieldsOrder: ArrayList<String> = arrayListOf(),
    @SerializedName("actions")
    val actions: ArrayList<Any?>? = arrayListOf(),
    @SerializedName("sum")
    val sum: ArrayList<String> = arrayListOf(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Render> {
        override fun createFromParcel(parcel: Parcel): Render {
            return Render(
                parcel.readString(),
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>,
                if (parcel.readInt() == 0) null else {
                    var size = parcel.readInt()
                    if (size == 0) ArrayList<Any?>()
                    else
                        (0 until size).map { parcel.readValue(Render::class.java.classLoader) }
                            .let { ArrayList<Any?>(it) }
                },
                parcel.createStringArrayList() as ArrayList<String>,
            )
        }

        override fun newArray(size: Int): Array<Render?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(include)
        parcel.writeStringList(fieldsOrder)
        // The flag distinguishes a null actions list from an empty one; a non-null list is then
        // written as its size followed by one value per element.
        if (actions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach { parcel.writeValue(it) }
        }
        parcel.writeStringList(sum)
    }
}
