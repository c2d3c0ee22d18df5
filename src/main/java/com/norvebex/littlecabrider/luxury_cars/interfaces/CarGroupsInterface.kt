/*
 * Callback that hands the listener the whole CarGroup that was tapped.
 */
package com.norvebex.littlecabrider.luxury_cars.interfaces

import com.norvebex.littlecabrider.luxury_cars.models.CarGroup

interface CarGroupsInterface {
    fun onCarGroupClicked(carGroup: CarGroup)
}
