/*
 * Lays out the booking summary as a white card of rows, each drawn by the private BookingDetailRow
 * and split by light grey dividers. The card keeps no state: every value and every tap callback
 * comes from the caller, so a change shows only when the caller recomposes it with new arguments.
 * With propertyName true the card has four rows, otherwise five.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.HomeWork
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.parapet.data.Insect

/**
 * The booking to confirm, one row a detail, each row opening the step that sets it: the property
 * (location), whether it is vacant (propertyName), the pests, the schedule (date) and the address
 * (time), as ConfirmationScreen passes them.
 */
@Composable
fun BookingDetailsCard(
    location: String,
    selectedPests: List<Insect>,
    propertyName: Boolean,
    date: String,
    time: String,
    onDateClick: () -> Unit,
    onPropertyNameClick: () -> Unit,
    onLocationClick: () -> Unit,
    onPestsClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(vertical = 4.dp)) {
            BookingDetailRow(Icons.Default.HomeWork, "Property", location, onLocationClick)
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
            // The Boolean becomes a label here: true reads "Vacant", false reads "Occupied".
            BookingDetailRow(Icons.Default.Home, "Occupancy", if (propertyName) "Vacant" else "Occupied", onPropertyNameClick)
            // A vacant property is booked without pests, so the row is left out.
            if (!propertyName) {
                HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
                // Names are joined with a comma and space, so pests named Ant and Wasp read "Ant,
                // Wasp", and an empty list leaves the value blank.
                BookingDetailRow(Icons.Default.BugReport, "Pests", selectedPests.joinToString(", ") { it.insectName }, onPestsClick)
            }
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
            BookingDetailRow(Icons.Default.CalendarMonth, "Date", date, onDateClick)
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
            // The time argument fills the Address value, and this row reuses onLocationClick, so a
            // tap here opens the same step as the Property row.
            BookingDetailRow(Icons.Default.LocationOn, "Address", time, onLocationClick)
        }
    }
}

/**
 * One detail row. clickable comes before padding, so the padded area is part of the tap target and
 * the full width reacts, not just the text.
 */
@Composable
private fun BookingDetailRow(icon: ImageVector, label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description; the label text carries the
        // meaning for screen readers.
        Icon(icon, contentDescription = null, tint = colorResource(R.color.blue_primary))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the icon and spacer, so long
        // values wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(label, color = Color.Gray, fontSize = 12.sp, fontFamily = starboy)
            Text(value, color = Color.Black, fontSize = 14.sp, fontFamily = starBoyMedium)
        }
    }
}
