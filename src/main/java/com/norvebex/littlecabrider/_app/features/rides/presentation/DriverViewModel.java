/*
 * Exposes driver results, a loading flag and error text to the UI as LiveData, filled by two
 * lookups that fetchPreferredDrivers starts one after the other. The Retrofit fleet search only
 * logs its matches or shows a toast and never touches the LiveData. The second lookup validates
 * both points, builds a PICKADRIVER JSON body, sends it through VolleyApiUtils and parses the
 * decoded reply into Driver objects. Once that request is sent, each callback branch clears the
 * loading flag and posts a driver list, empty on any failure. LiveData is written with setValue,
 * so fetchPreferredDrivers must be called on the main thread.
 */
package com.norvebex.littlecabrider._app.features.rides.presentation;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvebex.littlecabrider._app.core.api.ApiClient;
import com.norvebex.littlecabrider._app.core.data.network.fleet.FleetService;
import com.norvebex.littlecabrider._app.core.data.network.volley.VolleyApiUtils;
import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesRequest;
import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesResponse;
import com.norvebex.littlecabrider.models.Driver;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverViewModel extends AndroidViewModel {

    private final MutableLiveData<List<Driver>> driversLiveData = new MutableLiveData<>();
    /**
     * Starts false so observers see a defined value before any fetch; errorMessage starts with no
     * value.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Placed into the request map under the "BASE_URL" key.
     */
    private String BASE_URL = "https://rider.service.example/RiderApi/RiderApi.aspx";

    private final VolleyApiUtils volleyApiUtils;
    private final AppPreferences preference;

    public DriverViewModel(@NonNull Application application) {
        super(application);
        // Both helpers get the application context, so the ViewModel holds no Activity reference.
        volleyApiUtils = new VolleyApiUtils(application.getApplicationContext());
        preference = new AppPreferences(application.getApplicationContext());
    }

    public LiveData<List<Driver>> getDrivers() {
        return driversLiveData;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }


    /**
     * Fetches preferred drivers based on pickup and drop-off locations.
     *
     * @param pickupLL    Pickup location
     * @param dropOffLL   Drop-off location
     * @param vehicleType Vehicle type
     * @param corporateID Corporate ID (optional)
     */
    public void fetchPreferredDrivers(LatLng pickupLL, LatLng dropOffLL, String vehicleType, String corporateID) {
        // Both calls run in sequence; the fleet call only enqueues or returns, so the second call
        // always starts and is the only one that updates the LiveData.
        fetchPreferredDriversFleet(pickupLL, dropOffLL, vehicleType, corporateID);
        fetchPreferredDriversAzure(pickupLL, dropOffLL, vehicleType, corporateID);
    }

    public void fetchPreferredDriversFleet(LatLng pickupLL, LatLng dropOffLL, String vehicleType, String corporateID) {
        FleetService api;
        // An uninitialised ApiClient is logged and this fetch is skipped, so the second
        // fetch in fetchPreferredDrivers still starts.
        try {
            api = ApiClient.retrofit().create(FleetService.class);
            AppUtils2.log("DriverViewModel", "FleetService created successfully");
        } catch (IllegalStateException e) {
            AppUtils2.log("DriverViewModel", "ApiClient not initialized: " + e.getMessage());
            return;
        }

        // Missing points end the fleet search silently, with no error posted.
        if (pickupLL == null || dropOffLL == null) {
            return;
        }
        SearchVehiclesRequest request = new SearchVehiclesRequest();
        request.pickupPoint = SearchVehiclesRequest.TerminalPoint.of(
                pickupLL.latitude, pickupLL.longitude);
        request.dropoffPoint = SearchVehiclesRequest.TerminalPoint.of(
                dropOffLL.latitude, dropOffLL.longitude);
        // Fixed search criteria: a 10000 m (10 km) pickup radius, at most 2 matches, capacity of
        // at least 1, exclusive trips, the AUTO category, ordered by pickup ETA.
        request.pickupRadiusMeters = 10000;
        request.count = 2;
        request.minimumCapacity = 1;
        request.tripTypes = Arrays.asList("EXCLUSIVE");
        request.vehicleTypes = Arrays.asList(SearchVehiclesRequest.VehicleType.of("AUTO"));
        request.orderBy = "PICKUP_POINT_ETA";

        // The value stored under "sp_fltengn" is passed as the first argument of every search
        // call.
        api.searchVehicles(preference.get_key_value("sp_fltengn"), request).enqueue(new Callback<SearchVehiclesResponse>() {
            @Override
            public void onResponse(Call<SearchVehiclesResponse> call, Response<SearchVehiclesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SearchVehiclesResponse data = response.body();
                    if (data.matches == null || data.matches.isEmpty()) {
                        // The toast uses the application context held by volleyApiUtils.
                        Toast.makeText(volleyApiUtils.context, "No nearby drivers found.", Toast.LENGTH_SHORT).show();
                    } else {
                        for (SearchVehiclesResponse.Match m : data.matches) {
                            String name = (m.vehicle != null) ? m.vehicle.name : "unknown";
                            // Boxed so a missing location prints as null; for example a match
                            // without a vehicle logs "Vehicle: unknown @ null,null |
                            // pickupDist=null m".
                            Double lat = (m.vehicle != null && m.vehicle.lastLocation != null && m.vehicle.lastLocation.location != null)
                                    ? m.vehicle.lastLocation.location.latitude : null;
                            Double lng = (m.vehicle != null && m.vehicle.lastLocation != null && m.vehicle.lastLocation.location != null)
                                    ? m.vehicle.lastLocation.location.longitude : null;
                            Integer pickupDist = m.vehiclePickupDistanceMeters;
                            String details = "Vehicle: " + name + " @ " + lat + "," + lng + " | pickupDist=" + pickupDist + "m";
                            AppUtils2.log("COREAPI::", "DriverViewModel > fetchPreferredDriversFleet > driver_Details -> " + details);
                        }
                    }
                } else {
                    String err = null;
                    try {
                        // Reading the error body can throw IOException; if it does, err stays null
                        // and the log below shows "null".
                        err = response.errorBody() != null ? response.errorBody().string() : "Unknown error";
                        AppUtils2.log("COREAPI::", "DriverViewModel > fetchPreferredDriversFleet > Exception > driver_Details > ignored -> " + err);
                    } catch (Exception ignored) {
                        AppUtils2.log("COREAPI::", "DriverViewModel > fetchPreferredDriversFleet > Exception > driver_Details > ignored -> " + ignored);
                    }
                    AppUtils2.log("COREAPI::", "DriverViewModel > fetchPreferredDriversFleet > Exception > error: " + response.code() + " " + err);
                }
            }

            @Override
            public void onFailure(Call<SearchVehiclesResponse> call, Throwable t) {
                // Transport failures are only logged; loading and error LiveData stay unchanged.
                AppUtils2.log("COREAPI::", "DriverViewModel > fetchPreferredDriversFleet > onFailure > ignored -> " + t);
            }
        });
    }


    public void fetchPreferredDriversAzure(LatLng pickupLL, LatLng dropOffLL, String vehicleType, String corporateID) {
        // The label appears only in log lines and does not change the request.
        performPreferredDriversFetch(pickupLL, dropOffLL, vehicleType, corporateID, "AZURE");
    }

    private void performPreferredDriversFetch(LatLng pickupLL, LatLng dropOffLL,
                                               String vehicleType, String corporateID,
                                               String providerLabel) {
        AppUtils2.log("PreferredDrivers", ":" + providerLabel + ":pickupLL:" + pickupLL
                + " dropOffLL:" + dropOffLL
                + " vehicleType:" + vehicleType
                + " corporateId:" + corporateID);

        // Pickup is checked first, so when both points are invalid only the pickup message is
        // posted, and loading is never set.
        if (!isValidLL(pickupLL)) {
            errorMessage.setValue("Pickup location is not accurate");
            return;
        }
        if (!isValidLL(dropOffLL)) {
            errorMessage.setValue("Drop-off location is not set");
            return;
        }

        // Set before the body is built; the catch below and every Volley callback branch reset it.
        isLoading.setValue(true);

        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("FormID", "PICKADRIVER");

            JSONObject pickADriver = new JSONObject();
            // Coordinates are joined as "lat,lng" from Java double text; for example (-1.28,
            // 36.82) becomes "-1.28,36.82".
            pickADriver.put("PickupLL", pickupLL.latitude + "," + pickupLL.longitude);
            pickADriver.put("DropOffLL", dropOffLL.latitude + "," + dropOffLL.longitude);
            // Address not available here; keep empty
            pickADriver.put("PickupAddress", "");
            pickADriver.put("VehicleType", vehicleType == null ? "" : vehicleType);
            pickADriver.put("CorporateID", corporateID == null ? "" : corporateID);

            reqObj.put("PickADriver", pickADriver);
            // Attach common preference tags
            AppUtils2.addCommonTags(reqObj, preference);
        } catch (Exception e) {
            isLoading.setValue(false);
            errorMessage.setValue("Failed to create request");
            return;
        }

        Map<String, String> api_data = new HashMap<>();
        api_data.put("BASE_URL", BASE_URL);
        // postJsonRequest reads this key into its class type, here the "JSONDATA" value.
        api_data.put("class_type", volleyApiUtils.class_jsondata);

        volleyApiUtils.postJsonRequest(
                api_data,
                reqObj,
                responseBody -> {
                    // Cleared first so every branch below, the catch included, leaves loading
                    // false.
                    isLoading.setValue(false);
                    try {
                        // A null body becomes "", which asObject turns into null, giving
                        // "Unexpected response format".
                        String raw = responseBody == null ? "" : responseBody.trim();
                        raw = stripBom(raw);
                        // A leading "<" means markup such as an HTML error page; only a shortened
                        // preview is logged.
                        if (raw.startsWith("<")) {
                            AppUtils2.log("PreferredDrivers", ":" + providerLabel + ":nonJsonResponse:" + preview(raw));
                            errorMessage.setValue("Server returned an unexpected response");
                            postDrivers(new ArrayList<>());
                            return;
                        }
                        JSONObject root = asObject(raw);
                        if (root == null) {
                            errorMessage.setValue("Unexpected response format");
                            postDrivers(new ArrayList<>());
                            return;
                        }
                        AppUtils2.log("PreferredDrivers", ":" + providerLabel + ":json:" + root.toString());
                        String status = root.optString("Status", "");
                        String message = root.optString("Message", "");
                        // Status must be exactly "000"; a missing Status reads as "" and fails,
                        // with the server message shown if non-empty.
                        if (!"000".equals(status)) {
                            errorMessage.setValue(message.isEmpty() ? "Request failed" : message);
                            postDrivers(new ArrayList<>());
                            return;
                        }
                        // Accepts the list either as a JSON array or as a string holding one.
                        JSONArray list = safeGetArray(root, "ListPreferredDrivers");
                        if (list == null) {
                            errorMessage.setValue("No preferred drivers found");
                            postDrivers(new ArrayList<>());
                            return;
                        }
                        // Non-object entries are skipped, so the result can be shorter than the
                        // array; a missing field becomes "".
                        List<Driver> out = new ArrayList<>(list.length());
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject o = list.optJSONObject(i);
                            if (o == null) {
                                continue;
                            }
                            // Values are passed by position, so this order must match the Driver
                            // constructor's parameter order.
                            out.add(new Driver(
                                    o.optString("DriverEMailID", ""),
                                    o.optString("DriverName", ""),
                                    o.optString("DriverImage", ""),
                                    o.optString("RoadDistance", ""),
                                    o.optString("TimeDistance", ""),
                                    o.optString("LastServed", ""),
                                    o.optString("Rating", ""),
                                    o.optString("AboutMe", ""),
                                    o.optString("BadgeText", ""),
                                    o.optString("BadgeColor", "")
                            ));
                        }
                        postDrivers(out);
                    } catch (Exception e) {
                        errorMessage.setValue("Failed to parse response: " + e.getMessage());
                        postDrivers(new ArrayList<>());
                    }
                },
                error -> {
                    isLoading.setValue(false);
                    // The error is the string from VolleyApiUtils; null falls back to "Network
                    // error".
                    String err = error == null ? "Network error" : error.toString();
                    errorMessage.setValue(err);
                    AppUtils2.log("PreferredDrivers", ":" + providerLabel + ":error:" + err);
                    postDrivers(new ArrayList<>());
                }
        );
    }
    private boolean isValidLL(LatLng ll) {
        // Exactly 0.0 in either coordinate is rejected; for example (0.0, 36.8) fails even though
        // it lies on the equator.
        return ll != null && ll.latitude != 0.0 && ll.longitude != 0.0;
    }

    private void postDrivers(List<Driver> list) {
        // Copies so observers never share the caller's list; null is posted as an empty list.
        List<Driver> outList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        driversLiveData.setValue(outList);
    }

    private String stripBom(String raw) {
        if (raw == null || raw.isEmpty()) {
            return raw;
        }
        // Removes a single leading byte-order mark only.
        return (raw.charAt(0) == '\uFEFF') ? raw.substring(1) : raw;
    }

    private String preview(String raw) {
        if (raw == null) {
            return "";
        }
        // Whitespace runs collapse to one space, then the text is capped at 300 characters plus an
        // ellipsis; a 500-character body logs 301 characters.
        String s = raw.replaceAll("\\s+", " ").trim();
        return s.length() > 300 ? s.substring(0, 300) + "\u2026" : s;
    }

    private JSONObject asObject(String raw) {
        try {
            // nextValue reads only the first value, so "{...} trailing" still yields the object.
            Object obj = new org.json.JSONTokener(raw).nextValue();
            if (obj instanceof JSONObject) {
                return (JSONObject) obj;
            }
            // Reached for arrays, strings or numbers; the constructor throws for these, so the
            // method returns null.
            return new JSONObject(raw);
        } catch (Exception ignored) {
            return null;
        }
    }

    private JSONArray safeGetArray(JSONObject root, String key) {
        // First, try the normal path: an actual JSON array
        JSONArray arr = root.optJSONArray(key);
        if (arr != null) return arr;

        // Otherwise the array may be sent as a JSON string
        String s = root.optString(key, null);
        if (s == null || s.isEmpty()) return null;
        try {
            // For example the string "[{\"DriverName\":\"A\"}]" parses to a one-element JSONArray,
            // while "{}" parses to an object and returns null.
            Object v = new org.json.JSONTokener(s.trim()).nextValue();
            if (v instanceof JSONArray) return (JSONArray) v;
        } catch (Exception ignored) {
        }
        return null;
    }


 }
