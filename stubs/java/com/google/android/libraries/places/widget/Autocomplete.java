// Stand-in for the Places SDK's Autocomplete widget (served Places SDK lacks com.google.android.libraries.places
// .widget): builds the intent of the place search screen (AutocompleteActivity, also a stand-in) and reads the place
// picked from its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String FIELDS = "places_fields", BIAS_SW = "places_bias_sw", BIAS_NE = "places_bias_ne";
    private static final String ID = "place_id", NAME = "place_name", ADDRESS = "place_address",
            LATLNG = "place_latlng", TYPES = "place_types";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        List<String> types = intent.getStringArrayListExtra(TYPES);
        return Place.builder().setId(intent.getStringExtra(ID)).setName(intent.getStringExtra(NAME))
                .setAddress(intent.getStringExtra(ADDRESS)).setLatLng((LatLng) intent.getParcelableExtra(LATLNG))
                .setPlaceTypes(types).build();
    }

    static Intent resultIntent(Place place) {
        Intent data = new Intent();
        data.putExtra(ID, place.getId());
        data.putExtra(NAME, place.getName());
        data.putExtra(ADDRESS, place.getAddress());
        data.putExtra(LATLNG, place.getLatLng());
        if (place.getPlaceTypes() != null) {
            data.putStringArrayListExtra(TYPES, new ArrayList<>(place.getPlaceTypes()));
        }
        return data;
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;
        private RectangularBounds bias;

        /**
         * The mode is ignored in this stub, so the search screen is the same for every mode, where
         * the library shows it as an overlay or full screen as asked.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            bias = bounds;
            return this;
        }

        /** The country to search in. The places known here carry no country, so every one of them is offered. */
        public IntentBuilder setCountry(String country) {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) {
                names.add(f.name());
            }
            intent.putStringArrayListExtra(FIELDS, names);
            if (bias != null) {
                intent.putExtra(BIAS_SW, bias.getSouthwest());
                intent.putExtra(BIAS_NE, bias.getNortheast());
            }
            return intent;
        }
    }
}
