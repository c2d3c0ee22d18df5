/*
 * Shows a bottom sheet with two wheel-style scrolling lists, one of dates for the 365 days
 * starting today and one of whole hours, and returns the choice as a "dd/MM/yyyy HH:00" string. An
 * incoming string in that same form sets the starting date and time. Scrolling drives the
 * selection: the item nearest each list's vertical centre is derived from its scroll layout,
 * copied into the selected index, and used to style that row and build the summary text. When a
 * list stops scrolling, snapToCenter animates it so the nearest row sits exactly under the centre
 * highlight. Changing the date rebuilds the hour list and scrolls it back to the initial time.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * Reports the choice through onConfirm and then calls onDismiss; the close button and a dismiss
 * request from the sheet call only onDismiss. littleBlue colours the header, the summary strip,
 * the centred rows and the confirm button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimePickerBottomSheet(
    title: String,
    initialDateTime: String = "",
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    littleBlue: Color
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val today = remember { LocalDate.now() }
    // Index 0 is today and index 364 is today plus 364 days, so no past date can be picked;
    // remember keeps this list fixed for as long as the composable stays in the composition.
    val dates = remember { (0..364).map { today.plusDays(it.toLong()) } }

    // Only the text before the first space is parsed, as day/month/year; an empty string, or one
    // that fails to parse, falls back to today.
    val initialDate = remember {
        runCatching {
            if (initialDateTime.isNotEmpty()) LocalDate.parse(initialDateTime.split(" ")[0], DateTimeFormatter.ofPattern("dd/MM/yyyy")) else today
        }.getOrDefault(today)
    }
    // The text after the first space is used as is, without parsing, so it only matches an hour
    // row when it has the exact form HH:00, such as 09:00.
    val initialTime = remember { if (initialDateTime.contains(" ")) initialDateTime.split(" ").getOrNull(1)?: "08:00" else "08:00" }

    // indexOf returns -1 for a date outside the 365-day list, such as a past one, and
    // coerceAtLeast turns that into 0, which is today.
    var selectedDateIndex by remember { mutableStateOf(dates.indexOf(initialDate).coerceAtLeast(0)) }
    // Starts at 0 and is set from initialTime once the hour list exists, in the effect keyed on
    // times below.
    var selectedTimeIndex by remember { mutableStateOf(0) }

    val selectedDate = if (selectedDateIndex in dates.indices) dates[selectedDateIndex] else today

    // This is read on every recomposition, but it is only used when times is rebuilt, which
    // happens when selectedDate changes.
    val now = LocalTime.now().hour

    // Hours run from startHour to 17 inclusive. For a later date that is 08:00 to 17:00, ten rows.
    // For today at hour 14 it is 14:00 to 17:00, four rows. For today after hour 17 the range is
    // empty and the list has no rows.
    val times = remember(selectedDate) {
        val startHour = if (selectedDate == today) maxOf(now, 8) else 8

        (startHour..17).map {
            String.format("%02d:00", it)
        }
    }

    // Runs on first composition and whenever the hour list is rebuilt, because the same time can
    // sit at a different index: 10:00 is index 2 when the list starts at 8 but index 0 when it
    // starts at 10.
    LaunchedEffect(times) {
        selectedTimeIndex = times.indexOf(initialTime).coerceAtLeast(0)
    }

    // Scroll states
    val dateListState = rememberLazyListState(
        initialFirstVisibleItemIndex = selectedDateIndex
    )
    // Has no starting index; the effect keyed on selectedDate scrolls it into place on first
    // composition.
    val timeListState = rememberLazyListState()

    val itemHeight = 48.dp
    val visibleItems = 5

    // Two rows of empty padding above and below let the first and last rows reach the centre slot.
    // With 48dp rows and a 240dp window, the centre row spans 96dp to 144dp, just below two
    // padding rows. This is also why starting the date list with the selected index as its first
    // visible item places that date in the centre.
    val paddingItems = visibleItems / 2

    // Helpers for snapping
    val density = LocalDensity.current
    // Picks the visible item whose midpoint is closest to the viewport midpoint, measured in the
    // coordinates layoutInfo uses for item offsets, and gives 0 when no items are visible.
    // snapToCenter uses the same measure, so the row it centres is the row reported here.
    fun getCenteredIndex(state: androidx.compose.foundation.lazy.LazyListState): Int {
        val layoutInfo = state.layoutInfo
        val viewportCenter = layoutInfo.viewportStartOffset + layoutInfo.viewportSize.height / 2
        return layoutInfo.visibleItemsInfo.minByOrNull { item ->
            abs((item.offset + item.size / 2) - viewportCenter)
        }?.index ?: 0
    }

    // derivedStateOf reads layoutInfo, so it recomputes as the list scrolls, but it only notifies
    // readers when the nearest index actually changes, not on every pixel.
    val derivedDateIndex by remember { derivedStateOf { getCenteredIndex(dateListState) } }
    val derivedTimeIndex by remember { derivedStateOf { getCenteredIndex(timeListState) } }

    // Watch for center changes (date)
    LaunchedEffect(derivedDateIndex) {
        // This is the only way scrolling changes the selected date; the highlighted row and the
        // summary text both follow from selectedDateIndex.
        selectedDateIndex = derivedDateIndex
    }

// Watch for center changes (time)
    LaunchedEffect(derivedTimeIndex) {
        selectedTimeIndex = derivedTimeIndex
    }

// 🔥 reset scroll on date change
    LaunchedEffect(selectedDate) {
        // The time list's contents change with the date, so it returns to the initial time, or to
        // the first hour when that time is not in the list.
        timeListState.scrollToItem(times.indexOf(initialTime).coerceAtLeast(0))
    }

// Snap when scroll stops
    LaunchedEffect(dateListState.isScrollInProgress) {
        // This runs each time scrolling starts or stops. The snap animation itself toggles
        // isScrollInProgress, so this runs once more, and that pass has a delta of 0 and stops.
        if (!dateListState.isScrollInProgress) {
            snapToCenter(dateListState)
        }
    }

    // The hour list snaps the same way, including the extra pass after the snap animation ends.
    LaunchedEffect(timeListState.isScrollInProgress) {
        if (!timeListState.isScrollInProgress) {
            snapToCenter(timeListState)
        }
    }

    // Falls back to 08:00 when the index is out of range, which is always the case when the hour
    // list is empty, for example late in the day when today is selected.
    val selectedTime = if (selectedTimeIndex in times.indices) times[selectedTimeIndex] else "08:00"
    val displayFormatter = remember { DateTimeFormatter.ofPattern("EEE, dd MMM yyyy") }
    val outputFormatter = remember { DateTimeFormatter.ofPattern("dd/MM/yyyy") }
    // The summary shows a short weekday, day, short month and year, then a centre dot and the
    // hour, using the same display pattern as the date rows.
    val dateTimeText = selectedDate.format(displayFormatter) + "  ·  " + selectedTime

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        dragHandle = null
    ) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        littleBlue,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = starboy
                )

                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.15f))
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "Close",
                        tint = Color.White,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            // Selected date-time display chip
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(littleBlue.copy(alpha = 0.06f))
                    .padding(horizontal = 24.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    dateTimeText,
                    color = littleBlue,
                    fontSize = 14.sp,
                    fontFamily = starBoyMedium
                )
            }

            Spacer(Modifier.height(12.dp))

            // Picker columns
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight * visibleItems)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Selection highlight
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color(0xFFF4F7FE))
                        .border(1.dp, Color.LightGray, RoundedCornerShape(14.dp))
                )

                // Columns
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Date picker
                    LazyColumn(
                        modifier = Modifier.weight(1.5f),
                        state = dateListState,
                        contentPadding = PaddingValues(vertical = itemHeight * paddingItems),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each row's styling compares its index with selectedDateIndex, which only
                        // changes through the centred-index effect. The styled row therefore
                        // follows the scroll position, and rows have no click handler.
                        items(dates.size) { index ->
                            val centered = index == selectedDateIndex
                            Box(
                                modifier = Modifier.height(itemHeight),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    dates[index].format(displayFormatter),
                                    color = if (centered) littleBlue else Color.Gray,
                                    fontFamily = if (centered) starBoyMedium else null,
                                    fontSize = if (centered) 16.sp else 14.sp
                                )
                            }
                        }
                    }

                    // Time picker
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = timeListState,
                        contentPadding = PaddingValues(vertical = itemHeight * paddingItems),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The row count follows times, so the list shrinks or grows when the date
                        // changes; the scroll reset on date change then places the initial time
                        // under the highlight.
                        items(times.size) { index ->
                            val centered = index == selectedTimeIndex
                            Box(
                                modifier = Modifier.height(itemHeight),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    times[index],
                                    color = if (centered) littleBlue else Color.Gray,
                                    fontFamily = if (centered) starBoyMedium else null,
                                    fontSize = if (centered) 16.sp else 14.sp
                                )
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // Confirm Button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(littleBlue)
                    .clickable {
                        // The output uses the same dd/MM/yyyy pattern and space-separated hour
                        // that initialDateTime is parsed with. Passing the result back in reopens
                        // the sheet on the same date and, when that hour is still listed, the same
                        // time.
                        val finalDate = selectedDate.format(outputFormatter)
                        onConfirm("$finalDate $selectedTime")
                        // onConfirm runs before onDismiss, so the caller has the value before the
                        // close callback fires.
                        onDismiss()
                    }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Confirm",
                    color = Color.White,
                    fontFamily = starBoyMedium
                )
            }

            Spacer(Modifier.height(42.dp))
        }
    }
}

/**
 * Scrolls a list by the distance between its nearest item's midpoint and the viewport midpoint,
 * animating the move, and does nothing when no items are visible.
 */
private suspend fun snapToCenter(listState: LazyListState) {
    val layoutInfo = listState.layoutInfo
    val viewportCenter = layoutInfo.viewportStartOffset + layoutInfo.viewportSize.height / 2

    val centerItem = layoutInfo.visibleItemsInfo.minByOrNull { item ->
        abs((item.offset + item.size / 2) - viewportCenter)
    } ?: return

    val itemCenter = centerItem.offset + centerItem.size / 2
    val delta = itemCenter - viewportCenter

    // A positive delta moves content up, and a negative one moves it down. A centred item needs no
    // scroll: scrolling by 0 would toggle isScrollInProgress and snap again, frame after frame.
    if (delta == 0) return
    // animateScrollBy suspends until the move finishes; a drag that starts in the meantime takes
    // over the list's scroll and ends the animation early.
    listState.animateScrollBy(delta.toFloat())
}
