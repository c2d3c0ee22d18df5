/*
 * Draws the full-width "Review Routine Booking" button and validates the routine booking form when
 * it is tapped. The checks run in a fixed order, and only the first one that fails writes its
 * message to validationError. For example, if both the pickup and the days are missing, only the
 * pickup message appears. When every check passes, the button calls clearQuote and then getQuote
 * on the view model. Only addresses, coordinates and the category are sent; days, dates and pickup
 * time are checked but not sent.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

import java.time.LocalDate

@Composable
internal fun SubmitButtonContent(
    primaryBlue: Color,
    viewModel: ScholarBookRideViewModel,
    activity: ScholarActivity?,
    pickupLatLng: MutableState<Pair<Double, Double>?>,
    dropoffLatLng: MutableState<Pair<Double, Double>?>,
    pickupAddress: MutableState<String>,
    validationError: MutableState<String>,
    dropoffAddress: MutableState<String>,
    selectedDays: MutableState<Set<Int>>,
    startLocalDate: MutableState<LocalDate?>,
    endLocalDate: MutableState<LocalDate?>,
    pickupTime: MutableState<String>,
    selectedCategoryId: MutableState<String>
) {
    Button(
        onClick = {
            val pickup = pickupLatLng.value
            val dropoff = dropoffLatLng.value
            when {
                // Both the address text and its coordinates must be set, so typed text without a
                // chosen location still fails here.
                pickupAddress.value.isEmpty() || pickup == null ->
                    validationError.value = "Please select a pickup address"

                dropoffAddress.value.isEmpty() || dropoff == null ->
                    validationError.value = "Please select a school/dropoff address"

                // A Set cannot hold duplicates, so a non-empty set means at least one distinct day
                // was chosen.
                selectedDays.value.isEmpty() ->
                    validationError.value = "Please select at least one day for the routine"

                startLocalDate.value == null ->
                    validationError.value = "Please set a routine start date"

                endLocalDate.value == null ->
                    validationError.value = "Please set a routine end date"

                // Only emptiness is checked; the time's format is not checked here.
                pickupTime.value.isEmpty() ->
                    validationError.value = "Please set a pickup time"

                else -> {
                    viewModel.clearQuote()
                    // activity is nullable but is forced with !!, so it must not be null when
                    // validation passes, or this throws. pickup and dropoff are already known to
                    // be non-null from the branches above.
                    viewModel.getQuote(
                        activity!!,
                        pickupAddress.value,
                        pickup,
                        dropoffAddress.value,
                        dropoff,
                        selectedCategoryId.value
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = primaryBlue)
    ) {
        Text(
            "Review Routine Booking",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.White
        )
    }
}
