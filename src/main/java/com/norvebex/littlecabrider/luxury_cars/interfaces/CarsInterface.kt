/*
 * Tap callback that hands the listener the Car object that was clicked.
 */
package com.norvebex.littlecabrider.luxury_cars.interfaces

import com.norvebex.littlecabrider.luxury_cars.models.Car

interface CarsInterface {
    fun onCarClicked(car: Car)
}
