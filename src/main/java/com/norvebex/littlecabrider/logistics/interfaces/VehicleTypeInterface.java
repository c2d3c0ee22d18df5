/*
 * Callback that VehicleTypeAdapter fires with a tapped row's position and its item.
 */
package com.norvebex.littlecabrider.logistics.interfaces;

import com.norvebex.littlecabrider.logistics.models.VehicleType;

public interface VehicleTypeInterface {

    void vehicleTypeOnClick(int position, VehicleType vehicleType);
}
