/*
 * Runs the airtime purchase screen, where the user picks a provider, a recipient number (typed or
 * picked from contacts), an amount and a payment wallet. On start, getProviders fetches providers,
 * saved recipients, past purchases, the wallet balance and discount bands from the service
 * endpoint and fills the lists. Typing an amount looks up a discount in those bands. The buy
 * button checks the form, asks for confirmation and opens the PIN sheet. Two LiveData observers
 * then post the purchase, either as soon as the PIN result arrives or later when the activity is
 * resumed. All requests share one progress-dialog field, and a separate pipe-delimited path fills
 * parallel merchant and amount arrays.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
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
import com.norvebex.littlecabrider.adapters.airtime.AdapterAirtimeProviders;
import com.norvebex.littlecabrider.adapters.airtime.AdapterTransactions;
import com.norvebex.littlecabrider.adapters.airtime.Step1_AdapterRecent;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.ProviderAdapter;
import com.norvebex.littlecabrider.utils.ProviderAmounts;
import com.norvebex.littlecabrider.utils.ProviderAmountsAdapter;
import com.norvebex.littlecabrider.utils.ProviderInfo;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unqualified fields used here but not declared in this class (payment_mode, grand_total, mnd,
 * payment_unique_id, allowAutoPaying, arrWalletsModel, selectedPaymentMode, activity,
 * payment_form_id, LivePINEntered, LiveBooleanActivityResumed, SelectedMerchantID) come from
 * PaymentsHelper, so the payment flow shares its state with that superclass.
 */
public class AirtimeActivity extends PaymentsHelper {
    AdapterAirtimeProviders adapterAirtimeProviders;
    TextView txtSendTo;
    public ImageView imgProvidersCountry;
    public MaterialBetterSpinner materialCountries;
    LinearLayout llCountries;
    ImageView imgSmileyAmount;
    public TextView txtRecent;
    public TextView txtProvider;
    public TextView txtHistory;
    RecyclerView reclHistory;
    Dialog popupDialog;
    private RecyclerView reclAmounts;
    MaterialBetterSpinner materialPaymentMode;
    private RecyclerView reclPrevPhones;
    private RecyclerView reclProviders;
    ProviderAdapter pa;
    ProviderAmountsAdapter pam;
    AdapterTransactions adapterWalletTransactions;
    LinearLayout llDiscount;
    AdapterAirtimeProviders adapterCountries;
    Step1_AdapterRecent adapterRecent;
    TextView txtDiscount;
    TextView txtDiscountLabel;
    String mobilenumber = "";
    EditText edtAirtimeAmt;
    EditText edtPhonenumber;
    Button buttonBuyAirtime;
    private ImageView imgContact;
    private AppPreferences preference;
    private SweetAlertDialog sweetAlertDialogProfileProgress;
    public String country = "";
    BottomSheetDialog bottomChoosePaymentMode;
    String smabaza_balance;
    Txt txtBalance;
    /**
     * Parallel discount bands taken from the Discount array of the providers response, where index
     * i of all four arrays describes one band. They stay null until that response is parsed, and
     * newAmountsAI treats null or empty arrays as no discount.
     */
    double[] FromAmount, ToAmount, DiscountAmount, DiscountPercentage;
    List<ProviderInfo> providerResult;
    List<ProviderAmounts> providerAmountResult;
    /**
     * Parallel arrays split from the semicolon lists of the pipe-delimited merchant response.
     * server_discounts holds the price paid for the amount at the same index rather than the
     * discount, as the subtraction in cleanServerIntArray shows.
     */
    String[] server_amounts;
    String[] server_discounts;
    String[] server_merchantid;
    String[] server_merchantname;
    String[] server_merchantlogo;
    private String tag = "v- ";
    double edtAmountPrice = 0.0;
    double discounted_amount = 0.0;
    String selectedAmount = "";
    /**
     * -1 means no amount has been chosen. setData reads the server arrays at this index, and it
     * only gets there with server_amounts set through reclAmountsClicked, which stores a position
     * first.
     */
    int selectedAmountPosition = -1;
    int theSelectedAmountPosition = -1;
    String selectedProvider = "";
    int selectedProviderPosition = -1;
    /**
     * Integer copies of the amount lists built by cleanServerIntArray. All three are nulled
     * together when any entry fails to parse, and a null server_amounts_int makes setDiscountAI
     * return without changing anything.
     */
    Integer[] server_amounts_int = null;
    Integer[] server_discount_int = null;
    Integer[] server_discountedAmount_int = null;
    /**
     * Discount found by the last newAmountsAI run. postAirtime sends it as Discount, and the
     * purchase analytics event records it too.
     */
    double server_discount = 0.0;
    String loadcash_available_balance = "0";
    JSONArray AirtimeProviders = new JSONArray();
    /**
     * Set by selectedProvider or setAirtimeDetails. While it is empty, the buy button refuses to
     * continue and shows the provider toast.
     */
    String selected_provider_id = "";
    String selected_provider_name = "";
    /**
     * Recipient display name from a picked contact or from setAirtimeDetails. postAirtime sends it
     * as Name, and refreshData clears it on every provider fetch so an old name is not sent with a
     * new list.
     */
    String airtimeToName = "";

    /**
     * True only between onResume and onPause/onStop. It is passed to the snackbar helpers together
     * with the view to anchor on.
     */
    boolean isActivityShowing = false;
    /**
     * Backing list for the country bottom sheet adapter built in refreshCountries.
     */
    List<UniversalList> country_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeToolbar and getViews run, because both look up
        // views by ID in buy_airtime.
        setContentView(R.layout.buy_airtime);
        initializeToolbar();
        // getData must run before setData, which shows the balance extra read here, and before
        // getProviders, which needs the preference helper it creates.
        getData();
        // Every later step touches the view fields, so getViews has to come before
        // unbreakMaterialBetterSpinner, setData, setListeners and getProviders.
        getViews();
        unbreakMaterialBetterSpinner();
        // At this point server_amounts is still null, so setData only sets the hidden balance
        // text.
        setData();
        setListeners();
        // Passing null keeps the country that getData read from preferences and leaves the country
        // picker text and logo unchanged.
        getProviders(null);
        // Both observer setups assign activity, and setupLivePIN also sets payment_form_id before
        // any PIN sheet can be shown.
        setupLiveonResumePaymentWatcher();
        setupLivePIN();

        // The country row starts hidden. getProviders also hides it when the response has no
        // Countries key, and nothing shown here makes it visible again.
        llCountries.setVisibility(View.GONE);
    }

    /**
     * Registers for the PIN result published through LivePINEntered, tied to this activity's
     * lifecycle so it only fires while the screen is started. A false value does nothing, so the
     * user can retry from the confirm dialog.
     */
    private void setupLivePIN() {

        activity = this;
        // The form ID tells the inherited payment helpers which screen started the PIN flow.
        payment_form_id = "BUYAIRTIME";
        Observer<Boolean> LivePINEnteredObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean passed) {

                AppUtils2.log("setupLivePIN:BuyAirtime:", ":passed:" + passed);

                //check payment modes selected earlier
                if (passed) {
                    // When validatePaymentIsMPesaOrBank(true, grand_total) returns true, the
                    // purchase is deferred: allowAutoPaying is set, and the resume watcher posts
                    // it the next time LiveBooleanActivityResumed fires. Otherwise postAirtime
                    // runs at once.
                    if (AirtimeActivity.this.validatePaymentIsMPesaOrBank(true, AirtimeActivity.this.grand_total)) {
                        AirtimeActivity.this.allowAutoPaying = true;
                    } else {
                        {
                            postAirtime();
                        }
                    }
                }
            }
        };

        LivePINEntered.observe(this, LivePINEnteredObserver);

    }

    /**
     * Both spinners go to AppUtils2.instantiateMaterialBetterSpinner in one list. The call must
     * follow getViews, or null entries would be passed.
     */
    private void unbreakMaterialBetterSpinner() {

        ArrayList<MaterialBetterSpinner> arrSpinners = new ArrayList<>();

        arrSpinners.add(materialPaymentMode);
        arrSpinners.add(materialCountries);

        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arrSpinners);

    }

    private void setListeners() {

        // Tapping the country field opens a new bottom sheet each time. showCountryList replaces
        // the previous sheet reference rather than reusing it.
        materialCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });

        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With READ_CONTACTS granted, the phone picker opens straight away. Otherwise the
                // permission is requested under 3535, a code that onActivityResult also checks so
                // it can open the same picker.
                if (AppPreferences.checkPermission(Manifest.permission.READ_CONTACTS, getApplicationContext())) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // 2222 is the request code onActivityResult uses to read the chosen contact's
                    // number and name.
                    startActivityForResult(intent, 2222);
                } else {

                    AppPreferences.requestPermission(Manifest.permission.READ_CONTACTS, 3535, AirtimeActivity.this);
                }
            }
        });

        edtAirtimeAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit reruns the band lookup. Clearing the field leaves both
                // server_discount and the discount views at their last values.
                if (s.length() > 0) {
                    newAmountsAI(edtAirtimeAmt.getText().toString());
                } else if (s.length() == 0) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        buttonBuyAirtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every check runs even after one fails, so all field errors appear together
                // before the single toast at the end.
                boolean infoValid = true;
                if (selected_provider_id.isEmpty()) {
                    infoValid = false;
                    AppUtils2.showToast(getApplicationContext(), "Please Choose the Airtime Provider at the top");
                }
                if (edtPhonenumber.getText().toString().isEmpty()) {
                    edtPhonenumber.setError("Please fill in the phone number of the person receiving the airtime");
                    infoValid = false;
                }
                if (edtAirtimeAmt.getText().toString().isEmpty()) {
                    edtAirtimeAmt.setError("Please fill in the airtime amount to be purchased");
                    infoValid = false;
                }
                // The length test counts characters as typed, so spaces or a leading plus sign
                // count toward the minimum of 10.
                if (edtPhonenumber.getText().toString().length() < 10) {
                    edtPhonenumber.setError("The phone number entered is short. Please verify again before submitting");
                    infoValid = false;
                }
                // payment_mode is inherited state. It must already hold a wallet choice from the
                // payment-mode spinner set up by getWallets.
                if (payment_mode.isEmpty()) {
                    infoValid = false;
                    AppUtils2.showToast(getApplicationContext(), "Please select payment mode above");
                }
                // Text that does not parse leaves number at 0.0, so the check below rejects it as
                // well. For example, "0.5" parses but fails number < 1.0.
                double number = 0.0;
                try {
                    number = Double.parseDouble(edtAirtimeAmt.getText().toString());
                } catch (Exception e) {
                }

                if (edtAirtimeAmt.getText().toString().isEmpty()) {
                    edtAirtimeAmt.setError("Please fill in the airtime amount to be purchased");
                    infoValid = false;
                }
                if (number < 1.0) {
                    edtAirtimeAmt.setError("The airtime amount cannot be 0");
                    infoValid = false;
                }

                // A valid form only opens the confirm dialog. No request is sent until a PIN
                // result arrives through the observers.
                if (infoValid) {
                    showConfirmSellAirtime();
                } else {
                    if (selected_provider_id.isEmpty()) {
                        AppUtils2.showToast(getApplicationContext(), "Please Choose the Airtime Provider at the top");
                    } else {
                        AppUtils2.showToast(getApplicationContext(), "Please fill in all the details");
                    }
                }
            }
        });
    }

    /**
     * Once server_amounts exists, fills the discount text, the amount field and the button label
     * from the entry at selectedAmountPosition. For example, amount "100" with price "95" gives
     * discount "5.00", field "100" and label "PAY 95". Setting the field also fires the
     * TextWatcher, so newAmountsAI then rewrites txtDiscount from the bands.
     */
    private void setData() {
        txtBalance.setVisibility(View.GONE);
        txtBalance.setText("Acme Balance: " + smabaza_balance);
        if (server_amounts != null) {
            txtDiscount.setText(String.valueOf(getDiscount(server_amounts[selectedAmountPosition], server_discounts[selectedAmountPosition])));
            String buttonTag = "PAY " + server_discounts[selectedAmountPosition];
            edtAirtimeAmt.setText(server_amounts[selectedAmountPosition]);
            buttonBuyAirtime.setText(buttonTag);
        }
    }

    /**
     * Returns full minus discounted as two-decimal text; for example, "100" and "95" give "5.00".
     * A null or non-whole value such as "99.5" makes Integer.valueOf throw, and "0" is returned.
     */
    private String getDiscount(String full_amount, String discounted_amount) {

        try {
            int full = Integer.valueOf(full_amount);
            int discounted = Integer.valueOf(discounted_amount);
            int discount = full - discounted;
            return (new DecimalFormat("0.00")).format(discount);
        } catch (Exception e) {
            return "0";
        }

    }

    /**
     * The sambaza_balance extra may be missing from the launching intent, which leaves
     * smabaza_balance null.
     */
    private void getData() {

        preference = new AppPreferences(getApplicationContext());
        mobilenumber = preference.getVerifiedPhoneNumber();
        country = preference.getCurrentCountry();
        smabaza_balance = getIntent().getStringExtra("sambaza_balance");
    }

    /**
     * The navigation arrow calls onBackPressed, so it follows the same path as the system back
     * button.
     */
    private void initializeToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar_buy_airtime);
        mToolbar.setTitle("Buy Airtime");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }


        });
    }

    /**
     * Binds every view field in one place. The history label uses the txtHistoryLogistics ID, and
     * later code assumes each lookup found its view in buy_airtime.
     */
    private void getViews() {
        txtSendTo = findViewById(R.id.txtSendTo);
        imgProvidersCountry = findViewById(R.id.imgProvidersCountry);
        materialCountries = findViewById(R.id.materialCountries);
        llCountries = findViewById(R.id.llCountries);
        imgSmileyAmount = findViewById(R.id.imgSmileyAmount);
        llDiscount = findViewById(R.id.llDiscount);
        txtRecent = findViewById(R.id.txtRecent);
        txtProvider = findViewById(R.id.txtProvider);
        txtHistory = findViewById(R.id.txtHistoryLogistics);
        reclHistory = findViewById(R.id.reclHistory);
        materialPaymentMode = findViewById(R.id.materialPaymentMode);
        reclProviders = findViewById(R.id.reclProviders);
        reclPrevPhones = findViewById(R.id.reclPrevPhones);
        reclAmounts = findViewById(R.id.reclAmounts);
        txtBalance = findViewById(R.id.txtBalance);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtDiscountLabel = findViewById(R.id.txtDiscountLabel);
        edtAirtimeAmt = findViewById(R.id.edtAirtimeAmt);
        edtPhonenumber = findViewById(R.id.edtPhonenumber);
        buttonBuyAirtime = findViewById(R.id.buttonBuyAirtime);
        imgContact = findViewById(R.id.imgContact);
    }

    /**
     * Rebuilds the provider list from the parallel merchant arrays and replaces the adapter.
     * Skipped entries shift list positions, while the selected flag still compares the original
     * array index.
     */
    private void setProviders() {
        providerResult = new ArrayList<>();
        for (int i = 0; i < server_merchantid.length; i++) {
            // IDs of length 1 or less are dropped. This removes the single-space pad that
            // cleanServerString adds after a trailing semicolon.
            if (server_merchantid[i].length() > 1 && server_merchantid[i].length() > 1) {
                providerResult.add(addProviderData(server_merchantlogo[i], server_merchantname[i], server_merchantid[i], R.mipmap.new_little_coin, selectedProviderPosition == i));
            }
        }
        refreshProvidersAdapter();
    }

    /**
     * Rebuilds the amount chips from server_amounts and server_discounts, marking the entry whose
     * array index equals selectedAmountPosition.
     */
    private void setAmounts() {

        providerAmountResult = new ArrayList<>();
        for (int i = 0; i < server_amounts.length; i++) {
            // Both strings must be longer than one character, so a one-digit amount such as "5" is
            // dropped. Any longer entry that is not an integer makes parseInt throw here.
            if (server_amounts[i].length() > 1 && server_discounts[i].length() > 1) {
                int amount = Integer.parseInt(server_amounts[i]);
                int discount = Integer.parseInt(server_discounts[i]);
                providerAmountResult.add(addAmountData(server_amounts[i], amount, discount, selectedAmountPosition == i));
            }
        }
        refreshAdapter();
    }

    /**
     * Stores the chosen index, redraws the chips so only that index shows as selected, then copies
     * the entry into the form through setData.
     */
    public void reclAmountsClicked(int pos) {
        selectedAmountPosition = pos;
        setAmounts();
        setData();

    }

    /**
     * Finds the discount for the typed amount from the bands parsed in getProviders, stores it in
     * server_discount and updates the discount row, smiley and label. Any missing or empty band
     * array, or text that is not a positive number, gives 0.
     */
    private void newAmountsAI(String amt) {

        if (FromAmount != null && ToAmount != null && DiscountAmount != null && DiscountPercentage != null) {
            if (FromAmount.length > 0 &&
                    ToAmount.length > 0 &&
                    DiscountAmount.length > 0 &&
                    DiscountPercentage.length > 0) {
                boolean amountIsNumber = AppUtils2.stringIsNumber_OnlyPositives(amt);

                if (amountIsNumber) {
                    double amountD = AppUtils2.getDouble(amt);
                    server_discount = 0;
                    // The loop has no break, so when bands overlap, the last matching band wins.
                    // Both ends are inclusive, so 500 matches a band running from 100 to 500.
                    for (int a1 = 0; a1 < FromAmount.length; a1++) {
                        if (amountD >= FromAmount[a1] &&
                                amountD <= ToAmount[a1]
                        ) {
                            AppUtils2.log("thisisthemessage",
                                    ":FromAmount:" + FromAmount[a1] +
                                            ":ToAmount:" + ToAmount[a1] +
                                            ":DiscountAmount:" + DiscountAmount[a1] +
                                            ":DiscountPercentage:" + DiscountPercentage[a1]);
                            // A fixed amount takes precedence over a percentage. With
                            // DiscountAmount 0 and DiscountPercentage 5, an amount of 250 gives
                            // (int)(5*250/100) = 12, because the cast drops the .5.
                            if (DiscountAmount[a1] > 0) {

                                server_discount = DiscountAmount[a1];

                            } else if (DiscountPercentage[a1] > 0) {

                                server_discount = (int) (DiscountPercentage[a1] * amountD / 100);
                            } else {
                                server_discount = 0;
                            }
                        }
                    }
                } else {
                    server_discount = 0;
                }
            } else {
                server_discount = 0;
            }
        } else {
            server_discount = 0;
        }


        AppUtils2.log("newAmountsAI", ":amount:" + amt + ":server_discount:" + server_discount);

        // A discount of 0 hides the discount row and label and shows the prompt text with the
        // discounts image instead.
        llDiscount.setVisibility(server_discount > 0 ? View.VISIBLE : View.GONE);

        imgSmileyAmount.setImageResource(server_discount > 0 ? R.drawable.little_balance : R.drawable.discounts);
        txtDiscountLabel.setVisibility(server_discount > 0 ? View.VISIBLE : View.GONE);
        txtDiscount.setText(server_discount > 0 ? "" + server_discount : "Load higher amount to get discount");

    }

    /**
     * Works from the integer lists built by cleanServerIntArray. With amounts [50,100,200] and
     * discounts [2,5,10], 150 passes 50 and 100, so discounted_amount becomes 10 and the label
     * shows "PAY 140.0". Text that does not parse counts as 0. If no branch assigns
     * discounted_amount, its value from the previous call stays.
     */
    private void setDiscountAI(String _edtAmountPrice) {
        if (server_amounts_int == null)
            return;

        try {
            edtAmountPrice = Integer.parseInt(_edtAmountPrice);
        } catch (Exception e) {
            edtAmountPrice = 0;
        }
        for (int j = 0; j < server_amounts_int.length; j++) {
            if (edtAmountPrice > server_amounts_int[j]) {
                if (j < server_amounts.length - 1) {
                    discounted_amount = server_discount_int[j + 1];
                }
            }
        }
        // Below the first tier the discount is forced to 0. Exactly the first tier uses its own
        // discount, because the loop only acts on amounts strictly greater than a tier.
        if (edtAmountPrice < server_amounts_int[0]) {
            discounted_amount = 0;
        }
        if (edtAmountPrice == server_amounts_int[0]) {
            discounted_amount = server_discount_int[0];
        }
        double discount = edtAmountPrice - discounted_amount;
        txtDiscount.setText(discount + "");
        String buttonTag = "PAY " + discount;
        buttonBuyAirtime.setText(buttonTag);
    }

    /**
     * Shows the provider, amount and number for a final check. Cancel only closes the dialog and
     * leaves the form as it is.
     */
    private void showConfirmSellAirtime() {
        AlertDialog alertDialogSellAirtime = new AlertDialog.Builder(this).create();
        alertDialogSellAirtime.setTitle(selected_provider_name + " Airtime Purchase");
        alertDialogSellAirtime.setMessage("Buy " + selected_provider_name + " Airtime of " + edtAirtimeAmt.getText().toString() + " to " + edtPhonenumber.getText().toString() + " ?");
        alertDialogSellAirtime.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialogSellAirtime.dismiss();
                    }
                });

        alertDialogSellAirtime.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the wallet at the inherited selectedPaymentMode index in
                        // arrWalletsModel and the typed amount as grand_total. The PIN observer
                        // later validates grand_total.
                        paymentWalletModel = arrWalletsModel.get(selectedPaymentMode);
                        grand_total = AppUtils2.getDouble(edtAirtimeAmt.getText().toString());
                        // Only the PIN sheet opens here. The purchase itself is posted from the
                        // LivePINEntered or LiveBooleanActivityResumed observers.
                        showBottomSheetPIN("");
                    }
                });
        alertDialogSellAirtime.show();
    }

    /**
     * Finishes deferred payments: each time LiveBooleanActivityResumed fires while allowAutoPaying
     * is set, the wallet is checked again without the true flag, and on success the purchase is
     * posted.
     */
    private void setupLiveonResumePaymentWatcher() {
        activity = this;
        Observer<Boolean> LiveBooleanActivityResumedObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {

                if (allowAutoPaying) {
                    if (validatePaymentIsMPesaOrBank(false, grand_total)) {
                        // payment_mode is swapped for the common wallet ID before posting, so the
                        // WalletID in the request is that value rather than the spinner choice.
                        payment_mode = getCommonWalletID(AirtimeActivity.this);
                        // The flag is cleared before posting, so a later resume event cannot send
                        // the same purchase a second time.
                        allowAutoPaying = false;
                        {
                            postAirtime();
                        }
                    }
                }
            }
        };
        LiveBooleanActivityResumed.observe(this, LiveBooleanActivityResumedObserver);
    }

    /**
     * Sends a purchase in the pipe-delimited KEY|VALUE format, using server_merchantid at
     * selectedProviderPosition, so the merchant arrays and that index must already be set. The
     * body is encrypted with AppPreferences.eaes, and the reply is decrypted with daes.
     */
    private void buyAirtime() {
        showProgressDialog("Buying airtime...");
        StringBuilder sbAirtime = new StringBuilder();
        sbAirtime.append("FORMID|SELLAIRTIME|")
                .append("AIRTIMEPROVIDER|" + server_merchantid[selectedProviderPosition] + "|")
                .append("AMOUNT|" + edtAirtimeAmt.getText().toString() + "|")
                .append("AIRTIMETO|" + edtPhonenumber.getText().toString() + "|")
                .append(AppUtils2.getCommonTags(preference, AirtimeActivity.this));
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/api/Service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String resultString = AppPreferences.daes(response);
                AppUtils2.log(tag + "response", "" + resultString);
                String[] arrayResult = resultString.split("|");
                String[] keys = new String[arrayResult.length / 2];
                String[] values = new String[arrayResult.length / 2];
                int i_tag = 0;
                // split the pipe-delimited response into KEY|VALUE pairs
                try {
                    // Each pass takes two tokens, a key up to the first pipe and a value up to the
                    // next. When no second pipe remains, the rest of the string is the last value.
                    // For example, "STATUS|000|MESSAGE|Done" gives keys STATUS and MESSAGE with
                    // values 000 and Done.
                    while (resultString.length() > 0) {

                        // If no pipe is left, pos is -1 and substring throws. The catch below then
                        // keeps only the pairs parsed so far.
                        int pos = resultString.indexOf('|');
                        String key = resultString.substring(0, pos);
                        keys[i_tag] = key;
                        String restOfTheResp = resultString.substring(pos + 1);
                        int pos2 = restOfTheResp.indexOf('|');
                        if (pos2 < 0) {
                            resultString = "";
                            key = restOfTheResp;
                        } else {
                            key = restOfTheResp.substring(0, pos2);
                            resultString = restOfTheResp.substring(pos2 + 1);
                        }

                        values[i_tag] = key;
                        i_tag++;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Lookups return "" when a key is absent, so a reply without STATUS matches
                // neither branch below.
                String STATUS = FindInArray(keys, values, "STATUS");
                String MESSAGE = FindInArray(keys, values, "MESSAGE");

                // Only "000" and "091" dismiss the progress dialog and show a result. The first
                // shows a success alert and the second an error alert, each with MESSAGE as the
                // text.
                if (STATUS.equals("000")) {
                    dismissProgressDialog();
                    new SweetAlertDialog(AirtimeActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Success!")
                            .setContentText(MESSAGE)
                            .show();


                } else if (STATUS.equals("091")) {
                    dismissProgressDialog();
                    new SweetAlertDialog(AirtimeActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Error!")
                            .setContentText(MESSAGE)
                            .show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                AppUtils2.log(tag + "sellairtime", "" + sbAirtime.toString());
                params.put("DATA", AppPreferences.eaes(sbAirtime.toString()));

                return params;
            }
        };
        // callServer checks connectivity first and closes the progress dialog if there is none.
        callServer(request);
    }

    /**
     * The single entry point for most requests here: it queues the request on the shared
     * RequestQueueManager when a network is available, and otherwise closes the current progress
     * dialog and shows a snackbar anchored on txtBalance.
     */
    private void callServer(StringRequest request) {

        if (AppUtils2.isNetworkAvailable(this)) {
            // Tagging with the application context lets requests be grouped by that tag in the
            // shared queue.
            request.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(AirtimeActivity.this).getRequestQueue());
            RequestQueueManager.getInstance(AirtimeActivity.this).addToRequestQueue(request);
        } else {
            dismissProgressDialog();
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtBalance, "No Internet Connection");
        }
    }

    /**
     * Builds a new horizontal layout manager and ProviderAdapter on each call instead of updating
     * the old adapter in place.
     */
    private void refreshProvidersAdapter() {
        reclProviders.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclProviders.setLayoutManager(mLayoutManager);
        pa = new ProviderAdapter(AirtimeActivity.this, providerResult, this);
        reclProviders.setAdapter(pa);
        pa.notifyDataSetChanged();

    }

    /**
     * Creates a new non-cancelable dialog on every call and overwrites the field. Only the newest
     * dialog can then be closed through dismissProgressDialog.
     */
    private void showProgressDialog(String message) {
        sweetAlertDialogProfileProgress = new SweetAlertDialog(AirtimeActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProfileProgress.getProgressHelper().setBarColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProfileProgress.setTitleText(message);
        sweetAlertDialogProfileProgress.setCancelable(false);
        sweetAlertDialogProfileProgress.show();
    }

    /**
     * The field is null until showProgressDialog has run at least once, so this must only follow
     * it.
     */
    private void dismissProgressDialog() {
        sweetAlertDialogProfileProgress.dismiss();
    }

    /**
     * Like refreshProvidersAdapter, this replaces the amount adapter and layout manager each time
     * it runs.
     */
    private void refreshAdapter() {

        reclAmounts.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclAmounts.setLayoutManager(mLayoutManager);
        pam = new ProviderAmountsAdapter(AirtimeActivity.this, providerAmountResult, AirtimeActivity.this);
        reclAmounts.setAdapter(pam);
        pam.notifyDataSetChanged();

    }

    /**
     * Runs at the start of every getProviders call so a recipient name picked earlier is not sent
     * with a purchase made from the new list.
     */
    private void refreshData() {
        airtimeToName = "";
    }

    /**
     * This and the two methods below hide a section's label and list together when the response
     * has no entries for it.
     */
    private void removeRecent() {
        txtRecent.setVisibility(View.GONE);
        reclPrevPhones.setVisibility(View.GONE);
    }

    private void removeProviders() {
        txtProvider.setVisibility(View.GONE);
        reclProviders.setVisibility(View.GONE);
    }

    private void removeHistory() {
        txtHistory.setVisibility(View.GONE);
        reclHistory.setVisibility(View.GONE);
    }

    /**
     * Fills the form from a saved recipient: it marks the provider in adapterAirtimeProviders,
     * copies the amount and number, and labels the recipient. Provider ID and name are stored
     * last, and the buy button checks them.
     */
    public void setAirtimeDetails(String provider_id,
                                  String provider_name,
                                  String airtimeamount,
                                  String airtimeto_no,
                                  String airtimeto_name) {

        AppUtils2.log("setAirtimeDetails", ":provider_id:" + provider_id + ":provider_name:" + provider_name + ":amount:" + airtimeamount + ":airtimeto_no:" + airtimeto_no + ":airtimeto_name:" + airtimeto_name);

        // adapterAirtimeProviders is only created in refreshAirtimeProviders, so this depends on
        // the provider list having been built first.
        adapterAirtimeProviders.reset(provider_id);

        // Only a positive numeric amount replaces the field, so "0" or text leaves the current
        // amount. When it does replace it, the TextWatcher reruns newAmountsAI.
        if (AppUtils2.stringIsNumber_OnlyPositives(airtimeamount)) {
            if (AppUtils2.getDouble(airtimeamount) > 0) {
                edtAirtimeAmt.setText(AppUtils2.formatServerNumber(airtimeamount));
            }
        }

        edtPhonenumber.setText(airtimeto_no);
        // An empty name still gives the label "Send To ()".
        txtSendTo.setText("Send To (" + airtimeto_name + ")");

        this.airtimeToName = airtimeto_name;
        this.selected_provider_id = provider_id;
        this.selected_provider_name = provider_name;
    }

    /**
     * Fetches everything the screen lists in one request. A non-null country switches country,
     * flag image and picker text first, and a response with Status "000" then fills providers,
     * recent numbers, history, wallets and discount bands. Other statuses only close the progress
     * dialog.
     */
    public final void getProviders(UniversalList countryOrNULL) {

        if (countryOrNULL != null) {
            country = countryOrNULL.unique_id;

            // The logo field holds a drawable resource ID as text, so any other value makes
            // parseInt throw here.
            imgProvidersCountry.setImageResource(Integer.parseInt(countryOrNULL.logo));
            materialCountries.setText(countryOrNULL.title);
        }

        refreshData();
        showProgressDialog("Getting Airtime Providers");

        // The JSON request carries the form ID plus the common tags. It is passed through
        // getBase64 and then encrypted with eaes, next to a DATA field in the pipe format.
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETAIRTIMEPROVIDERS_V2");
            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException e) {
            AppUtils2.log("makadidetails-exception1", "" + obj.toString());
        }


        AppUtils2.log("makadidetails", "" + obj.toString());

        String obj_call = AppUtils2.getBase64(obj.toString());


        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/api/Service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog closes before parsing, so a parse failure still leaves the screen
                // usable.
                dismissProgressDialog();

                AppUtils2.log("makadidetails-response-1", "" + response);
                String responsdaes = preference.daes(response);
                AppUtils2.log("makadidetails-response-2", "" + responsdaes);

                // The reply is decoded in the reverse order of the request: decrypted with daes,
                // then passed through base64Decrypt, and the result is parsed as a JSON array.
                String resultnext2 = AppUtils2.base64Decrypt(responsdaes);

                AppUtils2.log("makadidetails-response-3", "" + resultnext2);
                JSONArray output_array;
                JSONArray AirtimeHistory = new JSONArray();

                try {
                    output_array = new JSONArray(resultnext2);
                    // Only the first object of the array is read, and it must contain Status or a
                    // JSONException ends the whole handler.
                    JSONObject result = output_array.getJSONObject(0);
                    String STATUS = result.getString("Status");
                    if (STATUS.equals("000")) {
                        AppUtils2.log("AllAirtimeProviders", ":start:");
                        // Only a missing Countries key changes the country row, hiding it. A
                        // present key leaves the row as it was.
                        if (!result.has("Countries")) {
                            AppUtils2.log("AllAirtimeProviders", ":else:");
                            llCountries.setVisibility(View.GONE);
                        }
                        // A missing or empty AirtimeProviders array hides the provider section
                        // instead of showing an empty list.
                        if (result.has("AirtimeProviders")) {
                            JSONArray airtimeProviders = result.getJSONArray("AirtimeProviders");
                            if (airtimeProviders.length() > 0) {
                                processAirtimeProviders(airtimeProviders);
                            } else {
                                removeProviders();
                            }
                        } else {
                            removeProviders();
                        }

                        List<UniversalList> arr_recent = new ArrayList<>();
                        // Each Accounts entry becomes a recent recipient. Missing keys fall back
                        // to "" or 0, and AirTimeTo is stored as unique_id.
                        if (result.has("Accounts")) {
                            AirtimeHistory = result.getJSONArray("Accounts");
                            if (AirtimeHistory.length() > 0) {
                                for (int i3 = 0; i3 < AirtimeHistory.length(); i3++) {
                                    UniversalList obj = new UniversalList();

                                    obj.unique_id = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("AirTimeTo")) {
                                        obj.unique_id = AirtimeHistory.getJSONObject(i3).getString("AirTimeTo");
                                    }
                                    obj.desc = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("AirTimeProvider")) {
                                        obj.desc = AirtimeHistory.getJSONObject(i3).getString("AirTimeProvider");
                                    }
                                    obj.price = 0;
                                    if (AirtimeHistory.getJSONObject(i3).has("Amount")) {
                                        obj.price = AirtimeHistory.getJSONObject(i3).getDouble("Amount");
                                    }
                                    obj.title = "";
                                    // An empty AccountName falls back to the number, but a missing
                                    // key leaves the title "". The recent list can therefore show
                                    // blank titles.
                                    if (AirtimeHistory.getJSONObject(i3).has("AccountName")) {
                                        AppUtils2.log("thisithetitle", "1-" + obj.title);
                                        obj.title = AirtimeHistory.getJSONObject(i3).getString("AccountName");
                                        AppUtils2.log("thisithetitle", "2-" + obj.title);
                                        if (obj.title.isEmpty()) {
                                            obj.title = obj.unique_id;
                                        }
                                        AppUtils2.log("thisithetitle", "3-" + obj.title);
                                    }

                                    AppUtils2.log("thisithetitle", "4-" + obj.title);


                                    arr_recent.add(obj);
                                }
                                refreshRecent(arr_recent);
                            } else {
                                removeRecent();
                            }
                        } else {
                            removeRecent();
                        }

                        List<UniversalList> arr_transaction = new ArrayList<>();
                        // PaymentHistory entries follow the same field rules as Accounts and also
                        // carry TrxDate, with the two extra prices set to 0.
                        if (result.has("PaymentHistory")) {
                            AirtimeHistory = result.getJSONArray("PaymentHistory");
                            if (AirtimeHistory.length() > 0) {
                                for (int i3 = 0; i3 < AirtimeHistory.length(); i3++) {
                                    UniversalList obj = new UniversalList();
                                    obj.time = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("TrxDate")) {
                                        obj.time = AirtimeHistory.getJSONObject(i3).getString("TrxDate");
                                    }

                                    obj.unique_id = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("AirTimeTo")) {
                                        obj.unique_id = AirtimeHistory.getJSONObject(i3).getString("AirTimeTo");
                                    }
                                    obj.desc = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("AirTimeProvider")) {
                                        obj.desc = AirtimeHistory.getJSONObject(i3).getString("AirTimeProvider");
                                    }
                                    obj.price = 0;
                                    if (AirtimeHistory.getJSONObject(i3).has("Amount")) {
                                        obj.price = AirtimeHistory.getJSONObject(i3).getDouble("Amount");
                                    }
                                    obj.title = "";
                                    if (AirtimeHistory.getJSONObject(i3).has("AccountName")) {
                                        AppUtils2.log("thisithetitle", "1-" + obj.title);
                                        obj.title = AirtimeHistory.getJSONObject(i3).getString("AccountName");
                                        AppUtils2.log("thisithetitle", "2-" + obj.title);

                                        if (obj.title.isEmpty()) {
                                            obj.title = obj.unique_id;
                                        }
                                    }

                                    obj.price_other = 0;
                                    obj.price_special = 0;


                                    arr_transaction.add(obj);
                                }
                                refreshTransactions(arr_transaction);
                            } else {
                                removeHistory();
                            }
                        } else {
                            removeHistory();
                        }

                        // A missing Balance key passes "", and getWallets fills the payment-mode
                        // spinner from it.
                        String balance = result.optString("Balance", "");
                        getWallets(balance, materialPaymentMode);

                        if (result.has("Discount")) {
                            try {
                                JSONArray Discount = result.getJSONArray("Discount");
                                // All four arrays are sized before parsing. If one band lacks a
                                // key, the catch below leaves that band and the rest at 0, so only
                                // an amount of 0 could match them.
                                FromAmount = new double[Discount.length()];
                                ToAmount = new double[Discount.length()];
                                DiscountAmount = new double[Discount.length()];
                                DiscountPercentage = new double[Discount.length()];
                                for (int i = 0; i < Discount.length(); i++) {
                                    FromAmount[i] = Discount.getJSONObject(i).getDouble("FromAmount");
                                    ToAmount[i] = Discount.getJSONObject(i).getDouble("ToAmount");
                                    DiscountAmount[i] = Discount.getJSONObject(i).getDouble("DiscountAmount");
                                    DiscountPercentage[i] = Discount.getJSONObject(i).getDouble("DiscountPercentage");
                                }
                            } catch (Exception e) {
                                AppUtils2.log("makadidetails-Exception2", "" + e.getMessage());
                            }
                        }


                    } else if (STATUS.equals("091")) {

                    } else if (STATUS.equals("092")) {

                    }
                } catch (JSONException e) {
                    AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                // A network or server error shows a toast only. The lists keep whatever an earlier
                // fetch put in them.
                AppUtils2.showToast(getApplicationContext(), "We encountered an error while connecting. Please check your Internet connection again");
                AppUtils2.log("makadidetails-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Both parameters are encrypted with eaes, and DATA uses the same pipe tag format
                // as the older requests.
                params.put("DATA", preference.eaes("FORMID|AIRTIME|" + AppUtils2.getCommonTags(preference, AirtimeActivity.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };

        // Timeout of 30000 ms, one retry and a backoff multiplier of 1, so a retry waits up to
        // another 30 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        callServer(request);
    }

    /**
     * Turns each provider JSON object into a list row, using "" for a missing ID, name or logo. It
     * then rebuilds the provider adapter, or hides the section when the array is empty. Any parse
     * error is logged and leaves the previous list.
     */
    public final void processAirtimeProviders(JSONArray _AirtimeProviders) {

        AppUtils2.log("processAirtimeProviders", ":start:");

        List<UniversalList> arr_airtime = new ArrayList<>();
        try {
            AppUtils2.log("processAirtimeProviders", ":AirtimeProviders:" + _AirtimeProviders.toString());
            if (_AirtimeProviders.length() > 0) {
                for (int i3 = 0; i3 < _AirtimeProviders.length(); i3++) {
                    UniversalList obj = new UniversalList();

                    obj.unique_id = "";
                    if (_AirtimeProviders.getJSONObject(i3).has("AirTimeProviderID")) {
                        obj.unique_id = _AirtimeProviders.getJSONObject(i3).getString("AirTimeProviderID");
                    }
                    obj.title = "";
                    if (_AirtimeProviders.getJSONObject(i3).has("Name")) {
                        obj.title = _AirtimeProviders.getJSONObject(i3).getString("Name");
                    }
                    obj.logo = "";
                    if (_AirtimeProviders.getJSONObject(i3).has("Logo")) {
                        obj.logo = _AirtimeProviders.getJSONObject(i3).getString("Logo");
                    }
                    arr_airtime.add(obj);
                }
                refreshAirtimeProviders(arr_airtime);
            } else {
                removeProviders();
            }

        } catch (Exception e) {
            AppUtils2.logError("processAirtimeProviders", ":Exception:" + e.getMessage());
        }

    }

    /**
     * Posts the purchase after a PIN result, using the provider, number, name, amount,
     * server_discount and payment_mode as they are at that moment. A "000" or "SUCCESS" reply
     * shows a popup whose Okay button closes the screen. The handled error statuses show a popup
     * with only a Close button.
     */
    private final void postAirtime() {
        showProgressDialog("Buying airtime...");

        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "BUYAIRTIME");
            // mnd is the inherited PIN value. It goes only into the request and is kept out of the
            // analytics bundle and the log line.
            obj.put("PIN", mnd);
            // The same payment_unique_id goes into the common tags and into BuyAirtime, so both
            // parts of the request carry one ID.
            AppUtils2.addCommonTagsWithUniqueID(obj, preference, payment_unique_id);


            JSONObject objAirTime = new JSONObject();
            objAirTime.put("AirTimeProviderID", selected_provider_id);
            objAirTime.put("AirTimeTo", edtPhonenumber.getText().toString());
            objAirTime.put("Name", airtimeToName);
            objAirTime.put("Amount", edtAirtimeAmt.getText().toString());
            // The discount is sent as text from the last band lookup, e.g. "12.0", not recomputed
            // from the amount here.
            objAirTime.put("Discount", "" + server_discount);
            objAirTime.put("WalletID", payment_mode);
            objAirTime.put("UniqueID", payment_unique_id);

            obj.put("BuyAirtime", objAirTime);

        } catch (JSONException e) {
            AppUtils2.log("postAirtime-exception", "" + e.getMessage());
        }

        // The analytics event records provider, amount, discount and wallet only, with no phone
        // number or PIN.
        Bundle bundle = new Bundle();
        bundle.putString("AirTimeProviderID", selected_provider_id);
        bundle.putString("Amount", edtAirtimeAmt.getText().toString());
        bundle.putString("Discount", "" + server_discount);
        bundle.putString("WalletID", payment_mode);
        AppUtils2.sendFirebaseEvent(this, "BuyButton_Airtime", bundle);

        // the request carries the PIN, so only the purchase details are logged
        AppUtils2.log("postAirtime", "" + obj.optJSONObject("BuyAirtime"));

        String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/api/Service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();

                AppUtils2.log("postAirtime-resp-1", "" + response);
                String responsdaes = preference.daes(response);
                AppUtils2.log("postAirtime-resp-2", "" + responsdaes);
                String resultnext2 = AppUtils2.base64Decrypt(responsdaes);
                AppUtils2.log("postAirtime-resp-3", "" + resultnext2);
                JSONObject result = null;
                // removeJSONArrayChars runs before parsing because this reply is read as a single
                // JSONObject, unlike the array that getProviders reads.
                String resultnext5 = AppUtils2.removeJSONArrayChars(resultnext2);
                try {
                    result = new JSONObject(resultnext5);
                    String STATUS = result.getString("Status");
                    String IMAGE;
                    String MESSAGE;
                    // Only the success branch passes "Okay" as the action, and
                    // showPopMenuTitleMessage makes that button finish the activity.
                    if (STATUS.equals("000") || STATUS.equals("SUCCESS")) {

                        IMAGE = result.has("Image") ? result.getString("Image") : "";
                        MESSAGE = result.has("Message") ? result.getString("Message") : "";

                        if (MESSAGE != null) {
                            showPopMenuTitleMessage(IMAGE, "Success", MESSAGE, "Okay");
                        }

                    } else if (STATUS.equals("091")) {
                        IMAGE = result.has("Image") ? result.getString("Image") : "";
                        MESSAGE = result.has("Message") ? result.getString("Message") : "";
                        if (MESSAGE != null)
                            showPopMenuTitleMessage(IMAGE, "Info", MESSAGE, null);
                    } else if (STATUS.equals("FAIL")) {
                        IMAGE = result.has("Image") ? result.getString("Image") : "";
                        MESSAGE = result.has("Message") ? result.getString("Message") : "";
                        if (MESSAGE != null)
                            showPopMenuTitleMessage(IMAGE, "Info", MESSAGE, null);
                    } else if (STATUS.equals("092")) {
                        IMAGE = result.has("Image") ? result.getString("Image") : "";
                        MESSAGE = result.has("Message") ? result.getString("Message") : "";
                        if (MESSAGE != null) {
                            showPopMenuTitleMessage(IMAGE, "Info", MESSAGE, null);
                        }
                    }
                } catch (JSONException e) {
                    AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                AppUtils2.showToast(getApplicationContext(), "We encountered an error while connecting. Please check your Internet connection again");
                AppUtils2.log("postAirtime-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preference.eaes("FORMID|AIRTIME|" + AppUtils2.getCommonTags(preference, AirtimeActivity.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };

        // Same 30-second timeout and single retry as the provider fetch.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        callServer(request);
    }

    /**
     * Replaces the horizontal recent-recipient adapter. The user's currency is passed so the
     * adapter can format each saved amount.
     */
    private void refreshRecent(List<UniversalList> arr_recent) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclPrevPhones.setHasFixedSize(true);
        reclPrevPhones.setLayoutManager(mLayoutManager);
        adapterRecent = new Step1_AdapterRecent(this, arr_recent, preference.getUserCurrency(), this);
        reclPrevPhones.setAdapter(adapterRecent);
    }

    /**
     * The false flag and the rectangle layout are what separate this provider list from the
     * country list in refreshCountries, which builds the same adapter with true and item_wallet.
     */
    private void refreshAirtimeProviders(List<UniversalList> arr_airtime) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclProviders.setHasFixedSize(true);
        reclProviders.setLayoutManager(mLayoutManager);
        adapterAirtimeProviders = new AdapterAirtimeProviders(AirtimeActivity.this, arr_airtime, false, R.layout.item_universal_rectangle);
        reclProviders.setAdapter(adapterAirtimeProviders);
    }

    /**
     * History uses a vertical list, unlike the horizontal provider, amount and recent lists.
     */
    private void refreshTransactions(List<UniversalList> arr_transaction) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclHistory.setHasFixedSize(true);
        reclHistory.setLayoutManager(mLayoutManager);
        adapterWalletTransactions = new AdapterTransactions(AirtimeActivity.this, arr_transaction, preference.getUserCurrency(), AirtimeActivity.this);
        reclHistory.setAdapter(adapterWalletTransactions);
    }

    /**
     * Requests the merchant list in the pipe format. It parses the reply with the same two-token
     * loop as buyAirtime, then fills the parallel server arrays and rebuilds the provider and
     * amount chips.
     */
    private void getAirtimeDiscounts() {
        StringBuilder sbAirtime = new StringBuilder();
        sbAirtime.append("FORMID|GETMERCHANTS|")
                .append("CATEGORY|AIRTIME|")
                .append(AppUtils2.getCommonTags(preference, AirtimeActivity.this));
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/api/Service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String resultString = AppPreferences.daes(response);
                AppUtils2.log(tag + "airtimediscounts-response", "" + resultString);
                String[] arrayResult = resultString.split("|");
                String[] keys = new String[arrayResult.length / 2];
                String[] values = new String[arrayResult.length / 2];
                int i_tag = 0;
                // split the pipe-delimited response into KEY|VALUE pairs
                try {
                    while (resultString.length() > 0) {

                        int pos = resultString.indexOf('|');
                        String key = resultString.substring(0, pos);
                        keys[i_tag] = key;
                        String restOfTheResp = resultString.substring(pos + 1);
                        int pos2 = restOfTheResp.indexOf('|');
                        if (pos2 < 0) {
                            resultString = "";
                            key = restOfTheResp;
                        } else {
                            key = restOfTheResp.substring(0, pos2);
                            resultString = restOfTheResp.substring(pos2 + 1);
                        }

                        values[i_tag] = key;
                        i_tag++;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String STATUS = FindInArray(keys, values, "STATUS");
                String MESSAGE = FindInArray(keys, values, "MESSAGE");
                String DISCOUNT = FindInArray(keys, values, "DISCOUNT");
                String AMOUNTS = FindInArray(keys, values, "AMOUNT");
                String MERCHANTID = FindInArray(keys, values, "MERCHANTID");
                String NAME = FindInArray(keys, values, "NAME");
                String LOGO = FindInArray(keys, values, "LOGO");

                // Any status other than "000", including a missing STATUS, shows a snackbar
                // anchored on the amount list.
                if (STATUS.equals("000")) {
                    // Each field holds semicolon-separated values in the same order, so index i
                    // across the five arrays describes one merchant or amount.
                    server_merchantid = cleanServerString(MERCHANTID).split(";");
                    server_merchantname = cleanServerString(NAME).split(";");
                    server_merchantlogo = cleanServerString(LOGO).split(";");
                    server_discounts = cleanServerString(DISCOUNT).split(";");
                    server_amounts = cleanServerString(AMOUNTS).split(";");
                    // The integer copies must be built before the chips, and setDiscountAI reads
                    // them later.
                    cleanServerIntArray();
                    setProviders();
                    setAmounts();
                } else {

                    AppUtils2.snackbar(isActivityShowing, getApplicationContext(), reclAmounts, "We could not complete your request");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log(tag + "airtimediscounts-call", "" + sbAirtime.toString());
                params.put("DATA", AppPreferences.eaes(sbAirtime.toString()));
                return params;
            }
        };
        // This adds to the queue directly rather than through callServer, so no connectivity check
        // or progress dialog is involved.
        RequestQueueManager.getInstance(AirtimeActivity.this).addToRequestQueue(request);
    }

    /**
     * Packs one provider row. intImage is the local mipmap passed by setProviders, and strImage is
     * the server logo.
     */
    private ProviderInfo addProviderData(String strImage, String name, String codename, int intImage, boolean selected) {
        ProviderInfo info = new ProviderInfo();
        info.name = name;
        info.codename = codename;
        info.intImage = intImage;
        info.strImage = strImage;
        info.selected = selected;
        return info;
    }

    /**
     * Builds the integer lists, where the discount is amount minus price; for example, "100" and
     * "95" store 5. If any entry fails to parse, or server_discounts is shorter, all three arrays
     * are nulled.
     */
    private void cleanServerIntArray() {
        server_amounts_int = new Integer[server_amounts.length];
        server_discountedAmount_int = new Integer[server_amounts.length];
        server_discount_int = new Integer[server_amounts.length];
        try {
            for (int i = 0; i < server_amounts.length; i++) {
                server_amounts_int[i] = Integer.parseInt(server_amounts[i]);
                server_discountedAmount_int[i] = Integer.parseInt(server_discounts[i]);
                server_discount_int[i] = (int) (server_amounts_int[i] - server_discountedAmount_int[i]);
                AppUtils2.log("thediscounts--", server_discount_int[i] + "=" + server_amounts_int[i] + "-" + server_discountedAmount_int[i]);
            }
        } catch (Exception e) {
            server_amounts_int = null;
            server_discount_int = null;
            server_discountedAmount_int = null;
        }
    }

    /**
     * Removes up to two leading semicolons and adds a space after a trailing one, so split keeps
     * the final slot; for example, ";a;b;" becomes "a;b; " and splits into "a", "b" and " ". The
     * space entry is then dropped by the length filters.
     */
    private String cleanServerString(String serverStr) {
        if (serverStr.startsWith(";")) {
            serverStr = serverStr.substring(1, serverStr.length());
        }
        if (serverStr.endsWith(";")) {
            serverStr += " ";
        }
        if (serverStr.startsWith(";")) {
            serverStr = serverStr.substring(1, serverStr.length());
        }
        if (serverStr.endsWith(";")) {
            serverStr += " ";
        }
        return serverStr;
    }

    /**
     * Packs one amount chip: the raw text as name, the parsed amount and price, and the selected
     * flag.
     */
    private ProviderAmounts addAmountData(String name, int amount, int discount, boolean selected) {
        ProviderAmounts info = new ProviderAmounts();
        info.name = name;
        info.amount = amount;
        info.discount = discount;
        info.selected = selected;
        return info;
    }

    /**
     * Linear lookup over parallel key and value arrays that returns the first value whose key
     * matches, or "" when none does.
     */
    public static String FindInArray(String[] arrKeys, String[] arrValues, String key) {

        if (key == "") {
            return "";

        } else {
            // The key is upper-cased before comparing, but stored keys are not, so server keys
            // must already be in upper case to match.
            key = key.toUpperCase();
            for (int i = 0; i < arrKeys.length; i++) {
                String keyfromList = arrKeys[i];

                try {

                    // Empty slots left when parsing stopped early are null, and the exception they
                    // raise is caught so the loop moves on to the next key.
                    if (keyfromList.equals(key)) {
                        return arrValues[i];
                    }
                } catch (Exception e) {
                }
            }

        }
        return "";
    }

    /**
     * Builds the pipe-format common tags with a fresh random UUID on every call, so two requests
     * never share a UNIQUEID.
     */
    private String getCommonTags() {

        String text = "";
        text += "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        text += "COUNTRY|" + preference.getCurrentCountry() + "|";
        text += "COUNTRYCODE|" + preference.getCountryCode() + "|";
        text += "MOBILENUMBER|" + mobilenumber + "|";
        text += "CODEBASE|ANDROID|";
        text += "CITY|" + preference.getCurrentCity() + "|";
        text += "DEVICENAME|" + preference.getDeviceName() + "|";
        text += "IMEI|" + preference.getIMEI(AirtimeActivity.this) + "|";
        text += "CURRENTLL|" + preference.getLatestLL() + "|";


        AppUtils2.log("", "");
        return text;

    }

    /**
     * Stores the chosen provider both here and in the inherited merchant fields, so the buy checks
     * and the payment helpers see the same choice.
     */
    public void selectedProvider(String provider_id, String provider_name) {
        selected_provider_id = provider_id;
        selected_provider_name = provider_name;
        SelectedMerchantID = provider_id;
        SelectedMerchantName = provider_name;
    }


    /**
     * Handles the contact flow: code 3535 reopens the phone picker, and code 2222 reads the picked
     * number and name. Any other code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3535 && resultCode == RESULT_OK) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 2222);

        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            // The picked URI points to one phone row, so the cursor is moved to its first row
            // before reading columns.
            Cursor c =  getContentResolver().query(contactData, null, null, null, null);
            c.moveToFirst();
            int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

            String num = c.getString(phoneIndex);
            String name = "";
            // The display-name read is wrapped because getColumnIndex returns -1 when the column
            // is missing, and getString would then throw. In that case the name stays "".
            try {
                name = c.getString(nameIndex);
            } catch (Exception e) {

            }
            AppUtils2.log(tag + "phone number", num);
            // The length check below tests the raw number, not the cleaned one, and only the
            // cleaned number is written to the field.
            String cleanedNumber = AppUtils2.userPhonenumber(num);
            // A number starting with "25" must be exactly 12 characters. Otherwise a snackbar is
            // shown and the field and name stay unchanged.
            if (num.startsWith("25")) {
                if (num.length() < 12) {
                    AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), edtAirtimeAmt, "Maximum phone number digits should be 12 - " + num);
                    return;
                } else if (num.length() > 12) {
                    AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), edtAirtimeAmt, "Maximum phone number digits should be 12 - " + num);
                    return;
                }
            }
            // The name is saved only when the number is accepted, so a rejected contact leaves
            // airtimeToName unchanged.
            airtimeToName = name;
            edtPhonenumber.setText(cleanedNumber);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here and cleared in onPause and onStop, so snackbar helpers know whether the screen
        // is in the foreground.
        isActivityShowing = true;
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
     * Shows a custom popup with an image, a title, an HTML message and an action. Null arguments
     * become "", and any popup already open is closed first, so at most one is shown.
     */
    public void showPopMenuTitleMessage(String IMAGE, String TITLE, String MESSAGE, String ACTION) {

        MESSAGE = MESSAGE != null ? MESSAGE : "";
        IMAGE = IMAGE != null ? IMAGE : "";
        ACTION = ACTION != null ? ACTION : "";

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        // The analytics event name is built from the title, e.g. "popup_Success".
        AppUtils2.sendFirebaseEvent(AirtimeActivity.this, "popup_" + TITLE);

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        if (MESSAGE.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }

        // The dialog is shown before the image and texts are set, and those views are still
        // updated because they belong to the same inflated view.
        popupDialog.setContentView(view);
        popupDialog.show();

        if (IMAGE.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(IMAGE)) {
            Integer resourceint = Integer.parseInt(IMAGE);
            imgPopup.setImageResource(resourceint);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + resourceint);
        } else {
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(this).load(IMAGE).into(imgPopup);
        }

        txtTitle.setText(Html.fromHtml(TITLE));
        txtMessage.setText(Html.fromHtml(MESSAGE));
        txtAction.setText(ACTION);

        // An empty action shows only Close. "Proceed" shows Close as well as the action, and
        // "Okay" hides Close so the action is the only way out. Other values keep the layout's
        // default visibility.
        if (ACTION.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        } else if (ACTION.equalsIgnoreCase("Proceed")) {
            txtClose.setVisibility(View.VISIBLE);
        } else if (ACTION.equalsIgnoreCase("Okay")) {
            txtClose.setVisibility(View.GONE);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupDialog.dismiss();
                popupDialog.cancel();
                // The action button always ends the activity after closing the popup, while Close
                // only dismisses it.
                finish();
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
     * Builds a vertical list of country_list inside the sheet. The true flag and item_wallet
     * layout tell this adapter apart from the provider list built in refreshAirtimeProviders.
     */
    private void refreshCountries(RecyclerView reclCountries) {

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        reclCountries.setHasFixedSize(true);
        reclCountries.setLayoutManager(mLayoutManager2);
        adapterCountries = new AdapterAirtimeProviders(this, country_list, true, R.layout.item_wallet);
        reclCountries.setAdapter(adapterCountries);
    }

    /**
     * Closes the country sheet opened by showCountryList. The null check covers calls made before
     * any sheet has been created.
     */
    public void removeCountryBottomSheet() {
        if (bottomChoosePaymentMode != null) {
            bottomChoosePaymentMode.cancel();
            bottomChoosePaymentMode.dismiss();
        }
    }

    /**
     * Reuses the payment-modes bottom sheet layout with a country title. Its list view is filled
     * through refreshCountries, and the message view is left as the layout defines it.
     */
    public void showCountryList() {
        bottomChoosePaymentMode = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomChoosePaymentMode.setContentView(R.layout.dialog_bottomsheet_paymentmodes);

        TextView txtTitle = bottomChoosePaymentMode.findViewById(R.id.txtTitle);
        TextView txtMessage = bottomChoosePaymentMode.findViewById(R.id.txtMessage);
        RecyclerView reclPaymentModes = bottomChoosePaymentMode.findViewById(R.id.reclPaymentModes);

        txtTitle.setText("Choose country");

        refreshCountries(reclPaymentModes);

        // The user can close the sheet by back press or by touching outside it, without making a
        // choice.
        bottomChoosePaymentMode.setCancelable(true);
        bottomChoosePaymentMode.setCanceledOnTouchOutside(true);
        bottomChoosePaymentMode.show();
    }

}
