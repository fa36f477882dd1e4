/*
 * Renders a year-picker card that works out a year range from the optional bounds, starts on the
 * current year clamped into that range, and reports the chosen year's January 1st to the listener.
 * The picked year is kept in remembered state, and an effect keyed on it copies the year into a
 * Calendar and stores the result in selectedDate, which the OK button reads.
 */
@file:JvmName("ComposeCalendarKt")

package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.defaultCalendarColor
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun ComposeCalendar(minDate: Date? = null, maxDate: Date? = null, locale: Locale = Locale.getDefault(),
                    title: String = "", listener: DateSelectListener,
                    color: Long = defaultCalendarColor(),
                    confirmText: String = "تأكيد",
                    cancelText: String = "إلغاء") {
    // Determine min and max years
    val minYear: Int
    val maxYear: Int
    // Only the year of each bound is used, so the month and day of minDate and maxDate are
    // ignored.
    if (minDate != null) {
        val cal = Calendar.getInstance()
        cal.time = minDate
        minYear = cal.get(Calendar.YEAR)
    } else {
        minYear = 1970
    }
    if (maxDate != null) {
        val cal = Calendar.getInstance()
        cal.time = maxDate
        maxYear = cal.get(Calendar.YEAR)
    } else {
        maxYear = 2100
    }

    // The checks run min first, then max. With bounds 2000..2010 and a current year of 2024,
    // initialYear becomes 2010. If minYear is above maxYear, the result ends on maxYear.
    val currentYear = Calendar.getInstance(locale).get(Calendar.YEAR)
    var initialYear = currentYear
    if (initialYear < minYear) initialYear = minYear
    if (initialYear > maxYear) initialYear = maxYear

    val selectedYear = remember { mutableStateOf(initialYear) }
    // January 1st; the year is filled in from the selected year
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, 0)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // Only the month and day are reset, so the stored date keeps the current time of day.
    val selectedDate = remember { mutableStateOf(calendar.time) }

    // Each new year relaunches this effect, so selectedDate follows the picker one step behind the
    // year state.
    LaunchedEffect(selectedYear.value) {
        calendar.set(Calendar.YEAR, selectedYear.value)
        selectedDate.value = calendar.time
    }

    Surface(modifier = Modifier.fillMaxWidth(0.9f)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CalendarHeader(title, color)
            YearPicker(selectedYear.value, { selectedYear.value = it }, minYear, maxYear, 50, color)
            // OK hands the listener epoch milliseconds taken from selectedDate, not the raw year.
            ActionButtons(
                onOk = { listener.onDateSelected(selectedDate.value.time) },
                onCancel = { listener.onCanceled() },
                color = color,
                cancelText = cancelText,
                okText = confirmText
            )
        }
    }
}
