/*
 * Holds one form's ids, name, slug, status, edit flag, submit result, order values and ordered
 * field schemas, and copies all of it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: first six strings, then a 0/1 int before each
 * nullable nested object, then each map as a count followed by key/value pairs. Any field added or
 * reordered has to change both sides the same way.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import com.alsavel.model.response.SubmitResponse
import java.io.Serializable

data class FormState(
    val activityId: String = "",
    var activityName: String = "",
    var ID: String = "",
    val orderId: String = "",
    val slug: String,
    val serviceLabel: String = "",
    val hideServiceTable: Boolean = false,
    val status: CycleStatus?,
    var isEdit: Boolean = false,
    var submitResponse: SubmitResponse? = null,
    var order: Map<String, Any?> = mutableMapOf(),
    val fieldsSchema: LinkedHashMap<String, Schema> = linkedMapOf(),
) : Parcelable, Serializable {
    companion object {
        /**
         * Shared instance with slug "empty" and status NA; every other field keeps its constructor
         * default.
         */
        val EMPTY = FormState(slug = "empty", status = CycleStatus.NA)


        @JvmField
        val CREATOR = object : Parcelable.Creator<FormState> {
            override fun createFromParcel(parcel: Parcel): FormState {
                // The !! relies on writeToParcel having stored these six strings from non-null
                // fields, so none can come back null.
                val activityId = parcel.readString()!!
                val activityName = parcel.readString()!!
                val ID = parcel.readString()!!
                val orderId = parcel.readString()!!
                val slug = parcel.readString()!!
                val serviceLabel = parcel.readString()!!
                val hideServiceTable = parcel.readInt() != 0
                // A 0 means the writer found no status and nothing else was written for it; any
                // other value means a CycleStatus body follows.
                val status = if (parcel.readInt() == 0) null else CycleStatus.CREATOR.createFromParcel(parcel)
                val isEdit = parcel.readInt() != 0
                val submitResponse = if (parcel.readInt()== 0) null else SubmitResponse.CREATOR.createFromParcel(parcel)

                // The count written before the entries bounds the loop, e.g. a count of 2 reads
                // exactly two key/value pairs; LinkedHashMap keeps them in the order written.
                val orderSize = parcel.readInt()
                val order = LinkedHashMap<String, Any?>(orderSize)

                // readValue uses this class's loader to rebuild each value from the type tag that
                // writeValue stored with it.
                for (i in 0 until orderSize) { order[parcel.readString()!!] = parcel.readValue(FormState::class.java.classLoader)}

                val fieldsSchemaSize = parcel.readInt()
                val fieldsSchema = LinkedHashMap<String, Schema>(fieldsSchemaSize)

                // No null flag precedes a schema, matching writeToParcel, which writes each schema
                // body directly after its key.
                for(i in 0 until fieldsSchemaSize){fieldsSchema[parcel.readString()!!] = Schema.CREATOR.createFromParcel(parcel)}

                // Arguments are positional, so they must follow the constructor's parameter order.
                return FormState(
                    activityId, activityName, ID, orderId, slug, serviceLabel, hideServiceTable, status, isEdit, submitResponse, order, fieldsSchema
                )
            }

            override fun newArray(size: Int): Array<FormState?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(activityName)
        parcel.writeString(ID)
        parcel.writeString(orderId)
        parcel.writeString(slug)
        parcel.writeString(serviceLabel)
        parcel.writeInt(if (hideServiceTable) 1 else 0)
        // Writes 1 and then the status body when present, otherwise a single 0, which
        // createFromParcel reads first.
        status?.let{ parcel.writeInt(1); it.writeToParcel(parcel, flags)}?: run { parcel.writeInt(0) }
        parcel.writeInt(if(isEdit) 1 else 0)
        submitResponse?.let {parcel.writeInt(1); it.writeToParcel(parcel, flags) }?: run { parcel.writeInt(0) }

        parcel.writeInt(order.size)
        // writeValue tags each value with its type, so order may only hold values of types
        // Parcel.writeValue accepts.
        order.forEach{parcel.writeString(it.key); parcel.writeValue(it.value) }

        parcel.writeInt(fieldsSchema.size)
        fieldsSchema.forEach{ parcel.writeString(it.key); it.value.writeToParcel(parcel, flags) }

    }
}
