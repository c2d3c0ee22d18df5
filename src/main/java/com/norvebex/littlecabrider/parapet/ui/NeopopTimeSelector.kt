/*
 * Lays out a day's time slots as a grid with two equal-width cards per row. Each card's fill,
 * border, text colour and opacity come from two facts: whether the slot is available, and whether
 * its timeSlot string matches selectedTime. Selection is not held here. The caller passes
 * selectedTime and updates it from onTimeSelected, so the highlight moves only when the caller
 * recomposes with the new value. Label text comes from formatTimeSlot.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.data.Timeslot

/**
 * The day's slots, two a row: the slot whose timeSlot equals selectedTime is filled with
 * primaryColor; a taken slot is faded and cannot be tapped; a tap on a free one reports it.
 */
@Composable
fun NeopopTimeSelector(
    availableTimings: List<Timeslot>,
    selectedTime: String?,
    onTimeSelected: (Timeslot) -> Unit,
    primaryColor: Color,
    backgroundColor: Color
) {
    // The background colour fills behind the whole grid, including the gaps between cards and
    // rows.
    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        // chunked(2) splits the list into pairs, so five slots give rows of 2, 2 and 1. An empty
        // list draws no rows at all.
        availableTimings.chunked(2).forEach { rowSlots ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each card gets weight(1f), so the two cards of a row share the width equally,
                // with the 12dp gap between them.
                rowSlots.forEach { slot ->
                    val isSelected = slot.timeSlot == selectedTime
                    // With enabled tied to isAvailable, Compose ignores taps on a taken slot. The
                    // 0.5 alpha fades it, and the disabled container colour replaces white.
                    Card(
                        onClick = { onTimeSelected(slot) },
                        enabled = slot.isAvailable,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .alpha(if (slot.isAvailable) 1f else 0.5f),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isSelected) primaryColor else Color.White,
                            disabledContainerColor = Color(0xFFEEEEEE)
                        ),
                        border = BorderStroke(1.dp, if (isSelected) primaryColor else Color.LightGray)
                    ) {
                        // The 14dp vertical padding inside the 48dp card keeps the single line of
                        // text centred.
                        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
                            // Text is white on a selected fill, black on a free slot and grey on a
                            // taken one.
                            Text(
                                text = formatTimeSlot(slot.timeSlot),
                                color = if (isSelected) Color.White else if (slot.isAvailable) Color.Black else Color.Gray,
                                fontSize = 14.sp,
                                fontFamily = starBoyMedium
                            )
                        }
                    }
                }
                // A lone slot in the last row keeps half the width.
                if (rowSlots.size == 1) Spacer(modifier = Modifier.weight(1f))
            }
            // This gap follows every row, including the last.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
