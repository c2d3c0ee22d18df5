/*
 * Holds an image URL plus a mutable selection flag that defaults to false.
 */
package com.norvebex.littlecabrider.luxury_cars.models

import java.io.Serializable

data class CarImage(val carImageUrl: String, var isSelected: Boolean = false) : Serializable
