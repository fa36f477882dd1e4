/*
 * Turns a form step's field schemas into the key-value map sent on submit. toValueMap filters the
 * fields. toPair then drops fields with absent or null inputs, strips the root from nested keys
 * and passes the rest to convertByType, which shapes each value by response type and uniform type.
 * Nested fields are gathered into one shared map per root key.
 */
package app.form.mapper

import com.alsavel.model.OptionItem
import com.alsavel.model.Schema
import com.alsavel.model.Step
import com.alsavel.model.TableData
import com.alsavel.model.response.FileUploadServerBody
import com.alsavel.model.types.ResponseType
import com.alsavel.model.types.UniformType
import app.convert.toLongOrNull
import app.util.DateFormatter.format

/**
 * Each nested field emits its root key paired with the same map in result, so toMap keeps one
 * entry per root: "address.city" and "address.zip" give "address" to {city, zip}. activityId is
 * added last when non-empty.
 */
fun toValueMap(step: Step): Map<String, Any?> {
    // Nested fields (level > 0) are collected into a map under their root key
    val result = mutableMapOf<String, Any?>()
    return step.fieldsSchema
        .filterValues { !it.ignored }
        .filter { (_, schema) -> SchemaUtils.isVisible(schema, step, emptyMap<String, Any?>()) }
        .filterNot { (key, _) -> key.contains(".$") }
        .mapNotNull { entry ->
            when {
                entry.value.level > 0 -> {
                    val rootKey = entry.key.split(".")[0]
                    if (!result.contains(rootKey)) result[rootKey] = mutableMapOf<String, Any?>()
                    // A nested field without usable input adds nothing, so its root reaches the
                    // output only if a sibling converts.
                    if (toPair(entry) == null) return@mapNotNull null
                    (result[rootKey] as? MutableMap<String, Any?>)?.let {
                        val pair = toPair(entry) as Pair<String, Any?>
                        it[pair.first] = pair.second
                    }
                    rootKey to result[rootKey]
                }
                else -> toPair(entry)
            }
        }
        .toMap()
        .toMutableMap()
        .apply {
            if (step.activityID.isNotEmpty() == true) {
                this["activityId"] = step.activityID
            }
        }
}

/**
 * A String input becomes an item with that text as both fields; other failures give a default
 * OptionItem.
 */
fun toOptionItem(schema: Schema): OptionItem = try {
    schema.userInputs?.firstOrNull() as OptionItem
} catch (e: ClassCastException) {
    (schema.userInputs?.firstOrNull() as? String).orEmpty().let {
        OptionItem(it, it)
    }
} catch (e: Exception) {
    OptionItem()
}

private fun toPair(entry: Map.Entry<String, Schema>): Pair<String, Any?>? {
    val userInputs = entry.value.userInputs
    // Null inputs, or any null element, skip the field; an empty list still converts.
    if (userInputs?.any { it == null } != false) return null
    return when {
        // Only the second dot segment is kept, so "address.city" converts as "city" at level 0.
        entry.value.level > 0 -> toPair(
            mapOf(entry.key.split(".")[1] to entry.value.copy(level = 0)).entries.first()
        ) as Pair<String, Any?>
        else -> convertByType(entry)
    }
}

private fun convertByType(entry: Map.Entry<String, Schema>): Pair<String, Any?>? {
    val userInputs = entry.value.userInputs
    return when (entry.value.type) {
        ResponseType.String -> when (entry.value.uniforms.type) {
            UniformType.Select, UniformType.Radio -> entry.key to toOptionItem(entry.value).value
            else -> entry.key to (userInputs?.firstOrNull()?.toString().orEmpty())
        }
        ResponseType.Array -> when (entry.value.uniforms.type) {
            UniformType.Flexible -> {
                val tableData = (userInputs?.firstOrNull() as? TableData) ?: TableData()
                // Selected cells lose their column postfix and are trimmed, then become one
                // uuid-to-value map per row index, in first-seen order: "5 kg" with postfix "kg"
                // gives "5".
                val items = mutableListOf<Map<*, *>>()
                // One map of uuid to value per row index, built from the selected cells
                tableData.columns
                    .flatMap { column ->
                        column.values.filter { it.isSelected }
                            .map { it.copy(value = it.value.removeSuffix(column.postfix).trim()) }
                    }
                    .groupBy { it.index }
                    .forEach { (_, entries) ->
                        val map = entries.associate { it.uuid to it.value }
                        items += map
                    }
                entry.key to items
            }
            else -> entry.key to userInputs
        }
        ResponseType.Number -> entry.key to userInputs?.firstOrNull().toLongOrNull()
        // Input that does not read as a long gives null instead of a date.
        ResponseType.Date -> entry.key to userInputs?.firstOrNull().toLongOrNull()?.let { format(it) }
        ResponseType.GeoPoint -> entry.key to userInputs?.firstOrNull()
        ResponseType.File -> entry.key to userInputs?.filterIsInstance<FileUploadServerBody>()
        else -> null
    }
}
