package com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    private static final String BASE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";

    /**
     * Only the first call builds the instance. Later calls return it unchanged, so their s and
     * location do not change the base URL.
     */
    public static Retrofit getRetrofitInstance(String s, String location) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getGoogleURL(s, location))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static PlacesApi getApi(String s, String location) {
        PlacesApi placesApi = getRetrofitInstance(s, location).create(PlacesApi.class);
        return placesApi;
    }

    public static String getGoogleURL(String search, String location) {
        StringBuilder googlePlacesUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json?");
        try {
            // If encoding throws, "input=" is already appended and left with no value. URLEncoder
            // turns "main st" into "main+st".
            googlePlacesUrl.append("input=").append(URLEncoder.encode(search, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        googlePlacesUrl.append("&location=").append(location);
        // The radius is 5000, meaning a 5 km bias around location.
        googlePlacesUrl.append("&radius=").append(5000);
        googlePlacesUrl.append("&language=").append("en");
        googlePlacesUrl.append("&key=").append("YOUR_GOOGLE_API_KEY");
        return googlePlacesUrl.toString();
    }
}
