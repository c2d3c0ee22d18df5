/*
 * Draws the bottom of the scholar ride booking screen: a terms agreement row above a full-width
 * submit button, kept clear of the navigation bar. Every value it shows or changes lives in
 * MutableState holders owned by the caller, so changes made here, such as ticking the box, reach
 * the rest of the screen on the next recomposition. Control runs one way: termsAccepted turns true
 * through the checkbox or the leading text, that enables the button, and a press hands the booking
 * holders, the day count and the view model to validateAndSubmit. Apart from termsAccepted, the
 * footer only forwards these values and reads none of them itself.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

import java.time.LocalDate

/**
 * scheduledDayCount arrives as a plain Int, so the click lambda carries the value from the latest
 * composition, while the other booking values are state holders that validateAndSubmit works with
 * at press time. PrimaryBlue colours the ticked box, the link text and the enabled button, and at
 * 0.4 alpha it is also the disabled button colour.
 */
@Composable
private fun ScholarBookRideScreenFooter(
    termsAccepted: MutableState<Boolean>,
    activity: ScholarActivity,
    scheduledDayCount: Int,
    startLocalDate: MutableState<LocalDate?>,
    endLocalDate: MutableState<LocalDate?>,
    pickupTime: MutableState<String>,
    pickupAddress: MutableState<String>,
    pickupLatLng: MutableState<Pair<Double, Double>?>,
    dropoffs: MutableState<List<ScholarStop>>,
    selectedDays: MutableState<Set<Int>>,
    selectedCategoryId: MutableState<String>,
    validationError: MutableState<String?>,
    dialogState: MutableState<ScholarDialogState?>,
    viewModel: ScholarBookRideViewModel,
    PrimaryBlue: Color
) {

    // Keep clear of the navigation bar
    Column(
        modifier = Modifier
            .navigationBarsPadding()
    ) {

        // ── Terms and conditions checker
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp,top = 4.dp, end = 16.dp)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is written straight back, so unticking sets termsAccepted to
            // false and disables the submit button again.
            Checkbox(
                checked = termsAccepted.value,
                onCheckedChange = { termsAccepted.value = it},
                colors = CheckboxDefaults.colors(
                    checkedColor = PrimaryBlue,
                    uncheckedColor = Color.Gray
                )
            )

            // Tapping this text can only set the flag to true, so a second tap never unticks the
            // box.
            Text(
                text = "I agree to the ",
                modifier = Modifier.clickable(onClick = { termsAccepted.value = true }),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontFamily = starboy
            )
            // The link leaves termsAccepted unchanged and only calls showComingSoon on the
            // activity.
            Text(
                text = "Terms and Conditions",
                color = PrimaryBlue,
                fontSize = 14.sp,
                fontFamily = starBoyMedium,
                modifier = Modifier.clickable{ activity.showComingSoon()}
            )



        }

        // ── Submit button ─────────────────────────────────────────────────────
        Button(
            onClick = {
                validateAndSubmit(
                    scheduledDayCount = scheduledDayCount,
                    viewModel = viewModel,
                    pickupAddress = pickupAddress,
                    pickupLatLng = pickupLatLng,
                    validationError = validationError,
                    dropoffs = dropoffs,
                    selectedDays = selectedDays,
                    startLocalDate = startLocalDate,
                    endLocalDate = endLocalDate,
                    pickupTime = pickupTime,
                    dialogState = dialogState,
                    selectedCategoryId = selectedCategoryId
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp,  end = 16.dp, bottom = 12.dp)
                .height(52.dp),
            // Submitting requires the terms to be accepted
            enabled = termsAccepted.value,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryBlue,
                //Now disable it only id the T&C verifier is not ticked
                disabledContainerColor = PrimaryBlue.copy(alpha = 0.4f)
            )
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // describe the button by its text alone.
            Icon(Icons.Default.Send, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text("Submit Ride Request", fontSize = 14.sp, fontWeight = FontWeight.Bold,  fontFamily = starboy)
        }
    }
}
