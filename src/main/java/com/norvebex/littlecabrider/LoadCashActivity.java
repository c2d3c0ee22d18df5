/*
 * Runs the wallet top-up screen: it fetches payment sources, past loads, extra KYC fields and
 * destination wallets from the server, then lets the user load cash or redeem a coupon. onCreate
 * binds the views, reads intent extras and sends the GETLOADWALLET request, whose response fills
 * the spinners, the history list and the extra-field list. Picking a source runs
 * fromWalletSelected, which switches between the amount layout and the coupon layout. The load
 * button fills sub_obj, serverAmount and grand_total and then opens the inherited PIN sheet; the
 * PIN observer calls loadCash. All three requests share one scheme: the JSON is Base64-encoded and
 * then passed through eaes, and each reply goes through daes, base64Decrypt and
 * removeJSONArrayChars before parsing, where status "000" means success and "091" carries a
 * message.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.adapters.AdapterExtraFields;
import com.norvebex.littlecabrider.adapters.AdapterLoadCashTransactions;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server callbacks, view listeners and LiveData observers all run on the main thread at different
 * times, so the screen's state is kept in fields that they all read and write. Payment-side fields
 * such as payment_mode, grand_total and arrWalletsModel are not declared here and are inherited
 * from PaymentsHelper.
 */
public class LoadCashActivity extends PaymentsHelper implements View.OnClickListener {

    /**
     * Holds the single popup built by showPopMenuTitleMessage; each new call cancels the previous
     * one before replacing this reference.
     */
    Dialog popupDialog;
    /**
     * Built in setData from today's date and the dateset listener, with the latest selectable date
     * capped at the current time.
     */
    public DatePickerDialog fromPiker;
    private DatePickerDialog.OnDateSetListener dateset;
    public MaterialEditText editText;
    private Button buttonLoadCash;
    private EditText editTextLoadPassword;
    private MaterialBetterSpinner spinnerLoadCashOptions;
    private TextView textViewAutoLoadMessage;
    private Calendar calendar;
    int year, month, day;

    private AppPreferences preferenceHelper;
    private Button buttonSambazaFifty, buttonSambazaHundred, buttonSambazaTwoFifty,
            buttonSambazaFiveHundred;
    private SwitchCompat switchCompat;
    /**
     * Toggled between "ON" and "OFF" by the auto-load switch; no other code in this class reads
     * it.
     */
    private String auto_load = "OFF";
    private TextView textDiscount, txtOfferMessage;
    private RelativeLayout llDiscounts;
    private LinearLayout llBonus;
    private String[] discounted_amounts, discounts, amount_discounts;

    double firstAmount = 0, secondAmount = 0,
            thirdAmount = 0, fourthAmount = 0;
    private String selected_payment_mode;

    String minimum_amount = "5.00";

    /**
     * Parallel arrays filled from the ToWallets reply: index i holds the id and display name of
     * the same destination wallet. toWalletSelected reads both at one spinner position, so they
     * must always be rebuilt together and have equal length.
     */
    String[] arr_wallet_ids_to, arr_wallet_names_to;
    ArrayAdapter<String> arr_MyWallets;
    MaterialBetterSpinner spnToWallet;

    LinearLayout llBusinessNo, llAccountNo;
    EditText editTextLoadAmount;
    TextView txtMpesaAccno;

    RecyclerView reclHistory, reclExtraFields;
    LinearLayout llHistory;
    TextView txtHistory;
    SweetAlertDialog sweetLoadingDialog, sweetSuccessDialog, sweetWarningDialog, alertLoading;
    int preselectWalletIDPosition = 0;

    TextView txtKYCMessage;
    LinearLayout llExtraFields;
    /**
     * extra_field_list is rebuilt on every GETLOADWALLET reply and supplies the FieldID/FieldValue
     * pairs that the load button copies into sub_obj. history_list feeds the transaction adapter.
     */
    List<UniversalList> extra_field_list, history_list;
    AdapterLoadCashTransactions adapterWalletTransactions;
    AdapterExtraFields adapterExtraFields;
    /**
     * The amount string sent as "Amount". The load button sets it from the amount box, and a
     * successful coupon validation sets it to the coupon's server amount.
     */
    String serverAmount = "";
    /**
     * Shared by the load button and loadCash. The button replaces it with a fresh object of KYC
     * values, and loadCash then adds the wallet, amount and destination keys, so keys from an
     * earlier attempt do not carry over.
     */
    public JSONObject sub_obj = new JSONObject();
    Date fromDate;
    String userDate = "";

    /**
     * Destination chosen in toWalletSelected. It stays empty until the first ToWallets reply is
     * handled, so copying the account number before that copies an empty string.
     */
    String wallet_id_to = "", wallet_name_to = "";
    CardView layoutMpesaInstructions;
    /**
     * Set true in onResume and false in onPause and onStop.
     */
    Boolean isActivityShowing = false;

    TextView txtAddCard;
    TextView txtCouponDescription;
    LinearLayout llLoadSpecificWallet, llAmount;

    LinearLayout llCoupon;
    TextView txtConfirmCoupon;
    EditText edtCoupon;
    /**
     * Set by promoValid to the validated coupon code and cleared by promoRemove.
     */
    String promoCode = "";
    /**
     * Numeric value of the validated coupon; 0 when no coupon is active or the server amount is
     * not a positive number.
     */
    double promo_code_value = 0;
    Intent sentIntent;
    Activity this_context;

    /**
     * Come from the "wallet_name" and "coupon_name" intent extras. After GETLOADWALLET succeeds
     * the first is used to preselect a payment source, and the second is used to auto-fill and
     * validate a coupon.
     */
    String
            preselectWalletName,
            preselectGift;

    /**
     * The call order matters: getViews must bind the widgets before anything else touches them.
     * getData writes the passed amount into the bound amount box and creates the date listener
     * that setData hands to the picker. getWallets comes after setListeners so that its reply
     * lands on a fully wired screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_cash);

        // Keeps the soft keyboard closed when the screen first opens, even though the amount box
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getViews();
        unbreakMaterialBetterSpinner();
        getData();
        setData();
        // Sends the "WalletHomepage" event through AppUtils2 each time the screen is created.
        AppUtils2.sendFirebaseEvent(this, "WalletHomepage");
        InitToolbar();
        setListeners();
        getWallets();
        setupLivePIN();
        setupLiveonResumePaymentWatcher();
    }

    /**
     * Fills the inherited fields that PaymentsHelper reads (the host activity, the Step1_Umi
     * redirect class and the "LoadWallet" form id) and then subscribes to the inherited PIN and
     * payment-mode LiveData.
     */
    private void setupLivePIN() {
        activity = LoadCashActivity.this;
        PaymentRedirectClass = Step1_Umi.class;
        payment_form_id = "LoadWallet";

        // Runs after the PIN sheet reports entry. grand_total must already hold the typed amount,
        // because the load button sets it before it calls showBottomSheetPIN.
        Observer<Boolean> pinEnteredObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Only true emissions act. If validatePaymentIsMPesaOrBank(true, grand_total)
                // returns true, the inherited auto-pay flag is raised instead of sending the
                // request here; otherwise loadCash posts the load at once.
                if (isLoading) {
                    if (validatePaymentIsMPesaOrBank(true, grand_total)) {
                        allowAutoPaying = true;
                    } else {
                        loadCash();
                    }
                }
            }
        };
        // Bound to this activity's lifecycle, so updates arrive only while the screen is started
        // and the observer is removed when it is destroyed.
        LivePINEntered.observe(this, pinEnteredObserver);

        // Each change of the inherited payment mode runs fromWalletSelected again, so the layout
        // follows the newly chosen source.
        Observer<String> paymentModeObserver = new Observer<String>() {
            @Override
            public void onChanged(String getPaymentMode) {
                fromWalletSelected();
            }
        };
        livePaymentMode.observe(this, paymentModeObserver);

    }

    private void setupLiveonResumePaymentWatcher() {
        activity = LoadCashActivity.this;
        Observer<Boolean> onActivityResumed = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResumed) {
            }
        };
        LiveBooleanActivityResumed.observe(this, onActivityResumed);
    }

    /**
     * Both spinners must already be bound by getViews; a null entry here would reach the AppUtils2
     * helper.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> arr = new ArrayList<>();
        arr.add(spinnerLoadCashOptions);
        arr.add(spnToWallet);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arr);
    }

    /**
     * Captures today's day, month and year as the picker's first selection, and reads the launch
     * intent's extras before the server reply needs them.
     */
    private void getData() {
        this_context = this;
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so no
        // adjustment is made here.
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        fromDate = new Date();

        preferenceHelper = new AppPreferences(this);

        sentIntent = getIntent();
        if (sentIntent != null) {
            String from = sentIntent.getStringExtra("passed_amount");
            preselectWalletName = sentIntent.getStringExtra("wallet_name");
            preselectGift = sentIntent.getStringExtra("coupon_name");
            AppUtils2.log("thekeyids1", "wallet_name-> " + preselectWalletName);
            AppUtils2.log("thekeyids2", "coupon_name-> " + preselectGift);
            // The amount box is prefilled only when the passed value parses above zero; a passed
            // "0" leaves the box empty so the user must type an amount.
            if (AppUtils2.getDouble2(from) > 0) {
                editTextLoadAmount.setText(AppUtils2.formatServerNumber(from));
            }
        }

        // Turns the picked date into a yyyy-MM-dd string, stores it in userDate, parses it back
        // into fromDate and shows it in editText.
        dateset = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int day) {

                AppUtils2.log("thedates", "" + year + "-" + month + "-" + day);

                String textDayOfMonth = String.valueOf(day);
                // DatePicker reports months from 0, so 1 is added: a picked month index of 2 with
                // day 7 becomes "03" and "07" after the padding below.
                String textMonth = String.valueOf(month + 1);

                // Padding to two digits keeps the string in the fixed yyyy-MM-dd shape that the
                // SimpleDateFormat below parses.
                textMonth = textMonth.length() == 1 ? "0" + textMonth : textMonth;
                textDayOfMonth = textDayOfMonth.length() == 1 ? "0" + textDayOfMonth : textDayOfMonth;

                userDate = year + "-" + textMonth + "-" + textDayOfMonth;

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                AppUtils2.log("thedates", userDate);
                // If parsing fails, only a log line is written; fromDate and the displayed text
                // keep their previous values.
                try {
                    fromDate = sdf.parse(userDate);
                    editText.setText("" + userDate);
                    AppUtils2.log("thedates", "from:" + userDate + "=" + fromDate);
                } catch (ParseException e) {
                    AppUtils2.log("thedates", "error:" + e.getMessage());
                }
            }
        };
    }

    /**
     * Gives both spinners placeholder adapters so they can be tapped before the server reply
     * replaces them.
     */
    private void setData() {
        spnToWallet.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Little Wallet"));

        spinnerLoadCashOptions.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), ""));

        fromPiker = new DatePickerDialog(this,
                dateset, year, month, day
        );
        // Capping the picker at the current time makes future dates unselectable.
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Binds every widget used later; it must run before any method that touches a view.
     */
    private void getViews() {

        llBusinessNo = findViewById(R.id.llBusinessNo);
        llAccountNo = findViewById(R.id.llAccountNo);
        txtMpesaAccno = findViewById(R.id.txtMpesaAccno);
        spnToWallet = findViewById(R.id.spnToWallet);
        txtKYCMessage = findViewById(R.id.txtKYCMessage);
        llExtraFields = findViewById(R.id.llExtraFields);

        txtAddCard = findViewById(R.id.txtAddCard);

        txtCouponDescription = findViewById(R.id.txtCouponDescription);
        llLoadSpecificWallet = findViewById(R.id.llLoadSpecificWallet);
        llAmount = findViewById(R.id.llAmount);
        txtHistory = findViewById(R.id.txtHistoryLogistics);
        reclHistory = findViewById(R.id.reclHistory);
        reclExtraFields = findViewById(R.id.reclExtraFields);
        llHistory = findViewById(R.id.llHistory);
        layoutMpesaInstructions = findViewById(R.id.layoutMpesaInstructions);

        llCoupon = findViewById(R.id.llCoupon);
        txtConfirmCoupon = findViewById(R.id.txtConfirmCoupon);

        textViewAutoLoadMessage = findViewById(R.id.textViewSwitchMessage);
        switchCompat = findViewById(R.id.switchWidgetAutoLoad);
        buttonLoadCash = findViewById(R.id.buttonOkLoadCash);
        editTextLoadAmount = findViewById(R.id.edtAmount);
        edtCoupon = findViewById(R.id.edtCoupon);
        editTextLoadPassword = findViewById(R.id.editTextLoadCashPassword);
        spinnerLoadCashOptions = findViewById(R.id.spinnerLoadCashOptions);
        buttonSambazaFifty = findViewById(R.id.buttonSambazaFifty);
        buttonSambazaHundred = findViewById(R.id.buttonSambazaHundred);
        buttonSambazaTwoFifty = findViewById(R.id.buttonSambazaTwoFifty);
        textDiscount = findViewById(R.id.txtDiscount);
        txtOfferMessage = (TextView)
                findViewById(R.id.textViewOfferMessage);
        buttonSambazaFiveHundred = findViewById(R.id.buttonSambazaFiveHundred);
        llBonus = findViewById(R.id.llBonus);
        llDiscounts = findViewById(R.id.llDiscounts);
        // The discount, bonus and coupon sections start hidden. Nothing in this class shows the
        // discount or bonus sections again, and fromWalletSelected reveals the coupon row only in
        // coupon mode.
        llDiscounts.setVisibility(View.GONE);
        llBonus.setVisibility(View.GONE);

        llCoupon.setVisibility(View.GONE);
    }

    /**
     * History is hidden in coupon mode and in the instructions mode, and whenever the server
     * returns no transactions.
     */
    private void removeHistory() {
        llHistory.setVisibility(View.GONE);
    }

    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new layout manager and adapter on every call, so each reply replaces the whole list
     * instead of updating the old adapter.
     */
    private void refreshTransactions(List<UniversalList> list) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // The list size stays fixed for each adapter, because a new adapter is built for every
        // reply.
        reclHistory.setHasFixedSize(true);
        reclHistory.setLayoutManager(layoutManager);
        adapterWalletTransactions = new AdapterLoadCashTransactions(this, list, preferenceHelper.getUserCurrency(), LoadCashActivity.this);
        reclHistory.setAdapter(adapterWalletTransactions);
    }

    /**
     * Same rebuild-per-call pattern as refreshTransactions, applied to the KYC field list.
     */
    private void refreshExtraItems(List<UniversalList> list) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclExtraFields.setHasFixedSize(true);
        reclExtraFields.setLayoutManager(layoutManager);
        adapterExtraFields = new AdapterExtraFields(this, list);
        reclExtraFields.setAdapter(adapterExtraFields);
    }

    /**
     * Sends the LoadWallet request. The source is either the typed coupon code, tagged with
     * WalletType "Coupon", or the unique id of the inherited wallet at selectedPaymentMode. The
     * amount comes from serverAmount and the destination from wallet_id_to and wallet_name_to. A
     * JSONException is only logged, and whatever keys were already added are still sent.
     */
    private final void loadCash() {

        final JSONObject obj = new JSONObject();

        // The loading dialog opened here is dismissed by both the success and error listeners.
        alertLoading("Please wait..");

        String verifyUrl = "https://rider.example/Rider/Rider.aspx";
        try {
            obj.put("FormID", "LoadWallet");

            // payment_mode must be non-null here; the load button rejects a null or empty mode
            // before the PIN step can lead to this call.
            if (payment_mode.equals("Coupon")) {
                sub_obj.put("WalletUniqueID", edtCoupon.getText().toString());
                sub_obj.put("WalletType", "Coupon");
            } else {
                sub_obj.put("WalletUniqueID", arrWalletsModel.get(selectedPaymentMode).WalletUniqueID);
            }

            // serverAmount is sent as the raw string the button read from the amount box (or the
            // coupon reply wrote into it), not as a parsed number.
            sub_obj.put("Amount", serverAmount);
            sub_obj.put("ToWalletID", wallet_id_to);
            sub_obj.put("ToWalletName", wallet_name_to);

            obj.put("LoadWallet", sub_obj);

            // Adds the shared tags together with the inherited payment_unique_id.
            AppUtils2.addCommonTagsWithUniqueID(obj, preferenceHelper, LoadCashActivity.this.payment_unique_id);

        } catch (JSONException e) {
            AppUtils2.log("loadwallet-exception", "" + obj.toString());
        }
        AppUtils2.log("loadwallet", "" + obj.toString());
        // The JSON is Base64-encoded here once; getParams then encrypts this string with eaes as
        // the JSONData field.
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, verifyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Every reply, whatever its status, clears the coupon box, its confirmed
                        // state and its description, so a coupon cannot be reused without
                        // validating it again.
                        removeLoading();
                        promoRemove();
                        txtCouponDescription.setText("");

                        AppUtils2.log("loadwallet-response-1", "" + response);
                        // The decoding runs in reverse order to the encoding: daes undoes eaes,
                        // base64Decrypt undoes the Base64 step, and removeJSONArrayChars cleans
                        // the text so it parses as a JSONObject.
                        response = preferenceHelper.daes(response);
                        AppUtils2.log("loadwallet-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("loadwallet-response-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);

                        try {
                            JSONObject arr = new JSONObject(response);
                            if (arr.has("Status")) {
                                String status =
                                        arr.optString("Status", "");

                                // "000" shows a Success popup with the "Okay" action, whose tap
                                // finishes the activity. "091" shows an Info popup without an
                                // action, so the screen stays open. Any other status shows
                                // nothing.
                                if (status.equals("000")) {
                                    String s = arr.optString("Message",
                                            "");

                                    // A missing message, or the literal text "null", becomes empty
                                    // so the popup hides its message row instead of printing
                                    // "null".
                                    if (AppUtils2.nullCheck(s, "").isEmpty() ||
                                            s.trim().equals("null")) {
                                        s = "";
                                    }

                                    showPopMenuTitleMessage("", "Success", s, "Okay");

                                } else if (status.equals("091")) {
                                    String s = arr.optString("Message", "");
                                    showPopMenuTitleMessage("", "Info", s, null);
                                }
                            }

                        } catch (Exception e) {
                            AppUtils2.log("loadwallet-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or timeout failure only closes the loading dialog and logs the error;
                // the user gets no message.
                removeLoading();
                AppUtils2.log("loadwallet-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA",
                        preferenceHelper.eaes("FORMID"
                                + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preferenceHelper, LoadCashActivity.this)));
                AppUtils2.log("loadwallet-obj_call", "" + obj_call);
                // obj_call is final and captured at build time, so later changes to sub_obj do not
                // reach a request that is already queued.
                params.put("JSONData", preferenceHelper.eaes(obj_call));
                return params;
            }
        };
        // This request goes through AppUtils2.callServer with the critical timeout, not through
        // this class's own callServer that the other two requests use.
        AppUtils2.callServer(LoadCashActivity.this, request, AppConstants2.TIMEOUT_CRITICAL);
    }

    /**
     * The confirm label also records state: promoValid sets it to "REMOVE", so a tap in that state
     * clears the coupon instead of validating again. The label is compared without regard to case.
     */
    private void verifyTypedCoupon() {
        String coupon =
                edtCoupon.getText().toString();

        // For example, after a valid coupon the label reads "REMOVE" and the tap runs promoRemove,
        // which puts the label back to "CONFIRM".
        if (txtConfirmCoupon.getText().toString().equalsIgnoreCase("remove")) {
            promoRemove();
        } else if (!coupon.isEmpty()) {
            validateCoupon(coupon);
        } else {
            AppUtils2.showToast(getApplicationContext(), "Please enter a valid coupon");
        }
    }

    /**
     * Wires every tap target. The load button holds the main flow, and the remaining handlers copy
     * text, pick a destination or open another screen.
     */
    private void setListeners() {

        // The preset amount buttons all route to this class's onClick.
        buttonSambazaFifty.setOnClickListener(this);
        buttonSambazaHundred.setOnClickListener(this);
        buttonSambazaTwoFifty.setOnClickListener(this);
        buttonSambazaFiveHundred.setOnClickListener(this);

        llBusinessNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies a fixed business number to the clipboard with a confirmation label.
                AppUtils2.copyText(getApplicationContext(), "Paybill Copied", "309999");
            }
        });
        llAccountNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current destination id, which toWalletSelected keeps up to date.
                AppUtils2.copyText(getApplicationContext(), "Account No Copied", wallet_id_to);
            }
        });

        // The clicked position indexes the parallel id and name arrays, so the adapter must be
        // built from arr_wallet_names_to for the positions to line up.
        spnToWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toWalletSelected(position);
            }
        });

        txtConfirmCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyTypedCoupon();
            }
        });

        // Opens PAStarboy as a new screen on top of this one.
        txtAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentWallet = new Intent(LoadCashActivity.this, PAStarboy.class);
                startActivity(intentWallet);
            }
        });

        // The load flow runs in three steps: make sure a payment source is chosen, prepare
        // sub_obj, serverAmount and grand_total, then open the PIN sheet. The actual request is
        // sent later by the PIN observer.
        buttonLoadCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payment_mode stays null until a source has been chosen through
                // fromWalletSelected or the placeholder spinner's listener.
                if (payment_mode == null) {
                    AppUtils2.showToast(getApplicationContext(), "Please select a payment source above");
                } else if (payment_mode.isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please select a payment source above");
                } else {

                    // In coupon mode, an enabled coupon box means no code has been validated yet,
                    // so the tap validates. promoValid disables the box, and only then does the
                    // tap continue to payment.
                    if (payment_mode.equals("Coupon")) {
                        if (edtCoupon.isEnabled()) {

                            verifyTypedCoupon();

                        } else {

                            // Gathers the KYC answers into a fresh object keyed by FieldID. Any
                            // exception while copying is swallowed, and the entries already copied
                            // are kept.
                            final JSONObject obj = new JSONObject();

                            try {
                                if ((extra_field_list != null) && extra_field_list.size() > 0) {
                                    for (int i = 0; i <= extra_field_list.size(); i++) {
                                        UniversalList universalList = extra_field_list.get(i);

                                        obj.put(universalList.FieldID, universalList.FieldValue);
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // Replaces the shared payload, so loadCash adds its wallet keys on top
                            // of these field values only.
                            sub_obj = obj;

                            serverAmount = editTextLoadAmount.getText().toString();

                            // grand_total has to be set before the PIN sheet opens, because the
                            // PIN observer passes it to validatePaymentIsMPesaOrBank.
                            grand_total = AppUtils2.getDouble(serverAmount);

                            // The empty argument is passed on to the inherited PIN sheet. Entering
                            // the PIN emits on LivePINEntered, which leads to loadCash or the
                            // auto-pay flag.
                            showBottomSheetPIN("");
                        }

                    } else {

                        serverAmount = editTextLoadAmount.getText().toString();

                        // Non-coupon sources need a typed amount; an empty box stops with a toast
                        // before any payload is built.
                        if (serverAmount.isEmpty()) {
                            AppUtils2.showToast(getApplicationContext(),
                                    "Please enter an amount above");
                        } else {
                            final JSONObject obj = new JSONObject();

                            try {
                                if ((extra_field_list != null) && extra_field_list.size() > 0) {
                                    for (int i = 0; i <= extra_field_list.size(); i++) {
                                        UniversalList universalList = extra_field_list.get(i);

                                        obj.put(universalList.FieldID, universalList.FieldValue);
                                    }
                                }
                            } catch (Exception e) {
                            }

                            sub_obj = obj;

                            serverAmount = editTextLoadAmount.getText().toString();

                            grand_total = AppUtils2.getDouble(serverAmount);

                            showBottomSheetPIN("");
                        }
                    }
                }
            }
        });
        // The switch only shows or hides the auto-load message and sets auto_load. payment_mode
        // must already be set when it is toggled, because it is compared without a null check.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // For this payment mode the switch is turned back off with a toast, so auto-load
                // never stays on for it.
                if (payment_mode.equals("MPESA")) {
                    Toast.makeText(LoadCashActivity.this, "Auto load is not available on MPESA.", Toast.LENGTH_SHORT).show();
                    switchCompat.setChecked(false);
                } else {

                    if (isChecked) {
                        textViewAutoLoadMessage.setVisibility(View.VISIBLE);
                        auto_load = "ON";
                    } else {
                        textViewAutoLoadMessage.setVisibility(View.GONE);
                        auto_load = "OFF";
                    }
                }
            }
        });
    }

    /**
     * Keeps at most one loading dialog on screen by closing any that is showing before it creates
     * a new one with the given title.
     */
    public final void alertLoading(String message) {
        if ((sweetLoadingDialog != null) && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    /**
     * Does nothing when no loading dialog exists or the current one is already closed.
     */
    public final void removeLoading() {
        if ((sweetLoadingDialog != null) && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Sends VALIDATECOUPON with the typed code. The local sub_obj declared below shadows the
     * field, so validation never changes the load payload. On "000" the server's amount becomes
     * the load amount and the coupon is locked; on "091" its message is shown as a toast.
     */
    private final void validateCoupon(final String Coupon) {

        final JSONObject obj = new JSONObject();

        alertLoading("Please wait..");

        String verifyUrl = "https://rider.example/Rider/Rider.aspx";
        try {
            obj.put("FormID", "VALIDATECOUPON");

            JSONObject sub_obj = new JSONObject();
            sub_obj.put("CouponID", Coupon);
            obj.put("ValidateCoupon", sub_obj);

            AppUtils2.addCommonTags(obj, preferenceHelper);

        } catch (JSONException e) {
            AppUtils2.log("validateCoupon-exception", "" + obj.toString());
        }
        AppUtils2.log("validateCoupon", "" + obj.toString());
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, verifyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Closed before parsing, so a reply that fails to parse still clears the
                        // spinner.
                        removeLoading();

                        AppUtils2.log("validateCoupon-response-1", "" + response);
                        response = preferenceHelper.daes(response);
                        AppUtils2.log("validateCoupon-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("validateCoupon-response-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);

                        try {
                            JSONObject arr = new JSONObject(response);
                            if (arr.has("Status")) {
                                String status =
                                        arr.getString("Status");

                                // Only the URL and description go on to promoValid; the coupon
                                // code typed by the user, not a server value, becomes the popup
                                // title.
                                if (status.equals("000")) {

                                    String couponType = AppUtils2.getJSONString(arr, "CouponType");
                                    String couponName = AppUtils2.getJSONString(arr, "CouponName");
                                    String couponURL = AppUtils2.getJSONString(arr, "CouponURL");
                                    String description = AppUtils2.getJSONString(arr, "Description");

                                    // With no Amount key the value defaults to "0". It is written
                                    // into both serverAmount and the amount box, so loading a
                                    // coupon sends exactly the server's figure.
                                    String amount = arr.optString("Amount", "0");
                                    serverAmount = amount;
                                    editTextLoadAmount.setText(serverAmount);

                                    promoValid(amount, Coupon, couponURL, description);

                                } else if (status.equals("091")) {
                                    // A rejected coupon shows the server message as a toast and
                                    // leaves the box enabled so another code can be tried.
                                    String s = AppUtils2.getJSONString(arr, "Message");
                                    AppUtils2.showToast(getApplicationContext(), s);
                                }
                            }

                        } catch (Exception e) {
                            AppUtils2.log("validateCoupon-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                removeLoading();
                AppUtils2.log("validateCoupon-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA",
                        preferenceHelper.eaes("FORMID"
                                + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preferenceHelper, LoadCashActivity.this)));
                AppUtils2.log("validateCoupon-obj_call", "" + obj_call);
                params.put("JSONData", preferenceHelper.eaes(obj_call));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * Loads everything the screen needs in one GETLOADWALLET call: payment sources, past loads
     * (Trx), KYC fields and destination wallets. Each section of a "000" reply is optional and has
     * its own fallback. A "091" reply shows its message, and both it and any other status leave
     * the source spinner as a placeholder.
     */
    private final void getWallets() {
        final JSONObject obj = new JSONObject();

        // This dialog covers the first load; the response and error listeners both close it.
        alertLoading("Please wait..");

        String url = "https://rider.example/Rider/Rider.aspx";
        try {
            obj.put("FormID", "GETLOADWALLET");

            AppUtils2.addCommonTags(obj, preferenceHelper);

        } catch (JSONException e) {
            AppUtils2.log("getloadwallet-exception", "" + obj.toString());
        }
        AppUtils2.log("getloadwallet", "" + obj.toString());
        final String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        removeLoading();

                        AppUtils2.log("getloadwallet-resp1", "" + response);
                        response = preferenceHelper.daes(response);
                        AppUtils2.log("getloadwallet-resp2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getloadwallet-resp3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.has("Status")) {

                                String status = responseObject.getString("Status");
                                // Any status other than "000" or "091" silently resets the source
                                // spinner to its placeholder.
                                if (status.equals("000")) {
                                    if (responseObject.has("Wallets")) {
                                        String strResults = responseObject.optString("Wallets", "");
                                        // The raw Wallets string is handed to the inherited
                                        // overload with the same name, which fills arrWalletsModel
                                        // and the source spinner.
                                        getWallets(strResults,
                                                spinnerLoadCashOptions);

                                        // fromWalletSelected reads arrWalletsModel at
                                        // selectedPaymentMode, so it may only run after the
                                        // inherited list has been filled. selectPayment then
                                        // applies the source named in the launch intent.
                                        fromWalletSelected();
                                        selectPayment(preselectWalletName);

                                    } else {
                                        // Without a Wallets key the spinner shows a placeholder
                                        // whose own listener sets payment_mode.
                                        resetSpinnerEmpty();

                                    }

                                    // Rebuilt on every reply so rows from an earlier fetch never
                                    // remain.
                                    history_list = new ArrayList<>();

                                    if (responseObject.has("Trx")) {
                                        JSONArray feeds = responseObject.getJSONArray("Trx");
                                        if (feeds.length() > 0) {
                                            // Each Trx entry becomes one row: LoadDate goes to
                                            // time, PaymentSource to both unique_id and title,
                                            // Reference to desc and AmountLoaded to price. A
                                            // missing key leaves "" or 0.
                                            for (int i = 0; i < feeds.length(); i++) {
                                                UniversalList grocery = new UniversalList();
                                                grocery.time = "";
                                                if (feeds.getJSONObject(i).has("LoadDate")) {
                                                    grocery.time = feeds.getJSONObject(i).getString("LoadDate");
                                                }
                                                grocery.unique_id = "";
                                                if (feeds.getJSONObject(i).has("PaymentSource")) {
                                                    grocery.unique_id = feeds.getJSONObject(i).getString("PaymentSource");
                                                }
                                                grocery.desc = "";
                                                if (feeds.getJSONObject(i).has("Reference")) {
                                                    grocery.desc = feeds.getJSONObject(i).getString("Reference");

                                                    // The offer note is added only when Reference is
                                                    // present and OfferAmount parses above zero:
                                                    // Reference "R1" with OfferAmount "50" gives "R1
                                                    // Offer Amount (50)", while "0" leaves "R1".
                                                    if (feeds.getJSONObject(i).has("OfferAmount")) {
                                                        String offer = feeds.getJSONObject(i).getString("OfferAmount");
                                                        double amount = AppUtils2.getDouble(offer);
                                                        if (amount > 0) {
                                                            grocery.desc = grocery.desc + " Offer Amount (" + offer + ")";
                                                        }
                                                    }
                                                }

                                                grocery.price = 0;
                                                if (feeds.getJSONObject(i).has("AmountLoaded")) {
                                                    grocery.price = feeds.getJSONObject(i).getDouble("AmountLoaded");
                                                }
                                                grocery.title = "";
                                                if (feeds.getJSONObject(i).has("PaymentSource")) {
                                                    grocery.title = feeds.getJSONObject(i).getString("PaymentSource");
                                                }
                                                grocery.price_other = 0;
                                                grocery.price_special = 0;
                                                history_list.add(grocery);
                                            }
                                            // The history section is shown only when the reply has
                                            // at least one row; an empty or missing Trx hides it.
                                            refreshTransactions(history_list);
                                            showHistory();
                                        } else {
                                            removeHistory();
                                        }
                                    } else {
                                        removeHistory();
                                    }

                                    // Rebuilt on each reply, so the load button always copies
                                    // field values from the latest set of KYC fields.
                                    extra_field_list = new ArrayList<>();

                                    if (responseObject.has("KYCFields")) {

                                        // The KYC message row is visible only when the reply has a
                                        // KYCMessage key.
                                        txtKYCMessage.setVisibility(responseObject.has("KYCMessage") ? View.VISIBLE : View.GONE);

                                        if (responseObject.has("KYCMessage")) {
                                            txtKYCMessage.setText(responseObject.getString("KYCMessage"));
                                        }
                                        JSONArray feeds = responseObject.getJSONArray("KYCFields");
                                        // Each field's id, name, type, incentive text and
                                        // incentive amount default to "" or 0 when their keys are
                                        // missing.
                                        for (int i = 0; i < feeds.length(); i++) {

                                            JSONObject jObj = feeds.getJSONObject(i);

                                            UniversalList grocery = new UniversalList();

                                            grocery.FieldID = "";
                                            if (jObj.has("FieldID")) {
                                                grocery.FieldID = jObj.getString("FieldID");
                                            }
                                            AppUtils2.log("getloadwallet-KYCFields", "FieldID" + grocery.FieldID);

                                            grocery.FieldName = "";
                                            if (jObj.has("FieldName")) {
                                                grocery.FieldName = jObj.getString("FieldName");
                                            }
                                            AppUtils2.log("getloadwallet-KYCFields", "FieldName" + grocery.FieldName);
                                            grocery.FieldType = "";
                                            if (jObj.has("FieldType")) {
                                                grocery.FieldType = jObj.getString("FieldType");
                                            }
                                            grocery.IncentiveText = "";
                                            if (jObj.has("IncentiveText")) {
                                                grocery.IncentiveText = jObj.getString("IncentiveText");
                                            }
                                            grocery.Incentive = 0;
                                            if (jObj.has("Incentive")) {
                                                grocery.Incentive = jObj.getDouble("Incentive");
                                            }

                                            extra_field_list.add(grocery);
                                        }
                                        // The extra-field section appears only when KYCFields is
                                        // present, even if its array is empty.
                                        refreshExtraItems(extra_field_list);
                                        llExtraFields.setVisibility(View.VISIBLE);
                                    } else {
                                        llExtraFields.setVisibility(View.GONE);
                                    }

                                    // Both arrays are sized to the reply's array. An entry missing
                                    // ToWalletID or ToWalletName throws, which stops filling, and
                                    // the remaining slots stay null.
                                    if (responseObject.has("ToWallets")) {
                                        try {
                                            JSONArray array = responseObject.getJSONArray("ToWallets");
                                            arr_wallet_ids_to = new String[array.length()];
                                            arr_wallet_names_to = new String[array.length()];

                                            for (int i = 0; i < array.length(); i++) {
                                                arr_wallet_ids_to[i] = array.getJSONObject(i).getString("ToWalletID");
                                                arr_wallet_names_to[i] = array.getJSONObject(i)
                                                        .getString("ToWalletName");
                                            }
                                        } catch (Exception ex) {
                                            AppUtils2.log("getloadwallet-jsonarray-error-1", "" + ex.getMessage());
                                        }
                                        // The names array backs the spinner directly, so spinner
                                        // positions match indexes in arr_wallet_ids_to.
                                        arr_MyWallets = new ArrayAdapter<String>(LoadCashActivity.this,
                                                android.R.layout.simple_spinner_dropdown_item, arr_wallet_names_to);
                                        spnToWallet.setAdapter(arr_MyWallets);

                                        // Selects the first destination, so wallet_id_to is set
                                        // even if the user never opens the spinner.
                                        preselectToWallet();
                                    } else {

                                        // Without ToWallets there is a single destination whose id
                                        // and name are the same literal. The spinner gets a
                                        // placeholder adapter showing that literal instead of
                                        // arr_MyWallets.
                                        arr_wallet_ids_to = new String[1];
                                        arr_wallet_names_to = new String[1];

                                        arr_wallet_ids_to[0] = "Little Wallet";
                                        arr_wallet_names_to[0] = "Little Wallet";

                                        arr_MyWallets = new ArrayAdapter<String>(LoadCashActivity.this,
                                                android.R.layout.simple_spinner_dropdown_item, arr_wallet_names_to);
                                        spnToWallet.setAdapter(
                                                AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Little Wallet"));

                                        preselectToWallet();
                                    }

                                } else if (status.equals("091")) {
                                    // Shows the server's reason as a toast and puts the source
                                    // spinner back to its placeholder.
                                    String message = responseObject.getString("Message");
                                    AppUtils2.showToast(getApplicationContext(), message);
                                    resetSpinnerEmpty();
                                } else {
                                    resetSpinnerEmpty();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure anywhere in the reply is only logged; sections
                            // handled before the failure keep their new state.
                            AppUtils2.log("getloadwallet-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                removeLoading();
                AppUtils2.log("getloadwallet-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA",
                        preferenceHelper.eaes("FORMID"
                                + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preferenceHelper, LoadCashActivity.this)));
                AppUtils2.log("getloadwallet-obj_call", "" + obj_call);
                params.put("JSONData", preferenceHelper.eaes(obj_call));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * Every request sent through here gets a 6-second timeout with Volley's default retries and
     * backoff, replacing any policy the caller set earlier.
     */
    private void callServer(StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // When offline, the request is never queued; the loading dialog is closed and a toast
        // explains why.
        if (AppUtils2.isNetworkAvailable(LoadCashActivity.this)) {
            // Tagging with the application context lets the queue cancel this screen's requests by
            // that tag.
            request.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(LoadCashActivity.this).getRequestQueue());
            RequestQueueManager.getInstance(LoadCashActivity.this).addToRequestQueue(request);
        } else {
            removeLoading();
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Sets the title, the white text and the back arrow, which finishes the activity.
     */
    private void InitToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_load_cash);
        toolbar.setTitle("Load Wallet");
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void reset() {
        editTextLoadAmount.setText("");
        editTextLoadPassword.setText("");
    }

    /**
     * payment_mode is set to the chosen wallet's WalletID, and then one of three layouts is shown.
     * The instructions layout shows the amount, destination and instructions card. Coupon mode
     * shows only the coupon box. All other sources show the amount, the destination and the
     * history.
     */
    private void fromWalletSelected() {
        payment_mode = arrWalletsModel.get(selectedPaymentMode).WalletID;
        txtCouponDescription.setText("");

        // The lowercase wallet name is only logged; the branch taken depends on the instructions
        // check and payment_mode.
        String walletName = arrWalletsModel.get(selectedPaymentMode).WalletName.toLowerCase();
        AppUtils2.log("getloadwallet_option", "payment_mode:" + payment_mode);
        AppUtils2.log("getloadwallet_option", "walletname:" + walletName);

        // The inherited instructions check wins over the coupon check, so a wallet matching it is
        // treated as an amount load even if its id is "Coupon".
        if (showMpesaKenyaInstructions()) {
            layoutMpesaInstructions.setVisibility(View.VISIBLE);
            edtCoupon.setText("");
            llAmount.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.GONE);
            llLoadSpecificWallet.setVisibility(View.VISIBLE);
            buttonLoadCash.setText("Load Wallet");
            removeHistory();
        } else if (payment_mode.equals("Coupon")) {
            layoutMpesaInstructions.setVisibility(View.GONE);
            editTextLoadAmount.setText("");
            llAmount.setVisibility(View.GONE);
            llCoupon.setVisibility(View.VISIBLE);
            llLoadSpecificWallet.setVisibility(View.GONE);
            buttonLoadCash.setText("Load Coupon");
            removeHistory();

            // preselectGift is never cleared, so every return to coupon mode fills in and
            // validates the launch coupon again.
            if (!AppUtils2.nullCheck(preselectGift, "").isEmpty()) {
                edtCoupon.setText(preselectGift);
                verifyTypedCoupon();
            }
        } else {
            // Leaving coupon mode empties the coupon box so an old code cannot be sent with the
            // next load.
            layoutMpesaInstructions.setVisibility(View.GONE);
            edtCoupon.setText("");
            llAmount.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.GONE);
            llLoadSpecificWallet.setVisibility(View.VISIBLE);
            buttonLoadCash.setText("Load Wallet");
            showHistory();
        }
    }

    /**
     * Assumes that at least one destination exists; index 0 supplies both the displayed text and
     * the selection.
     */
    private void preselectToWallet() {
        spnToWallet.setText(arr_wallet_names_to[0]);
        toWalletSelected(0);
    }

    /**
     * Copies the chosen destination into the local fields and into the inherited ToWalletID and
     * ToWalletName. The account-number row shows the id, and that id is also what gets copied to
     * the clipboard.
     */
    private void toWalletSelected(int position) {

        this.wallet_id_to =
                arr_wallet_ids_to[position];

        this.wallet_name_to =
                arr_wallet_names_to[position];

        String strAccountValueTWO = arr_wallet_ids_to[position];

        txtMpesaAccno.setText(strAccountValueTWO);

        AppUtils2.log("payment_mode", this.wallet_id_to + " - " + this.wallet_id_to);
        ToWalletID = this.wallet_id_to;
        ToWalletName = this.wallet_name_to;
    }

    /**
     * Fallback used when no real sources arrive. The placeholder adapter's listener maps the
     * selected position straight into arrWalletsModel, toasts the WalletID and shows the coupon
     * row only for "Coupon".
     */
    private void resetSpinnerEmpty() {
        spinnerLoadCashOptions.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Choose Payment Method"));
        spinnerLoadCashOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position must be valid in arrWalletsModel, because it is looked up with no
                // bounds check.
                payment_mode = arrWalletsModel.get(position).WalletID;
                AppUtils2.showToast(getApplicationContext(), payment_mode);
                if (payment_mode.equals("Coupon")) {
                    llCoupon.setVisibility(View.VISIBLE);
                } else {
                    edtCoupon.setText("");
                    llCoupon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the name paired with dataToFind: the first index where arr equals the upper-cased
     * search value picks the entry at the same index in arrNames. For example, arr {"A","B"},
     * names {"x","y"} and search "b" give "y"; no match gives "".
     */
    public static String FindInArray(String[] arr, String[] arrNames, String dataToFind) {

        if (dataToFind == "") {
            return "";
        } else {
            String serverData = "";
            // Only the search value is upper-cased, so entries in arr must already be upper case
            // to match.
            dataToFind = dataToFind.toUpperCase();
            for (int i = 0; i < arr.length; i++) {
                try {
                    // An exception for one entry, such as a null slot or a shorter names array, is
                    // printed and the search moves on to the next index.
                    if (arr[i].equals(dataToFind)) {
                        serverData = arrNames[i];
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return serverData;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Formats with thousands grouping and two decimals in the device's default locale: 1234.5
     * gives "1,234.50" in an English locale.
     */
    private String formatAmountTyped(double amount) {
        return String.format("%,.2f", amount);
    }

    @Override
    protected void onPause() {
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        isActivityShowing = false;
        super.onStop();
    }

    @Override
    protected void onResume() {
        isActivityShowing = true;
        super.onResume();
    }

    /**
     * Marks a coupon as accepted. It shows the description and a popup titled with the code,
     * stores the code, locks the input and switches the confirm label to "REMOVE", which lets the
     * load button go ahead.
     */
    private void promoValid(String value, String id, String imgURL, String message) {

        txtCouponDescription.setText(message);
        // The null action means the popup offers only a close button and does not end the screen.
        showPopMenuTitleMessage(imgURL, id, message, null);

        this.promoCode = id;
        edtCoupon.setEnabled(false);
        txtConfirmCoupon.setText("REMOVE");

        // Only a positive numeric amount is kept: "150" gives 150, while "abc" or "-5" gives 0.
        if (AppUtils2.stringIsNumber_OnlyPositives(value)) {
            double value_x = AppUtils2.getDouble(value);
            promo_code_value = value_x;
        } else {
            promo_code_value = 0;
        }
    }

    /**
     * Shows one warning dialog at a time, and uses a default connection-error text when the
     * message is null.
     */
    public final void warningMessage(String msg) {
        if ((sweetWarningDialog != null) && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        String s = "We encountered an error while connecting. Please try again";

        if (msg == null) {
            msg = s;
        } else if (msg == "") {
            msg = s;
        }

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(msg);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetWarningDialog.dismissWithAnimation();

            }
        });
        sweetWarningDialog.show();
    }

    /**
     * closeActivity is final so the confirm listener can capture it; confirming finishes the
     * screen only when it is true.
     */
    public final void successDialog(final boolean closeActivity, String msg) {
        if ((sweetSuccessDialog != null) && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        String s = "We encountered an error while connecting. Please try again";

        if (msg == null) {
            msg = s;
        } else if (msg == "") {
            msg = s;
        }

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(msg);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (closeActivity) {
                    finish();
                }
            }
        });
        sweetSuccessDialog.show();
    }

    /**
     * Clears any coupon state first so a rejected code leaves the box editable before the popup
     * appears.
     */
    private void promoInvalid(String id, String message) {
        promoRemove();
        showPopMenuTitleMessage("", "Invalid Promo Code " + id, message, null);
    }

    /**
     * Puts the coupon input back to its unconfirmed state. The "CONFIRM" label makes the next
     * confirm tap validate a code instead of removing one.
     */
    private void promoRemove() {
        edtCoupon.setText("");
        this.promoCode = "";
        promo_code_value = 0;
        edtCoupon.setEnabled(true);
        txtConfirmCoupon.setText("CONFIRM");
    }

    /**
     * Shows one popup at a time with an optional image, an HTML title and message, and an optional
     * action button. Null arguments become empty strings first, so every later check can use
     * isEmpty and equals safely.
     */
    public void showPopMenuTitleMessage(String imageURL, String title, String message, String action) {

        if (message == null) {
            message = "";
        }

        if (imageURL == null) {
            imageURL = "";
        }

        if (action == null) {
            action = "";
        }

        // Closes the previous popup before this field is overwritten, so two popups never stack.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        // The analytics event name is "popup_" followed by the raw title, so titles that differ
        // produce different event names.
        AppUtils2.sendFirebaseEvent(LoadCashActivity.this, "popup_" + "" + title);

        popupDialog = new Dialog(LoadCashActivity.this);
        popupDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(getResources().
                        getColor(R.color.transparent)));

        // Sets the window's enter and exit animations from R.style.DialogTheme.
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View rootView = LoadCashActivity.this.getLayoutInflater()
                .inflate(R.layout.dialog_popup_title_message, null);

        // Initialize Layout Views
        ImageView imgPopup = rootView.findViewById(R.id.imgPopup);
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        TextView txtMessage = rootView.findViewById(R.id.txtMessage);
        TextView txtAction = rootView.findViewById(R.id.txtAction);
        TextView txtClose = rootView.findViewById(R.id.txtClose);

        // An empty message hides the message row; the title row always stays.
        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }

        // The dialog is shown before the image and texts are filled; they change on the live views
        // right after.
        popupDialog.setContentView(rootView);
        popupDialog.show();

        // Any non-empty value that is not a positive number is treated as a URL and loaded with
        // Glide.
        if (imageURL.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(imageURL)) {

            // a numeric value is a drawable resource id
            Integer resourceInt =
                    Integer.parseInt(imageURL);
            imgPopup.setImageResource(resourceInt);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + resourceInt);

        } else {
            // Load image from URL
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageURL)
                    .into(imgPopup);
        }

        // The title and message are rendered as HTML, so markup in server text is styled rather
        // than shown literally.
        txtTitle.setText(Html.fromHtml(title));

        txtMessage.setText(Html.fromHtml(message));

        txtAction.setText(action);

        // An empty action hides the action button and keeps only close. "Proceed" shows both.
        // "Okay" shows only the action button, so that tap is the way to leave.
        if (action.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        } else if (action.equalsIgnoreCase("Proceed")) {
            // Whichever buttons this branch leaves visible can be tapped to dismiss the popup.
            txtClose.setVisibility(View.VISIBLE);
        } else if (action.equalsIgnoreCase("Okay")) {
            txtClose.setVisibility(View.GONE);
        }

        // Copied into a final local so the click listener below can capture it.
        final String actionTextFinal = action;

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();

                // Only the exact text "Okay" finishes the activity; other actions just close the
                // popup.
                if (actionTextFinal.equals("Okay")) {
                    finish();
                }
            }
        });
        // Close only dismisses the popup and never ends the screen.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }
}
