/*
 * Renders a property-address section in Compose: a header row, then a white card offering a
 * current-location button, a tappable location row that opens Places autocomplete, and a free-text
 * field for the unit or building. All state is hoisted, so the composable shows the strings it is
 * given and reports every change through the caller's callbacks. The current-location path reads
 * the fused client's last known location, reports the coordinates at once, then reverse-geocodes
 * on an IO coroutine and posts the address text back on the main thread. The autocomplete path
 * only launches the intent, and its result reaches the caller through the launcher's own callback.
 */
package com.norvebex.littlecabrider.parapet.composables

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.utils.AppUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun LocationPickerCard(
    fusedClient: FusedLocationProviderClient,
    locationLauncher: ActivityResultLauncher<Intent>,
    locationDisplay: String,
    onLocationDisplayChange: (String) -> Unit,
    housingDescription: String,
    onHousingDescriptionChange: (String) -> Unit,
    state: String,
    onStateChange: (String) -> Unit,
    onLocationLatLngChange: (Pair<Double, Double>) -> Unit
) {
    // This scope is bound to the composition, so a pending address lookup is cancelled and never
    // delivered once this composable leaves the screen.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val primaryColor = colorResource(R.color.blue_primary)

    // Launches the Places autocomplete screen restricted to Kenya
    fun openPlaces(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // Places initialization is process-wide, so the check keeps repeated taps from
        // initializing it again.
        if (!Places.isInitialized()) {
            Places.initialize(context.applicationContext, "YOUR_PLACES_API_KEY")
        }
        // Only these four fields are requested, so the Place returned to the launcher carries just
        // the ID, name, address and coordinates.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setCountry("KE")
            .build(context)
        // Nothing comes back here; the selected place is delivered to whatever callback the
        // launcher was registered with.
        launcher.launch(intent)
    }

    // The lambda captures the current context and launcher and is rebuilt on each recomposition.
    val openAutocomplete = { openPlaces(context, locationLauncher) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 36dp circle filled with the primary color at 10% alpha sits behind the location
            // icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(primaryColor.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.LocationOn, contentDescription = null, tint = primaryColor)
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                "Property Address",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = starboy
            )
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                CurrentLocationButton(
                    onClick = {
                        fusedClient.lastLocation.addOnSuccessListener { loc ->
                            if (loc != null) {
                                // Coordinates are reported before the address is resolved, so for
                                // a moment the caller can hold new coordinates alongside the old
                                // display text. When the last location is null, for example with
                                // no cached fix, the tap does nothing.
                                onLocationLatLngChange(
                                    Pair(
                                        loc.latitude,
                                        loc.longitude
                                    )
                                )
                                // Reverse geocoding can block on I/O, so it runs off the main
                                // thread.
                                scope.launch(Dispatchers.IO) {
                                    val resolved = AppUtils.getAddressFromLocation(context, loc)
                                    // The callback is switched back to Main because the caller is
                                    // expected to update UI state with it.
                                    withContext(Dispatchers.Main) { onLocationDisplayChange(resolved) }
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    "Or enter address manually",
                    color = Color.Gray,
                    fontSize = 13.sp,
                    fontFamily = starboy
                )
                Spacer(modifier = Modifier.height(12.dp))

                // Tapping the row only opens autocomplete; the shown value changes only when the
                // caller passes a new locationDisplay.
                LocationPickerRow(
                    value = locationDisplay,
                    label = "Location",
                    placeholder = "e.g., Embakasi, Westlands",
                    leadingIcon = Icons.Default.Home,
                    onClick = openAutocomplete
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Typed text goes straight to the caller's callback, and the field shows whatever
                // value the caller passes back.
                LocationTextField(
                    value = housingDescription,
                    onValueChange = onHousingDescriptionChange,
                    label = "Apartment/Unit/Building",
                    placeholder = "Apt 4B, Unit 201",
                    leadingIcon = Icons.Default.Business
                )
            }
        }
    }
}
