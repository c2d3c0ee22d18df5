/*
 * Turns broadcasts about chosen places into route updates. Each handled branch builds a pickup and
 * a stop list, then hands them to applyRoute with the shared state holders. The
 * multiple-destinations branch keeps the current pickup and swaps in the parsed stops. The
 * single-place branch replaces either the pickup or the first stop. lastSAIsPickup is only read
 * here, as the fallback when the intent omits isPickUpSelected.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

import kotlin.Pair

/**
 * Broadcast receiver for saved-place selections (single and multiple destinations).
 *
 *  - method=MULTIPLEDESTINATIONS:
 *      extras: data2=serialized list of stops, which replace the dropoffs
 *  - method=PLACESELECTEDFROMSAVED or method=PLACESELECTEDFROMSAVED-MULTI:
 *      extras: data2=placeName, data3=lat(double), data4=lng(double),
 *              isPickUpSelected (defaults to the last known side) decides whether
 *              the pickup or the first dropoff is replaced
 */
class ScholarBookRideReceiver internal constructor(
    private val lastSAIsPickup: MutableState<Boolean>,
    private val pickupAddress: MutableState<String?>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val viewModel: ScholarBookRideViewModel,
    private val dialogState: MutableState<ScholarDialogState?>,
    private val dropoffs: MutableState<List<ScholarStop>>
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // A missing or unrecognised method value matches no branch, and the broadcast is ignored.
        when (intent.getStringExtra("method")) {
            "MULTIPLEDESTINATIONS" -> {
                val list = parseSAStops(intent.getStringExtra("data2"))
                // An empty parsed list is ignored rather than clearing every dropoff.
                if (list.isNotEmpty()) {
                    applyRoute(
                        viewModel, dialogState, pickupLatLng, dropoffs, pickupAddress,
                        pickupAddress.value, pickupLatLng.value, list
                    )
                }
            }
            "PLACESELECTEDFROMSAVED", "PLACESELECTEDFROMSAVED-MULTI" -> {
                // Without a place name the whole broadcast is dropped, even if coordinates were
                // sent.
                val name = intent.getStringExtra("data2") ?: return
                // Missing coordinates default to 0.0, so a name sent without data3 or data4 is
                // applied at latitude 0, longitude 0.
                val lat  = intent.getDoubleExtra("data3", 0.0)
                val lng  = intent.getDoubleExtra("data4", 0.0)
                val isPu = intent.getBooleanExtra("isPickUpSelected", lastSAIsPickup.value)
                if (isPu) {
                    applyRoute(
                        viewModel, dialogState, pickupLatLng, dropoffs, pickupAddress,
                        name, lat to lng, dropoffs.value
                    )
                } else {
                    // For example, stops [A, B, C] with a new place N become [N, B, C]; with no
                    // stops the result is just [N].
                    val stops = listOf(ScholarStop(name, lat, lng)) + dropoffs.value.drop(1)
                    applyRoute(
                        viewModel, dialogState, pickupLatLng, dropoffs, pickupAddress,
                        pickupAddress.value, pickupLatLng.value, stops
                    )
                }
            }
        }
    }
}
