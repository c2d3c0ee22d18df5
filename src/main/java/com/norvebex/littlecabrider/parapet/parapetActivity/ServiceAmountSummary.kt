/*
 * Groups a service charge's id with its service, commission and total amounts.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

data class ServiceAmountSummary(
    val serviceChargeId: String,
    val serviceCharge: Double,
    val commissionCharge: Double,
    val totalAmount: Double
)
