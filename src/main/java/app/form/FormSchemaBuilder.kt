/*
 * Fills in the user inputs of a step's field schemas from submitted values, defaults and response
 * data, returning them in schema order. resolveFields passes a null-safe copy of the submitted map
 * to buildFieldValues. buildFieldValues resolves each field's type, picks a seed value and fills
 * the field through one of three paths: select-like option matching, primitive conversion, or
 * table building. Table building calls buildFieldValues again for each row, using the row map as
 * that row's submitted values. If anything throws along the way, resolveFields returns the step's
 * schema unchanged.
 */
package app.form

import app.convert.toDoubleOrNull
import app.convert.toLongOrNull
import app.util.DateFormatter
import app.util.MapUtils
import com.alsavel.model.FieldType
import com.alsavel.model.OptionItem
import com.alsavel.model.Schema
import com.alsavel.model.Step
import com.alsavel.model.TableCell
import com.alsavel.model.TableColumn
import com.alsavel.model.TableData
import com.alsavel.model.response.Config
import com.alsavel.model.response.SubmitResponse

object FormSchemaBuilder {
    /**
     * Fields for which filter returns true are dropped from the result; the default filter keeps
     * every field.
     */
    fun Step.resolveFields(
        submittedFields: Map<String, Any?>? = emptyMap(),
        submitResponse: SubmitResponse = SubmitResponse(),
        appConfig: Config,
        filter: (Schema) -> Boolean = { false }
    ): LinkedHashMap<String, Schema> {
        // A null submittedFields is treated as an empty map, so every field falls back to its
        // default.
        val safeSubmitted: Map<String, Any?> = MapUtils.copyOf(submittedFields ?: emptyMap())

        val value: LinkedHashMap<String, Schema> = try {
            buildFieldValues(
                this,
                fieldsSchema,
                appConfig,
                safeSubmitted,
                submitResponse,
                filter
            ).toMap().toMutableMap() as LinkedHashMap<String, Schema>
        } catch (e: Exception) {
            // Any exception while filling the fields gives back the unfilled schema instead of
            // failing the whole step.
            fieldsSchema
        }

        return MapUtils.toLinkedHashMap(value)
    }


    /**
     * The field's uuid is used as the key: only "invoices" maps to formData.invoices, and every
     * other key gives no rows.
     */
    private fun selectRows(
        fhKey: String?,
        formData: SubmitResponse
    ): List<Map<String, Any?>> {
        return if (fhKey == "invoices") {
            formData.invoices
        } else {
            mutableListOf()
        }
    }

    /**
     * A list yields its first element only if that element is a String, so ["a", "b"] gives "a";
     * any other non-String value gives null.
     */
    private fun firstString(value: Any?): String? {
        return if (value is List<*>)
            value.firstOrNull() as? String
        else
            value as? String
    }

    private fun cleanText(value: Any?): String? {
        if (value == null) return null
        // A non-String, non-null value is formatted as an empty string rather than returning null.
        val raw = value as? String ?: ""
        return DateFormatter.formatDate(raw)
    }

    private fun buildTableData(
        step: Step,
        field: Schema,
        appConfig: Config,
        liveData: List<Map<String, Any?>>?,
        formData: SubmitResponse,
        isFHReadOnly: (Schema) -> Boolean
    ): TableData {
        // A table needs both a sub-schema and at least one row; otherwise an empty TableData is
        // returned.
        if (field.schema.isEmpty()) return TableData()
        // Rows taken from the submitted seed win over rows taken from the response.
        val rows = if (!liveData.isNullOrEmpty()) liveData
        else selectRows(field.uuid, formData)
        if (rows.isNullOrEmpty()) return TableData()

        val cells = mutableListOf<Pair<String, TableCell>>()
        val actions = field.render.actions as? ArrayList<Any>
        // True when any action map has type "checkbox"; with no actions it is false.
        val hasCheckboxAction = actions
            ?.any { ((it as Map<*, *>)["type"] as? String).orEmpty() == "checkbox" } == true

        // Each row's map acts as the submitted values for the sub-schema, so row keys must be
        // sub-field uuids.
        rows.forEachIndexed { rowIndex, rowData ->
            val rowFieldsMap = buildFieldValues(
                step = step,
                schema = field.schema,
                appConfig = appConfig,
                submittedFields = rowData,
                formData = formData
            ).toMap().toMutableMap() as LinkedHashMap<String, Schema>

            for ((_, innerField) in rowFieldsMap) {
                // Because this is a break, later fields in the same row also get no cell. For
                // example, with fields A, B and C where B has no input, the row contributes a cell
                // for A only.
                if (isFHReadOnly(innerField)) break      // stop this row on a filtered field

                val innerValue: Any = when {
                    innerField.isSelect || innerField.isRadio -> {
                        val option = innerField.userInputs?.firstOrNull() as? OptionItem
                        option?.label ?: break               // stop on missing option
                    }
                    else -> innerField.userInputs?.firstOrNull() ?: break
                }

                cells += innerField.uuid to TableCell(
                    isSelected = false,
                    index = rowIndex,
                    value = innerValue.toString(),
                    uuid = innerField.uuid
                )
            }
        }

        val columns = ArrayList<TableColumn>()

        // groupBy keeps the order in which each uuid first appears, so column order follows the
        // first row that produced cells. A column's cells can come from fewer rows than the table
        // has.
        cells.groupBy({ it.first }, { it.second })
            .forEach { (uuid, columnCells) ->
                columns += TableColumn(
                    header = field.schema[uuid]?.label.orEmpty(),
                    postfix = field.schema[uuid]?.postfix.orEmpty(),
                    values = columnCells,
                    uuid = uuid
                )
            }

        return TableData(
            tableTitle = field.label,
            columns = columns,
            hasCheckBox = hasCheckboxAction,
            actions = (actions ?: ArrayList()) as ArrayList<Map<String, Any>>,
            sum = field.render.sum
        )
    }

    /**
     * The value is not consulted; only the field's own default and its disableDefaultValue flag
     * decide the result.
     */
    private fun defaultValueOf(value: Any?, field: Schema): Any? =
        if (field.disableDefaultValue) null else field.defaultValue

    private fun toNumber(value: Any?, isFloat: Boolean): Number? =
        if (isFloat) value.toDoubleOrNull() else value.toLongOrNull()

    private fun findOption(
        value: Any?,
        field: Schema,
        dependsValue: String,
        uuid: String,
        selectedLabels: Map<String, Map<String, String>>?
    ): OptionItem? {
        // When labels are pre-selected, the lookup is by uuid and then by value. A missing label
        // returns null even if a value was submitted.
        if (field.selectedLabel && selectedLabels != null) {
            val label = selectedLabels[uuid]?.get(value)
            return label?.let { OptionItem(it, value.toString()) }
        }
        if (value is String && value.isNotEmpty()) {
            val options: List<OptionItem>? =
                if (field.dependentOn.isNullOrEmpty() && dependsValue.isEmpty())
                    field.uniforms.optionsList?.getOptionList("list") ?: emptyList()
                else
                    field.uniforms.optionsList?.getOptionList(dependsValue)
            val matched = options?.firstOrNull { it.value == value }
                ?: OptionItem(value.toString(), value.toString())
            return matched
        }
        return null
    }

    private fun trimToText(value: Any?): Any? =
        when (value) {
            is Number -> toNumber(value, isFloat = true)
            is String -> if (value.isEmpty()) null else value.trim()
            else -> null
        }

    private fun resolveFieldSeed(
        uuid: String,
        field: Schema,
        submittedFields: Map<String, Any?>
    ): Any? {
        // A submitted null falls back to defaultValue, unless disableDefaultValue is set.
        return submittedFields[uuid] ?: if (field.disableDefaultValue) null else field.defaultValue
    }

    private fun resolvePrimitive(
        fieldType: FieldType,
        seed: Any?,
        field: Schema
    ): Any? =
        when (fieldType) {
            FieldType.Unknown -> null
            // For a seed of 12 and a postfix of "kg", the result is "12 kg".
            FieldType.Price -> seed?.let { "$it ${field.postfix}" }
            FieldType.TextArea,
            FieldType.Text -> trimToText(seed)

            // These types show their label, not any submitted value.
            FieldType.Label,
            FieldType.Object -> trimToText(field.label)

            FieldType.Number -> toNumber(seed, isFloat = field.numberType == "float")
            FieldType.Date -> cleanText(seed)
            // Always uses the default value and ignores the seed.
            FieldType.Local -> defaultValueOf(seed, field)

            FieldType.Location -> seed
            FieldType.CheckBox -> firstString(seed)
            else -> null
        }

    private fun resolveSelectLike(
        field: Schema,
        seed: Any?,
        submittedFields: Map<String, Any?>,
        uuid: String,
    ): OptionItem? {
        // The current value of the field this one depends on, as text; a missing value becomes "".
        val dependsValue = (submittedFields[field.dependentOn] ?: "").toString()
        // The submitted map may carry a "selectedLabels" entry mapping uuid to value to label.
        val selectedLabels =
            submittedFields["selectedLabels"] as? Map<String, Map<String, String>>
        return findOption(
            value = seed,
            field = field,
            dependsValue = dependsValue,
            uuid = uuid,
            selectedLabels = selectedLabels
        )
    }

    private fun buildFieldValues(
        step: Step,
        schema: LinkedHashMap<String, Schema>,
        appConfig: Config,
        submittedFields: Map<String, Any?>,
        formData: SubmitResponse,
        isFHReadOnly: (Schema) -> Boolean = { false }
    ): List<Pair<String, Schema>> {
        // Keys containing ".$" are skipped and never appear in the output.
        var workingSchema = schema.filterKeys { it.contains(".$").not() }
        workingSchema = workingSchema.filterNot { (_, f) -> isFHReadOnly(f) }

        val out = ArrayList<Pair<String, Schema>>()

        workingSchema.forEach { (uuid, schemaOriginal) ->
            val (resolvedType) = FieldTypeMapper.resolve(schemaOriginal)

            // The existing comment covers a submitted null; a missing key falls back in the same
            // way.
            val seed = resolveFieldSeed(uuid, schemaOriginal, submittedFields)

            val copy = when (resolvedType) {
                // kept as they are, without user inputs filled in
                FieldType.Password,
                FieldType.FileUpload -> schemaOriginal

                FieldType.Flexible -> {
                    // For a table, the seed is expected to be a list of row maps, or null so that
                    // response rows are used.
                    val liveData = seed as List<Map<String, Any?>>?
                    val table = buildTableData(
                        step = step,
                        field = schemaOriginal,
                        appConfig = appConfig,
                        liveData = liveData,
                        formData = formData,
                        isFHReadOnly = isFHReadOnly
                    )
                    schemaOriginal.copy(userInputs = arrayListOf<Any?>(table))
                }

                FieldType.Array -> {
                    // The submitted list is copied, so the schema does not share the caller's
                    // list.
                    val userInputs = if (seed == null) null else ArrayList(seed as ArrayList<Any>)
                    schemaOriginal.copy(userInputs = userInputs)
                }

                /* select-like */
                FieldType.LazyLoading,
                FieldType.Radio,
                FieldType.Select -> {
                    val selected = resolveSelectLike(
                        field = schemaOriginal,
                        seed = seed,
                        submittedFields = submittedFields,
                        uuid = uuid
                    )
                    // A field with no matched option gets null userInputs rather than an empty
                    // list.
                    schemaOriginal.copy(userInputs = selected?.let { arrayListOf<Any?>(it) })
                }

                else -> {
                    val primitive = resolvePrimitive(resolvedType, seed, schemaOriginal)
                    // A null primitive also leaves userInputs null; otherwise the value is wrapped
                    // as a single-element list.
                    schemaOriginal.copy(userInputs = primitive?.let { ArrayList<Any?>().apply { add(it) } })
                }
            }

            // Output order matches the filtered schema order, which resolveFields keeps when it
            // builds its map.
            out.add(uuid to copy)
        }

        return out
    }

}
