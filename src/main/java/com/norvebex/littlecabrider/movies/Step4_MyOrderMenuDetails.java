/*
 * Shows the summary of one food-delivery order and keeps it in step with the server. The activity
 * reads the order snapshot, totals and pickup from its launch intent and draws them at once, then
 * posts a GETDELIVERYDETAILS request whose reply redraws the item list and the delivery-stage log,
 * sets the support and Track controls, and replaces ServiceTripID. The user can cancel with a
 * typed reason, which sends a DELETEDELIVERY request and closes the screen on success. Tracking
 * opens TF_Starboy_Food once the server has given a service trip id. Both requests share one
 * encode, post and decode pattern, and all of them read DeliveryTripID, preference and pickupLL,
 * which the startup code fills first.
 */
package com.norvebex.littlecabrider.movies;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.movies.adapters.Step4_AdapterOrderMenu;
import com.norvebex.littlecabrider.movies.adapters.Step4_AdapterOrderStages;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the order-summary layout. Nearly all state lives in fields shared between the
 * startup steps, the click listeners and the Volley callbacks, so the order of calls in onCreate
 * matters.
 */
public class Step4_MyOrderMenuDetails extends AppCompatActivity {
    AppPreferences preference;
    LinearLayout llCallSupport,llRefreshBalance;
    ImageView imgRefreshBalance;
    public TextView txtRefreshBalance;
    public TextView txtDeliveryStage;
    TextView txtRestaurantName, txtMessage, txtToolbarTitle,txtConfirm;
    public TextView txtOkay, txtCancel;
    RecyclerView reclOrderStages,reclActivatedOptions, reclAllPaymentz;
    Step4_AdapterOrderMenu menuAdapter;
    Step4_AdapterOrderStages stagesAdapter;
    ArrayAdapter<String> arrayAdapterPayments, arrayAdapterLocation;
    List<UniversalList> dataList;
    LinearLayout llLocation, llDeliveryDetails, llPaymentMode;
    LinearLayout llFooter;
    TextView txtProductTotal,txtDeliveryFee,txtGrandTotal,txtPromoCode,txtPromoCodeValue;
    EditText edtPromoCode, edtDeliveryDetails;
    public TextView materialCurrentLocation;
    MaterialBetterSpinner materialPaymentMode;

    /**
     * Number dialled by makeCall, which adds a "tel:+" prefix before it.
     */
    public String current_call = "";

    RelativeLayout llPromo;
    Dialog popupDialog;

    /**
     * Key of the order on the server. It comes from the intent and is sent in both the details
     * request and the cancel request.
     */
    public String DeliveryTripID="";
    /**
     * Starts as the intent value and is replaced by each successful details reply. When it is
     * empty, the Track button is hidden and a tap on it only shows a notice; when it is not empty,
     * the tap opens the tracking screen with it.
     */
    public String ServiceTripID;
    /**
     * Parallel arrays filled by setupPaymentModes, one slot per entry of RestaurantPaymentModes,
     * all read at index selectedPaymentMode.
     */
    String[] individualPaymentModes, individualPaymentDisplay;
    double[] individualPaymentBalance;

    /**
     * JSON array text of ordered items (FoodName, Quantity, Price, optional Logo) that getSummary
     * parses. The intent provides the first value and each DeliveryTripDetails array from the
     * server replaces it.
     */
    public String order_summarised="";
    public String description, DriverEMail = "", RiderBalanceType,RestaurantPaymentModes;
    double RiderBalanceAmount = 0;
    Activity this_context;
    String currentLocation = "";
    String RestaurantName = "";
    String pickupName = "", pickupLL= "";
    String DeliveryDetails = "";
    /**
     * Index into the three payment arrays. setupPaymentModes uses it to show the current choice
     * and validateForm uses it to read the chosen mode; it starts at the first entry.
     */
    int selectedPaymentMode = 0;
    String payment_mode = "";
    public String currency = "";
    /**
     * These four amounts come from the intent and refreshTotal prints them. addOrder recomputes
     * totalCartPrice, and a details reply overwrites delivery_fee.
     */
    double totalCartPrice = 0;
    double delivery_fee = 0;
    double grand_total = 0;
    double promo_code_value = 0;
    /**
     * One object per cart line with quantity above zero, rebuilt from scratch by addOrder;
     * validateForm rejects an empty array.
     */
    JSONArray menu_Array = new JSONArray();
    /**
     * alertLoading is built in getData. The other three dialogs are created on demand, and each is
     * dismissed before it is replaced so only one of each kind is open.
     */
    SweetAlertDialog alertLoading, sweetLoadingDialog, sweetWarningDialog, sweetSuccessDialog;
    String customer_care_number = "";
    String charge_amount = "";
    String RestaurantID = "";
    /**
     * validateForm treats promo text longer than one character as invalid while this value is
     * still empty.
     */
    String promoCode = "";
    String carrierName = "";
    NestedScrollView scrollView;
    /**
     * True from onResume until the next onPause or onStop.
     */
    boolean isActivityShowing = false;
    boolean isGooglePlayWidgetShowing1 = false, isGooglePlayWidgetShowing2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails_summary);
        this_context = Step4_MyOrderMenuDetails.this;

        // Views must be looked up first, because every later step writes to them.
        getViews();
        // Needs materialPaymentMode, so it has to follow getViews.
        unbreakMaterialBetterSpinner();
        // Loads the intent extras that the next steps read: RestaurantName for the toolbar,
        // description for setData, and DeliveryTripID and preference for getOrderDetails.
        getData();
        initToolbar();
        listenCode();
        setListeners();
        // Draws the item list from the intent snapshot straight away, before the server reply can
        // replace it.
        getSummary();
        setData();

        Bundle bundle = new Bundle();
        bundle.putString("RestaurantID", RestaurantID + "");
        bundle.putString("RestaurantName", RestaurantName + "");
        bundle.putString("Total", totalCartPrice + "");

        AppUtils2.sendFirebaseEvent(this, "MyOrder");

        // Asynchronous refresh. Its reply redraws items and stages and decides whether Track is
        // visible.
        getOrderDetails();

    }

    /**
     * Shows the stage description and scrolls the page to its end.
     */
    private void setData() {

        txtDeliveryStage.setText(description);

        try {
            // Posting defers the measurement until after layout, when the child heights are known.
            // diff is the distance from the bottom of the viewport to the bottom of the last child
            // plus padding; for example, a child bottom of 2400, padding 0, height 1600 and
            // scrollY 0 gives 800.
            scrollView.post(new Runnable() {
                public void run() {
                    int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom()
                            - (scrollView.getHeight() + scrollView.getScrollY()));


                    // With a single value, ofInt animates scrollY from its current value to diff
                    // over two seconds. Starting from scrollY 0, that lands exactly at the bottom.
                    ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{diff}).setDuration(2000)
                            .start();
                }
            });

            // The positive footer button is relabelled as the tracking action. Its click handler
            // is set in setListeners.
            txtOkay.setText("Track");
        } catch (Exception e) {
        }
    }

    /**
     * Copies the launch extras into fields. String extras that are missing stay null, and missing
     * doubles become 0.
     */
    private void getData() {
        // The only place preference is created on the onCreate path. getOrderDetails and the track
        // button depend on it.
        preference = new AppPreferences(this.getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(Step4_MyOrderMenuDetails.this, "Please Wait..");
        Intent intent = getIntent();
        DeliveryTripID = intent.getStringExtra("DeliveryTripID");
        ServiceTripID = intent.getStringExtra("ServiceTripID");
        order_summarised = intent.getStringExtra("order_summarised");
        description = intent.getStringExtra("description");
        RestaurantName = intent.getStringExtra("RestaurantName");
        RestaurantID = intent.getStringExtra("RestaurantID");

        delivery_fee = intent.getDoubleExtra("delivery_fee", 0);
        totalCartPrice = intent.getDoubleExtra("totalCartPrice", 0);
        promo_code_value = intent.getDoubleExtra("promo_code_value", 0);
        grand_total = intent.getDoubleExtra("grand_total", 0);

        // The trailing space separates the currency code from the amount in every label written by
        // refreshTotal.
        currency = intent.getStringExtra("Currency") + " ";

        currentLocation = intent.getStringExtra("currentLocation");
        pickupName = intent.getStringExtra("pickupName");
        pickupLL = intent.getStringExtra("pickupLL");

        RiderBalanceAmount = intent.getDoubleExtra("RiderBalanceAmount", 0);
        RestaurantPaymentModes = intent.getStringExtra("RestaurantPaymentModes");

        RiderBalanceType = intent.getStringExtra("RiderBalanceType");

        // The location box shows pickupName; currentLocation is read but not displayed here.
        materialCurrentLocation.setText(pickupName);
        refreshTotal();
    }

    /**
     * Parses RestaurantPaymentModes as an array of objects with PaymentMode, Balance and Currency.
     * It builds the parallel arrays and binds the display labels to the spinner.
     */
    private void setupPaymentModes() {
        AppUtils2.log("newRestaurantPaymentModes", RestaurantPaymentModes);
        try {
            JSONArray jsonArray = new JSONArray(RestaurantPaymentModes);
            individualPaymentModes = new String[jsonArray.length()];
            individualPaymentBalance = new double[jsonArray.length()];
            individualPaymentDisplay = new String[jsonArray.length()];
            for (int z = 0; z < jsonArray.length(); z++) {
                individualPaymentModes[z] = jsonArray.getJSONObject(z).getString("PaymentMode");
                individualPaymentBalance[z] = jsonArray.getJSONObject(z).getDouble("Balance");
                individualPaymentDisplay[z] = individualPaymentModes[z];
                // Only a positive balance is appended to the label, e.g. PaymentMode "WALLET",
                // Balance 50.0 and Currency "USD" become "WALLET (USD 50.0)", while a balance of 0
                // leaves just "WALLET".
                if (individualPaymentBalance[z] > 0) {
                    individualPaymentDisplay[z] = individualPaymentModes[z] + " (" + jsonArray.getJSONObject(z).getString("Currency") + " " + individualPaymentBalance[z] + ")";
                }
            }
        } catch (Exception e) {
        }
        arrayAdapterPayments = new ArrayAdapter<String>(Step4_MyOrderMenuDetails.this, android.R.layout.simple_spinner_dropdown_item, individualPaymentDisplay);
        materialPaymentMode.setAdapter(arrayAdapterPayments);
        // Shows the entry at selectedPaymentMode as the spinner's current text.
        materialPaymentMode.setText(individualPaymentDisplay[selectedPaymentMode]);
    }

    /**
     * Wires the back arrow to the normal back behaviour and titles the screen from RestaurantName,
     * which getData must already have set.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        // This local lookup shadows the field of the same name, so only the local reference is
        // used below.
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtToolbarTitle.setText(RestaurantName + " Order Summary");
        txtRestaurantName.setText(RestaurantName + " Order Summary");
    }

    /**
     * Wraps the payment spinner in a list and hands it to
     * AppUtils2.instantiateMaterialBetterSpinner.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> meterialBetterSpinners = new ArrayList<>();
        meterialBetterSpinners.add(materialPaymentMode);

        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), meterialBetterSpinners);

    }

    /**
     * Binds every view field to the inflated layout. The id names match the field names one to
     * one.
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
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        scrollView = findViewById(R.id.scrollView);
        txtConfirm = findViewById(R.id.txtConfirm);
        txtOkay = findViewById(R.id.txtOkay);
        txtCancel = findViewById(R.id.txtCancel);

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
     * Shows the delivery log entries. Each call makes a fresh layout manager and adapter,
     * replacing whatever the list showed before, then scrolls to the bottom the same way setData
     * does.
     */
    private void refreshOrderStages(List<UniversalList> dataList) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Fixed size lets RecyclerView skip relayout of its own bounds when the adapter contents
        // change.
        reclOrderStages.setHasFixedSize(true);
        reclOrderStages.setLayoutManager(mLayoutManager);
        stagesAdapter = new Step4_AdapterOrderStages(this, dataList);
        reclOrderStages.setAdapter(stagesAdapter);

        try {
            scrollView.post(new Runnable() {
                public void run() {
                    int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom()
                            - (scrollView.getHeight() + scrollView.getScrollY()));


                    ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{diff}).setDuration(2000)
                            .start();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Handles the result of the place-autocomplete picker. The request and result codes are not
     * checked, so any result that carries data is treated as a place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }


        // Autocomplete extracts the selected Place from the result intent.
        Place place = Autocomplete.getPlaceFromIntent(data);

        AppUtils2.log("autocomplete_place", place + "");
        // Clears the flag that marks the picker as open, whether or not a place came back.
        isGooglePlayWidgetShowing1 = false;
        if (place != null) {
            pickupName = place.getName().toString();
            // Stores the pickup as "lat,lng" text, e.g. latitude 1.5 and longitude 36.8 give
            // "1.5,36.8".
            pickupLL = place.getLatLng().latitude + "," + place.getLatLng().longitude;
            materialCurrentLocation.setText(place.getName().toString());
        }
    }

    /**
     * Checks the order form before submission. Every check runs even after one fails, so all
     * problems get flagged together, and the result is true only when none fails.
     */
    private boolean validateForm() {
        boolean valid = true;

        DeliveryDetails = edtDeliveryDetails.getText().toString();
        // Reads the mode at the selected index, so setupPaymentModes must have filled the arrays
        // first.
        payment_mode = individualPaymentModes[selectedPaymentMode];
        if (payment_mode.trim().isEmpty()) {
            materialPaymentMode.setError("Required");
            valid = false;
        }

        if (menu_Array.length() == 0) {
            showPopMenuTitleMessage("", "Info", "Your cart is empty please add one or more quantities above", null);
            valid = false;
        }

        // Promo text longer than one character that has not been turned into promoCode fails the
        // form without a popup.
        if (edtPromoCode.getText().length() > 1 && promoCode.isEmpty()) {
            valid = false;
        }

        // A missing pickupName extra is null, so it is normalised before the emptiness check.
        if(pickupName == null) pickupName = "";
        if(pickupName.isEmpty()){
            showPopMenuTitleMessage("","Info","Please select your current location",null);
            materialCurrentLocation.setError("Required");
            valid = false;
        }

        return valid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens the dialer with current_call prefixed by "+". ACTION_DIAL only fills the number in the
     * dialer; the user still has to place the call.
     */
    private void makeCall() {
        if (current_call != null) {
            if (TextUtils.isEmpty(current_call) && current_call.length() >= 4) {
                AppUtils2.showToast(this.getApplicationContext(), "Invalid number");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "+" + current_call));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "+" + current_call));
                    startActivity(intent);
                }
            }

        } else {
            AppUtils2.showToast(this.getApplicationContext(), "Invalid number");

        }
    }

    /**
     * Attaches the click handlers for support, cancel and track. This must run after getViews, and
     * the track handler reads ServiceTripID when it is tapped, not when it is attached.
     */
    private void setListeners() {
        llCallSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling always goes through the reason dialog; the request itself is sent
                // only from that dialog's action button.
                cancelWithReason();
            }
        });

        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no service trip yet there is nothing to track, so the user gets a notice
                // and the details are fetched again in case the trip has been assigned since.
                if(ServiceTripID.isEmpty()) {
                    showPopMenuTitleMessage("", "Info", "Your order will be picked by our rider shortly", null);
                    getOrderDetails();
                } else{
                    // The trip id is saved under a preference key and as the unique trip id before
                    // the tracking screen starts.
                    preference.put_key_value("sp_tpdgf", ServiceTripID);

                    preference.saveUniqueTripID(ServiceTripID);
                    Intent intent = new Intent(Step4_MyOrderMenuDetails.this, TF_Starboy_Food.class);
                    intent.putExtra("RIDETYPE", "FOODDELIVERY");
                    intent.putExtra("TripID", ServiceTripID);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the tracking
                    // activity in the task, clearing the activities above it. NEW_TASK lets the
                    // launch work from any context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Rebuilds the cart payload and the product total from item quantities. A null argument reuses
     * the list stored by the previous call; otherwise the new list is stored for later calls.
     */
    public void addOrder(List<UniversalList> dataList) {
        if (dataList == null) {
            dataList = this.dataList;
        } else {
            this.dataList = dataList;
        }
        totalCartPrice = 0;
        menu_Array = new JSONArray();
        // Example: items priced 250 with quantity 2 and 100 with quantity 0 give totalCartPrice
        // 500 and a single entry in menu_Array.
        for (int z = 0; z < dataList.size(); z++) {
            UniversalList data = dataList.get(z);
            if (data.quantity > 0) {
                AppUtils2.log("menu_id", data.unique_id + "-" + data.title + ":qty:" + data.quantity + ":price:" + data.price);

                JSONObject obj = new JSONObject();
                try {
                    obj.put("RestaurantID", RestaurantID);
                    obj.put("MenuID", data.unique_id);
                    obj.put("Quantity", data.quantity);

                    // The price is added inside the try block, after the puts. If a put throws,
                    // this line's price is skipped, but the partly filled object is still appended
                    // below.
                    totalCartPrice += (data.price * data.quantity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                menu_Array.put(obj);
            }
        }

        // Only the labels are refreshed here; grand_total is not recomputed from the new product
        // total.
        refreshTotal();
    }

    /**
     * Writes the product total, delivery fee, grand total and promo value, each prefixed by
     * currency and formatted by AppUtils2.formatBeautifulNumberDouble.
     */
    private void refreshTotal() {
        txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        txtDeliveryFee.setText(currency + AppUtils2.formatBeautifulNumberDouble(delivery_fee));
        txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(grand_total));
        txtPromoCodeValue.setText(currency + AppUtils2.formatBeautifulNumberDouble(promo_code_value));
    }

    /**
     * Queues a request on the shared Volley queue only when the network is available. When
     * offline, the request is never queued, so neither of its listeners runs and the user only
     * sees a toast.
     */
    private void callServer(StringRequest strReq) {
        if (AppUtils2.isNetworkAvailable(Step4_MyOrderMenuDetails.this)) {
            // The request is tagged with the application context, so requests carrying that tag
            // can be found in the shared queue.
            strReq.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(Step4_MyOrderMenuDetails.this).getRequestQueue());
            RequestQueueManager.getInstance(Step4_MyOrderMenuDetails.this).addToRequestQueue(strReq);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Despite its name, this shows the ordered food items parsed by getSummary, priced in the
     * user's currency from preferences. Each call replaces the adapter.
     */
    private void refreshActivatedPayments(List<UniversalList> dataList) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclActivatedOptions.setHasFixedSize(true);
        reclActivatedOptions.setLayoutManager(mLayoutManager);
        menuAdapter = new Step4_AdapterOrderMenu(this, dataList, preference.getUserCurrency(),Step4_MyOrderMenuDetails.this);
        reclActivatedOptions.setAdapter(menuAdapter);
    }

    /**
     * Shows a progress dialog with the given title, closing any one still on screen so that only
     * one stays open. removeLoading is its counterpart.
     */
    public final void alertLoading(String title) {

        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing())
            sweetLoadingDialog.dismissWithAnimation();

        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(title);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();

    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Shows a warning dialog that has a fixed heading; the argument becomes the body text.
     */
    public final void warningMessage(String title) {

        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        // A null argument falls back to a generic connection-error text.
        if (title == null)
            title = "We encountered an error while connecting. Please try again";
        if (title == "")
            title = "We encountered an error while connecting. Please try again";


        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(title);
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
     * Shows a success dialog whose argument becomes the body. When finishAct is true, confirming
     * it also closes this activity.
     */
    public final void successDialog(boolean finishAct, String title) {

        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (title == null)
            title = "We encountered an error while connecting. Please try again";
        if (title == "")
            title = "We encountered an error while connecting. Please try again";

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(title);
        sweetSuccessDialog.setConfirmText("Okay");

        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finishAct == true) {
                    Step4_MyOrderMenuDetails.this.finish();
                }
            }
        });

        sweetSuccessDialog.show();

    }

    /**
     * Shows the shared title-and-message popup. popupTitle selects the image: empty hides it, a
     * string of digits is used as a drawable resource id, and anything else is loaded as an image
     * URL through Glide. strTitle and strMessage are rendered as HTML.
     */
    public void showPopMenuTitleMessage(String popupTitle, String strTitle, String strMessage, String strAction) {
        // Null arguments become empty strings, so the isEmpty checks below cannot fail on them.
        if (strMessage == null) strMessage = "";
        if (popupTitle == null) popupTitle = "";
        if (strAction == null) strAction = "";

        // One popupDialog field is shared by three popups, so any popup still open is closed
        // before it is replaced.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        // Logs an analytics event named after the title, e.g. "Info" gives "popup_Info".
        AppUtils2.sendFirebaseEvent(this, "popup_" + strTitle);

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;  //style id

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        if (strMessage.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }

        popupDialog.setContentView(view);
        popupDialog.show();

        if (popupTitle.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // Digits only, e.g. "2131230800", goes through Integer.parseInt and is used as a
            // resource id; the background is cleared so only that drawable shows.
            if (AppUtils2.stringIsNumber_OnlyPositives(popupTitle)) {
                Integer resourceint = Integer.parseInt(popupTitle);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);

                AppUtils2.log("resourceint", "" + resourceint);

            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(popupTitle) // image url
                        .into(imgPopup);  // imageview object
            }
        }

        txtTitle.setText(Html.fromHtml(strTitle));
        txtMessage.setText(Html.fromHtml(strMessage));
        txtAction.setText(strAction);

        // strAction sets the buttons. Empty hides the action and shows close; "Proceed" shows
        // both; "Okay" hides close; any other text leaves the layout defaults.
        if (strAction.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        } else if (strAction.equalsIgnoreCase("Proceed")) {
            txtClose.setVisibility(View.VISIBLE);
        } else if (strAction.equalsIgnoreCase("Okay")) {
            txtClose.setVisibility(View.GONE);
        }

        // The action button closes this screen and opens Step1_Cinemas, whatever its label text
        // is.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupDialog.dismiss();
                popupDialog.cancel();

                finish();
                Intent intent = new Intent(getApplicationContext(), Step1_Cinemas.class);
                startActivity(intent);

            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // just dismiss
                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });
    }

    /**
     * Asks for an amount in the shared popup. The action button refuses to close while the amount
     * box is empty.
     */
    public void loadWalletPopup(String strMessage) {

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;  //style id

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_load_wallet, null);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtAmount = view.findViewById(R.id.edtAmount);

        // An empty message hides the message line instead of showing a blank one.
        if (strMessage.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(strMessage);
        }

        popupDialog.setContentView(view);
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

                // just dismiss
                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });
    }

    /**
     * Returns the haystack entry at the first index where the needle equals whatSearch in upper
     * case, so needle entries have to be upper case to match. For example, needle {"CASH","CARD"},
     * haystack {"Cash","Card"} and whatSearch "card" return "Card". No match returns "".
     */
    public static String FindInArray(String needle[], String haystack[], String whatSearch) {
        if (whatSearch == "") {
            return "";
        }
        whatSearch = whatSearch.toUpperCase();
        for (int findally = 0; findally < needle.length; findally++) {
            // A failure at one index, such as a null needle entry or a haystack shorter than the
            // needle, is swallowed and the search moves on.
            try {
                if (needle[findally].equals(whatSearch)) {
                    return haystack[findally];
                }
            } catch (Exception exce) {
            }
        }

        return "";
    }

    /**
     * Turns order_summarised into item rows and hands them to the item list. A null snapshot
     * returns early and leaves the current list on screen.
     */
    private final void getSummary() {

        if (order_summarised == null) return;

        List<UniversalList> dataList = new ArrayList<>();
        try {

            JSONArray json_response = new JSONArray(order_summarised);
            for (int z = 0; z < json_response.length(); z++) {
                UniversalList data = new UniversalList();

                data.unique_id = "";
                data.logo = "";
                if (json_response.getJSONObject(z).has("Logo"))
                    data.logo = json_response.getJSONObject(z).getString("Logo");

                data.title = json_response.getJSONObject(z).getString("FoodName");
                data.desc = "";
                data.type = "";

                data.quantity = json_response.getJSONObject(z).getInt("Quantity");
                data.price = json_response.getJSONObject(z).getDouble("Price");
                // Both price fields get the same Price value, so no special price shows up in the
                // summary.
                data.price_special = json_response.getJSONObject(z).getDouble("Price");

                data.distance = "";
                data.address = "";

                data.rating = "";
                data.is_offline = false;
                dataList.add(data);
            }
        } catch (JSONException e) {

        }

        refreshActivatedPayments(dataList);

    }

    /**
     * Builds a pipe-delimited tag string of KEY|value| pairs, e.g. "UNIQUEID|<random
     * uuid>|COUNTRY|<country>|...". A fresh UUID is made on every call, and preference is created
     * here if it is still null.
     */
    private String getCommonTags() {
        StringBuilder sb = new StringBuilder();

        sb.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        if(preference == null) {
            preference = new AppPreferences(Step4_MyOrderMenuDetails.this);
        }
        sb.append("COUNTRY|" + preference.getCurrentCountry() + "|");
        sb.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        sb.append("APKVERSION|" + AppUtils2.getAPKVersionName(Step4_MyOrderMenuDetails.this) + "|");
        sb.append("CODEBASE|ANDROID|");
        sb.append("CITY|" + preference.getCurrentCity() + "|");
        sb.append("DEVICENAME|" + preference.getDeviceName() + "|");
        sb.append("IMEI|" + preference.getIMEI(Step4_MyOrderMenuDetails.this) + "|");

        sb.append("CURRENTLL|" + preference.getLatestLL() + "|");

        // carrierName is appended as it stands, so an unset value yields an empty field.
        sb.append("CARRIERNAME|" + carrierName + "|");

        sb.append("LOCATIONPERMISSION|" + AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Step4_MyOrderMenuDetails.this.getApplicationContext()) + "|");
        AppUtils2.log("", "");
        return sb.toString();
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
        isActivityShowing = true;
    }

    /**
     * Listens for the "com.craft.little.code" broadcast. Only the PLACESELECTEDFROMSAVED method is
     * handled: it takes the place name from data2 and latitude and longitude from data3 and data4.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");

        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message1 = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-3", method + "-" + message2);

                // A missing method extra becomes "", so the equals check below is safe.
                if (method == null) method = "";

                if (method.equals("PLACESELECTEDFROMSAVED")) {
                    String data2 = intent.getStringExtra("data2");
                    // Missing coordinates default to 0, which would store "0.0,0.0" as the pickup.
                    Double data3 = intent.getDoubleExtra("data3", 0);
                    Double data4 = intent.getDoubleExtra("data4", 0);

                    AppUtils2.log("tomorrowland", "name:" + data2 + ":lat:" + data3 + ":longi:" + data4);

                    pickupName = data2;
                    pickupLL = data3 + "," + data4;

                    materialCurrentLocation.setText(pickupName);
                }


            }
        }, intentFilter);
    }

    /**
     * Highlights a single form section: all four sections are reset to the grey stroke, then the
     * given view gets the selected border. A view outside these four is highlighted without
     * clearing any of them.
     */
    private void viewGlow(View view) {
        llLocation.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llDeliveryDetails.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llPaymentMode.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        llPromo.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));

        view.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.border_plain_selected));
    }

    /**
     * Fetches the current state of the order. The payload nests DeliveryTripID under
     * "GetRestaurantMenu", gets the common tags added, and is turned to text with
     * AppUtils2.getBase64. getParams then passes it through AppPreferences.eaes into the
     * FoodDelivery form field.
     */
    private final void getOrderDetails() {
        // The spinner shows while the request is in flight. stopAnimatingRefreshBalance is called
        // only from onResponse, not from the error listener.
        animateRefreshingBalance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "GETDELIVERYDETAILS");

            JSONObject subobject = new JSONObject();
            subobject.put("DeliveryTripID", DeliveryTripID);
            jsonObject.put("GetRestaurantMenu", subobject);

            AppUtils2.addCommonTags(jsonObject, preference, pickupLL);
        } catch (JSONException e) {
            AppUtils2.log("makadidetails-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("makadidetails", "" + jsonObject.toString());


        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest strReq = new StringRequest(Request.Method.POST, "https://service.example/Api/Api.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Stopped before decoding, so even a body that cannot be parsed ends the refresh
                // animation.
                stopAnimatingRefreshBalance();

                String receipt_app = "";
                AppUtils2.log("makadidetails-response-1", "" + response);
                // The body is passed through AppPreferences.daes and then AppUtils2.base64Decrypt,
                // reversing the call order used for the outgoing FoodDelivery value. The result
                // must be a JSON array whose first object carries Status.
                response = AppPreferences.daes(response);
                AppUtils2.log("makadidetails-response-2", "" + response);
                receipt_app = AppUtils2.base64Decrypt(response);
                AppUtils2.log("makadidetails-response-3", "" + receipt_app);

                try {
                    JSONArray json_response = new JSONArray(receipt_app);
                    JSONObject jsonObject = json_response.getJSONObject(0);
                    String get_message = jsonObject.getString("Status");
                    // "000" means success. The "091" and "092" branches take no action in this
                    // method.
                    if (get_message.equals("000")) {
                        if(jsonObject.has("DeliveryCharges"))
                            delivery_fee = jsonObject.getDouble("DeliveryCharges");
                        if (jsonObject.has("customer_care_number")) {
                            customer_care_number = jsonObject.getString("customer_care_number");
                            // The support row is shown only for a present, non-null and non-empty
                            // number; every other case hides it.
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

                        // Reset before the optional read, so a reply without ServiceTripID hides
                        // Track and sends the next Track tap back to the "picked shortly" notice.
                        ServiceTripID = "";
                        if (jsonObject.has("ServiceTripID")) ServiceTripID = jsonObject.getString("ServiceTripID");

                        DriverEMail = "";
                        if (jsonObject.has("DriverEMail")) DriverEMail = jsonObject.getString("DriverEMail");

                        txtOkay.setVisibility(ServiceTripID.isEmpty() ? View.GONE : View.VISIBLE);

                        if (jsonObject.has("DeliveryTripDetails")) {
                            // The server's item array is turned back into text and fed through
                            // getSummary, so intent data and server data go through one parser.
                            order_summarised = jsonObject.getJSONArray("DeliveryTripDetails").toString();
                            getSummary();
                        }

                        if (jsonObject.has("DeliveryLogs")) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("DeliveryLogs");

                                List<UniversalList> dataList = new ArrayList<>();
                                // Each log entry maps EventTime to unique_id, EventName to title,
                                // MobileNumber to mobilenumber and Name to merchantname; a missing
                                // key becomes "".
                                for (int z = 0; z < jsonArray.length(); z++) {
                                    UniversalList data = new UniversalList();
                                    data.unique_id = "";
                                    if (jsonArray.getJSONObject(z).has("EventTime"))
                                        data.unique_id = jsonArray.getJSONObject(z).getString("EventTime");

                                    data.title = "";
                                    if (jsonArray.getJSONObject(z).has("EventName"))
                                        data.title = jsonArray.getJSONObject(z).getString("EventName");

                                    data.mobilenumber = "";
                                    if (jsonArray.getJSONObject(z).has("MobileNumber"))
                                        data.mobilenumber = jsonArray.getJSONObject(z).getString("MobileNumber");

                                    data.merchantname = "";
                                    if (jsonArray.getJSONObject(z).has("Name"))
                                        data.merchantname = jsonArray.getJSONObject(z).getString("Name");

                                    dataList.add(data);
                                    AppUtils2.log("DeliveryLogs-" + z, "" + jsonArray.getJSONObject(z).has("EventName"));
                                }

                                refreshOrderStages(dataList);

                            } catch (JSONException e) {
                                AppUtils2.log("DeliveryLogs-exception", "" + e.getMessage());
                            }
                        }
                    } else if (get_message.equals("091")) {

                    } else if (get_message.equals("092")) {

                    }

                } catch (JSONException ej) {
                    AppUtils2.log("makadidetails-exception", "" + ej.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("makadidetails-volleyerror", "" + error.getMessage());

            }
        }) {

            // Volley calls this when it sends the request. DATA carries the pipe-delimited common
            // tags behind a FORMID|FOODDELIVERY| prefix, and both values pass through
            // AppPreferences.eaes.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                String strDATA = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step4_MyOrderMenuDetails.this);

                params.put("DATA", AppPreferences.eaes(strDATA));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));

                AppUtils2.log("getfooddelivery-call-DATA", strDATA + "");
                AppUtils2.log("getfooddelivery-call-FoodDelivery", obj_call + "");

                return params;
            }
        };

        //set retry policy
        int socketTimeout = 7000;
        // Each attempt waits up to 7000 ms, with Volley's default retry count and backoff
        // multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        callServer(strReq);
    }

    /**
     * Asks the server to delete the delivery, giving the user's reason. It uses the same encode,
     * post and decode pattern as getOrderDetails, with FormID DELETEDELIVERY and Reason added next
     * to DeliveryTripID.
     */
    private final void cancelOrderDetails(String reason) {
        alertLoading("Cancelling your order..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "DELETEDELIVERY");

            JSONObject subobject = new JSONObject();
            subobject.put("DeliveryTripID", DeliveryTripID);
            subobject.put("Reason", reason);
            jsonObject.put("GetRestaurantMenu", subobject);

            AppUtils2.addCommonTags(jsonObject, preference, pickupLL);
        } catch (JSONException e) {
            AppUtils2.log("makadidetails-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("makadidetails", "" + jsonObject.toString());


        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest strReq = new StringRequest(Request.Method.POST, "https://service.example/Api/Api.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is removed first, so it closes whether or not the body
                // parses.
                removeLoading();
                String receipt_app = "";
                AppUtils2.log("makadidetails-response-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("makadidetails-response-2", "" + response);
                receipt_app = AppUtils2.base64Decrypt(response);
                AppUtils2.log("makadidetails-response-3", "" + receipt_app);

                try {
                    JSONArray json_response = new JSONArray(receipt_app);
                    JSONObject jsonObject = json_response.getJSONObject(0);
                    String get_message = jsonObject.getString("Status");
                    // On success the reason is logged to analytics, a toast confirms, and this
                    // activity closes.
                    if (get_message.equals("000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Reason", reason);
                        AppUtils2.sendFirebaseEvent(Step4_MyOrderMenuDetails.this, "OrderCancelled", bundle);

                        AppUtils2.showToast(getApplicationContext(), "Successfuly cancelled");

                        Step4_MyOrderMenuDetails.this.finish();
                    } else if (get_message.equals("091")) {
                        String imgMessage = "";
                        if (jsonObject.has("Image"))
                            imgMessage = jsonObject.getString("Image");

                        String strMessage = "";
                        if (jsonObject.has("Message"))
                            strMessage = jsonObject.getString("Message");

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("Message", strMessage);
                        bundle2.putString("Reason", reason);
                        AppUtils2.sendFirebaseEvent(Step4_MyOrderMenuDetails.this, "OrderCancelledError", bundle2);

                        if (strMessage != null) {
                            showPopMenuTitleMessage(imgMessage, "Info", strMessage, null);
                        }

                    } else if (get_message.equals("092")) {

                    }

                } catch (JSONException ej) {
                    AppUtils2.log("makadidetails-exception", "" + ej.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and timeout errors close the progress dialog and show a toast. Nothing
                // else in this screen's state changes.
                removeLoading();
                AppUtils2.showToast(getApplicationContext(), "Could not successfully cancel your order. Please try again later");
                AppUtils2.log("makadidetails-volleyerror", "" + error.getMessage());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                String strDATA = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step4_MyOrderMenuDetails.this);

                params.put("DATA", AppPreferences.eaes(strDATA));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));

                AppUtils2.log("getfooddelivery-call-DATA", strDATA + "");
                AppUtils2.log("getfooddelivery-call-FoodDelivery", obj_call + "");

                return params;
            }
        };

        //set retry policy
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

        callServer(strReq);
    }

    /**
     * Sets the label to "Refreshing" and attaches the rotation animation from AppUtils2 to the
     * refresh icon. It is paired with stopAnimatingRefreshBalance.
     */
    private void animateRefreshingBalance() {
        txtRefreshBalance.setText("Refreshing");
        Animation animation = AppUtils2.animation_rotate();
        imgRefreshBalance.setAnimation(animation);
    }

    /**
     * Restores the label and removes the rotation from the icon.
     */
    private void stopAnimatingRefreshBalance() {
        txtRefreshBalance.setText("Refresh Balance");
        imgRefreshBalance.clearAnimation();
    }

    /**
     * Opens the cancel dialog in the shared popup slot and logs the "popup_loadcash" event. The
     * request goes out only after a non-empty reason has been typed.
     */
    public void cancelWithReason() {

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(this, "popup_loadcash");

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;  //style id

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cancel_order, null);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtReason = view.findViewById(R.id.edtReason);

        popupDialog.setContentView(view);
        popupDialog.show();

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String reason = edtReason.getText().toString();
                if (reason.isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please Enter a reason first");
                } else {
                    // The dialog is closed before the request starts, so the progress dialog from
                    // cancelOrderDetails is the only one on screen.
                    popupDialog.dismiss();
                    popupDialog.cancel();

                    cancelOrderDetails(reason);
                }
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // just dismiss
                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });

    }
}
