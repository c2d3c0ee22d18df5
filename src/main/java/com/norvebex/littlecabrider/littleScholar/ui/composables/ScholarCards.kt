/*
 * Supplies the cards, loading placeholders and dialogs that the scholar screens draw. WhiteCard
 * and GreyBlock are the shared building blocks: the summary and tracking cards fill WhiteCard's
 * padded, spaced column, and both shimmers are stacks of GreyBlock. ScholarDialog turns each
 * ScholarDialogState into one AlertDialog and runs the state's own dismiss callback before the
 * caller's. DriverCard and the tracking card pass every tap out through callbacks, so neither
 * keeps state of its own.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarTripCodesUiState
import com.norvebex.littlecabrider.littleScholar.ui.DriverAvatar
import com.norvebex.littlecabrider.littleScholar.ui.DriverCardInfo
import com.norvebex.littlecabrider.littleScholar.ui.SummaryTimeItem
import com.norvebex.littlecabrider.littleScholar.ui.TripCodeBlock
import com.norvebex.littlecabrider.littleScholar.ui.TripEntry
import com.norvebex.littlecabrider.littleScholar.ui.TripStep
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Content goes into a column with 16 dp padding and 10 dp between children, so callers pass bare
 * rows and texts.
 */
@Composable
private fun WhiteCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) { Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) { content() } }
}

/**
 * height is in dp, and the grey fill is drawn inside 12 dp rounded corners.
 */
@Composable
private fun GreyBlock(height: Int) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(Color(0xFFE6E6E6), RoundedCornerShape(12.dp))
    )
}

/** Grey blocks shown in place of the trip details cards while they load. */
@Composable
fun TripDetailsShimmer() {
    // Three blocks of 140, 180 and 120 dp, spaced 14 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        GreyBlock(140); GreyBlock(180); GreyBlock(120)
    }
}

/** Grey blocks shown in place of the drivers list while it loads. */
@Composable
fun ScholarDriversShimmer() {
    // Three 84 dp blocks, spaced 12 dp apart.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) { GreyBlock(84) }
    }
}

/** The schedule at a glance: child, school, frequency, vehicle, morning and return pickup times. */
@Composable
fun RouteSummaryCard(
    primaryBlue: Color,
    childName: String,
    schoolName: String,
    frequency: String,
    vehicleType: String,
    morningTime: String,
    returnTime: String,
    returnEnabled: Boolean,
) {
    WhiteCard {
        // An empty child name shows as "Scholar".
        Text(childName.ifEmpty { "Scholar" }, fontFamily = starboyBold, fontSize = 16.sp, color = Color(0xFF1A1A2E))
        Text(schoolName, fontFamily = starBoyMedium, fontSize = 14.sp, color = Color.DarkGray)
        // Empty parts are dropped before joining. "Weekdays" with no vehicle type shows "Weekdays"
        // alone, both give "Weekdays · Saloon", and both empty give an empty line.
        Text(listOf(frequency, vehicleType).filter { it.isNotEmpty() }.joinToString(" · "), fontFamily = starboy, fontSize = 13.sp, color = Color.Gray)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            SummaryTimeItem(label = "Morning pickup", time = morningTime, primaryBlue = primaryBlue)
            // Return pickup shows only when returnEnabled is set; otherwise returnTime is not
            // drawn.
            if (returnEnabled) SummaryTimeItem(label = "Return pickup", time = returnTime, primaryBlue = primaryBlue)
        }
    }
}

/**
 * The next trip's driver (tap to call), the live progress of the active trip and its start/end
 * codes, with the drop-off refresh and SOS actions.
 */
@Composable
fun TripTrackingCardComposable(
    nextTripDriver: DriverCardInfo?,
    tripSteps: List<TripStep>,
    tripCodes: ScholarTripCodesUiState,
    boardingOnClick: () -> Unit,
    dropOffOnClick: () -> Unit,
    sosOnClick: () -> Unit,
    callOnClick: () -> Unit,
    primaryBlue: Color,
    littleGreen: Color,
) {
    WhiteCard {
        // Tapping the driver row runs boardingOnClick, not callOnClick; calling goes through the
        // Call button.
        if (nextTripDriver != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable(onClick = boardingOnClick)
            ) {
                DriverAvatar(name = nextTripDriver.name, photoUrl = nextTripDriver.photoUrl, size = 44, primaryBlue = primaryBlue)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(nextTripDriver.name, fontFamily = starboyBold, fontSize = 14.sp)
                    // trim removes the leftover space when the vehicle description or the plate is
                    // empty.
                    Text("${nextTripDriver.vehicleDesc} ${nextTripDriver.plate}".trim(), fontFamily = starboy, fontSize = 12.sp, color = Color.Gray)
                }
            }
        } else {
            Text("No driver assigned yet", fontFamily = starBoyMedium, color = Color.Gray)
        }
        // isLast is true only for the final step; an empty list draws no steps.
        tripSteps.forEachIndexed { i, step ->
            TripProgressComposable(step = step, isLast = i == tripSteps.lastIndex, primaryBlue = primaryBlue, littleGreen = littleGreen)
        }
        // The start and end codes appear only once tripCodes is marked loaded.
        if (tripCodes.loaded) {
            TripCodeBlock("Start code", "Boarding", "Give this code to the driver at pickup", tripCodes.startCode, primaryBlue)
            TripCodeBlock("End code", "Drop-off", "Give this code to the driver at drop-off", tripCodes.endCode, primaryBlue)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The "Refresh status" button runs dropOffOnClick.
            TextButton(onClick = dropOffOnClick) { Text("Refresh status", color = primaryBlue) }
            TextButton(onClick = callOnClick) { Text("Call", color = primaryBlue) }
            TextButton(onClick = sosOnClick) { Text("SOS", color = Color.Red) }
        }
    }
}

/** Asks before cancelling one trip of the schedule. */
@Composable
fun CancelTripDialog(trip: TripEntry, day: LocalDate, littleRed: Color, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Locale.ENGLISH keeps the weekday and month abbreviations in English whatever the device
    // language. The pattern gives the short weekday, the day number and the short month.
    val date = day.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH))
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Cancel this trip?", fontFamily = starboyBold) },
        text = { Text("${trip.label} on $date at ${trip.time}\n${trip.route}", fontFamily = starboy) },
        confirmButton = { TextButton(onClick = onConfirm) { YesCancelTripText() } },
        dismissButton = { TextButton(onClick = onDismiss) { KeepTripText() } }
    )
}

/** Shows a ScholarDialogState; a Loading one has no button and stays until the state changes. */
@Composable
fun ScholarDialog(state: ScholarDialogState, onDismiss: () -> Unit) {
    // The when has no else branch, so it compiles only while these four cases cover every
    // ScholarDialogState; a new kind must be added here.
    val (title, message) = when (state) {
        is ScholarDialogState.Loading -> state.title to state.message
        is ScholarDialogState.Success -> state.title to state.message
        is ScholarDialogState.Error -> state.title to state.message
        is ScholarDialogState.Info -> state.title to state.message
    }
    // Success always runs its onDismiss and Error runs its own only when one is set; then the
    // caller's onDismiss runs. In the booking screen, Success's callback clears the schedule and
    // navigates.
    val close = {
        when (state) {
            is ScholarDialogState.Success -> state.onDismiss()
            is ScholarDialogState.Error -> state.onDismiss?.invoke()
            else -> {}
        }
        onDismiss()
    }
    // A Loading dialog ignores outside taps and shows no button, so it closes only when the caller
    // replaces the state.
    AlertDialog(
        onDismissRequest = { if (state !is ScholarDialogState.Loading) close() },
        title = { Text(title, fontFamily = starboyBold) },
        text = { Text(message, fontFamily = starboy) },
        confirmButton = {
            if (state !is ScholarDialogState.Loading) TextButton(onClick = close) { Text("OK") }
        }
    )
}

/** One driver of the chosen category: photo, name, trips, vehicle; outlined when selected. */
@Composable
fun DriverCard(driver: ScholarDriverInfo, isSelected: Boolean, primaryBlue: Color, onSelect: () -> Unit) {
    // A selected card gets an 8% tint of primaryBlue and a 2 dp border; the others are white with
    // no border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onSelect),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSelected) primaryBlue.copy(alpha = 0.08f) else Color.White),
        border = if (isSelected) androidx.compose.foundation.BorderStroke(2.dp, primaryBlue) else null
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            DriverAvatar(name = driver.name, photoUrl = driver.photoUrl, size = 48, primaryBlue = primaryBlue)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(driver.name, fontFamily = starboyBold, fontSize = 14.sp)
                // The " · Certified" suffix is added only for verified drivers, e.g. "42 trips ·
                // Certified".
                Text("${driver.trips} trips" + if (driver.isVerified) " · Certified" else "", fontFamily = starboy, fontSize = 12.sp, color = Color.Gray)
                // trim drops the edge spaces left when the first or last vehicle part is empty.
                Text("${driver.vehicleColor} ${driver.vehicleModel} ${driver.vehicleNumber}".trim(), fontFamily = starboy, fontSize = 12.sp, color = Color.Gray)
            }
            if (isSelected) Text("Selected", color = primaryBlue, fontFamily = starBoyMedium, fontSize = 12.sp)
        }
    }
}
