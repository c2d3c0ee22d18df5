/*
 * Pairs a destination name with its county name as plain strings.
 */
package com.norvebex.littlecabrider.charter.ui

data class LocationItem(
    val destinationName: String,
    val countyName: String
)
