/*
 * Builds the customer's location-entry section of a lazy list. Invoking the object with a
 * LazyListScope appends, in order: a current-location button with a heading, a manual location
 * picker row, the addressSectionItem content, a unit or building text field and a county text
 * field. All form state lives in MutableState objects that the caller owns and passes to the
 * constructor. The two text fields write their input straight back into housingDescription and
 * state. The picker row displays locationDisplay's current value and calls openPlaces with the
 * caller's locationLauncher.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.parapet.composables.CurrentLocationButton
import com.norvebex.littlecabrider.parapet.composables.LocationPickerRow
import com.norvebex.littlecabrider.parapet.composables.LocationTextField
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed wherever
 * LazyColumn content is expected. It keeps no state of its own beyond the constructor references.
 */
class CustomerLocationList(
    private val fusedClient: FusedLocationProviderClient,
    private val TAG: String,
    private val locationLatLong: MutableState<Pair<Double?, Double?>?>,
    private val context: Context,
    private val locationDisplay: MutableState<String>,
    private val locationLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val housingDescription: MutableState<String>,
    private val state: MutableState<String>
) : (LazyListScope) -> Unit {
    /**
     * Each call adds five items, so invoking it twice on one scope would show the section twice.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Spacer(modifier = Modifier.height(16.dp))

            // A new CurrentLocationAction is built each time this item composes and receives the
            // same locationLatLong and locationDisplay states that the rest of the form shares.
            CurrentLocationButton(
                onClick = CurrentLocationAction(
                    fusedClient, TAG, locationLatLong, context, locationDisplay
                ),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Manual Location Section
            Text(
                text = "Or enter address manually",
                color = Color.Gray,
                fontSize = 14.sp,
                fontFamily = starboy,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }

        lazyColumn.item {
            // Reading locationDisplay.value inside this item makes the item recompose whenever
            // that state changes.
            LocationPickerRow(
                businessName = locationDisplay.value,
                title = "Location",
                text = "e.g., Embakasi, Westlands",
                icon = Icons.Default.Home,
                onClick = {
                    AppUtils2.log(TAG, "Manual location button clicked")
                    openPlaces(context, locationLauncher)
                }
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // Takes addressSectionItem as ready-made item content instead of an inline lambda.
        lazyColumn.item(content = addressSectionItem)

        lazyColumn.item {
            // Controlled field: the text shown comes from housingDescription, and every edit
            // replaces that value.
            LocationTextField(
                value = housingDescription.value,
                onValueChange = {
                    housingDescription.value = it
                },
                label = "Apartment/Unit/Building name",
                placeholder = "Apt 4B, Unit 201",
                icon = Icons.Default.Business,
                true
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        lazyColumn.item {
            // Same controlled pattern, bound to state, which holds the county text.
            LocationTextField(
                value = state.value,
                onValueChange = {
                    state.value = it
                },
                label = "County",
                placeholder = "Nairobi",
                icon = Icons.Default.Map,
                true
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
