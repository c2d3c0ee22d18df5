/*
 * Fetches history records from the server and hands them to observers through LiveData. A caller
 * first gets the LiveData from getHistoryLiveData and then calls history. history builds a JSON
 * request from stored preferences, Base64-encodes it, and queues it with Volley through
 * callServer. The response is passed through AppPreferences.daes and base64Decrypt, parsed with
 * Gson, and wrapped in a ServiceResponseModel that is posted to the LiveData. One progress dialog,
 * kept in a field, is shown at the start and dismissed on the response, error and offline paths.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import android.app.Activity;
import android.content.Context;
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
import com.norvebex.littlecabrider.logistics.models.HistoryResponseModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.json.JSONObject;

public class HistoryViewModel extends ViewModel {
    /**
     * Created lazily by getHistoryLiveData. The response callback posts to this field directly, so
     * getHistoryLiveData must run before a response arrives.
     */
    public MutableLiveData<ServiceResponseModel<HistoryResponseModel>> historyLiveData;
    /**
     * Keeps the current progress dialog so that later calls can dismiss it.
     */
    SweetAlertDialog loadingAlertDialog;
    AppPreferences preference;


    public MutableLiveData<ServiceResponseModel<HistoryResponseModel>> getHistoryLiveData()
    {
        if(historyLiveData == null)
        {
            historyLiveData = new MutableLiveData<>();
        }
        return historyLiveData;
    }

    public void history(final ImageView cardImage, final TextView cardText, final ConstraintLayout mainLayout,
                        final Activity mContext, final String formIdParam){
        preference = new AppPreferences(mContext);
        loadingDialog(mContext, "Please Wait...");

        JSONObject params = new JSONObject();
        // A failure while filling the params is only logged, so the request still goes out with
        // whichever fields were set before the failure.
        try {
            params.put("FormID", formIdParam);
            params.put("City", preference.getCurrentCity());
            params.put("Country", preference.getCountry());
            params.put("MobileNumber", preference.getVerifiedPhoneNumber());
            params.put("Key", "");
            params.put("TrxReference", "");
            params.put("LanguageID", "en");
            AppUtils2.addCommonTags(params, preference, preference.getVerifiedPhoneNumber(), preference.getLatestLL());
        } catch (Exception e) {
            AppUtils2.log("getHistory-error", ""+e.getMessage());
        }

        AppUtils2.log("getHistory-call", ""+params.toString());

        // The encoded JSON is captured by getParams below and passed to AppUtils2.getParams with
        // the "SIMPLE" label to build the POST form fields.
        final String obj_call = AppUtils2.getBase64(params.toString());
        StringRequest myReq = new StringRequest(Request.Method.POST,"https://rider.example/api/Rider.aspx",
                response -> {
                    // The raw response is passed through daes and then Base64-decoded, and both
                    // stages are logged.
                    String respDec = AppPreferences.daes(response);

                    AppUtils2.log("getHistoryResponse", respDec);
                    String mResponse = AppUtils2.base64Decrypt(respDec);
                    AppUtils2.log("getHistoryResponse", mResponse);

                    // The dialog is dismissed before parsing, so it closes even if parsing throws.
                    dismissLoadingDialog();
                    if(!mResponse.isEmpty()){
                        Gson gson = new GsonBuilder().create();
                        try {
                            // The reply is expected to be a JSON array, and only its first element
                            // is used, with its status becoming the result's status. An empty
                            // array or malformed JSON throws, is logged, and posts nothing.
                            HistoryResponseModel[] historyResponses = gson.fromJson(mResponse, HistoryResponseModel[].class);
                            ServiceResponseModel mRes = new ServiceResponseModel<>(historyResponses[0].getStatus(),"History", historyResponses[0]);
                            historyLiveData.postValue(mRes);
                        } catch (Exception e) {
                            AppUtils2.log("historyExc", e.getLocalizedMessage());
                            e.printStackTrace();
                        }
                    }else{
                        // An empty decoded body posts a result with code "091" and null data, so
                        // observers still receive a reply.
                        ServiceResponseModel mRes = new ServiceResponseModel<>("091","Something went wrong", null);
                        historyLiveData.postValue(mRes);
                    }
                }, error -> {
            // Only the listed Volley error types show a snackbar; any other error just closes the
            // dialog.
            dismissLoadingDialog();
            if (error instanceof NetworkError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ServerError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "The server could not be found. Please try again after some time!!");
            } else if (error instanceof AuthFailureError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof ParseError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "Parsing error! Please try again after some time!!");
            } else if (error instanceof NoConnectionError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "Cannot connect to Internet. Please check your connection!");
            } else if (error instanceof TimeoutError) {
                AppUtils2.snackbarFail(true,mContext,mainLayout, "Connection TimeOut! Please check your internet connection.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(mContext, "SIMPLE", obj_call);
            }
        };

        // callServer sets its own 6000 ms policy on this same request, which replaces this one
        // before the request is queued.
        myReq.setRetryPolicy(new DefaultRetryPolicy(1000 * 30, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(cardImage, cardText, mainLayout, mContext, myReq);
    }

    /**
     * Any dialog that is still showing is dismissed before the new one is created, so this view
     * model keeps at most one on screen. The user cannot cancel the new dialog.
     */
    public final void loadingDialog(Context context, String message) {
        if (loadingAlertDialog != null) {
            if (loadingAlertDialog.isShowing()) loadingAlertDialog.dismissWithAnimation();
        }

        loadingAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingAlertDialog.setTitleText(message);
        loadingAlertDialog.setCancelable(false);
        loadingAlertDialog.show();
    }

    /**
     * Does nothing if no dialog has been created or the current one is already hidden.
     */
    public final void dismissLoadingDialog() {
        if (loadingAlertDialog != null) {
            if (loadingAlertDialog.isShowing()) loadingAlertDialog.dismissWithAnimation();
        }
    }

    /**
     * The request is queued only when AppUtils2.isNetworkAvailable reports a connection; otherwise
     * nothing is sent and the offline feedback is shown.
     */
    private void callServer(final ImageView cardImage, final TextView cardText, final ConstraintLayout mainLayout,
                            final Activity mContext, StringRequest mRequested) {
        mRequested.setRetryPolicy(new DefaultRetryPolicy(6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (AppUtils2.isNetworkAvailable(mContext)) {
            // Tagging the request with the activity lets Volley cancel that activity's queued
            // requests by tag.
            mRequested.setTag(mContext);
            RequestQueueManager.getInstance(mContext).addToRequestQueue(mRequested);
        } else {
            dismissLoadingDialog();
            // The no-connection placeholder needs both card views to be non-null, while the
            // snackbar is always shown.
            if(cardImage != null && cardText != null){
                AppUtils2.showImageTextLayout(cardImage, cardText, R.drawable.no_connection_two, R.string.check_connection);
            }
            AppUtils2.snackbarFail(true,mContext,mainLayout, "Cannot connect to Internet. Please check your connection!");
        }
    }
}
