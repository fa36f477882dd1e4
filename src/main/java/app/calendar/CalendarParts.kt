/*
 * Building blocks for a date and year picker. CalendarHeader, YearPicker and ActionButtons each
 * take the accent colour as a packed Long and turn it into a Color from its bits. A picker reports
 * back through DateSelectListener. YearFieldSlots supplies the year field's placeholder and icon.
 * The two lower-case wrappers forward to YearPickerKt with the current composer, and the field and
 * its picker are paired by the same id string.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** What the calendar reports: the picked date in epoch milliseconds, or that it was cancelled. */
interface DateSelectListener {
    /**
     * The date arrives in epoch milliseconds, the same unit that DateField and the year field use.
     */
    fun onDateSelected(date: Long)

    /**
     * Called instead of onDateSelected when the user leaves without picking, so no date is
     * reported.
     */
    fun onCanceled()
}

/** The calendar's title strip, in its accent colour. */
@Composable
fun CalendarHeader(title: String, color: Long) {
    // The Long is read as the raw bits of a Color, so the caller must pass a packed Color value
    // rather than an ARGB int.
    Text(
        title, Modifier.fillMaxWidth().background(Color(color.toULong())).padding(16.dp),
        color = Color.White, fontWeight = FontWeight.Bold
    )
}

/** The years from [minYear] to [maxYear], [itemHeight] dp each, scrolled to [year]; the picked one is in the accent colour. */
@Composable
fun YearPicker(year: Int, onYearSelected: (Int) -> Unit, minYear: Int, maxYear: Int, itemHeight: Int, color: Long) {
    // The list opens scrolled to the picked year. For minYear 1990 and year 2020 the first visible
    // index is 30. A year before minYear gives a negative index, which is clamped to 0 (the top).
    val state = rememberLazyListState((year - minYear).coerceAtLeast(0))
    // The list is five rows tall, so itemHeight 48 gives a 240 dp viewport.
    LazyColumn(Modifier.fillMaxWidth().height((itemHeight * 5).dp), state) {
        // The range is inclusive at both ends, so 1990 to 2000 makes 11 rows. If maxYear is below
        // minYear the count goes negative.
        items(maxYear - minYear + 1) { index ->
            val item = minYear + index
            // Only the row equal to year is bold and accented; every other row keeps the default
            // colour and weight.
            Text(
                item.toString(),
                Modifier.fillMaxWidth().height(itemHeight.dp).clickable { onYearSelected(item) }.padding(12.dp),
                color = if (item == year) Color(color.toULong()) else Color.Unspecified,
                fontWeight = if (item == year) FontWeight.Bold else null
            )
        }
    }
}

/** Cancel and OK, in the accent colour. */
@Composable
fun ActionButtons(onOk: () -> Unit, onCancel: () -> Unit, color: Long, cancelText: String, okText: String) {
    // Arrangement.End pushes both buttons to the end of the row, with Cancel placed before OK.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onCancel) { Text(cancelText, color = Color(color.toULong())) }
        TextButton(onOk) { Text(okText, color = Color(color.toULong())) }
    }
}

/** The year field's placeholder and its calendar icon. */
object YearFieldSlots {
    /**
     * A fresh composable slot for the field's empty state.
     */
    fun placeholder(): @Composable () -> Unit = { Text("اختر السنة") }

    /**
     * The null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    fun leadingIcon(): @Composable () -> Unit = { Icon(Icons.Default.DateRange, contentDescription = null) }
}

/** The year field under the names StepToForm calls it by: [date] is the field's id, which its picker shares. */
@Composable
fun yearField(label: String, year: Long?, date: String, optional: Boolean, visible: Boolean, error: String?, onDateChange: (Long?) -> Unit) =
    YearPickerKt.yearField(Modifier, Modifier, label, date, year, null, error, visible, optional, onDateChange, currentComposer, 0, 0x23)

/** The year picker of the field whose id is [date]. */
@Composable
fun yearPicker(date: String, onDateChange: (Long) -> Unit) = YearPickerKt.yearPicker(date, onDateChange, currentComposer, 0)
