/*
 * A broadcast receiver that writes a chosen place's address and coordinates into shared Compose
 * state, for either the pickup field or the dropoff field.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

// Applies a place chosen from saved places to the pickup or dropoff fields.
class PlaceSelectedReceiver(
    private val lastSAIsPickup: MutableState<Boolean>,
    private val pickupAddress: MutableState<String>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val dropoffAddress: MutableState<String>,
    private val dropoffLatLng: MutableState<Pair<Double, Double>?>
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {

        // An intent with no method extra, or with any other method value, changes nothing.
        when (intent.getStringExtra("method") ?: return) {

            "PLACESELECTEDFROMSAVED",
            "PLACESELECTEDFROMSAVED-MULTI" -> {
                // If the address extra is missing, nothing is written. Missing coordinate extras
                // read as 0.0.
                val address = intent.getStringExtra("data2") ?: return
                val lat     = intent.getDoubleExtra("data3", 0.0)
                val lng     = intent.getDoubleExtra("data4", 0.0)

                // An explicit isPickUpSelected extra decides which field is updated. If that extra
                // is absent, the value held in lastSAIsPickup is used.
                if (intent.getBooleanExtra("isPickUpSelected", lastSAIsPickup.value)) {
                    pickupAddress.value = address
                    pickupLatLng.value = Pair(lat, lng)
                } else {
                    dropoffAddress.value = address
                    dropoffLatLng.value = Pair(lat, lng)
                }
            }
        }
    }
}
