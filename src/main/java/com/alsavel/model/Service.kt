/*
 * Holds a service record that Gson reads from JSON and that is passed around as a Parcelable, and
 * derives display data from its loosely typed clientHooksData map. Each key of that map can hold a
 * "component" map with a "type" and a "data" map. Table-typed components feed getTableData as
 * rows, and the other components feed getWarningMessages. Label and description use translations
 * when it yields a value and fall back to the raw text otherwise.
 */
package com.alsavel.model

import android.os.Parcelable
import com.alsavel.model.request.WarningData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Service(
        val id: String = "",
        val logo: String? = "",

        @SerializedName("serviceLabel")
        val label: String = "",

        @SerializedName(value = "serviceSlug", alternate = ["userSlug"])
        val slug: String = "",
        @SerializedName("hideServiceTable")
        val hideServiceTable: Boolean = false,
        @SerializedName("deactivated")
        val deactivated: Boolean = false,

        @SerializedName("tour")
        val tour: Tour? = null,
        @SerializedName("activities")
        val activities: Activities? = null,
        val description: String? = "",
        @SerializedName("schema")
        val schema: LinkedHashMap<String, Schema>? = LinkedHashMap(),
        @SerializedName("disabledOn")
        val disabledOn: List<String>? = emptyList(),
        val clientHooksData: Map<String, @RawValue Any>? = emptyMap(),
        @SerializedName("translations")
        val translations: Translations? = null
) : Parcelable {


    val descriptionTranslated: String
        get() {
            // With description null, the lookup key is "" and the fallback ends at the literal
            // "Missing".
            return translations?.get(description ?: "") ?: description ?: "Missing"
        }
    val labelTranslated: String
        get() {
            return translations?.get(label) ?: label
        }


    fun getTableData(keys: List<String>): List<MetaTableRow> {
        return getHooksTableData(keys)
    }

    /**
     * Returns null when the entry under key or its "component" value is not a map, so callers skip
     * that key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getClientHooksComponent(key: String): Map<Any?, Any?>? {
        return (clientHooksData?.get(key) as? Map<Any?, Any?>)?.get(
                "component"
        ) as? Map<Any?, Any?>
    }

    private fun getHooksTableData(keys: List<String>): List<MetaTableRow> {
        val tableRows = mutableListOf<MetaTableRow>()
        // The return inside this inline lambda leaves the whole method, so only the first table
        // component with a "data" map yields rows; with none, the empty tableRows is returned.
        keys.forEachIndexed { _: Int, key: String ->
            val component = getClientHooksComponent(key)
            if (component != null) {

                val typeText = component["type"] as? String ?: ""
                val types = listOf("vTable", "hTable")
                // Only table components carry row data
                if (types.none {
                            // A missing type becomes "", which contains no table name, so untyped
                            // components are not read as tables.
                            typeText.contains(it)
                        }) {

                    return@forEachIndexed
                }

                val componentData = component["data"] as? Map<*, *>

                if (componentData != null) {
                    // A value or status that is missing or null becomes the text "null"; a
                    // non-String key or a non-map entry throws ClassCastException.
                    return componentData.map {
                        MetaTableRow(
                                key = it.key as String,
                                value = "${(componentData[it.key] as Map<*, *>?)?.get("value") as String?}",
                                status = "${(componentData[it.key] as Map<*, *>?)?.get(
                                        "status"
                                ) as String?}"
                        )
                    }
                }
            }
        }
        return tableRows
    }

    fun getWarningMessages(keys: List<String>): List<WarningData> {
        val warnings = mutableListOf<WarningData>()
        // Keys without a component, table components and components without a data map drop out,
        // and the rest keep the order of keys.
        keys.mapNotNull { key ->
            val component = getClientHooksComponent(key)
            if (component != null) {

                val type = component["type"]
                // This is an exact match, while table rows use contains, so a type such as
                // "vTable2" counts as a table there but not here.
                if (type == "vTable" || type == "hTable") {

                    return@mapNotNull null
                }

                val jsonData = component["data"] as? Map<*, *>
                if (jsonData == null) {

                    return@mapNotNull null
                }


                val url = (jsonData["url"] as? Map<*, *>) ?: mapOf<Any?, Any?>()
                val mobilePath = (url["mobilePath"] as? Map<*, *>) ?: mapOf<Any?, Any?>()
                // Example: action "open", slug "pay" and url text "Details" give
                // "open/pay/Details"; a missing part is written as "null", and an empty or absent
                // mobilePath gives "".
                val serviceData = if (mobilePath.isNotEmpty()) {
                    val service = (mobilePath["service"] as? Map<*, *>) ?: mapOf<Any?, Any?>()
                    "${service["action"]}/${service["slug"]}/${url["text"]}"
                } else ""
                WarningData(
                        type = jsonData["type"] as? String ?: "",
                        text = jsonData["text"] as? String ?: "",
                        redirectRoute = serviceData,
                        redirectTitle = (url["text"] ?: "").toString()
                )
            } else {
                null
            }
        }.also {
            warnings.addAll(it)
        }

        return warnings
    }
}
