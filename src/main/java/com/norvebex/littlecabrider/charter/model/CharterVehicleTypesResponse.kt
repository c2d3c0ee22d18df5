/*
 * Returns the first vehicle type named "Air charter", ignoring case, or null.
 */
package com.norvebex.littlecabrider.charter.model

// Extension function for filtering
fun List<CharterVehicleTypeResponse>.airCharter(): CharterVehicleTypeResponse? {
    return this.find { it.vehicleType.equals("Air charter", ignoreCase = true) }
}
