/*
 * Shows one pushed notification, taken from the launching Intent's extras: an HTML title and
 * message, an optional image (plain, or a scratch card that must be half revealed), an optional QR
 * bitmap, and a Proceed/Cancel pair whose labels and actions depend on ScreenToOpen and formid.
 * onCreate loads preferences and drawables, binds views and registers listeners, while onResume
 * and onNewIntent both run getIntentData, which reads the extras and then calls
 * setNotificationMessage, setNotificationImage and setData, in that order. Proceed can close a QR
 * view, start a subscription flow that reads the settings string from the server and then writes
 * it back with "I" added, post a LOADQR request, or route to another screen. The share icon sends
 * either a snapshot of the content or a link plus an image through a chooser.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cooltechworks.views.ScratchImageView;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for btnCancel; Proceed, share and the scratch view get their own
 * anonymous listeners.
 */
public class ViewNotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView txtNotificationMessage, txtNotificationTitle, btnCancel, btnProceed;
    private ImageView imageView;
    ImageView imgQR;
    ImageView imgShare;
    MaterialBetterSpinner spnToWallet;
    /**
     * Shown in place of imageView when ImageType or formid equals "Scratch", ignoring case; its
     * reveal progress decides whether Proceed will navigate.
     */
    ScratchImageView scratchImgNotification;
    Dialog popupDialog;
    private String title = "";
    private String message = "";
    private String imageUrl = "";
    /**
     * QRCodeData is only sent in the LOADQR request, while QRString is drawn into imgQR and, when
     * non-empty, makes Proceed finish the screen.
     */
    String QRCodeData = "";
    String QRString = "";
    ScrollView scrllNotification;
    LinearLayout llContent, llLoadSpecificWallet;
    RelativeLayout rlNotification;
    /**
     * When true, the share icon shares a snapshot of llContent instead of building a link in
     * shareNotification.
     */
    boolean downloadViewForSharing = false;

    /**
     * Stays empty until the user picks from spnToWallet, and is sent as WalletToLoad by loadQR.
     */
    String selectedWalletID = "";

    SweetAlertDialog sweetAlertDialogProfileProgress;
    SweetAlertDialog sweetWarningDialog, sweetSuccessDialog;
    Drawable backgroundDisabled, backgroundEnabled;
    /**
     * The two values use different scales: previousPercentage holds the raw 0 to 1 fraction at the
     * last vibration, and currentPercentage holds 0 to 100, so a reveal of 0.42 gives
     * currentPercentage 42.
     */
    float previousPercentage = 0, currentPercentage = 0;

    Vibrator mVibrator;

    /**
     * Last bitmap Glide delivered for imageUrl; shareNotification attaches it when there is no QR
     * bitmap.
     */
    Bitmap bmpMain = null;

    AppPreferences preference;

    String formid = "";
    String ScreenToOpen = "";
    /**
     * Routing IDs passed to AppUtils2.screenToOpen and used to build the share link; getIntentData
     * turns nulls into "" for these.
     */
    String ModuleType = "", ParentRestaurantID = "", RestaurantID = "", ProductID = "", ImageType = "";
    String PromoCode = "";
    String tag = "viewnotification-";

    /**
     * Comma-separated list; spinner positions index into WalletIDs.split(","), so the order of the
     * spinner entries and of the list must match.
     */
    String WalletIDs = "";
    String keyID1 = "", keyID2 = "", mobilenumber = "", Country = "", City = "";

    /**
     * Sentinel formid that switches Proceed to the subscription flow; getIntentData copies
     * ScreenToOpen into formid when the two match ignoring case.
     */
    private String insurance_tag = "SUBSCRIBEBRITAM";

    /**
     * Bitmap produced from QRString in setData; it takes precedence over bmpMain when sharing.
     */
    Bitmap bmpQRString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is not read here, because onResume always follows onCreate and calls
        // getIntentData itself. getData must come before setListeners, since the reveal listener
        // uses the drawables it loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notification_view);
        getData();
        getViews();
        setListeners();

        AppUtils2.cancelNotification(this);
    }

    /**
     * Runs last in getIntentData, so the Proceed listener and label it sets override the ones set
     * just before. It shows the wallet picker, marks the notification read and renders the QR
     * code.
     */
    private void setData() {
        // With no wallet list the picker is hidden. For "W1,W2", choosing position 1 stores "W2"
        // in selectedWalletID.
        if (AppUtils2.nullCheck(WalletIDs, "").isEmpty()) {
            llLoadSpecificWallet.setVisibility(View.GONE);
        } else {
            llLoadSpecificWallet.setVisibility(View.VISIBLE);
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, WalletIDs.split(","));
            spnToWallet.setAdapter(arrayAdapter);
            spnToWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedWalletID = WalletIDs.split(",")[position];
                }
            });
        }

        // The LOADQR listener replaces the one from setListeners. In every other case setListeners
        // re-registers the general listeners, so each intent gets the behaviour that matches its
        // own ScreenToOpen.
        if (ScreenToOpen.equalsIgnoreCase("LOADQR")) {
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen blocks only when wallets were offered and none was chosen. With
                    // no WalletIDs, loadQR runs with an empty WalletToLoad.
                    if (AppUtils2.nullCheck(selectedWalletID, "").isEmpty() && !AppUtils2.nullCheck(WalletIDs, "").isEmpty()) {
                        AppUtils2.showToast(getApplicationContext(), "Please select the wallet to load");
                    } else {
                        loadQR();
                    }
                }
            });
        } else {
            setListeners();
        }
        // Any failure while reading the stored id or updating the database is swallowed, so the
        // notification still shows.
        try {
            String lastID = preference.get_key_value("lntid");
            // The stored "lntid" preference is used only when it passes
            // AppUtils2.stringIsNumber_OnlyPositives; for "17" the call becomes
            // updateUnreadNotification(17).
            if (!AppUtils2.nullCheck(lastID, "").isEmpty() && AppUtils2.stringIsNumber_OnlyPositives(lastID)) {
                new AppDataManager(this).updateUnreadNotification(Integer.parseInt(lastID));
            }
        } catch (Exception e) {
        }

        // Renders the QR code at 550 by 550 pixels and relabels Proceed "Close". The general
        // Proceed listener finishes the activity whenever QRString is set.
        if (imgQR != null && !AppUtils2.nullCheck(QRString, "").isEmpty()) {
            bmpQRString = AppUtils2.encodeAsBitmap(imgQR, QRString, 550, 550);
            btnProceed.setText("Close");
        }
    }

    private void getData() {
        // The phone number, country and city read here feed getCommonTags. The two drawables are
        // the enabled and disabled looks that Proceed switches between.
        preference = new AppPreferences(getApplicationContext());
        mobilenumber = preference.getVerifiedPhoneNumber();
        Country = preference.getCountry();
        City = preference.getCurrentCity();

        backgroundEnabled = getApplicationContext().getResources().getDrawable(R.drawable.border_round_primary);
        backgroundDisabled = getApplicationContext().getResources().getDrawable(R.drawable.border_round_disabled);
    }

    private void getViews() {
        // Called from onCreate and again on every onResume, so the view fields are re-bound and
        // the spinner is set up again each time the screen comes back.
        imgQR = findViewById(R.id.imgQR);
        llLoadSpecificWallet = findViewById(R.id.llLoadSpecificWallet);
        imgShare = findViewById(R.id.imgShare);
        imageView = findViewById(R.id.imgNotification);
        scratchImgNotification = findViewById(R.id.scratchImgNotification);
        txtNotificationMessage = findViewById(R.id.txtNotificationMessage);
        txtNotificationTitle = findViewById(R.id.txtNotificationTitle);
        btnCancel = findViewById(R.id.btnCancel);
        btnProceed = findViewById(R.id.btnProceed);
        scrllNotification = findViewById(R.id.scrllNotification);
        spnToWallet = findViewById(R.id.spnToWallet);
        rlNotification = findViewById(R.id.rlNotification);
        llContent = findViewById(R.id.llContent);
        ArrayList<MaterialBetterSpinner> spinners = new ArrayList<>();
        spinners.add(spnToWallet);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), spinners);
    }

    private void setListeners() {

        // Checks run in this order: a QR code closes the screen, the insurance formid starts the
        // subscription check, a scratch card under 50 percent shows a popup, and anything else
        // goes to goToMainScreen. For example, ImageType "scratch" with currentPercentage 30 only
        // shows the popup.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgQR != null && !AppUtils2.nullCheck(QRString, "").isEmpty()) {
                    finish();
                } else if (formid.equals(insurance_tag)) {
                    AppUtils2.log("settings-call", "0");

                    getNotificationsSettings();

                } else {
                    // Uses the same Scratch test as setNotificationImage, so the 50 percent gate
                    // applies exactly when the scratch view was the one shown.
                    if ((ImageType.equalsIgnoreCase("Scratch") || formid.equalsIgnoreCase("Scratch")) && currentPercentage < 50) {
                        AppUtils2.showPopMenuTitleMessage(ViewNotificationActivity.this, "", "Scratch", "Scratch the image more in order to proceed", null);
                    } else {
                        goToMainScreen();
                    }
                }

            }
        });

        btnCancel.setOnClickListener(this);

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing a snapshot takes the whole llContent view. The icon is hidden only for
                // the duration of AppUtils2.shareView.
                if (downloadViewForSharing) {
                    imgShare.setVisibility(View.INVISIBLE);
                    AppUtils2.shareView(ViewNotificationActivity.this, llContent, title);
                    imgShare.setVisibility(View.VISIBLE);
                } else {
                    shareNotification();
                }
            }
        });

        scratchImgNotification.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {

            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView imageView, float percent) {
                // percent arrives as a fraction from 0 to 1; multiplying by 100 puts it on the
                // same scale as the 50 threshold.
                currentPercentage = percent * 100;
                float diff = percent - previousPercentage;
                // Vibrates for 150 ms each time the revealed area grows by more than 0.005 since
                // the last buzz. With previous 0.200, a percent of 0.204 does nothing, while 0.206
                // buzzes and becomes the new baseline.
                if (diff > 0.005) {
                    previousPercentage = percent;
                    try {
                        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        mVibrator.vibrate(150);
                    } catch (Exception e) {
                        //ignor
                    }
                }

                // Only the background changes here; Proceed stays clickable all along, and its
                // click handler repeats the 50 percent check. At exactly 50 the click passes, but
                // the button keeps its disabled look.
                if (currentPercentage > 50) {
                    btnProceed.setBackgroundDrawable(backgroundEnabled);
                }

            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the following onResume's getIntent return these new extras, so the data
        // is read here and then read again on resume.
        setIntent(intent);
        getIntentData(intent);
    }

    @Override
    protected void onResume() {
        // Each resume re-reads the extras, which resends the analytics events in
        // setNotificationMessage and reloads the image.
        super.onResume();
        Intent intent = getIntent();
        getViews();
        getIntentData(intent);
    }

    private void setNotificationMessage() {
        // Starts the main screen and finishes when any of these fields is missing, but the method
        // goes on afterwards, which is why each later use is null-checked.
        if (title == null || message == null || formid == null) {
            startActivity(new Intent(this, AppUtils2.chooseMainScreen(this)));
            finish();
        }

        if (message != null) {
            // Both fields are parsed as HTML, so tags such as <b> and <br> in the push payload are
            // rendered rather than shown as text.
            txtNotificationMessage.setText(Html.fromHtml(message));
        }

        if (title != null) {
            txtNotificationTitle.setText(Html.fromHtml(title));
        }


        // Sends two events: one named with the title alone, and one that also carries the title
        // and message in a Bundle.
        if (title != null && message != null) {
            //send analytics
            AppUtils2.sendFirebaseEvent(ViewNotificationActivity.this, "Push- " + title);
            Bundle b = new Bundle();
            b.putString("Title", title);
            b.putString("Message", message);
            AppUtils2.sendFirebaseEvent(this, "PushViewed-" + title, b);
        }
    }

    private void setNotificationImage() {
        // Does nothing when imageUrl is null or empty, so imageView and the scratch view keep
        // whatever visibility the layout gives them.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {

                // Glide calls onResourceReady on the main thread with the decoded bitmap. Any
                // failure while updating the views is logged and otherwise ignored.
                SimpleTarget target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bmpMain = resource;
                        AppUtils2.animation_blow(ViewNotificationActivity.this, imgShare);
                        try {
                            // A scratch card starts with Proceed's disabled background, which the
                            // reveal listener switches once more than half is uncovered. A plain
                            // image enables it at once.
                            if ((ImageType.equalsIgnoreCase("Scratch") || formid.equalsIgnoreCase("Scratch"))) {
                                scratchImgNotification.setVisibility(View.VISIBLE);
                                scratchImgNotification.setImageBitmap(resource);
                                btnProceed.setBackgroundDrawable(backgroundDisabled);
                            } else {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(resource);
                                btnProceed.setBackgroundDrawable(backgroundEnabled);
                            }


                            // Posted to the scroll view's queue so the child sizes it reads
                            // include the newly set bitmap.
                            scrllNotification.post(new Runnable() {
                                @Override
                                public void run() {
                                    // scroll smoothly to the bottom of the content
                                    int[] scrollToY = {scrllNotification.getChildAt(scrllNotification.getChildCount() - 1).getBottom()
                                            + scrllNotification.getPaddingBottom()
                                            - (scrllNotification.getScrollY() + scrllNotification.getHeight())};

                                    // With a single value, ObjectAnimator animates from the
                                    // current scrollY to that target, here over 2000 ms.
                                    final ObjectAnimator oa = ObjectAnimator.ofInt(scrllNotification, "scrollY", scrollToY);
                                    oa.setDuration(2000).start();
                                }
                            });


                        } catch (Exception e) {
                            AppUtils2.log("thisistheimage", "" + e.getMessage());
                        }
                    }
                };
                // The signature from getCacheSignature(false) becomes part of Glide's cache key,
                // so cached copies are reused only while that signature stays the same.
                RequestBuilder requestBuilder = Glide
                        .with(getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .signature(preference.getCacheSignature(false));

                // Bypasses Glide's memory cache, so every display decodes the image again from
                // disk or the network.
                requestBuilder = (RequestBuilder) requestBuilder.skipMemoryCache(true);

                requestBuilder.into(target);


            } catch (Exception e) {
            }

        }
    }


    private void getIntentData(Intent intentCall) {
        // Runs on every resume and new intent. It overwrites every routing field, so nothing from
        // an earlier notification survives.
        AppUtils2.log("fcmtester-reached-title", "" + intentCall.getStringExtra("title"));
        AppUtils2.log("fcmtester-reached-image_url", "" + intentCall.getStringExtra("image_url"));
        this.title = intentCall.getStringExtra("title");
        this.message = intentCall.getStringExtra("message");
        this.imageUrl = intentCall.getStringExtra("image_url");
        this.formid = intentCall.getStringExtra("formid");
        this.ScreenToOpen = intentCall.getStringExtra("ScreenToOpen");
        this.WalletIDs = intentCall.getStringExtra("WalletIDs");
        this.QRCodeData = intentCall.getStringExtra("QRCodeData");
        this.QRString = intentCall.getStringExtra("QRString");
        // Only the fields from ModuleType onward are coerced to ""; title, message, imageUrl,
        // WalletIDs, QRCodeData and QRString can stay null.
        this.downloadViewForSharing = intentCall.getBooleanExtra("downloadViewForSharing", false);
        this.ModuleType = AppUtils2.nullCheck(intentCall.getStringExtra("ModuleType"), "");
        this.ImageType = AppUtils2.nullCheck(intentCall.getStringExtra("ImageType"), "");
        this.RestaurantID = AppUtils2.nullCheck(intentCall.getStringExtra("RestaurantID"), "");
        this.ParentRestaurantID = AppUtils2.nullCheck(intentCall.getStringExtra("ParentRestaurantID"), "");
        this.ProductID = AppUtils2.nullCheck(intentCall.getStringExtra("ProductID"), "");
        this.PromoCode = AppUtils2.nullCheck(intentCall.getStringExtra("PromoCode"), "");
        this.keyID1 = AppUtils2.nullCheck(intentCall.getStringExtra("keyID1"), "");
        this.keyID2 = AppUtils2.nullCheck(intentCall.getStringExtra("keyID2"), "");

        AppUtils2.log(tag + "formid", "" + formid);
        AppUtils2.log(tag + "ScreenToOpen", "" + ScreenToOpen);
        AppUtils2.log(tag + "RestaurantID", "" + RestaurantID);
        AppUtils2.log(tag + "ProductID", "" + ProductID);
        AppUtils2.log(tag + "PromoCode", "" + PromoCode);
        AppUtils2.log(tag + "QRString", "" + QRString);
        AppUtils2.log(tag + "ImageType", "" + ImageType);
        AppUtils2.log(tag + "keyID1", "" + keyID1);
        AppUtils2.log(tag + "keyID2", "" + keyID2);
        AppUtils2.log(tag + "----------------", "-----");

        // The generic keys stand in only when both specific IDs are empty. For example,
        // RestaurantID "" and ProductID "" with keyID1 "12" and keyID2 "5" give 12 and 5. If
        // either ID is present, both keys are ignored.
        if (AppUtils2.nullCheck(RestaurantID, "").isEmpty() && AppUtils2.nullCheck(ProductID, "").isEmpty()) {
            RestaurantID = keyID1;
            ProductID = keyID2;
        }
        AppUtils2.log(tag + "formid", "" + formid);
        AppUtils2.log(tag + "ScreenToOpen", "" + ScreenToOpen);
        AppUtils2.log(tag + "RestaurantID", "" + RestaurantID);
        AppUtils2.log(tag + "ProductID", "" + ProductID);
        AppUtils2.log(tag + "PromoCode", "" + PromoCode);
        AppUtils2.log(tag + "QRString", "" + QRString);
        AppUtils2.log(tag + "ImageType", "" + ImageType);
        AppUtils2.log(tag + "keyID1", "" + keyID1);
        AppUtils2.log(tag + "keyID2", "" + keyID2);

        // Lets a notification ask for the subscription flow through ScreenToOpen alone, because
        // the Proceed listener tests formid.
        if (insurance_tag.equalsIgnoreCase(ScreenToOpen)) {
            formid = ScreenToOpen;
        }

        // These null-to-"" replacements must come before the equals and isEmpty calls below, which
        // would otherwise throw on a missing extra.
        if (formid == null) {
            formid = "";
        }

        if (ScreenToOpen == null) {
            ScreenToOpen = "";
        }

        AppUtils2.log("thisistheformid", "" + formid);
        // Sets the button labels. LOADQR and any named screen get Proceed with Cancel, the
        // insurance flow gets Subscribe with Cancel, and a plain notification with no screen gets
        // a single "Got It!". setData may still relabel Proceed "Close" for a QR code.
        if (ScreenToOpen.equalsIgnoreCase("LOADQR")) {
            btnProceed.setText("Proceed");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (formid.equals(insurance_tag)) {
            btnCancel.setVisibility(View.VISIBLE);
            btnProceed.setVisibility(View.VISIBLE);
            btnProceed.setText("Subscribe");
        } else {
            if (ScreenToOpen.isEmpty()) {
                btnCancel.setVisibility(View.GONE);
                btnProceed.setVisibility(View.VISIBLE);
                btnProceed.setText("Got It!");
            } else {
                btnProceed.setText("Proceed");
                btnCancel.setVisibility(View.VISIBLE);
            }
        }

        // The order matters: the message and image are drawn first, and setData goes last so its
        // Proceed listener and label win.
        setNotificationMessage();
        setNotificationImage();
        setData();
    }

    private final void loadQR() {
        // Request body: FormID LOADQRCODE with a nested QRCode object holding QRCodeData and the
        // chosen wallet, plus the common tags AppUtils2.addCommonTagsMainScreenLL adds. On a
        // JSONException, whatever had been added so far is still sent.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("FormID", "LOADQRCODE");
            JSONObject jObjQRCode = new JSONObject();
            jObjQRCode.put("QRCodeData", QRCodeData);
            jObjQRCode.put("WalletToLoad", selectedWalletID);
            jsonObj.put("QRCode", jObjQRCode);
            AppUtils2.addCommonTagsMainScreenLL(jsonObj, preference);

        } catch (JSONException e) {
            AppUtils2.log("loadQR-exception", "" + jsonObj.toString());
        }
        AppUtils2.log("loadQR", "" + jsonObj.toString());

        // The JSON is Base64-encoded here, and getParams then passes it through
        // AppPreferences.eaes before sending.
        final String encodedData = AppUtils2.getBase64(jsonObj.toString());
        StringRequest myReq = new StringRequest(Request.Method.POST,
                "https://rider.kestrel.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_) {
                        AppUtils2.log("loadQR-resp-1", "" + response_);

                        //Decrypt the response
                        String response = AppPreferences.daes(response_);

                        AppUtils2.log("loadQR-resp-2", "" + response);

                        //Decode the Base64 payload
                        String base64decoded = AppUtils2.base64Decrypt(response);

                        AppUtils2.log("loadQR-resp-3", "" + base64decoded);

                        try {
                            JSONArray itemsArray = new JSONArray(base64decoded);
                            int j = 0;
                            // Only the first element of the array is read, and its Status picks
                            // the branch.
                            JSONObject item = itemsArray.getJSONObject(j);
                            String status = item.getString("Status");
                            // On "000" a popup shows the optional ImageURL, Title and Message,
                            // each defaulting to "". The dialog is kept in popupDialog so
                            // onClickCancel and onClickOk can close it.
                            if (status.equals("000")) {
                                String imageurl = "", title = "", message = "";

                                if (item.has("ImageURL")) {
                                    imageurl = item.getString("ImageURL");
                                }

                                if (item.has("Title")) {
                                    title = item.getString("Title");
                                }

                                if (item.has("Message")) {
                                    message = item.getString("Message");
                                }

                                popupDialog = AppUtils2.showStarboyPopup(ViewNotificationActivity.this, imageurl, title, message, null);


                            } else if (status.equals("091")) {
                                String imageurl = "", title = "", message = "";

                                if (item.has("ImageURL")) {
                                    imageurl = item.getString("ImageURL");
                                }

                                if (item.has("Title")) {
                                    title = item.getString("Title");
                                }

                                if (item.has("Message")) {
                                    message = item.getString("Message");
                                }

                                AppUtils2.showToast(getApplicationContext(), message);

                            } else if (status.equals("092")) {
                            }


                        } catch (JSONException ex) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // DATA holds a pipe-separated header naming the FORMID and JSONDATA parts followed
                // by the common tags; JSONData holds the encoded body. Both go through
                // AppPreferences.eaes.
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, ViewNotificationActivity.this)));
                params.put("JSONData", AppPreferences.eaes(encodedData));
                return params;
            }
        };

        // 7000 ms timeout with 2 retries and a backoff multiplier of 1.0. Volley adds the current
        // timeout times the multiplier on each retry, so the three attempts wait 7000, 14000 and
        // 28000 ms.
        myReq.setRetryPolicy(new DefaultRetryPolicy(7000, 2, 1.0f));
        // Sent through callServer, so the request is dropped with a toast when there is no
        // network.
        callServer(myReq);
    }

    // Checks the insurance subscription setting before subscribing
    private void getNotificationsSettings() {
        //check whether the user is already subscribed
        AppUtils2.log("settings-call", "1");
        // The progress dialog cannot be cancelled and stays up until one of the two listeners
        // calls removeDialog.
        showDialog("Loading");
        StringBuilder data_for_insert = new StringBuilder();
        UUID uniqueKey = UUID.randomUUID();

        // Pipe-separated request of the form KEY|VALUE|: FORMID SETTINGS, ACTION GET and SETTINGS
        // E, followed by the common tags.
        String setting_request = "FORMID|" + "SETTINGS" + "|" +
                "ACTION|" + "GET" + "|" +
                "SETTINGS|" + "E" + "|";

        data_for_insert.append(setting_request + AppUtils2.getCommonTags(preference, this));
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rider.kestrel.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_) {
                        //Decrypt the response
                        String response = AppPreferences.daes(response_);
                        removeDialog();

                        AppUtils2.log("settings-respo", "" + response);

                        String[] response_tokens = response.split("|");

                        String[] dataItemKeys, dataItemValues;
                        // Sizes the key and value arrays from the token count; slots the loop
                        // never fills stay null, and FindInArray skips those.
                        dataItemKeys = new String[(response_tokens.length / 2)];
                        dataItemValues = new String[(response_tokens.length / 2)];

                        // response is a "KEY|VALUE|KEY|VALUE..." list
                        try {
                            int counter = 0;
                            // Takes the text up to the next '|' as a key, then the text up to the
                            // following '|' or the end as its value. For "STATUS|000|SETTINGS|EI"
                            // this gives keys STATUS and SETTINGS with values 000 and EI. A key
                            // with no '|' after it, or more pairs than slots, throws, and the
                            // exception is caught, so the pairs parsed before that point are kept.
                            while (response.length() > 0) {
                                int idDelimiterPosition = response.indexOf('|');
                                dataItemKeys[counter] = response.substring(0, idDelimiterPosition);
                                response = response.substring(idDelimiterPosition + 1);

                                idDelimiterPosition = response.indexOf('|');
                                if (idDelimiterPosition < 0) {
                                    dataItemValues[counter] = response.substring(0, response.length());
                                    response = response.substring(response.length());
                                } else {
                                    dataItemValues[counter] = response.substring(0, idDelimiterPosition);
                                    response = response.substring(idDelimiterPosition + 1);
                                }

                                counter++;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // FindInArray returns "" when STATUS is missing, so a malformed response
                        // matches neither branch and only the dialog closes.
                        String Status = FindInArray(dataItemKeys, dataItemValues, "STATUS");


                        if (Status.equals("000")) {
                            String settings = FindInArray(dataItemKeys, dataItemValues, "SETTINGS");
                            // Any "I" already in the settings string means the user is subscribed,
                            // and a warning is shown instead. Otherwise "I" is appended, so "E" is
                            // written back as "EI".
                            if (settings.contains("I")) {
                                warningMessage("You already have an active subscription to this " +
                                        "Insurance.  To unsubscribe go to your Profile > Settings");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("Allow", "Yes");
                                bundle.putString("Screen", "Push");
                                AppUtils2.sendFirebaseEvent(ViewNotificationActivity.this, "TripInsurance", bundle);
                                //They have not activated this so let them proceed to activate
                                setNotificationsSettings(settings + "I");
                            }

                        } else if (Status.equals("091")) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeDialog();
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("settings-call", "" + data_for_insert.toString());
                params.put("DATA", AppPreferences.eaes(data_for_insert.toString()));
                return params;
            }
        };
        // Queued directly, without the connectivity check that callServer performs.
        RequestQueueManager.getInstance(ViewNotificationActivity.this).addToRequestQueue(request);
    }

    /**
     * Linear search for the upper-cased fieldName that compares keys exactly and returns the value
     * at the first match. For example, "settings" looks up "SETTINGS". A null key slot throws
     * inside the try, so the search moves on to the next slot, and "" is returned when nothing
     * matches.
     */
    public static String FindInArray(String[] itemKeys, String[] itemValues, String fieldName) {

        String id = "";

        if (fieldName == "") return "";

        String port_fieldName = fieldName.toUpperCase();
        for (int intCounter = 0; intCounter < itemKeys.length; intCounter++) {
            try {

                if (itemKeys[intCounter].equals(port_fieldName)) {
                    id = itemValues[intCounter];
                    return id;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        return id;
    }

    private void showDialog(String message) {
        // Each call creates a new dialog and stores it in the shared field that removeDialog
        // closes.
        sweetAlertDialogProfileProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProfileProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProfileProgress.setTitleText(message);
        sweetAlertDialogProfileProgress.setCancelable(false);
        sweetAlertDialogProfileProgress.show();
    }

    private void removeDialog() {
        // Clears the reference after closing, so a second call, such as from the other listener,
        // does nothing.
        if (sweetAlertDialogProfileProgress != null) {
            sweetAlertDialogProfileProgress.dismiss();
            sweetAlertDialogProfileProgress.cancel();
            sweetAlertDialogProfileProgress = null;
        }
    }

    /**
     * Writes the settings string back in the same KEY|VALUE format with ACTION SET; on "000" a
     * success dialog leads back to the main screen.
     */
    private void setNotificationsSettings(String settings) {
        //save the updated settings to subscribe the user
        showDialog("Updating..");
        StringBuilder data_for_insert = new StringBuilder();

        String setting_request = "FORMID|" + "SETTINGS" + "|" +
                "ACTION|" + "SET" + "|" +
                "SETTINGS|" + settings + "|";

        data_for_insert.append(setting_request + AppUtils2.getCommonTags(preference, this));
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rider.kestrel.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_) {
                        //Decrypt the response
                        String response = AppPreferences.daes(response_);

                        AppUtils2.log("settings-respo", "" + response);

                        String[] response_tokens = response.split("|");

                        String[] dataItemKeys, dataItemValues;
                        dataItemKeys = new String[(response_tokens.length / 2)];
                        dataItemValues = new String[(response_tokens.length / 2)];

                        // response is a "KEY|VALUE|KEY|VALUE..." list
                        try {
                            int counter = 0;
                            while (response.length() > 0) {
                                int idDelimiterPosition = response.indexOf('|');
                                dataItemKeys[counter] = response.substring(0, idDelimiterPosition);
                                response = response.substring(idDelimiterPosition + 1);

                                idDelimiterPosition = response.indexOf('|');
                                if (idDelimiterPosition < 0) {
                                    dataItemValues[counter] = response.substring(0, response.length());
                                    response = response.substring(response.length());
                                } else {
                                    dataItemValues[counter] = response.substring(0, idDelimiterPosition);
                                    response = response.substring(idDelimiterPosition + 1);
                                }

                                counter++;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The dialog is closed after parsing; as in the GET response, a missing
                        // STATUS leaves the user with no message.
                        removeDialog();
                        String Status = FindInArray(dataItemKeys, dataItemValues, "STATUS");
                        String FirstName = FindInArray(dataItemKeys, dataItemValues, "FIRSTNAME");


                        if (Status.equals("000")) {
                            successDialog(true, "You have successfully subscribed to Accident Insurance. To unsubscribe go to your Profile > Settings");
                        } else if (Status.equals("091")) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeDialog();
                    }
                }
        ) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("settings-call", "" + data_for_insert.toString());
                params.put("DATA", AppPreferences.eaes(data_for_insert.toString()));
                return params;
            }
        };
        RequestQueueManager.getInstance(ViewNotificationActivity.this).addToRequestQueue(request);
    }

    private void callServer(StringRequest myReq) {
        // When the network check fails, the request is never queued and only a toast is shown.
        if (AppUtils2.isNetworkAvailable(ViewNotificationActivity.this)) {
            RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(myReq);

        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }


    /**
     * Builds the same KEY|VALUE| layout as the settings requests, with a fresh UUID on every call
     * and the phone, country and city loaded in getData. For example, the result starts with
     * "UNIQUEID|<uuid>|COUNTRY|<country>|".
     */
    private String getCommonTags() {
        String lineToReturn = "";
        String UniqueID = "UNIQUEID|" + UUID.randomUUID().toString() + "|";

        String Country_ = "COUNTRY|" + Country + "|";
        String MobileNumber = "MOBILENUMBER|" + mobilenumber + "|";
        String APKVersion = "APKVERSION|" + AppUtils2.getAPKVersion(this) + "|";
        String City_ = "CITY|" + City + "|";
        String DeviceName = "DEVICENAME|" + preference.getDeviceName() + "|";
        String CurrentLL = "CURRENTLL|" + preference.getLatestLL() + "|";
        String imei = "IMEI|" + preference.getIMEI(this) + "|";

        String CodeBase = "CODEBASE|ANDROID|";

        lineToReturn = UniqueID + Country_ + MobileNumber + APKVersion + CodeBase + City_ + DeviceName + CurrentLL + imei;

        return lineToReturn;
    }

    private void goToMainScreen() {
        //A screen to open was given, so open that screen
        if (!ScreenToOpen.isEmpty()) {

            AppUtils2.screenToOpen(ViewNotificationActivity.this,
                    0, true, true, ModuleType, ScreenToOpen, "", "", "", "", ParentRestaurantID, RestaurantID,
                    ProductID, PromoCode, "", "");
        } else {
            startActivity(new Intent(this, AppUtils2.chooseMainScreen(this)));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only btnCancel uses this listener; it always opens the main screen and closes this one.
        if (viewId == R.id.btnCancel) {
            startActivity(new Intent(this, AppUtils2.chooseMainScreen(this)));
            finish();
        }
    }


    /**
     * Display a warning message and return to the main screen once confirmed
     * @param message This is the message to be presented within the dialog
     */
    public final void warningMessage(String message) {
        // Closes any warning still on screen first, so only one is ever shown.
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
            sweetWarningDialog.cancel();
        }

        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }

        if (message == "") {
            message = "We encountered an error while connecting. Please try again";
        }

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
        sweetWarningDialog.setConfirmText(getString(R.string.okay));
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Confirming both closes the dialog and leaves for the main screen, so this
                // warning always ends the notification view.
                sweetWarningDialog.dismissWithAnimation();
                sweetWarningDialog.cancel();
                Intent intent = new Intent(ViewNotificationActivity.this, AppUtils2.chooseMainScreen(ViewNotificationActivity.this));
                startActivity(intent);
                finish();
            }
        });

        sweetWarningDialog.show();
    }

    /**
     * Display a success message and return to the main screen once confirmed
     * @param success not used
     * @param message This is the message to be presented within the dialog */
    public final void successDialog(boolean success, String message) {
        // Unlike warningMessage, an old dialog is only dismissed, not also cancelled, before being
        // replaced.
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }

        if (message == "") {
            message = "We encountered an error while connecting. Please try again";
        }

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText(getString(R.string.okay));
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                sweetSuccessDialog.cancel();
                Intent intent = new Intent(ViewNotificationActivity.this, AppUtils2.chooseMainScreen(ViewNotificationActivity.this));
                startActivity(intent);
                finish();
            }
        });

        sweetSuccessDialog.show();
    }


    /**
     * Share the notification through social media or other applications
     */
    private void shareNotification() {
        // This lowercases the field itself, so later calls such as goToMainScreen also see the
        // lowercase screen name.
        ScreenToOpen = ScreenToOpen.toLowerCase();
        // Storage permission is required because the bitmap is written through MediaStore. Without
        // it, the request uses code 1239 and onRequestPermissionsResult calls this method again.
        if (AppPreferences.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
            AppUtils2.sendFirebaseEvent(getApplicationContext(), "SharePush_" + title);
            // The link defaults to the "open" path for the screen. A RestaurantID switches it to
            // the "offer" path with "/3/" plus wordEncrypt(3, id), then the product and then the
            // promo code, each added only if the one before it is present.
            String url = "https://kestrel.example/app/main/open/" + ScreenToOpen;
            if (!AppUtils2.nullCheck(RestaurantID, "").isEmpty()) {
                String productPath = "";
                productPath = "/3/" + AppUtils2.wordEncrypt(3, RestaurantID);
                if (!AppUtils2.nullCheck(ProductID, "").isEmpty()) {
                    productPath += "/" + AppUtils2.wordEncrypt(3, ProductID);
                    if (!AppUtils2.nullCheck(PromoCode, "").isEmpty()) {
                        productPath += "/" + AppUtils2.wordEncrypt(3, PromoCode);
                    }
                }
                url = "https://kestrel.example/app/main/offer/" + ScreenToOpen + productPath;
            }
            // Runs after the RestaurantID block and builds the whole path again, so when
            // ParentRestaurantID is set it replaces the RestaurantID link.
            if (!AppUtils2.nullCheck(ParentRestaurantID, "").isEmpty()) {
                String productPath = "";
                productPath = "/3/" + AppUtils2.wordEncrypt(3, ParentRestaurantID);
                if (!AppUtils2.nullCheck(ProductID, "").isEmpty()) {
                    productPath += "/" + AppUtils2.wordEncrypt(3, ProductID);
                    if (!AppUtils2.nullCheck(PromoCode, "").isEmpty()) {
                        productPath += "/" + AppUtils2.wordEncrypt(3, PromoCode);
                    }
                }
                url = "https://kestrel.example/app/main/offer/" + ScreenToOpen + productPath;
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            Uri uriToImage = null;

            // The QR bitmap takes precedence over the notification image. With neither, no stream
            // is attached, though the type stays image/png.
            if (!AppUtils2.nullCheck(QRString, "").isEmpty() && bmpQRString != null) {
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bmpQRString, "title", null);
                uriToImage = Uri.parse(pathofBmp);
                intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            } else if (bmpMain != null) {
                String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bmpMain, "title", null);
                uriToImage = Uri.parse(pathofBmp);
                intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            }


            // With a target screen, the link replaces the message body. Only <b>, </b> and <br>
            // are stripped or turned into newlines, and a fixed footer line is appended.
            String content = title + "\n\n" + message;
            if (!AppUtils2.nullCheck(ScreenToOpen, "").isEmpty()) {
                content = title + "\n" + url;
            }
            content = content.replace("<b>", "").replace("<br>", "\n").replace("</b>", "");
            content += "\n\nShared via Kestrel App";
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(Intent.createChooser(intent, "Share"));
        } else {
            AppPreferences.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1239, ViewNotificationActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1239:
                // 1239 matches the code used in shareNotification. A denial or an empty result
                // does nothing, and the user must tap share again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareNotification();
                }
                break;
            default:
                break;
        }
    }

    public void onClickCancel(View view) {
        // Both popup handlers assume a "000" response in loadQR has set popupDialog; each closes
        // it and finishes this activity.
        popupDialog.dismiss();
        popupDialog.cancel();
        finish();
    }

    public void onClickOk(View view) {
        // Does the same as onClickCancel, so either popup button leaves the notification screen.
        popupDialog.dismiss();
        popupDialog.cancel();
        finish();
    }
}
