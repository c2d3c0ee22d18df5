/*
 * Builds a Places autocomplete request URL from a search text and a location, and caches one
 * shared Retrofit instance together with the URL it was built from. getApi calls
 * getRetrofitInstance, which calls getGoogleURL and compares the result with the cached URL. A
 * given search and location pair therefore reuses the instance until a different pair is
 * requested.
 */
package com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    /**
     * Holds the URL the cached retrofit was built with, for comparison on the next call.
     */
    private static String retrofitUrl;
    private static final String BASE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";

    /**
     * The instance is rebuilt whenever s or location give a different base URL; otherwise the
     * cached instance is returned.
     */
    public static Retrofit getRetrofitInstance(String s, String location) {
        String url = getGoogleURL(s, location);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }

    public static PlacesApi getApi(String s, String location) {
        return getRetrofitInstance(s, location).create(PlacesApi.class);
    }

    /**
     * Only the search text is URL-encoded as UTF-8; for example, "Main St" becomes
     * "input=Main+St". location is appended as given, so the caller must pass it in the form the
     * service expects, such as a comma-separated latitude and longitude.
     */
    public static String getGoogleURL(String search, String location) {
        StringBuilder googlePlacesUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json?");
        try {
            googlePlacesUrl.append("input=").append(URLEncoder.encode(search, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        googlePlacesUrl.append("&location=").append(location);
        // The query uses a fixed 5000 m radius and English result language.
        googlePlacesUrl.append("&radius=").append(5000);
        googlePlacesUrl.append("&language=").append("en");
        googlePlacesUrl.append("&key=").append("YOUR_GOOGLE_API_KEY");
        return googlePlacesUrl.toString();
    }
}
