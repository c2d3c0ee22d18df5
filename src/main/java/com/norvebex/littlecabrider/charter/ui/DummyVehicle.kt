/*
 * Holds a vehicle's display label alongside an Int image reference.
 */
package com.norvebex.littlecabrider.charter.ui

data class DummyVehicle(
    val label: String,
    val imageRes: Int
)
