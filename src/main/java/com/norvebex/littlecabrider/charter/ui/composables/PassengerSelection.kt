/*
 * Holds passenger counts per age group under capitalized Gson keys, defaulting to one adult; total
 * adds all three.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import com.google.gson.annotations.SerializedName

data class PassengerSelection(
    @SerializedName("Adults")
    val adults: Int = 1,
    @SerializedName("Children")
    val children: Int = 0,
    @SerializedName("Infants")
    val infants: Int = 0
) {
    val total: Int get() = adults + children + infants
}
