/*
 * Draws one scheduled day as an expandable card: a header with a date chip, the weekday, a chevron
 * and a count of active trips, and below it an animated list of the day's trips, each drawn by
 * TripEntryRow. The caller owns all state. The card reads isExpanded and reports header taps
 * through onToggle. It reports cancellations by trip index through onCancelTrip, so the caller
 * must update the day and recompose before anything changes on screen. When day.allCancelled is
 * true, the header greys out, ignores taps and hides the chevron, and the trip list stays hidden
 * even if isExpanded is true.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.ui.ScheduledDay
import com.norvebex.littlecabrider.littleScholar.ui.TripEntry
import java.time.format.DateTimeFormatter

@Composable
fun TripDetailsComposable(
    day: ScheduledDay,
    isExpanded: Boolean,
    monthFmt: DateTimeFormatter,
    weekFmt: DateTimeFormatter,
    primaryBlue: Color,
    littleRed: Color,
    onToggle: () -> Unit,
    onCancelTrip: (tripIndex: Int) -> Unit
) {
    // The chevron turns between 0 and 180 degrees over 200 ms whenever isExpanded flips. That
    // matches the 200 ms expand and shrink of the trip list below, so arrow and list move
    // together.
    val chevronRotation by animateFloatAsState(
        targetValue   = if (isExpanded) 180f else 0f,
        animationSpec = tween(200),
        label         = "chevron"
    )

    Card(
        modifier  = Modifier.fillMaxWidth(),
        shape     = RoundedCornerShape(12.dp),
        colors    = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The header's clickable is disabled when every trip is cancelled, so onToggle cannot fire
        // for a day with no list to show. Because clickable comes before padding in the modifier
        // chain, the tap area and ripple include the padded margin.
        Column {
            /* ── Collapsed row ────────────────────────────────────────── */
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !day.allCancelled, onClick = { onToggle() })
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment      = Alignment.CenterVertically,
                horizontalArrangement  = Arrangement.spacedBy(12.dp)
            ) {
                /* Date chip */
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (day.allCancelled) Color(0xFFF5F5F5)
                            else primaryBlue.copy(alpha = 0.08f)
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The month text comes from the caller's monthFmt and is upper-cased here, so
                    // the formatter's own casing has no effect on the chip.
                    Text(
                        text       = day.date.format(monthFmt).uppercase(),
                        color      = if (day.allCancelled) Color.LightGray else primaryBlue,
                        fontSize   = 10.sp,
                        fontFamily = starBoyMedium
                    )
                    // This is the plain day-of-month number with no zero padding, so the fifth
                    // shows as "5", not "05".
                    Text(
                        text       = "${day.date.dayOfMonth}",
                        color      = if (day.allCancelled) Color.LightGray else primaryBlue,
                        fontSize   = 18.sp,
                        fontFamily = starboyBold
                    )
                }

                // weight(1f) gives this column all the width left after the date chip, so long
                // weekday text wraps here rather than squeezing the chip.
                Column(
                    modifier            = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    Row(
                        verticalAlignment     = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        Text(
                            text       = day.date.format(weekFmt),
                            color      = if (day.allCancelled) Color.LightGray
                            else           Color(0xFF1A1A2E),
                            fontSize   = 14.sp,
                            fontFamily = starboyBold
                        )
                        // The chevron only appears on days that can expand, which keeps it
                        // consistent with the disabled click on fully cancelled days.
                        if (!day.allCancelled) {
                            Icon(
                                imageVector        = Icons.Default.KeyboardArrowDown,
                                contentDescription = null,
                                modifier           = Modifier
                                    .size(18.dp)
                                    .rotate(chevronRotation),
                                tint               = Color(0xFFAAAAAA)
                            )
                        }
                    }
                    // The branches are checked in order, so a fully cancelled day never reaches
                    // the count text. For example, with 3 trips and all 3 active it reads "3 trips
                    // scheduled", and with 2 active it reads "2 of 3 trips active".
                    Text(
                        text = when {
                            day.allCancelled            -> "All trips cancelled"
                            day.activeCount == day.trips.size ->
                                "${day.activeCount} trips scheduled"
                            else -> "${day.activeCount} of ${day.trips.size} trips active"
                        },
                        color      = if (day.allCancelled) Color(0xFFE57373) else Color.Gray,
                        fontSize   = 12.sp,
                        fontFamily = starboy
                    )
                }
            }

            /* ── Expanded trips ────────────────────────────────────────── */
            AnimatedVisibility(
                visible = isExpanded && !day.allCancelled,
                enter   = expandVertically(tween(200)),
                exit    = shrinkVertically(tween(200))
            ) {
                Column {
                    // This 1 dp full-width divider separates the header from the first trip and
                    // only shows while the list is visible.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFF4F4F4))
                    )
                    // tripIdx is the position in day.trips. Cancelled trips are still drawn and
                    // keep their index, so the caller must resolve the index against the same list
                    // in the same order.
                    day.trips.forEachIndexed { tripIdx, trip ->
                        TripEntryRow(
                            trip     = trip,
                            primaryBlue = primaryBlue,
                            littleRed   = littleRed,
                            onCancel = { onCancelTrip(tripIdx) }
                        )
                        // Dividers go only between rows, never after the last one. With 2 trips,
                        // lastIndex is 1, so only row 0 gets a divider. The 44 dp start inset
                        // keeps these dividers from running under the indicator-dot column.
                        if (tripIdx < day.trips.lastIndex) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 44.dp)
                                    .height(1.dp)
                                    .background(Color(0xFFF4F4F4))
                            )
                        }
                    }
                }
            }
        }
    }
}

/* ── Single trip row ──────────────────────────────────────────────────────── */
@Composable
fun TripEntryRow(
    trip: TripEntry,
    primaryBlue: Color,
    littleRed: Color,
    onCancel: () -> Unit
) {
    // Morning trips use primaryBlue and all others use amber. This colour feeds only the indicator
    // dot, which turns light grey once the trip is cancelled.
    val rowColor = if (trip.isMorning) primaryBlue else Color(0xFFFF8F00)
    Row(
        modifier             = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment    = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        /* Indicator dot */
        Box(
            Modifier
                .size(8.dp)
                .background(
                    if (trip.isCancelled) Color(0xFFDDDDDD) else rowColor,
                    CircleShape
                )
        )

        Column(
            modifier            = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // The label greys out for cancelled trips, like the time below it. The route text
            // stays grey in both states.
            Text(
                text       = trip.label,
                color      = if (trip.isCancelled) Color.LightGray else Color(0xFF555555),
                fontSize   = 12.sp,
                fontFamily = starBoyMedium
            )
            Row(
                verticalAlignment     = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The time is shown as given in trip.time, with no formatting applied here.
                Text(
                    text       = trip.time,
                    color      = if (trip.isCancelled) Color.LightGray else Color(0xFF1A1A2E),
                    fontSize   = 13.sp,
                    fontFamily = starboyBold
                )
                // The 3 dp dot is only a visual separator between the time and the route.
                Box(
                    Modifier
                        .size(3.dp)
                        .background(Color(0xFFCCCCCC), CircleShape)
                )
                Text(
                    text       = trip.route,
                    color      = Color.Gray,
                    fontSize   = 12.sp,
                    fontFamily = starboy
                )
            }
        }

        /* Cancel button or Cancelled badge */
        if (!trip.isCancelled) {
            // The row does not mark itself cancelled. onCancel is passed straight through, and the
            // button stays until the caller sets trip.isCancelled and recomposes. A 28 dp height
            // with zero vertical content padding keeps the button the same height as the text
            // beside it.
            OutlinedButton(
                onClick        = onCancel,
                modifier       = Modifier.height(28.dp),
                shape          = RoundedCornerShape(6.dp),
                colors         = ButtonDefaults.outlinedButtonColors(contentColor = littleRed),
                border         = BorderStroke(1.dp, littleRed),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
            ) {
                Text("Cancel", fontSize = 11.sp, fontFamily = starBoyMedium)
            }
        } else {
            // The badge replaces the button for cancelled trips, so the same trip cannot be
            // cancelled twice from this row.
            Text(
                "Cancelled",
                color      = Color(0xFFE57373),
                fontSize   = 11.sp,
                fontFamily = starboy
            )
        }
    }
}
