/*
 * Opens the phone dialer with the driver number taken from a Vehicle, and skips blank numbers.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvebex.littlecabrider.charter.model.Vehicle

class DialVehicleDriverAction(
    private val vehicle: Vehicle,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!vehicle.driverPhone.isBlank()) {
            // ACTION_DIAL only fills in the dialer with a plus-prefixed number, and the user still
            // places the call.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+${vehicle.driverPhone}"))
            context.startActivity(dialIntent)
        }
    }
}
