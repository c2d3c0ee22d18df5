/*
 * Draws a month calendar from the yearMonth it is given and keeps no state of its own, so paging
 * or picking changes nothing until the caller passes the new month or selectedDate back. A header
 * row pages months and a second row labels weekdays. The grid below pads the month's days into
 * 7-cell weeks, and each day cell compares itself with today and selectedDate to choose its fill,
 * text colour and whether it takes taps.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A month grid (weeks start on Monday) with arrows to page months. The month shown is the
 * caller's: paging only reports the new month through onMonthChange. Days before today are
 * greyed and cannot be picked; a tap on any other day reports it through onDateSelected.
 */
@Composable
fun CalendarView(
    yearMonth: YearMonth,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onMonthChange: (YearMonth) -> Unit
) {
    val blue = colorResource(R.color.blue_primary)
    // Read from the system clock and zone on each recomposition, so a screen left open past
    // midnight moves the cut-off only when it recomposes.
    val today = LocalDate.now()

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onMonthChange(yearMonth.minusMonths(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Previous month")
            }
            // Month names are formatted in English, not the device locale, as the full month name
            // followed by the four-digit year.
            Text(
                text = yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontFamily = starBoyMedium
            )
            IconButton(onClick = { onMonthChange(yearMonth.plusMonths(1)) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Next month")
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // DayOfWeek.entries runs MONDAY to SUNDAY, matching the grid's Monday start; each name
            // is cut to two letters, so MONDAY becomes "Mo".
            DayOfWeek.entries.forEach { day ->
                Text(
                    text = day.name.take(2).lowercase().replaceFirstChar { it.uppercase() },
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontFamily = starBoyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))

        // Blank cells before the 1st put it under its weekday; the last week is padded the same way.
        val leading = yearMonth.atDay(1).dayOfWeek.value - 1
        // Days 1 to lengthOfMonth follow the leading nulls. A 30-day month starting on a Wednesday
        // has dayOfWeek value 3, so 2 blanks plus 30 days make 32 cells.
        val cells: List<LocalDate?> = List(leading) { null } + (1..yearMonth.lengthOfMonth()).map { yearMonth.atDay(it) }
        // chunked(7) splits the cells into weeks. For 32 cells that is four full weeks and a last
        // one of 4, which gets 3 nulls added so every row keeps seven equal columns.
        cells.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                (week + List(7 - week.size) { null }).forEach { date ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null cell stays an empty square, holding its column so the days line
                        // up under the weekday labels.
                        if (date != null) {
                            // Strictly before today, so today itself stays selectable.
                            val isPast = date.isBefore(today)
                            val isSelected = date == selectedDate
                            // clip comes before background and clickable, so both the blue fill
                            // and the tap ripple are circular; with clickable disabled, past days
                            // ignore taps.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(0.85f)
                                    .aspectRatio(1f)
                                    .clip(CircleShape)
                                    .background(if (isSelected) blue else Color.Transparent)
                                    .clickable(enabled = !isPast) { onDateSelected(date) },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = date.dayOfMonth.toString(),
                                    color = when {
                                        // Selected is checked first, so a selectedDate already in
                                        // the past still shows white on blue.
                                        isSelected -> Color.White
                                        isPast -> Color.LightGray
                                        else -> Color.Black
                                    },
                                    fontSize = 14.sp,
                                    fontFamily = starBoyMedium
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
