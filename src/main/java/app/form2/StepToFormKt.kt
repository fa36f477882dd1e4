/*
 * Builds the Compose UI for one step of a schema-driven form from the LiveData that FormViewModel
 * exposes. StepToForm observes the view model's state and starts loadService whenever the service
 * slug changes. Inside JoltForm it first shows service warnings and tables, then request-hook
 * tables, then one widget per field schema, chosen by FieldTypeMapper.resolve, and finally a
 * submit button. Widget edits flow back through the view model's update methods. Text-like and
 * select fields also write into the shared optionItems container, which later recompositions read
 * and submit receives. copyTableCell builds the replacement TableData when a row checkbox in a
 * table field changes.
 */
@file:JvmName("StepToFormKt")

package app.form2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.alsavel.emergency.R
import app.calendar.yearField
import app.calendar.yearPicker
import app.controls.CheckBoxField
import app.controls.FormButton
import app.controls.RadioButtonField
import app.dropdown.DateField
import app.dropdown.FieldLabel
import app.dropdown.FilesPickerField
import app.dropdown.NumberTextField
import app.dropdown.OptionDropdown
import app.dropdown.PasswordTextField
import app.dropdown.TableView
import app.dropdown.TagEditor
import app.dropdown.TextField
import app.dropdown.UnsupportedField
import app.dropdown.renderMetaTable
import app.form.FieldTypeMapper
import app.form.mapper.NumberUtils
import app.form.mapper.SchemaUtils
import app.layout.JoltForm
import app.messages.ErrorText
import app.warnings.WarningCard
import app.warnings.WarningType
import com.alsavel.model.FieldType
import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import com.alsavel.model.Step
import com.alsavel.model.TableData
import com.alsavel.model.core.ApiResponse
import com.alsavel.model.get
import com.alsavel.model.request.WarningData
import com.alsavel.model.response.SubmitResponse

/**
 * Returns true only for two fixed pairs of service slug and step name, compared exactly through
 * Pair equality. StepToForm uses it to leave out the submit button on those steps. Any other slug,
 * including the empty string that StepToForm passes when the service is null, gives false.
 */
private fun matchesSpecialStep(slug: String, stepName: String): Boolean =
    when (slug to stepName) {
        "PBI"    to "عرض الفواتير"      -> true
        "CCC"    to "تفاصيل الاستهلاك" -> true
        else                             -> false
    }

/**
 * Shows a meta table built from the submit response's client hook data. Only the paths of the
 * step's meta fields whose from is "requestHooks" are included.
 */
@Composable
private fun showHookData(stepName: String, step: Step?, hooks: List<String>, response: SubmitResponse?) {
    // With no request hooks nothing is drawn, even when a response with hook data is present.
    if (hooks.isEmpty()) return
    // A null response also draws nothing.
    response?.let { resp ->
        val clientHooksResults = resp.clientHooksData
        // When the step is null the path list is null, and the call below receives an empty list
        // instead.
        val paths = step?.metaFields?.filter { f -> f.from == "requestHooks" }?.map { f -> f.path }
        renderMetaTable(stepName, resp.getMetaTableData(clientHooksResults, paths ?: arrayListOf()))
    }
}

/**
 * Maps the warning type to a WarningCard style: "warnning" and "warning" give Warning, "error"
 * gives Error, and any other value gives General. Every branch passes the same text and button
 * title, and a button click hands redirectRoute to redirect.
 */
@Composable
fun showWarning(warningItem: WarningData, redirect: (url: String) -> Unit) {
    val type = warningItem.type
    val text = warningItem.text
    val redirectRoute = warningItem.redirectRoute
    val redirectTitle = warningItem.redirectTitle
    when (type) {
        "warnning", "warning" -> WarningCard(
            message = text,
            buttonText = redirectTitle,
            type = WarningType.Warning,
            onButtonClick = {
                redirect(redirectRoute)
            }
        )

        "error" -> WarningCard(
            message = text,
            buttonText = redirectTitle,
            type = WarningType.Error,
            onButtonClick = {
                redirect(redirectRoute)
            }
        )

        else -> WarningCard(
            message = text,
            buttonText = redirectTitle,
            type = WarningType.General,
            onButtonClick = {
                redirect(redirectRoute)
            }
        )
    }
}

/**
 * Draws the service's warning cards and its table rows for the warning keys that the view model
 * reports.
 */
@Composable
private fun showWarningsAndTables(stepName: String, warnings: List<String>, service: Service?, redirect: (url: String) -> Unit) {
    // Returning early on an empty key list means getWarningMessages and getTableData are not
    // called at all.
    if (warnings.isEmpty()) return
    // A null service draws nothing. Messages whose isEmpty is true are skipped, so no blank cards
    // appear.
    service?.getWarningMessages(warnings)?.forEach { w ->
        if (!w.isEmpty()) showWarning(w, redirect)
    }
    // Table rows come from the same warning keys. The table is drawn only when the result is
    // neither null nor empty, under the step name as its title.
    val tableRows = service?.getTableData(warnings)
    if (!tableRows.isNullOrEmpty()) {
        renderMetaTable(stepName, tableRows)
    }
}

/**
 * Renders the whole form for the current step. T is only the response type carried by the view
 * model. The order map is passed to SchemaUtils for every visibility and editability check. Every
 * field branch dereferences step with !!, so step must be non-null whenever fields holds any
 * schema.
 */
@Composable
fun <T: ApiResponse> StepToForm(
    activity: FragmentActivity,
    order: Map<String, Any>,
    formViewModel: FormViewModel<T>,
    response: SubmitResponse?,
    service: Service?,
    redirect : (url : String) -> Unit = {}
) {
    // Loading defaults to false before the LiveData emits. The hook lists below default to empty,
    // so the helper functions can test isEmpty instead of null.
    val loading by formViewModel.loading.observeAsState(false)
    val submitMessage by formViewModel.submitMessage.observeAsState()
    val fields by formViewModel.fields.observeAsState()
    val step by formViewModel.step.observeAsState()
    val optionItems by formViewModel.optionItems.observeAsState()
    val warnings by formViewModel.serviceHooks.observeAsState(emptyList())
    val hooks by formViewModel.requestHooks.observeAsState(emptyList())

    // Keyed on the slug, loadService runs on first composition and again only when the slug
    // changes, not on every recomposition. A null slug is a valid key.
    LaunchedEffect(service?.slug) {
        formViewModel.loadService()
    }

    // A null loading value counts as not loading, and a null submit message becomes "".
    JoltForm(activity, loading = loading == true, submitMessage = submitMessage ?: "") {
        // An empty name is used as the table title while the step is not yet loaded.
        showWarningsAndTables(step?.name ?: "", warnings, service, redirect)
        showHookData(step?.name ?: "", step, hooks, response)
        // When fields is null no widgets are drawn, but the warnings and hook tables above still
        // render.
        fields
            ?.forEach { schema ->
                val (fieldType, keyboardType) = FieldTypeMapper.resolve(schema)
                when (fieldType) {
                    // A header-only row with no input. It carries the schema's error and optional
                    // flag.
                    FieldType.Label -> {
                        FieldLabel(
                            header = schema.label,
                            error = schema.error,
                            optional = schema.optional,
                            visible = SchemaUtils.isVisible(schema, step!!, order)
                        )
                    }

                    FieldType.Text -> {
                        // A non-empty value typed in this session takes precedence over the stored
                        // input. Stored input is used only when it is a String, and it passes
                        // through trim.
                        val _text =
                            optionItems?.get(schema.uuid)?.value.takeIf { !it.isNullOrEmpty() }
                                ?: (schema.userInputs?.firstOrNull() as? String ?: "").trim()
                        val prefixIcon = schema.uniforms.placeholder
                        val trailingIcon = schema.tooltip ?: ""
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val isEditable = SchemaUtils.isEditable(schema, step!!, order)
                        // The raw typed value goes into optionItems, so the box keeps what the
                        // user typed. The view model receives the trimmed value. For example,
                        // typing "ab " shows "ab " while updateFieldValue receives "ab".
                        TextField(
                            text = _text,
                            onValueChange = { updatedValue ->
                                val option = OptionItem(value = updatedValue)
                                optionItems?.put(schema.uuid, option)
                                formViewModel.updateFieldValue(schema.uuid, updatedValue.trim())
                            },
                            label = schema.label,
                            placeholder = prefixIcon,
                            tooltip = trailingIcon,
                            error = schema.error,
                            editable = isEditable,
                            visible = isVisible,
                            optional = schema.optional,
                            keyboardType = keyboardType ?: KeyboardType.Text
                        )
                    }

                    // The precedence matches Text, but the stored input passes through
                    // NumberUtils.toLongOrNull and toString. A stored input for which it returns
                    // null, or a missing input, shows as "". For example, a stored 42 shows as
                    // "42".
                    FieldType.Number -> {
                        val _value =
                            optionItems?.get(schema.uuid)?.value.takeIf { !it.isNullOrEmpty() }
                                ?: (schema.userInputs?.firstOrNull()
                                    ?.let { NumberUtils.toLongOrNull(it) }?.toString() ?: "")
                        val prefixIcon = schema.uniforms.placeholder
                        val trailingIcon = schema.tooltip ?: ""
                        val _label = schema.label
                        val _optional = schema.optional
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val _error = schema.error
                        val isEditable = SchemaUtils.isEditable(schema, step!!, order)
                        // Unlike Text, updates reach optionItems and the view model untrimmed.
                        NumberTextField(
                            value = _value,
                            prefixIcon = prefixIcon,
                            trailingIcon = trailingIcon,
                            onValueChange = { updatedValue ->
                                val option = OptionItem(value = updatedValue)
                                optionItems?.put(schema.uuid, option)
                                formViewModel.updateFieldValue(schema.uuid, updatedValue)
                            },
                            label = _label,
                            error = _error,
                            editable = isEditable,
                            visible = isVisible,
                            optional = _optional,
                        )
                    }

                    // Reads only schema.userInputs and never optionItems. Edits go only to
                    // updateFieldValue, so the shown value follows whatever the fields LiveData
                    // delivers.
                    FieldType.Password -> {
                        val _text = schema.userInputs?.firstOrNull() as? String ?: ""
                        val _label = schema.label
                        val _placeholder = schema.uniforms.placeholder
                        val _tooltip = schema.tooltip ?: ""
                        val _optional = schema.optional
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val _error = schema.error
                        val isEditable = SchemaUtils.isEditable(schema, step!!, order)
                        PasswordTextField(
                            value = _text,
                            onValueChange = { updatedValue ->
                                formViewModel.updateFieldValue(schema.uuid, updatedValue)
                            },
                            label = _label,
                            placeholder = _placeholder,
                            tooltip = _tooltip,
                            error = _error,
                            editable = isEditable,
                            visible = isVisible,
                            optional = _optional)
                    }

                    // Shares the TextField composable with Text but passes no editable or
                    // keyboardType argument. The stored input is shown and updated without
                    // trimming.
                    FieldType.TextArea -> {
                        val _text1 =
                            optionItems?.get(schema.uuid)?.value.takeIf { !it.isNullOrEmpty() }
                                ?: (schema.userInputs?.firstOrNull() as? String ?: "")
                        val placeholder: String = schema.uniforms.placeholder
                        val customHint: String = schema.tooltip ?: ""
                        val _optional = schema.optional
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val _error = schema.error
                        TextField(
                            text = _text1,
                            onValueChange = { updatedValue ->
                                val option = OptionItem(value = updatedValue)
                                optionItems?.put(schema.uuid, option)
                                formViewModel.updateFieldValue(schema.uuid, updatedValue)
                            },
                            label = schema.label,
                            placeholder = placeholder,
                            tooltip = customHint,
                            error = _error,
                            visible = isVisible,
                            optional = _optional)
                    }

                    // Stored inputs are used as the tag list only when they are an
                    // ArrayList<String>. Otherwise the editor starts empty.
                    FieldType.Array -> {
                        val _label = schema.label
                        val _items = schema.userInputs as? ArrayList<String> ?: emptyList()
                        val _placeholder = schema.uniforms.placeholder
                        val _customHint = schema.tooltip ?: ""
                        val _optional = schema.optional
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val _error = schema.error
                        // Typing goes through updateArrayValue. Adding or removing a tag replaces
                        // the field's inputs with a List copy of the current tags.
                        TagEditor(
                            label = _label,
                            placeholder = _placeholder,
                            supportingText = _customHint,
                            value = _items,
                            onValueChange = { updatedValue ->
                                formViewModel.updateArrayValue(schema.uuid, updatedValue)
                            },
                            onRemoveClicked = { items ->
                                formViewModel.updateFieldInputs(schema.uuid, items.toList())
                            },
                            onAddClicked = { items ->
                                formViewModel.updateFieldInputs(schema.uuid, items.toList())
                            },
                            errorMessage = _error,
                            enabled = isVisible,
                            readOnly = _optional)
                    }

                    // Two modes. Without dependentOn, options come from the schema's "list" option
                    // list. With dependentOn, options come from the option map entry keyed by the
                    // parent field's selected value.
                    FieldType.Select -> {
                        val dependentOnLabel = schema.dependentOn

                        if (dependentOnLabel.isNullOrEmpty()) {
                            // A missing option list gives an empty dropdown.
                            val predefinedList = schema.uniforms.optionsList?.getOptionList("list") ?: emptyList()
                            // Looks for the predefined option whose value equals the value held in
                            // optionItems for this field. When nothing is held there, it compares
                            // against null.
                            val selectedFromMap = predefinedList.find { it.value == optionItems?.get(schema.uuid)?.value }
                            // Fallback selection: the first stored input if it is an OptionItem,
                            // otherwise an OptionItem wrapping its toString. With no stored input,
                            // Kotlin's null toString yields the value "null".
                            val _selectedItem = schema.userInputs?.firstOrNull() as? OptionItem
                                ?: OptionItem(value = schema.userInputs?.firstOrNull().toString())
                            // When a match exists, it is pushed to the view model on each
                            // composition of this branch. This keeps the field's stored selection
                            // in step with optionItems.
                            selectedFromMap?.let { formViewModel.updateOptionField(schema.uuid, it) }
                            val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                            val isEditable = SchemaUtils.isEditable(schema, step!!, order)
                            OptionDropdown(
                                label = schema.label,
                                visible = isVisible,
                                optional = schema.optional,
                                selectedItem = selectedFromMap.takeIf {!selectedFromMap?.value.isNullOrEmpty()}?:_selectedItem,
                                editable = isEditable,
                                error = schema.error,
                                emptyMessage = "No Matches",
                                items = predefinedList,
                                onItemSelected = { selectedItem ->
                                    formViewModel.updateOptionField(schema.uuid, selectedItem)
                                }
                            )
                        } else {
                            // The parent field is looked up in the step by the dependentOn text.
                            // Its first stored input counts as a selection only when it is an
                            // OptionItem.
                            val parentSchema = step?.get(dependentOnLabel.toString())
                            val parentSelectedValue = parentSchema?.userInputs?.firstOrNull() as? OptionItem

                            // A parent selection exists, so child options can be resolved from it.
                            if (parentSelectedValue != null) {
                                val childSelectedValue = schema.userInputs?.firstOrNull() as? OptionItem
                                val parentSelected = parentSchema?.userInputs?.firstOrNull() as? OptionItem
                                    ?: OptionItem()

                                // The child's options are the map entry for the parent's value. A
                                // missing key or a missing map gives an empty list.
                                val dynamicItems = schema.uniforms.optionsList?.map?.get(parentSelected.value)?.toList() ?: emptyList()
                                // The child's current choice is matched against the new options by
                                // label, not by value.
                                val selectedDynamicItem = dynamicItems.find { it.label == childSelectedValue?.label }

                                // When the current choice is not among the options for the
                                // selected parent, the child is reset to the first option, or to
                                // an empty OptionItem when there are none. For example, if the
                                // parent switches from A to B and the child's label exists only
                                // under A, the child becomes B's first option.
                                if (selectedDynamicItem == null) {
                                    formViewModel.updateOptionField(schema.uuid, dynamicItems.firstOrNull() ?: OptionItem())
                                }

                                // The dropdown shows the schema's stored input, not
                                // selectedDynamicItem. A reset made above therefore appears once
                                // the view model delivers updated fields.
                                OptionDropdown(
                                    label = schema.label,
                                    selectedItem = schema.userInputs?.firstOrNull() as? OptionItem
                                        ?: OptionItem(value = schema.userInputs?.firstOrNull().toString()),
                                    optional = schema.optional,
                                    visible = SchemaUtils.isVisible(schema, step!!, order),
                                    editable = SchemaUtils.isEditable(schema, step!!, order),
                                    error = schema.error,
                                    emptyMessage = "No Matches",
                                    items = dynamicItems,
                                    onItemSelected = { selectedItem ->
                                        formViewModel.updateOptionField(schema.uuid, selectedItem)
                                    }
                                )
                            } else {
                                // With no parent selection, the child is cleared and shows an
                                // empty list. Its empty message names the parent's label.
                                val parentLabel = parentSchema?.label
                                val newError = "عليك اختيار $parentLabel  أولًا."
                                // This clear runs on every composition while the parent stays
                                // unselected.
                                formViewModel.updateOptionField(schema.uuid, OptionItem())

                                OptionDropdown(
                                    label = schema.label,
                                    items = emptyList(),
                                    selectedItem = schema.userInputs?.firstOrNull() as? OptionItem
                                        ?: OptionItem(value = schema.userInputs?.firstOrNull().toString()),
                                    optional = schema.optional,
                                    visible = SchemaUtils.isVisible(schema, step!!, order),
                                    editable = SchemaUtils.isEditable(schema, step!!, order),
                                    error = schema.error,
                                    emptyMessage = newError,
                                    onItemSelected = { selectedItem ->
                                        formViewModel.updateOptionField(schema.uuid, selectedItem)
                                    }
                                )
                            }
                        }
                    }

                    // A select whose options the view model loads on demand. The current choice
                    // may come either from optionItems or from the stored input.
                    FieldType.LazyLoading -> {
                        val selectedFromMap = optionItems?.get(schema.uuid)
                        var _selectedItem = schema.userInputs?.firstOrNull() as? OptionItem
                            ?: OptionItem(value = schema.userInputs?.firstOrNull().toString())
                        // A selection already loaded into optionItems is pushed to the view model
                        // on each composition.
                        selectedFromMap?.let { formViewModel.updateOptionField(schema.uuid, it) }
                        // The field is registered with the view model every time this branch
                        // composes.
                        formViewModel.registerLazyLoad(schema.uuid)
                        // isEmpty is true when optionItems holds nothing for this field.
                        val isEmpty = selectedFromMap?.isEmpty() ?: true
                        val _label = schema.label
                        // a loaded selection with a value takes precedence over the stored input
                        if (!selectedFromMap?.value.isNullOrEmpty()) {
                            // The check above guarantees a non-empty value, which implies the
                            // selection is non-null.
                            _selectedItem = selectedFromMap!!
                        }
                        // Choices go through selectOptionField with true, and onLoad asks the view
                        // model to fetch this field's options.
                        LazyLoadingField(
                            label = _label,
                            isEmpty = isEmpty,
                            status = schema.lazyLoad?.status,
                            options = schema.uniforms.optionsList?.list ?: emptyList(),
                            onItemSelected = { selectedItem ->
                                formViewModel.selectOptionField(schema.uuid, selectedItem, true)
                            },
                            visible = SchemaUtils.isVisible(schema, step!!, order),
                            optional = schema.optional,
                            enableLazyLoad = schema.enableLazyLoad,
                            error = schema.error,
                            selectedItem = _selectedItem,
                            onLoad = {
                                formViewModel.loadLazyOptions(schema.uuid)
                            }
                        )
                    }

                    // All stored inputs seed the picker, and each new selection replaces the
                    // field's inputs. When the schema leaves minimum or maximum null, each
                    // defaults to 1. The size limit is the schema size followed by " MB", so a
                    // size of 5 shows as "5 MB".
                    FieldType.FileUpload -> {
                        val initialFiles = schema.userInputs ?: emptyList()
                        val optional = schema.optional
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        val error = schema.error
                        val restrictionsTypes = schema.restrictionsTypes
                        FilesPickerField(
                            placeholder = schema.label,
                            minFiles = schema.minimum ?: 1L ,
                            maxFiles = schema.maximum ?: 1L,
                            fileSizeLimit = "${schema.size} MB" ,
                            initialSelectedFiles = initialFiles,
                            error = error,
                            visible = isVisible,
                            optional = optional,
                            onFilesSelected = { updatedValue -> formViewModel.updateFieldInputs(schema.uuid, updatedValue) },
                            restrictionsTypes = restrictionsTypes
                        )
                    }

                    // The year picker is used only when picker is exactly "year". Any other picker
                    // value falls back to the full DateField.
                    FieldType.Date -> {
                        if (schema.picker == "year") {
                            // The stored input becomes a Long through NumberUtils.toLongOrNull, so
                            // a missing or unconvertible input gives null. yearField and
                            // yearPicker share the field uuid as their date key.
                            yearField(
                                label = schema.label,
                                year = NumberUtils.toLongOrNull(schema.userInputs?.firstOrNull()),
                                date = schema.uuid,
                                optional = schema.optional,
                                visible = SchemaUtils.isVisible(schema, step!!, order),
                                error = schema.error,
                                onDateChange = {
                                    formViewModel.setFieldValue(schema.uuid, it.toString())
                                })
                            // Both year composables write the chosen value back as a string
                            // through setFieldValue.
                            yearPicker(
                                date = schema.uuid,
                                onDateChange = {
                                    formViewModel.setFieldValue(schema.uuid, it.toString())
                                })
                        } else {
                            // Same Long conversion and string write-back as the year branch.
                            DateField(
                                label = schema.label,
                                date = NumberUtils.toLongOrNull(schema.userInputs?.firstOrNull()),
                                optional = schema.optional,
                                visible = SchemaUtils.isVisible(schema, step!!, order),
                                error = schema.error,
                                onDateChange = {
                                    formViewModel.setFieldValue(schema.uuid, it.toString())
                                })
                        }
                    }

                    // The box text is the first option's label, or "Label" when there is none.
                    FieldType.CheckBox -> {
                        val text = schema.uniforms.optionsList?.list?.firstOrNull()?.label ?: "Label"
                        // The box counts as checked when the first stored input is a non-empty
                        // String.
                        val isChecked = !(schema.userInputs?.firstOrNull() as? String).isNullOrEmpty()
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        CheckBoxField(
                            text = text,
                            isChecked = isChecked,
                            error = schema.error,
                            visible = isVisible,
                            onCheckedChange = {
                                formViewModel.setFieldValue(schema.uuid, (if (it) schema.uniforms.optionsList?.list?.firstOrNull()?.label else "") ?: "")
                            })
                    }

                    // One radio button is drawn per option, under a header, with the field error
                    // shown below.
                    FieldType.Radio -> {
                        val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                        Column {
                            FieldLabel(
                                header = schema.label,
                                visible = isVisible
                            )

                            // getOptionList is called here without the "list" argument that the
                            // Select branch passes.
                            schema.uniforms.optionsList?.getOptionList()?.forEach { it ->
                                RadioButtonField(
                                    tooltip = it.label,
                                    isChecked = (schema.userInputs?.firstOrNull() as? OptionItem)?.label == it.label,
                                    visible = isVisible,
                                    onCheckedChange = { selected ->
                                        formViewModel.updateRadioField(
                                            schema.uuid,
                                            if (selected) it else OptionItem()
                                        )
                                    }
                                )
                            }

                            ErrorText(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                error = schema.error
                            )
                        }
                    }

                    FieldType.Flexible -> {
                        // Only a render type of "vTable" draws anything. Other Flexible render
                        // types produce no widget, not even UnsupportedField.
                        if (schema.render.type == "vTable") {
                            // A missing stored input, or one that is not TableData, gives an empty
                            // TableData.
                            val tableData = (schema.userInputs?.firstOrNull() as? TableData) ?: TableData()
                            val isVisible = SchemaUtils.isVisible(schema, step!!, order)
                            // Each row toggle sends a whole new table, built by copyTableCell from
                            // the tableData captured in this composition.
                            TableView(
                                error = schema.error,
                                optional = schema.optional,
                                visible = isVisible,
                                tableData = tableData,
                                onValueChange = { rowIndex, updatedColumn ->
                                    formViewModel.updateTableData(
                                        schema.uuid,
                                        copyTableCell(rowIndex, updatedColumn, tableData)
                                    )
                                })
                        }
                    }

                    else -> UnsupportedField(
                        schema.label, fieldType.toString() + "\n", SchemaUtils.isVisible(schema, step!!, order))
                }
            }

        // Submit button
        fields?.takeIf { it.isNotEmpty() }?.let {
            // The button appears only when fields is non-empty and the step is not one of the
            // pairs in matchesSpecialStep. A null slug or step name is compared as "".
            if(!matchesSpecialStep(service?.slug?:"",step?.name?:"")) {
                // The button is always enabled, and submit receives the current optionItems
                // container.
                FormButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.submit),
                    enabled = true,
                    onClick = {
                        formViewModel.submit(optionItems)
                    })
            }
        }
    }
}

/**
 * Returns a new TableData in which row rowIndex of every column has isSelected set to
 * updatedColumn, with all other cells unchanged. For example, with three columns, rowIndex 1 and
 * true, values[1] of each of the three columns becomes selected. rowIndex must exist in every
 * column's values, otherwise the list access throws IndexOutOfBoundsException.
 */
internal fun copyTableCell(
    rowIndex: Int,
    updatedColumn: Boolean,
    tableData: TableData
): TableData {
    // sets the checked state of the given row in every column
    val updatedColumns = tableData.columns.map { column ->
        val updatedValues = column.values.toMutableList()
        // The cell is replaced in a mutable copy of the values list, so the passed-in column lists
        // are not modified.
        updatedValues[rowIndex] = column.values[rowIndex].copy(isSelected = updatedColumn)
        column.copy(values = updatedValues)
    }
    // Only columns is replaced. Every other property of the table is carried over by copy.
    return tableData.copy(columns = updatedColumns)
}
