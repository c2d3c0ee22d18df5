/*
 * Callback for bid rows: it gets a tapped bid's position, or the driver details to track.
 */
package com.norvebex.littlecabrider.logistics.interfaces;

import com.norvebex.littlecabrider.logistics.models.DriverDetail;

import java.util.List;

public interface BidsInterface {

    void trackImageOnClick(List<DriverDetail> driverDetailList);
    void bidOnClick(int position);

}
