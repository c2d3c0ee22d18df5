/*
 * Runs a five-step form for gifting a promo: name, image, category, value and recipients. Only the
 * panel for the active step is shown. currentStep holds the active step, and every Continue button
 * and title row only changes it through goTo, which redraws the screen with resetScreen. On
 * creation the activity loads phone contacts in the background (or first asks for READ_CONTACTS).
 * It also sends a CHECKPP request whose decoded reply fills the wallet spinner and the promo type
 * arrays. Images come back from ImagePickerActivity under request code 3 and are shown and kept as
 * Base64. The contacts bottom sheet shows the list built by the background task, and two flags
 * gate it.
 */
package com.norvebex.littlecabrider.xmas.blank;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.ContactsModel;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.ImagePickerActivity;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.contactspicker.ContactsPickerAdapter;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PaymentsHelper and uses the inherited getWallets to fill the payment spinner from the
 * CHECKPP reply.
 */
public class Step1_GiftAPromo extends PaymentsHelper {
    /**
     * Both colours stay 0 until getData loads them. resetScreen paints the active step's title
     * card with bg_info and the other four with bg_default.
     */
    int bg_default = 0;
    int bg_info = 0;
    /**
     * Step ids run from 1 to 5. currentStep is compared against them to pick the visible panel and
     * the highlighted title.
     */
    int stepPromoName = 1;
    int stepPromoImage = 2;
    int stepPromoCategory = 3;
    int stepPromoValue = 4;
    int stepPromoRecipients = 5;
    /**
     * Starts at 1, so the promo name panel is the one shown when the activity is created.
     */
    int currentStep = 1;
    /**
     * Set to false while the Continue buttons pulse and back to true 3 seconds later. Redraws in
     * that window skip the pulse.
     */
    boolean allowAnimation = true;
    boolean isActivityShowing = false;
    String[] wallets_ids = null;
    String[] wallets_names = null;
    /**
     * Parallel arrays filled by checkPP: promo_type_ids[i] and promo_type_names[i] describe the
     * same promo type.
     */
    String[] promo_type_ids = null;
    String[] promo_type_names = null;
    /**
     * Holds the promo name taken from edtPromo when step 1 is continued, and is sent as PromoCode
     * by checkPP. The call made from onCreate sends it still empty.
     */
    String str_promo_name = "";

    //region

    EncryptedPreferences prefs;
    /**
     * Filled by getWallets when a CHECKPP reply carries Wallets.
     */
    MaterialBetterSpinner materialPaymentMode;

    TextView txtStep1Continue, txtStep2Continue, txtStep3Continue, txtStep4Continue, txtStep5Continue;
    CardView cardStep1Title, cardStep2Title, cardStep3Title, cardStep4Title, cardStep5Title;
    LinearLayout llStep1Title, llStep2Title, llStep3Title, llStep4Title, llStep5Title;
    LinearLayout llStep1, llStep2, llStep3, llStep4, llStep5;
    ImageView imgAddContact, imgBack, imgPromoIcon;
    EditText edtPromo;
    CardView cardAddImage;

    //Add Recipients
    Dialog bottomSheetDialogContacts;
    /**
     * These bottom sheet views are bound again each time showBottomSheetContacts inflates the
     * sheet, and stay null until it is first shown.
     */
    LinearLayout llSelectedContacts, llToolbarSearch, llClose;
    RecyclerView reclAllContacts, reclSelectedContacts;
    CardView cardConfirm;
    TextView txtSelectedTitle, txtToolbarTitle;
    EditText edtToolbarSearch;
    ContactsPickerAdapter all_contacts, selected_contacts;

    /**
     * SELECT_FILE is the request code for the system image chooser in galleryIntent, and
     * onActivityResult matches on it.
     */
    public int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Base64 JPEG of the image last returned under request code 3; empty until one arrives.
     */
    private String encodedImage = "";
    /**
     * Checked against "Take Photo" and "Choose from Library" when the camera permission result
     * (1235) comes in.
     */
    public String userChoosenTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_a_promo);
        // getData must run first: resetScreen reads the colours it loads and checkPP reads prefs.
        getData();
        // Views are bound before resetScreen and setListeners dereference them.
        getViews();
        resetScreen();
        // Starts loading contacts, or asks for permission first.
        setData();
        setListeners();
        checkPP();
    }

    private void getData() {
        // prefs supplies the common request tags and the daes decoding step for CHECKPP replies.
        prefs = new EncryptedPreferences(this);
        bg_info = getResources().getColor(R.color.colorPrimary);
        bg_default = getResources().getColor(R.color.text_grey);
    }

    private void setData() {
        // If READ_CONTACTS is already granted, contacts load in the background now. Otherwise the
        // request's result (code 2221) starts the same task in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            new AsyncTaskRunner().execute();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Both branches make the same request with code 2221, so the rationale check does not
        // change what happens.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    2221);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    2221);
        }
    }

    /**
     * The parameter is whichever step id to show, despite sharing its name with the step 1 field.
     * Any value outside 1–5 hides every panel.
     */
    private void goTo(int stepPromoName) {
        currentStep = stepPromoName;
        resetScreen();
    }

    private void launchCameraIntent() {
        // Opens ImagePickerActivity in camera mode (option 0) with the front camera, a locked 1:1
        // crop and output capped at 1000 by 1000 pixels.
        Intent intent = new Intent(Step1_GiftAPromo.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        intent.putExtra("front_camera", true);

        // Request code 3 is shared with the gallery launcher, so both results land in the same
        // branch of onActivityResult.
        startActivityForResult(intent, 3);
    }

    private void launchGalleryIntent() {
        // Gallery mode (option 1) with the same square crop but no size cap. The result also
        // returns under request code 3.
        Intent intent = new Intent(Step1_GiftAPromo.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 3);
    }

    private void setListeners() {
        imgAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Back simply closes the activity; no form state is kept.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker's choice dialog and sends each choice to the matching launcher.
                ImagePickerActivity.showImagePickerOptions(Step1_GiftAPromo.this, new ImagePickerActivity.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        launchCameraIntent();
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        launchGalleryIntent();
                    }
                });
            }
        });
        txtStep1Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored before checkPP, which reads str_promo_name. CHECKPP is then
                // re-sent with the typed code before moving to the image step.
                str_promo_name = edtPromo.getText().toString();
                checkPP();
                goTo(stepPromoImage);
            }
        });
        // Each title row jumps straight to its own step, so the user can revisit any step in any
        // order.
        llStep1Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoName);
            }
        });
        txtStep2Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoCategory);
            }
        });
        llStep2Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoImage);
            }
        });
        txtStep3Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoValue);
            }
        });
        llStep3Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoCategory);
            }
        });
        txtStep4Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoRecipients);
            }
        });
        llStep4Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoValue);
            }
        });
        txtStep5Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoImage);
            }
        });
        llStep5Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(stepPromoRecipients);
            }
        });
    }

    /**
     * With currentStep between 1 and 5, exactly one panel is visible and one title card is
     * highlighted. One second later the five Continue buttons pulse once, unless a pulse began
     * within the previous 3 seconds.
     */
    private void resetScreen() {
        llStep1.setVisibility(currentStep == stepPromoName ? View.VISIBLE : View.GONE);
        llStep2.setVisibility(currentStep == stepPromoImage ? View.VISIBLE : View.GONE);
        llStep3.setVisibility(currentStep == stepPromoCategory ? View.VISIBLE : View.GONE);
        llStep4.setVisibility(currentStep == stepPromoValue ? View.VISIBLE : View.GONE);
        llStep5.setVisibility(currentStep == stepPromoRecipients ? View.VISIBLE : View.GONE);
        cardStep1Title.setCardBackgroundColor(currentStep == stepPromoName ? bg_info : bg_default);
        cardStep2Title.setCardBackgroundColor(currentStep == stepPromoImage ? bg_info : bg_default);
        cardStep3Title.setCardBackgroundColor(currentStep == stepPromoCategory ? bg_info : bg_default);
        cardStep4Title.setCardBackgroundColor(currentStep == stepPromoValue ? bg_info : bg_default);
        cardStep5Title.setCardBackgroundColor(currentStep == stepPromoRecipients ? bg_info : bg_default);

        // A Handler created without arguments posts to the calling thread's looper; here that is
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: goTo at t=0 pulses at t=1s and re-enables at t=4s. A second goTo at
                // t=2s fires its check at t=3s, finds allowAnimation false and skips.
                if (allowAnimation) {
                    allowAnimation = false;
                    AppUtils2.animation_blow_once(Step1_GiftAPromo.this, txtStep1Continue);
                    AppUtils2.animation_blow_once(Step1_GiftAPromo.this, txtStep2Continue);
                    AppUtils2.animation_blow_once(Step1_GiftAPromo.this, txtStep3Continue);
                    AppUtils2.animation_blow_once(Step1_GiftAPromo.this, txtStep4Continue);
                    AppUtils2.animation_blow_once(Step1_GiftAPromo.this, txtStep5Continue);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allowAnimation = true;
                        }
                    }, 3000);
                }
            }
        }, 1000);
    }

    /**
     * Binds only the main layout. The recipient sheet's views are bound in
     * showBottomSheetContacts.
     */
    private void getViews() {
        imgAddContact = findViewById(R.id.imgAddContact);
        imgBack = findViewById(R.id.imgBack);
        imgPromoIcon = findViewById(R.id.imgPromoIcon);
        cardAddImage = findViewById(R.id.cardAddImage);
        edtPromo = findViewById(R.id.edtPromo);
        materialPaymentMode = findViewById(R.id.materialPaymentMode);
        cardStep1Title = findViewById(R.id.cardStep1Title);
        cardStep2Title = findViewById(R.id.cardStep2Title);
        cardStep3Title = findViewById(R.id.cardStep3Title);
        cardStep4Title = findViewById(R.id.cardStep4Title);
        cardStep5Title = findViewById(R.id.cardStep5Title);
        llStep1Title = findViewById(R.id.llStep1Title);
        llStep2Title = findViewById(R.id.llStep2Title);
        llStep3Title = findViewById(R.id.llStep3Title);
        llStep4Title = findViewById(R.id.llStep4Title);
        llStep5Title = findViewById(R.id.llStep5Title);
        llStep1 = findViewById(R.id.llStep1);
        llStep2 = findViewById(R.id.llStep2);
        llStep3 = findViewById(R.id.llStep3);
        llStep4 = findViewById(R.id.llStep4);
        llStep5 = findViewById(R.id.llStep5);
        txtStep1Continue = findViewById(R.id.txtStep1Continue);
        txtStep2Continue = findViewById(R.id.txtStep2Continue);
        txtStep3Continue = findViewById(R.id.txtStep3Continue);
        txtStep4Continue = findViewById(R.id.txtStep4Continue);
        txtStep5Continue = findViewById(R.id.txtStep5Continue);
    }

    /**
     * Returns arryvalues[i] for the first i where arrykeys[i] equals the upper-cased key, or "" if
     * there is none. Example: keys {"A1","B2"}, values {"Cash","Card"}, key "b2" gives "B2", which
     * matches index 1, so the result is "Card". Keys must be stored upper-case to match, and key
     * must not be null.
     */
    public static String FindInArray(String[] arrykeys, String[] arryvalues, String key) {
        String the_value = "";
        if (key == "") {
            return "";
        }
        key = key.toUpperCase();
        for (int i = 0; i < arrykeys.length; i++) {
            // An element that throws is logged and skipped, for example a null key entry or a
            // values array shorter than the keys. The search then goes on to the next index.
            try {
                if (arrykeys[i].equals(key)) {
                    the_value = arryvalues[i];
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return the_value;
    }

    /**
     * Uses a 15 second timeout and no retries. The request is queued only when a network is
     * available; otherwise a toast is shown.
     */
    private void callServer(StringRequest stringRequest) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0, //no retry
                0.0f));
        if (AppUtils2.isNetworkAvailable(Step1_GiftAPromo.this)) {
            // Tagging with the application context lets queued requests be cancelled as a group by
            // that tag.
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Registers a receiver for the "com.craft.little.code" broadcast and logs what arrives.
     */
    private void listenCode() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(Step1_GiftAPromo.this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast-4", method + "-" + message2);

                // Method is normalised to "" so the equals check below cannot throw on a broadcast
                // without one.
                if (method == null) {
                    method = "";
                }
                if (method.equals("PLACESELECTEDFROMSAVED")) {
                    String name = intent.getStringExtra("data2");
                    // Latitude and longitude fall back to 0.0 when the extras are absent.
                    Double 	lat = intent.getDoubleExtra("data3", 0.0);
                    Double 	longi = intent.getDoubleExtra("data4", 0.0);
                    AppUtils2.log("tomorrowland", "name:" + name + ":lat:" + lat + ":longi:" + longi);

                }
            }
        }, filter);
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

    /*Sends the CHECKPP request and loads wallets and promo types from the response*/
    public final void checkPP() {
        // The payload carries FormID CHECKPP, the promo code both at top level and inside a nested
        // Promos object, and the common tags from prefs.
        JSONObject jsonObject = new JSONObject(),
                jo_promo = new JSONObject();
        try {
            jsonObject.put("FormID", "CHECKPP");
            jo_promo.put("PromoCode", str_promo_name);
            jsonObject.put("PromoCode", str_promo_name);
            jsonObject.put("Promos", jo_promo);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (JSONException e) {
            // If building fails, the partly built JSON is logged and still sent.
            AppUtils2.log("checkpp-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("checkpp", "" + jsonObject.toString());
        // The whole JSON is Base64-encoded and posted as the single form field JSONDATA by
        // getParams below.
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ResponseData) {
                        AppUtils2.log("checkpp-resp-1", "" + ResponseData);
                        // The reply is decoded in three stages, each consuming the previous
                        // stage's output: prefs.daes, then base64Decrypt, then
                        // removeJSONArrayChars.
                        String response = prefs.daes(ResponseData);
                        AppUtils2.log("checkpp-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("checkpp-resp-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("checkpp-resp-3", "" + response);

                        JSONObject jsonObject;
                        String status;
                        try {
                            jsonObject = new JSONObject(response);
                            // A reply with no Status is treated as success ("000").
                            status = jsonObject.has("Status") ? jsonObject.getString("Status") : "000";
                            if (status.equals("000")) {
                                String message = jsonObject.has("Message") ? jsonObject.getString("Message") : "";
                                if (jsonObject.has("Wallets")) {
                                    getWallets(jsonObject.optString("Wallets", ""), materialPaymentMode);
                                }
                                if (jsonObject.has("PromoTypes")) {
                                    // Both arrays are sized to the reply's list. An entry missing
                                    // PromoType or PromoName leaves null at its index, so the two
                                    // arrays stay aligned. Example:
                                    // [{PromoType:"X",PromoName:"Y"},{PromoName:"Z"}] gives ids
                                    // {"X",null} and names {"Y",null}.
                                    JSONArray jsonArray = jsonObject.getJSONArray("PromoTypes");
                                    promo_type_ids = new String[jsonArray.length()];
                                    promo_type_names = new String[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo_type = jsonArray.getJSONObject(i);
                                        if (jo_type.has("PromoType") && jo_type.has("PromoName")) {
                                            promo_type_ids[i] = jo_type.getString("PromoType");
                                            promo_type_names[i] = jo_type.getString("PromoName");
                                        }
                                    }
                                }

                            } else if (status.equals("091")) {
                                // Status "091" shows the server's message, or "Please try again"
                                // when there is none.
                                String errormessage = jsonObject.has("Message") ? jsonObject.getString("Message") : "Please try again";
                                AppUtils2.showToast(getApplicationContext(), errormessage);
                            } else if (status.equals("092")) {
                            }
                        } catch (JSONException e) {
                            // On a parse failure the error is only logged, and the arrays keep
                            // whatever the last good reply set.
                            AppUtils2.log("checkpp-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; the user sees nothing.
                AppUtils2.log("checkpp-onErrorResponse", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends the encoded payload under the key JSONDATA.
                return AppUtils2.getParams(Step1_GiftAPromo.this, "JSONDATA", obj_call);
            }
        };
        // A 7 second timeout with one retry and the default backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_HIGH);
    }

    //region Get Images
    final int PIC_CROP = 500;
    /**
     * Set from the MediaStore path of a SELECT_FILE result; may become null if the lookup finds no
     * row.
     */
    String imagePath = "";

    /**
     * If CAMERA is granted, the picker choice dialog opens. Otherwise the request with code 1235
     * leads back here through onRequestPermissionsResult when userChoosenTask is "Take Photo".
     */
    public void cameraIntent() {
        if (AppPreferences.checkPermission(Manifest.permission.CAMERA, getApplicationContext())) {
            openCameraIntent();
        } else {
            AppPreferences.requestPermission(Manifest.permission.CAMERA,
                    1235, this);
        }
    }

    private void openCameraIntent() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    //region Galleryintent
    public void galleryIntent() {
        if (AppPreferences.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getApplicationContext())) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        } else {
            AppPreferences.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    1239, this);
        }
    }

    /**
     * Decodes the chosen image, shows it and stores its uri in prefs. It then writes a
     * full-quality JPEG copy to the external storage root.
     */
    public void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                imgPromoIcon.setImageBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        prefs.putPhotoUrl(data.getData());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The file name is the current time in milliseconds, so each save creates a new file
        // rather than overwriting an earlier one.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Camera-Intent
    public void onCaptureImageResult(Intent data) {
        // Reads the bitmap carried in the result's "data" extra, shows it, stores the result uri
        // and saves a quality 100 JPEG copy the same way as the gallery path.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        prefs.putPhotoUrl(data.getData());
        imgPromoIcon.setImageBitmap(thumbnail);
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each request asks for a single permission, so only the first result is checked. Codes 1235,
     * 1239 and 2221 re-run the camera flow, the gallery flow or the contacts load. Any other code,
     * including 2222 from displayPhonebookPicker, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1235:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo")) {
                        cameraIntent();
                    } else if (userChoosenTask.equals("Choose from Library")) {
                        galleryIntent();
                    }
                }
                break;
            case 1239:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    galleryIntent();
                }
                break;
            case 2221:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AsyncTaskRunner().execute();
                }
                break;
        }
    }

    /**
     * selectedBitmap and bitmap hold the image last returned under code 3; contentUri holds the
     * last SELECT_FILE uri.
     */
    Bitmap bitmap, selectedBitmap;
    Uri contentUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (resultCode == Activity.RESULT_OK) {
                    // ImagePickerActivity returns the processed image's uri in the "path" extra.
                    Uri uri = data.getParcelableExtra("path");
                    try {
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality works out to defaultQuality / (1 + tipc) = 10 / 1 = 10.
                        int defaultQuality = 10, tipc = 0;
                        int size_compression = 1 + tipc;
                        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, (defaultQuality / size_compression), bytes);
                        bitmap = selectedBitmap;
                        imgPromoIcon.setImageBitmap(selectedBitmap);
                        // encodedImage is encoded separately at quality 80 by
                        // ConvertBitmapToBase64, not from the quality 10 bytes.
                        encodedImage = ConvertBitmapToBase64(selectedBitmap);
                    } catch (Exception e) {
                    }
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    contentUri = data.getData();
                    // Converts the content uri to a file path through the MediaStore DATA column.
                    imagePath = getRealPathFromURI(contentUri, Step1_GiftAPromo.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == PIC_CROP && data != null) {
            Bitmap thumbnail = (Bitmap) data.getExtras().getParcelable("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File destination = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the DATA column of the first row. Returns null when the query yields no cursor or no
     * rows, and throws if the column is absent. managedQuery ties the cursor's lifecycle to the
     * activity.
     */
    public String getRealPathFromURI(Uri contentUri, Activity context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.managedQuery(contentUri, proj, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst()) {
            return cursor.getString(column_index);
        }
        return null;
    }

    /**
     * Compresses to JPEG at quality 80 and encodes with Base64.DEFAULT, which inserts line breaks.
     * It also shows the bitmap. Returns "" if anything throws.
     */
    private String ConvertBitmapToBase64(Bitmap bitmapImg) {
        String imgBase64 = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmapImg.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            imgPromoIcon.setImageBitmap(bitmapImg);
            byte[] byteArrayImage = baos.toByteArray();
            imgBase64 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgBase64;
    }

    //region Contact Pickers
    public void displayPhonebookPicker() {
        // If loading has not started or has finished, the sheet opens; the first case shows
        // whatever list is there, possibly empty. If loading started but has not finished, only a
        // wait toast appears. Without permission, READ_CONTACTS is requested with code 2222.
        if (EncryptedPreferences.checkPermission(Manifest.permission.READ_CONTACTS, this)) {
            if (startedPickingContacts) {
                //already started
                if (finishedPickingContacts == true) {
                    //finished..show
                    showBottomSheetContacts();
                } else {
                    //not finished yet..show a toast
                    AppUtils2.showToast(getApplicationContext(), "Please wait..");
                }
            } else {
                //not started yet..show the contact picker
                showBottomSheetContacts();
            }
        } else {
            AppPreferences.requestPermission(Manifest.permission.READ_CONTACTS,
                    2222, this);
        }
    }

    boolean animateAdapter = false;

    public final void showBottomSheetContacts() {
        // A new dialog is built on every call, and the sheet fields are rebound to the new views.
        // It has a transparent background and the bottom slide animation style.
        bottomSheetDialogContacts = new Dialog(Step1_GiftAPromo.this);
        bottomSheetDialogContacts.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent)));
        bottomSheetDialogContacts.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        View sheetview = getLayoutInflater().inflate(R.layout.bottomsheet_contacts_picker, null);
        bottomSheetDialogContacts.setContentView(sheetview);
        cardConfirm = sheetview.findViewById(R.id.cardConfirm);
        reclAllContacts = sheetview.findViewById(R.id.reclAllContacts);
        reclSelectedContacts = sheetview.findViewById(R.id.reclSelectedContacts);
        txtSelectedTitle = sheetview.findViewById(R.id.txtSelectedTitle);
        llSelectedContacts = sheetview.findViewById(R.id.llSelectedContacts);
        edtToolbarSearch = sheetview.findViewById(R.id.edtToolbarSearch);
        llClose = sheetview.findViewById(R.id.llClose);

        // Close and Confirm both cancel and then dismiss, so each simply closes the sheet.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogContacts.cancel();
                bottomSheetDialogContacts.dismiss();
            }
        });
        cardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogContacts.cancel();
                bottomSheetDialogContacts.dismiss();
            }
        });
        // Each keystroke filters the full list through all_contacts. The selected-contacts section
        // is hidden while a search term is present and shown again when the field is empty.
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils2.log("onTextChanged", "1");
                String terms = edtToolbarSearch.getText().toString();
                if (adapterAllContacts != null) {
                    AppUtils2.log("onTextChanged", "2");
                    all_contacts.filterCategory(terms);
                    if (AppUtils2.nullCheck(terms, "").isEmpty()) {
                        llSelectedContacts.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils2.log("onTextChanged", "5");
                        llSelectedContacts.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        LinearLayoutManager layoutManager_all = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclAllContacts.setHasFixedSize(true);
        reclAllContacts.setLayoutManager(layoutManager_all);
        // The adapter receives whatever adapterAllContacts holds at this moment. getAllContacts
        // later assigns a new list to the field, so a sheet opened before that does not see the
        // loaded contacts.
        all_contacts = new ContactsPickerAdapter(null, null, this, adapterAllContacts, false);
        reclAllContacts.setAdapter(all_contacts);

        // The sheet can be dismissed with Back or by touching outside it.
        bottomSheetDialogContacts.setCancelable(true);
        bottomSheetDialogContacts.setCanceledOnTouchOutside(true);
        bottomSheetDialogContacts.show();
    }

    /**
     * Replaced by getAllContacts on a background thread and read when the sheet is built.
     */
    List<ContactsModel> adapterAllContacts = new ArrayList<>();

    /**
     * Queries every contact. For contacts with a phone number it queries their phone rows. A
     * contact is kept only if its number is longer than 8 characters.
     */
    private void getAllContacts() {
        ContentResolver cr = getContentResolver();
        String phoneNumber = "", name = "", image = "";
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        // The list is rebuilt from scratch, so a repeated load does not duplicate entries.
        adapterAllContacts = new ArrayList<>();
        if ((cur != null ? cur.getCount() : 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                image = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.PHOTO_URI));
                if (cur.getInt(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    // Reset for each contact so one contact's number cannot carry over to the
                    // next.
                    phoneNumber = "";
                    // When a contact has several numbers, the loop keeps the last one returned.
                    while (pCur.moveToNext()) {
                        phoneNumber = pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    pCur.close();
                } else {
                    phoneNumber = "";
                }
                ContactsModel contactsModel = new ContactsModel();
                contactsModel.unique_id = id;
                contactsModel.logo = image;
                contactsModel.title = name;
                contactsModel.mobilenumber = phoneNumber;
                // Example: "0712345678" (10 characters) is kept, while "12345" is dropped.
                // Contacts without a phone number have "" and are always dropped.
                if (AppUtils2.nullCheck(phoneNumber, "").length() > 8) {
                    adapterAllContacts.add(contactsModel);
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        // Logs the count and the serialized size. Any failure is logged, for example when an
        // element cannot be serialized.
        try {
            AppUtils2.log("thesizeof", "quantity:" + adapterAllContacts.size());
            AppUtils2.log("thesizeof", "bytes:" + sizeof(adapterAllContacts));
        } catch (Exception e) {
            AppUtils2.logError("thesizeof", ":Exception:" + e.getMessage());
        }
    }

    /**
     * Measures an object by Java-serializing it into memory and returning the byte count. It
     * throws IOException if any reachable object is not Serializable.
     */
    public static int sizeof(Object obj) throws IOException {

        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream =
                new ObjectOutputStream(byteOutputStream);

        objectOutputStream.writeObject(obj);
        objectOutputStream.flush();
        objectOutputStream.close();

        return byteOutputStream.toByteArray().length;
    }

    /**
     * Loads contacts off the UI thread. The started flag is set on the worker thread before
     * loading, and the finished flag on the UI thread afterwards. displayPhonebookPicker reads
     * both.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Set before loading begins, so a picker opened during the load shows the wait toast.
            startedPickingContacts = true;
            getAllContacts();
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the sheet is allowed to open only after the
            // list is fully built.
            finishedPickingContacts = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    /**
     * finishedPickingContacts starts false and becomes true once loading finishes.
     */
    boolean startedPickingContacts = false, finishedPickingContacts = false;

    //endregion
}
