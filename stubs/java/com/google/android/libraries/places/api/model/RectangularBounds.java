// Stand-in for the Places SDK's RectangularBounds (served Places SDK lacks the old API the code calls): the box,
// from its south-west to its north-east corner, where the autocomplete looks first.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {
    private final LatLng southwest, northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    public boolean contains(LatLng p) {
        return p != null && p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= Math.min(southwest.longitude, northeast.longitude)
                && p.longitude <= Math.max(southwest.longitude, northeast.longitude);
    }
}
