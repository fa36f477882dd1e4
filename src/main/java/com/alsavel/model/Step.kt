/*
 * Step holds a named group of field schemas, keyed by string, plus a list of meta fields. Gson
 * maps name and fieldsSchema from JSON, while orderID and activityID are marked with @Expose as
 * neither serialized nor deserialized. Parceling writes and reads in one fixed order: the three
 * strings, then the schema count and key/schema pairs, then the meta-field count and meta fields.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Step(
    @Expose(
        serialize = false, deserialize = false
    ) val orderID: String = "",
    @Expose(
        serialize = false, deserialize = false
    ) val activityID: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("fieldsSchema") val fieldsSchema: LinkedHashMap<String, Schema> = linkedMapOf(),
    val metaFields: List<MetaField> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Step> {
            // The suppression covers the cast at the return, which turns the nullable-key map into
            // the non-null-key type the constructor needs.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Step {
                // Reads must follow writeToParcel's order exactly. The !! holds because the
                // strings were written from non-null properties.
                val orderID = parcel.readString()!!
                val activityID = parcel.readString()!!
                val name = parcel.readString()!!
                val fieldsSchemaCount = parcel.readInt()
                // Keys are typed String? because readString returns a nullable value. A
                // LinkedHashMap keeps the pairs in the order they were written.
                val fieldsSchema = LinkedHashMap<String?, Schema>(fieldsSchemaCount)
                repeat(fieldsSchemaCount) {
                    val key = parcel.readString()
                    // Each schema's data comes right after its key, so Schema's CREATOR must
                    // consume exactly what Schema.writeToParcel wrote, or every later read shifts.
                    fieldsSchema[key] = Schema.CREATOR.createFromParcel(parcel)
                }
                val metaFieldsCount = parcel.readInt()
                val metaFields = ArrayList<MetaField>(metaFieldsCount)
                repeat(metaFieldsCount) {
                    metaFields.add(MetaField.CREATOR.createFromParcel(parcel))
                }
                return Step(
                    orderID = orderID,
                    activityID = activityID,
                    name = name,
                    fieldsSchema = fieldsSchema as LinkedHashMap<String, Schema>,
                    metaFields = metaFields
                )
            }

            override fun newArray(size: Int): Array<Step?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderID)
        parcel.writeString(activityID)
        parcel.writeString(name)
        // The size goes first so the reader knows how many key/schema pairs follow. An empty map
        // writes 0 and no pairs.
        parcel.writeInt(fieldsSchema.size)
        for ((key, value) in fieldsSchema) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        // This count is read only after all schema pairs, which matches the order in
        // createFromParcel.
        parcel.writeInt(metaFields.size)
        for (metaField in metaFields) {
            metaField.writeToParcel(parcel, flags)
        }
    }
}
