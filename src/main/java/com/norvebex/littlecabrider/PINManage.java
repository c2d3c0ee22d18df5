/*
 * Runs a screen for creating, changing, disabling or resetting a PIN and for toggling a biometric
 * option, using PIN bottom sheets inherited from PaymentsHelper. Each click sets the step field
 * and opens a sheet. Every later entry arrives through the inherited LivePINEntered live data, and
 * the observer in setupLivePIN reads step to decide whether to open the next sheet, compare
 * entries or call the server. Entries are collected in firstPin, secondPin and thirdPin, which the
 * five server methods read when building their requests. Each server method posts a Base64-encoded
 * JSON form through callServer and decodes the reply in the same fixed order; on status "000" it
 * updates encSP or userPrefs.
 */
package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncSP;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PaymentsHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on members inherited from PaymentsHelper, such as mnd, nn, LivePINEntered,
 * showBottomSheetPIN, isCreatingNewPIN and the loading alert, so the flow logic here only works as
 * a subclass of that helper.
 */
public class PINManage extends PaymentsHelper {
    AppPreferences prefs;
    EncSP encSP;
    /**
     * Starts at 0, which matches no flow constant, so a PIN event that arrives before any card or
     * switch sets a flow only closes dialogs.
     */
    int step = 0;
    /**
     * The values only need to be distinct, because step is only ever compared with == against
     * these fields.
     */
    int create_newpin = 70;
    int create_pin = 1;
    int validate_createpin = 2;
    int change_pin_enter_old = 3;
    int change_pin_enter_new = 4;
    int change_pin_validate_new = 5;
    int disable_pin = 50;
    int usebiometric_pin = 51;
    int disablebiometric_pin = 52;
    int forgotpin = 60;
    int forgotpin_enter_new = 61;
    int forgotpin_validate_new = 62;

    EncryptedPreferences userPrefs;
    String myrdn = "";
    Dialog popupDialog;
    /**
     * Recomputed by setupScreen on start and after a PIN is created or disabled.
     */
    Boolean pin_set = false;

    LinearLayout llCreatePIN,llContent;
    CardView cardForgotPIN, cardChangePIN, cardDisablePIN;
    SwitchCompat switchUseBiomteric;
    TextView txtCreatePIN;

    //toolbar
    TextView txtToolbarTitle, txtToolbarSubTitle;
    ImageView imgBack, imgMore;

    //result of the confirmation popup
    MutableLiveData<Boolean> liveConfirmationDialog = new MutableLiveData<>();

    boolean isActivityShowing = false;

    //PINs entered in the current flow
    String firstPin = "";
    /**
     * In the change flow firstPin is the current PIN, secondPin the new one and thirdPin its
     * confirmation; in the create and reset flows firstPin is the new PIN and secondPin its
     * confirmation.
     */
    String secondPin = "";
    String thirdPin = "";

    /**
     * The order matters: views must be found before setData uses them, userPrefs from getData must
     * exist before setupScreen reads it, and setListeners runs after setData so the switch's
     * initial setChecked happens before its listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_manage);
        prefs = new AppPreferences(this);
        encSP = new EncSP(this);
        getViews();
        getData();
        initToolbar();
        setData();
        setListeners();
        setupLivePIN();
    }

    /**
     * Registers the single observer that drives every multi-step flow; each branch either advances
     * step and opens the next sheet, or checks the collected entries and calls a server method.
     */
    private void setupLivePIN(){
        activity = this;
        // The observer is bound to this activity as its lifecycle owner at the end of the method,
        // so it only receives events while the activity is at least started.
        Observer<Boolean> liveObserverLastDateInserted = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean passed) {
                AppUtils2.log("setupLivePIN",":step:"+step+":passed:"+passed);
                // Closes the confirmation popup from the forgot or create click so it cannot stay
                // on screen behind the PIN sheet.
                removeAnyDialogs();
                // A false value is ignored apart from the dialog cleanup above, leaving step
                // unchanged.
                if(passed){
                 // The biometric switch needs a server check of the current PIN; validatePIN
                 // stores the switch value only if the server returns "000".
                 if(step == usebiometric_pin){
                        firstPin = mnd;
                        validatePIN();
                    }else if(step == forgotpin){//OTP entry, for Forgot PIN or a new PIN
                        firstPin = mnd;
                        // Compares mnd with daes_local applied to nn, which sendOTP set from
                        // eaes_local of a generated random number, so nn must be set before this
                        // sheet's entry arrives.
                        if(mnd.equals(AppPreferences.daes_local(nn))){//was from OTP, so no need to validate again
                            showSendOTP = false;
                            step = forgotpin_enter_new;
                            removePINDialogAfterProceed = false;
                            autoUseBiometricOption = false;
                            showBottomSheetPIN("Enter your New PIN");
                        }else{
                            // On a mismatch step stays at forgotpin and the sheet is removed, so
                            // the user must start again from the card to get a new code.
                            removeBottomSheetPIN();
                            AppUtils2.showToast(getApplicationContext(),"You have entered an Invalid OTP");
                        }
                    }else if(step == forgotpin_enter_new){
                        firstPin = mnd;
                        step = forgotpin_validate_new;
                        removePINDialogAfterProceed = true;
                        autoUseBiometricOption = false;
                        showBottomSheetPIN("Confirm PIN");
                    }else if(step == forgotpin_validate_new){
                        // Example: firstPin "1234" and secondPin "1243" fail the equality check,
                        // so a toast appears and no request is sent; "1234" twice passes on to the
                        // server.
                        secondPin = mnd;
                        if(AppUtils2.nullCheck(firstPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"PIN cannot be empty. Please try again");
                        }else if(AppUtils2.nullCheck(secondPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"PIN cannot be empty. Please try again");
                        }else if(!AppUtils2.nullCheck(firstPin,"").equals(AppUtils2.nullCheck(secondPin,""))){
                            AppUtils2.showToast(getApplicationContext(),"Confirm PIN does not match. Please try again");
                        }else{
                            // Create and reset share this OTP flow; only the flag set in the click
                            // listener picks whether the confirmed PIN goes to CREATEPIN or
                            // FORGOTPIN.
                            if(isCreatingNewPIN) {
                                createPIN();
                            }else{
                                forgotPIN();
                            }
                        }

                    }else if(step == disable_pin){
                        // Disabling first validates the current PIN with the server; validatePIN
                        // calls disablePIN only after a "000" reply.
                        firstPin = mnd;
                        validatePIN();
                    }else if(step == create_pin){
                        // Same two-entry pattern as the reset flow, but it always ends in
                        // createPIN.
                        firstPin = mnd;
                        step = validate_createpin;
                        removePINDialogAfterProceed = true;
                        autoUseBiometricOption = false;
                        showBottomSheetPIN("Confirm PIN");
                    }else if(step == validate_createpin){
                        secondPin = mnd;
                        if(AppUtils2.nullCheck(firstPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"PIN cannot be empty. Please try again");
                        }else if(AppUtils2.nullCheck(secondPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"PIN cannot be empty. Please try again");
                        }else if(!AppUtils2.nullCheck(firstPin,"").equals(AppUtils2.nullCheck(secondPin,""))){
                            AppUtils2.showToast(getApplicationContext(),"Confirm PIN does not match. Please try again");
                        }else{
                            createPIN();
                        }
                    }else if(step == change_pin_enter_old){
                        // The current PIN is not checked at this point; it is only sent to the
                        // server as OldPIN once changePIN runs.
                        firstPin = mnd;
                        step = change_pin_enter_new;
                        removePINDialogAfterProceed = false;
                        autoUseBiometricOption = false;
                        showBottomSheetPIN("Enter your New PIN");
                    }
                    else if(step == change_pin_enter_new){
                        secondPin = mnd;
                        step = change_pin_validate_new;
                        removePINDialogAfterProceed = true;
                        autoUseBiometricOption = false;
                        showBottomSheetPIN("Confirm your New PIN");
                    }
                    else if(step == change_pin_validate_new){
                        // Only the new PIN and its confirmation must match. Example: old "1111",
                        // new "2222", confirm "2222" sends OldPIN 1111 and NewPIN 2222; confirm
                        // "2223" stops here with a toast.
                        thirdPin = mnd;
                        if(AppUtils2.nullCheck(firstPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"Old PIN cannot be empty. Please try again");
                        }else if(AppUtils2.nullCheck(secondPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"New PIN cannot be empty. Please try again");
                        }else if(AppUtils2.nullCheck(thirdPin,"").isEmpty()){
                            AppUtils2.showToast(getApplicationContext(),"Confirm PIN cannot be empty. Please try again");
                        }else if(!AppUtils2.nullCheck(secondPin,"").equals(AppUtils2.nullCheck(thirdPin,""))){
                            AppUtils2.showToast(getApplicationContext(),"Confirm PIN does not match. Please try again");
                        }else{
                            changePIN();
                        }
                    }
                }
            }
        };
        LivePINEntered.observe(this, liveObserverLastDateInserted);
    }

    /**
     * Back closes the screen. The more icon and subtitle have empty listeners and are hidden, and
     * the title is always the fixed text.
     */
    private void initToolbar() {
        imgBack = findViewById(R.id.imgBack);
        imgMore = findViewById(R.id.imgMore);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtToolbarSubTitle = findViewById(R.id.txtToolbarSubTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        txtToolbarSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        imgMore.setVisibility(View.GONE);
        txtToolbarSubTitle.setVisibility(View.GONE);
        Intent mIntent = getIntent();
        if(mIntent != null) {
            String category = mIntent.getStringExtra("category");
            String x_title = mIntent.getStringExtra("title");
        }
        txtToolbarTitle.setText("PIN Management");
    }

    private void getData() {
        userPrefs = new EncryptedPreferences(getApplicationContext());
    }

    /**
     * Shows the layout for the current PIN state and sets the switch from the stored "usphgjt"
     * value, where only "1" checks it.
     */
    private void setData() {
        setupScreen();
        switchUseBiomteric.setChecked(encSP.get_key_value("usphgjt").equals("1"));
        // Inherited flags set once here; every showBottomSheetPIN call on this screen happens
        // later from a click or an event, so they are already in place.
        showForgotPINOption = false;
        showBiometricOption = false;
        forceShowPINDialog = true;
    }

    /**
     * Exactly one of the two layouts is visible: the create prompt when no PIN is set, and the
     * manage cards when one is.
     */
    private void setupScreen(){
        pin_set = AppUtils2.pin_enabled(userPrefs);
        llCreatePIN.setVisibility(pin_set? View.GONE:View.VISIBLE);
        llContent.setVisibility(pin_set? View.VISIBLE:View.GONE);
    }

    /**
     * Each card sets step and the sheet flags before opening its first sheet, because the observer
     * in setupLivePIN reads them when the entry arrives.
     */
    private void setListeners() {
        cardForgotPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each click so the phone number read from userPrefs is current.
                String msgInfo = "A One Time PIN will be sent to " + userPrefs.getVerifiedPhoneNumber() + " for verification";
                Observer<Boolean> liveListener = new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean passed) {
                        AppUtils2.log("cardForgotPIN",":onChanged:passed:"+passed);
                        if(passed){
                            // step must be forgotpin before the OTP sheet returns an entry, so the
                            // observer runs the code comparison branch.
                            step = forgotpin;
                            sendOTP();
                            isCreatingNewPIN = false;
                            showBottomSheetPIN("A One Time PIN has been sent to " + userPrefs.getVerifiedPhoneNumber() + " for verification. Enter it below to proceed");
                        }
                    }
                };
                // The popup reports the user's choice through liveConfirmationDialog, and the
                // observer registered next acts only on true.
                popupDialog = AppUtils2.showLivePopUp(popupDialog, PINManage.this, "", "Info", msgInfo, "Proceed",
                        liveConfirmationDialog);
                liveConfirmationDialog.observe(PINManage.this, liveListener);
            }
        });
        cardChangePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change starts with the current PIN on a sheet that keeps going, since two more
                // sheets follow.
                step = change_pin_enter_old;
                removePINDialogAfterProceed = false;
                autoUseBiometricOption = false;
                showBottomSheetPIN("Enter your Current PIN");
            }
        });
        cardDisablePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable needs one entry only, which validatePIN checks before disablePIN runs.
                step = disable_pin;
                removePINDialogAfterProceed = true;
                autoUseBiometricOption = false;
                showBottomSheetPIN("Enter your Current PIN");
            }
        });
        txtCreatePIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msgInfo = "A One Time PIN will be sent to "+userPrefs.getVerifiedPhoneNumber()+" for verification";
                Observer<Boolean> liveListener = new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean passed) {
                        if(passed){
                            step = forgotpin;
                            // The only difference from the forgot flow; it sends the confirmed PIN
                            // to createPIN instead of forgotPIN.
                            isCreatingNewPIN = true;
                            sendOTP();
                            showBottomSheetPIN("A One Time PIN has been sent to "+userPrefs.getVerifiedPhoneNumber()+" for verification. Enter it below to proceed");
                        }
                    }
                };
                popupDialog = AppUtils2.showLivePopUp(popupDialog, PINManage.this, "",
                        "Info", msgInfo,"Proceed",liveConfirmationDialog);
                liveConfirmationDialog.observe(PINManage.this, liveListener);
            }
        });
        // Attaches the switch listener only after the cards are set up, and syncs the switch to
        // the stored value.
        refreshBiometricBoolean();
    }

    /**
     * Cancels and then dismisses the last popup shown through popupDialog; a null field is
     * skipped.
     */
    private void removeAnyDialogs(){
        if(popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
    }

    /**
     * Prepares a new one-time code before the OTP sheet is shown: it resets the inherited SMS
     * state, sets nn, and starts the inherited listeners and phone check.
     */
    private void sendOTP(){
        smsPinPicked = false;
        sms_counter = 0;
        // Replaces any earlier code, so only the code from the latest send matches at the
        // comparison in setupLivePIN.
        nn = AppPreferences.eaes_local(generateRandomNumber());

        removePINDialogAfterProceed = false;
        autoUseBiometricOption = false;
        showSendOTP = true;
        // The listeners start after nn is set, so any code they pick up is compared against the
        // new value.
        listen();
        startSMSListener();
        startPromptSMSCheckManually();//check the sms auto validation
        validatePhoneNumber();
    }

    private void getViews() {
        cardForgotPIN =  findViewById(R.id.cardForgotPIN);
        cardChangePIN =  findViewById(R.id.cardChangePIN);
        cardDisablePIN =  findViewById(R.id.cardDisablePIN);
        switchUseBiomteric  =  findViewById(R.id.switchUseBiomteric);
        txtCreatePIN   =  findViewById(R.id.txtCreatePIN);

        llCreatePIN  = findViewById(R.id.llCreatePIN);
        llContent  = findViewById(R.id.llContent);
    }

    /**
     * Every server call goes through here. With Volley's DefaultRetryPolicy of 15000 ms, 0 retries
     * and 0.0 backoff, a request gets one 15-second attempt before its error listener runs.
     */
    private void callServer(StringRequest request){
        //add timeout to request
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                0.0f));
        if(AppUtils2.isNetworkAvailable(this)){
            // Tagging with the application context lets the queue cancel these requests by that
            // tag.
            request.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        }else{
            // Offline, the request is never queued, so neither of its listeners runs; the loading
            // alert shown by the caller is removed here instead, and step and the PIN fields keep
            // their values.
            removeLoadingAlert();
            AppUtils2.showToast(getApplicationContext(),"No Internet Connection");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }

    /**
     * Resyncs the switch with the stored "usphgjt" value and reattaches the listener; it is called
     * after each validatePIN outcome, so a rejected PIN returns the switch to its stored state.
     */
    private void refreshBiometricBoolean(){
        // Detaching first stops the setChecked below from firing the listener and reopening a PIN
        // sheet or writing the stored value.
        switchUseBiomteric.setOnCheckedChangeListener(null);
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on stores nothing yet; validatePIN writes "1" only on "000".
                // Turning it off writes "0" at once, with no PIN needed.
                if(isChecked){
                step = usebiometric_pin;
                removePINDialogAfterProceed = true;
                autoUseBiometricOption = false;
                showBottomSheetPIN("Enter your Current PIN");
            }else{
                encSP.put_key_value("usphgjt","0");
            }
            }
        };
        switchUseBiomteric.setChecked(encSP.get_key_value("usphgjt").equals("1"));
        switchUseBiomteric.setOnCheckedChangeListener(checkedListener);
    }


    /**
     * Sends the new PIN from the reset flow, which the OTP comparison has already gated, with
     * FormID FORGOTPIN and the PIN under ForgotPIN.NewPIN.
     */
    public void forgotPIN() {
        showLoadingAlert("Changing PIN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "FORGOTPIN");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("NewPIN", firstPin);
            jsonObject.put("ForgotPIN", jsonObject1);
            // addCommonTags adds the shared fields from userPrefs to the top-level object before
            // it is encoded.
            AppUtils2.addCommonTags(jsonObject, userPrefs);
        } catch (JSONException e) {
            AppUtils2.log("forgotPIN-exception", "" + jsonObject.optString("FormID"));
        }
        AppUtils2.log("forgotPIN-call-dec", "" + jsonObject.optString("FormID"));
        // Encoded once here and captured by getParams below, so the posted value is fixed when the
        // request is built.
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoadingAlert();
                        AppUtils2.log("forgotPIN-resp-1",""+response);
                        // Every server method decodes the reply the same way: userPrefs.daes, then
                        // base64Decrypt, then removeJSONArrayChars twice, before parsing it as
                        // JSON.
                        response = userPrefs.daes(response);
                        AppUtils2.log("forgotPIN-resp-2",""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("forgotPIN-resp-3",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("forgotPIN-resp-4",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("forgotPIN-resp-5",""+response);
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            String sUnivStatus = jsonResult.optString("Status","");
                            // Only status "000" stores the new PIN in encSP; any other status
                            // leaves the stored value unchanged.
                            if(sUnivStatus.equals("000")){
                                encSP.put_key_value("usphgjt123", firstPin);
                            }
                            String sCompMessage ="";
                            if(jsonResult.has("Message")){
                                sCompMessage = jsonResult.getString("Message");
                            }
                            // The server's Message is shown whatever the status, so one popup
                            // reports either outcome.
                            if(sCompMessage != null && !sCompMessage.isEmpty()){
                                AppUtils2.showPopMenuTitleMessage(PINManage.this,"","Info",sCompMessage,null);
                            }
                        }catch(Exception e){
                            AppUtils2.log("forgotPIN-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoadingAlert();
                        AppUtils2.log("forgotPIN-volleyerror",""+error.getMessage());
                    }
                }
        ) {
            // Volley calls getParams when it builds the POST body, so the encoded form is sent as
            // the form parameters from AppUtils2.getParams with "SIMPLE".
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(PINManage.this,"SIMPLE",obj_call);
            }
        };
        //add timeout to request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        // callServer sets its own 15-second, no-retry policy before queueing, which replaces the
        // 20-second, one-retry policy set just above; the same holds in each server method below.
        callServer(postRequest);
    }

    /**
     * Shared by the disable and biometric flows. It sends firstPin as VALIDATEPIN and, on "000",
     * dispatches on step to the follow-up for the flow that started it.
     */
    public void validatePIN() {
        showLoadingAlert("Validating PIN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "VALIDATEPIN");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PIN", firstPin);
            jsonObject.put("ValidatePIN", jsonObject1);
            AppUtils2.addCommonTags(jsonObject, userPrefs);
        } catch (JSONException e) {
            AppUtils2.log("validatePIN-exception", "" + jsonObject.optString("FormID"));
        }
        AppUtils2.log("validatePIN-call-dec", "" + jsonObject.optString("FormID"));
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoadingAlert();
                        AppUtils2.log("validatePIN-resp-1",""+response);
                        response = userPrefs.daes(response);
                        AppUtils2.log("validatePIN-resp-2",""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("validatePIN-resp-3",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("validatePIN-resp-4",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("validatePIN-resp-5",""+response);
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            String sUnivStatus = jsonResult.optString("Status","");
                            if(sUnivStatus.equals("000")) {
                                // The checked PIN is stored in encSP before the flow-specific
                                // action runs.
                                encSP.put_key_value("usphgjt123", firstPin);
                                if(step == disable_pin){
                                    // Reloads firstPin from mnd before disablePIN puts it in its
                                    // request.
                                    firstPin = mnd;
                                    disablePIN();
                                }else if(step == usebiometric_pin){
                                    // Only here does the biometric value become "1", so the switch
                                    // stays on after the refresh below only when the PIN was
                                    // accepted.
                                    encSP.put_key_value("usphgjt", "1");
                                }
                            }else{
                                String sCompMessage ="";
                                if(jsonResult.has("Message")){
                                    sCompMessage = jsonResult.getString("Message");
                                }
                                if(sCompMessage != null && !sCompMessage.isEmpty()){
                                    AppUtils2.showPopMenuTitleMessage(PINManage.this,"","Info",sCompMessage,null);
                                }
                            }
                            // Runs after every parsed reply. Example: the switch is turned on but
                            // the status is not "000", so the stored value is still "0" and the
                            // switch goes back to off.
                            refreshBiometricBoolean();
                        }catch(Exception e){
                            // A reply that fails to parse also resyncs the switch, so it never
                            // stays on without a stored "1".
                            refreshBiometricBoolean();
                            AppUtils2.log("validatePIN-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or timeout error resyncs the switch the same way.
                        refreshBiometricBoolean();
                        removeLoadingAlert();
                        AppUtils2.log("validatePIN-volleyerror",""+error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(PINManage.this,"SIMPLE",obj_call);
            }
        };
        //add timeout to request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        callServer(postRequest);
    }

    /**
     * Ends both the create flow and the OTP-based create flow, sending firstPin under
     * CreatePIN.PIN with FormID CREATEPIN.
     */
    public void createPIN() {
        showLoadingAlert("Creating PIN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "CREATEPIN");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PIN", firstPin);
            jsonObject.put("CreatePIN", jsonObject1);
            AppUtils2.addCommonTags(jsonObject, userPrefs);
        } catch (JSONException e) {
            AppUtils2.log("createPIN-exception", "" + jsonObject.optString("FormID"));
        }
        AppUtils2.log("createPIN-call-dec", "" + jsonObject.optString("FormID"));
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoadingAlert();
                        AppUtils2.log("createPIN-resp-1",""+response);
                        response = userPrefs.daes(response);
                        AppUtils2.log("createPIN-resp-2",""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("createPIN-resp-3",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("createPIN-resp-4",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("createPIN-resp-5",""+response);
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            String sUnivStatus = jsonResult.optString("Status","");
                            if(sUnivStatus.equals("000")) {
                                // On "000" it stores the PIN, sets the biometric value to "0", and
                                // writes "Y" under "pnst" in userPrefs; then setupScreen
                                // recomputes pin_set from userPrefs and swaps the layouts.
                                encSP.put_key_value("usphgjt123", firstPin);
                                encSP.put_key_value("usphgjt", "0");//set default to false
                                userPrefs.put_key_value("pnst", "Y");
                                setupScreen();
                            }
                            String sCompMessage ="";
                            if(jsonResult.has("Message")){
                                sCompMessage = jsonResult.getString("Message");
                            }
                            if(sCompMessage != null && !sCompMessage.isEmpty()){
                                AppUtils2.showPopMenuTitleMessage(PINManage.this,"","Info",sCompMessage,null);
                            }
                        }catch(Exception e){
                            AppUtils2.log("createPIN-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoadingAlert();
                        AppUtils2.log("createPIN-volleyerror",""+error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(PINManage.this,"SIMPLE",obj_call);
            }
        };
        //add timeout to request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        callServer(postRequest);
    }

    /**
     * Sends firstPin as OldPIN and secondPin as NewPIN with FormID UPDATEPIN; thirdPin is only
     * used in the match check before this call.
     */
    public void changePIN() {
        showLoadingAlert("Changing PIN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "UPDATEPIN");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("OldPIN", firstPin);
            jsonObject1.put("NewPIN", secondPin);
            jsonObject.put("UpdatePIN", jsonObject1);
            AppUtils2.addCommonTags(jsonObject, userPrefs);
        } catch (JSONException e) {
            AppUtils2.log("changePIN-exception", "" + jsonObject.optString("FormID"));
        }
        AppUtils2.log("changePIN-call-dec", "" + jsonObject.optString("FormID"));
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoadingAlert();
                        AppUtils2.log("changePIN-resp-1",""+response);
                        response = userPrefs.daes(response);
                        AppUtils2.log("changePIN-resp-2",""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("changePIN-resp-3",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("changePIN-resp-4",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("changePIN-resp-5",""+response);
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            String sUnivStatus = jsonResult.optString("Status","");
                            if(sUnivStatus.equals("000")) {
                                // The new PIN, not the old one, replaces the stored value, and
                                // only when the server returns "000".
                                encSP.put_key_value("usphgjt123", secondPin);
                            }
                            String sCompMessage ="";
                            if(jsonResult.has("Message")){
                                sCompMessage = jsonResult.getString("Message");
                            }
                            if(sCompMessage != null && !sCompMessage.isEmpty()){
                                AppUtils2.showPopMenuTitleMessage(PINManage.this,"","Info",sCompMessage,null);
                            }
                        }catch(Exception e){
                            AppUtils2.log("changePIN-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoadingAlert();
                        AppUtils2.log("createPIN-volleyerror",""+error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(PINManage.this,"SIMPLE",obj_call);
            }
        };
        //add timeout to request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        callServer(postRequest);
    }

    /**
     * In this file it is reached only from validatePIN after the current PIN is accepted, so
     * disabling makes two server calls: VALIDATEPIN, then DISABLEPIN with the same PIN.
     */
    public void disablePIN() {
        showLoadingAlert("Disabling PIN");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "DISABLEPIN");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("PIN", firstPin);
            jsonObject.put("DisablePIN", jsonObject1);
            AppUtils2.addCommonTags(jsonObject, userPrefs);
        } catch (JSONException e) {
            AppUtils2.log("disablePIN-exception", "" + jsonObject.optString("FormID"));
        }
        AppUtils2.log("disablePIN-call-dec", "" + jsonObject.optString("FormID"));
        String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoadingAlert();
                        AppUtils2.log("disablePIN-resp-1",""+response);
                        response = userPrefs.daes(response);
                        AppUtils2.log("disablePIN-resp-2",""+response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("disablePIN-resp-3",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("disablePIN-resp-4",""+response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("disablePIN-resp-5",""+response);
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            String sUnivStatus = jsonResult.optString("Status","");
                            if(sUnivStatus.equals("000")) {
                                // On "000" it clears the stored PIN, writes "N" under "pnst", and
                                // lets setupScreen switch back to the create layout.
                                encSP.put_key_value("usphgjt123", "");
                                userPrefs.put_key_value("pnst", "N");
                                setupScreen();
                            }
                            String sCompMessage ="";
                            if(jsonResult.has("Message")){
                                sCompMessage = jsonResult.getString("Message");
                            }
                            if(sCompMessage != null && !sCompMessage.isEmpty()){
                                AppUtils2.showPopMenuTitleMessage(PINManage.this,"","Info",sCompMessage,null);
                            }
                        }catch(Exception e){
                            AppUtils2.log("disablePIN-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoadingAlert();
                        AppUtils2.log("disablePIN-volleyerror",""+error.getMessage());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(PINManage.this,"SIMPLE",obj_call);
            }
        };
        //add timeout to request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1));
        callServer(postRequest);
    }

}
