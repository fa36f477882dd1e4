/*
 * A single table cell with a selection flag, a position index, a shown value and a uuid.
 */
package com.alsavel.model

data class TableCell(
    val isSelected: Boolean, val index: Int, val value: String, val uuid: String
)
