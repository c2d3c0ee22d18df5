/*
 * Turns a key function that takes an index and a vehicle into a lookup by index alone, reading the
 * vehicle from items.
 */
package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse

class VehicleItemKey(
    private val key: (Int, CharterVehicleTypeResponse) -> Any,
    private val items: List<CharterVehicleTypeResponse>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
