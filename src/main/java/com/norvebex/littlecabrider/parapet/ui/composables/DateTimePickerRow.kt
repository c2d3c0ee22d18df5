/*
 * Shows a labelled row of two tappable cards, one for a date and one for a time, and each card
 * opens its own dialog. The caller owns the chosen values: it passes in the current date and time
 * strings and gets new ones back through the callbacks. Local state tracks only which dialog is
 * open, the month on screen and a date that has been picked but not yet confirmed. The date dialog
 * commits only when OK is pressed, while the time dialog commits as soon as a slot is tapped.
 * Dates are passed around as text in DATE_FORMATTER's format, so parsing and formatting both
 * depend on it.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.CalendarView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The slot strings are matched by exact equality against the caller's time to decide which slot to
 * highlight, so a time in any other format highlights nothing. They are laid out two per row, so
 * these ten fill five rows.
 */
private val HOURLY_SLOTS = listOf(
    "08:00 AM", "09:00 AM", "10:00 AM", "11:00 AM", "12:00 PM",
    "01:00 PM", "02:00 PM", "03:00 PM", "04:00 PM", "05:00 PM"
)

/**
 * For example, 5 March 2025 formats as "05 Mar 2025". Locale.ENGLISH keeps the month abbreviations
 * the same on every device, so the parse in the date card's click handler accepts exactly what
 * format produced.
 */
internal val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

@Composable
fun DateTimePickerRow(
    date: String,
    time: String,
    onDateSelected: (String) -> Unit,
    onTimeSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    label: String = "Date & Time",
) {
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }
    var currentMonth   by remember { mutableStateOf(YearMonth.now()) }
    // Holds the day tapped in the calendar before OK is pressed. Null means no day is chosen,
    // which disables OK.
    var pendingDate    by remember { mutableStateOf<LocalDate?>(null) }
    val blue = colorResource(R.color.blue_primary)

    Column(modifier = Modifier) {
        // When isRequired is true an asterisk is added, so the default label becomes "Date & Time
        // *".
        Text(
            text = if (isRequired) "$label *" else label,
            fontSize = 14.sp, fontFamily = starBoyMedium, color = Color.DarkGray,
            modifier = Modifier.padding(bottom = 6.dp),
        )

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The date card's onClick fills the dialog's state from the current date each time the
            // dialog opens. Because of this, a day picked before Cancel is replaced when the
            // dialog opens again.
            PickerCard(
                label = "Date *",
                value = date,
                placeholder = "Select date",
                icon = Icons.Default.DateRange,
                isActive = showDatePicker,
                modifier = Modifier.weight(1f),
                onClick = {
                    if (date.isNotEmpty()) {
                        try {
                            // For example, "12 Jun 2025" puts the calendar on June 2025 with the
                            // 12th preselected, so OK is enabled right away.
                            val parsed = LocalDate.parse(date, DATE_FORMATTER)
                            currentMonth = YearMonth.from(parsed)
                            pendingDate  = parsed
                        } catch (_: Exception) {
                            // Text that does not match the pattern is treated like an empty date:
                            // the calendar shows the current month with nothing selected.
                            currentMonth = YearMonth.now(); pendingDate = null
                        }
                    } else { currentMonth = YearMonth.now(); pendingDate = null }
                    showDatePicker = true
                }
            )
            // This card needs no setup before opening, because the highlighted slot comes straight
            // from the time parameter.
            PickerCard(
                label = "Time *",
                value = time,
                placeholder = "8am – 5pm",
                icon = Icons.Default.Schedule,
                isActive = showTimePicker,
                modifier = Modifier.weight(1f),
                onClick = { showTimePicker = true },
            )
        }
    }

    // ── Date picker dialog ────────────────────────────────────────────────────
    if (showDatePicker) {
        // Tapping outside the dialog or pressing Cancel only closes it. Nothing is reported, and
        // pendingDate is reset the next time the dialog opens.
        AlertDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingDate?.let { selected ->
                            onDateSelected(selected.format(DATE_FORMATTER))
                            // The dialog closes only inside let, so a press while pendingDate is
                            // null leaves it open as well as reporting nothing.
                            showDatePicker = false
                        }
                    },
                    enabled = pendingDate != null,
                ) {
                    // The text colour follows the button's enabled state: blue once a day is
                    // picked, grey before that.
                    Text("OK", fontFamily = starBoyMedium,
                        color = if (pendingDate != null) blue else Color.Gray)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text("Cancel", fontFamily = starBoyMedium, color = Color.Gray)
                }
            },
            title = {
                Text("Select Date *", fontFamily = starBoyMedium,
                    fontSize = 18.sp, modifier = Modifier.padding(bottom = 8.dp))
            },
            text = {
                CalendarView(
                    yearMonth = currentMonth,
                    selectedDate = pendingDate,
                    onDateSelected = { pendingDate = it },
                    onMonthChange = { currentMonth = it },
                )
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color.White,
        )
    }

    // ── Time picker dialog — hourly slots ─────────────────────────────────────
    if (showTimePicker) {
        // There is no confirm action. Tapping a slot both reports the time and closes the dialog.
        AlertDialog(
            onDismissRequest = { showTimePicker = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showTimePicker = false }) {
                    Text("Cancel", fontFamily = starBoyMedium, color = Color.Gray)
                }
            },
            title = {
                Text("Select Time", fontFamily = starBoyMedium,
                    fontSize = 18.sp, modifier = Modifier.padding(bottom = 8.dp))
            },
            text = {
                HourlyTimePicker(selectedTime = time, onTimeSelected = {
                    onTimeSelected(it)
                    showTimePicker = false
                })
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color.White,
        )
    }
}

/**
 * Draws the slots as a grid of two equal-width tiles per row. The tile whose text equals
 * selectedTime is drawn blue with white semibold text, and tapping any tile passes its exact
 * string to onTimeSelected.
 */
@Composable
private fun HourlyTimePicker(
    selectedTime: String,
    onTimeSelected: (String) -> Unit,
) {
    val blue = colorResource(R.color.blue_primary)
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(2) yields lists of two slots, with a single slot in the last list when the count
        // is odd. The Spacer below keeps that lone tile at half width.
        HOURLY_SLOTS.chunked(2).forEach { rowSlots ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                rowSlots.forEach { slot ->
                    val isSelected = slot == selectedTime
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (isSelected) blue else Color(0xFFF4F7FE))
                            .clickable { onTimeSelected(slot) }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = slot,
                            color = if (isSelected) Color.White else Color(0xFF2C2C2C),
                            fontSize = 13.sp,
                            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            fontFamily = starBoyMedium,
                        )
                    }
                }
                // Fill last row with empty space if only 1 slot
                if (rowSlots.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws a bordered, transparent card that shows an icon next to either the value or the
 * placeholder. The whole 56dp row responds to taps.
 */
@Composable
private fun PickerCard(
    label: String,
    value: String,
    placeholder: String,
    icon: ImageVector,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val blue = colorResource(R.color.blue_primary)
    // An empty string counts as unset, which switches the card to the placeholder in light grey
    // and normal weight.
    val hasValue = value.isNotEmpty()

    val borderColor by animateColorAsState(
        targetValue = Color.Gray.copy(alpha = 0.3f),
        animationSpec = tween(200),
        label = "borderColor"
    )

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(0.dp),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // Tapping uses a remembered interaction source with no indication, so the row shows no
        // ripple when pressed.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon turns blue while this card's dialog is open or once it has a value;
            // otherwise it is grey.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (isActive || hasValue) blue else Color(0xFF9E9E9E),
            )
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                // maxLines = 1 keeps a long value from growing past the row's fixed 56dp height.
                Text(
                    text = if (hasValue) value else placeholder,
                    fontSize = 13.sp, fontWeight = if (hasValue) FontWeight.Medium else FontWeight.Normal,
                    color = if (hasValue) Color(0xFF1A1A1A) else Color(0xFFBDBDBD),
                    maxLines = 1,
                )
            }
        }
    }
}
