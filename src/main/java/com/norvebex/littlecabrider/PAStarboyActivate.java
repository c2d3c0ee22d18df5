/*
 * Shows a payment option's title, message and icon from the launching intent, and lets the rider
 * proceed. For card payments Proceed opens PAStarboyCards with the same extras; for any other type
 * it posts an encoded validation form and reports the server's answer in SweetAlert dialogs. The
 * proceed button doubles as a busy flag: its text and listener switch to a waiting handler while a
 * request is in flight, and switch back on a response, an error or no network. onCreate must read
 * the extras before the views are filled, and a granted CALL_PHONE request re-enters dialUSSD. A
 * separate pop-up with time-unit and frequency spinners shows a progress dialog for two seconds
 * and then a success dialog.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PAStarboyActivate extends AppCompatActivity {
    AppPreferences preference;
    TextView txtProceed;
    /**
     * Each of these string fields starts as "" but getData replaces it with the raw intent extra,
     * which is null when the caller left it out; only Amount is normalised afterwards.
     */
    String PaymentName = "";
    String Amount = "";
    String PaymentType = "";
    String RegistrationTitle = "";
    String RegistrationMessage = "";
    String PaymentURL = "";
    /**
     * Kept from getData; the proceed handler declares its own local Intent for the outgoing
     * screen.
     */
    Intent intent;
    String ActionType = "";
    String ActionData = "";

    TextView txtTitle, txtMessage;
    ImageView imgIcon;
    /**
     * Created by showLoading and dismissed by removeLoading; it stays null until the pop-up action
     * first runs.
     */
    SweetAlertDialog sweetAlertDialogProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_starboy_activate);

        // Order matters: getData fills the fields that initToolbar and setData display, and
        // getViews must find txtProceed before setListeners attaches to it.
        getData();
        getViews();
        initToolbar();
        setListeners();
        setData();
    }

    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        intent = getIntent();
        PaymentName = intent.getStringExtra("PaymentName");
        PaymentType = intent.getStringExtra("PaymentType");
        RegistrationTitle = intent.getStringExtra("RegistrationTitle");
        RegistrationMessage = intent.getStringExtra("RegistrationMessage");
        PaymentURL = intent.getStringExtra("PaymentURL");
        Amount = intent.getStringExtra("Amount");
        ActionType = intent.getStringExtra("ActionType");
        ActionData = intent.getStringExtra("ActionData");
        AppUtils2.log("myactiondata:1", ":ActionType:" + ActionType + ":ActionData:" + ActionData);

        // Amount is reduced to a whole-number string by truncation, e.g. "150.75" parses to
        // 150.75, casts to 150 and becomes "150"; a null extra or text such as "abc" throws, is
        // swallowed and yields "0"; values above the int range saturate at 2147483647 because of
        // the narrowing cast.
        int amountInt = 0;
        try {
            amountInt = (int) Double.parseDouble(Amount);
        } catch (Exception ex) {
            // a missing or malformed amount falls back to 0
        }
        Amount = Integer.toString(amountInt);
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbartitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbartitle.setText(PaymentName);
    }

    private void getViews() {
        imgIcon = findViewById(R.id.imgIcon);
        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);
        txtProceed = findViewById(R.id.txtProceedLogistics);
    }

    private void setData() {
        txtTitle.setText(RegistrationTitle);
        txtMessage.setText(RegistrationMessage);
        // Glide loads the icon asynchronously from PaymentURL and ties the load to this activity's
        // lifecycle.
        Glide.with(PAStarboyActivate.this).load(PaymentURL).into(imgIcon);
    }

    private void setListeners() {
        // Both listeners are kept in fields so that callServer and the response callbacks can put
        // onClickProceed back after onClickWait has been installed.
        onClickProceed = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "CARDS" is matched in any letter case and hands off to the card screen with no
                // server call here; every other type goes through validatePaymentMode.
                if (PaymentType.equalsIgnoreCase("CARDS")) {
                    Intent intent = new Intent(getApplicationContext(), PAStarboyCards.class);
                    intent.putExtra("PaymentType", PaymentType);
                    intent.putExtra("PaymentName", PaymentName);
                    // The amount forwarded is the truncated whole-number string from getData, not
                    // the raw extra.
                    intent.putExtra("Amount", Amount);
                    intent.putExtra("RegistrationTitle", RegistrationTitle);
                    intent.putExtra("RegistrationMessage", RegistrationMessage);
                    intent.putExtra("ActionType", ActionType);
                    intent.putExtra("ActionData", ActionData);

                    startActivity(intent);
                } else {
                    validatePaymentMode();
                }
            }
        };

        onClickWait = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed while a validation request is pending, so extra taps only show a toast
                // instead of posting again.
                AppUtils2.showToast(getApplicationContext(), "Please Wait..");
            }
        };
        txtProceed.setOnClickListener(onClickProceed);
    }

    /**
     * Prefix for this screen's log lines; suffixes such as "-response-1" to "-response-3" mark
     * each decoding stage.
     */
    final String TAG = "makadidetails";

    /**
     * A request is queued only when a network is reported; otherwise nothing is sent, a toast
     * appears and the proceed button is restored. Tagging with the application context lets the queue cancel requests by that
     * tag.
     */
    private void callServer(StringRequest req) {
        if (AppUtils2.isNetworkAvailable(PAStarboyActivate.this)) {
            req.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(PAStarboyActivate.this).getRequestQueue());
            RequestQueueManager.getInstance(PAStarboyActivate.this).addToRequestQueue(req);
        } else {
            // No request is queued on this path, so nothing else would reset the waiting state
            // that validatePaymentMode set.
            txtProceed.setText("Proceed");
            txtProceed.setOnClickListener(onClickProceed);
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Assigned in setListeners and null until then, so callServer and the callbacks rely on
     * onCreate having run.
     */
    View.OnClickListener onClickProceed;
    View.OnClickListener onClickWait;

    /**
     * Builds the VALIDATEPAYMENTMODE form and posts it. The phone number appears both in the outer
     * body and inside PaymentJSON. The button stays in its waiting state until a response or error
     * arrives.
     */
    private final void validatePaymentMode() {
        // Text and listener are switched first so the button acts as a busy flag for the whole
        // round trip.
        txtProceed.setText("Please Wait..");
        txtProceed.setOnClickListener(onClickWait);
        // Resulting shape: FormID plus ValidatePaymentMode, which holds MobileNumber, paymentName,
        // paymentType and a nested PaymentJSON with MobileNumber and Amount, followed by whatever
        // addCommonTags adds.
        JSONObject jsonHeader = new JSONObject();
        try {
            jsonHeader.put("FormID", "VALIDATEPAYMENTMODE");
            JSONObject jsonBody = new JSONObject();

            jsonBody.put("MobileNumber", preference.getVerifiedPhoneNumber());
            jsonBody.put("paymentName", PaymentName);
            jsonBody.put("paymentType", PaymentType);

            JSONObject jsonBody2 = new JSONObject();
            jsonBody2.put("MobileNumber", preference.getVerifiedPhoneNumber());
            jsonBody2.put("Amount", Amount);

            jsonBody.put("PaymentJSON", jsonBody2);
            jsonHeader.put("ValidatePaymentMode", jsonBody);
            //Add Common tags
            AppUtils2.addCommonTags(jsonHeader, preference);
        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with whatever had been added
            // before the failure.
            AppUtils2.log(TAG + "-exception", jsonHeader.toString() + "");
        }

        AppUtils2.log(TAG, jsonHeader.toString() + "");
        // Outgoing chain: JSON text, then Base64 through getBase64, then eaes inside getParams;
        // the response is unwound in the reverse order below.
        String finalEncData = AppUtils2.getBase64(jsonHeader.toString());

        // Copied into a final local so that the anonymous request subclass can read it from
        // getParams.
        final String finalEncData2 = finalEncData;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApp/RiderApp.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The button is restored before parsing, so a malformed response still
                        // leaves it usable.
                        txtProceed.setText("Proceed");
                        txtProceed.setOnClickListener(onClickProceed);

                        AppUtils2.log(TAG + "-response-1", response + "");

                        // Decoding reverses the request encoding: daes first, then Base64, then
                        // removeJSONArrayChars, before the text is parsed as a JSONObject.
                        String responseDecrypted = preference.daes(response);
                        AppUtils2.log(TAG + "-response-2", responseDecrypted + "");
                        String decodedResponse = AppUtils2.base64Decrypt(responseDecrypted);
                        AppUtils2.log(TAG + "-response-3", decodedResponse + "");
                        decodedResponse = AppUtils2.removeJSONArrayChars(decodedResponse);
                        try {
                            JSONObject object = new JSONObject(decodedResponse);
                            // getString throws JSONException when Status or Message is absent;
                            // that lands in the catch below and no dialog is shown.
                            String Status = object.getString("Status");

                            // Status "000" shows the success dialog, whose Okay button finishes
                            // this activity; "091" shows the warning dialog and keeps the screen
                            // open; any other value shows nothing.
                            if (Status.equals("000")) {
                                String Message = object.getString("Message");
                                successDialog(Message);
                                if (!AppUtils2.nullCheck(ActionType, "").isEmpty() && !AppUtils2.nullCheck(ActionData, "").isEmpty()) {
                                    if (ActionType.equals("DIAL")) {
                                    }
                                }
                            } else if (Status.equals("091")) {
                                //Show me the pop alert
                                String Message = object.getString("Message");
                                warningMessage(Message);
                            } else if (Status.equals("092")) {
                            }

                        } catch (JSONException e) {
                            AppUtils2.log(TAG + "-exception", e.getMessage() + "");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                txtProceed.setText("Proceed");
                txtProceed.setOnClickListener(onClickProceed);
                // Volley errors, including a timeout under the policy set below, are only logged,
                // so the user sees no dialog.
                AppUtils2.log(TAG + "-volleyerror", error.getMessage() + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // DATA carries a fixed field list plus the common tags, passed through eaes;
                // JSONData carries the Base64 payload encrypted again by eaes.
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, PAStarboyActivate.this)));
                params.put("JSONData", preference.eaes(finalEncData2));
                return params;
            }
        };
        // 30-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Kept so that a new dialog of the same kind can first dismiss one that is still on screen.
     */
    SweetAlertDialog sweetWarningDialog;
    SweetAlertDialog sweetSuccessDialog;

    public final void warningMessage(String Message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }

        // Null and empty messages both fall back to the generic connection-error text.
        if (Message == null) {
            Message = "We encountered an error while connecting. Please try again";
        }

        Message = Message.isEmpty() ? "We encountered an error while connecting. Please try again" : Message;

        sweetWarningDialog = new SweetAlertDialog(PAStarboyActivate.this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(Message);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Confirming only dismisses, unlike successDialog, which also finishes the
                // activity.
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        sweetWarningDialog.show();
    }


    /**
     * Prefixes "tel:" unless it is already present and percent-encodes every '#', e.g. "*123#"
     * becomes "tel:*123%23"; all other characters are copied unchanged.
     */
    private Uri ussdToCallableUri(String ussd) {

        String uriString = "";

        if (!ussd.startsWith("tel:"))
            uriString += "tel:";

        for (char c : ussd.toCharArray()) {

            if (c == '#')
                uriString += Uri.encode("#");
            else
                uriString += c;
        }
        return Uri.parse(uriString);
    }

    private void dialUSSD() {
        AppUtils2.log("dialUSSD", ":ActionData:" + ActionData);
        AppUtils2.log("dialUSSD", ":ussdToCallableUri:" + ussdToCallableUri(ActionData));

        Uri ussdUri = ussdToCallableUri(ActionData);
        Objects.toString(ussdUri);
        Intent intent = new Intent(Intent.ACTION_CALL);
        String encodedHash = Uri.encode("#");
        // The dialled URI drops every '#' from ActionData and appends one encoded '#', e.g.
        // "*144*1#" gives "tel:*144*1%23" and "*1#2#" gives "tel:*12%23".
        intent.setData(Uri.parse("tel:" + ActionData.replace("#", "") + encodedHash));
        // Without CALL_PHONE no call is placed; the request uses code 800, and
        // onRequestPermissionsResult calls dialUSSD again once permission is granted.
        if (ContextCompat.checkSelfPermission(PAStarboyActivate.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PAStarboyActivate.this, new String[]{Manifest.permission.CALL_PHONE}, 800);
        } else {
            //You already have permission
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                AppUtils2.showToast(getApplicationContext(), "Enable Call Phone permission for your device to proceed");
            }
        }
    }

    /**
     * Same null and empty fallback as warningMessage; the sweetSuccessDialog field is shared with
     * successDialog2.
     */
    public final void successDialog(String Message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if (Message == null) {
            Message = "We encountered an error while connecting. Please try again";
        }

        Message = Message.isEmpty() ? "We encountered an error while connecting. Please try again" : Message;

        sweetSuccessDialog = new SweetAlertDialog(PAStarboyActivate.this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(Message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                // Finishing closes this screen once the user acknowledges the success.
                finish();
            }
        });
        sweetSuccessDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code used in dialUSSD is handled, and an empty grantResults counts as a denial.
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialUSSD();
            } else {
                AppUtils2.showToast(getApplicationContext(), "Cabline requires your permisison to make call");
            }
        }
    }

    /**
     * Returns null without showing anything when image, title and message are all null or empty;
     * otherwise it shows the dialog at once and returns it.
     */
    public Dialog showPopMenuTitleMessage(@Nullable String imageName, @Nullable String title, @Nullable String message,
                                          @Nullable String buttonText) {
        if (imageName == null) {
            imageName = "";
        }

        if (title == null) {
            title = "";
        }

        if (message == null) {
            message = "";
        }

        if (imageName.isEmpty() && title.isEmpty() && message.isEmpty()) {
            return null;
        }

        Dialog dialogPopup = new Dialog(PAStarboyActivate.this);
        // The transparent window background lets the inflated layout's own shape show, and
        // windowAnimations applies DialogTheme's enter and exit animations.
        dialogPopup.getWindow()
                .setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialogPopup.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View viewPopUpMenuTitleMessage = getLayoutInflater().inflate(R.layout.dialog_popup_preauth, null);
        ImageView imgPopup = viewPopUpMenuTitleMessage.findViewById(R.id.imgPopup);
        TextView txtTitle = viewPopUpMenuTitleMessage.findViewById(R.id.txtTitle);
        TextView txtMessage = viewPopUpMenuTitleMessage.findViewById(R.id.txtMessage);
        TextView txtClose = viewPopUpMenuTitleMessage.findViewById(R.id.txtClose);
        TextView txtAction = viewPopUpMenuTitleMessage.findViewById(R.id.txtAction);
        MaterialBetterSpinner spnTimeUnits = viewPopUpMenuTitleMessage.findViewById(R.id.spn1);
        MaterialBetterSpinner spnFrequencies = viewPopUpMenuTitleMessage.findViewById(R.id.spn2);


        dialogPopup.setContentView(viewPopUpMenuTitleMessage);
        // The dialog is shown before its views are filled; the code below sets them on the live
        // dialog.
        dialogPopup.show();


        if (imageName.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // A purely numeric imageName is taken as a drawable resource id and the image's
            // background is cleared; anything else is loaded by Glide as a path or URL, with
            // test_banner shown if the load fails.
            if (AppUtils2.stringIsNumber_OnlyPositives(imageName)) {
                Integer resourceInt = Integer.parseInt(imageName);
                imgPopup.setImageResource(resourceInt);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resourceInt);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(PAStarboyActivate.this)
                        .load(imageName)
                        .error(R.mipmap.test_banner)
                        .into(imgPopup);
            }
        }

        final ArrayList<String> timeUnits = new ArrayList<>();
        timeUnits.add("Days");
        timeUnits.add("Weeks");
        timeUnits.add("Months");
        timeUnits.add("Years");


        ArrayAdapter<String> timeUnitsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timeUnits);
        spnTimeUnits.setAdapter(timeUnitsAdapter);


        final ArrayList<String> frequencies = new ArrayList<>();
        frequencies.add("Daily");
        frequencies.add("Weekly");
        frequencies.add("Monthly");
        frequencies.add("Yearly");


        ArrayAdapter<String> frequenciesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, frequencies);
        spnFrequencies.setAdapter(frequenciesAdapter);


        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));

        // The Action and Dismiss buttons are made visible only when buttonText is non-empty;
        // otherwise they keep the visibility set in the layout.
        if (!AppUtils2.nullCheck(buttonText, "").isEmpty()) {
            txtAction.setVisibility(View.VISIBLE);
            txtClose.setVisibility(View.VISIBLE);
            txtAction.setText(buttonText);
            txtClose.setText("Dismiss");
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
                dialogPopup.cancel();
                // The progress dialog stays for 2000 ms through a Handler on the current thread's
                // looper, then it is removed and the fixed success message is shown, whose Okay
                // finishes the activity.
                showLoading();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeLoading();
                        successDialog2("You have successfully enabled pre authorisation for your account");
                    }
                }, 2000);
            }

        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
                dialogPopup.cancel();
            }
        });
        return dialogPopup;
    }


    private void showLoading() {
        sweetAlertDialogProgress = new SweetAlertDialog(PAStarboyActivate.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText("Verifying..");
        // Cancelable, so the back key can close it early; removeLoading still runs after the delay
        // and checks only the field for null.
        sweetAlertDialogProgress.setCancelable(true);
        sweetAlertDialogProgress.show();
    }

    /**
     * Behaves like successDialog, including finish on Okay, and reuses sweetSuccessDialog, so each
     * one replaces the other's visible dialog.
     */
    public final void successDialog2(String Message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if (Message == null) {
            Message = "We encountered an error while connecting. Please try again";
        }

        Message = Message.isEmpty() ? "We encountered an error while connecting. Please try again" : Message;

        sweetSuccessDialog = new SweetAlertDialog(PAStarboyActivate.this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(Message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                finish();
            }
        });
        sweetSuccessDialog.show();
    }

    private void removeLoading() {
        // Null until showLoading has run at least once.
        if (sweetAlertDialogProgress != null) {
            sweetAlertDialogProgress.dismissWithAnimation();
            sweetAlertDialogProgress.cancel();
        }
    }
}
