/*
 * Builds the contents of a lazy list for a date-picking screen: a header item, then, once a date
 * is chosen, that date, its time slots laid out two per row, and a footer. As a LazyListScope
 * function, it can be handed to a list builder as its content lambda. Its inputs are fixed at
 * construction, and taps on a slot are handed to DateScreenSlotClick along with the view model and
 * context.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvebex.littlecabrider.parapet.composables.TimeSlotCard
import com.norvebex.littlecabrider.parapet.data.Timeslot
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.utils.AppUtils2
import java.time.LocalDate
import java.time.YearMonth

internal class DateScreenListContent(
    private val selectedDate: LocalDate?,
    private val timeSlots: List<Timeslot>,
    private val currentMonth: MutableState<YearMonth>,
    private val serviceViewModel: ParapetServicesViewModel,
    private val context: Context,
    private val selectedTime: String
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(
            content = DateScreenHeader(
                currentMonth, selectedDate, serviceViewModel, context
            )
        )

        // With no selected date, only the header is added; the date item, slots and footer are all
        // skipped even if timeSlots is not empty.
        if (selectedDate != null) {
            listScope.item(
                content = DateScreenSelectedDate(selectedDate)
            )

            // Time slots are shown two per row
            val groupedSlots = timeSlots.chunked(2)
            // One list item per chunk: five slots chunk into sizes 2, 2 and 1, giving three row
            // items.
            listScope.items(groupedSlots.size) { index ->
                val rowSlots = groupedSlots[index]
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    rowSlots.forEach { timeSlot ->
                        AppUtils2.log(
                            "Timeslot",
                            "Is slot available : ${timeSlot.isAvailable}"
                        )
                        // A card counts as selected only when its raw timeSlot string equals
                        // selectedTime exactly, while the card shows the formatted text.
                        TimeSlotCard(
                            timeRange = formatTimeSlot(timeSlot.timeSlot),
                            isSelected = selectedTime == timeSlot.timeSlot,
                            isEnabled = timeSlot.isAvailable,
                            onClick = DateScreenSlotClick(
                                timeSlot, serviceViewModel, context
                            ),
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // A lone slot in the last row gets an equally weighted spacer, so it keeps
                    // half the width instead of filling the row.
                    if (rowSlots.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // Sits inside each row item, adding a 12dp gap below every row, the last included.
                Spacer(modifier = Modifier.height(12.dp))
            }

            listScope.item(
                content = DateScreenSingletons.footerItem
            )
        }
    }
}
