/*
 * Immutable driver details; photoUrl is the only nullable field.
 */
package com.norvebex.littlecabrider.littleScholar.ui

data class DriverCardInfo(
    val name: String,
    val photoUrl: String?,
    val phone: String,
    val plate: String,
    val vehicleDesc: String
)
