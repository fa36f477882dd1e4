/*
 * A table column with a uuid, header text, a postfix and its cells in order.
 */
package com.alsavel.model

data class TableColumn(
    val uuid: String, val header: String, val postfix: String, val values: List<TableCell>
)
