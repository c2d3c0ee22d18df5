/*
 * A modal picker for a 12-hour time of day. parseInitialTime turns the incoming string into hour,
 * minute and AM/PM, and those values seed three state holders. Two WheelColumn scrolling lists and
 * the AmPmToggle write back into the holders through callbacks. The formatted resultTime is
 * rebuilt on every recomposition, shown at the top of the card and handed to onConfirm. Each wheel
 * reports its selection only when scrolling stops, and with two rows of padding the first visible
 * item is the one in the middle slot.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.filter

// ── Constants ─────────────────────────────────────────────────────────────────

internal val HOURS   = (1..12).map { "%02d".format(it) }   // 01–12
/**
 * MINUTES index equals the minute value, while HOURS index is the hour minus one; the dialog
 * converts between index and value with this in mind.
 */
internal val MINUTES = (0..59).map { "%02d".format(it) }   // 00–59

/**
 * Row height for both wheels; the snap math, the content padding, the fade overlays and the wheel
 * height are all multiples of it.
 */
internal val WHEEL_ITEM_HEIGHT = 44.dp
/**
 * Number of rows shown at once: with two rows of padding above and below, the third slot is the
 * selected one, and the wheel is 5 × 44dp = 220dp tall.
 */
internal const val WHEEL_VISIBLE = 5

// ── Dialog Composable ─────────────────────────────────────────────────────────

@Composable
fun ScholarTimePickerDialog(
    title: String,
    initialTime: String = "07:00 AM",
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Shared accent for the time display, the wheel highlight, the selected AM/PM card and the
    // confirm button.
    val primaryBlue = colorResource(R.color.blue_primary)

    // Parse initial time string "HH:MM AM/PM"
    val (initHour, initMinute, initIsAm) = remember(initialTime) {
        // Parsing reruns only when initialTime changes; for example "09:30 PM" yields (9, 30,
        // false).
        parseInitialTime(initialTime)
    }
    // Seeded once from the parsed values; after that only the wheels and the toggle change them.
    val selectedHour   = remember { mutableIntStateOf(initHour) }
    val selectedMinute = remember { mutableIntStateOf(initMinute) }
    val isAm           = remember { mutableStateOf(initIsAm) }

    // Rebuilt from state on each recomposition, so hour 9, minute 5 and PM give "09:05 PM", the
    // same shape parseInitialTime reads.
    val resultTime = "%02d:%02d %s".format(
        selectedHour.intValue,
        selectedMinute.intValue,
        if (isAm.value) "AM" else "PM"
    )

    // Turning off the platform default width lets the card span the window, less its 24dp side
    // padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(0.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // ── Title ────────────────────────────────────────────────────
                Text(
                    text = title,
                    fontSize = 15.sp,
                    fontFamily = starboyBold,
                    color = Color(0xFF1E293B)
                )

                Spacer(Modifier.height(8.dp))

                // ── Selected time display ────────────────────────────────────
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(primaryBlue.copy(alpha = 0.10f))
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Updates only when a wheel settles or the toggle is tapped, not while a wheel
                    // is still moving.
                    Text(
                        text = resultTime,
                        fontSize = 26.sp,
                        fontFamily = starboyBold,
                        color = primaryBlue
                    )
                }

                // The hours wheel maps an index to an hour by adding one (index 8 gives 9) and
                // back by subtracting one; the minutes wheel uses the index directly. initialIndex
                // only takes effect when each wheel's list state is first created.
                Spacer(Modifier.height(16.dp))

                // ── Wheel pickers + AM/PM ────────────────────────────────────
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Hours wheel
                    WheelColumn(
                        items = HOURS,
                        initialIndex = (selectedHour.intValue - 1).coerceAtLeast(0),
                        onItemSelected = { selectedHour.intValue = it + 1 },
                        primaryBlue = primaryBlue,
                        width = 64.dp
                    )

                    // Colon
                    Text(
                        text = ":",
                        fontSize = 26.sp,
                        fontFamily = starboyBold,
                        color = Color(0xFF1E293B),
                        modifier = Modifier.padding(horizontal = 2.dp)
                    )

                    // Minutes wheel
                    WheelColumn(
                        items = MINUTES,
                        initialIndex = selectedMinute.intValue,
                        onItemSelected = { selectedMinute.intValue = it },
                        primaryBlue = primaryBlue,
                        width = 64.dp
                    )

                    // Gap that separates the numeric wheels from the AM/PM column.
                    Spacer(Modifier.width(10.dp))

                    // AM / PM toggle
                    AmPmToggle(
                        isAm = isAm.value,
                        onToggle = { isAm.value = it },
                        primaryBlue = primaryBlue
                    )
                }

                Spacer(Modifier.height(16.dp))

                // ── Buttons ──────────────────────────────────────────────────
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel has the same effect as tapping outside the dialog: onDismiss runs and
                    // no time is reported.
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = "Cancel",
                            fontFamily = starboyBold,
                            fontSize = 12.sp,
                            color = Color.Gray
                        )
                    }
                    // Only passes the current string out; closing the dialog afterwards is left to
                    // the caller.
                    Button(
                        onClick = { onConfirm(resultTime) },
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = primaryBlue),
                        elevation = ButtonDefaults.buttonElevation(0.dp)
                    ) {
                        Text(
                            text = "Confirm",
                            fontFamily = starboyBold,
                            fontSize = 12.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

// ── Wheel column ──────────────────────────────────────────────────────────────

@Composable
internal fun WheelColumn(
    items: List<String>,
    initialIndex: Int,
    onItemSelected: (Int) -> Unit,
    primaryBlue: Color,
    width: Dp
) {
    val density = LocalDensity.current
    // Row height in pixels, so it can be compared with the scroll offset, which is in pixels; at
    // density 2.0, 44dp gives 88px.
    val itemHeightPx = with(density) { WHEEL_ITEM_HEIGHT.toPx() }
    // Two rows of padding at each end let the first and last items scroll into the middle slot.
    val pad = WHEEL_ITEM_HEIGHT * 2

    // The initial index is applied only when the state is created; later changes to initialIndex
    // do not move the wheel.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // Snapping settles on item boundaries, so a stopped wheel has exactly one item in the middle
    // slot.
    val snapBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // Which item is closest to center
    val centerIndex by remember {
        // Fractional position of the middle slot: the index plus the offset divided by row height.
        // For example, first visible index 3 with an offset of 44px at 88px per row gives 3.5.
        // derivedStateOf makes readers update only when this number changes.
        derivedStateOf {
            listState.firstVisibleItemIndex +
                    (listState.firstVisibleItemScrollOffset / itemHeightPx)
        }
    }

    // Notify parent when scroll settles
    LaunchedEffect(listState) {
        // Emits on each change of the scroll flag and keeps only false. It therefore fires once at
        // launch, reporting the initial index, and again every time scrolling stops.
        snapshotFlow { listState.isScrollInProgress }
            .filter { !it }
            .collect {
                // Uses the whole first visible index, not the fractional centerIndex, because
                // snapping has already aligned the list. Clamping keeps the result inside the
                // list.
                val centered = listState.firstVisibleItemIndex
                    .coerceIn(0, items.lastIndex)
                onItemSelected(centered)
            }
    }

    // Stack order inside the box: highlight band at the back, then the list, then the two fades on
    // top.
    Box(
        modifier = Modifier
            .width(width)
            .height(WHEEL_ITEM_HEIGHT * WHEEL_VISIBLE),
        contentAlignment = Alignment.Center
    ) {
        // Center selection highlight band
        Box(
            Modifier
                .fillMaxWidth()
                .height(WHEEL_ITEM_HEIGHT)
                .background(
                    primaryBlue.copy(alpha = 0.08f),
                    RoundedCornerShape(8.dp)
                )
        )

        // Drawn after the band, so the band shows behind whichever row sits in the middle slot.
        LazyColumn(
            modifier = Modifier
                .width(width)
                .height(WHEEL_ITEM_HEIGHT * WHEEL_VISIBLE),
            state = listState,
            contentPadding = PaddingValues(vertical = pad),
            flingBehavior = snapBehavior
        ) {
            // The styling below reads centerIndex, so rows restyle continuously while the wheel
            // moves, not only when it settles.
            itemsIndexed(items) { index, item ->
                val distFromCenter = abs(index - centerIndex)
                // The distance is rounded into three bands: centre, neighbour and the rest. At
                // centerIndex 3.5, items 3 and 4 are both 0.5 away; roundToInt gives 1, so both
                // show at 16sp until the wheel settles.
                val fontSize = when (distFromCenter.roundToInt()) {
                    0    -> 22.sp
                    1    -> 16.sp
                    else -> 13.sp
                }
                // Uses the same rounded bands as the font size, so size and fade always change
                // together.
                val alpha = when (distFromCenter.roundToInt()) {
                    0    -> 1f
                    1    -> 0.7f
                    else -> 0.35f
                }
                // Each row is exactly WHEEL_ITEM_HEIGHT tall, which keeps offset ÷ itemHeightPx in
                // step with item indices.
                Box(
                    modifier = Modifier
                        .width(width)
                        .height(WHEEL_ITEM_HEIGHT),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the row in the middle band takes the accent colour; the others use dark
                    // text at the reduced alpha.
                    Text(
                        text = item,
                        fontSize = fontSize,
                        fontFamily = starboyBold,
                        color = (if (distFromCenter.roundToInt() == 0) primaryBlue else Color(0xFF1E293B))
                            .copy(alpha = alpha)
                    )
                }
            }
        }

        // Top fade
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(WHEEL_ITEM_HEIGHT * 2)
                .background(
                    Brush.verticalGradient(listOf(Color.White, Color.Transparent))
                )
        )
        // Bottom fade
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(WHEEL_ITEM_HEIGHT * 2)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                )
        )
    }
}

// ── AM / PM toggle ────────────────────────────────────────────────────────────

@Composable
internal fun AmPmToggle(
    isAm: Boolean,
    onToggle: (Boolean) -> Unit,
    primaryBlue: Color
) {
    // Stateless: the caller owns isAm, and this column only reports taps.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each pair is the value a card reports and its label. Tapping the already selected card
        // reports the same value again, so state does not change.
        listOf(true to "AM", false to "PM").forEach { (value, label) ->
            val selected = isAm == value
            // The clickable Card overload makes the whole 52×38dp area the tap target.
            Card(
                onClick = { onToggle(value) },
                modifier = Modifier
                    .width(52.dp)
                    .height(38.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) primaryBlue else Color(0xFFF5F7FD)
                ),
                elevation = CardDefaults.cardElevation(0.dp),
                border = BorderStroke(
                    1.dp,
                    if (selected) primaryBlue else Color(0xFFE0E0E0)
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Selected text is white on the accent fill; unselected text is gray on the
                    // pale fill.
                    Text(
                        text = label,
                        fontSize = 13.sp,
                        fontFamily = starBoyMedium,
                        color = if (selected) Color.White else Color.Gray
                    )
                }
            }
        }
    }
}

// ── Parser ────────────────────────────────────────────────────────────────────

private fun parseInitialTime(time: String): Triple<Int, Int, Boolean> {
    // Any failure below falls through to the catch and returns the default time.
    return try {
        // Splits on either ":" or " ", so "07:00 AM" becomes ["07", "00", "AM"].
        val parts  = time.trim().split(":", " ")
        // Out-of-range values are clamped, not rejected: "13:75 PM" gives 12 and 59, and "00:10"
        // gives hour 1.
        val hour   = parts[0].toInt().coerceIn(1, 12)
        val minute = parts[1].toInt().coerceIn(0, 59)
        // A missing third part counts as AM. Any other text, compared without case, counts as PM,
        // so "pm" or "xyz" both give false.
        val isAm   = parts.getOrElse(2) { "AM" }.uppercase() == "AM"
        Triple(hour, minute, isAm)
    } catch (_: Exception) {
        // A non-numeric hour or minute, or a string with no ":" or space, ends here and falls back
        // to 7:00 AM, the same as the default parameter.
        Triple(7, 0, true)
    }
}
