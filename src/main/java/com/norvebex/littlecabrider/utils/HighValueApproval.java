/*
 * Runs an approval flow for a high-value trip. It asks the rider service whether a trip is high
 * value, shows the trip's details in a fullscreen dialog, and lets the user approve or reject it
 * after entering a reason and a four-digit one-time PIN. After an initialize overload stores the
 * activity, trip ID and verified phone number, getHighValueTrips posts a request; a "000" status
 * with trip info either sets a LiveData flag or opens the details dialog. Choosing Approve or
 * Reject sets CommandText and CommandID, then confirmDialog generates a PIN, has it sent by SMS,
 * starts a resend countdown and listens for a broadcast that can fill the PIN field. The entered
 * PIN is compared on the device against random_number, with a limited number of wrong attempts,
 * before approveHighValueTrip posts the decision.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the state for one trip across its dialogs and requests. Call an initialize
 * overload before any other method, because every request and dialog uses activity and
 * preferenceHelper, which only initialize sets.
 */
public class HighValueApproval {
    String TripID = "";
    EncryptedPreferences preferenceHelper;
    Activity activity;
    String mobilenumber = "";
    public String error_message = "";
    TripModel tripModel;
    SweetAlertDialog sweetLoadingDialog;
    Dialog popupDialogHighValueRide;
    Dialog confirmDialog;
    EditText edtReason, edtOTP;
    TextView txtResendSMS;
    Dialog popupHighValueApproveDialog;
    /**
     * Decremented only on a wrong PIN in submitHighValueAction and never reset in this class, so
     * the three attempts are shared by every confirm dialog this instance opens.
     */
    int otp_remaining_attempts = 3;
    /**
     * Holds the PIN most recently generated by sendNotification or sendSMS. Both the submit check
     * and the broadcast receiver compare against it, so each resend replaces the expected value
     * and an earlier PIN stops matching.
     */
    private String random_number;

    /**
     * Set together by the Proceed and Reject buttons, as "Approve"/"A" or "Reject"/"R".
     * CommandText goes into dialog text, SMS text and the error toast; CommandID is what the
     * server receives.
     */
    String CommandText = "", CommandID = "";

    /**
     * Passes null to getHighValueTrips, so a loading dialog is shown and a high-value result opens
     * the details dialog directly.
     */
    public final void initialize(Activity activity2, String TripID2) {
        activity = activity2;
        TripID = TripID2;
        preferenceHelper = new EncryptedPreferences(activity);
        mobilenumber = preferenceHelper.getVerifiedPhoneNumber();

        AppUtils2.log("hav", "initialize");
        getHighValueTrips(null);
    }

    /**
     * With a LiveData argument no loading dialog is shown, and a high-value result only sets the
     * flag to true. The caller then decides whether to open the dialog. Nothing here ever sets the
     * flag to false.
     */
    public final void initialize(Activity activity2, String TripID2, MutableLiveData<Boolean> tripIsHighValue) {
        activity = activity2;
        TripID = TripID2;
        preferenceHelper = new EncryptedPreferences(activity);
        mobilenumber = preferenceHelper.getVerifiedPhoneNumber();

        AppUtils2.log("hav", "initialize2");
        getHighValueTrips(tripIsHighValue);
    }

    /**
     * The null check lets this run before any dialog has been created.
     */
    public void removeHighValueRideDialog() {
        if (popupDialogHighValueRide != null) {
            popupDialogHighValueRide.dismiss();
            popupDialogHighValueRide.cancel();
        }
    }

    /**
     * The parameter shadows the tripModel field, so the dialog shows whatever model the caller
     * passes in. The earlier dialog is removed first, so repeated calls leave only one details
     * dialog in the field.
     */
    public void confirmHighValueRide(final TripModel tripModel) {
        removeHighValueRideDialog();

        popupDialogHighValueRide = new Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        popupDialogHighValueRide.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.colorPrimaryTranscluscent)));
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirm_highvalue_ride, null);

        TextView txtPickUp, txtDropOff, txtVehicleType, txtTime, txtPaymentMode, txtReasonReference, txtOkay, txtDistance, txtTitle, txtAmount;
        ImageView imgClose;
        CardView cardReject, cardProceed;
        LinearLayout llMain;

        txtPickUp = view.findViewById(R.id.txtPickUp);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtDropOff = view.findViewById(R.id.txtDropOff);
        txtOkay = view.findViewById(R.id.txtOkay);
        txtVehicleType = view.findViewById(R.id.txtVehicleType);
        txtTime = view.findViewById(R.id.txtTime);
        txtPaymentMode = view.findViewById(R.id.txtPaymentMode);
        txtReasonReference = view.findViewById(R.id.txtReasonReference);
        txtDistance = view.findViewById(R.id.txtDistance);
        txtAmount = view.findViewById(R.id.txtAmount);
        imgClose = view.findViewById(R.id.imgClose);
        cardProceed = view.findViewById(R.id.cardProceed);
        cardReject = view.findViewById(R.id.cardReject);
        llMain = view.findViewById(R.id.llMain);

        // Every value is a string copied straight from the model. When the server omits a key,
        // optString leaves it as "", and that view shows blank.
        txtTitle.setText("High Value Trip");
        txtPickUp.setText(tripModel.PICKUPADDRESS);
        txtDropOff.setText(tripModel.DROPOFFADDRESS);
        txtVehicleType.setText(tripModel.VEHICLETYPE);
        txtDistance.setText(tripModel.Distance);
        txtAmount.setText(tripModel.Amount);
        txtTime.setText(tripModel.Time);
        txtReasonReference.setText(tripModel.REASONFORTRAVEL);
        txtPaymentMode.setText(tripModel.PAYMENTMODE);

        popupDialogHighValueRide.setContentView(view);
        // The dialog is not shown while the activity is finishing, but the click listeners below
        // are still attached to the view.
        if (!activity.isFinishing()) {
            popupDialogHighValueRide.show();
        }

        // The details dialog stays open under the confirm dialog. It is closed only when
        // approveHighValueTrip gets a "000" status, or when the user taps close.
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandText = "Approve";
                CommandID = "A";

                confirmDialog();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeHighValueRideDialog();
            }
        });

        // Reject follows the same PIN flow as Approve; only the command values differ.
        cardReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandText = "Reject";
                CommandID = "R";

                confirmDialog();
            }
        });
    }

    /**
     * Resets tripModel before the request. If the response is not high value, or fails to parse,
     * the field is left as an empty model rather than a stale one.
     */
    public final void getHighValueTrips(MutableLiveData<Boolean> tripIsHighValue) {
        tripModel = new TripModel();

        // The loading dialog is tied to the null-LiveData mode. Both listeners check the same
        // condition, so they only remove a dialog that this mode showed.
        if (tripIsHighValue == null)
            alertLoading("");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("FormID", "GetHighValueTrips");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("TripID", TripID);
            // The request carries the trip ID and an empty CorporateID, wrapped in an object keyed
            // by the same name as FormID.
            jsonObject2.put("CorporateID", "");

            jsonObject.put("GetHighValueTrips", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preferenceHelper);
        } catch (JSONException jSONException) {
            String str = "getHighValueTrips-exception";
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(jsonObject.toString());
            AppUtils2.log(str, sb.toString());
        }

        AppUtils2.log("hav", "getHighValueTrips");
        AppUtils2.log("getHighValueTrips", "" + jsonObject.toString());
        // The JSON is base64-encoded and sent as a form parameter built by AppUtils2.getParams
        // with the "SIMPLE" mode.
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (tripIsHighValue == null)
                            removeLoading();

                        AppUtils2.log("getHighValueTrips-resp-1", "" + response);

                        // The response passes through three steps in this order before parsing:
                        // EncryptedPreferences.daes, then AppUtils2.base64Decrypt, then
                        // removeJSONArrayChars.
                        String response2 = EncryptedPreferences.daes(response);
                        AppUtils2.log("getHighValueTrips-resp-2", "" + response2);

                        String response3 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("getHighValueTrips-resp-3", "" + response3);
                        AppUtils2.log("hav", "getHighValueTrips:response:" + response3);

                        response3 = AppUtils2.removeJSONArrayChars(response3);
                        try {
                            JSONObject obj = new JSONObject(response3);

                            // Only status "000" with a TripInfo entry counts as high value. Any
                            // other status, or a missing TripInfo, leaves the LiveData untouched
                            // and opens no dialog.
                            if (obj.has("Status")) {
                                String status = obj.getString("Status");

                                if (status.equals("000")) {
                                    if (obj.has("TripInfo")) {
                                        // TripInfo is read as an array, turned back into text and
                                        // passed through removeJSONArrayChars so JSONObject can
                                        // parse it. If the result is not a single object, the
                                        // constructor throws and the catch below logs it.
                                        JSONObject tripInfoObj = new JSONObject(AppUtils2.removeJSONArrayChars(obj.getJSONArray("TripInfo").toString()));

                                        tripModel = new TripModel();
                                        // The service's ActualDropoffAddress fills the drop-off
                                        // text, and CorporateReference fills the reason field.
                                        tripModel.PICKUPADDRESS = tripInfoObj.optString("PickupAddress", "");
                                        tripModel.DROPOFFADDRESS = tripInfoObj.optString("ActualDropoffAddress", "");
                                        tripModel.VEHICLETYPE = tripInfoObj.optString("VehicleType", "");
                                        tripModel.PAYMENTMODE = tripInfoObj.optString("PaymentMode", "");
                                        tripModel.REASONFORTRAVEL = tripInfoObj.optString("CorporateReference", "");
                                        tripModel.Amount = tripInfoObj.optString("PaymentAmount", "");
                                        tripModel.Distance = tripInfoObj.optString("TripDistance", "");
                                        tripModel.Time = tripInfoObj.optString("TripTime", "");

                                        if (tripIsHighValue != null)
                                            tripIsHighValue.setValue(true);
                                        else
                                            confirmHighValueRide(tripModel);
                                    }
                                } else if (status.equals("091")) {
                                    // Nothing in this class assigns error_message, so this toast
                                    // appears only when the caller has set the public field.
                                    if (!AppUtils2.nullCheck(error_message, "").isEmpty())
                                        AppUtils2.showToast(activity, error_message);
                                }
                            }
                        } catch (Exception E) {
                            // Any parse or lookup exception is logged and swallowed, so the caller
                            // gets no signal in either mode.
                            AppUtils2.log("getHighValueTrips-exception", "" + E.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (tripIsHighValue == null)
                            removeLoading();
                        AppUtils2.log("getHighValueTrips-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(activity, "SIMPLE", obj_call);
            }
        };

        // Seven-second timeout, using Volley's default retry count and backoff multiplier. The
        // other service calls in this class use the same policy.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(7 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    /**
     * When no network is available the request is not queued and neither listener runs. A loading
     * dialog shown before the call is therefore left for the caller to remove.
     */
    private void callServer(StringRequest postRequest) {
        if (AppUtils2.isNetworkAvailable(activity)) {
            RequestQueueManager.getInstance(activity).addToRequestQueue(postRequest);
        }
    }

    public final void alertLoading(String loadingText) {
        // Dismisses any dialog still showing before replacing the field, so only the newest
        // progress dialog is tracked.
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) sweetLoadingDialog.dismissWithAnimation();
        sweetLoadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(loadingText);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) sweetLoadingDialog.dismissWithAnimation();
    }

    public void removeHighValueApproveDialog() {
        if (popupHighValueApproveDialog != null) {
            popupHighValueApproveDialog.dismiss();
            popupHighValueApproveDialog.cancel();
        }
    }

    /**
     * The CommandID parameter shadows the field. submitHighValueAction passes the field, so the
     * server gets "A" or "R". AuthorisedBy is the verified phone number read at call time.
     */
    public final void approveHighValueTrip(String CommandID, String Comments) {
        alertLoading("");

        JSONObject jsonObject = new JSONObject();
        String MessageID = AppUtils2.getUniqueID();

        try {
            jsonObject.put("FormID", "ApproveHighValue");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("TripID", TripID);
            jsonObject2.put("CommandID", CommandID);
            jsonObject2.put("Comments", Comments);
            jsonObject2.put("AuthorisedBy", preferenceHelper.getVerifiedPhoneNumber());

            jsonObject.put("ApproveHighValue", jsonObject2);
            // addCommonTags runs after the payload object is built, so its tags sit beside FormID
            // at the top level.
            AppUtils2.addCommonTags(jsonObject, preferenceHelper);
        } catch (JSONException jSONException) {
            String str = "approveHighValueTrips-exception";
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(jsonObject.toString());
            AppUtils2.log(str, sb.toString());
        }

        AppUtils2.log("approveHighValueTrips", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();

                        AppUtils2.log("approveHighValueTrips-resp-1", "" + response);

                        String response2 = EncryptedPreferences.daes(response);
                        AppUtils2.log("approveHighValueTrips-resp-2", "" + response2);

                        String response3 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("approveHighValueTrips-resp-3", "" + response3);

                        response3 = AppUtils2.removeJSONArrayChars(response3);

                        try {
                            JSONObject obj = new JSONObject(response3);

                            if (obj.has("Status")) {
                                String status = obj.getString("Status");
                                String msg = "";

                                // On success both dialogs are closed, and the server's Message
                                // appears in a "Success" popup. A "091" status shows the message
                                // under "Info" and leaves both dialogs open for another try.
                                if (status.equals("000")) {
                                    removeHighValueRideDialog();
                                    removeConfirmDialog();

                                    msg = obj.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(activity, "", "Success", msg, null);
                                } else if (status.equals("091")) {
                                    msg = obj.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(activity, "", "Info", msg, null);
                                }
                            }
                        } catch (Exception E) {
                            AppUtils2.log("approveHighValueTrips-exception", "" + E.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();
                        AppUtils2.log("approveHighValueTrips-volleyerror", "" + error.getMessage());
                        // The toast uses the current CommandText, for example "Unable to Reject
                        // this trip. Please try again."
                        AppUtils2.showToast(activity, "Unable to " + CommandText + " this trip. Please try again.");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(activity, "SIMPLE", obj_call);
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(7 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    /**
     * The field shares its name with the method below. Each call to the method replaces the field
     * with a new timer.
     */
    CountDownTimer startPromptSMSCheckManually;

    public void startPromptSMSCheckManually() {
        // Counts down 25 seconds in one-second ticks. For example, with 12,400 ms left, 12400 /
        // 1000 gives 12, and the label reads "(12)" after the resend text.
        startPromptSMSCheckManually = new CountDownTimer(25000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Captured per tick, so the wait toast reports the seconds left at the most recent
                // tick.
                final String timer = "" + millisUntilFinished / 1000;
                txtResendSMS.setText(activity.getString(R.string.resend_sms) + " (" + millisUntilFinished / 1000 + ")");
                txtResendSMS.setTextColor(activity.getResources().getColor(R.color.textGrey));
                // During the countdown the label is grey, and tapping it only shows a wait toast.
                txtResendSMS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils2.showToast(activity, activity.getString(R.string.please_wait) + " " + timer + " " + activity.getString(R.string.wait_seconds));
                    }
                });
            }

            // When the countdown ends, the label turns primary-coloured and a tap restarts the
            // countdown and sends a new PIN through sendSMS.
            public void onFinish() {
                txtResendSMS.setText(activity.getString(R.string.resend_sms));
                txtResendSMS.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                txtResendSMS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtResendSMS.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                        startPromptSMSCheckManually();

                        sendSMS();
                    }
                });
            }
        }.start();
    }

    /**
     * The SMS retriever is started and the broadcast receiver registered before sendNotification
     * sends the PIN, so an early message is not missed. sendNotification also sets random_number,
     * which the receiver and submit step compare against.
     */
    public final void confirmDialog() {
        startSMSListener();
        listenCode();

        sendNotification();
        startPromptSMSCheckManually();

        // The dialog is created after the resend countdown has started. The countdown writes to
        // txtResendSMS, which is assigned further down from this dialog's view.
        confirmDialog = new Dialog(activity);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.colorPrimaryTranscluscent)));
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_starboy_confirm, null);

        edtReason = view.findViewById(R.id.edtReason);
        edtOTP = view.findViewById(R.id.edtOTP);
        TextView txtOTPMessage = view.findViewById(R.id.txtOTPMessage);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtClose = view.findViewById(R.id.txtClose);
        TextView txtAction = view.findViewById(R.id.txtAction);
        txtResendSMS = view.findViewById(R.id.txtResendSMS);

        txtAction.setText(CommandText);
        txtMessage.setText("You are about to " + CommandText + " this High Value trip. Please add a reason and OTP below");
        // Reads the number from preferences again rather than from mobilenumber, so it names the
        // same number that sendNotification used.
        txtOTPMessage.setText("One-time PIN sent to " + preferenceHelper.getVerifiedPhoneNumber());

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitHighValueAction();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeConfirmDialog();
            }
        });

        confirmDialog.setContentView(view);
        // Tapping outside the dialog does not dismiss it; only the close text or a successful
        // approval removes it.
        confirmDialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Checks run in this order: reason, OTP presence, remaining attempts, then PIN match. The
     * reason is tested untrimmed, but the OTP is trimmed.
     */
    private void submitHighValueAction() {
        String otp = edtOTP.getText().toString().trim();
        String reason = edtReason.getText().toString();

        if (AppUtils2.nullCheck(reason, "").isEmpty()) {
            AppUtils2.showToast(activity, "Please add a reason");
            return;
        }

        if (AppUtils2.nullCheck(otp, "").isEmpty()) {
            AppUtils2.showToast(activity, "Please input the OTP sent to " + preferenceHelper.getVerifiedPhoneNumber());
            return;
        }

        // Worked example with 3 attempts: a wrong PIN drops the count to 2 and shows "Remaining
        // Attempts: 2". After the third wrong PIN the count is 0, and the next submission closes
        // the dialog without checking the PIN.
        if (otp_remaining_attempts <= 0) {
            removeConfirmDialog();
        } else {
            if (!random_number.equals(otp)) {
                otp_remaining_attempts--;
                AppUtils2.showToast(activity, "You have entered an Invalid OTP. Remaining Attempts: " + otp_remaining_attempts);
            } else {
                // A match sends the command and the untrimmed reason. The confirm dialog stays
                // open until the server returns "000".
                approveHighValueTrip(CommandID, reason);
            }
        }
    }

    /**
     * Has no null check, so it must only run after confirmDialog() has created the dialog.
     */
    private void removeConfirmDialog() {
        confirmDialog.dismiss();
        confirmDialog.cancel();
    }

    private final String generateRandomNumber() {
        // nextInt(9000) returns 0 to 8999; adding 1000 gives 1000 to 9999, so the PIN always has
        // four digits. For example, 0 becomes "1000" and 8999 becomes "9999".
        int randomPin = new SecureRandom().nextInt(9000) + 1000;
        return Integer.toString(randomPin);
    }

    /**
     * Generates a new PIN on every call and asks the rider service to send it as an SMS. The text
     * starts with "<#>" and ends with a fixed token after the PIN.
     */
    public final void sendNotification() {
        String mobileNumber = preferenceHelper.getVerifiedPhoneNumber();
        random_number = generateRandomNumber();
        String message = "<#> Your High Value " + CommandText + " OTP is: " + random_number + ". IV7Gi3RiEJ3";

        JSONObject jsonObject = new JSONObject();
        String MessageID = AppUtils2.getUniqueID();

        try {
            jsonObject.put("FormID", "SendNotification");

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("NotificationType", "SMS");
            jsonObject2.put("MobileNumber", mobileNumber);
            jsonObject2.put("NotificationText", message);

            jsonObject.put("SendNotification", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preferenceHelper);
        } catch (JSONException jSONException) {
            String str = "SendNotification-exception";
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(jsonObject.toString());
            AppUtils2.log(str, sb.toString());
        }

        AppUtils2.log("SendNotification", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Also closes any loading dialog, including one shown by a request that
                        // has not finished.
                        removeLoading();

                        AppUtils2.log("SendNotification-resp-1", "" + response);

                        String response2 = EncryptedPreferences.daes(response);
                        AppUtils2.log("SendNotification-resp-2", "" + response2);

                        String response3 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("SendNotification-resp-3", "" + response3);

                        response3 = AppUtils2.removeJSONArrayChars(response3);

                        try {
                            JSONObject obj = new JSONObject(response3);

                            if (obj.has("Status")) {
                                String status = obj.getString("Status");

                                // Both known statuses are accepted without any action. The
                                // response is decoded only so it can be logged.
                                if (status.equals("000")) {

                                } else if (status.equals("091")) {

                                }
                            }
                        } catch (Exception E) {
                            AppUtils2.log("SendNotification-exception", "" + E.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("SendNotification-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(activity, "SIMPLE", obj_call);
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(7 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    /**
     * Toggles on every sendSMS call. The first call sends with tag SENDSMS_V1 and sets the flag
     * false; the next uses RESENDSMS_V1 and sets it true; the tags keep alternating from there.
     */
    private boolean sendSMS = true;

    private final void sendSMS() {
        String PhoneNumber = preferenceHelper.getVerifiedPhoneNumber();
        // Replaces random_number, so after a resend only the newest PIN passes the submit check or
        // the broadcast comparison.
        random_number = generateRandomNumber();
        String Message = "Your High Value " + CommandText + " OTP is: " + random_number;

        String tag = "SENDSMS_V1";
        if (!sendSMS) tag = "RESENDSMS_V1";
        sendSMS = !sendSMS;

        // Builds a pipe-delimited KEY|VALUE| string instead of JSON. UNIQUEID is a fresh random
        // UUID on every call, and DEVICETOKEN is sent empty.
        java.lang.StringBuilder obj_call = new StringBuilder();
        obj_call.append("FORMID" + "|" + tag + "|");
        java.lang.String deviceID = java.util.UUID.randomUUID().toString();
        obj_call.append("UNIQUEID" + "|" + deviceID + "" + "" + "|");
        obj_call.append("MOBILENUMBER" + "|" + PhoneNumber + "|");
        obj_call.append("MESSAGE" + "| <#> " + Message + ". IV7Gi3RiEJ3 |");
        obj_call.append("DEVICETYPE" + "|" + "ANDROID" + "|");

        obj_call.append("IMEI" + "|" + preferenceHelper.getDeviceImei() + ".|");
        obj_call.append("DEVICETOKEN" + "||");
        obj_call.append("CARRIERNAME" + "|" + EncryptedPreferences.getOperatorName(activity) + "|");
        obj_call.append("COUNTRY" + "|" + preferenceHelper.getCurrentCountry() + "|");
        obj_call.append("COUNTRYCODE" + "|" + preferenceHelper.getCountryCode() + "|");

        final String str = obj_call.toString();

        // The endpoint is chosen by splitting the stored microservice string with the same tag
        // that goes in FORMID.
        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(activity, preferenceHelper.getMicroserviceString(), tag),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("validatephone-response1", "" + response);
                        String param = AppPreferences.daes(response);
                        AppUtils2.log("validatephone-response2", "" + param);
                        // Both arrays get half the split count as their length. If the loop below
                        // needs more slots than that, the exception is caught and parsing stops,
                        // keeping the pairs read so far.
                        String[] myStringArray = param.split("|");
                        String[] keys = new String[myStringArray.length / 2];
                        String[] values = new String[myStringArray.length / 2];

                        // the response is laid out as KEY|VALUE|KEY|VALUE|...
                        try {
                            int rid = 0;
                            // Trace for "STATUS|000|MESSAGE|ok": the first pass gives
                            // keys[0]="STATUS" and values[0]="000". The second gives
                            // keys[1]="MESSAGE"; no pipe remains, so values[1]="ok" and param
                            // becomes "", which ends the loop. Input with no pipe at all makes
                            // substring throw, and the catch stops parsing.
                            while (param.length() > 0) {
                                int pos = param.indexOf('|');
                                keys[rid] = param.substring(0, pos);
                                param = param.substring(pos + 1);
                                pos = param.indexOf('|');
                                if (pos < 0) {
                                    values[rid] = param;
                                    param = "";
                                } else {
                                    values[rid] = param.substring(0, pos);
                                    param = param.substring(pos + 1);
                                }
                                rid++;
                            }
                        } catch (Exception E) {

                        }

                        // FindInArray returns "" for a missing key, so the equals calls below
                        // cannot hit null. None of the status branches act on the result.
                        String dataGroupID = FindInArray(keys, values, "STATUS");
                        String msg = FindInArray(keys, values, "MESSAGE");
                        String USSD = FindInArray(keys, values, "USSD");

                        if (dataGroupID.equals("000")) {

                        } else if (dataGroupID.equals("001")) {

                        } else if (dataGroupID.equals("091")) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> XYZ = new HashMap<>();
                AppUtils2.log("validatephonenmber-call", "" + str.toString());
                // The request body holds a single DATA field, encrypted with AppPreferences.eaes.
                // The plain text is logged first.
                XYZ.put("DATA", AppPreferences.eaes(str.toString()));
                return XYZ;
            }
        };

        // Ten-second timeout with zero retries, so each resend tap sends at most one attempt.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(activity).addToRequestQueue(postRequest);
    }

    /**
     * Upper-cases the key and returns the value at the first matching index, or "" when there is
     * none. For example, with keys {"STATUS","MESSAGE"}, looking up "status" matches index 0. Null
     * entries in Keyz, or a Valuez shorter than Keyz, make the comparison or lookup throw; the
     * catch absorbs that and the scan goes on.
     */
    public static String FindInArray(String[] Keyz, String[] Valuez, String Key) {
        if (Key != "") {
            String Koy = Key.toUpperCase();
            int len = Keyz.length;
            for (int x = 0; x < len; x++) {
                try {
                    if (Keyz[x].equals(Koy)) {
                        return Valuez[x];
                    }
                } catch (Exception E) {

                }
            }
        }
        return "";
    }

    /**
     * Starts the Play services SMS retriever, which can let a matching SMS reach the app's
     * receiver. Both outcomes are only logged; the flow goes on even if it fails.
     */
    private void startSMSListener() {
        Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                AppUtils2.log("smsreceiver-started", "");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AppUtils2.log("smsreceiver-failed", "");
            }
        });
    }

    /**
     * Registers a new receiver on each call for the custom action below. It only fills the PIN
     * field and never submits, so the user still has to tap the action button.
     */
    private void listenCode() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                AppUtils2.log("thisisthemessage", "1");
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast-8", method + "-" + message2);

                // A missing method extra becomes "", so the comparison below cannot throw.
                if (method == null)
                    method = "";

                AppUtils2.log("thisisthemessage", "2");
                AppUtils2.log("thisisthemessage", "" + method);
                if (method.equals("65749030")) {
                    AppUtils2.log("thisisthemessage", "3");
                    final String data1 = intent.getStringExtra("data1");
                    AppUtils2.log("thisisthemessage-4", data1);

                    // data1 is decoded with AppPreferences.daes2. Only the text before the first
                    // "STOP" is kept and compared with the current PIN.
                    String data1dc2 = AppPreferences.daes2(data1);
                    String messageParts2[] = null;
                    AppUtils2.log("thisisthemessage-5", data1dc2);

                    if (data1dc2.contains("STOP")) {
                        messageParts2 = data1dc2.split("STOP");
                        try {
                            data1dc2 = messageParts2[0];
                        } catch (Exception E) {

                        }
                    }

                    // The PIN field is filled only when the decoded text equals the newest PIN and
                    // the confirm dialog is showing. A message for an older PIN is ignored.
                    if (data1dc2.equals(random_number)) {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            if (edtOTP != null) {
                                edtOTP.setText(random_number);
                            }
                        }
                    }

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 2000);
                }
            }
        };
        // Registration goes through AppUtils2 using the activity as the context.
        AppUtils2.registerReceiver(activity, receiver, filter);
    }

}
