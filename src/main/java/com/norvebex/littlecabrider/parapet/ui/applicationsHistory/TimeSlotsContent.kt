/*
 * Lays out time slots as a grid of two per row, each slot drawn as a card showing its formatted
 * time and availability. Tapping a card writes that slot's raw timeSlot string into the shared
 * rescheduleTime state. A card shows as selected when the state equals its slot, so only one slot
 * at a time appears selected across the grid.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvebex.littlecabrider.parapet.composables.TimeSlotCard
import com.norvebex.littlecabrider.parapet.data.Timeslot

@Composable
fun AnimatedVisibilityScope.TimeSlotsContent(
    timeSlots: List<Timeslot>,
    rescheduleTime: MutableState<String?>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // chunked(2) pairs slots in order, so five slots give rows of 2, 2 and 1, and an empty
        // list draws nothing.
        val rows = timeSlots.chunked(2)
        for (rowSlots in rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (time in rowSlots) {
                    // remember(time) keeps one click lambda per slot across recompositions.
                    TimeSlotCard(
                        time = formatTimeSlot(time.timeSlot),
                        isSelected = rescheduleTime.value == time.timeSlot,
                        isAvailable = time.isAvailable,
                        onClick = remember(time) { { rescheduleTime.value = time.timeSlot } },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Keep a lone slot in the last row at half width
                if (rowSlots.size == 1) {
                    Spacer(modifier=Modifier.weight(1f))
                }
            }
            // Adds a 12dp gap below every row, the last one included.
            Spacer(modifier = Modifier.height(12.dp))

        }
    }
}
