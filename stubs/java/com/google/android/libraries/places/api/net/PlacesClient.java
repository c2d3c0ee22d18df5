// Stand-in for the Places SDK's PlacesClient (served Places SDK lacks the old API the code calls). There is no
// Places service to ask on this machine: a place is fetched from the places given to Places.addPlace, with only the
// fields asked for; an id not there fails with an ApiException, as an unknown id does with the service.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

public class PlacesClient {

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = Places.findPlace(request.placeId);
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "No place with id " + request.placeId)));
        }
        return Tasks.forResult(new FetchPlaceResponse(place.withFields(request.placeFields)));
    }
}
