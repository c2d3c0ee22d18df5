// Stand-in for the Places SDK's Place, as the code calls it (the old API: getName, getAddress, getLatLng; the only
// served Places SDK no longer has them): a place with its id, name, address, position and types. Only the fields
// asked for are filled in a place that is fetched.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {

    public enum Field {ID, NAME, ADDRESS, LAT_LNG, TYPES}

    private final String id, name, address;
    private final LatLng latLng;
    private final List<String> placeTypes;

    private Place(Builder b) {
        id = b.id;
        name = b.name;
        address = b.address;
        latLng = b.latLng;
        placeTypes = b.placeTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<String> getPlaceTypes() {
        return placeTypes;
    }

    /** This place with only the given fields kept. */
    public Place withFields(List<Field> fields) {
        Builder b = builder();
        b.id = fields.contains(Field.ID) ? id : null;
        b.name = fields.contains(Field.NAME) ? name : null;
        b.address = fields.contains(Field.ADDRESS) ? address : null;
        b.latLng = fields.contains(Field.LAT_LNG) ? latLng : null;
        b.placeTypes = fields.contains(Field.TYPES) ? placeTypes : null;
        return b.build();
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng
                + ", types=" + placeTypes + "}";
    }

    public static final class Builder {
        private String id, name, address;
        private LatLng latLng;
        private List<String> placeTypes;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setPlaceTypes(List<String> placeTypes) {
            this.placeTypes = placeTypes;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
