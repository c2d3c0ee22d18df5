/*
 * Fetches logistics vehicle types, the features of a chosen vehicle type and a trip quotation from
 * one rider endpoint, and hands each parsed result to the UI through its own LiveData. Each
 * request method builds a JSON body from stored preferences and its arguments, Base64-encodes it,
 * and wraps it in a Volley StringRequest that callServer queues. A non-cancelable progress dialog
 * stays up until a response or error arrives. Replies are decoded by AppPreferences.daes and then
 * AppUtils2.base64Decrypt, and Gson parses them into an array whose first element is wrapped in a
 * ServiceResponseModel and posted. The preference field is assigned only in getVehicleTypes, so
 * that method must run before the other request methods. Each LiveData getter must be called
 * before its reply arrives, because the callbacks post to the fields directly.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.logistics.models.AddStopModel;
import com.norvebex.littlecabrider.logistics.models.RequestQuotationResponseModel;
import com.norvebex.littlecabrider.logistics.models.VehicleFeaturesResponseModel;
import com.norvebex.littlecabrider.logistics.models.VehicleTypesResponseModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One preferences object and one progress dialog are shared by every request method, so starting a
 * new request replaces any dialog that is still showing.
 */
public class RequestViewModel extends ViewModel {
    /**
     * Assigned only in getVehicleTypes; getVehicleFeatures, requestQuotation and testCall read it
     * without creating it.
     */
    AppPreferences preference;
    /**
     * The one dialog this class tracks: loadingDialog swaps in a new one and dismissLoadingDialog
     * hides whichever is current.
     */
    SweetAlertDialog loadingAlertDialog;
    /**
     * Public and created lazily by its getter; the response callback calls postValue on this field
     * with no null check.
     */
    public MutableLiveData<ServiceResponseModel<VehicleTypesResponseModel>> vehicleTypesLiveData;
    public MutableLiveData<ServiceResponseModel<VehicleFeaturesResponseModel>> vehicleFeaturesLiveData;
    public MutableLiveData<ServiceResponseModel<RequestQuotationResponseModel>> requestQuotationLiveData;
    /**
     * Holds the stop array from the latest requestQuotation call as JSON text, overwritten on each
     * call.
     */
    String routeAddresses;
    /**
     * A random UUID string made once when the ViewModel is constructed and kept for the instance's
     * lifetime.
     */
    String unique_id = UUID.randomUUID().toString();

    /**
     * Creates the LiveData on first call and returns that same instance afterwards, so observers
     * and the response callback share one object; the other two getters follow the same pattern.
     */
    public MutableLiveData<ServiceResponseModel<VehicleTypesResponseModel>> getVehicleTypesLiveData() {
        if (vehicleTypesLiveData == null) {
            vehicleTypesLiveData = new MutableLiveData<>();
        }
        return vehicleTypesLiveData;
    }

    public MutableLiveData<ServiceResponseModel<RequestQuotationResponseModel>> getRequestQuotationLiveData() {
        if (requestQuotationLiveData == null) {
            requestQuotationLiveData = new MutableLiveData<>();
        }
        return requestQuotationLiveData;
    }

    public MutableLiveData<ServiceResponseModel<VehicleFeaturesResponseModel>> getVehicleFeaturesLiveData() {
        if (vehicleFeaturesLiveData == null) {
            vehicleFeaturesLiveData = new MutableLiveData<>();
        }
        return vehicleFeaturesLiveData;
    }

    /**
     * Requests the logistics vehicle types for the stored city and country, then posts the first
     * parsed element, or a failure model, to vehicleTypesLiveData.
     */
    public void getVehicleTypes(ImageView imageview, TextView textView, ConstraintLayout constraintLayout, Activity activity, String formID) {
        // Builds a fresh AppPreferences from the activity; the feature and quotation calls reuse
        // this object instead of making their own.
        preference = new AppPreferences(activity);
        loadingDialog(activity, "Please Wait...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", formID);
            jsonObject.put("City", preference.getCurrentCity());
            jsonObject.put("Country", preference.getCountry());
            jsonObject.put("MobileNumber", preference.getVerifiedPhoneNumber());
            jsonObject.put("Key", "");
            jsonObject.put("TrxReference", "");
            jsonObject.put("LanguageID", "en");
            // Vehicle types are asked for under a nested VehicleType object whose Category is
            // fixed to LOGISTICS.
            JSONObject vehicleType = new JSONObject();
            vehicleType.put("Category", "LOGISTICS");
            jsonObject.put("VehicleType", vehicleType);

            // Adds the shared tags using the verified phone number and the latest stored location.
            AppUtils2.addCommonTags(jsonObject, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());
        } catch (Exception e) {
            AppUtils2.log("getVehicleTpe-error", "" + e.getMessage());
        }
        AppUtils2.log("getVehicleType-call", "" + jsonObject.toString());
        // The whole JSON text is Base64-encoded here and captured by getParams below, which Volley
        // calls when it builds the POST body.
        String data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.service.example/Rider/Rider.aspx",
                response -> {
                    // Decoding runs in two stages, daes on the raw reply and then base64Decrypt,
                    // mirroring how the request was encoded.
                    String decrypt_normal = AppPreferences.daes(response);
                    AppUtils2.log("getVehicleTypeResponse", decrypt_normal);
                    String result_decode = AppUtils2.base64Decrypt(decrypt_normal);
                    AppUtils2.log("getVehicleTypeResponse", "" + result_decode);
                    // The dialog closes before parsing, so it goes away whether parsing succeeds,
                    // fails or the body is empty.
                    dismissLoadingDialog();
                    if (!result_decode.isEmpty()) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        try {
                            // The server answers with a JSON array; only index 0 is used, and its
                            // status becomes the status of the posted model.
                            VehicleTypesResponseModel[] vehicleTypesResponseModels = gson.fromJson(result_decode, VehicleTypesResponseModel[].class);
                            ServiceResponseModel responseModel = new ServiceResponseModel(vehicleTypesResponseModels[0].getStatus(), "Vehicle Types", vehicleTypesResponseModels[0]);
                            vehicleTypesLiveData.postValue(responseModel);
                        } catch (Exception e) {
                            AppUtils2.log("vehiclesExc", e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        // An empty decoded body is reported as status 091 with a null payload, so
                        // observers must handle a null data field.
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        vehicleTypesLiveData.postValue(responseModel);
                    }
                },
                error -> {
                    dismissLoadingDialog();
                    // Only these six Volley error types produce a snackbar; any other error just
                    // closes the dialog and is otherwise ignored.
                    if (error instanceof NetworkError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ServerError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "The server could not be found. Please try again after some time!!");
                    } else if (error instanceof AuthFailureError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ParseError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Parsing error! Please try again after some time!!");
                    } else if (error instanceof NoConnectionError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof TimeoutError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Connection TimeOut! Please check your internet connection.");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The params are built twice, once for this log line and once for the return, so
                // AppUtils2.getParams runs twice per call.
                Log.e("TAG", "getParams: "+AppUtils2.getParams(activity, "SIMPLE", data) );
                return AppUtils2.getParams(activity, "SIMPLE", data);
            }
        };
        // callServer sets its own retry policy afterwards, replacing this one before the request
        // is queued.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        callServer(imageview, textView, constraintLayout, activity, stringRequest);
    }

    /**
     * Requests the features of one vehicle type and posts the first parsed element to
     * vehicleFeaturesLiveData; it relies on preference already being set by getVehicleTypes.
     */
    public void getVehicleFeatures(ImageView imageview, TextView textView, ConstraintLayout constraintLayout, Activity activity, String formID,
                                   String VehicleType) {
        loadingDialog(activity, "Please Wait...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", formID);
            jsonObject.put("City", preference.getCurrentCity());
            jsonObject.put("Country", preference.getCountry());
            jsonObject.put("MobileNumber", preference.getVerifiedPhoneNumber());
            jsonObject.put("Key", "");
            jsonObject.put("TrxReference", "");
            jsonObject.put("LanguageID", "en");
            JSONObject vehicleType = new JSONObject();
            // The chosen type goes into a GetVehicleFeatures object, in contrast to the
            // VehicleType object used for the type list.
            vehicleType.put("VehicleType", VehicleType);
            jsonObject.put("GetVehicleFeatures", vehicleType);
            AppUtils2.addCommonTags(jsonObject, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());
        } catch (Exception e) {
            AppUtils2.log("getVehicleFeatures-error", "" + e.getMessage());
        }
        AppUtils2.log("getVehicleFeatures-call", "" + jsonObject.toString());
        String data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.service.example/Rider/Rider.aspx",
                response -> {
                    String decrypt_normal = AppPreferences.daes(response);
                    AppUtils2.log("getVehicleFeaturesResponse", decrypt_normal);
                    String result_decode = AppUtils2.base64Decrypt(decrypt_normal);
                    AppUtils2.log("getVehicleFeaturesResponse", "" + result_decode);
                    dismissLoadingDialog();
                    // Same outcomes as the type request: a parsed reply is posted, an empty body
                    // posts status 091 with null data, and a parse failure posts nothing.
                    if (!result_decode.isEmpty()) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        try {
                            VehicleFeaturesResponseModel[] vehicleFeaturesResponseModels = gson.fromJson(result_decode, VehicleFeaturesResponseModel[].class);
                            // The label here is fixed text, so the server's message on the element
                            // is not carried into the posted model.
                            ServiceResponseModel responseModel = new ServiceResponseModel(vehicleFeaturesResponseModels[0].getStatus(), "VehicleFeatures", vehicleFeaturesResponseModels[0]);
                            vehicleFeaturesLiveData.postValue(responseModel);
                        } catch (Exception e) {
                            AppUtils2.log("vehiclefeatures", e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        vehicleFeaturesLiveData.postValue(responseModel);
                    }
                },
                error -> {
                    dismissLoadingDialog();
                    if (error instanceof NetworkError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ServerError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "The server could not be found. Please try again after some time!!");
                    } else if (error instanceof AuthFailureError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ParseError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Parsing error! Please try again after some time!!");
                    } else if (error instanceof NoConnectionError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof TimeoutError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Connection TimeOut! Please check your internet connection.");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(activity, "SIMPLE", data);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        callServer(imageview, textView, constraintLayout, activity, stringRequest);
    }

    /**
     * Sends a booking quote request built from pickup, the ordered stops and dropoff, and posts
     * the first parsed element, with its own status and message, to requestQuotationLiveData.
     */
    public void requestQuotation(ImageView imageview, TextView textView, ConstraintLayout constraintLayout, Activity activity, String formID,
                                 String duration,String vehicleType, String VehicleFeatureID, String picklatitude, String pickuplongitude,
                                 String pickupaddress, ArrayList<AddStopModel> addStopModelArrayList, String instructions,
                                 String droplatitude, String droplongitude, String dropaddress,String corporateId) {
        loadingDialog(activity, "Please Wait...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", formID);
            jsonObject.put("City", preference.getCurrentCity());
            jsonObject.put("Country", preference.getCountry());
            jsonObject.put("MobileNumber", preference.getVerifiedPhoneNumber());
            jsonObject.put("Key", "");
            jsonObject.put("TrxReference", "");
            jsonObject.put("LanguageID", "en");

            JSONObject bookAVehicle = new JSONObject();
            // BookingDate is the moment of the call, while PickupDate is whatever the caller
            // passed as duration.
            bookAVehicle.put("BookingDate", AppUtils2.getCurrentDateTime());
            bookAVehicle.put("PickupDate", duration);
            if (corporateId == ""){
                bookAVehicle.put("CorporateID", "");
            }else {
                bookAVehicle.put("CorporateID", corporateId);
            }
            bookAVehicle.put("MobileNumber", preference.getVerifiedPhoneNumber());
            bookAVehicle.put("VehicleType", vehicleType);
            bookAVehicle.put("VehicleFeatureID", VehicleFeatureID);
            bookAVehicle.put("PickupLatitude", picklatitude);
            bookAVehicle.put("PickupLongitude", pickuplongitude);
            bookAVehicle.put("PickupAddress", pickupaddress);
            bookAVehicle.put("Description", instructions);

            // Each stop keeps its list position, so the order of addStopModelArrayList is the
            // route order sent to the server; an empty list sends an empty RouteJSON array.
            JSONArray route = new JSONArray();
            for (int i = 0; i < addStopModelArrayList.size(); i++) {
                JSONObject stop = new JSONObject();
                // StopID is zero-based and StopNumber one-based: the first stop (i = 0) gets
                // StopID "0" and StopNumber 1, and the third gets "2" and 3.
                String stop_id = String.valueOf(i);
                int stop_number = (i + 1);
                String stop_address = addStopModelArrayList.get(i).getLocation();
                String stop_lat = addStopModelArrayList.get(i).getLatitude();
                String stop_lng = addStopModelArrayList.get(i).getLongitude();
                stop.put("StopID", stop_id);
                stop.put("StopNumber", stop_number);
                stop.put("StopLatitude", stop_lat);
                stop.put("StopLongitude", stop_lng);
                stop.put("StopAddress", stop_address);
                // PersonInCharge and Comments are always sent empty for every stop.
                stop.put("PersonInCharge", "");
                stop.put("Comments", "");
                route.put(stop);
            }
            // The array is kept as text in routeAddresses and then parsed back into a new
            // JSONArray for the body, so the body holds a separate copy.
            routeAddresses = route.toString();
            bookAVehicle.put("RouteJSON", new JSONArray(routeAddresses));
            bookAVehicle.put("DropoffLatitude", droplatitude);
            bookAVehicle.put("DropoffLongitude", droplongitude);
            bookAVehicle.put("DropoffAddress", dropaddress);
            bookAVehicle.put("City", preference.getCurrentCity());
            // Country inside BookAVehicle comes from getCurrentCountry, while the top-level
            // Country comes from getCountry.
            bookAVehicle.put("Country", preference.getCurrentCountry());
            jsonObject.put("BookAVehicle", bookAVehicle);
            AppUtils2.addCommonTags(jsonObject, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());
        } catch (Exception e) {
            AppUtils2.log("getQuotation-error", "" + e.getMessage());
            // The dialog closes on a build failure, but the request below is still encoded and
            // queued with the partly filled body.
            dismissLoadingDialog();
        }
        AppUtils2.log("getQuotation-call", "" + jsonObject);
        String data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rider.service.example/Rider/Rider.aspx",
                response -> {
                    String decrypt_normal = AppPreferences.daes(response);
                    AppUtils2.log("getQuotationResponse", decrypt_normal);
                    String result_decode = AppUtils2.base64Decrypt(decrypt_normal);
                    AppUtils2.log("getQuotationResponse-response", "" + result_decode);
                    dismissLoadingDialog();
                    if (!result_decode.isEmpty()) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        try {
                            RequestQuotationResponseModel[] requestQuotationResponseModels = gson.fromJson(result_decode, RequestQuotationResponseModel[].class);
                            // Unlike the other two requests, the server's own message becomes the
                            // message of the posted model.
                            ServiceResponseModel responseModel = new ServiceResponseModel(requestQuotationResponseModels[0].getStatus(), requestQuotationResponseModels[0].getMessage(), requestQuotationResponseModels[0]);
                            requestQuotationLiveData.postValue(responseModel);
                        } catch (Exception e) {
                            AppUtils2.log("quotationExc", e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    } else {
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        requestQuotationLiveData.postValue(responseModel);
                    }
                },
                error -> {
                    dismissLoadingDialog();
                    if (error instanceof NetworkError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet. Please check your connection!");
                    } else if (error instanceof ServerError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "The server could not be found. Please try again after some time!!");
                    } else if (error instanceof AuthFailureError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet...Please check your connection!");
                    } else if (error instanceof ParseError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Parsing error! Please try again after some time!!");
                    } else if (error instanceof NoConnectionError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet. Please check your connection!");
                    } else if (error instanceof TimeoutError) {
                        AppUtils2.snackbarFail(true, activity, constraintLayout, "Connection TimeOut! Please check your internet connection.");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Quotation bodies are passed to AppUtils2.getParams in JSONDATA mode, while the
                // other requests use SIMPLE mode.
                return AppUtils2.getParams(activity, "JSONDATA", data);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        callServer(imageview, textView, constraintLayout, activity, stringRequest);
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so two back-to-back requests
     * never leave a stale dialog on screen.
     */
    public final void loadingDialog(Context context, String title) {
        if (loadingAlertDialog != null) {
            if (loadingAlertDialog.isShowing()) {
                loadingAlertDialog.dismissWithAnimation();
            }
        }
        // A progress-type dialog that the user cannot cancel, so it stays until
        // dismissLoadingDialog runs.
        loadingAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingAlertDialog.setTitleText(title);
        loadingAlertDialog.setCancelable(false);
        loadingAlertDialog.show();
    }

    /**
     * Safe to call repeatedly or before any dialog exists: it acts only when a dialog is present
     * and showing.
     */
    public final void dismissLoadingDialog() {
        if (loadingAlertDialog != null) {
            if (loadingAlertDialog.isShowing()) {
                loadingAlertDialog.dismissWithAnimation();
            }
        }
    }

    /**
     * Sends a GetShuttleBookings request with fixed city, country and phone values and only logs
     * the decoded reply. It posts to no LiveData and opens no dialog of its own, though its
     * callback dismisses any dialog still open.
     */
    public void testCall(Activity activity, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "GetShuttleBookings");
            jsonObject.put("City", "AHMEDABAD");
            jsonObject.put("Country", "INDIA");
            jsonObject.put("MobileNumber", "254700000000");
            jsonObject.put("Key", "");
            jsonObject.put("TrxReference", "");
            jsonObject.put("LanguageID", "en");
            // Passes a fixed number and an empty location to addCommonTags instead of the stored
            // values, but still reads the preference field.
            AppUtils2.addCommonTags(jsonObject, preference, "254700000000", "");
        } catch (Exception e) {
            AppUtils2.log("test-error", "" + e.getMessage());
        }
        AppUtils2.log("test-call", "" + jsonObject);
        String data1 = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST,
                "https://rider.service.example/Rider/Rider.aspx",
                response -> {
                    // The dialog is dismissed before decoding here, the same order as in the other
                    // callbacks.
                    dismissLoadingDialog();
                    String decrypt_normal = AppPreferences.daes(response);
                    AppUtils2.log("testResponse", decrypt_normal);
                    Log.e("response", decrypt_normal);
                    String result_decode = AppUtils2.base64Decrypt(decrypt_normal);
                    AppUtils2.log("testResponse", "" + result_decode);
                    Log.e("response", result_decode);

                },
                error -> AppUtils2.log("test-error", error.getMessage())) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> officeMap = new HashMap<>();
                Log.e("TAG", "getParams: "+AppUtils2.getParams(activity, "SIMPLE", data1));
                return AppUtils2.getParams(activity, "SIMPLE", data1);
            }
        };
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Passing null views means the offline path skips the image-and-text placeholder.
        callServer(null, null, null, activity, stringRequest1);
    }

    /**
     * Queues the request when a network is available; otherwise it closes the dialog and shows
     * offline feedback without sending anything.
     */
    private void callServer(ImageView imageview, TextView textView, ConstraintLayout constraintLayout, Activity activity, StringRequest stringRequest) {
        // Overrides the policy set by each caller. In Volley the timeout grows by itself times the
        // multiplier on each retry, so the first try waits 6000 ms and the single retry waits
        // 12000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1f));
        if (AppUtils2.isNetworkAvailable(activity)) {
            // Tagging with the activity lets requests be matched to the screen that issued them
            // through Volley's tag-based cancel.
            stringRequest.setTag(activity);
            RequestQueueManager.getInstance(activity).addToRequestQueue(stringRequest);
        } else {
            dismissLoadingDialog();
            // The placeholder is shown only when both views are given; the snackbar is shown
            // whenever the device is offline.
            if (imageview != null && textView != null) {
                AppUtils2.showImageTextLayout(imageview, textView, R.drawable.no_connection_two, R.string.check_connection);
            }
            AppUtils2.snackbarFail(true, activity, constraintLayout, "Cannot connect to Internet. Please check your connection!");
        }
    }
}
