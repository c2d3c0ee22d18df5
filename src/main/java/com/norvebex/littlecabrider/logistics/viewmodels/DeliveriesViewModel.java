/*
 * Drives the logistics deliveries screens: four request methods fetch orders, accept a bid, and
 * look up a driver's current or last position, while a payment dialog lets the rider pick a wallet
 * and pay. Each request builds a JSON envelope from the stored city, country and verified phone
 * plus a request-specific block, encodes it with AppUtils2.getBase64, and hands a Volley POST to
 * callServer, which queues it only when the network is up. Replies are decoded, mapped with Gson
 * into a ServiceResponseModel and posted to the matching LiveData, while Volley errors become
 * snackbars. On the payment path, showPaymentDialog calls setupPaymentModes to fill the wallet
 * spinner; a spinner click sets wallet_id and wallet_name, Pay posts "Yes" to
 * paymentDialogLiveData, and confirmPayment acts on the chosen wallet. The preferences object and
 * the progress dialog are fields shared across these calls.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.logistics.models.AcceptBidResponseModel;
import com.norvebex.littlecabrider.logistics.models.DriverLastLocationResponseModel;
import com.norvebex.littlecabrider.logistics.models.DriverLocationResponseModel;
import com.norvebex.littlecabrider.logistics.models.OrdersModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view references (dialog, text views, spinner) as fields alongside network state, so an
 * instance keeps hold of the views built from the Context last passed to showPaymentDialog and
 * loadingDialog.
 */
public class DeliveriesViewModel extends ViewModel {

    /**
     * Each of these LiveData fields stays null until its getter runs. The response callbacks post
     * to the field directly, so the screen must call the getter before the matching request is
     * answered, or the post throws a NullPointerException.
     */
    public MutableLiveData<ServiceResponseModel<OrdersModel>> orderLiveData;
    public MutableLiveData<ServiceResponseModel<AcceptBidResponseModel>> acceptBidLiveData;
    public MutableLiveData<ServiceResponseModel<DriverLocationResponseModel>> driverLocationLiveData;
    public MutableLiveData<ServiceResponseModel<DriverLastLocationResponseModel>> driverLastLocationLiveData;
    /**
     * Grand total from the int passed to showPaymentDialog. loadWallet and confirmPayment subtract
     * the Little Wallet balance from it.
     */
    double totalCost = 0;
    /**
     * wallet_id and wallet_name are written by the spinner's item click and read by
     * confirmPayment; an empty wallet_name means no choice was made yet. message keeps the last
     * user-facing text set by callServer or confirmPayment.
     */
    String wallet_id = "", wallet_name="", message = "";
    /**
     * Amount still owed after the Little Wallet balance, as computed by confirmPayment. loadWallet
     * works out its own local copy instead.
     */
    double remaining =0;
    /**
     * Receives "Yes" when Pay is tapped. It is created only by its getter, which must run before
     * the dialog is shown.
     */
    public MutableLiveData<String> paymentDialogLiveData;
    /**
     * Set by orders and by both driver-location methods. acceptBid reads it without setting it, so
     * one of those must have run on this instance first.
     */
    AppPreferences preference;
    /**
     * Only one progress dialog is tracked at a time. loadingDialog replaces it and
     * dismissLoadingDialog closes it.
     */
    SweetAlertDialog loadingAlertDialog;
    Dialog paymentDialog;
    /**
     * View references looked up in the payment dialog's layout by showPaymentDialog; they are
     * replaced each time the dialog is built.
     */
    TextView total;
    TextView txtloadWallet;
    MaterialBetterSpinner materialPaymentMode;
    ArrayAdapter<String> arrayAdapterPayments;
    TextView txtCancel, txtPay;
    /**
     * A separate preferences instance used only by the payment code. showPaymentDialog creates it
     * before setupPaymentModes reads wallet names and IDs from it.
     */
    AppPreferences prefs;
    /**
     * Parsed from the ';'-separated stored wallet names and IDs, with the first element of each
     * dropped.
     */
    JSONArray jsonArrayWallets, jsonArrayWalletIds;
    String required = "Required";
    /**
     * Spinner entries and their IDs, matched by position. The spinner adapter is built over
     * wallets itself.
     */
    ArrayList wallets = new ArrayList<>();
    ArrayList wallets_ids = new ArrayList<>();
    /**
     * Little Wallet balance as text. It stays "0" unless a spinner entry contains "Little Wallet",
     * in which case the subtractions leave the full total.
     */
    String loadcash_available_balance = "0";

    /**
     * Empty injectable constructor; the LiveData fields and preferences are created later by the
     * getters and the request methods.
     */
    @Inject
    public DeliveriesViewModel() {

    }


    /**
     * Returns the same instance on every call, so observers and the response callback share one
     * LiveData.
     */
    public MutableLiveData<ServiceResponseModel<OrdersModel>> getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new MutableLiveData<>();
        }
        return orderLiveData;
    }

    /**
     * Observed by the screen to learn that Pay was tapped in the payment dialog.
     */
    public MutableLiveData<String> getPaymentDialogLiveData() {
        if (paymentDialogLiveData == null) {
            paymentDialogLiveData = new MutableLiveData<>();
        }
        return paymentDialogLiveData;
    }

    public MutableLiveData<ServiceResponseModel<AcceptBidResponseModel>> getAcceptBidLiveData() {
        if (acceptBidLiveData == null) {
            acceptBidLiveData = new MutableLiveData<>();
        }
        return acceptBidLiveData;
    }

    public MutableLiveData<ServiceResponseModel<DriverLocationResponseModel>> getDriverLocationLiveData() {
        if (driverLocationLiveData == null) {
            driverLocationLiveData = new MutableLiveData<>();
        }
        return driverLocationLiveData;
    }

    public MutableLiveData<ServiceResponseModel<DriverLastLocationResponseModel>> getDriverLastLocationLiveData() {
        if (driverLastLocationLiveData == null) {
            driverLastLocationLiveData = new MutableLiveData<>();
        }
        return driverLastLocationLiveData;
    }


    /**
     * Fetches the rider's logistics orders. It shows a blocking progress dialog, sends a
     * ListBookedVehicles block with category LOGISTICS plus phone, city and country, and posts the
     * first element of the returned array to orderLiveData. errorImage and txtErrors are used only
     * by callServer when there is no network.
     */
    public void orders(ImageView errorImage,
                       TextView txtErrors,
                       ConstraintLayout rlMainLayout,
                       Activity mActivity,
                       String FormID) {
        // Creates the preferences anew, so city, country, phone and latest location are read at
        // call time. acceptBid relies on this instance.
        preference = new AppPreferences(mActivity);
        loadingDialog(mActivity, "Please wait...");
        // These envelope fields are shared by all four requests, with Key and TrxReference sent
        // blank.
        JSONObject call = new JSONObject();
        try {
            call.put("FormID", FormID);
            call.put("City", preference.getCurrentCity());
            call.put("Country", preference.getCountry());
            call.put("MobileNumber", preference.getVerifiedPhoneNumber());
            call.put("Key", "");
            call.put("TrxReference", "");
            call.put("LanguageID","en");

            JSONObject walletsObj = new JSONObject();
            walletsObj.put("category","LOGISTICS");
            walletsObj.put("MobileNumber", preference.getVerifiedPhoneNumber());
            walletsObj.put("CorporateID", "");
            walletsObj.put("City", preference.getCurrentCity());
            walletsObj.put("Country", preference.getCountry());
            call.put("ListBookedVehicles",walletsObj);

            // Adds the common tags built from the verified phone number and the latest location,
            // after the request-specific block is in place.
            AppUtils2.addCommonTags(call, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());

        } catch (Exception ex) {
            // Any failure while building is only logged. The request still goes out with the
            // fields put before the failure.
            AppUtils2.log("orders-error", "" + ex.getMessage());
        }

        AppUtils2.log("orders-call", "" + call.toString());
        // The whole JSON text is encoded and sent as a form parameter through getParams below, not
        // as a JSON body.
        String encoded_send = AppUtils2.getBase64(call.toString());

        // All four request methods post to this same endpoint; they differ only in the envelope
        // contents and the params mode string.
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                response -> {
                    // The reply passes through AppPreferences.daes and then
                    // AppUtils2.base64Decrypt before parsing, and both intermediate forms are
                    // logged.
                    String output = AppPreferences.daes(response);
                    AppUtils2.log("ordersResponse", output);
                    output = AppUtils2.base64Decrypt(output);
                    AppUtils2.log("ordersResponse", "" + output);
                    // Closed before parsing, so the dialog goes away even when parsing then fails
                    // and nothing is posted.
                    dismissLoadingDialog();

                    // An empty decoded reply posts status 091 with a generic message and null
                    // data.
                    if (!output.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        try {
                            // The reply is read as a JSON array and only element 0 is used. An
                            // empty array throws inside the try and is only logged, so observers
                            // get no update.
                            OrdersModel[] orders = gson.fromJson(output, OrdersModel[].class);
                            // Status comes from the parsed order, the message is the fixed text
                            // "orders", and the order itself is the data.
                            ServiceResponseModel responseModel = new ServiceResponseModel(orders[0].getStatus(),"orders",orders[0]);
                            orderLiveData.postValue(responseModel);
                        } catch (Exception exx) {
                            AppUtils2.log("ordersExc", exx.getLocalizedMessage());
                            exx.printStackTrace();
                        }
                    } else {
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        orderLiveData.postValue(responseModel);
                    }

                }, error -> {
            // Every failure closes the progress dialog and picks a snackbar text by error type; a
            // VolleyError of any other type closes the dialog with no message. Volley's
            // NoConnectionError extends NetworkError, so it is matched by the first branch.
            dismissLoadingDialog();
            if (error instanceof NetworkError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ServerError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "The server could not be found. Please try again after some time!!");
            } else if (error instanceof AuthFailureError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ParseError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Parsing error! Please try again after some time!!");
            } else if (error instanceof NoConnectionError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof TimeoutError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Connection Timeout! Please check your internet connection.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Passes the activity, the mode string SIMPLE and the encoded payload to
                // AppUtils2.getParams; Volley sends the returned map as the POST form body.
                return AppUtils2.getParams(mActivity, "SIMPLE", encoded_send);
            }
        };

        // This 30-second policy is replaced by the 6000 ms policy that callServer sets just before
        // queueing.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queues the request only when the network is available; otherwise callServer shows the
        // offline state.
        callServer(errorImage, txtErrors, rlMainLayout, mActivity, postRequest);
    }

    /**
     * Accepts a partner's bid on a booking. It sends BookingID, BiddingID and the partner's number
     * in an AssignBID block, then posts only the first returned element's status and message, with
     * null data, to acceptBidLiveData.
     */
    public void acceptBid(ImageView errorImage,
                          TextView txtErrors,
                          ConstraintLayout rlMainLayout,
                          Activity mActivity,
                          String FormID,
                          String BookingID,
                          String BiddingID,
                          String PartnerMobileNumber) {
        // preference is not created here. If no earlier call set it, the first preference read
        // throws inside the try, which is only logged, and the request goes out carrying just
        // FormID.
        loadingDialog(mActivity, "Please Wait...");
        JSONObject call = new JSONObject();
        try {
            call.put("FormID", FormID);
            call.put("City", preference.getCurrentCity());
            call.put("Country", preference.getCountry());
            call.put("MobileNumber", preference.getVerifiedPhoneNumber());
            call.put("Key", "");
            call.put("TrxReference", "");
            call.put("LanguageID","en");

            JSONObject payLoad = new JSONObject();
            payLoad.put("BookingID",BookingID);
            payLoad.put("BiddingID",BiddingID);
            payLoad.put("PartnerMobileNumber",PartnerMobileNumber);
            // The single PartnerMobileNumber argument fills both PartnerMobileNumber and
            // DriverMobileNumber.
            payLoad.put("DriverMobileNumber",PartnerMobileNumber);
            call.put("AssignBID",payLoad);

            AppUtils2.addCommonTags(call, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());

        } catch (Exception ex) {
            AppUtils2.log("acceptBid-error", "" + ex.getMessage());
        }

        AppUtils2.log("acceptBid-call", "" + call.toString());
        String encoded_send = AppUtils2.getBase64(call.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                response -> {
                    String output = AppPreferences.daes(response);
                    AppUtils2.log("acceptBidResponse", output);
                    output = AppUtils2.base64Decrypt(output);
                    AppUtils2.log("acceptBidResponse", "" + output);
                    dismissLoadingDialog();

                    if (!output.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        try {
                            // Parsed as an array with only element 0 used. An empty array is
                            // caught and logged, and nothing is posted.
                            AcceptBidResponseModel[] responseModel = gson.fromJson(output, AcceptBidResponseModel[].class);
                            // Observers read the outcome from status and message alone, because
                            // the data slot is null.
                            ServiceResponseModel acceptModel = new ServiceResponseModel(responseModel[0].getStatus(),responseModel[0].getMessage(),null);
                            acceptBidLiveData.postValue(acceptModel);
                        } catch (Exception exx) {
                            AppUtils2.log("acceptBidExc", exx.getLocalizedMessage());
                            exx.printStackTrace();
                        }
                    } else {
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        acceptBidLiveData.postValue(responseModel);
                    }

                }, error -> {
            dismissLoadingDialog();
            if (error instanceof NetworkError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ServerError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "The server could not be found. Please try again after some time!!");
            } else if (error instanceof AuthFailureError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ParseError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Parsing error! Please try again after some time!!");
            } else if (error instanceof NoConnectionError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof TimeoutError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Connection TimeOut! Please check your internet connection.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(mActivity, "SIMPLE", encoded_send);
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(errorImage, txtErrors, rlMainLayout, mActivity, postRequest);

    }

    /**
     * Looks up a driver's current position, sending DriverId as EMailID in a PickADriver block.
     * Unlike orders and acceptBid it shows no progress dialog, and unlike the other three requests
     * it sends mode JSONDATA and expects a single JSON object instead of an array.
     */
    public void showDriverLocation(ImageView errorImage,
                                   TextView txtErrors,
                                   ConstraintLayout rlMainLayout,
                                   Activity mActivity,
                                   String FormID,
                                   String DriverId) {
        preference = new AppPreferences(mActivity);
        JSONObject call = new JSONObject();
        try {
            call.put("FormID", FormID);
            call.put("City", preference.getCurrentCity());
            call.put("Country", preference.getCountry());
            call.put("MobileNumber", preference.getVerifiedPhoneNumber());
            call.put("Key", "");
            call.put("TrxReference","");
            call.put("LanguageID","en");

            JSONObject payload = new JSONObject();
            payload.put("EMailID",DriverId);

            call.put("PickADriver",payload);

            AppUtils2.addCommonTags(call, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());

        } catch (Exception ex) {
            AppUtils2.log("PickADriver-error", "" + ex.getMessage());
        }

        AppUtils2.log("PickADriver-call", "" + call.toString());
        String encoded_send = AppUtils2.getBase64(call.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                response -> {
                    String output = AppPreferences.daes(response);
                    AppUtils2.log("PickADriver", output);
                    output = AppUtils2.base64Decrypt(output);
                    AppUtils2.log("PickADriver", "" + output);

                    // An empty reply, or one that is not a JSON object, posts nothing, so
                    // observers keep their last value.
                    if(!output.isEmpty()){

                        // only a response carrying coordinates counts as a found driver
                        try {
                            // org.json parses the text only to check for the two keys. Gson then
                            // maps the same text to the model, which is posted with status 000 and
                            // an empty message.
                            JSONObject outputObj = new JSONObject(output);
                            if(outputObj.has("Latitude") && outputObj.has("Longitude")){
                                Gson gson = new GsonBuilder().create();
                                try {
                                    DriverLocationResponseModel location = gson.fromJson(output, DriverLocationResponseModel.class);
                                    ServiceResponseModel driverModel = new ServiceResponseModel("000","",location);
                                    driverLocationLiveData.postValue(driverModel);
                                } catch (Exception exx) {
                                    AppUtils2.log("DriverExc", exx.getLocalizedMessage());
                                    exx.printStackTrace();
                                }
                            }else{
                                // A reply missing either coordinate posts status 091 with "Not
                                // Found" and no data.
                                ServiceResponseModel driverNotFoundModel = new ServiceResponseModel("091", "Not Found", null);
                                driverLocationLiveData.postValue(driverNotFoundModel);
                            }
                        }catch (JSONException ex){
                        }

                    }

                }, error -> {
            // Dismisses the dialog even though this method shows none, which closes any progress
            // dialog left open by an earlier request.
            dismissLoadingDialog();
            if (error instanceof NetworkError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof ServerError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "The server could not be found. Please try again after some time!!");
            } else if (error instanceof AuthFailureError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof ParseError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Parsing error! Please try again after some time!!");
            } else if (error instanceof NoConnectionError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof TimeoutError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Connection TimeOut! Please check your internet connection.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(mActivity, "JSONDATA", encoded_send);
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(errorImage, txtErrors, rlMainLayout, mActivity, postRequest);

    }

    /**
     * Sends the same PickADriver request as showDriverLocation but with mode SIMPLE, and it also
     * shows no progress dialog. The reply is read as an array, and element 0 is posted to
     * driverLastLocationLiveData with its own status and the fixed message "Driver Last Location".
     */
    public void showDriverPreviousLocation(ImageView errorImage,
                                   TextView txtErrors,
                                   ConstraintLayout rlMainLayout,
                                   Activity mActivity,
                                   String FormID,
                                   String DriverId) {
        preference = new AppPreferences(mActivity);
        JSONObject call = new JSONObject();
        try {
            call.put("FormID", FormID);
            call.put("City", preference.getCurrentCity());
            call.put("Country", preference.getCountry());
            call.put("MobileNumber", preference.getVerifiedPhoneNumber());
            call.put("Key", "");
            call.put("TrxReference","");
            call.put("LanguageID","en");

            JSONObject payload = new JSONObject();
            payload.put("EMailID",DriverId);

            call.put("PickADriver",payload);

            AppUtils2.addCommonTags(call, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());

        } catch (Exception ex) {
            AppUtils2.log("PickADriver-error", "" + ex.getMessage());
        }

        AppUtils2.log("PickADriver-call", "" + call.toString());
        String encoded_send = AppUtils2.getBase64(call.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                response -> {
                    String output = AppPreferences.daes(response);
                    AppUtils2.log("PickADriver", output);
                    output = AppUtils2.base64Decrypt(output);
                    AppUtils2.log("PickADriver", "" + output);

                    if (!output.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        try {
                            DriverLastLocationResponseModel[] responseModel = gson.fromJson(output, DriverLastLocationResponseModel[].class);
                            // Status is read from the public status field of element 0. An empty
                            // array is caught and only logged.
                            ServiceResponseModel driverLastLocationModel = new ServiceResponseModel(responseModel[0].status,"Driver Last Location",responseModel[0]);
                            driverLastLocationLiveData.postValue(driverLastLocationModel);
                        } catch (Exception exx) {
                            AppUtils2.log("DriverExc", exx.getLocalizedMessage());
                            exx.printStackTrace();
                        }
                    } else {
                        // An empty decoded reply posts status 091 with a generic message, as in
                        // orders.
                        ServiceResponseModel responseModel = new ServiceResponseModel("091", "Something went wrong", null);
                        driverLastLocationLiveData.postValue(responseModel);
                    }
                }, error -> {
            dismissLoadingDialog();
            if (error instanceof NetworkError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof ServerError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "The server could not be found. Please try again after some time!!");
            } else if (error instanceof AuthFailureError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof ParseError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Parsing error! Please try again after some time!!");
            } else if (error instanceof NoConnectionError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Cannot connect to Internet...Please check your connection!");
            } else if (error instanceof TimeoutError) {
                AppUtils2.snackbarFail(true, mActivity, rlMainLayout, "Connection TimeOut! Please check your internet connection.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(mActivity, "SIMPLE", encoded_send);
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(errorImage, txtErrors, rlMainLayout, mActivity, postRequest);

    }

    /**
     * Any dialog still showing is dismissed first and the reference replaced, so
     * dismissLoadingDialog can close only the newest one. Because the dialog is non-cancelable, it
     * stays up until a response, an error or callServer's offline path dismisses it.
     */
    public final void loadingDialog(Context context, String title) {
        if (loadingAlertDialog != null)
            if (loadingAlertDialog.isShowing()) {
                loadingAlertDialog.dismissWithAnimation();
            }
        loadingAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingAlertDialog.setTitleText(title);
        loadingAlertDialog.setCancelable(false);
        loadingAlertDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so every response and
     * error path can call it unconditionally.
     */
    public final void dismissLoadingDialog() {
        if (loadingAlertDialog != null)
            if (loadingAlertDialog.isShowing()) {
                loadingAlertDialog.dismissWithAnimation();
            }
    }

    /**
     * Final step of every request method. It queues the request when online, or else shows the
     * offline feedback.
     */
    private void callServer(ImageView errorImage, TextView txtErrors, ConstraintLayout rlMainLayout, Activity mActivity, StringRequest postRequest) {
        // Sets a 6000 ms initial timeout with Volley's default retries and backoff. Because it
        // runs after each caller's own setRetryPolicy, this is the policy the queued request
        // carries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (AppUtils2.isNetworkAvailable(mActivity)) {
            // Tagged with the activity, so Volley's cancelAll with that activity as the tag can
            // drop these requests.
            postRequest.setTag(mActivity);
            RequestQueueManager.getInstance(mActivity).addToRequestQueue(postRequest);
        } else {
            // Offline path: it closes the progress dialog, shows the no-connection image and text
            // only when both views were passed, and shows a snackbar. The request is never queued
            // and no LiveData is updated.
            dismissLoadingDialog();
            if (errorImage != null && txtErrors != null) {
                AppUtils2.showImageTextLayout(errorImage, txtErrors,
                        R.drawable.no_connection_two, R.string.check_connection);
            }
            message = "Cannot connect to Internet. Please check your connection!";
            AppUtils2.snackbarFail(true, mActivity, rlMainLayout, message);
        }
    }


    //region Payment
    public void showPaymentDialog(Context context, int total) {
        // Each call builds a fresh dialog and rebinds the view fields and listeners, so
        // dismissPaymentDialog reaches only the most recent dialog.
        prefs = new AppPreferences(context);
        paymentDialog = new Dialog(context, R.style.DialogThemeLogistics);
        paymentDialog.setContentView(R.layout.layout_payment_logistics);

        // The int total is kept as a double for the balance subtraction in loadWallet and
        // confirmPayment.
        totalCost = total;
        this.total = paymentDialog.findViewById(R.id.txtGrandTotalLogistics);
        this.txtloadWallet = paymentDialog.findViewById(R.id.txtLoadWalletLogistics);
        this.materialPaymentMode = paymentDialog.findViewById(R.id.materialPaymentModeLogistics);
        this.txtCancel = paymentDialog.findViewById(R.id.txtCancelPayLogistics);
        this.txtPay = paymentDialog.findViewById(R.id.txtPayLogistics);

        txtloadWallet.setOnClickListener(v -> loadWallet(context));
        txtCancel.setOnClickListener(v -> paymentDialog.dismiss());
        // Pay only posts "Yes" and leaves the dialog open. paymentDialogLiveData must already
        // exist from its getter.
        txtPay.setOnClickListener(v -> {
            paymentDialogLiveData.postValue("Yes");
        });

        // Shows the original int formatted by AppUtils2.amountFormat, prefixed with Kes.
        this.total.setText("Kes " + AppUtils2.amountFormat(total));
        // Fills the spinner and picks up the Little Wallet balance before the dialog is shown, so
        // Load Wallet sees the current balance.
        this.setupPaymentModes(context, materialPaymentMode);

        // Sized to 90% of the screen width and 29% of the height, truncated to int; on a 1080 x
        // 2340 screen that is 972 x 678 pixels.
        int displayWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        int displayHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.29);
        paymentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Non-cancelable, so only Cancel or dismissPaymentDialog closes it.
        paymentDialog.setCancelable(false);
        paymentDialog.getWindow().setLayout(displayWidth, displayHeight);
        paymentDialog.create();
        paymentDialog.show();
    }

    /**
     * Opens LoadCashActivity with the shortfall as passed_amount. A total of 500 and a Little
     * Wallet balance of 120 give remaining 380.0, which is sent as the text "380.0". When the
     * balance exceeds the total, the negative value is passed unchanged.
     */
    private void loadWallet(Context context) {
        Intent intent = new Intent(context, LoadCashActivity.class);
        // If reading the balance throws, the extra is left out but the activity still starts.
        try {
            double remaining = totalCost - AppUtils2.getDouble2(loadcash_available_balance);
            intent.putExtra("passed_amount", "" + remaining);
        } catch (Exception ignore) {

        }
        context.startActivity(intent);
    }

    /**
     * Acts on the wallet chosen in the spinner. With none chosen it shows a Required popup. For a
     * name accepted by AppUtils2.is_wallet_mpesa, it stores the shortfall in remaining and opens
     * the payment waiting page with wallet_id and that amount.
     */
    public void confirmPayment(Activity activity) {

        if (!wallet_name.equals("")) {
            if (AppUtils2.is_wallet_mpesa(wallet_name)) {
                // The same shortfall as in loadWallet, kept in the field this time; for example, a
                // total of 500 and a balance of 120 give 380.0.
                remaining = totalCost - AppUtils2.getDouble2(loadcash_available_balance);
                AppUtils2.openPaymentWaitingPage(activity, wallet_id, "", remaining);
            } else if (wallet_name.equals("Cash")) {
            }
        } else {
            message = "Please choose a payment method";
            AppUtils2.showPopMenuTitleMessage(activity, "", required, "Please choose a payment method", "", null);
        }
    }

    /**
     * Dismisses only the dialog referenced by the latest showPaymentDialog call, and only while it
     * is showing.
     */
    public void dismissPaymentDialog() {
        if (paymentDialog != null)
            if (paymentDialog.isShowing()) paymentDialog.dismiss();
    }

    /**
     * Reads the stored ride wallet names and IDs, splits each on ';', drops the first element of
     * each, and binds the names to the spinner so a click records the matching id and name.
     */
    private void setupPaymentModes(Context context, MaterialBetterSpinner spinner) {
        ArrayList<MaterialBetterSpinner> materialBetterSpinners = new ArrayList<>();
        materialBetterSpinners.add(spinner);
        // Applies the shared spinner setup from AppUtils2 before the adapter is attached.
        AppUtils2.instantiateMaterialBetterSpinner(context, materialBetterSpinners);

        // A JSONException while building or copying the arrays is swallowed, leaving whatever was
        // added before it in the lists.
        try {
            // Wrapping the split array in a JSONArray allows remove(0). For names stored as
            // "X;Little Wallet 120;Card", the entries become "Little Wallet 120" and "Card".
            jsonArrayWallets = new JSONArray(prefs.getRideWalletNames().split(";"));
            jsonArrayWallets.remove(0);

            // The IDs get the same split and first-element drop, so when the stored strings line
            // up, each ID sits at its name's index.
            jsonArrayWalletIds = new JSONArray(prefs.getRideWalletIDs().split(";"));
            jsonArrayWalletIds.remove(0);

            wallets.clear();
            wallets_ids.clear();
            for (int i = 0; i < jsonArrayWallets.length(); i++) {
                // wallets and wallets_ids are fields and are cleared above, so each call
                // refills them from the stored values. Positions stay aligned only while both
                // lists grow in step.
                wallets.add(jsonArrayWallets.get(i));
            }

            for (int i = 0; i < jsonArrayWalletIds.length(); i++) {
                wallets_ids.add(jsonArrayWalletIds.get(i));
            }

        } catch (JSONException ignore) {
        }
        // The adapter wraps the wallets list. Every entry containing "Little Wallet" sets
        // loadcash_available_balance from AppUtils2.getNumberOnlyFromString, and the last such
        // entry wins.
        if (wallets != null) {
            arrayAdapterPayments = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, wallets);
            for (int i = 0; i < wallets.size(); i++) {
                if (wallets.get(i).toString().contains("Little Wallet")) {
                    loadcash_available_balance = AppUtils2.getNumberOnlyFromString(wallets.get(i).toString());
                }
            }
        } else {
            arrayAdapterPayments = AppUtils2.getEmptyArrayAdapter(context, "Choose Payment Mode");
        }
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists, so the ID list needs at least as many entries as
                // the names shown, or get throws IndexOutOfBoundsException.
                wallet_id = wallets_ids.get(position).toString();
                wallet_name = wallets.get(position).toString();
            }
        });
        spinner.setAdapter(arrayAdapterPayments);
    }
    //endregion

}
