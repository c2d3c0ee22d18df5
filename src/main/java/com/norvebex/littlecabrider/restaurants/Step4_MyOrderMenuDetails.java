/*
 * Shows the summary and live progress of one food-delivery order that has already been placed. It
 * lets the rider cancel the order, or open trip tracking once the server reports a service trip.
 * onCreate reads the order items, totals and location from the launching Intent and binds the
 * views, then fills the item list from the order_summarised JSON. It then starts a Timer that
 * calls getOrderDetails every 10 seconds while the screen is in front. Each poll posts a
 * GETDELIVERYDETAILS form, and a "000" reply refreshes the delivery fee, support button,
 * ServiceTripID, item list and stage log. Cancelling goes from cancelWithReason's dialog to
 * cancelOrderDetails, which finishes the screen on success.
 */
package com.norvebex.littlecabrider.restaurants;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.restaurants.adapters.Step4_AdapterOrderMenu;
import com.norvebex.littlecabrider.movies.adapters.Step4_AdapterOrderStages;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step4_MyOrderMenuDetails extends AppCompatActivity {

    /**
     * Holds this activity itself; it is set in onCreate right after the layout is inflated.
     */
    Activity this_context;

    /**
     * A loading dialog built once in getData through AppUtils2.getAlertLoading. It is separate
     * from sweetLoadingDialog, which is the one that alertLoading(String) and removeLoading show
     * and hide.
     */
    SweetAlertDialog alertLoading;
    MaterialBetterSpinner materialPaymentMode;
    public TextView materialCurrentLocation;
    public CardView cardConfirm;
    TextView txtConfirm;
    public TextView txtOkay;
    public TextView txtDismiss;
    TextView txtMessage;
    TextView txtProductTotal;
    TextView txtDeliveryFee;
    TextView txtGrandTotal;
    TextView txtPromoCode;
    TextView txtPromoCodeValue;
    public TextView txtDeliveryStage;
    public TextView txtRefreshBalance;
    EditText edtPromoCode;
    TextView txtLocation;
    TextView txtImageTitle;
    TextView txtRestaurantName;
    TextView txtToolbarTitle;
    LinearLayout llLocation;
    LinearLayout llDeliveryDetails;
    LinearLayout llPaymentMode;
    EditText edtDeliveryDetails;
    LinearLayout llToolbarMain;
    AppPreferences preference;
    NestedScrollView scrollView;
    LinearLayout llFooter;
    LinearLayout llCallSupport;
    /**
     * individualPaymentModes, individualPaymentBalance and individualPaymentDisplay are
     * index-aligned: setupPaymentModes fills slot x of all three from element x of
     * RestaurantPaymentModes, and selectedPaymentMode indexes into them.
     */
    String[] individualPaymentModes;
    double[] individualPaymentBalance;
    String[] individualPaymentDisplay;
    /**
     * The polling timer. A cancelled java.util.Timer cannot schedule again, so
     * startMonitoringRequest replaces it rather than reusing it.
     */
    Timer monitoringRequestTimer;
    /**
     * Starts true so that only the first stage list shown by refreshOrderStages scrolls the page;
     * refreshOrderStages then clears it, so later polls leave the scroll position alone.
     */
    public boolean animateRefreshPage = true;
    int delivery_stage = 0;
    /**
     * Sent in every poll and cancel request as the order's key; it comes from the Intent and
     * nothing here changes it.
     */
    public String DeliveryTripID = "";
    /**
     * JSON array text of the ordered items, parsed by getSummary. It starts as the Intent extra
     * and is replaced by DeliveryTripDetails on each successful poll.
     */
    public String order_summarised = "";
    public String DriverEMail = "";
    /**
     * Index into the payment arrays. No code in this class changes it, so index 0 is the mode used
     * by setupPaymentModes and validateForm.
     */
    int selectedPaymentMode = 0;
    String payment_mode = "";
    /**
     * Used as a prefix on every amount. getData appends a space to the Intent's Currency extra, so
     * "USD" becomes "USD "; a missing extra gives "null ".
     */
    public String currency = "";
    double RiderBalanceAmount = 0;
    double totalCartPrice = 0;
    double delivery_fee = 0;
    double grand_total = 0;
    double promo_code_value = 0;
    String RestaurantImage = "";
    String type = "";
    String currentLocation = "";
    String RestaurantName = "";
    String pickupName = "";
    String pickupLL = "";
    String DeliveryDetails = "";
    /**
     * Empty until the server returns a service trip. It controls whether cardConfirm is visible
     * and which branch its click takes.
     */
    public String ServiceTripID;
    /**
     * The number makeCall dials; makeCall prefixes it with "tel:+".
     */
    public String current_call = "";
    TextView toolbar;

    /**
     * Request-ready list of ordered items, rebuilt by addOrder with one {RestaurantID, MenuID,
     * Quantity} object per item whose quantity is above zero; validateForm treats an empty array
     * as an empty cart.
     */
    JSONArray menu_Array = new JSONArray();
    Step4_AdapterOrderMenu menuAdapter;
    Step4_AdapterOrderStages stagesAdapter;
    RecyclerView reclOrderStages;
    LinearLayout llRefreshBalance;
    ImageView imgRefreshBalance;

    ImageView imgKingIcon;
    LinearLayout llToolbarSearch;
    String customer_care_number = "";
    String charge_amount = "";
    String RestaurantID = "";

    RelativeLayout llPromo;
    RecyclerView reclActivatedOptions;
    RecyclerView reclAllPaymentz;
    String promoCode = "";
    /**
     * The last list given to addOrder, kept so that a later addOrder(null) can recompute totals
     * from it.
     */
    List<UniversalList> dataList;
    ArrayAdapter<String> arrayAdapterLocation;
    ArrayAdapter<String> arrayAdapterPayments;
    public String description;
    String carrierName = "";

    /**
     * JSON array text whose elements carry PaymentMode, Balance and Currency, as read by
     * setupPaymentModes.
     */
    public String RestaurantPaymentModes;


    /**
     * Each SweetAlert field keeps its last dialog so that showing a new one of the same kind first
     * dismisses the old one.
     */
    SweetAlertDialog sweetLoadingDialog;
    SweetAlertDialog sweetWarningDialog;
    SweetAlertDialog sweetSuccessDialog;
    public String RiderBalanceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: getViews must run before getData and setupKingToolbar, which write into
        // the views, and getData must run before getSummary and setData, which read
        // order_summarised and description from it.
        setContentView(R.layout.activity_orderdetails_summary);
        this_context = this;

        /** GET VIEWS */
        getViews();

        /** UNBREAK BETTERSPINNER */
        unbreakMaterialBetterSpinner();

        /** GET DATA */
        getData();

        // Hidden until a poll returns a non-empty ServiceTripID; getOrderDetails then shows it.
        cardConfirm.setVisibility(View.GONE);

        /** KING TOOLBAR */
        setupKingToolbar();

        /** LISTEN TO CODE */
        listenCode();

        /** SET LISTENERS */
        setListeners();

        /** SHOW ORDER SUMMARY */
        getSummary();

        /** SHOW DELIVERY STAGE AND SCROLL DOWN */
        setData();


        Bundle params = new Bundle();
        params.putString("RestaurantID", "" + RestaurantID);
        params.putString("RestaurantName", "" + RestaurantName);
        params.putString("Total", "" + totalCartPrice);
        // Logs a "MyOrder" event through AppUtils2 when the screen opens.
        AppUtils2.sendFirebaseEvent(this, "MyOrder");

        // Polling starts last because the first tick, 1 s later, calls getOrderDetails, which
        // reads DeliveryTripID, preference and the stage views set up above.
        startMonitoringRequest();

    }

    /**
     * Cancels any existing timer before making a new one, so only one polling timer is alive even
     * if this method is called again.
     */
    private void startMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        } else {
            monitoringRequestTimer = new Timer();
        }
        // The first tick comes after 1000 ms, then one every 10000 ms at a fixed rate. The task
        // itself moves its work onto the UI thread.
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 1000, 10000);
    }

    /**
     * Called from onDestroy so that no ticks run after the activity is gone. The field keeps the
     * cancelled timer, which is why startMonitoringRequest builds a fresh one.
     */
    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
    }

    /**
     * Shows the Intent's description as the current delivery stage, relabels txtOkay and animates
     * the page to its bottom once layout is done.
     */
    private void setData() {

        txtDeliveryStage.setText(description);
        try {
            // post defers the measurement until after the next layout pass, when the child's
            // bottom and the scroll view's height are known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                    int sy = scrollView.getScrollY();
                    int sh = scrollView.getHeight();
                    // delta is how far the content's bottom lies below the visible window. For
                    // example, a content bottom of 3000, scrollY of 0 and height of 1200 give a
                    // delta of 1800.
                    int delta = bottom - (sy + sh);

                    // With a single value, ofInt animates scrollY from its current value to delta
                    // as an absolute target over 2 seconds; when scrollY starts at 0, that target
                    // is the bottom.
                    ObjectAnimator.ofInt(scrollView, "scrollY", delta).setDuration(2000).start();
                }
            });
            txtOkay.setText("Track");
        } catch (Exception e) {
        }

    }

    /**
     * Reads every value the screen shows from the launching Intent. It writes
     * materialCurrentLocation and, through refreshTotal, the amount views, so getViews must have
     * run first.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        Intent i = getIntent();

        DeliveryTripID = i.getStringExtra("DeliveryTripID");
        ServiceTripID = i.getStringExtra("ServiceTripID");
        type = i.getStringExtra("type");
        RestaurantImage = i.getStringExtra("RestaurantImage");
        order_summarised = i.getStringExtra("order_summarised");
        description = i.getStringExtra("description");
        RestaurantName = i.getStringExtra("RestaurantName");
        RestaurantID = i.getStringExtra("RestaurantID");
        // Missing numeric extras default to 0, while missing string extras come back null.
        // getSummary skips a null order_summarised; description and RestaurantName are used as
        // they stand.
        delivery_fee = i.getDoubleExtra("delivery_fee", 0);
        totalCartPrice = i.getDoubleExtra("totalCartPrice", 0);
        promo_code_value = i.getDoubleExtra("promo_code_value", 0);
        grand_total = i.getDoubleExtra("grand_total", 0);
        currency = i.getStringExtra("Currency") + " ";

        currentLocation = i.getStringExtra("currentLocation");
        pickupName = i.getStringExtra("pickupName");
        pickupLL = i.getStringExtra("pickupLL");
        RiderBalanceAmount = i.getDoubleExtra("RiderBalanceAmount", 0);
        RestaurantPaymentModes = i.getStringExtra("RestaurantPaymentModes");
        AppUtils2.log("wallet", RestaurantPaymentModes);
        RiderBalanceType = i.getStringExtra("RiderBalanceType");
        materialCurrentLocation.setText(pickupName);

        // Shows the amounts exactly as received; grand_total is taken from the Intent and is not
        // derived from the other three.
        refreshTotal();

        AppUtils2.log("order_summarised", "" + order_summarised);
    }

    /**
     * Builds the payment-mode dropdown. The label adds the currency and balance only when Balance
     * is above zero. For example, {PaymentMode: WALLET, Balance: 250.0, Currency: USD} shows
     * "WALLET (USD 250.0)", while a Balance of 0 shows just "WALLET".
     */
    private void setupPaymentModes() {
        AppUtils2.log("newRestaurantPaymentModes", RestaurantPaymentModes);
        try {
            JSONArray mArray = new JSONArray(RestaurantPaymentModes);
            // All three arrays are sized to the JSON length before the loop, so every index the
            // loop reaches already exists.
            individualPaymentModes = new String[mArray.length()];
            individualPaymentBalance = new double[mArray.length()];
            individualPaymentDisplay = new String[mArray.length()];

            for (int x = 0; x < mArray.length(); x++) {
                individualPaymentModes[x] = mArray.getJSONObject(x).getString("PaymentMode");
                individualPaymentBalance[x] = mArray.getJSONObject(x).getDouble("Balance");
                individualPaymentDisplay[x] = individualPaymentModes[x];
                if (individualPaymentBalance[x] > 0) {
                    individualPaymentDisplay[x] = individualPaymentModes[x] + " (" + mArray.getJSONObject(x).getString("Currency") + " " + individualPaymentBalance[x] + ")";
                }
            }
        } catch (Exception e) {
        }

        // The adapter shows the display labels, but validateForm later reads the raw mode name at
        // the same index from individualPaymentModes.
        arrayAdapterPayments = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, individualPaymentDisplay);
        materialPaymentMode.setAdapter(arrayAdapterPayments);
        materialPaymentMode.setText(individualPaymentDisplay[selectedPaymentMode]);
    }

    /**
     * Sets up the custom toolbar: it hides search, the crown icon and the subtitle, wires back to
     * onBackPressed, and titles three views "<RestaurantName> Order Summary". It must run after
     * getData so that RestaurantName is set.
     */
    private void setupKingToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        llToolbarSearch.setVisibility(View.GONE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llToolbarMain = findViewById(R.id.llToolbarMain);
        llToolbarMain.setBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgKingIcon = findViewById(R.id.imgKingIcon);
        txtLocation = findViewById(R.id.txtSubTitle);
        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);
        txtImageTitle = findViewById(R.id.txtImageTitle);


        txtToolbarTitle.setText(RestaurantName + " Order Summary");
        txtRestaurantName.setText(RestaurantName + " Order Summary");
        txtImageTitle.setText(RestaurantName + " Order Summary");
        // nullCheck gets "" as its fallback, and the image is loaded only when the result is
        // non-empty.
        String RestaurantImage2 = AppUtils2.nullCheck(RestaurantImage, "");
        if (!RestaurantImage2.isEmpty()) {
            final ImageView imgIcon = findViewById(R.id.imgIcon);
            // Glide loads the bitmap in the background and calls onResourceReady on the main
            // thread. Only when the load succeeds does the plain title give way to the image title
            // and icon; if it fails, the text title stays.
            Glide.with(getApplicationContext()).asBitmap().load(RestaurantImage).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    txtToolbarTitle.setVisibility(View.GONE);
                    txtImageTitle.setVisibility(View.VISIBLE);
                    imgIcon.setVisibility(View.VISIBLE);
                    imgIcon.setImageBitmap(resource);

                }
            });


        }
    }

    /**
     * Sets up a standard Toolbar with a white title and a left-arrow icon. Its navigation click
     * calls finish directly instead of going through onBackPressed.
     */
    private void InitToolbar() {
        // find the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // set the title
        toolbar.setTitle(RestaurantName + " Order Summary");
        // text
        txtRestaurantName.setText(RestaurantName + " Order Summary");
        // set title text color
        toolbar.setTitleTextColor(Color.WHITE);
        // change the Back button icon
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        // handle onnavigation click
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hands the payment spinner to AppUtils2.instantiateMaterialBetterSpinner as a one-element
     * list. It runs right after getViews, so materialPaymentMode is already bound.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> spinnersList = new ArrayList<MaterialBetterSpinner>();
        spinnersList.add(materialPaymentMode);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), spinnersList);
    }

    /**
     * Binds every view field used elsewhere. All later steps assume these are non-null, which is
     * why onCreate calls this first.
     */
    private void getViews() {
        llCallSupport = findViewById(R.id.llCallSupport);
        txtDeliveryStage = findViewById(R.id.txtDeliveryStage);
        llRefreshBalance = findViewById(R.id.llRefreshBalance);
        imgRefreshBalance = findViewById(R.id.imgRefreshBalance);
        txtRefreshBalance = findViewById(R.id.txtRefreshBalance);
        reclOrderStages = findViewById(R.id.reclOrderStages);
        txtRestaurantName = findViewById(R.id.txtRestaurantName);
        reclActivatedOptions = findViewById(R.id.reclActivatedOptions);
        reclAllPaymentz = findViewById(R.id.reclAllPaymentz);
        txtMessage = findViewById(R.id.txtMessage);
        scrollView = findViewById(R.id.scrollView);
        txtConfirm = findViewById(R.id.txtConfirm);
        txtOkay = findViewById(R.id.txtOkay);
        cardConfirm = findViewById(R.id.cardConfirm);
        txtDismiss = findViewById(R.id.txtDismiss);
        llLocation = findViewById(R.id.llLocation);
        llDeliveryDetails = findViewById(R.id.llDeliveryDetails);
        llPaymentMode = findViewById(R.id.llPaymentMode);
        llPromo = findViewById(R.id.llPromo);
        edtPromoCode = findViewById(R.id.edtPromoCode);

        edtDeliveryDetails = findViewById(R.id.edtDeliveryDetails);

        txtProductTotal = findViewById(R.id.txtProductTotal);
        txtDeliveryFee = findViewById(R.id.txtDeliveryFee);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        txtPromoCode = findViewById(R.id.txtPromoCode);
        txtPromoCodeValue = findViewById(R.id.txtPromoCodeValue);

        materialCurrentLocation = findViewById(R.id.materialCurrentLocation);
        materialPaymentMode = findViewById(R.id.materialPaymentMode);
        llFooter = findViewById(R.id.llFooter);
    }

    /**
     * Rebuilds the stage list from DeliveryLogs on each poll by replacing the adapter instead of
     * updating it. It takes the movies package's UniversalList, not the restaurants one used for
     * menu items.
     */
    private void refreshOrderStages(List<com.norvebex.littlecabrider.movies.utils.UniversalList> dataList) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclOrderStages.setHasFixedSize(true);
        reclOrderStages.setLayoutManager(layoutManager);
        stagesAdapter = new Step4_AdapterOrderStages(Step4_MyOrderMenuDetails.this, dataList);
        reclOrderStages.setAdapter(stagesAdapter);
        // Only the first call scrolls; the flag is cleared just below, so the 10-second polls
        // don't keep moving the page.
        if (animateRefreshPage == true) {
            try {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                        int sy = scrollView.getScrollY();
                        int sh = scrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        ObjectAnimator.ofInt(scrollView, "scrollY", delta).setDuration(2000).start();
                    }
                });
            } catch (Exception e) {
            }
        }
        animateRefreshPage = false;
    }

    /**
     * Handles a Places Autocomplete result, taking the chosen place's name and coordinates. Any
     * requestCode or resultCode is accepted; only a null data Intent returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        Place place = Autocomplete.getPlaceFromIntent(data);
        AppUtils2.log("autocomplete_place", "" + place);
        // Marks the autocomplete widget as closed again.
        isGooglePlayWidgetShowing1 = false;
        if (place != null) {
            pickupName = place.getName().toString();
            // Stored as "lat,lng", for example "1.5,2.25". This is the same format the saved-place
            // broadcast in listenCode produces.
            pickupLL = place.getLatLng().latitude + "," + place.getLatLng().longitude;
            materialCurrentLocation.setText(place.getName().toString());
        }
    }

    /**
     * Checks the order form and copies the delivery details. Every check runs even after one
     * fails, so all bad fields get marked, and the result is false if any check failed.
     */
    private boolean validateForm() {
        boolean checkvalidity = true;
        DeliveryDetails = edtDeliveryDetails.getText().toString();
        // Reads the raw mode name at selectedPaymentMode, so setupPaymentModes must have filled
        // individualPaymentModes first.
        payment_mode = individualPaymentModes[selectedPaymentMode];

        if (payment_mode.trim().isEmpty()) {
            checkvalidity = false;
            materialPaymentMode.setError("Required");
        }
        if (menu_Array.length() == 0) {
            checkvalidity = false;
            // showPopMenuTitleMessage replaces any open popup, so if both this check and the
            // location check fail, only the location message remains visible.
            showPopMenuTitleMessage("", "Info", "Your cart is empty please add one or more quantities above", null);
        }
        // A promo code of two or more characters that was typed but not accepted into promoCode
        // fails the form; a single character is ignored.
        if (edtPromoCode.getText().length() > 1) {
            if (promoCode.isEmpty()) {
                checkvalidity = false;
            }
        }

        // A missing pickupName from the Intent is normalised to "" so the emptiness check below
        // can run.
        if (pickupName == null) {
            pickupName = "";
        }

        if (pickupName.isEmpty()) {
            showPopMenuTitleMessage("", "Info", "Please select your current location", null);
            checkvalidity = false;
            materialCurrentLocation.setError("Required");
        }


        return checkvalidity;
    }

    /**
     * Opens the dialer for current_call with a "+" prefix, so "12345" becomes "tel:+12345". A
     * null, empty or under-four-character number only shows an "Invalid number" toast. ACTION_DIAL
     * just pre-fills the dialer; the user still places the call.
     */
    private void makeCall() {
        if (current_call != null) {
            if (TextUtils.isEmpty(current_call) || current_call.length() < 4) {
                AppUtils2.showToast(getApplicationContext(), "Invalid number");
            } else {
                // Opening the dialer needs no permission, so it opens whether or not the
                // phone-state permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:+" + current_call));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:+" + current_call));
                    startActivity(intent);
                }
            }

        } else {
            AppUtils2.showToast(getApplicationContext(), "Invalid number");
        }
    }

    /**
     * Wires the cancel link and the confirm card.
     */
    private void setListeners() {
        llCallSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reason dialog; the order is cancelled only after a reason is entered
                // there.
                cancelWithReason();
            }
        });

        cardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The card is shown only when ServiceTripID is non-empty, but this branch still
                // handles the empty case: it shows an info popup and polls at once instead of
                // waiting for the timer.
                if (ServiceTripID.isEmpty()) {
                    showPopMenuTitleMessage("", "Info", "Your order will be picked by our rider shortly", null);
                    getOrderDetails();
                } else {
                    // Stores the trip ID in preferences, both under this key and through
                    // saveUniqueTripID, before opening the tracking screen.
                    preference.put_key_value("sp_tpdgf", "" + ServiceTripID);
                    preference.saveUniqueTripID(ServiceTripID);
                    Intent starBoy = new Intent(Step4_MyOrderMenuDetails.this, TF_Starboy_Food.class);
                    starBoy.putExtra("RIDETYPE", "FOODDELIVERY");
                    starBoy.putExtra("TripID", ServiceTripID);
                    // CLEAR_TOP with SINGLE_TOP brings back an existing tracking activity in the
                    // task instead of stacking a new one; NEW_TASK is added alongside.
                    starBoy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    starBoy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(starBoy);
                }
            }
        });
    }

    /**
     * Recomputes menu_Array and totalCartPrice from a list of menu items. Passing null reuses the
     * list from the previous call. For example, items (price 200, qty 2) and (price 150, qty 0)
     * put only the first into menu_Array and give a totalCartPrice of 400.
     */
    public void addOrder(List<UniversalList> singleObjectList) {
        if (singleObjectList == null) {
            singleObjectList = dataList;
        } else {
            dataList = singleObjectList;
        }
        // Both totals are reset before the loop so repeated calls don't add onto earlier sums.
        totalCartPrice = 0;
        menu_Array = new JSONArray();
        for (int i = 0; i < singleObjectList.size(); i++) {
            UniversalList currentList = singleObjectList.get(i);
            if (currentList.quantity > 0) {

                AppUtils2.log("menu_id", "" + currentList.unique_id + "-" + currentList.title + ":qty:" + currentList.quantity + ":price:" + currentList.price);

                JSONObject objectOrder = new JSONObject();
                try {
                    objectOrder.put("RestaurantID", RestaurantID);
                    objectOrder.put("MenuID", currentList.unique_id);
                    objectOrder.put("Quantity", currentList.quantity);
                    totalCartPrice = totalCartPrice + (currentList.price * currentList.quantity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                menu_Array.put(objectOrder);
            }
        }
        // refreshTotal redraws all four amounts, but totalCartPrice is the only one this method
        // changed.
        refreshTotal();
    }

    /**
     * Each amount goes through AppUtils2.formatBeautifulNumberDouble and gets the currency prefix,
     * which already ends in a space, so the result reads like "USD 400".
     */
    private void refreshTotal() {
        txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        txtDeliveryFee.setText(currency + AppUtils2.formatBeautifulNumberDouble(delivery_fee));
        txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(grand_total));
        txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDouble(promo_code_value));

    }


    /**
     * Queues the request on the shared RequestQueueManager only when a network is available,
     * tagging it with the application context. Without a network it shows a toast and calls
     * removeLoading, so the progress dialog opened by cancelOrderDetails doesn't stay up.
     */
    private void callServer(StringRequest sr) {
        if (AppUtils2.isNetworkAvailable(this)) {
            sr.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(sr);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
            removeLoading();
        }
    }

    /**
     * Replaces the item list adapter with one built from the parsed rows and the user's currency
     * from preferences. The activity is passed twice: once as context and once as the adapter's
     * last argument.
     */
    private void refreshOrderDetails(List<UniversalList> dataList) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclActivatedOptions.setHasFixedSize(true);
        reclActivatedOptions.setLayoutManager(layoutManager);
        menuAdapter = new Step4_AdapterOrderMenu(Step4_MyOrderMenuDetails.this, dataList, preference.getUserCurrency(), Step4_MyOrderMenuDetails.this);
        reclActivatedOptions.setAdapter(menuAdapter);

    }

    /**
     * Shows a SweetAlert progress dialog with this title, first dismissing any one still showing,
     * so sweetLoadingDialog always refers to the visible one; removeLoading closes it.
     */
    public final void alertLoading(String message) {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
    }

    /**
     * Shows a warning dialog with an Okay button. A null or empty message falls back to the
     * default connection-error text.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null) {
            if (sweetWarningDialog.isShowing()) {
                sweetWarningDialog.dismissWithAnimation();
            }
        }

        String DEFAULT_CANCEL_ERROR = "We encountered an error while connecting. Please try again";
        if (message == null) {
            message = DEFAULT_CANCEL_ERROR;
        }
        if (message == "") {
            message = DEFAULT_CANCEL_ERROR;
        }
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });


        sweetWarningDialog.show();
    }

    /**
     * finishAct decides whether pressing Okay also finishes the activity; it is final so the click
     * listener can capture it. The message rules are the same as in warningMessage.
     */
    public final void successDialog(final boolean finishAct, String message) {
        if (sweetSuccessDialog != null) {
            if (sweetSuccessDialog.isShowing()) {
                sweetSuccessDialog.dismissWithAnimation();
            }

        }
        String DEFAULT_CANCEL_ERROR = "We encountered an error while connecting. Please try again";
        if (message == null) message = DEFAULT_CANCEL_ERROR;
        if (message == "") message = DEFAULT_CANCEL_ERROR;
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog4) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finishAct) {
                    finish();
                }
            }
        });
        sweetSuccessDialog.show();
    }

    /**
     * Turns order_summarised into item rows and refreshes the list. Each element needs FoodName,
     * RestaurantID, Quantity and Price; Logo is optional. Price fills both price and
     * price_special, and the remaining fields are blanked so the adapter never sees null strings.
     */
    private final void getSummary() {
        txtDismiss.setVisibility(View.VISIBLE);


        // A null order_summarised leaves the current list untouched.
        if (order_summarised != null) {
            List<UniversalList> dataList = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(order_summarised);

                for (int i = 0; i < jsonArray.length(); i++) {
                    UniversalList obs2 = new UniversalList();
                    obs2.unique_id = "";
                    obs2.logo = "";
                    if (jsonArray.getJSONObject(i).has("Logo")) {
                        obs2.logo = jsonArray.getJSONObject(i).getString("Logo");
                    }
                    obs2.title = jsonArray.getJSONObject(i).getString("FoodName");
                    // Overwritten on every element, so RestaurantID ends up holding the last
                    // element's value, which openRestaurantProducts later uses.
                    RestaurantID = jsonArray.getJSONObject(i).getString("RestaurantID");
                    obs2.desc = "";
                    obs2.type = "";
                    obs2.quantity = jsonArray.getJSONObject(i).getInt("Quantity");
                    obs2.price = jsonArray.getJSONObject(i).getDouble("Price");
                    obs2.price_special = jsonArray.getJSONObject(i).getDouble("Price");

                    obs2.distance = "";
                    obs2.address = "";
                    obs2.rating = "";
                    obs2.is_offline = false;
                    dataList.add(obs2);
                }

            } catch (JSONException e) {
            }

            // This runs after the try block, so if a later element fails to parse, the rows parsed
            // before it are still shown.
            refreshOrderDetails(dataList);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * One shared slot for every popup in this class. Each popup method cancels the previous dialog
     * before making its own, so at most one is open at a time.
     */
    Dialog popupDialog;

    /**
     * Shows a titled message popup. image is either a drawable resource ID written as digits or an
     * image URL, and an empty value hides the image. title and message are HTML. An empty btnText
     * hides the action and shows Close, "Proceed" shows both, and "Okay" hides Close. The title
     * also names an analytics event "popup_" + title.
     */
    public void showPopMenuTitleMessage(String image, String title, String message, String btnText) {
        if (message == null) {
            message = "";
        }
        if (image == null) {
            image = "";
        }
        if (btnText == null) {
            btnText = "";
        }
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        AppUtils2.sendFirebaseEvent(this, "popup_" + title);
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = viewInflated.findViewById(R.id.imgPopup);
        TextView txtTitle = viewInflated.findViewById(R.id.txtTitle);
        TextView txtMessage = viewInflated.findViewById(R.id.txtMessage);
        TextView txtAction = viewInflated.findViewById(R.id.txtAction);
        TextView txtClose = viewInflated.findViewById(R.id.txtClose);

        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }
        popupDialog.setContentView(viewInflated);
        // The dialog is shown before the image and texts are set, so they are filled into the
        // already visible dialog.
        popupDialog.show();

        // image is either a drawable resource id or a URL
        if (image.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // A string of positive digits is parsed and used as a resource ID; anything else goes
            // to Glide as a URL.
            if (AppUtils2.stringIsNumber_OnlyPositives(image)) {
                Integer history_http_code = Integer.parseInt(image);
                imgPopup.setImageResource(history_http_code);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + history_http_code);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(image).into(imgPopup);
            }
        }


        // Html.fromHtml lets callers pass simple markup such as bold tags in the title and
        // message.
        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText(btnText);
        if (btnText.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        } else {
            if (btnText.equalsIgnoreCase("Proceed")) {
                txtClose.setVisibility(View.VISIBLE);
            } else if (btnText.equalsIgnoreCase("Okay")) {
                txtClose.setVisibility(View.GONE);
            }
        }

        // Whatever btnText says, the action closes the popup, finishes this screen and opens
        // Step1_Restaurants.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                finish();
                Intent in = new Intent(getApplicationContext(), Step1_Restaurants.class);
                startActivity(in);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Shows the wallet top-up dialog in the shared popup slot; an empty message hides the text
     * line. The action button won't close the dialog until an amount is typed.
     */
    public void loadWalletPopup(String message) {
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_load_wallet, null);
        TextView txtMessage = viewInflated.findViewById(R.id.txtMessage);
        TextView txtAction = viewInflated.findViewById(R.id.txtAction);
        TextView txtClose = viewInflated.findViewById(R.id.txtClose);
        final EditText edtAmount = viewInflated.findViewById(R.id.edtAmount);

        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(message);

        }
        popupDialog.setContentView(viewInflated);
        popupDialog.show();


        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtAmount.getText().toString().isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please Enter an amount first");
                } else {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                }
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Looks up a value in two parallel arrays. It upper-cases setupname, finds the first equal
     * entry in setup_name and returns the value at the same index in setup_steps_value, or "" if
     * there is no match. The catch turns a null name entry or a too-short value array into a
     * skipped index. For example, names {"A","B"}, values {"1","2"} and "b" give "2".
     */
    public static String FindInArray(String[] setup_name, String[] setup_steps_value, String setupname) {
        if (setupname == "")
            return "";
        setupname = setupname.toUpperCase();

        for (int setup_step = 0; setup_step < setup_name.length; setup_step++) {
            try {
                if (setup_name[setup_step].equals(setupname)) {
                    return setup_steps_value[setup_step];

                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Builds a pipe-delimited "KEY|value|" string of device and user details, starting with a
     * fresh random UNIQUEID on each call, so no two results are equal. preference is created here
     * if it is still null.
     */
    private String getCommonTags() {

        StringBuilder temp = new StringBuilder();
        temp.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        if (preference == null) {
            preference = new AppPreferences(this);
        }
        temp.append("COUNTRY|" + preference.getCurrentCountry() + "|");
        temp.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        temp.append("APKVERSION|" + AppUtils2.getAPKVersionName(this) + "|");
        temp.append("CODEBASE|ANDROID|");
        temp.append("CITY|" + preference.getCurrentCity() + "|");
        temp.append("DEVICENAME|" + preference.getDeviceName() + "|");
        temp.append("IMEI|" + preference.getIMEI(this) + "|");
        temp.append("CURRENTLL|" + preference.getLatestLL() + "|");
        temp.append("CARRIERNAME|" + carrierName + "|");
        temp.append("LOCATIONPERMISSION|" + AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext()) + "|");


        AppUtils2.log("", "");
        return temp.toString();

    }

    /**
     * Listens for the "com.craft.little.code" broadcast through AppUtils2.registerReceiver. Only
     * method "PLACESELECTEDFROMSAVED" is acted on: data2 is the place title and data3/data4 are
     * latitude and longitude, defaulting to 0, and together they replace pickupName and pickupLL.
     */
    private void listenCode() {
        /** SETUP LOCAL BROADCAST */
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String tradepeg_code_extracted = intent.getStringExtra("method");
                String broadcast_message = "" + message2;

                AppUtils2.log("mybroadcast-3", "" + tradepeg_code_extracted + "-" + broadcast_message);
                // A missing method extra becomes "" so the equals call below cannot throw; message
                // and message2 are only logged.
                if (tradepeg_code_extracted == null) {
                    tradepeg_code_extracted = "";
                }
                if (tradepeg_code_extracted.equals("PLACESELECTEDFROMSAVED")) {
                    String SavedPlaceTitle = intent.getStringExtra("data2");
                    Double SavedPlaceLL_Latitude = intent.getDoubleExtra("data3", 0);
                    Double SavedPlaceLL_Longitude = intent.getDoubleExtra("data4", 0);
                    AppUtils2.log("tomorrowland", "name:" + SavedPlaceTitle + ":lat:" + SavedPlaceLL_Latitude + ":longi:" + SavedPlaceLL_Longitude);
                    pickupName = SavedPlaceTitle;
                    pickupLL = "" + SavedPlaceLL_Latitude + "," + SavedPlaceLL_Longitude;
                    materialCurrentLocation.setText(SavedPlaceTitle);
                }
            }
        }, filter);
    }


    /**
     * Resets the four input groups to the grey border, then gives the passed view the selected
     * border, so exactly one of them looks selected when view is one of those four.
     */
    private void viewGlow(View view) {
        llLocation.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llDeliveryDetails.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llPaymentMode.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llPromo.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        view.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.border_plain_selected));

    }

    /**
     * isActivityShowing starts true so the check holds before the first onResume. Afterwards it is
     * true only between onResume and onPause, and the poll tick reads it to skip requests while
     * the screen is not in front.
     */
    boolean isGooglePlayWidgetShowing1 = false;
    boolean isGooglePlayWidgetShowing2 = false;
    boolean isActivityShowing = true;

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
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;
        // Only here does polling stop; onPause and onStop just clear isActivityShowing, so the
        // timer keeps ticking in the background without sending requests.
        stopMonitoringRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }


    /**
     * The TimerTask runs on the Timer's own thread, so it posts to the UI thread before calling
     * getOrderDetails, which touches views and the fields shared with the UI callbacks.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isActivityShowing) {
                        getOrderDetails();
                    }
                }
            });
        }
    }


    /**
     * Polls the delivery status. It builds {FormID: GETDELIVERYDETAILS, GetRestaurantMenu:
     * {DeliveryTripID}} plus common tags and Base64-encodes it into the FoodDelivery field. A DATA
     * field holds "FORMID|FOODDELIVERY|" plus AppUtils2 common tags, and both fields pass through
     * AppPreferences.eaes. The reply passes through AppPreferences.daes and then
     * AppUtils2.base64Decrypt, and must be a JSON array whose first object has Status.
     */
    private final void getOrderDetails() {

        // The label and spinning icon start here and stop only in onResponse.
        animateRefreshingBalance();
        final String TAGLOGGER = "getdeliverydets";
        JSONObject objectCall = new JSONObject();
        try {
            objectCall.put("FormID", "GETDELIVERYDETAILS");
            JSONObject object = new JSONObject();
            object.put("DeliveryTripID", DeliveryTripID);
            objectCall.put("GetRestaurantMenu", object);
            AppUtils2.addCommonTags(objectCall, preference, pickupLL);

        } catch (JSONException e) {
            AppUtils2.log("" + TAGLOGGER + "-exception", "" + objectCall.toString());
        }
        AppUtils2.log("" + TAGLOGGER, "" + objectCall.toString());
        // final so the anonymous getParams below can capture it.
        final String obj_call = AppUtils2.getBase64(objectCall.toString());

        StringRequest sr = new StringRequest(Request.Method.POST, "https://rider.example/rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopAnimatingRefreshBalance();
                AppUtils2.log("" + TAGLOGGER + "-response-1", "" + response);

                response = AppPreferences.daes(response);
                AppUtils2.log("" + TAGLOGGER + "-response-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("" + TAGLOGGER + "-response-3", "" + response);

                try {
                    JSONArray mArray = new JSONArray(response);
                    JSONObject otherMessage = mArray.getJSONObject(0);
                    String status = otherMessage.getString("Status");

                    // Only "000" changes any state. "091" and "092" are matched but do nothing,
                    // and any other status falls through the switch.
                    switch (status) {
                        case "000":


                            // Only stored here; refreshTotal is not called in this path, so the
                            // fee on screen updates the next time refreshTotal runs.
                            if (otherMessage.has("DeliveryCharges")) {
                                delivery_fee = otherMessage.getDouble("DeliveryCharges");
                            }


                            // The support row is shown only when customer_care_number is present
                            // and non-empty; every other case hides it.
                            if (otherMessage.has("customer_care_number")) {
                                customer_care_number = otherMessage.getString("customer_care_number");
                                if (customer_care_number != null) {
                                    if (!customer_care_number.isEmpty()) {
                                        llCallSupport.setVisibility(View.VISIBLE);
                                    } else {
                                        llCallSupport.setVisibility(View.GONE);
                                    }
                                } else {
                                    llCallSupport.setVisibility(View.GONE);
                                }

                            } else {
                                llCallSupport.setVisibility(View.GONE);
                            }
                            // Reset on every successful poll, so a reply without ServiceTripID
                            // hides the card again at the line that sets its visibility.
                            ServiceTripID = "";
                            if (otherMessage.has("ServiceTripID")) {
                                ServiceTripID = otherMessage.getString("ServiceTripID");
                            }
                            DriverEMail = "";
                            if (otherMessage.has("DriverEMail")) {
                                DriverEMail = otherMessage.getString("DriverEMail");
                            }

                            cardConfirm.setVisibility(ServiceTripID.isEmpty() ? View.GONE : View.VISIBLE);

                            // DeliveryTripDetails replaces order_summarised, and getSummary then
                            // rebuilds the item list from it.
                            if (otherMessage.has("DeliveryTripDetails")) {
                                order_summarised = otherMessage.getJSONArray("DeliveryTripDetails").toString();
                                getSummary();
                            }

                            // Each log entry maps EventTime to unique_id, EventName to title,
                            // MobileNumber to mobilenumber and Name to merchantname. Missing keys
                            // become "", so an entry with none of them still adds a blank row.
                            if (otherMessage.has("DeliveryLogs")) {
                                try {
                                    JSONArray mArray2 = otherMessage.getJSONArray("DeliveryLogs");
                                    List<com.norvebex.littlecabrider.movies.utils.UniversalList> dataList = new ArrayList<>();

                                    for (int i = 0; i < mArray2.length(); i++) {
                                        com.norvebex.littlecabrider.movies.utils.UniversalList obs2 = new com.norvebex.littlecabrider.movies.utils.UniversalList();
                                        obs2.unique_id = "";
                                        if (mArray2.getJSONObject(i).has("EventTime")) {
                                            obs2.unique_id = mArray2.getJSONObject(i).getString("EventTime");
                                        }
                                        obs2.title = "";
                                        if (mArray2.getJSONObject(i).has("EventName")) {
                                            obs2.title = mArray2.getJSONObject(i).getString("EventName");
                                        }
                                        obs2.mobilenumber = "";
                                        if (mArray2.getJSONObject(i).has("MobileNumber")) {
                                            obs2.mobilenumber = mArray2.getJSONObject(i).getString("MobileNumber");
                                        }
                                        obs2.merchantname = "";
                                        if (mArray2.getJSONObject(i).has("Name")) {
                                            obs2.merchantname = mArray2.getJSONObject(i).getString("Name");
                                        }

                                        dataList.add(obs2);
                                        AppUtils2.log("DeliveryLogs-" + i, "" + mArray2.getJSONObject(i).has("EventName"));
                                    }

                                    refreshOrderStages(dataList);
                                } catch (JSONException ex) {
                                    AppUtils2.log("DeliveryLogs-exception", "" + ex.getMessage());
                                }
                            }

                            break;

                        case "091":


                            break;

                        case "092":


                            break;
                    }
                } catch (JSONException e) {
                    AppUtils2.log("" + TAGLOGGER + "-exception", "" + e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("" + TAGLOGGER + "-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                String tradepeg_10 = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step4_MyOrderMenuDetails.this);
                params.put("DATA", AppPreferences.eaes(tradepeg_10));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));
                AppUtils2.log("getfooddelivery-call-DATA", "" + tradepeg_10);
                AppUtils2.log("getfooddelivery-call-FoodDelivery", "" + obj_call);
                return params;
            }
        };
        // The first attempt waits 7000 ms. Volley grows the timeout by timeout × multiplier before
        // its one retry, which then waits 14000 ms, so a poll can outlast the 10-second period and
        // overlap the next one.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1.0f));
        callServer(sr);
    }


    /**
     * Cancels the order with the typed reason, using the same request shape and encoding as
     * getOrderDetails but with FormID DELETEDELIVERY. "000" logs an OrderCancelled event, shows a
     * toast and finishes; "091" shows the server's message in a popup; a network error shows a
     * retry toast. The loading dialog is removed on every response and on every error.
     */
    private final void cancelOrderDetails(final String reason) {
        alertLoading("Cancelling your order..");
        final String TAGLOGGER = "makadidetails";
        JSONObject objectCall = new JSONObject();
        try {
            objectCall.put("FormID", "DELETEDELIVERY");
            JSONObject object = new JSONObject();
            object.put("DeliveryTripID", DeliveryTripID);
            // reason is final so the response listener can add it to the analytics events.
            object.put("Reason", reason);
            objectCall.put("GetRestaurantMenu", object);
            AppUtils2.addCommonTags(objectCall, preference, pickupLL);

        } catch (JSONException e) {
            AppUtils2.log("" + TAGLOGGER + "-exception", "" + objectCall.toString());
        }
        AppUtils2.log("" + TAGLOGGER, "" + objectCall.toString());
        final String obj_call = AppUtils2.getBase64(objectCall.toString());

        StringRequest sr = new StringRequest(Request.Method.POST, "https://rider.example/rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("" + TAGLOGGER + "-response-1", "" + response);

                response = AppPreferences.daes(response);
                AppUtils2.log("" + TAGLOGGER + "-response-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("" + TAGLOGGER + "-response-3", "" + response);

                try {
                    JSONArray mArray = new JSONArray(response);
                    JSONObject otherMessage = mArray.getJSONObject(0);
                    String status = otherMessage.getString("Status");

                    switch (status) {
                        case "000":

                            Bundle params = new Bundle();
                            params.putString("Reason", "" + reason);
                            AppUtils2.sendFirebaseEvent(Step4_MyOrderMenuDetails.this, "OrderCancelled", params);
                            AppUtils2.showToast(getApplicationContext(), "Successfuly cancelled");
                            finish();
                            break;

                        case "091": {
                            // Image and Message are optional; with no Image the popup shows no
                            // picture.
                            String image = "";
                            if (otherMessage.has("Image")) {
                                image = otherMessage.getString("Image");
                            }
                            String message = "";
                            if (otherMessage.has("Message")) {
                                message = otherMessage.getString("Message");
                            }

                            Bundle params2 = new Bundle();
                            params2.putString("Message", "" + message);
                            params2.putString("Reason", "" + reason);
                            AppUtils2.sendFirebaseEvent(Step4_MyOrderMenuDetails.this, "OrderCancelledError", params2);
                            if (message != null) {
                                showPopMenuTitleMessage(image, "Info", message, null);
                            }
                        }
                        break;

                        case "092":


                            break;
                    }
                } catch (JSONException e) {
                    AppUtils2.log("" + TAGLOGGER + "-exception", "" + e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.showToast(getApplicationContext(), "Could not successfully cancel your order. Please try again later");
                AppUtils2.log("" + TAGLOGGER + "-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                String tradepeg_10 = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step4_MyOrderMenuDetails.this);
                params.put("DATA", AppPreferences.eaes(tradepeg_10));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));
                AppUtils2.log("getfooddelivery-call-DATA", "" + tradepeg_10);
                AppUtils2.log("getfooddelivery-call-FoodDelivery", "" + obj_call);
                return params;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1.0f));
        callServer(sr);
    }

    /**
     * Shown while a poll is in flight; getOrderDetails starts it and its response handler calls
     * stopAnimatingRefreshBalance.
     */
    private void animateRefreshingBalance() {
        txtRefreshBalance.setText("Refreshing");
        imgRefreshBalance.setAnimation(AppUtils2.animation_rotate());
    }

    private void stopAnimatingRefreshBalance() {
        txtRefreshBalance.setText("Refresh Balance");
        imgRefreshBalance.clearAnimation();
    }

    /**
     * Opens the cancel dialog in the shared popup slot. The order is cancelled only when a
     * non-empty reason is typed and the action is tapped; Close just dismisses the dialog.
     */
    public void cancelWithReason() {
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        AppUtils2.sendFirebaseEvent(Step4_MyOrderMenuDetails.this, "popup_loadcash");
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);
        TextView txtMessage = viewInflated.findViewById(R.id.txtMessage);
        TextView txtAction = viewInflated.findViewById(R.id.txtAction);
        TextView txtClose = viewInflated.findViewById(R.id.txtClose);
        final EditText edtReason = viewInflated.findViewById(R.id.edtReason);

        popupDialog.setContentView(viewInflated);
        popupDialog.show();


        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open with a toast, so cancelOrderDetails never
                // receives "".
                String reason = edtReason.getText().toString();
                if (reason.isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please Enter a reason first");
                } else {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    cancelOrderDetails(reason);
                }
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

    }

    /**
     * Reopens the product list pre-filled with this order. It stores RestaurantID and the order
     * items JSON in preferences under the two keys shown and passes auto_fill_cart true, while
     * most other extras are sent empty.
     */
    public void openRestaurantProducts() {
        preference.put_key_value("sp_rid_sc", RestaurantID);
        preference.put_key_value("sp_f_sc", order_summarised);
        AppUtils2.log("reorder_food", ":type:" + type);
        Intent intent = new Intent(this, Step2_ProductList.class);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("title", RestaurantName);
        intent.putExtra("auto_fill_cart", true);
        intent.putExtra("description", "");
        intent.putExtra("delivery_fee", "");
        intent.putExtra("type", type);
        // If type doesn't already contain "order" in any case, category becomes "ORDER" plus type,
        // upper-cased, so "food" gives "ORDERFOOD"; otherwise type passes through unchanged, so
        // "OrderFood" stays "OrderFood".
        intent.putExtra("category", !type.toLowerCase().contains("order") ? ("Order" + type).toUpperCase() : type);
        intent.putExtra("ModuleID", type);
        intent.putExtra("pickupName", "");
        intent.putExtra("pickupLL", "");
        intent.putExtra("RestaurantImage", "");
        intent.putExtra("delivery_modes", "");
        intent.putExtra("is_offline", "");
        // The payment modes received from the Intent are passed on as they are, so the product
        // list gets the same list this screen had.
        intent.putExtra("RestaurantPaymentModes", RestaurantPaymentModes);
        intent.putExtra("RiderBalanceAmount", "");
        intent.putExtra("RiderBalanceType", "");
        intent.putExtra("Push_RestaurantID", "");
        intent.putExtra("Push_ProductID", "");
        intent.putExtra("Push_PromoCode", "");
        startActivity(intent);
    }
}
