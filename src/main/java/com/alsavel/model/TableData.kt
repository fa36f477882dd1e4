/*
 * Describes a table: title, columns of cells, action maps, sum strings and display flags.
 * resetUserInputs returns a copy with every cell unselected.
 */
package com.alsavel.model

data class TableData(
    val tableTitle: String = "",
    val columns: List<TableColumn> = arrayListOf(),
    val hasCheckBox: Boolean = false,
    val actions: ArrayList<Map<String, Any>> = arrayListOf(),
    val sum: List<String> = arrayListOf(),
    val isMetaField: Boolean = false
) {
    /**
     * hasCheckBox and isMetaField are ignored, so a table with only those flags set still counts
     * as empty.
     */
    fun isEmpty() = tableTitle.isEmpty() && columns.isEmpty() && actions.isEmpty() && sum.isEmpty()

    fun resetUserInputs(): TableData {
        val newColumns = columns.map { column ->
            column.copy(values = column.values.toMutableList().apply {
                replaceAll { tableCell ->
                    tableCell.copy(isSelected = false)
                }
            })
        }
        return this.copy(columns = newColumns)
    }
}
