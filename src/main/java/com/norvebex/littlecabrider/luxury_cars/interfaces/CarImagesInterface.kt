/*
 * Tap callback that passes both the list position and its CarImage.
 */
package com.norvebex.littlecabrider.luxury_cars.interfaces

import com.norvebex.littlecabrider.luxury_cars.models.CarImage

interface CarImagesInterface {
    fun onCarImageClicked(position: Int, carImage: CarImage)
}
