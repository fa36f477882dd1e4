/*
 * Turns form field values into display text, choosing a format from the FieldType that
 * FieldTypeMapper.resolve gives each Schema. filterFields runs prepareFields, which copies each
 * schema and stores its formatted value in userInputs. appendFieldsToHistory walks a data map,
 * writes "label: value postfix" lines into a HistoryEntry's builder and collects file uploads as
 * attachments. Both paths share the same private formatters for dates, numbers, arrays, check
 * boxes, options and files, and both recurse through the nested schema of Flexible fields.
 * Localized option labels come from a "selectedLabels" data entry, looked up by field key, then
 * option value, then the default locale's language code.
 */
package app.form

import app.form.mapper.NumberUtils
import app.media.MediaUrl
import app.util.DateFormatter
import app.util.MapUtils
import com.alsavel.model.FieldType
import com.alsavel.model.OptionItem
import com.alsavel.model.Schema
import com.alsavel.model.Step
import com.alsavel.model.response.Config
import com.alsavel.model.response.FileUploadServerBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

/**
 * Holds no state, so its functions can be called in any order; each call builds its own Gson and
 * Regex.
 */
object SchemaFieldFormatter {

    /**
     * Appends a formatted field line to the given StringBuilder.
     */
    fun StringBuilder.appendLine(
        schema: Schema,
        value: Any?
    ) {
        // The postfix is appended even when empty, so label "Age", value 30 and postfix "" give
        // "Age: 30 \n", and a null value gives "Age: \n".
        if (schema.label.isNotEmpty()) {
            if (value != null) {
                append("${schema.label}: $value ${schema.postfix}\n")
            } else
                append("${schema.label}: ${schema.postfix}\n")
        } else {
            if (value != null) {
                append("$value ${schema.postfix}\n")
            } else
                append("${schema.postfix}\n")
        }
    }

    /**
     * Resolves the step's fields into schemas carrying their display values,
     * falling back to the step's raw schema when that fails.
     */
    fun Step.filterFields(
        data: Map<String, Any?>? = emptyMap(),
        appConfig: Config,
        filter: (Schema) -> Boolean = { false }
    ): LinkedHashMap<String, Schema> {
        // A null data map is treated as empty before copying.
        val mutableData = MapUtils.copyOf(data ?: emptyMap())

        // Any exception from prepareFields, such as a failed cast of a Flexible item or a Gson
        // error, falls back to the original fieldsSchema unchanged, including fields the filter
        // would have removed.
        val fields = try {
            // Collecting into a linkedMapOf keeps the order of fieldsSchema.
            prepareFields(fieldsSchema, mutableData, appConfig, filter).toMap(linkedMapOf())
        } catch (e: Exception) {
            fieldsSchema
        }
        return MapUtils.toLinkedHashMap(fields)
    }

    /**
     * Produces (fieldKey -> copied Schema) pairs whose userInputs hold the display value of each field.
     */
    private fun prepareFields(
        fieldsSchema: LinkedHashMap<String, Schema>,
        data: Map<String, Any?>,
        appConfig: Config,
        fieldFilter: (Schema) -> Boolean = { false }
    ): List<Pair<String, Schema>> {

        // Keys containing ".$" are dropped, as are schemas for which fieldFilter returns true; the
        // default filter drops nothing.
        val filteredFields = fieldsSchema.filterKeys { !it.contains(".$") }
            .filterValues { !fieldFilter(it) }
        return filteredFields.map { (fieldKey, schema) ->
                val fieldValue = data[fieldKey] ?: if (schema.disableDefaultValue) null else schema.defaultValue
                // Only the first element of the resolved pair picks the branch, and the original
                // schema, not the resolved one, is the one copied.
                val normalizedSchema = FieldTypeMapper.resolve(schema)
                val transformed = when (normalizedSchema.first) {
                    // Unknown types keep the schema but clear userInputs, while Password returns
                    // the schema as is, so any userInputs it already carried stay.
                    FieldType.Unknown -> schema.copy(userInputs = null)

                    FieldType.Password -> schema

                    FieldType.Price -> {
                        // For example, a value of 250 with postfix "USD" becomes "250 USD", and a
                        // null value leaves userInputs null.
                        val postfixed = fieldValue?.let { "$it ${schema.postfix}" }
                        schema.copy(userInputs = postfixed?.let { arrayListOf(it) })
                    }

                    FieldType.Array -> schema.copy(
                        userInputs = formatArrayItems(fieldValue)?.let { arrayListOf(it) }
                    )

                    FieldType.CheckBox -> {
                        // A selectedLabels entry that is not a map becomes null here, and the
                        // check box then shows its raw value.
                        val selectedLabels = data["selectedLabels"] as? Map<String, Any?>
                        val labels = localizeCheckBoxLabel(fieldValue, fieldKey, selectedLabels)
                        schema.copy(userInputs = labels?.let { arrayListOf(it) })
                    }

                    FieldType.Select,
                    FieldType.Radio,
                    FieldType.LazyLoading -> {
                        // A missing dependentOn value becomes "", which, when dependentOn is also
                        // empty, makes resolveSelectLabel use the full option list.
                        val dependentValue = data[schema.dependentOn] ?: ""
                        val selectedLabels = data["selectedLabels"] as? Map<String, Any?>
                        val labels = resolveSelectLabel(fieldValue, schema, dependentValue.toString(), fieldKey, selectedLabels)
                        schema.copy(userInputs = labels?.let { arrayListOf(it) })
                    }

                    FieldType.Date -> {
                        val formatted = formatDate(fieldValue)
                        schema.copy(userInputs = formatted?.let { arrayListOf(it) })
                    }

                    FieldType.Number -> {
                        // Only numberType "float" takes the two-decimal path; any other type goes
                        // through the whole-number path.
                        val formatted = formatNumber(fieldValue, schema.numberType == "float")
                        schema.copy(userInputs = formatted?.let { arrayListOf(it) })
                    }

                    FieldType.Flexible -> {
                        // The nested items are summarised into one string by running prepareFields
                        // again on the nested schema.
                        val result = buildSummary(schema, fieldValue, appConfig)
                        schema.copy(userInputs = result?.let { arrayListOf(it) })
                    }

                    FieldType.FileUpload -> {
                        // File uploads store the whole resolved list as userInputs rather than a
                        // one-element list.
                        val resolved = resolveFileUploads(fieldValue, appConfig)
                        schema.copy(userInputs = resolved)
                    }

                    FieldType.Local -> {
                        // Local fields ignore the entered value and show the schema default, or
                        // nothing when defaults are disabled.
                        val resolved = resolveDefaultValue(fieldValue, schema)
                        schema.copy(userInputs = resolved?.let { arrayListOf(it) })
                    }

                    FieldType.Location -> schema.copy(
                        userInputs = fieldValue?.let { arrayListOf(it) }
                    )

                    // Label and Object fields display the schema's own label text rather than any
                    // entered value.
                    FieldType.Label,
                    FieldType.Object -> schema.copy(
                        userInputs = normalizeText(schema.label)?.let { arrayListOf(it) }
                    )

                    FieldType.Text,
                    FieldType.TextArea -> schema.copy(
                        userInputs = normalizeText(fieldValue)?.let { arrayListOf(it) }
                    )
                }

                fieldKey to transformed
            }
    }

    /**
     * Appends the label and display value of each field of this map to [uiHistory]'s builder,
     * and adds file uploads to its attachments.
     */
    fun Map<String, Any?>.appendFieldsToHistory(
        fieldsSchema: LinkedHashMap<String, Schema>?,
        appConfig: Config,
        uiHistory: HistoryEntry,
        originalOrder: Map<String, Any?>
    ): HistoryEntry {

        // The loop reads a copy while the recursive calls read this map.
        val mutableData = MapUtils.copyOf(this)

        for ((fieldKey, fieldValue) in mutableData) {
            // Special case: nested "data"
            if (fieldKey == "data") {
                // A nested "data" map is written into the same entry with the same schemas, and a
                // "data" value that is not a map is skipped.
                val nested = this["data"] as? Map<String, Any?> ?: continue
                nested.appendFieldsToHistory(
                    fieldsSchema = fieldsSchema,
                    appConfig = appConfig,
                    uiHistory = uiHistory,
                    originalOrder = originalOrder
                )
                continue
            }

            if (fieldValue == null) continue

            // Entries with no schema or an empty label are not printed, so "selectedLabels" prints
            // only if fieldsSchema has a labelled schema under that key.
            val schema = fieldsSchema?.get(fieldKey) ?: continue
            if (schema.label.isEmpty()) continue

            val normalizedSchema = FieldTypeMapper.resolve(schema)

            when (normalizedSchema.first) {

                FieldType.TextArea,
                FieldType.Text -> {
                    val value = normalizeText(fieldValue) ?: continue
                    // With no builder, continue skips only this field and moves on to the next
                    // key.
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, value)
                }

                // Password, Location and Object values are never written to the history.
                FieldType.Password -> Unit

                FieldType.Label -> {
                    normalizeText(schema.label)
                }

                FieldType.Location,
                FieldType.Object -> Unit

                FieldType.Date -> {
                    val formatted = formatDate(fieldValue) ?: continue
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, formatted)
                }

                FieldType.Number -> {
                    val formatted = formatNumber(fieldValue, schema.numberType == "float") ?: continue
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, formatted)
                }

                FieldType.Select,
                FieldType.Radio -> {
                    val dependentValue = this[schema.dependentOn] ?: ""
                    val selectedLabels = this["selectedLabels"] as? Map<String, Any?>
                    val selected = resolveSelectLabel(fieldValue, schema, dependentValue.toString(), fieldKey, selectedLabels) ?: continue
                    // The resolved text is matched again against the option values so that a raw
                    // value gets its option label; with no match, the resolved text is shown.
                    val label = schema.uniforms.optionsList?.list
                        ?.firstOrNull { opt -> opt.value == selected }?.label

                    val finalValue = label ?: selected
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, finalValue)
                }

                // LazyLoading values get their label only through resolveSelectLabel, with no
                // second lookup in the options list.
                FieldType.LazyLoading -> {
                    val dependentValue = this[schema.dependentOn] ?: ""
                    val selectedLabels = this["selectedLabels"] as? Map<String, Any?>
                    val selected = resolveSelectLabel(fieldValue, schema, dependentValue.toString(), fieldKey, selectedLabels) ?: continue
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, selected)
                }

                FieldType.CheckBox -> {
                    val selectedLabels = this["selectedLabels"] as? Map<String, Any?>
                    val selected = localizeCheckBoxLabel(fieldValue, fieldKey, selectedLabels) ?: continue
                    // A value matching one of the options is shown as "<label> Yes", anything else as "<value> No"
                    val language = if (Locale.getDefault().language.lowercase() == "ar") "\u0646\u0639\u0645" else "Yes"
                    // An Arabic default locale gets its own words for both answers, and every
                    // other language gets the English ones.
                    val localizedLanguage = if (Locale.getDefault().language.lowercase() == "ar") "\u0644\u0627" else "No"
                    val selectedCheckBoxLabel = "$selected ${localizedLanguage}"
                    val labels = schema.uniforms.optionsList?.list.orEmpty()
                    val builder = uiHistory.builder ?: continue
                    // The value or the label may match, so a label already localized through
                    // selectedLabels still counts as a matching option.
                    if (labels.any { it.value == selected || it.label == selected }) {
                        val label = schema.uniforms.optionsList?.list?.firstOrNull { it.value == selected || it.label == selected }?.label
                        builder.appendLine(schema, "${label} $language")
                    } else
                        builder.appendLine(schema, selectedCheckBoxLabel)
                }

                FieldType.Array -> {
                    val items = formatArrayItems(fieldValue) ?: continue
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, items)
                }

                FieldType.Flexible -> {
                    when (fieldValue) {
                        is Collection<*> -> {
                            // Each nested item gets the parent's selectedLabels so that nested
                            // selects can still be localized, and it extends originalOrder with
                            // its own keys so that nested file uploads can be found.
                            uiHistory.builder?.append("${schema.label}:: \u2b07\ufe0f\n")
                            for (subMap in fieldValue as List<Map<String, Any?>>) {
                                (subMap + ("selectedLabels" to this["selectedLabels"])).appendFieldsToHistory(
                                    fieldsSchema = schema.schema,
                                    appConfig = appConfig,
                                    uiHistory = uiHistory,
                                    originalOrder = originalOrder + subMap
                                )
                                // A separator line follows each item, which keeps consecutive
                                // items apart.
                                uiHistory.builder?.append("__________\n")
                            }
                        }
                        is Map<*, *> -> {
                            val subMap = fieldValue as Map<String, Any?>
                            uiHistory.builder?.append("${schema.label}:: \u2b07\ufe0f\n")
                            (subMap + ("selectedLabels" to this["selectedLabels"])).appendFieldsToHistory(
                                fieldsSchema = schema.schema,
                                appConfig = appConfig,
                                uiHistory = uiHistory,
                                originalOrder = originalOrder + subMap
                            )
                        }
                        else -> uiHistory.builder?.append("${schema.label}: $fieldValue\n")
                    }
                }

                FieldType.FileUpload -> {
                    // File values are read from originalOrder, not from this map, so the caller
                    // must pass the raw upload entries there.
                    val fileUploads = resolveFileUploads(originalOrder[fieldKey], appConfig) ?: continue
                    // Attachments are keyed by label, so a later upload field with the same label
                    // replaces the earlier list.
                    uiHistory.attachments = uiHistory.attachments + mapOf(schema.label to fileUploads)
                }

                FieldType.Local -> {
                    val resolved = resolveDefaultValue(fieldValue, schema) ?: continue
                    val builder = uiHistory.builder ?: continue
                    builder.appendLine(schema, resolved)
                }

                FieldType.Unknown -> Unit

                else -> Unit
            }
        }

        return uiHistory
    }

    private fun formatArrayItems(raw: Any?): String? {
        if (raw == null) return null

        // A value that is not a list yields an empty string rather than null, so the field still
        // prints with no items.
        val sb = StringBuilder("")
        val list = raw as? List<String>

        // Each item goes on its own indented line, after a marker character.
        list?.forEach { item ->
            sb.append("\n\t\t\u29bf $item")
        }
        return sb.toString()
    }

    private fun localizeCheckBoxLabel(
        value: Any?,
        fieldKey: String,
        selectedLabels: Map<String, Any?>?
    ): String? {
        // A list contributes only its first element; any other type gives null.
        val normalized = when (value) {
            is List<*> -> value.firstOrNull() as? String
            is String -> value
            else -> return null
        }

        val localizedLabels = runCatching {
            selectedLabels
                ?.get(fieldKey)
                ?.let { it as Map<*, *> }
                ?.get(normalized)
                ?.let { it as Map<*, *> }
                ?.get(Locale.getDefault().language) as String?
        }.getOrNull()

        return localizedLabels ?: normalized
    }

    private fun formatDate(value: Any?): String? {
        if (value == null) return null
        // Values that are not strings are parsed as an empty string, and the outcome is left to
        // DateFormatter.
        val raw = value as? String
            ?: ""
        val parsed = DateFormatter.parse(raw)
        // In the usual date pattern syntax, this puts the full weekday name first and uses a
        // 12-hour clock with an AM/PM marker.
        return DateFormatter.format(parsed, "EEEE, dd MMM, yyyy  hh:mm a")
    }

    private fun formatNumber(value: Any?, isFloat: Boolean): String? {
        return if (isFloat) {
            // A value that cannot be read as a double gives null, so callers skip the field.
            NumberUtils.toDoubleOrNull(value)?.let { NumberUtils.formatTwoDecimals(it) }
        } else {
            NumberUtils.toLongString(value)
        }
    }

    private fun resolveFileUploads(
        fileValue: Any?,
        appConfig: Config
    ): ArrayList<Any?>? {
        if (fileValue == null) return null
        // With usingMinIO set, items are kept as parsed; otherwise each url is rewritten through
        // MediaUrl.resolve, and null items stay as null entries.
        val minIOConfig = appConfig.minIOConfig
        return toFileUploadList(fileValue).mapTo(ArrayList<Any?>()) { item ->
            if (minIOConfig.usingMinIO) item else item?.copy(url = MediaUrl.resolve(item.url))
        }
    }

    private fun toFileUploadList(value: Any?): ArrayList<FileUploadServerBody?> {
        // Serialising to JSON and parsing back turns maps or objects of any shape into
        // FileUploadServerBody items, and a JSON null becomes an empty list.
        val gson = Gson()
        val type: Type = object : TypeToken<ArrayList<FileUploadServerBody>>() {}.type
        val list: ArrayList<FileUploadServerBody?>? = gson.fromJson(gson.toJson(value), type)
        return list ?: ArrayList()
    }

    private fun buildSummary(
        schema: Schema,
        fieldValue: Any?,
        appConfig: Config,
        fieldFilter: (Schema) -> Boolean = { false }
    ): String? {
        // The result always starts with the marker. A String value is appended after a blank line,
        // and any other non-list value returns only the marker.
        val builder = StringBuilder("\u2b07\ufe0f")
        if (fieldValue is List<*>) {
            // An empty list, or a Flexible schema with no nested fields, gives null so that no
            // summary is shown.
            if (schema.schema.isEmpty() || fieldValue.isEmpty()) return null
            for (item in fieldValue) {
                // Each item is formatted with the nested schema, leaving prepareFields' own filter
                // at its default; fieldFilter is applied afterwards to the formatted fields.
                val fields = prepareFields(
                    schema.schema,
                    item as Map<String, Any?>,
                    appConfig
                ).toMap(linkedMapOf())
                for ((_, fieldSchema) in fields) {
                    if (fieldFilter(fieldSchema)) continue
                    val firstInput = fieldSchema.userInputs?.firstOrNull()
                    // Select and Radio inputs may be an OptionItem or a String, while other types
                    // print only their first input, so a FileUpload shows only its first file.
                    val sub = if (!fieldSchema.isSelect && !fieldSchema.isRadio) {
                        firstInput ?: continue
                    } else {
                        (firstInput as? OptionItem)?.label ?: firstInput as? String ?: continue
                    }
                    builder.append("\n\t\t${fieldSchema.label}: $sub")
                }
                // A separator line closes every item, including the last.
                builder.append("\n\t\t---------------------")
            }
        } else if (fieldValue is String) {
            builder.append("\n\n$fieldValue")
        }
        return builder.toString()
    }

    private fun normalizeText(raw: Any?): Any? {
        // Every Number goes through the float formatter.
        if (raw is Number) return formatNumber(raw, true)
        // Left-to-right mark in front of plain latin text
        if (matchesSafePattern(raw as? String)) return "\u200e$raw"
        // Empty strings and values that are neither numbers nor strings give null, so callers skip
        // the field.
        if ((raw as? String).isNullOrEmpty()) return null
        return raw as? String
    }

    private fun matchesSafePattern(raw: String?): Boolean {
        // Matches only whole strings made of ASCII letters, digits, space, dot, underscore and
        // hyphen; an empty or null string does not match.
        return Regex("[A-Za-z0-9 ._-]+").matches(raw ?: "")
    }

    private fun resolveDefaultValue(rawValue: Any?, schema: Schema): Any? {
        return when {
            // The result is null when defaults are disabled, otherwise schema.defaultValue, which
            // may itself be null.
            schema.disableDefaultValue -> null
            else -> schema.defaultValue
        }
    }

    private fun resolveSelectLabel(
        rawValue: Any?,
        schema: Schema,
        dependentValue: String,
        fieldKey: String,
        selectedLabels: Map<String, Any?>?
    ): String? {
        // A null value gives "" rather than null, so prepareFields stores a one-element userInputs
        // holding an empty string.
        if (rawValue == null) return ""
        // A Double such as 3.0 becomes "3" so that it can match string option values, and
        // fractions are cut off, so 2.7 becomes "2".
        val normalized: Any = if (rawValue is Double) rawValue.toInt().toString() else rawValue

        // Try locale-specific labels first
        if (selectedLabels != null && (selectedLabels[fieldKey] != null || schema.selectedLabel)) {
            // For each option value, the field's entry may hold either a map of language code to
            // label or a plain string; a missing entry or a failed cast gives null and falls
            // through to the options list.
            val localizedLabels = runCatching {
                val option = (selectedLabels[fieldKey] as Map<*, *>?)?.get(normalized)
                when (option) {
                    is Map<*, *> -> option[Locale.getDefault().language] as? String
                    is String -> option
                    else -> null
                }
            }.getOrNull()

            if (localizedLabels != null) return localizedLabels
        } else if ((normalized as? String).isNullOrEmpty()) {
            // Without selectedLabels to consult, an empty value or one that is not a string
            // returns null.
            return null
        }

        // Fallback to options list
        val options = if (schema.dependentOn.isNullOrEmpty() && dependentValue.isEmpty()) {
            // The full list is used only when dependentOn and dependentValue are both empty;
            // otherwise options are fetched for dependentValue, even when it is empty.
            schema.uniforms.optionsList?.getOptionList() ?: emptyList()
        } else {
            schema.uniforms.optionsList?.getOptionList(dependentValue)
        }
        val optionLabel = options?.firstOrNull { it.value == normalized }?.label

        // When no option value equals the normalized value, that value is returned as text.
        return optionLabel ?: normalized.toString()
    }

}
