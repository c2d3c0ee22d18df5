/*
 * Shows a finished trip's invoice and sends the rider's payment confirmation to the backend.
 * onCreate sets the screen up in a fixed order: preferences and formats, views, payment options
 * from preferences, invoice figures from the launching Intent's extras, then listeners. Last comes
 * an optional wallet flow, which replaces the Make Payment handler with a PIN step. The tip
 * spinner rewrites the displayed total, and confirmTrip reads that text, the tip and the chosen
 * mode into a pipe-delimited KEY|VALUE record posted through Volley. Inherited PaymentsHelper
 * state (grand_total, allowAutoPaying and the live PIN and resume signals) links the PIN prompt
 * and app-resume events back to confirmTrip.
 */
package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.HighValueApproval;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.Txt;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Takes the wallet state and helpers used in setupWallets, setupLivePIN and
 * setupLiveonResumePaymentWatcher from PaymentsHelper; none of those members are declared in this
 * class.
 */
public class IAStarboy extends PaymentsHelper {

    /**
     * Created anew by each confirmTrip call; the trip-confirm error handler and confirmPayment's
     * 000 and 091 branches dismiss it, while the success path finishes the activity without
     * dismissing it.
     */
    private SweetAlertDialog progressDialog;

    /**
     * Trip currency from preferences, set once in getData. Fare lines put a space after it, but
     * the tip and coin lines do not.
     */
    private String CURRENCY = "";

    /**
     * Fixed two decimals for every displayed amount, so 12.5 shows as 12.50 and 7 as 7.00.
     */
    private NumberFormat numberFormat;
    private SimpleDateFormat simpleDateFormat;

    TextView textViewMakePayment, txtPaymentMode, txtTripType;
    private TextView labelDistanceCost, labelTimeCost;
    private TextView labelPaymentMode;
    private TextView textViewPickUpLocation, textViewDropOffLocation, textViewMinimumCost, textViewBaseFare,
            textViewDistanceCost, textViewTimeCost, textViewLittleCoins, textViewTipToDriver,
            textViewTotalAmount, textViewCurrency;
    TextView textPaymentMode;
    private ImageView imgPrevPaymentOption, imgNextPaymentOption, imgPaymentOption;
    Txt txtMpesaAcccountNumber;
    private Txt txtMpesaAmount;
    private TextView txtPaymentOption, txtPaymentOptionTitle;
    private LinearLayout llNextPaymentOption, llPrevPaymentOption;
    LinearLayout linearLayout, MainLL;
    private ArrayList<String> listPaymentOptions;
    private ArrayList<String> listPaymentOptionsTitles, listPaymentOptionTypes;
    private ArrayList<Integer> listPaymentOptionsIcons;
    RelativeLayout layoutCorporatePaymentOptions;
    LinearLayout layoutIndividualPaymentOptions, llPaymentMode, llChangePaymentMode;
    private CardView layoutMpesaInstructions;
    ImageView imageViewInvoiceInfo;
    CardView layoutMVisa, cardViewInvoiceDetails;
    TextView textViewMessage;
    LinearLayout llOldInvoice, llNIC, llKCB, llFamily;
    TextView txtTripNo;

    Typeface font, font_bold;

    private AppPreferences preferenceHelper;
    /**
     * Index into listPaymentOptions of the current mode. It stays 0 when the list is empty, and
     * the next and previous handlers keep it within 0 to size-1.
     */
    private int selectedPaymentOption = 0;
    /**
     * Mode the invoice works with: the corporate label, an entry of listPaymentOptions, or
     * TRIPPAYMENTMODE when that list is empty. GetCardPaymentDetails turns it into
     * SELECTED_PAYMENT_MODE and CARD_ALIAS before each request.
     */
    private String PAYMENT_MODE;

    /**
     * Tip chosen in the spinner. It is added to FINAL_FARE for the shown total and sent as the TIP
     * field, where Double's string form gives values such as 50.0.
     */
    private Double TIP = 0.0;
    private String CARD_ALIAS = "";
    /**
     * Upper-cased into the PAYMENTMODE field. A Card-prefixed mode becomes CARDS with the alias in
     * CARD_ALIAS; any other mode is used as it is.
     */
    private String SELECTED_PAYMENT_MODE = "";

    TextView txtInvoiceHtml;

    MaterialBetterSpinner spnPaymentModes;

    Dialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_starboy);

        // Order matters below. getData must create preferenceHelper before any other step reads
        // it, getViews must run before setData and setListeners touch views, and
        // setupPaymentOptions must fill listPaymentOptions before setData indexes it.
        initToolbar();
        getData();

        AppUtils2.log("woi_trip_id", ":2:"+preferenceHelper.get_key_value("sp_tpdgf"));

        getViews();
        setupPaymentOptions();
        setData();
        // setListeners installs a Make Payment handler that calls confirmTrip directly.
        // setupWallets runs later and replaces it with the PIN flow when wallets exist, so
        // swapping these two calls would lose the PIN step.
        setListeners();

        // Clears the stored pickup and drop-off coordinates and stop data only after setData has
        // drawn the invoice. The pickup and drop-off location text is left in place, and
        // confirmTrip still sends it.
        resetTripData();

        AppUtils2.log("woi_trip_id", ":3:"+preferenceHelper.get_key_value("sp_tpdgf"));

        //-- setup wallets data
        setupWallets();
        // Passes this activity and the value stored under sp_tpdgf, which the requests below send
        // as TRIPID.
        new HighValueApproval().initialize(this, preferenceHelper.get_key_value("sp_tpdgf"));
    }

    /**
     * Chooses between the plain flow and the wallet flow from two preference values. An empty or
     * null wallet JSON hides the change-mode row and keeps the direct confirmTrip handler.
     * Otherwise the inherited getWallets fills the spinner and the PIN handler takes over Make
     * Payment. Any exception is only logged, leaving whatever visibility and handlers were already
     * set.
     */
    private void setupWallets() {
        //-- show wallets if any, with the default selected if any
        try {
            String jsonArrayWallets = preferenceHelper.get_key_value("ythgujt");
            String AllowChangePaymentType = preferenceHelper.get_key_value("htyhgu");

            AppUtils2.log("setupWallets",":jsonArrayWallets:"+jsonArrayWallets);
            AppUtils2.log("setupWallets",":AllowChangePaymentType:"+AllowChangePaymentType);

            if (AppUtils2.nullCheck(jsonArrayWallets, "").trim().isEmpty()) {
                llChangePaymentMode.setVisibility(View.GONE);
            } else {
                onlyShowSelected = true;
                llChangePaymentMode.setVisibility(View.VISIBLE);
                getWallets(jsonArrayWallets, spnPaymentModes);
                // The read-only label copies the spinner's text once, right after getWallets fills
                // it; later spinner changes do not update it here.
                textPaymentMode.setText(spnPaymentModes.getText());

                // Only a value equal to Y, ignoring case and surrounding spaces, lets the rider
                // pick a wallet in the spinner. Anything else, including empty, shows the fixed
                // label instead.
                if (!AppUtils2.nullCheck(AllowChangePaymentType, "").trim().isEmpty() && AllowChangePaymentType.trim().equalsIgnoreCase("Y")) {
                    llPaymentMode.setVisibility(View.VISIBLE);
                    textPaymentMode.setVisibility(View.GONE);
                } else {
                    llPaymentMode.setVisibility(View.GONE);
                    textPaymentMode.setVisibility(View.VISIBLE);
                }

                // The driver's mobile number and name become the payee fields of the inherited
                // helpers, and the trip id becomes payment_unique_id.
                SelectedMerchantID =  preferenceHelper.getDriverMobileNumber();
                SelectedMerchantName = preferenceHelper.getDriverName();
                payment_unique_id = preferenceHelper.get_key_value("sp_tpdgf");

                // Both observers are registered only in this wallet branch, so the PIN and resume
                // signals have no effect on trips without wallets.
                setupLiveonResumePaymentWatcher();
                setupLivePIN();

                // With wallets, Make Payment asks for a PIN before confirming. grand_total is
                // FINAL_FARE plus the selected TIP.
                textViewMakePayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        grand_total = AppUtils2.getDouble(FINAL_FARE) + TIP;
                        showBottomSheetPIN("");
                    }
                });
            }

            AppUtils2.log("setupWallets",":wallets_count:"+wallets_count);
            // wallets_count is inherited. A count of zero hides the change-mode row even when the
            // JSON string was non-empty, though the PIN handler set above stays attached.
            if(wallets_count == 0){
                llChangePaymentMode.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils2.logError("setupWallets", ":Exception:" + e.getMessage());
        }
    }


    /**
     * Observes the inherited PIN-entered signal for this activity's lifecycle. On true, if the
     * inherited validation called with true and grand_total returns true, payment is deferred by
     * setting allowAutoPaying so the resume watcher confirms later. If it returns false, the trip
     * is confirmed at once. A false signal does nothing.
     */
    private void setupLivePIN(){
        activity = this;
        // Sets the inherited form id to the same CONFIRMTRIP value that confirmTrip writes into
        // its FORMID field.
        payment_form_id = "CONFIRMTRIP";
        Observer<Boolean> OnEnteredPIN = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnteredPIN) {
                if (isEnteredPIN) {
                    if (validatePaymentIsMPesaOrBank(true, grand_total))
                        allowAutoPaying = true;
                    else
                        confirmTrip();
                }
            }
        };
        LivePINEntered.observe(this, OnEnteredPIN);
    }

    /**
     * Runs on every change of the inherited activity-resumed signal, whatever its value, and acts
     * only while allowAutoPaying is set. If the validation called with false then passes, the flag
     * is cleared before confirmTrip, so a later resume cannot submit a second time. If validation
     * fails, the flag stays set and the next resume tries again.
     */
    private void setupLiveonResumePaymentWatcher(){
        activity = this;
        Observer<Boolean> onResumedObs = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isResumed) {
                if(allowAutoPaying){
                    if (validatePaymentIsMPesaOrBank(false, grand_total)) {
                        payment_mode = getCommonWalletID(IAStarboy.this);
                        allowAutoPaying = false;
                        confirmTrip();
                    }
                }
            }
        };
        LiveBooleanActivityResumed.observe(this, onResumedObs);
    }

    private void resetTripData() {
        preferenceHelper.savePickUpLatitude("");
        preferenceHelper.savePickUpLongitude("");
        preferenceHelper.savePickUpStopNumber("");
        preferenceHelper.saveDropOffLatitude("");
        preferenceHelper.saveDropOffLongitude("");
        preferenceHelper.saveDropOffStopName("");
        preferenceHelper.saveDropOffStopNumber("");
    }

    /**
     * Creates the formatters, preferences and fonts that every later step uses, so it has to be
     * the first setup call after the toolbar.
     */
    private void getData() {

        numberFormat = new DecimalFormat("0.00");
        // The English locale keeps the DATE field in Latin digits and the fixed year-month-day,
        // 24-hour shape whatever the device language.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        preferenceHelper = new AppPreferences(this);
        // Read once here, so a currency change in preferences while this screen is open is not
        // picked up.
        CURRENCY = preferenceHelper.getTripCurrency();

        // Both fonts load from app assets; the regular one is applied to the extra payment rows
        // built in GetInvoiceDetails.
        font = Typeface.createFromAsset(getAssets(), "fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(getAssets(), "fonts/montserrat_bold.ttf");

    }

    /**
     * Binds every view used later. It must run before setData, setListeners and setupWallets,
     * which use these fields without null checks.
     */
    private void getViews() {

        llPaymentMode = findViewById(R.id.llPaymentMode);
        textPaymentMode = findViewById(R.id.textPaymentMode);
        llChangePaymentMode = findViewById(R.id.llChangePaymentMode);
        spnPaymentModes = findViewById(R.id.spnPaymentModes);

        llOldInvoice = findViewById(R.id.llOldInvoice);
        txtInvoiceHtml = findViewById(R.id.txtInvoiceHtml);

        txtTripNo = findViewById(R.id.txtTripNo);
        layoutIndividualPaymentOptions = findViewById(R.id.layoutIndividualPaymentOptions);
        layoutCorporatePaymentOptions = findViewById(R.id.layoutCorporatePaymentOption);
        // This view is looked up inside the corporate options layout. The three bank rows and the
        // two instruction lines below are also looked up inside their own containers, so each id
        // resolves within that container.
        textViewMessage = layoutCorporatePaymentOptions.findViewById(R.id.textViewPaymentOptionMessage);
        txtPaymentMode = findViewById(R.id.txtPaymentMode);
        txtTripType = findViewById(R.id.txtTripType);

        textViewMakePayment = findViewById(R.id.textViewMakePayment);
        textViewPickUpLocation = findViewById(R.id.textViewPickUpLocation);
        textViewDropOffLocation = findViewById(R.id.textViewDropOffLocation);
        textViewMinimumCost = findViewById(R.id.textViewInvoiceMinimumCost);
        textViewBaseFare = findViewById(R.id.textViewInvoiceBaseFare);
        textViewDistanceCost = findViewById(R.id.textViewInvoiceDistanceCost);
        textViewTimeCost = findViewById(R.id.textViewInvoiceTimeCost);
        labelDistanceCost = findViewById(R.id.labelDistanceCost);
        labelTimeCost = findViewById(R.id.labelTimeCost);
        textViewLittleCoins = findViewById(R.id.textViewTotalLittleCoins);
        textViewTipToDriver = findViewById(R.id.textViewTotalDriverTip);
        imgPrevPaymentOption = findViewById(R.id.imgPrevPaymentOption);
        imgNextPaymentOption = findViewById(R.id.imgNextPaymentOption);
        imgPaymentOption = findViewById(R.id.imgPaymentOption);
        labelPaymentMode = findViewById(R.id.labelPaymentMode);
        llNextPaymentOption = findViewById(R.id.llNextPaymentOption);
        llPrevPaymentOption = findViewById(R.id.llPrevPaymentOption);
        txtPaymentOption = findViewById(R.id.txtPaymentOption);
        txtPaymentOptionTitle = findViewById(R.id.txtPaymentOptionTitle);
        linearLayout = findViewById(R.id.layoutBottom);
        MainLL = findViewById(R.id.llOtherPayments);

        imageViewInvoiceInfo = findViewById(R.id.imageViewInvoiceInfo);
        cardViewInvoiceDetails = findViewById(R.id.cardViewInvoiceDetails);
        layoutMpesaInstructions = findViewById(R.id.layoutMpesaInstructions);
        layoutMVisa = findViewById(R.id.layoutMVisa);


        llNIC = layoutMVisa.findViewById(R.id.llNIC);
        llKCB = layoutMVisa.findViewById(R.id.llKCB);
        llFamily = layoutMVisa.findViewById(R.id.llFamily);

        textViewTotalAmount = findViewById(R.id.textViewTotalAmount);
        textViewCurrency = findViewById(R.id.textViewCurrency);
        txtMpesaAcccountNumber = layoutMpesaInstructions.findViewById(R.id.labelMpesaPayAccount);
        txtMpesaAmount = layoutMpesaInstructions.findViewById(R.id.labelMpesaAmount);
    }

    /**
     * Fills the invoice: the tip spinner, the fare figures and extra rows from the Intent, the
     * trip number heading and the mode labels. It then picks corporate or individual handling.
     */
    private void setData() {

        txtInvoiceHtml.setVisibility(View.GONE);

        llOldInvoice.setVisibility(View.VISIBLE);
        SetTipsData();
        GetInvoiceDetails();

        // A trip id that contains a dash keeps only the part before the first dash, wrapped with
        // the trip label and bold HTML, so 4821-3 becomes the trip string followed by
        // <b>#4821</b>. A dash-free id is shown as it is, still passed through Html.fromHtml.
        String trip_number = preferenceHelper.get_key_value("sp_tpdgf");

        if(trip_number.contains("-")){
            String[] ST = trip_number.split("-");
            trip_number = ST[0];
            trip_number =  getString(R.string.trip)+" <b>#"+trip_number+"</b>";
        }

        txtTripNo.setText(Html.fromHtml(trip_number));

        textViewCurrency.setText(CURRENCY);
        // Shows the driver's mobile number as the account number in the payment instructions, or a
        // placeholder phrase when that number is empty.
        txtMpesaAcccountNumber.setText("4. Enter Account No. " + (!preferenceHelper.getDriverMobileNumber().isEmpty() ? preferenceHelper.getDriverMobileNumber() : " Driver Phone Number"));
        cardViewInvoiceDetails.setVisibility(View.VISIBLE);
        layoutMpesaInstructions.setVisibility(View.GONE);
        layoutMVisa.setVisibility(View.GONE);

        // Both labels show the stored trip payment mode, not the mode later picked with the
        // arrows.
        txtPaymentMode.setText(preferenceHelper.getTripPaymentMode());
        txtTripType.setText(preferenceHelper.getTripPaymentMode());

        // Corporate is chosen by the corporate preference flag or by a stored mode equal to
        // corporate, ignoring case and surrounding spaces. That branch fixes PAYMENT_MODE to the
        // corporate label and changes the button text; the other branch matches the mode that came
        // with the Intent.
        if (preferenceHelper.getIsCorporate() ||
                preferenceHelper.getTripPaymentMode().trim().equalsIgnoreCase("corporate")) {

            layoutCorporatePaymentOptions.setVisibility(View.GONE);
            textViewMessage.setText(getString(R.string.paid_by) + " " + preferenceHelper.getTripPaymentMode());
            PAYMENT_MODE = getString(R.string.corporate);
            textViewMakePayment.setText(getString(R.string.proceed));

        } else {
            layoutIndividualPaymentOptions.setVisibility(View.GONE);

            //-- we find the received payment mode index in our payment options
            selectedPaymentOption = listPaymentOptions.indexOf(TRIPPAYMENTMODE);
            AppUtils2.log("iapaymentmode-TRIPPAYMENTMODE", "" + TRIPPAYMENTMODE);
            AppUtils2.log("iapaymentmode-selected", "" + selectedPaymentOption);
            // indexOf returns -1 when TRIPPAYMENTMODE is not an option, for example a card mode
            // filtered out in setupPaymentOptions, so the first option is used instead.
            if (selectedPaymentOption < 0) {  selectedPaymentOption = 0; }//-- default to first

            // With no options at all, the Intent's mode is used unchanged, and it may be empty.
            PAYMENT_MODE = listPaymentOptions.isEmpty() ? TRIPPAYMENTMODE : listPaymentOptions.get(selectedPaymentOption);
            AppUtils2.log("iapaymentmode-PAYMENT_MODE", "" + PAYMENT_MODE);

            textViewMakePayment.setText(getString(R.string.make_payment));
        }

    }

    /**
     * Splits the stored wallet names on semicolons and keeps every non-empty entry that has none
     * of the four card markers checked below. For example, CASH;WALLET;Card:Home gives CASH and
     * WALLET. An empty stored string splits into one empty entry, which is dropped, so the list
     * ends up empty.
     */
    private void setupPaymentOptions() {

        String payment_mode = preferenceHelper.getRideWalletNames();
        String[] paymentoptions = payment_mode.split(";");
        listPaymentOptions = new ArrayList<>();

        if (paymentoptions.length >= 1) {
            for (int i = 0; i < paymentoptions.length; i++) {

                // The card check is case-sensitive on four spellings, so an entry such as
                // card:Home in lower case is still kept.
                if(!paymentoptions[i].isEmpty() && paymentoptions[i].length()>=1
                        && !paymentoptions[i].contains("CARDS:") && !paymentoptions[i].contains("CARD:")
                        && !paymentoptions[i].contains("Cards:") && !paymentoptions[i].contains("Card:")){
                    listPaymentOptions.add(paymentoptions[i]);
                    AppUtils2.log("iapayment-options", "" + paymentoptions[i]);
                }
            }
        }
    }

    /**
     * Wires the bank rows, the invoice info toggle, the Make Payment button and the option arrows.
     * The button handler set here is replaced in setupWallets when wallets exist.
     */
    private void setListeners() {

        // Each bank row launches a separate app by its package name. openApp shows a toast when
        // that package has no launch intent.
        llNIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp("com.nicbank.android", "NIC");
            }
        });

        llKCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp("com.kcbbankgroup.android", "KCB");
            }
        });

        llFamily.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openApp("com.mode.familykenya.ui", "PesaPap");
            }
        });


        imageViewInvoiceInfo.setImageResource(R.drawable.info_selected);

        // Toggles between the fare details card and one instructions panel. Opening details hides
        // both panels. Closing details shows the panel whose literal equals PAYMENT_MODE, compared
        // case-sensitively, and shows no panel for other modes. The icon is the selected variant
        // whenever the details card is visible.
        imageViewInvoiceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cardViewInvoiceDetails.getVisibility() == View.GONE) {
                    cardViewInvoiceDetails.setVisibility(View.VISIBLE);

                    if (layoutMpesaInstructions.getVisibility() == View.VISIBLE) {
                        layoutMpesaInstructions.setVisibility(View.GONE);
                    }
                    if (layoutMVisa.getVisibility() == View.VISIBLE) {
                        layoutMVisa.setVisibility(View.GONE);
                    }
                    imageViewInvoiceInfo.setImageResource(R.drawable.info_selected);
                } else if (cardViewInvoiceDetails.getVisibility() == View.VISIBLE) {
                    cardViewInvoiceDetails.setVisibility(View.GONE);

                    if (PAYMENT_MODE.equals("MPESA") && layoutMpesaInstructions.getVisibility() == View.GONE) {
                        layoutMpesaInstructions.setVisibility(View.VISIBLE);
                    }
                    else if (PAYMENT_MODE.equals("MVISA") && layoutMVisa.getVisibility() == View.GONE) {
                        layoutMVisa.setVisibility(View.VISIBLE);
                    }
                    imageViewInvoiceInfo.setImageResource(R.drawable.info);
                }
            }
        });

        textViewMakePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTrip();
            }
        });

        llNextPaymentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPaymentOption();
            }
        });

        llPrevPaymentOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevPaymentOption();
            }
        });
    }

    /**
     * Moves one step forward and stops at the last option, so with three options index 2 stays at
     * 2. An empty list leaves the index at 0, since 0 is not below -1.
     */
    private void nextPaymentOption() {

        if (selectedPaymentOption < listPaymentOptions.size() - 1) {
            selectedPaymentOption++;
            PAYMENT_MODE = listPaymentOptions.get(selectedPaymentOption);
            AppUtils2.log("iapaymentmode-PAYMENT_MODE", "" + PAYMENT_MODE);
            txtPaymentOption.setText(PAYMENT_MODE);
        }
    }

    /**
     * Moves one step back and stops at the first option. An empty list is never read here because
     * the index cannot drop below 0.
     */
    private void prevPaymentOption() {

        if (selectedPaymentOption > 0) {
            selectedPaymentOption--;
            PAYMENT_MODE = listPaymentOptions.get(selectedPaymentOption);
            AppUtils2.log("iapaymentmode-PAYMENT_MODE", "" + PAYMENT_MODE);
            txtPaymentOption.setText(PAYMENT_MODE);
        }
    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar_invoice);

        // The title is a fixed English string, not a resource.
        toolbar.setTitle("Your Trip Invoice");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

    }

    /**
     * Builds a dialog from the banks layout with the same three bank rows as the inline panel.
     * Each row launches its app and then dismisses the dialog. The dialog is cancelable, so back
     * or an outside tap closes it without a choice.
     */
    public void alert() {
        alertDialog = new Dialog(IAStarboy.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.banks);
        alertDialog.setCancelable(true);

        LinearLayout nic = alertDialog.findViewById(R.id.llNIC);
        LinearLayout kcb = alertDialog.findViewById(R.id.llKCB);
        LinearLayout family = alertDialog.findViewById(R.id.llFamily);

        nic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp("com.nicbank.android", "NIC");
                alertDialog.dismiss();
            }
        });

        kcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp("com.kcbbankgroup.android", "KCB");
                alertDialog.dismiss();
            }
        });

        family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp("com.mode.familykenya.ui", "PesaPap");
                alertDialog.dismiss();
            }
        });

        // Any exception from show is swallowed, and the dialog then does not appear.
        try {

            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the package's launch intent. Null means there is no launchable app for that
     * package, and a toast names the app. Any exception during the lookup or start is only logged,
     * with no message to the rider.
     */
    private void openApp(String packageName, String appName) {
        // package_name is the package name of the application you want to open
        String package_name = packageName;
        // Gets the Package Manager
        AppUtils2.log("mypackage1","");
        PackageManager pm = getPackageManager();
        try {
            AppUtils2.log("mypackage2","");
            Intent app_intent = pm.getLaunchIntentForPackage(package_name);
            if (app_intent == null) {
                AppUtils2.log("mypackage3","");
                Toast.makeText(this,appName+" App not found on your device",Toast.LENGTH_SHORT).show();
            } else {
                AppUtils2.log("mypackage4","");
                // Adds the launcher category to the returned intent before starting it.
                app_intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(app_intent);
            }
        } catch (Exception e) {
            AppUtils2.log("mypackage",e.toString());
        }
    }

    /**
     * Fills the tip spinner with five fixed choices and recomputes the shown total on each
     * selection. Spinner selection callbacks fire after layout, so by then GetInvoiceDetails has
     * filled FINAL_FARE, even though this method is called before it. The total written here is
     * the text confirmTrip later sends as TOTALFARE.
     */
    private void SetTipsData() {

        // Positions matter: the switch maps indexes 0 and 1 to no tip, 2 to 50, 3 to 100 and 4 to
        // rounding up, so reordering this array changes the amounts.
        String tips[] = {"ADD TIP", "NO TIP", String.format("50 %s", CURRENCY), String.format("100 %s", CURRENCY), "ROUND UP"};
        Spinner spinnerTips = findViewById(R.id.spinnerTips);
        ArrayAdapter<String> adp = new ArrayAdapter<>(this, R.layout.layout_invoice_tips_textview, R.id.textViewTips, tips);
        spinnerTips.setAdapter(adp);

        spinnerTips.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each case sets TIP and then writes fare plus tip to the total, the tip with the
                // currency and no space to the tip line, and a copy of the total to the
                // instructions amount line. For example, a fare of 230.00 with index 3 shows
                // 330.00 and a tip of 100.00.
                switch (i) {
                    case 0:
                        TIP = 0.0;
                        if (FINAL_FARE.isEmpty() && FINAL_FARE == null) {
                            FINAL_FARE = "0.00";
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        } else {
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        break;
                    case 1:
                        TIP = 0.0;

                        if (FINAL_FARE.isEmpty() && FINAL_FARE == null) {
                            FINAL_FARE = "0.00";
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        } else {
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        break;
                    case 2:
                        TIP = 50.0;
                        if (FINAL_FARE.isEmpty() && FINAL_FARE == null) {
                            FINAL_FARE = "0.00";
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        } else {
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        break;
                    case 3:
                        TIP = 100.0;

                        if (FINAL_FARE.isEmpty() && FINAL_FARE == null) {
                            FINAL_FARE = "0.00";
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        } else {
                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        break;
                    // Round-up makes the total the next multiple of 50 and the tip the gap. For a
                    // fare of 237.40, 237.40/50 is 4.748, ceil gives 5, new_total is 250 and TIP
                    // is 12.60. A fare already on a multiple, such as 250, gives a tip of 0.
                    case 4:
                        if (FINAL_FARE.isEmpty() && FINAL_FARE == null){

                            FINAL_FARE = "0.00";
                            double fare = AppUtils2.getDouble2(FINAL_FARE);
                            new_total = Math.ceil(fare / 50) * 50;
                            TIP = new_total - fare;

                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        else {

                            double fare = AppUtils2.getDouble2(FINAL_FARE);
                            new_total = Math.ceil(fare / 50) * 50;
                            TIP = new_total - fare;

                            textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE) + TIP));
                            textViewTipToDriver.setText(CURRENCY + numberFormat.format(TIP));
                            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Raw fare figures copied from the Intent extras by GetInvoiceDetails. They stay empty when
     * the three required extras are missing.
     */
    private String FINAL_DISTANCE = "",
            FINAL_TIME = "",
            BaseFare = "",
            MinimumFare = "",
            DISTANCE_TOTAL_COST = "",
            TIME_TOTAL_COST = "",
            PER_KM = "",
            PER_MIN = "",
            FINAL_FARE = "";

    /**
     * Semicolon-separated lists paired by index: the i-th code is a row label and the i-th cost is
     * its amount.
     */
    String PAYMENTCODES = "";
    String PAYMENTCOSTS = "";
    /**
     * Mode that arrived with the Intent; setData looks it up in listPaymentOptions.
     */
    String TRIPPAYMENTMODE = "";

    /**
     * Round-up total from the tip spinner, kept only for that calculation.
     */
    private Double new_total = 0.00;

    /**
     * Reads the fare breakdown from the launching Intent and renders it. The whole fare block runs
     * only when final_fare, final_time and final_distance are all present. Otherwise only the
     * locations and the zero coin and tip lines are set. Missing optional extras become empty
     * strings through nullCheck.
     */
    private void GetInvoiceDetails() {
        Bundle extras = getIntent().getExtras();
        if (extras != null &&
                extras.containsKey("final_fare") &&
                extras.containsKey("final_time") &&
                extras.containsKey("final_distance")
        ) {
            FINAL_FARE = AppUtils2.nullCheck(extras.getString("final_fare"), "");
            FINAL_DISTANCE = AppUtils2.nullCheck(extras.getString("final_distance"), "");
            FINAL_TIME = AppUtils2.nullCheck(extras.getString("final_time"), "");
            DISTANCE_TOTAL_COST = AppUtils2.nullCheck(extras.getString("final_distance_cost"), "");
            TIME_TOTAL_COST = AppUtils2.nullCheck(extras.getString("final_time_cost"), "");
            BaseFare = AppUtils2.nullCheck(extras.getString("BaseFare"), "");
            MinimumFare = AppUtils2.nullCheck(extras.getString("MinimumFare"), "");
            PER_KM = AppUtils2.nullCheck(extras.getString("final_perkm"), "");
            PER_MIN = AppUtils2.nullCheck(extras.getString("final_permin"), "");

            PAYMENTCODES = AppUtils2.nullCheck(extras.getString("PAYMENTCODES"), "");
            PAYMENTCOSTS = AppUtils2.nullCheck(extras.getString("PAYMENTCOSTS"), "");
            TRIPPAYMENTMODE = AppUtils2.nullCheck(extras.getString("PAYMENTMODE"), "");

            // Builds one row per payment code and appends it to the other-payments container, with
            // the label stretched left by weight 1 and the amount aligned right. With no codes,
            // that container is hidden.
            if (PAYMENTCODES.length() > 0) {

                String[] aCodes = PAYMENTCODES.split(";");
                String[] aCosts = PAYMENTCOSTS.split(";");

                MainLL.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < aCodes.length; i++) {

                    LinearLayout OtherMainLayout = new LinearLayout(this);
                    OtherMainLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout OtheriInnertLayout = new LinearLayout(this);
                    OtheriInnertLayout.setOrientation(LinearLayout.HORIZONTAL);
                    ViewGroup.LayoutParams MainLayoutProperties = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    OtheriInnertLayout.setLayoutParams(MainLayoutProperties);

                    TextView innerTextViewLabel = new TextView(this);
                    innerTextViewLabel.setText(aCodes[i]);
                    innerTextViewLabel.setTypeface(font);
                    innerTextViewLabel.setGravity(Gravity.START);
                    innerTextViewLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f));
                    innerTextViewLabel.setTextSize(14f);

                    TextView innerTextViewItem = new TextView(this);
                    innerTextViewItem.setTypeface(font);
                    innerTextViewItem.setTextSize(14f);


                    // A numeric cost shows as currency plus two decimals in the darker grey. A
                    // non-numeric one, such as abc, falls back to the raw text in the default
                    // colour. If the cost list is shorter than the code list, aCosts[i] throws in
                    // both attempts and the amount is left blank.
                    try {
                        innerTextViewItem.setText(preferenceHelper.getTripCurrency() + " " + numberFormat.format(Double.parseDouble(aCosts[i])));
                        innerTextViewItem.setTextColor(getResources().getColor(R.color.textGreyDarker));
                    } catch (Exception e) {
                        try {
                            innerTextViewItem.setText(aCosts[i]);
                        } catch (Exception ex) {
                            innerTextViewItem.setText("");
                        }
                    }

                    innerTextViewItem.setGravity(Gravity.END);
                    innerTextViewItem.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    innerTextViewItem.setPadding(0, 0, 0, 0);
                    OtheriInnertLayout.setPadding(0, 10, 0, 10);

                    OtheriInnertLayout.addView(innerTextViewLabel);
                    OtheriInnertLayout.addView(innerTextViewItem);
                    OtherMainLayout.addView(OtheriInnertLayout);

                    MainLL.addView(OtherMainLayout);

                }

            } else {
                MainLL.setVisibility(View.GONE);
            }
            // If formatting the per-km rate throws, the label falls back to the raw rate string.
            try {
                labelDistanceCost.setText(getString(R.string.distance_cost) + " (" + numberFormat.format(AppUtils2.getDouble2(PER_KM)) + "/" + getString(R.string.km) + ")");
            }catch (Exception e){
                labelDistanceCost.setText(getString(R.string.distance_cost) + " (" + PER_KM + "/" + getString(R.string.km) + ")");
            }
            // Both branches show DISTANCE_TOTAL_COST; an empty distance only defaults
            // FINAL_DISTANCE to 0.00. The time block below follows the same pattern.
            if (!FINAL_DISTANCE.isEmpty()) {

                textViewDistanceCost.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(DISTANCE_TOTAL_COST)));
            } else {
                FINAL_DISTANCE = "0.00";
                textViewDistanceCost.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(DISTANCE_TOTAL_COST)));
            }
            labelTimeCost.setText(getString(R.string.time_cost) + " (" + numberFormat.format(AppUtils2.getDouble2(PER_MIN)) + "/" + getString(R.string.time_minutes) + ")");
            if (!FINAL_TIME.isEmpty()) {
                textViewTimeCost.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(TIME_TOTAL_COST)));
            } else {
                FINAL_TIME = "0.00";
                textViewTimeCost.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(TIME_TOTAL_COST)));
            }
            textViewBaseFare.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(BaseFare)));
            textViewMinimumCost.setText(CURRENCY + " " + numberFormat.format(AppUtils2.getDouble2(MinimumFare)));

            // Only a positive numeric fare is reformatted to two decimals; anything else is shown
            // as received. A tip spinner choice later overwrites this text.
            if (AppUtils2.stringIsNumber_OnlyPositives(FINAL_FARE)) {
                textViewTotalAmount.setText(numberFormat.format(AppUtils2.getDouble2(FINAL_FARE)));
            } else {
                textViewTotalAmount.setText(FINAL_FARE);
            }

            txtMpesaAmount.setText("5. Enter the Amount " + textViewTotalAmount.getText().toString());
        }

        // Location text is replaced only when the stored value is non-null and non-empty;
        // otherwise the layout's default text stays.
        if (preferenceHelper.getPickUpLocation() != null && !preferenceHelper.getPickUpLocation().isEmpty())
            textViewPickUpLocation.setText(preferenceHelper.getPickUpLocation());
        if (preferenceHelper.getDropOffLocation() != null && !preferenceHelper.getDropOffLocation().isEmpty())
            textViewDropOffLocation.setText(preferenceHelper.getDropOffLocation());

        // Coins are always shown as zero here. The tip line starts at zero until a spinner choice
        // rewrites it.
        textViewLittleCoins.setText(CURRENCY + "0.00");

        textViewTipToDriver.setText(CURRENCY + "0.00");

    }

    /**
     * Splits a Card-prefixed mode on colons, so Card:Home gives the mode CARDS and the alias Home.
     * Any other value, including the corporate label, is used as the mode with an empty alias. The
     * prefix test is case-sensitive.
     */
    private void GetCardPaymentDetails(String PaymentMode) {

        if (PaymentMode.startsWith("Card")) {
            String[] arr = PaymentMode.split(":");
            SELECTED_PAYMENT_MODE = "CARDS";
            CARD_ALIAS = arr[1];
        } else {
            CARD_ALIAS = "";
            SELECTED_PAYMENT_MODE = PaymentMode;
        }
    }

    /**
     * Posts the trip confirmation. It shows a non-cancelable progress dialog, sends an analytics
     * event, works out the mode and alias, and builds the record from preferences and the
     * displayed amounts. It then queues a Volley POST whose single DATA parameter holds the record
     * after AppPreferences.eaes. It is called from the plain Make Payment handler, the PIN
     * observer and the resume watcher.
     */
    public void confirmTrip() {

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        progressDialog.setTitleText("Making Payment");
        progressDialog.setCancelable(false);

        // Failures while sending the analytics event are ignored, so they never stop the request.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("PaymentMode", SELECTED_PAYMENT_MODE.toUpperCase(Locale.ENGLISH));
            AppUtils2.sendFirebaseEvent(this, "Ride_Paid", bundle);
        } catch (Exception ignore) {
        }

        progressDialog.show();
        GetCardPaymentDetails(PAYMENT_MODE);

        // Fields are written as KEY|VALUE| in a fixed order. Empty placeholders such as
        // DRIVEREMAIL keep their key with an empty value.
        final StringBuilder sb = new StringBuilder();
        sb.append("FORMID|CONFIRMTRIP|");
        // The UUID is made once per call, so Volley retries of this request carry the same
        // UNIQUEID, while each new call produces a new one.
        sb.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        sb.append("TRIPID|" + preferenceHelper.get_key_value("sp_tpdgf") + "|");
        sb.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        sb.append("PICKUP|" + preferenceHelper.getPickUpLocation() + "|");
        sb.append("DROPOFF|" + preferenceHelper.getDropOffLocation() + "|");
        sb.append("DATE|" + simpleDateFormat.format(new Date()) + "|");
        sb.append("DRIVEREMAIL|" + "" + "|");
        sb.append("PAYMENTMODE|" + SELECTED_PAYMENT_MODE.toUpperCase(Locale.ENGLISH) + "|");
        sb.append("CUPONCODE|" + "" + "|");
        sb.append("CARDALIAS|" + CARD_ALIAS + "|");
        // Only the literal prefix Kes followed by a space is stripped, so Kes 120.00 becomes
        // 120.00. With any other currency text, the prefix stays in the value.
        sb.append("DISTANCEFARE|" + textViewDistanceCost.getText().toString().replace("Kes ", "") + "|");
        sb.append("DURATIONFARE|" + textViewTimeCost.getText().toString().replace("Kes ", "") + "|");
        sb.append("REFERRALBONUS|" + "" + "|");
        // TIP and TOTALFARE reflect the latest tip spinner choice, because the total is read back
        // from the displayed text.
        sb.append("TIP|" + TIP + "|");
        sb.append("TOTALFARE|" + textViewTotalAmount.getText().toString() + "|");
        sb.append("CARDCVV|" + "" + "|");
        sb.append("BANKPIN|" + "" + "|");
        sb.append("BANKNAME|" + "" + "|");
        sb.append("CODEBASE|" + "ANDROID" + "|");
        sb.append("FREEDOMAMOUNT|" + "" + "|");
        sb.append("IMEI|" + preferenceHelper.getDeviceImei() + "|");
        sb.append("CITY|" + preferenceHelper.getCurrentCity() + "|");
        sb.append("COUNTRY|" + preferenceHelper.getCurrentCountry() + "|");
        sb.append("COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|");

        AppUtils2.log("yconfirmTrip-call", sb.toString());

        // The endpoint is resolved from the stored microservice string using the CONFIRMTRIP key.
        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(),"CONFIRMTRIP"),
                new Response.Listener<String>() {
                    // A reply opens RAStarboy and finishes. The response body is never read, so the
                    // screen moves on whether or not the server accepted the trip.
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("woi_trip_id", ":4:"+preferenceHelper.get_key_value("sp_tpdgf"));
                        Intent intent = new Intent(IAStarboy.this, RAStarboy.class);
                        startActivity(intent);
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("woi_trip_id", ":5:"+preferenceHelper.get_key_value("sp_tpdgf"));
                        // No reply: the trip is not confirmed, so the rider stays on the invoice to pay again.
                        progressDialog.dismiss();
                        AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), textViewMakePayment, "Payment not confirmed, please try again");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // getParams runs when the request is sent and reads the finished builder contents.
                params.put("DATA", AppPreferences.eaes(sb.toString()));
                return params;
            }

        };

        // 30 second timeout, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueManager.getInstance(IAStarboy.this).addToRequestQueue(postRequest);

    }

    /**
     * There is no super call, so the system back key does nothing on this screen. The activity is
     * finished only by the success handlers.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Read by confirmPayment: the value 0 is sent as status 0, and any other value is sent as 1.
     */
    private String PAYMENT_STATUS;

    /**
     * Posts a CONFIRMPAYMENT record with the same mode, alias, tip and displayed amount as
     * confirmTrip, plus a payment status. The reply is passed through AppPreferences.daes and
     * parsed as alternating key and value pieces. Status 000 dismisses the dialog and opens
     * RAStarboy, and 091 only dismisses it. Any other status, or a network error, leaves the
     * screen unchanged.
     */
    private void confirmPayment() {

        String payment_status;
        if (PAYMENT_STATUS.equals("0"))
            payment_status = "0";
        else
            payment_status = "1";

        GetCardPaymentDetails(PAYMENT_MODE);

        final StringBuilder stringBuilder_confirm_payment = new StringBuilder();
        // TOKEN is sent empty, right after FORMID.
        stringBuilder_confirm_payment.append("FORMID|CONFIRMPAYMENT|TOKEN|" + "" + "|");
        stringBuilder_confirm_payment.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        stringBuilder_confirm_payment.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        stringBuilder_confirm_payment.append("TRIPID|" + preferenceHelper.get_key_value("sp_tpdgf") + "|");
        stringBuilder_confirm_payment.append("CARDALIAS|" + CARD_ALIAS + "|");
        stringBuilder_confirm_payment.append("PAYMENTAMOUNT|" + textViewTotalAmount.getText().toString() + "|");
        stringBuilder_confirm_payment.append("TIP|" + TIP + "|");
        stringBuilder_confirm_payment.append("PAYMENTMODE|" + SELECTED_PAYMENT_MODE.toUpperCase(Locale.ENGLISH) + "|");
        stringBuilder_confirm_payment.append("CUPONCODE|" + "" + "|");
        stringBuilder_confirm_payment.append("PAYMENTSTATUS|" + payment_status + "|");
        stringBuilder_confirm_payment.append("CODEBASE|" + "ANDROID" + "|");
        stringBuilder_confirm_payment.append("IMEI|" + preferenceHelper.getDeviceImei() + "|");
        stringBuilder_confirm_payment.append("CITY|" + preferenceHelper.getCurrentCity() + "|");
        stringBuilder_confirm_payment.append("COUNTRY|" + preferenceHelper.getCurrentCountry() + "|");
        stringBuilder_confirm_payment.append("COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|");

        AppUtils2.log("yconfirmpayment-call", "" + stringBuilder_confirm_payment.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(),"CONFIRMPAYMENT"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String s_response = AppPreferences.daes(response);


                        AppUtils2.log("yconfirmpayment-response", "" + s_response);
                        String server_message = null, server_status = null;

                        // "|" is a regex here, so the arrays are sized generously by character count
                        String[] listKeys = new String[s_response.split("|").length / 2];
                        String[] listValues = new String[s_response.split("|").length / 2];

                        int counter = 0;
                        try {
                            // Reads the reply one pair at a time: the text before the next pipe is
                            // a key, and the text after it up to the following pipe, or to the
                            // end, is its value. STATUS|000|MESSAGE|Done gives keys STATUS and
                            // MESSAGE with values 000 and Done. A trailing key with no pipe makes
                            // substring throw, and the catch ends the loop while keeping the pairs
                            // already read.
                            while (s_response.length() > 0) {

                                int index_part_one = s_response.indexOf('|');
                                String part_one = s_response.substring(0, index_part_one);
                                listKeys[counter] = part_one;
                                s_response = s_response.substring(index_part_one + 1);
                                int index_part_two = s_response.indexOf('|');
                                String part_two = "";
                                if (index_part_two < 0) {
                                    part_two = s_response;
                                    s_response = "";
                                } else {
                                    part_two = s_response.substring(0, index_part_two);
                                    s_response = s_response.substring(index_part_two + 1);
                                }
                                listValues[counter] = part_two;

                                counter++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Slots past the parsed pairs stay null. FindInArray skips them and
                        // returns an empty string when a key is absent.
                        server_status = FindInArray(listKeys, listValues, "STATUS");
                        server_message = FindInArray(listKeys, listValues, "MESSAGE");
                        // Only these two status codes are handled; any other keeps the progress
                        // dialog on screen.
                        if (server_status.equals("000")) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception ignored) {
                            }

                            Intent add_card = new Intent(IAStarboy.this, RAStarboy.class);
                            startActivity(add_card);
                            finish();

                        } else if (server_status.equals("091")) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("DATA", AppPreferences.eaes(stringBuilder_confirm_payment.toString()));
                return params;

            }

        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueManager.getInstance(IAStarboy.this).addToRequestQueue(postRequest);


    }

    /**
     * Returns the value at the index of the first key equal to the upper-cased key, or an empty
     * string when none matches. A null entry throws inside the loop, and the catch skips it, so
     * partly filled arrays still work.
     */
    public static String FindInArray(String[] listKeys, String[] listValues, String key) {

        String nkey = "";
        if (key == "") {
            return "";
        } else {
            // Upper-casing uses the device's default locale.
            nkey = key.toUpperCase();
        }

        for (int i = 0; i < listKeys.length; i++) {
            try {
                if (listKeys[i].equals(nkey)) {
                    return listValues[i];
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

}
