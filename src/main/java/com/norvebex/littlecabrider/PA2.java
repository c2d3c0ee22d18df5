/*
 * Runs the rider's account screen, where a bottom navigation bar switches among four panels: the
 * profile form, share-and-earn with a QR code, driver comments, and notification settings.
 * onCreate loads cached preferences, binds the views, fills the form and attaches listeners, then
 * fetches comments and settings from the server. Every reply goes through the same key/value loop
 * and is read with FindInArray. One floating submit bar, guarded by uploadSubmitShpowing, appears
 * when profile text, a picked photo or a notification switch changes, and its click uploads either
 * the profile or a settings letter string. After a successful upload the screen reloads from the
 * server, and it detaches the text watcher or relies on allowUpdating so that this repaint does
 * not offer another upload.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.models.Utility;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PhotoPickerHelper;
import com.norvebex.littlecabrider.utils.UtilitiesAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Profile, share-and-earn, comments and settings screen for the rider. All server calls send
 * pipe-delimited KEY|VALUE text encrypted with AppPreferences.eaes under the form field DATA, and decrypt
 * replies with AppPreferences.daes before parsing them the same way.
 */
public class PA2 extends AppCompatActivity {

    /**
     * Plain preference store that supplies the profile fields, radio stations, settings letters
     * and microservice string, and receives saved names, the photo URL and the logout state.
     */
    AppPreferences preference;

    /**
     * Read only for the verified phone number that is fed into the QR code in onCreate.
     */
    EncryptedPreferences preference_enc;

    /**
     * Copied from preferences once, in getData, and later read by getCommonTags. A change in
     * preferences after onCreate therefore does not reach these request tags until the activity is
     * created again.
     */
    String mobilenumber, apkversion, City, Country;

    ImageView imgBack, imgQR;

    LinearLayout llEarn, llProfile, llBloodDonation, llNotifications, llComments, llOSM;

    TextView mTextMessage;
    BottomNavigationView navigation;

    CircleImageView circleImageViewProfile;
    TextView textProfileName, textProfileNumber, txtBloodDonationMore, txtInsuranceMore, txtVersion, txtLogout, txtAllowOverlay;
    /**
     * Request code that onActivityResult checks for the crop result. It is distinct from
     * SELECT_FILE (1) and from the 29 also handled there.
     */
    final int PIC_CROP = 500;
    /**
     * Maps each bottom navigation item to the method that shows its panel. Returning true marks
     * the item as selected, and an unknown item id returns false, which leaves the current
     * selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_profile:
                    profileDetails();
                    return true;
                case R.id.navigation_earn:
                    shareEarn();
                    return true;
                case R.id.navigation_notifications:
                    notifications();
                    return true;
                case R.id.navigation_comments:
                    driverComments();
                    return true;
            }
            return false;
        }
    };


    /**
     * Each of the four panel methods below sets the title in mTextMessage, shows exactly one of
     * llProfile, llEarn, llComments and llNotifications, and hides the other three. Three of them
     * also send an analytics event through AppUtils2.
     */
    private void profileDetails() {
        AppUtils2.sendFirebaseEvent(this, "MyProfilePage");
        mTextMessage.setText("Basic Info");
        llProfile.setVisibility(View.VISIBLE);
        llEarn.setVisibility(View.GONE);
        llComments.setVisibility(View.GONE);
        llNotifications.setVisibility(View.GONE);
    }

    private void driverComments() {
        AppUtils2.sendFirebaseEvent(this, "CommentsPage");
        mTextMessage.setText(getString(R.string.driver_comments));
        llProfile.setVisibility(View.GONE);
        llEarn.setVisibility(View.GONE);
        llComments.setVisibility(View.VISIBLE);
        llNotifications.setVisibility(View.GONE);
    }

    private void shareEarn() {
        mTextMessage.setText(getString(R.string.share_earn));
        llProfile.setVisibility(View.GONE);
        llEarn.setVisibility(View.VISIBLE);
        llComments.setVisibility(View.GONE);
        llNotifications.setVisibility(View.GONE);
    }

    /**
     * Re-running checkOverlayPermission here keeps the overlay label current whenever the settings
     * panel opens, on top of the refresh in onResume.
     */
    private void notifications() {
        AppUtils2.sendFirebaseEvent(this, "SettingsPage");
        mTextMessage.setText(getString(R.string.settings));
        llProfile.setVisibility(View.GONE);
        llEarn.setVisibility(View.GONE);
        llComments.setVisibility(View.GONE);
        checkOverlayPermission();
        llNotifications.setVisibility(View.VISIBLE);
    }

    /**
     * bitmap and selectedBitmap hold the last image returned by the photo picker. this_context is
     * set to this in onCreate and is passed as the context for analytics events.
     */
    Bitmap bitmap, selectedBitmap;
    Activity this_context;
    /**
     * Set by selectImage to "Take Photo" or "Gallery". onRequestPermissionsResult compares it to
     * decide what to reopen after a grant.
     */
    public String userChoosenTask;

    /**
     * Last gallery Uri received in onActivityResult. It is reused when request code 29 returns.
     */
    Uri contentUri;

    MaterialBetterSpinner spnRadioStation;
    TextView txtRadioStation;
    MaterialEditText edtFirstName;
    MaterialEditText edtLastName;
    MaterialEditText edtEmail;
    LinearLayout llSubmit;
    TextView txtSubmit;
    ListView listViewUtilities;
    SwitchCompat switchBloodDonation, switchInApp, switchDunda, switchEmail, switchSMS, switchOSM, switchDriverArrivedRinging, switchInsurance;
    /**
     * True while the submit bar is showing, and also during onCreate, so that calls to
     * allowSubmission made while the screen is being filled return early. disableSubmission is the
     * only place that clears it.
     */
    boolean uploadSubmitShpowing;
    TextView txtTripNotificationTitle;
    LinearLayout llTripNotification;
    RelativeLayout rlAllowOverlay;

    /**
     * Built in getData by splitting the stored station list on ";". For example "One;Two" gives
     * two entries, and an empty stored string gives a single empty entry. The spinner adapter
     * wraps this same array, so a spinner position indexes it directly.
     */
    String[] availableStations;
    ArrayAdapter<String> arrayStations;
    /**
     * Holds the "category" intent extra. A value of SETTINGS, in any case, opens the settings
     * panel from setData.
     */
    String intent_data_screen = "";
    /**
     * True when the stored rider settings contain the letter O, the same letter uploadSettings
     * writes for switchOSM. Here it only adds " O" to the version text.
     */
    boolean useOSMMaps = false;

    String currentSelectedStation = "";

    /**
     * Must run before getViews and setData, because those steps read preference, the copied tags
     * and the station adapter created here.
     */
    private void getData() {
        preference = new AppPreferences(this);
        preference_enc = new EncryptedPreferences(this);
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country = preference.getCountry();
        currentSelectedStation = preference.get_selectedRadioStation();
        availableStations = preference.get_radioStation().split(";");
        arrayStations = new ArrayAdapter<String>(PA2.this, android.R.layout.simple_spinner_dropdown_item, availableStations);
        useOSMMaps = (preference.getRiderSettings().contains("O"));
    }

    /**
     * Appends a bold green SAVED marker to the radio station label. After 5000 ms it resets the
     * label to the plain text.
     */
    private void radioStationSaved() {
        String htmlTag = " <b><font color='" + this.getApplicationContext().getResources().getColor(R.color.successGreen) + "'>" + "SAVED" + "</font></b>";

        txtRadioStation.setText(Html.fromHtml("Preferred Radio Station" + htmlTag));
        // A Handler created with no arguments uses the current thread's looper. Since this runs
        // from a click, the reset is posted back to the UI thread, where touching the view is
        // allowed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtRadioStation.setText("Preferred Radio Station");
            }
        }, 5000);

    }

    /**
     * Binds all view fields. It has to follow setContentView in onCreate and come before setData,
     * setListeners or any panel method, all of which dereference these fields.
     */
    private void getViews() {
        imgQR = findViewById(R.id.imgQR);
        txtVersion = findViewById(R.id.txtVersion);
        llTripNotification = findViewById(R.id.llTripNotification);
        txtTripNotificationTitle = findViewById(R.id.txtTripNotificationTitle);
        txtInsuranceMore = findViewById(R.id.txtInsuranceMore);
        imgBack = findViewById(R.id.imgBack);
        mTextMessage = findViewById(R.id.message);
        txtBloodDonationMore = findViewById(R.id.txtBloodDonationMore);
        txtLogout = findViewById(R.id.txtLogout);
        txtRadioStation = findViewById(R.id.txtRadioStation);
        navigation = findViewById(R.id.navigation);
        textProfileName = findViewById(R.id.textViewProfileName);
        txtSubmit = findViewById(R.id.txtSubmit);

        textProfileNumber = findViewById(R.id.textViewProfileNumber);
        circleImageViewProfile = findViewById(R.id.imageViewProfile);
        llProfile = findViewById(R.id.llProfile);

        llEarn = findViewById(R.id.llEarn);
        llComments = findViewById(R.id.llComments);
        llBloodDonation = findViewById(R.id.llBloodDonation);
        llNotifications = findViewById(R.id.llNotifications);

        edtFirstName = findViewById(R.id.edtFirstName);
        edtLastName = findViewById(R.id.edtLastName);
        edtEmail = findViewById(R.id.edtEmail);
        llSubmit = findViewById(R.id.llSubmit);

        listViewUtilities = findViewById(R.id.listUtilities);
        spnRadioStation = findViewById(R.id.spnRadioStation);

        switchBloodDonation = findViewById(R.id.switchBloodDonation);
        switchInApp = findViewById(R.id.switchInApp);
        switchDunda = findViewById(R.id.switchDunda);
        switchEmail = findViewById(R.id.switchEmail);
        switchSMS = findViewById(R.id.switchSMS);
        switchOSM = findViewById(R.id.switchOSM);
        switchDriverArrivedRinging = findViewById(R.id.switchDriverArrivedRinging);
        switchInsurance = findViewById(R.id.switchInsurance);
        txtAllowOverlay = findViewById(R.id.txtAllowOverlay);
        rlAllowOverlay = findViewById(R.id.rlAllowOverlay);
    }

    /**
     * On API 23 and above, the label becomes a clickable Allow in the primary colour while overlay
     * drawing is not granted, and a disabled Allowed in green once it is. Below API 23, request
     * code 5647 has no case in onRequestPermissionsResult, so nothing follows from the reply.
     */
    private void checkOverlayPermission() {


        //Check if the application has draw over other apps permission or not?
        //This permission is by default available for API<23. But for API > 23
        //you have to ask for the permission in runtime.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                txtAllowOverlay.setClickable(true);
                txtAllowOverlay.setEnabled(true);
                txtAllowOverlay.setText(getResources().getString(R.string.allow));
                txtAllowOverlay.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                txtAllowOverlay.setClickable(false);
                txtAllowOverlay.setEnabled(false);
                txtAllowOverlay.setText(getResources().getString(R.string.allowed));
                txtAllowOverlay.setTextColor(ContextCompat.getColor(this, R.color.littleGreen));
            }

        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                    }, 5647
            );
        }
    }

    /**
     * Opens the system overlay-permission page for this package. No result is awaited; onResume
     * re-runs checkOverlayPermission when the user returns, and that updates the label.
     */
    public void requestOverLayPermission() {

        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName()));
        startActivity(intent);
    }

    /**
     * Hands the single radio spinner to AppUtils2.instantiateMaterialBetterSpinner inside a
     * one-element list. onCreate calls it after getViews has bound the spinner.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> arrayList = new ArrayList<>();
        arrayList.add(spnRadioStation);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arrayList);
    }


    /**
     * Wires every click, switch, text and spinner listener. onCreate calls it after setData, so
     * the initial setText calls in setData run before the text watcher is attached and do not
     * offer an upload.
     */
    private void setListeners() {
        txtBloodDonationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtInsuranceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.openLink(PA2.this, "https://info.example/insurance.pdf");
            }
        });

        // Shared by the InApp, Email, SMS, OSM and blood-donation switches. A flip does not upload
        // at once; it only offers the settings submit bar. The three notification channels also
        // write a log line.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allowSubmission("settings");

                if (buttonView == switchInApp)
                    AppUtils2.log("settings-change", "InApp-" + isChecked);

                if (buttonView == switchEmail)
                    AppUtils2.log("settings-change", "EMail-" + isChecked);


                if (buttonView == switchSMS)
                    AppUtils2.log("settings-change", "SMS-" + isChecked);

            }
        };

        switchInApp.setOnCheckedChangeListener(checkedChangeListener);
        switchEmail.setOnCheckedChangeListener(checkedChangeListener);
        switchSMS.setOnCheckedChangeListener(checkedChangeListener);
        switchOSM.setOnCheckedChangeListener(checkedChangeListener);
        switchBloodDonation.setOnCheckedChangeListener(checkedChangeListener);
        // Unlike the shared listener, the insurance switch uploads the full settings string at
        // once. It then sends a Subscribe or Unsubscribe analytics event. allowUpdating keeps the
        // programmatic setChecked calls made before the first settings reply from triggering an
        // upload.
        switchInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!allowUpdating)
                    return;

                uploadSettings();

                Bundle bundle = new Bundle();
                String action = !isChecked ? "Unsubscribe" : "Subscribe";
                bundle.putString("Action", action);
                AppUtils2.sendFirebaseEvent(PA2.this, action + "-Britam", bundle);
            }
        });

        // Uploads immediately on a flip, behind the same allowUpdating gate as the insurance
        // switch.
        switchDriverArrivedRinging.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!allowUpdating)
                    return;

                uploadSettings();

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        addTextListeners();

        // A spinner pick shows the SAVED marker and stores the chosen station name locally.
        // Nothing is sent to the server.
        spnRadioStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                radioStationSaved();

                String selectedStation = availableStations[position];
                AppUtils2.log("defaultradio", "" + selectedStation);
                preference.save_selectedStation(selectedStation);

            }
        });

        // Asks for confirmation in a warning dialog. Only the confirm button calls logout, and
        // cancel just closes the dialog.
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PA2.this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(PA2.this.getString(R.string.logout));
                sweetAlertDialog.setContentText(PA2.this.getString(R.string.confirm_logout));
                sweetAlertDialog.setConfirmText(PA2.this.getString(R.string.yes));
                sweetAlertDialog.setCancelText(PA2.this.getString(R.string.no));

                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                });

                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

                sweetAlertDialog.show();
            }
        });

        // The label and its surrounding row both open the overlay settings page, so a tap anywhere
        // on the row works.
        txtAllowOverlay.setOnClickListener(view -> {
            requestOverLayPermission();
        });

        rlAllowOverlay.setOnClickListener(view -> {
            requestOverLayPermission();
        });
    }


    /**
     * Sends an app broadcast with action com.craft.little.code and a method name.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in packages that are in the stopped state get
     * it.
     */
    public void sendBroadcast(String methodName, String data1, String data2) {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        i.setAction("com.craft.little.code");

        i.putExtra("method", methodName);
        // The extra keys are offset from the parameter names: data1 goes out as "data2", and data2
        // as "data3". Receivers read those keys.
        i.putExtra("data2", data1);
        i.putExtra("data3", data2);
        AppUtils2.sendBroadcast(this.getApplicationContext(), i);
    }

    /**
     * Clears the logged-in flag and stored preferences, wipes the local database, broadcasts
     * method TOA, and then returns to StartingActivity.
     */
    private void logout() {
        preference.putIsLoggedIn(false);
        preference.logout();
        new AppDataManager(this).onLogoutDatabase();

        this.sendBroadcast("TOA", "", "");

        // finish only schedules the close, so the startActivity on the next line still runs from
        // this context.
        finish();
        startActivity(new Intent(PA2.this, StartingActivity.class));
    }

    /**
     * Snapshots of the three profile fields taken before and after each edit. The watcher compares
     * them to decide whether to offer a profile upload.
     */
    TextWatcher forSubmission;
    String afterTextFName = "", beforeTextFName = "";
    String afterTextLName = "", beforeTextLName = "";
    String afterTextEmail = "", beforeTextEmail = "";

    /**
     * Detaches the current watcher from all three fields. SubmitProfile calls it so that refilling
     * the fields afterwards does not offer another upload.
     */
    private void removeTextListeners() {
        edtFirstName.removeTextChangedListener(forSubmission);
        edtLastName.removeTextChangedListener(forSubmission);
        edtEmail.removeTextChangedListener(forSubmission);
    }

    /**
     * Creates a fresh watcher and replaces the forSubmission reference. removeTextListeners can
     * only detach the watcher that field currently points to, so calls must alternate remove then
     * add; two adds in a row would leave an older watcher attached.
     */
    private void addTextListeners() {
        forSubmission = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // One watcher serves all three fields and cannot tell which one is being edited,
                // so it snapshots every field before each change.
                beforeTextFName = edtFirstName.getText().toString();
                beforeTextLName = edtLastName.getText().toString();
                beforeTextEmail = edtEmail.getText().toString();


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterTextFName = edtFirstName.getText().toString();
                // Offers the upload only when the new text is longer than one character and
                // differs ignoring case. For example, changing "ann" to "Ann" offers nothing,
                // while "ann" to "anne" does.
                if ((afterTextFName.length() > 1) && (!beforeTextFName.equalsIgnoreCase(afterTextFName))) {
                    allowSubmission("profile");
                }

                afterTextEmail = edtEmail.getText().toString();
                if ((afterTextEmail.length() > 1) && (!beforeTextEmail.equalsIgnoreCase(afterTextEmail))) {
                    // An email change counts only when it matches the pattern. Otherwise the field
                    // shows an inline error, and the bar is not offered for the email.
                    if (AppUtils2.isEmailPatternValid(afterTextEmail)) {
                        allowSubmission("profile");
                        edtEmail.setError(null);
                    } else
                        edtEmail.setError("Invalid email");

                }

                AppUtils2.log("changes-beforeTextLName", "" + beforeTextLName);
                afterTextLName = edtLastName.getText().toString();
                AppUtils2.log("changes-afterTextLName", "" + afterTextLName);
                if ((afterTextLName.length() > 1) && (!beforeTextLName.equalsIgnoreCase(afterTextLName))) {
                    allowSubmission("profile");
                }


            }
        };

        edtFirstName.addTextChangedListener(forSubmission);
        edtLastName.addTextChangedListener(forSubmission);
        edtEmail.addTextChangedListener(forSubmission);
    }

    /**
     * Fills the form, version label, spinner, header and avatar from preferences. GetRiderDetails
     * calls it again after a successful reload, so it must stay safe to repeat.
     */
    private void setData() {
        edtFirstName.setText(preference.getFirstName());
        edtLastName.setText(preference.getLastName());
        edtEmail.setText(preference.getEmailAddress());
        // With OSM maps enabled this reads "Rider v", the version name, " O", then the version
        // code in parentheses. Without it the " O" is left out.
        txtVersion.setText("Rider v " + AppUtils2.getAPKVersionName(this) + (useOSMMaps ? " O" : "") + " (" + AppUtils2.getAPKVersion(this) + ")");

        spnRadioStation.setAdapter(arrayStations);
        // Shows the saved station as the spinner text without selecting a position. Only the
        // logged adapter position shows whether the name is in the list; it is -1 when it is not.
        spnRadioStation.setText(currentSelectedStation);
        AppUtils2.log("seletedRadioStation", "" + currentSelectedStation);
        AppUtils2.log("seletedRadioStationPosition", "" + arrayStations.getPosition(currentSelectedStation));


        textProfileName.setText(preference.getFirstName() + " " + preference.getLastName());
        textProfileNumber.setText(preference.getVerifiedPhoneNumber());

        AppUtils2.log("profile_uri", "" + preference.getprofileimage_url());
        // Skipping the memory cache, turning off the disk cache and using a signature that changes
        // every millisecond make Glide fetch the avatar again on every call. A freshly uploaded
        // photo therefore appears even at the same URL.
        if (!preference.getprofileimage_url().isEmpty())
            Glide
                    .with(getApplicationContext())
                    .load(preference.getprofileimage_url())
                    .error(R.mipmap.icon_defaultuser)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(circleImageViewProfile);
        else
            circleImageViewProfile.setImageResource(R.mipmap.icon_defaultuser);

        // Tapping the avatar opens the photo picker. onCreate creates photoPickerHelper before
        // setData runs, so the field is set before any tap can happen.
        circleImageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPickerHelper.pickSingleImage();
            }
        });

        // A missing extra is null, and AppUtils2.nullCheck turns it into "" before the comparison.
        intent_data_screen = getIntent().getStringExtra("category");
        if (AppUtils2.nullCheck(intent_data_screen, "").equalsIgnoreCase("SETTINGS"))
            notifications();
    }

    /**
     * Hides the bar and clears the guard, so the next change can offer an upload again.
     */
    private void disableSubmission() {
        uploadSubmitShpowing = false;
        llSubmit.setVisibility(View.GONE);
    }

    /**
     * Shows the floating submit bar, labels it with the kind of change, and binds its click to
     * that kind. While the bar is showing, later calls return at once. For example, editing the
     * name and then flipping a switch leaves the bar saying profile, and clicking it uploads only
     * the profile.
     */
    private void allowSubmission(String contextUpdate) {
        AppUtils2.log("thisis", "" + contextUpdate);

        final LinearLayout llSubmitLocal = llSubmit;

        if (uploadSubmitShpowing)
            return;

        uploadSubmitShpowing = true;
        llSubmit.setVisibility(View.VISIBLE);
        txtSubmit.setText("Upload " + contextUpdate + " changes?");
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, llSubmit.getHeight());
        animate.setDuration(2500);
        animate.setFillEnabled(false);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSubmitLocal.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llSubmitLocal.setVisibility(View.VISIBLE);
        // Plays the grow-in animation on the bar. Its duration cycles on each call, as traced in
        // setScaleAnimation.
        setScaleAnimation(llSubmitLocal);

        // The label and the action are fixed by the first contextUpdate until disableSubmission
        // runs. A profile upload is refused with a toast when the trimmed email fails the pattern.
        llSubmitLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contextUpdate.contains("profile")) {
                    if (AppUtils2.isEmailPatternValid(edtEmail.getText().toString().trim()))
                        SubmitProfile();
                    else
                        AppUtils2.showToast(getApplicationContext(), "Invalid email address");
                }
                if (contextUpdate.equals("settings"))
                    uploadSettings();

            }
        });
    }

    /**
     * Encodes the switches as letters in a fixed order: E, A, S, I, D and O, then R1 or R0 for
     * driver-arrived ringing. For example, Email, InApp and insurance on, with everything else off
     * and ringing on, gives "EAIR1". The string is then sent through setNotificationsSettings.
     */
    private void uploadSettings() {
        String mySettings = "";
        mySettings += (switchEmail.isChecked() ? "E" : "");
        mySettings += (switchInApp.isChecked() ? "A" : "");
        mySettings += (switchSMS.isChecked() ? "S" : "");
        mySettings += (switchInsurance.isChecked() ? "I" : "");
        mySettings += (switchDunda.isChecked() ? "D" : "");
        mySettings += (switchOSM.isChecked() ? "O" : "");
        // The ringing flag is always written as R1 or R0, so the string is never empty.
        // setNotificationValues treats anything without R0 as on.
        mySettings += (switchDriverArrivedRinging.isChecked() ? "R1" : "R0");

        // Sends one analytics event per channel with Allow set to Yes or No, before the server
        // call is made.
        Bundle bundle = new Bundle();
        bundle.putString("Allow", (switchInApp.isChecked() ? "Yes" : "No"));
        AppUtils2.sendFirebaseEvent(this_context, "ReceivePushNotifications", bundle);

        Bundle bundleEmail = new Bundle();
        bundleEmail.putString("Allow", (switchEmail.isChecked() ? "Yes" : "No"));
        AppUtils2.sendFirebaseEvent(this_context, "ReceiveEmailNotifications", bundleEmail);

        Bundle bundleSMS = new Bundle();
        bundleSMS.putString("Allow", (switchSMS.isChecked() ? "Yes" : "No"));
        AppUtils2.sendFirebaseEvent(this_context, "ReceiveSMSNotifications", bundleSMS);

        Bundle bundleDriverArrivedRinging = new Bundle();
        bundleDriverArrivedRinging.putString("Allow", (switchDriverArrivedRinging.isChecked() ? "Yes" : "No"));
        AppUtils2.sendFirebaseEvent(this_context, "DriverArrivedRinging", bundleDriverArrivedRinging);

        Bundle bundleTripInsurance = new Bundle();
        bundleTripInsurance.putString("Allow", (switchInsurance.isChecked() ? "Yes" : "No"));
        bundleTripInsurance.putString("Screen", "Profile");
        AppUtils2.sendFirebaseEvent(this_context, "TripInsurance", bundleTripInsurance);

        setNotificationsSettings(mySettings);
    }

    /**
     * FADE_DURATION is changed by each setScaleAnimation call. CONST_FADE_DURATION is the base it
     * resets to.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;

    /**
     * Scales the view from zero to full size around its centre, using the current FADE_DURATION,
     * and then advances that duration.
     */
    private void setScaleAnimation(View v) {
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        v.startAnimation(anim);

        // Starting from 400, successive calls run for 400, 600, 800, 600, 800 ms and so on. After
        // 800 the check resets the value to 400, and the add of 200 brings it to 600.
        if (FADE_DURATION > 750)
            FADE_DURATION = CONST_FADE_DURATION;

        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    /**
     * Rows for the comments list. It is a field that is never cleared here, so every successful
     * comments reply appends to it.
     */
    private ArrayList<Utility> utilityArrayList = new ArrayList<>();

    /**
     * Fetches the rider's driver comments and ratings and shows them in listViewUtilities. It is
     * the only request here that goes through callServer, which first checks for a network.
     */
    private void getDriverComments() {
        String DataPart = "FORMID|MYCOMMENTS|" + getCommonTags();

        // The endpoint comes from AppUtils2.splitMicroservicesString, which picks it by the key
        // MYCOMMENTS from the stored microservice string.
        StringRequest request = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "MYCOMMENTS"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String decrypted_response = AppPreferences.daes(response);
                        AppUtils2.log("mycomments-response", "-" + decrypted_response);
                        // split takes a regex, and a lone "|" matches the empty string, so parts
                        // holds about one entry per character. The key and value arrays are
                        // therefore sized at half the reply length, which leaves a slot for every
                        // "K|V|" pair, since each pair needs at least two characters.
                        String parts[] = decrypted_response.split("|");
                        String keys[] = new String[parts.length / 2];
                        String vals[] = new String[parts.length / 2];
                        String responseblob = decrypted_response;
                        int PositionTemp = 0;
                        try {
                            // Reads alternating key and value up to each '|'. A last value with no
                            // trailing '|' takes the rest of the string. A leftover fragment with
                            // no '|' makes substring throw, and the catch keeps the pairs parsed
                            // so far.
                            while (responseblob.length() > 0) {
                                int delim = 0;
                                delim = responseblob.indexOf('|');

                                keys[PositionTemp] = responseblob.substring(0, delim);
                                responseblob = responseblob.substring(delim + 1);
                                delim = responseblob.indexOf('|');
                                if (delim < 0) {
                                    vals[PositionTemp] = responseblob.substring(0, responseblob.length());
                                    responseblob = "";
                                } else {
                                    vals[PositionTemp] = responseblob.substring(0, delim);
                                    responseblob = responseblob.substring(delim + 1);
                                }

                                PositionTemp++;
                            }

                        } catch (Exception e) {

                        }

                        // FindInArray returns "" for a missing key, so a reply with no STATUS
                        // matches neither branch and nothing happens.
                        String statusResultz = FindInArray(keys, vals, "STATUS");
                        if (statusResultz.equals("000")) {
                            // Clears the startup lock set in onCreate, so later edits can offer
                            // the submit bar.
                            disableSubmission();
                            String COMMENTS = FindInArray(keys, vals, "COMMENTS");
                            String RATINGS = FindInArray(keys, vals, "RATINGS");

                            // Comments and ratings arrive as parallel ";" lists. For example,
                            // COMMENTS "Great;;Polite" with RATINGS "5;4;5" gives three entries
                            // each. The empty middle comment fails the length check, so two rows
                            // are shown. When the counts differ, nothing is added.
                            String commentArray[] = COMMENTS.split(";");
                            String commentRatings[] = RATINGS.split(";");

                            if (commentArray.length == commentRatings.length) {
                                for (int i = 0; i < commentArray.length; i++) {
                                    if (commentArray[i].length() > 1)
                                        utilityArrayList.add(new Utility(R.mipmap.smile, commentArray[i], commentRatings[i]));
                                }
                                UtilitiesAdapter adapter = new UtilitiesAdapter(PA2.this, utilityArrayList);
                                listViewUtilities.setAdapter(adapter);
                            }

                        } else if (statusResultz.equals("091")) {
                            String errorMessage = FindInArray(keys, vals, "MESSAGE");

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley calls getParams when it builds the request body. Besides the encrypted DATA,
            // this request sends plain MODULEID, COUNTRY and CITY fields.
            @Override
            protected Map<String, String> getParams() {
                AppUtils2.log("mycomments-response", "-" + DataPart.toString());
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(DataPart.toString()));
                params.put("MODULEID", "RIDER");
                params.put("COUNTRY", preference.getCountry());
                params.put("CITY", preference.getCurrentCity());
                return params;
            }
        };

        callServer(request);
    }


    /**
     * Returns the value paired with the first key that equals TagName after upper-casing it, or ""
     * when nothing matches. Callers can therefore compare the result without a null check.
     * Duplicate keys resolve to the first occurrence.
     */
    public static String FindInArray(String Words[], String WordValue[], String TagName) {
        if (TagName == "") {
            return "";
        }
        TagName = TagName.toUpperCase();

        for (int i = 0; i < Words.length; i++) {
            try {
                // Array slots beyond the parsed pairs are null, so equals throws there. The catch
                // prints the trace and moves on to the next index.
                if (Words[i].equals(TagName)) {
                    return (WordValue[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Queues the request only when AppUtils2 reports a network. Otherwise it shows a "No Internet
     * Connection" snackbar anchored on txtSubmit.
     */
    private void callServer(StringRequest request) {
        if (AppUtils2.isNetworkAvailable(this))
            RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(request);
        else
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtSubmit, "No Internet Connection");
    }

    /**
     * Builds the shared request tags, each ending in "|" so they can be appended after any
     * KEY|VALUE| prefix. For example the result starts "UNIQUEID|<fresh uuid>|COUNTRY|<country>|".
     * A new UUID is generated on every call.
     */
    private String getCommonTags() {
        String SID = "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        String XCountry = "COUNTRY|" + Country + "|";
        String XMobilenumber = "MOBILENUMBER|" + mobilenumber + "|";
        String XAPKVersion = "APKVERSION|" + apkversion + "|";
        XAPKVersion += "CODEBASE|ANDROID|";
        String XCity = "CITY|" + City + "|";

        String XDeviceName = "DEVICENAME|" + preference.getDeviceName() + "|";
        String XLatLong = "CURRENTLL|" + preference.getLatestLL() + "|";
        String XIMEI = "IMEI|" + preference.getIMEI(this) + "|";

        String AllVariables = "";
        AllVariables += SID;
        AllVariables += XCountry;
        AllVariables += XMobilenumber;
        AllVariables += XAPKVersion;
        AllVariables += XCity;
        AllVariables += XDeviceName;
        AllVariables += XLatLong;
        AllVariables += XIMEI;

        return AllVariables;
    }


    /**
     * Loads the image at the resolved path, scaled to fit inside 612 by 816 while keeping its
     * aspect ratio, corrects its rotation from EXIF, and returns the resulting bitmap.
     */
    public Bitmap compressImage(String imageUri) {

        String filePath = getRealPathFromURI(imageUri);
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in. The returned
        // bitmap is null.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = 1;
        try {
            imgRatio = (float) actualWidth / actualHeight;
        } catch (Exception e) {

        }

        // maxRatio is 612/816 = 0.75. For example, a 1080 by 2400 portrait image has a ratio of
        // 0.45, which is below that, so it is scaled by 816/2400 = 0.34 to 367 by 816. A 4000 by
        // 3000 landscape image has a ratio of 1.33, so it is scaled by 612/4000 to 612 by 459.
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                // An image whose aspect ratio is exactly 0.75 but which is too large simply
                // becomes 612 by 816.
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        // inTempStorage gives the decoder a 16 KB scratch buffer.
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        // The target canvas is allocated only when both computed sizes are positive. Otherwise
        // scaledBitmap stays null.
        try {
            if (actualWidth > 0 && actualHeight > 0)
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
        }

        // After the full decode, options.outWidth and outHeight describe the sampled bitmap. The
        // ratios therefore scale that bitmap, not the original file, down to the target size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Draws the sampled bitmap centred on the canvas. The matrix, pivoting on the centre, maps
        // it onto the target size.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            // These are the standard EXIF orientation values. 6 needs a 90 degree turn, 3 needs
            // 180 and 8 needs 270; any other value leaves the image as it is.
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // createBitmap with the rotation matrix returns a new bitmap. For 90 and 270 degrees
            // its width and height are swapped.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Resolves a Uri string to a file path through the content resolver's DATA column. When the
     * query returns no cursor, it falls back to the Uri's own path.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    /**
     * Chooses the decode sample size from the smaller of the two size ratios and then raises it
     * until the pixel count fits. For 4000 by 3000 into 612 by 459, both ratios round to 7.
     * 12,000,000 / 49 = 244,898 is under the cap of 612 * 459 * 2 = 561,816, so the result is 7.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight, width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

//          take the smaller of the height and width ratios

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // The while loop only raises the size further when the image has far more pixels than
        // twice the target allows. It never lowers the value chosen from the ratios.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Compresses the image file, shows it in the avatar, offers the profile upload, and returns
     * the JPEG at quality 80 as Base64. Any failure returns "".
     */
    private String ConvertImageToBase64(String imageFilePath) {
        String base64String = "";
        Bitmap bitmap = compressImage(imageFilePath);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 0 - 100
            circleImageViewProfile.setImageBitmap(bitmap);
            allowSubmission("profile");

            byte[] imageBytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks. Its alphabet has no '|', so the result can sit
            // inside the pipe-delimited PICTURE field.
            base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64String;
    }

    /**
     * Same as ConvertImageToBase64, but it starts from a bitmap already in memory, which the photo
     * picker supplies.
     */
    private String ConvertBitmapToBase64(Bitmap bitmap) {
        String base64String = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 0 - 100
            circleImageViewProfile.setImageBitmap(bitmap);
            allowSubmission("profile");

            byte[] imageBytes = baos.toByteArray();
            base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64String;
    }


    /**
     * The Base64 photo sent as PICTURE in SubmitProfile. It stays "" until a photo is picked or
     * cropped, and in that case the field goes out empty.
     */
    private String encodedImage = "";

    /**
     * Uploads the name, email and any picked photo. It detaches the text watcher and hides the bar
     * first, so the reload that follows does not offer another upload, and it keeps a progress
     * dialog up until the reply.
     */
    private void SubmitProfile() {
        removeTextListeners();
        disableSubmission();
        showDialog("Updating Profile");

        final StringBuilder stringBuilder_update_profile = new StringBuilder();
        stringBuilder_update_profile.append("FORMID|UPDATEPROFILE|");
        stringBuilder_update_profile.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        // FULLNAME is the first and last field joined by a single space. GetRiderDetails later
        // splits the returned name on spaces.
        stringBuilder_update_profile.append("FULLNAME|" + edtFirstName.getText().toString() + " " + edtLastName.getText().toString() + "|");
        stringBuilder_update_profile.append("EMAIL" + "|" + edtEmail.getText().toString().trim() + "|");
        // The password fields and IDNUMBER are always sent empty from this screen.
        stringBuilder_update_profile.append("OLDPASSWORD||NEWPASSWORD||");
        stringBuilder_update_profile.append("PICTURE|" + encodedImage + "|");
        stringBuilder_update_profile.append("IDNUMBER||");

        AppUtils2.log("updateprofile-call", "" + stringBuilder_update_profile.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String decrypted_response = AppPreferences.daes(response);
                        AppUtils2.log("updateprofile-response", "" + decrypted_response);
                        String parts[] = decrypted_response.split("|");
                        String keys[] = new String[parts.length / 2];
                        String vals[] = new String[parts.length / 2];
                        String responseblob = decrypted_response;
                        int PositionTemp = 0;
                        try {
                            while (responseblob.length() > 0) {
                                int delim = 0;
                                delim = responseblob.indexOf('|');

                                keys[PositionTemp] = responseblob.substring(0, delim);
                                responseblob = responseblob.substring(delim + 1);
                                delim = responseblob.indexOf('|');
                                if (delim < 0) {
                                    vals[PositionTemp] = responseblob.substring(0, responseblob.length());
                                    responseblob = "";
                                } else {
                                    vals[PositionTemp] = responseblob.substring(0, delim);
                                    responseblob = responseblob.substring(delim + 1);
                                }

                                PositionTemp++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The progress dialog is dismissed before the status is checked, so it
                        // closes on every parsed reply, success or not.
                        removeDialog();
                        String statusResultz = FindInArray(keys, vals, "STATUS");
                        // On any status other than 000, the watcher is put back at once. On
                        // success it comes back at the end of GetRiderDetails, after setData has
                        // refilled the fields.
                        if (!statusResultz.equals("000"))
                            addTextListeners();
                        if (statusResultz.equals("000")) {
                            GetRiderDetails();
                            preference.getCacheSignature(true);
                            preference.putFirstName(edtFirstName.getText().toString());
                            preference.putLastName(edtLastName.getText().toString());
                            preference.putEmailAddress(edtEmail.getText().toString());

                            sweetAlertDialogProfile = new SweetAlertDialog(PA2.this, SweetAlertDialog.SUCCESS_TYPE);
                            sweetAlertDialogProfile.setTitleText("Success!");
                            sweetAlertDialogProfile.setContentText("Your profile has been updated.");
                            sweetAlertDialogProfile.setConfirmText("Okay")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    });
                            sweetAlertDialogProfile.show();

                            AppUtils2.clevertapUploadProfile(getApplicationContext());

                        } else if (statusResultz.equals("091")) {
                            String errorMessage = FindInArray(keys, vals, "MESSAGE");

                            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), edtEmail, errorMessage);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeDialog();
                        addTextListeners();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(stringBuilder_update_profile.toString()));
                return params;
            }
        };

        // Allows 90000 ms for the upload, which can carry a photo, and makes no retries. A timeout
        // reaches the error listener, which dismisses the dialog and re-attaches the watcher.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(90000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(defaultRetryPolicy);
        RequestQueueManager.getInstance(PA2.this).addToRequestQueue(postRequest);
    }

    private SweetAlertDialog sweetAlertDialogProfile;

    private SweetAlertDialog sweetAlertDialogProfileProgress;

    /**
     * Reloads the rider's name, email and photo from the server after a profile update, stores
     * them, and repaints the form.
     */
    private void GetRiderDetails() {
        final StringBuilder stringBuilder_login = new StringBuilder();
        String SessionIDUID = UUID.randomUUID().toString();
        stringBuilder_login.append("FORMID|GETRIDERDETAILS|");
        stringBuilder_login.append(AppUtils2.getCommonTags(preference,this));

        AppUtils2.log("updateprof-getdet-call","" + stringBuilder_login);

        StringRequest postRequest = new StringRequest(Request.Method.POST,"https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        String decrypted_response = AppPreferences.daes(response);
                        String response2 = AppPreferences.daes(response);
                        AppUtils2.log("updateprof-getdet-resp","" + ":getriderdetails:" + response2);
                        String parts[] = response2.split("|");
                        String keys[] = new String[parts.length / 2];
                        String vals[] = new String[parts.length / 2];
                        String responseblob = response2;
                        int PositionTemp = 0;
                        try {
                            while (responseblob.length() > 0) {
                                int delim = 0;
                                delim = responseblob.indexOf('|');

                                keys[PositionTemp] = responseblob.substring(0, delim);
                                responseblob = responseblob.substring(delim + 1);
                                delim = responseblob.indexOf('|');
                                if (delim < 0) {
                                    vals[PositionTemp] = responseblob.substring(0, responseblob.length());
                                    responseblob = "";
                                }
                                else {
                                    vals[PositionTemp] = responseblob.substring(0, delim);
                                    responseblob = responseblob.substring(delim + 1);
                                }

                                PositionTemp++;
                            }

                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                        String statusResultz = FindInArray(keys, vals, "STATUS");

                        if (statusResultz.equals("000"))
                        {
                            String FIRSTNAME = FindInArray(keys, vals, "FIRSTNAME");
                            String LASTNAME = FindInArray(keys, vals, "LASTNAME");

                            String EMAILID = FindInArray(keys,vals, "EMAILID");

                            String IMAGEURL = FindInArray(keys,vals, "IMAGEURL");

                            String emailid[]={EMAILID};
                            Uri photoUris[]={Uri.parse(IMAGEURL)};

                            // When FIRSTNAME contains a space, the first token becomes the first
                            // name and the second token the last name. For example, "Mary Ann"
                            // gives Mary and Ann. Any third token is dropped.
                            if (FIRSTNAME.contains(" ")) {
                                String[] first_name_split = FIRSTNAME.split(" ");
                                if (first_name_split[0] != null)
                                    preference.putFirstName(first_name_split[0]);
                                else
                                    preference.putFirstName("");

                                // A name such as "Mary " splits into a single element, so index 1
                                // throws. The catch then stores an empty last name.
                                try {
                                    if (first_name_split[1] != null)
                                        preference.putLastName(first_name_split[1]);
                                    else
                                        preference.putLastName("");
                                } catch (Exception e) {
                                    preference.putLastName("");
                                }

                                // A LASTNAME longer than one character overrides the last name
                                // taken from the split.
                                if (LASTNAME != null && LASTNAME.length() > 1)
                                    preference.putLastName(LASTNAME);
                                preference.putPhotoUrl(photoUris[0]);
                                preference.putprofileimage_url(photoUris[0].toString());
                                preference.putIsLoggedIn(true);
                            }  else {
                                preference.putFirstName(FIRSTNAME);
                                preference.putLastName("");

                                preference.putPhotoUrl(photoUris[0]);
                                preference.putprofileimage_url(photoUris[0].toString());
                                preference.putIsLoggedIn(true);
                            }
                            // setData runs while the watcher is still detached, and
                            // addTextListeners re-attaches it afterwards, so filling the fields
                            // does not show the submit bar.
                            setData();
                            addTextListeners();
                        } else if (statusResultz.equals("091")) {
                        }

                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed reload sends the request text and the Volley message as an ERRORLOGS
                // analytics event and leaves the form as it was.
                String Errormessage = error.getMessage();
                Bundle eventParams = new Bundle();
                eventParams.putString("DATASENT", stringBuilder_login.toString());
                eventParams.putString("VOLLEYERROR", Errormessage);
                AppUtils2.sendFirebaseEvent(PA2.this.this_context,"ERRORLOGS", eventParams);
            }
        } )
        {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(stringBuilder_login.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(PA2.this).addToRequestQueue(postRequest);
    }

    /**
     * Stays false until the first settings reply has been applied. This stops setChecked calls
     * made before then from triggering the immediate uploads of the insurance and ringing
     * switches.
     */
    boolean allowUpdating = false;

    /**
     * Fetches the rider's current settings letters and the letters this rider may change, stores
     * them, and applies them to the switches.
     */
    private void getNotificationsSettings() {
        final StringBuilder stringBuilder_login = new StringBuilder();
        String SessionIDUID = UUID.randomUUID().toString();
        stringBuilder_login.append("FORMID|SETTINGS|ACTION|GET|SETTINGS|E|");
        stringBuilder_login.append(AppUtils2.getCommonTags(preference,this));

        StringRequest postRequest = new StringRequest(Request.Method.POST,"https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        String res = AppPreferences.daes(response);
                        AppUtils2.log("settings-respo","" + res);
                        String parts[] = res.split("|");
                        String keys[] = new String[parts.length / 2];
                        String vals[] = new String[parts.length / 2];
                        String responseblob = res;
                        int PositionTemp = 0;
                        try {
                            while (responseblob.length() > 0) {
                                int delim = 0;
                                delim = responseblob.indexOf('|');

                                keys[PositionTemp] = responseblob.substring(0, delim);
                                responseblob = responseblob.substring(delim + 1);
                                delim = responseblob.indexOf('|');
                                if (delim < 0) {
                                    vals[PositionTemp] = responseblob.substring(0, responseblob.length());
                                    responseblob = "";
                                }
                                else {
                                    vals[PositionTemp] = responseblob.substring(0, delim);
                                    responseblob = responseblob.substring(delim + 1);
                                }

                                PositionTemp++;
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                        String statusResultz = FindInArray(keys, vals, "STATUS");

                        if (statusResultz.equals("000"))
                        {
                            String settings = FindInArray(keys, vals, "SETTINGS");
                            String availableSettngs = FindInArray(keys, vals, "ALLSETTINGS");

                            // The settings are saved before the switches are updated. getData
                            // reads the same stored value the next time the screen opens.
                            preference.saveRiderSettings(settings);

                            // This runs before disableSubmission, so shared-listener calls caused
                            // by these setChecked calls find the bar still locked and return. The
                            // next line then hides it.
                            setNotificationValues(availableSettngs, settings);

                            disableSubmission();

                            AppUtils2.clevertapUploadProfile(getApplicationContext());

                            // From here on, flips of the insurance and ringing switches upload at
                            // once.
                            allowUpdating = true;
                        }
                        else if (statusResultz.equals("091"))
                        {


                        }

                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        } )
        {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();
                AppUtils2.log("settings-call","" + stringBuilder_login.toString());
                params.put("DATA", AppPreferences.eaes(stringBuilder_login.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(PA2.this).addToRequestQueue(postRequest);
    }

    /**
     * ALLSETTINGS decides which switches are visible, and SETTINGS decides which are on. Both use
     * contains on single letters, so for example "EA" shows Email and InApp and hides SMS and the
     * insurance block.
     */
    private void setNotificationValues(String availableSettngs, String settings) {
        preference.putNotificationSettings(settings);
        preference.putAvailableNotificationSettings(availableSettngs);

        switchEmail.setVisibility(availableSettngs.contains("E") ? View.VISIBLE : View.GONE);
        switchInApp.setVisibility(availableSettngs.contains("A") ? View.VISIBLE : View.GONE);
        switchSMS.setVisibility(availableSettngs.contains("S") ? View.VISIBLE : View.GONE);
        llTripNotification.setVisibility(availableSettngs.contains("I") ? View.VISIBLE : View.GONE);
        // The blood-donation row is hidden whatever the server sends.
        llBloodDonation.setVisibility(View.GONE);
        txtTripNotificationTitle.setVisibility(availableSettngs.contains("I") ? View.VISIBLE : View.GONE);

        // setChecked notifies listeners only when the state actually changes. Such calls either
        // meet the bar lock or the allowUpdating gate.
        switchEmail.setChecked(settings.contains("E"));
        switchInApp.setChecked(settings.contains("A"));
        switchSMS.setChecked(settings.contains("S"));
        switchInsurance.setChecked(settings.contains("I"));
        switchDunda.setChecked(settings.contains("D"));
        switchOSM.setChecked(settings.contains("O"));
        switchBloodDonation.setChecked(settings.contains("B"));


        // Ringing stays on unless the string contains R0, so an empty settings string turns it on.
        if (settings.contains("R0"))
            switchDriverArrivedRinging.setChecked(false);
        else
            switchDriverArrivedRinging.setChecked(true);
    }

    /**
     * Shows a non-cancelable progress dialog and relabels the bar. The field keeps only the latest
     * dialog, so removeDialog dismisses that one.
     */
    private void showDialog(String what) {
        sweetAlertDialogProfileProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProfileProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProfileProgress.setTitleText(what);
        sweetAlertDialogProfileProgress.setCancelable(false);
        sweetAlertDialogProfileProgress.show();
        txtSubmit.setText("Submitting..");
    }

    /**
     * Does nothing when no dialog has been shown yet.
     */
    private void removeDialog() {
        if (sweetAlertDialogProfileProgress != null)
            sweetAlertDialogProfileProgress.dismiss();

    }

    /**
     * Sends the letter string built by uploadSettings. On success it fetches the settings again,
     * so the switches show what the server stored.
     */
    private void setNotificationsSettings(String mySettings) {
        showDialog("Updating..");

        final StringBuilder stringBuilder_login = new StringBuilder();
        // For example, "EAR1" gives "FORMID|SETTINGS|ACTION|SET|SETTINGS|EAR1|" followed by the
        // common tags.
        stringBuilder_login.append("FORMID|SETTINGS|ACTION|SET" + "|SETTINGS|" + mySettings + "|" + AppUtils2.getCommonTags(preference,this));

        StringRequest postRequest = new StringRequest(Request.Method.POST,"https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                         String res = AppPreferences.daes(response);
                         AppUtils2.log("settings-respo","" + res);
                        String parts[] = res.split("|");
                        String keys[] = new String[parts.length / 2];
                        String vals[] = new String[parts.length / 2];
                        String responseblob = res;
                        int PositionTemp = 0;
                        try
                        {
                            while (responseblob.length() > 0)
                            {
                                int delim = 0;
                                delim = responseblob.indexOf('|');

                                keys[PositionTemp] = responseblob.substring(0, delim);
                                responseblob = responseblob.substring(delim + 1);
                                delim = responseblob.indexOf('|');
                                if (delim < 0)
                                {
                                    vals[PositionTemp] = responseblob.substring(0, responseblob.length());
                                    responseblob = "";
                                }
                                else
                                {
                                    vals[PositionTemp] = responseblob.substring(0, delim);
                                    responseblob = responseblob.substring(delim + 1);
                                }
                                PositionTemp++;
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        removeDialog();

                        String statusResult = FindInArray(keys, vals, "STATUS");
                        String firstName = FindInArray(keys, vals, "FIRSTNAME");

                        if (statusResult.equals("000"))
                        {
                            disableSubmission();

                            // The follow-up GET hides the bar and reapplies the stored letters.
                            getNotificationsSettings();
                        }
                        else if (statusResult.equals("091"))
                        {

                        }

                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the dialog closes and a snackbar is shown. The bar stays
                // hidden, because the guard is only cleared on success.
                removeDialog();
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtSubmit, "Settings update failed");
            }
        } )
        {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();
                AppUtils2.log("settings-call","" + stringBuilder_login.toString());
                params.put("DATA", AppPreferences.eaes(stringBuilder_login.toString()));
                return params;
            }
        };

        RequestQueueManager.getInstance(this).addToRequestQueue(postRequest);
    }

    /**
     * Lets the user choose camera or gallery. Each choice checks the runtime permission on API 23
     * and above and either opens the source or requests the permission, with code 1 for the camera
     * and 1239 for storage.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Gallery"};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PA2.this);
        builder.setTitle("Add Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Utility.checkPermission must return true before either option goes any further.
                boolean result = com.norvebex.littlecabrider.utils.Utility.checkPermission(PA2.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (AppPreferences.checkPermission(Manifest.permission.CAMERA, getApplicationContext()))
                                cameraIntent();
                            else
                                AppPreferences.requestPermission(Manifest.permission.CAMERA, 1, PA2.this);
                        } else
                            cameraIntent();
                    }
                } else if (items[item].equals("Gallery")) {
                    userChoosenTask = "Gallery";
                    if (result) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (AppPreferences.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getApplicationContext()))
                                galleryIntent();
                            else
                                AppPreferences.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1239, PA2.this);
                        } else
                            galleryIntent();
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * With the camera permission granted, this opens the photo picker through openCameraIntent.
     * Otherwise it requests the permission with code 1235, and onRequestPermissionsResult answers
     * that code.
     */
    public void cameraIntent() {

        if (AppPreferences.checkPermission(Manifest.permission.CAMERA, getApplicationContext()))
            openCameraIntent();
        else
            AppPreferences.requestPermission(Manifest.permission.CAMERA, 1235, this);
    }

    /**
     * Launches a chooser for any image type, with request code SELECT_FILE, once storage read
     * permission is held. Otherwise it requests the permission with code 1239.
     */
    public void galleryIntent() {
        if (AppPreferences.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getApplicationContext())) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        } else
            AppPreferences.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 1239, this);
    }

    public int SELECT_FILE = 1;

    /**
     * Decodes the chosen image, shows it and offers a profile upload. It then writes a quality-100
     * JPEG named after the current millisecond to the external storage root and passes that path
     * to performCrop.
     */
    public void onSelectFromGalleryResult(Intent data) {
        Bitmap bitmap = null;

        if (data != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                circleImageViewProfile.setImageBitmap(bitmap);
                allowSubmission("profile");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        preference.putPhotoUrl(data.getData());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        performCrop(data.getData(), destination.getAbsolutePath());

    }

    /**
     * Reads the camera's "data" extra, a thumbnail bitmap, shows it, and follows the same
     * save-then-performCrop steps as the gallery path.
     */
    public void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        preference.putPhotoUrl(data.getData());
        circleImageViewProfile.setImageBitmap(thumbnail);
        allowSubmission("profile");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        performCrop(data.getData(), destination.getAbsolutePath());
    }


    /**
     * Code 1235 reopens the camera only when userChoosenTask is "Take Photo". Code 1239 always
     * reopens the gallery. Other codes, and any denial, do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1235:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Choose from Library"))
                        galleryIntent();
                }
                break;
            case 1239:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    galleryIntent();
                break;
        }
    }

    /**
     * RESULT_OK with SELECT_FILE resolves the Uri to a path and hands both to performCrop. Code 29
     * repeats that with the stored contentUri and imagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
            {
                try {
                    contentUri = data.getData();
                    imagePath = getRealPathFromURI(contentUri,this);
                    performCrop(contentUri, imagePath);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 29) {
                performCrop(contentUri, imagePath);

            }
        } else if (requestCode == PIC_CROP) {
            if (data == null) {
                return;
            }
            //get the returned data
            Bundle extras = data.getExtras();
            //get the cropped bitmap
            Bitmap thePic = extras.getParcelable("data");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thePic.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            encodedImage = ConvertImageToBase64(destination.getAbsolutePath());

            SubmitProfile();
        }
    }


    /**
     * Looks up the DATA column for the Uri through managedQuery. It returns null when there is no
     * cursor or no first row. getColumnIndexOrThrow throws if the column is absent, and
     * onActivityResult catches that.
     */
    public String getRealPathFromURI(Uri contentUri, Activity activity) {
        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);

        if (cursor == null) return null;

        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        if (cursor.moveToFirst())
            return cursor.getString(column_index);

        return null;
    }

    int REQUEST_CODE_CHOOSE = 0;
    public int REQUEST_CAMERA = 0;
    String imagePath = "";
    /**
     * Tracks whether the screen is in the foreground. It is passed to AppUtils2.snackbar with each
     * message.
     */
    boolean isActivityShowing = false;


    private PhotoPickerHelper photoPickerHelper;

    /**
     * Sets the content view and this_context, creates the photo picker, and locks the submit bar.
     * It then loads data, binds views, fills and wires the form, and starts the comments and
     * settings requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pa2);

        this_context = this;


        // When an image is picked, the callback decodes it, shows it, stores its Base64 JPEG in
        // encodedImage and offers the profile upload. A null Uri is ignored, and decode failures
        // are printed and dropped.
        photoPickerHelper = new PhotoPickerHelper(this, new PhotoPickerHelper.OnPhotoPickedListener() {
            @Override
            public void onSingleImagePicked(Uri imageUri) {
                if (imageUri != null) {
                    try {
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytes);

                        bitmap = selectedBitmap;

                        circleImageViewProfile.setImageBitmap(bitmap);
                        // ConvertBitmapToBase64 already calls allowSubmission, so the extra call
                        // below returns at once because of the guard.
                        encodedImage = ConvertBitmapToBase64(bitmap);
                        allowSubmission("profile");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMultipleImagesPicked(List<Uri> imageUris) {

            }
        });



        // Locks the bar so the switch and field updates made during setup cannot show it. The
        // first successful comments or settings reply clears the lock through disableSubmission.
        uploadSubmitShpowing = true;

        // getData must run before getViews here, and both before unbreakMaterialBetterSpinner,
        // setData and setListeners, because each later step reads what the earlier ones set.
        getData();
        getViews();


        unbreakMaterialBetterSpinner();
        setData();
        setListeners();
        getDriverComments();
        // Applies the cached settings first so the switches show something straight away.
        // getNotificationsSettings then replaces them with the server's values.
        setNotificationValues(preference.getAvailableNotificationSettings(), preference.getNotificationSettings());
        getNotificationsSettings();

        // The QR code, 550x550 pixels, encodes the phone number after AppPreferences.eaes_local is applied to
        // it.
        AppUtils2.encodeAsBitmap(imgQR, AppPreferences.eaes_local(preference_enc.getVerifiedPhoneNumber()), 550, 550);

        // AppUtils2.cancelNotification is called as the last step of onCreate.
        AppUtils2.cancelNotification(this);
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

    /**
     * Re-checks the overlay permission each time the screen returns, which covers a return from
     * the system overlay settings page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkOverlayPermission();
        isActivityShowing = true;
    }

    /**
     * Creates a uniquely named JPEG file in the app's external pictures directory, for example
     * IMG_<yyyyMMdd>_ followed by the digits createTempFile adds, and records its path in
     * imagePath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imagePath = image.getAbsolutePath();

        return image;
    }

    /**
     * The camera choice goes through the same photo picker used by the avatar tap.
     */
    private void openCameraIntent() {
        photoPickerHelper.pickSingleImage();
    }



    private void pickImageLibrary() {
    }

    private void performCrop(Uri picUri,String imagePath) {
    }
}
