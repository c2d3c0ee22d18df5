// Stand-in for Huawei HMS Maps' BitmapDescriptor (served by no registry here): the image of a map marker. The code
// only declares fields of this type; with no HMS map on this machine there is nothing to describe.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    private BitmapDescriptor() {
    }
}
