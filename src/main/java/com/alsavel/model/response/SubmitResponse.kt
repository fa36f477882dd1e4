/*
 * Models a service submission response that Gson fills from the JSON names in each SerializedName
 * and that Android can pass between components through a hand-written Parcelable implementation.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * with a size before every list or map and a 0/1 flag before each nullable field. getMetaTableData
 * reaches into clientHooksData and turns the first table-type component it finds into MetaTableRow
 * entries.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsavel.model.Cycle
import com.alsavel.model.MetaTableRow
import com.alsavel.model.core.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SubmitResponse(
        @SerializedName("id") val id: String = "",
        @SerializedName("serviceSlug") val serviceSlug: String = "",
        @SerializedName("paid") val paid: Boolean = false,
        @SerializedName("assignedModel") val assignedModel: Any? = null,
        @SerializedName("assignedTo") val assignedTo: Any? = null,
        @SerializedName("status") val status: String = "",
        @SerializedName("activityId") val activityId: String = "",
        @SerializedName("activityName") val activityName: String = "",
        @SerializedName("history") val history: List<History> = emptyList(),
        @SerializedName("invoices") val invoices: List<Map<String, Any>> = emptyList(),
        @SerializedName("clientHooksData") val clientHooksData: Map<String, Any>? = emptyMap(),
        @SerializedName("numberOfInvoices") val numberOfInvoices: Int = 0,
        @SerializedName("cycles") val cycles: List<Cycle> = emptyList(),
        @SerializedName("userId") val userId: String = "",
        @SerializedName("principalType") val principalType: String = "",
        @SerializedName("state") val state: State? = State.Processing,
        @SerializedName("dueStatus") val dueStatus: DueStatus = DueStatus(),
        @SerializedName("lastStatusChangeDate") val lastStatusChangeDate: String = "",
        @SerializedName("ID") val ID: String = "",
        @SerializedName("requestRefId") val requestRefId: String = "",
        @SerializedName("createdAt") val createdAt: String = "",
        @SerializedName("updatedAt") val updatedAt: String = "",
) : ApiResponse, Serializable, Parcelable {

        // A parcel stores a State by its name and restores it with valueOf, so renaming a constant
        // changes which stored names can be read back.
        enum class State {
                Processing,
                @Expose(serialize = false, deserialize = false)
                Failed
        }

        // Looks up clientHooksData[component]["component"] and returns null if either level is
        // missing or is not a map; for {"summary": {"component": {"type": "vTable"}}} and
        // "summary" it returns the inner map.
        private fun getClientHooksComponent(clientHooksData: Map<String, Any>?, component: String): Map<*, *>? =
                ((clientHooksData?.get(component) as? Map<*, *>)?.get("component") as? Map<*, *>)

        // Returns the rows of the first component in the list order that qualifies as a table, so
        // any later table components are ignored.
        private fun getHooksTableData(
                clientHooksData: Map<String, Any>?,
                components: List<String>
        ): List<MetaTableRow> {
                // forEach is inline, so the return inside it leaves getHooksTableData itself,
                // while return@forEach only skips to the next component.
                components.forEach { component ->
                        val componentMap = getClientHooksComponent(clientHooksData, component) ?: return@forEach
                        // A missing type becomes "", which matches neither kind; contains also
                        // accepts longer names such as "vTableWide".
                        val type = componentMap["type"] as? String ?: ""
                        // Only table components ("vTable" / "hTable") carry row data
                        if (!listOf("vTable", "hTable").any { type.contains(it) }) return@forEach
                        // Each key of data becomes a row key, and its value is expected to be a
                        // map holding "value" and "status".
                        val data = componentMap["data"] as? Map<*, *> ?: return@forEach
                        // An entry whose value is not a map throws ClassCastException, and a
                        // missing "value" or "status" becomes the text "null" through toString.
                        return data.map { entry ->
                                MetaTableRow(
                                        key = entry.key as String,
                                        value = ((data[entry.key] as Map<*, *>?)?.get("value")).toString(),
                                        status = ((data[entry.key] as Map<*, *>?)?.get("status")).toString()
                                )
                        }
                }

                // Reached when nothing qualifies, including an empty component list or null
                // clientHooksData.
                return emptyList()
        }

        // Uses the map passed in, not this object's clientHooksData property.
        fun getMetaTableData(clientHooksData: Map<String, Any>?, keys: List<String>): List<MetaTableRow> =
                getHooksTableData(clientHooksData, keys)

        // Android finds the creator through the static CREATOR field that this named companion
        // produces.
        companion object CREATOR : Parcelable.Creator<SubmitResponse> {
                // Reads fields in the order writeToParcel writes them; the !! on readString relies
                // on every String property being non-null when it was written.
                override fun createFromParcel(parcel: Parcel): SubmitResponse = SubmitResponse(
                        id = parcel.readString()!!,
                        serviceSlug = parcel.readString()!!,
                        paid = parcel.readInt() != 0,
                        assignedModel = parcel.readValue(SubmitResponse::class.java.classLoader),
                        assignedTo = parcel.readValue(SubmitResponse::class.java.classLoader),
                        status = parcel.readString()!!,
                        activityId = parcel.readString()!!,
                        activityName = parcel.readString()!!,
                        history = MutableList(parcel.readInt()) { History.createFromParcel(parcel) },
                        invoices = MutableList(parcel.readInt()) {
                                // Each invoice map arrives as its entry count followed by that
                                // many key/value pairs.
                                val size = parcel.readInt()
                                val map = LinkedHashMap<String, Any>(size)
                                // readValue uses this class's class loader to rebuild Parcelable
                                // or Serializable values.
                                repeat(size) { map[parcel.readString()!!] = parcel.readValue(SubmitResponse::class.java.classLoader)!! }
                                map
                        },
                        clientHooksData = if (parcel.readInt() == 0) null else {
                                val size = parcel.readInt()
                                val map = LinkedHashMap<String, Any>(size)
                                repeat(size) { map[parcel.readString()!!] = parcel.readValue(SubmitResponse::class.java.classLoader)!! }
                                map
                        },
                        numberOfInvoices = parcel.readInt(),
                        cycles = MutableList(parcel.readInt()) { Cycle.createFromParcel(parcel) },
                        userId = parcel.readString()!!,
                        principalType = parcel.readString()!!,
                        state = if (parcel.readInt() == 0) null else State.valueOf(parcel.readString()!!),
                        dueStatus = DueStatus.createFromParcel(parcel),
                        lastStatusChangeDate = parcel.readString()!!,
                        ID = parcel.readString()!!,
                        requestRefId = parcel.readString()!!,
                        createdAt = parcel.readString()!!,
                        updatedAt = parcel.readString()!!,
                )

                // Returns an array of nulls that Android fills when reading arrays of
                // SubmitResponse.
                override fun newArray(size: Int): Array<SubmitResponse?> = arrayOfNulls(size)
        }

        // 0 means the parcel carries no file descriptors.
        override fun describeContents(): Int = 0

        // Any new field must be written here and read in createFromParcel at the same position, or
        // every later field is read from the wrong bytes.
        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeString(id)
                        writeString(serviceSlug)
                        // A Boolean is written as 1 or 0 and read back as true for any nonzero
                        // value.
                        writeInt(if (paid) 1 else 0)
                        // writeValue stores a type tag before the value so readValue can rebuild
                        // it, and it throws a RuntimeException for a type Parcel cannot write.
                        writeValue(assignedModel)
                        writeValue(assignedTo)
                        writeString(status)
                        writeString(activityId)
                        writeString(activityName)
                        // The count comes first, so a history of 3 writes 3 and then three
                        // records, and the reader builds MutableList(3).
                        writeInt(history.size)
                        history.forEach { it.writeToParcel(out, flags) }
                        writeInt(invoices.size)
                        invoices.forEach { map ->
                                writeInt(map.size)
                                map.forEach { (k, v) ->
                                        writeString(k)
                                        writeValue(v)
                                }
                        }
                        if (clientHooksData == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(clientHooksData.size)
                                clientHooksData.forEach { (k, v) ->
                                        writeString(k)
                                        writeValue(v)
                                }
                        }
                        // Written on its own, with no check that it matches invoices.size.
                        writeInt(numberOfInvoices)
                        writeInt(cycles.size)
                        cycles.forEach { it.writeToParcel(out, flags) }
                        writeString(userId)
                        writeString(principalType)
                        // The same 0/1 flag scheme as clientHooksData, followed by the constant's
                        // name.
                        if (state == null) writeInt(0) else {
                                writeInt(1)
                                writeString(state.name)
                        }
                        // dueStatus is non-null, so it is written directly with no flag.
                        dueStatus.writeToParcel(out, flags)
                        writeString(lastStatusChangeDate)
                        writeString(ID)
                        writeString(requestRefId)
                        writeString(createdAt)
                        writeString(updatedAt)
                }
        }
}
