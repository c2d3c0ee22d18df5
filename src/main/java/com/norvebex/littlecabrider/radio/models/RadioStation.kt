/*
 * Immutable station entry: a display name, two image resource ids and a stream address.
 */
package com.norvebex.littlecabrider.radio.models

data class RadioStation(
    val name: String,
    val imageResIdBanner: Int,
    val imageResIdLogo: Int,
    val streamUrl: String
)
