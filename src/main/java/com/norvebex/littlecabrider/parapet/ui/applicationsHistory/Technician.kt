/*
 * Holds a technician's name, rating and phone number, with imageUrl as a drawable resource id
 * rather than text.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import com.norvebex.littlecabrider.R

data class Technician(
    val name: String,
    val rating: Float,
    val imageUrl: Int = R.drawable.dummy_3,
    val phoneNumber: String
)
