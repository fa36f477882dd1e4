/*
 * Renders a titled, scrollable table in Compose from a TableData. Each column is laid out as a
 * stack, and an optional checkbox column reports row selections back to the caller and shows a
 * running total. drawTableWithTitle sizes the card and hands the columns to drawColumns.
 * drawColumns draws each column as a fixed-width stack of a header cell and striped value cells,
 * and puts drawRowCheckboxes in front when hasCheckBox is set. All rows share the height from
 * getRowHeight, so checkbox rows line up with data rows.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsavel.model.TableColumn
import com.alsavel.model.TableData
import app.form3.CellText
import app.form3.TitledCard
import app.theme.headerRowColor
import app.theme.stripedRowColor

/**
 * Row height in dp, used for header, data and checkbox rows alike; read through getRowHeight.
 */
private val rowHeight: Int = 50

@Composable
private fun drawColumns(
    hasCheckBox: Boolean,
    actions: List<Map<String, Any>>,
    columns: List<TableColumn>,
    onRowSelected: (index: Int, selected: Boolean) -> TableData
) {
    Row {
        if (hasCheckBox) {
            // One slot for the header plus one per value of the first column: 4 values give 5
            // slots. With no columns it is 0, and neither the spacer nor any checkbox is drawn.
            drawRowCheckboxes(
                rowCount = columns.firstOrNull()?.values?.size?.plus(1) ?: 0,
                onRowSelected = onRowSelected
            )
        }

        columns.forEachIndexed { colIndex, col ->
            val baseWidth = (col.header.length * 10)
            val adjustedWidth = when (colIndex) {
                columns.lastIndex -> (baseWidth * 1.5)
                else -> (baseWidth * 1.2)
            }
            val columnWidth = adjustedWidth.toInt().dp

            Column(
                modifier = Modifier.width(columnWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val headerModifier = Modifier
                    .height(getRowHeight().dp)
                    .background(headerRowColor())
                    .fillMaxWidth()
                CellText(
                    modifier = headerModifier,
                    text = col.header,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // Even row indexes take the striped color and odd ones the header color. The
                // checkbox column applies the opposite parity to its index, which is shifted by
                // one, so the colors of both columns stay in step.
                col.values.forEachIndexed { rowIndex, tc ->
                    val rowModifier = Modifier
                        .height(getRowHeight().dp)
                        .background(
                            if (rowIndex % 2 == 0) stripedRowColor() else headerRowColor()
                        )
                        .fillMaxWidth()
                    CellText(
                        modifier = rowModifier, text = tc.value,
                        style = TextStyle(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}


/**
 * Emits two sibling Text elements, so their placement comes from the caller's Column: they stack
 * below the checkboxes.
 */
@Composable
private fun drawTotal(total: Double) {
    Text(
        text = "الاجمالى :", style = TextStyle(
            color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )
    )
    // Shows the total as it is, after a fixed label, followed by a fixed suffix.
    Text(text = " $total جنيه")
}


@Composable
private fun drawRowCheckboxes(
    rowCount: Int,
    onRowSelected: (index: Int, selected: Boolean) -> TableData
) {
    // Holds the last computed total across recompositions. It stays 0.0 until a box is toggled.
    var totalState = remember { mutableStateOf(0.0) }

    Column(
        modifier = Modifier.width(75.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (colIndex in 0 until rowCount) {
            if (colIndex == 0) {
                // Header row
                Spacer(
                    Modifier
                        .height(getRowHeight().dp)
                        .fillMaxWidth()
                        .background(headerRowColor())
                )
            } else {
                // Only drives this box's own checked look. The total is built from the TableData
                // returned by onRowSelected, not from this flag.
                val isChecked = remember { mutableStateOf(false) }
                val rowModifier = Modifier
                    .height(getRowHeight().dp)
                    .fillMaxWidth()
                    .background(if (colIndex % 2 == 0) headerRowColor() else stripedRowColor())

                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = { checked ->
                        isChecked.value = checked

                        // map back to table sequence
                        val mappedColumnIndex = colIndex - 1
                        val tableData =
                            onRowSelected.invoke(mappedColumnIndex, checked)

                        totalState.value = tableData.sumSelectedValues()


                    },
                    modifier = rowModifier
                )
            }
        }
        // Placed inside the 75dp checkbox column, directly under the last checkbox.
        drawTotal(totalState.value)
    }
}


@Composable
fun drawTableWithTitle(
    subtitle: String? = null,
    showTitle: Boolean = true,
    showSubtitle: Boolean = true,
    tableData: TableData,
    onRowSelected: (index: Int, selected: Boolean) -> TableData
) {
    // Tables with up to 8 rows get room for three extra rows
    val rowHeight = if ((tableData.columns.firstOrNull()?.values?.size ?: 0) <= 8) {
        ((tableData.columns.firstOrNull()?.values?.size ?: 0) + 3) * getRowHeight()
    } else {
        (tableData.columns.firstOrNull()?.values?.size ?: 0) * getRowHeight()
    }

    // The local rowHeight is the card content height and shadows the top-level field. For example,
    // 5 rows give (5 + 3) * 50 = 400dp and 10 rows give 500dp. At 9 rows and beyond, the box is no
    // taller than the data rows, so the header row and the rest rely on vertical scrolling.
    TitledCard(
        title = tableData.tableTitle,
        subtitle = subtitle,
        showSubtitle = showSubtitle,
        showTitle = showTitle
    ) {
        // Scrolls in both directions within that fixed height, so wide column sets and long tables
        // stay inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight.dp)
                .padding(start = 16.dp, end = 16.dp)
                .horizontalScroll(rememberScrollState())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            drawColumns(
                hasCheckBox = tableData.hasCheckBox,
                actions = tableData.actions,
                columns = tableData.columns,
                onRowSelected = onRowSelected
            )
        }
    }
}


/**
 * Exposes the private row height so the other functions here size their rows from one value.
 */
fun getRowHeight(): Int {
    return rowHeight
}

// Sums the selected cells of the "value" column, with the column's postfix removed
private fun TableData.sumSelectedValues(): Double =
    this.columns
        .firstOrNull { it.uuid == "value" }
        ?.let { column ->
            column.values
                ?.filter { it.isSelected }
                ?.map { it.value.removeSuffix(column.postfix).trim().toDouble() }
        }
        ?.reduceOrNull { acc, v -> acc + v } ?: 0.0
