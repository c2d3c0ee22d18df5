package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse

class VehicleContentType(
    private val items: List<CharterVehicleTypeResponse>
) : Function1<Int, Any?> {
    /**
     * An index outside items still throws IndexOutOfBoundsException before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // Every item shares the default content type
        items[index]
        return null
    }
}
