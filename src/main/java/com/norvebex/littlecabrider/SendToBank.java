/*
 * Runs a send-money screen that moves an amount from one of the user's wallets to a phone number
 * or a bank account, using one rider service endpoint through Volley. onCreate wires the views,
 * then starts getP2PClients (recent recipients, history, source wallets and discount brackets) and
 * getBanks (the list for the bank search). The send button checks the form and looks the recipient
 * up with getRiderDetails, which leads to either a recipient card or a plain confirmation; both
 * store grand_total and open the PIN sheet. The PIN and resume observers then call postMoney,
 * which posts the SENDMONEYTOBANK form and shows the result popup.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.norvebex.littlecabrider.adapters.AdapterSendMoneyRecentTransactions;
import com.norvebex.littlecabrider.adapters.AdapterSendMoneyTransactions;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.Step1_Umi;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PaymentsHelper, from which it takes the fields it uses without declaring them, such as
 * wallet_id_to, wallet_name_to, arr_wallet_ids_to, paymentWalletModel, grand_total,
 * payment_unique_id, mnd, allowAutoPaying, the observables LivePINEntered and
 * LiveBooleanActivityResumed, and helpers such as getWallets and showBottomSheetPIN; their meaning
 * is set by the parent, so changes to them reach every screen built on it.
 */
public class SendToBank extends PaymentsHelper {
    List<ProviderInfo> providerResult;
    List<ProviderAmounts> providerAmountResult;
    TextView txtHistory;
    TextView txtRecent;
    RecyclerView reclHistory;
    private RecyclerView reclPrevPhones;

    MaterialBetterSpinner materialCountries;
    ImageView imgSmileyAmount;
    AdapterSendMoneyTransactions adapterWalletTransactions;
    AdapterSendMoneyRecentTransactions adapterRecent;

    /**
     * Verified number read from preferences in getData; getCommonTags sends it as MOBILENUMBER.
     */
    String mobilenumber = "";
    String country = "";
    private String tag = "sendmoney_";

    private AppPreferences preference;

    /**
     * popupDialog is shared by the result popup and the one-time PIN dialog, so opening either one
     * replaces the reference to the other; popupUserDialog holds only the recipient card.
     */
    Dialog popupDialog;
    Dialog popupUserDialog;
    Txt txtBalance;
    TextView txtDiscount;
    EditText edtRecipientMessage;

    MaterialEditText edtAirtimeAmt;
    MaterialBetterSpinner spnFromWallet;
    /**
     * Discount brackets from the Discount array of the GETP2PACCOUNTS reply, kept as four parallel
     * arrays of one length: index i means amounts from FromAmount[i] to ToAmount[i], both ends
     * included, earn DiscountAmount[i] flat or DiscountPercentage[i] percent. They stay null until
     * that reply arrives, and newAmountsAI treats null or empty arrays as no discount.
     */
    double[] FromAmount;
    double[] ToAmount;
    double[] DiscountAmount;
    double[] DiscountPercentage;
    Button buttonBuyAirtime;
    MaterialEditText edtPhonenumber;
    private ImageView imgContact;
    RadioGroup radioGroupSendTo;
    LinearLayout llChooseBank;
    LinearLayout llDiscount;
    TextView txtDiscountLabel;
    TextView txtReceivingNumberLabel;
    LinearLayout llLimitUsage;

    private SweetAlertDialog sweetAlertDialogProfileProgress;

    /**
     * Working values of setDiscountAI: the typed amount as a whole number and the discount picked
     * from the merchant table; the price shown is their difference.
     */
    double edtAmountPrice = 0;
    double discounted_amount = 0;
    String selectedAmount = "";

    /**
     * Semicolon lists from the GETMERCHANTS reply split into arrays: server_amounts[i] is a face
     * amount and server_discounts[i] the price paid for it, so both need the same length for an
     * index to mean the same entry.
     */
    String[] server_amounts;
    String[] server_discounts;
    /**
     * Index of the chosen amount, -1 for none; setData reads server_amounts and server_discounts
     * at this index whenever server_amounts is set.
     */
    int selectedAmountPosition = -1;
    String selectedProvider = "";
    int selectedProviderPosition = -1;

    //local discounts gotten from arrays
    Integer[] server_amounts_int = null;
    /**
     * Integer copies built by cleanServerIntArray; server_discount_int[i] holds face amount minus
     * paid price, so 100 and 95 give 5. All three are nulled together when any entry fails to
     * parse, and setDiscountAI returns at once while they are null.
     */
    Integer[] server_discount_int = null;
    Integer[] server_discountedAmount_int = null;
    String[] server_merchantid;
    String[] server_merchantname;
    String[] server_merchantlogo;
    /**
     * Text of the checked send-to radio button; the listener compares it, trimmed and ignoring
     * case, with this starting label to pick phone-number mode over bank-account mode.
     */
    String strRadioGroupSendTo = "Little";
    /**
     * Bank entries handed as text to the bank search; replaced by getBanks when its reply parses,
     * so a search opened before then gets an empty array.
     */
    JSONArray jsonArrayBanks = new JSONArray();
    /**
     * Discount worked out by newAmountsAI for the typed amount; postMoney puts it only in the
     * analytics event, not in the payment body.
     */
    double server_discount = 0;
    BottomSheetDialog bottomChoosePaymentMode;
    /**
     * Balance text taken from the launching Intent under the sambaza_balance key and printed into
     * the hidden balance label by setData.
     */
    String smabaza_balance;
    /**
     * Name and id of the bank picked in the search, returned under request code 2432; postMoney
     * sends the id as ToBank only while the bank chooser row is visible and the id is non-empty.
     */
    String selected_bank_name = "";
    String selected_bank_id = "";
    /**
     * Recipient display name from a picked contact or from setAirtimeDetails; sent as Name by
     * postMoney and cleared by refreshData when GETP2PACCOUNTS is loaded.
     */
    String airtimeToName = "";
    /**
     * Passed to the AppUtils2 snackbar helpers with each message; the lifecycle overrides at the
     * end of the class assign it.
     */
    boolean isActivityShowing = false;
    /**
     * One-time PIN typed into the validate dialog and compared there after a short delay.
     */
    String pin = "";
    /**
     * Picks the form id in validatePhoneNumber: true selects SENDSMS_V1, and each call flips the
     * flag so the next call uses the other id.
     */
    boolean sendSMS = true;
    List<UniversalList> country_list = new ArrayList<>();
    ProviderAdapter pa;
    ProviderAmountsAdapter pam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_sendtobank);
        initializeToolbar();
        getData();
        getViews();
        unbreakMaterialBetterSpinner();
        setData();
        setListeners();

        getP2PClients();

        Bundle params = new Bundle();
        params.putString("A", "B");
        AppUtils2.sendFirebaseEvent(this, "SendMoneyOpen");

        setupLiveonResumePaymentWatcher();
        setupLivePIN();

        getBanks();
    }

    private void getViews() {
        imgSmileyAmount = findViewById(R.id.imgSmileyAmount);
        llDiscount = findViewById(R.id.llDiscount);
        txtRecent = findViewById(R.id.txtRecent);
        txtHistory = findViewById(R.id.txtHistoryLogistics);
        reclHistory = findViewById(R.id.reclHistory);
        edtRecipientMessage = findViewById(R.id.edtRecipientMessage);
        spnFromWallet = findViewById(R.id.spnFromWallet);
        spnToWallet = findViewById(R.id.spnToWallet);
        reclPrevPhones = findViewById(R.id.reclPrevPhones);
        txtBalance = findViewById(R.id.txtBalance);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtDiscountLabel = findViewById(R.id.txtDiscountLabel);
        edtAirtimeAmt = findViewById(R.id.edtAirtimeAmt);
        edtPhonenumber = findViewById(R.id.edtPhonenumber);
        buttonBuyAirtime = findViewById(R.id.buttonBuyAirtime);
        imgContact = findViewById(R.id.imgContact);
        radioGroupSendTo = findViewById(R.id.radioGroupSendTo);
        llChooseBank = findViewById(R.id.llChooseBank);
        txtReceivingNumberLabel = findViewById(R.id.txtReceivingNumberLabel);
        llLimitUsage = findViewById(R.id.llLimitUsage);

        materialCountries = findViewById(R.id.materialCountries);
    }

    /**
     * Starts in bank mode, with the account-number label and hint and the usage-limit row hidden;
     * the radio listener switches between this and phone mode.
     */
    private void setListeners() {
        llLimitUsage.setVisibility(View.GONE);
        txtReceivingNumberLabel.setText("Account Number");
        edtPhonenumber.setHint("Account Number");

        llChooseBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search with the current jsonArrayBanks as text; the pick comes back to
                // onActivityResult with request code 2432, which fills selected_bank_id and
                // selected_bank_name.
                AppUtils2.openUniversalSearch(SendToBank.this, jsonArrayBanks.toString(), 2432, "Search Banks");
            }
        });
        radioGroupSendTo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
                RadioButton checkedRadioButton = findViewById(checkedID);
                if (checkedRadioButton != null) {
                    strRadioGroupSendTo = checkedRadioButton.getText().toString();
                    // nullCheck turns a null label into empty text before trimming; a label equal
                    // to the starting value of strRadioGroupSendTo selects phone mode, any other
                    // label selects bank mode with the bank chooser shown.
                    if (AppUtils2.nullCheck(strRadioGroupSendTo, "").trim().equalsIgnoreCase("Little")) {
                        llChooseBank.setVisibility(View.GONE);
                        llLimitUsage.setVisibility(View.VISIBLE);
                        txtReceivingNumberLabel.setText("Phone Number");
                        edtPhonenumber.setHint("Phone Number");
                    } else {
                        llChooseBank.setVisibility(View.VISIBLE);
                        llLimitUsage.setVisibility(View.GONE);
                        txtReceivingNumberLabel.setText("Account Number");
                        edtPhonenumber.setHint("Account Number");
                    }
                }
            }
        });
        spnToWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                // While the target wallet arrays are null a tap only shows a toast asking for the
                // source wallet; otherwise position picks the id and name from the two arrays,
                // which must stay in the same order.
                if (arr_wallet_ids_to != null && arr_wallet_names_to != null) {
                    wallet_id_to = arr_wallet_ids_to[position];
                    wallet_name_to = arr_wallet_names_to[position];
                    AppUtils2.log("payment_mode", paymentWalletModel.WalletName + " send to=>wallet_id_to:" + wallet_id_to + "wallet_name_to:" + wallet_name_to);
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Kindly select a wallet above");
                }
            }
        });
        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before API 23 permissions are granted at install time, so the picker opens at
                // once. From API 23 a missing READ_CONTACTS grant leads to a request with code
                // 1647, preceded by an explanation dialog when the system says a rationale should
                // be shown; onRequestPermissionsResult then opens the picker if the grant arrives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SendToBank.this,
                            Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(SendToBank.this,
                                Manifest.permission.READ_CONTACTS)) {

                            AlertDialog alertdialog = new AlertDialog.Builder(SendToBank.this).create();
                            alertdialog.setTitle("Read Contacts Permission");
                            alertdialog.setMessage("Little app requires access to your contacts.");
                            alertdialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityCompat.requestPermissions(SendToBank.this,
                                                    new String[]{Manifest.permission.READ_CONTACTS},
                                                    1647);
                                        }
                                    });
                            alertdialog.show();
                        } else {
                            ActivityCompat.requestPermissions(SendToBank.this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    1647);
                        }
                    } else {
                        openPhoneBook();
                    }
                } else {
                    openPhoneBook();
                }

            }
        });
        buttonBuyAirtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every check runs and marks its own field, but message is overwritten by each
                // failing check, so the toast shows only the last failure. With every field empty
                // the toast reads The amount cannot be 0, since the amount-below-1 check is the
                // last one that fires.
                String message = "Please fill in all the details";
                boolean validated = true;

                // The || tests for a null wallet model first, so WalletUniqueID is read only once
                // a source wallet exists.
                if (paymentWalletModel == null || paymentWalletModel.WalletUniqueID.isEmpty()) {
                    validated = false;
                    message = "Please Choose the Wallet to send from";
                    spnFromWallet.setError("Please Choose the Wallet to send from");
                }
                if (wallet_id_to.isEmpty()) {
                    validated = false;
                    message = "Please Choose the Wallet to send to";
                    spnToWallet.setError("Please Choose the Wallet to send to");
                }
                if (edtPhonenumber.getText().toString().isEmpty()) {
                    validated = false;
                    edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                    message = "Please fill in the phone number of the person receiving the money";
                    edtPhonenumber.setError("Please fill in the phone number of the person receiving the money");
                }

                if (edtAirtimeAmt.getText().toString().isEmpty()) {
                    validated = false;
                    message = "Please fill in the amount to be purchased";
                    edtAirtimeAmt.setError("Please fill in the amount to be purchased");
                }
                // This length check reads the raw field, spaces and plus sign included, while the
                // prefix checks below measure the stripped number; a 12-digit number typed with
                // spaces passes here on its raw length and is measured again without them.
                if (edtPhonenumber.getText().toString().length() < 10) {
                    validated = false;
                    edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                    message = "The phone number entered is short. Please verify again before submitting";
                    edtPhonenumber.setError("The phone number entered is short. Please verify again before submitting");
                }

                double double_edtAirtimeAmt = 0;
                try {
                    // Text that does not parse leaves 0, so the amount-below-1 check rejects it;
                    // amounts between 0 and 1 are rejected the same way.
                    double_edtAirtimeAmt = Double.parseDouble(edtAirtimeAmt.getText().toString());
                } catch (Exception ex) {
                }
                if (edtAirtimeAmt.getText().toString().isEmpty()) {
                    validated = false;
                    message = "Please fill in the amount to be purchased";
                    edtAirtimeAmt.setError("Please fill in the amount to be purchased");
                }
                if (double_edtAirtimeAmt < 1) {
                    validated = false;
                    message = "The amount cannot be 0";
                    edtAirtimeAmt.setError("The amount cannot be 0");
                }

                //phone number formatting
                String edtPhonenumber_fullnumber = edtPhonenumber.getText().toString().trim().replace(" ", "").replace("+", "");
                // The stripped number is what goes to getRiderDetails and later to postMoney.
                // Numbers starting 2547 must be exactly 12 digits and numbers starting 07 exactly
                // 10; other prefixes face only the raw length check above, so an account number of
                // 10 or more characters passes.
                if (edtPhonenumber_fullnumber.startsWith("2547")) {
                    if (edtPhonenumber_fullnumber.length() < 12) {
                        validated = false;
                        edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                        message = "The phone number length is less than expected. Please verify again before submitting";
                        edtPhonenumber.setError("The phone number length is less than expected. Please verify again before submitting");
                    }
                }
                if (edtPhonenumber_fullnumber.startsWith("2547")) {
                    if (edtPhonenumber_fullnumber.length() > 12) {
                        validated = false;
                        edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                        message = "The phone number length is more than expected. Please verify again before submitting";
                        edtPhonenumber.setError("The phone number length is more than expected. Please verify again before submitting");
                    }
                }
                if (edtPhonenumber_fullnumber.startsWith("07")) {
                    if (edtPhonenumber_fullnumber.length() < 10) {
                        validated = false;
                        edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                        message = "The phone number length is less than expected. Please verify again before submitting";
                        edtPhonenumber.setError("The phone number length is less than expected. Please verify again before submitting");
                    }
                }
                if (edtPhonenumber_fullnumber.startsWith("07")) {
                    if (edtPhonenumber_fullnumber.length() > 10) {
                        validated = false;
                        edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.failRed));
                        message = "The phone number length is more than expected. Please verify again before submitting";
                        edtPhonenumber.setError("The phone number length is more than expected. Please verify again before submitting");
                    }
                }

                // A passing form goes to getRiderDetails with recheck true, which may repeat the
                // lookup once with the number reformatted; no money moves at this step.
                if (validated) {
                    //call check user API
                    getRiderDetails(edtPhonenumber_fullnumber, true);
                } else {
                    //incomplete form
                    AppUtils2.showToast(getApplicationContext(), message);
                }
            }
        });
    }

    private void openPhoneBook() {
        // Picks one phone data row, so the returned Uri points at a row whose NUMBER and
        // DISPLAY_NAME columns onActivityResult reads; the result comes back with request code
        // 2222.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 2222);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1647 is handled here; a denial, or an empty result array when the
        // request was interrupted, leaves the picker closed with no message.
        switch (requestCode) {
            case 1647: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhoneBook();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Resets both wallet spinners to placeholder adapters, so every call, including the one from
     * reclAmountsClicked, replaces their lists. The balance label is filled but stays hidden. The
     * amount branch runs only once GETMERCHANTS data exists; it puts the face amount in the amount
     * field, face minus paid price in the discount label, and PAY with the paid price on the
     * button.
     */
    private void setData() {
        spnFromWallet.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Select Wallet"));
        spnToWallet.setAdapter(AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Select Wallet Above First"));

        txtBalance.setVisibility(View.GONE);
        txtBalance.setText("Little Balance: " + smabaza_balance);
        if (server_amounts != null) {
            txtDiscount.setText(String.valueOf(getDiscount(server_amounts[selectedAmountPosition], server_discounts[selectedAmountPosition])));
            String strAmount = "PAY " + server_discounts[selectedAmountPosition];
            edtAirtimeAmt.setText(server_amounts[selectedAmountPosition]);
            buttonBuyAirtime.setText(strAmount);
        }
    }

    /**
     * Both inputs must parse as int; the result is their difference with two decimals, so 100 and
     * 95 give 5.00. Input such as 99.5 makes Integer.valueOf throw, and the method returns 0 with
     * no decimals.
     */
    private String getDiscount(String ogPrice, String discountedPrice) {
        String result = "0";
        try {
            int ogPrice_int = Integer.valueOf(ogPrice);
            int discountedPrice_int = Integer.valueOf(discountedPrice);
            DecimalFormat formatter = new DecimalFormat("0.00");
            int discount = ogPrice_int - discountedPrice_int;
            result = formatter.format(discount);
        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Reads the verified number and country from preferences and the balance from the launching
     * Intent; preference is created here, before any request is built.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        mobilenumber = preference.getVerifiedPhoneNumber();
        country = preference.getCurrentCountry();

        smabaza_balance = getIntent().getStringExtra("sambaza_balance");
    }

    /**
     * The back arrow calls onBackPressed, so it behaves like the system back key.
     */
    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_buy_airtime);
        toolbar.setTitle("Send To Bank");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Hands the three spinners to one AppUtils2 helper call; it runs after getViews so the list
     * holds the real views rather than nulls.
     */
    private void unbreakMaterialBetterSpinner() {

        ArrayList<MaterialBetterSpinner> list = new ArrayList<>();
        list.add(spnFromWallet);
        list.add(spnToWallet);
        list.add(materialCountries);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), list);
    }

    /**
     * Builds the provider list from the merchant id, name and logo arrays, skipping entries of one
     * character or fewer, such as the single space cleanServerString leaves after a trailing
     * semicolon. Only the entry at selectedProviderPosition is marked selected, and every entry
     * gets the same image resource beside its logo address.
     */
    private void setProviders() {
        providerResult = new ArrayList<>();
        for (int i = 0; i < server_merchantid.length; i++) {
            if (server_merchantid[i].length() > 1 && server_merchantid[i].length() > 1) {
                providerResult.add(addProviderData(server_merchantlogo[i], server_merchantname[i], server_merchantid[i], R.mipmap.new_little_coin, selectedProviderPosition == i));
            }
        }
    }


    /**
     * Applies the same one-character skip to both the amount text and the price text of an entry;
     * kept entries are parsed to int, so a longer entry that is not a whole number throws
     * NumberFormatException from here.
     */
    private void setAmounts() {
        providerAmountResult = new ArrayList<>();
        for (int i = 0; i < server_amounts.length; i++) {
            if (server_amounts[i].length() > 1 && server_discounts[i].length() > 1) {
                int ammount = Integer.parseInt(server_amounts[i]);
                int discount = Integer.parseInt(server_discounts[i]);
                providerAmountResult.add(addAmountData(server_amounts[i], ammount, discount, selectedAmountPosition == i));
            }
        }
    }

    public void selectedProvider(String name, String id) {
    }

    /**
     * The position serves both as an index into server_amounts and as the selected row of the
     * rebuilt list; the two agree while skipped entries occur only at the end. Rebuilding moves
     * the selected mark, then setData copies the entry into the amount field and button.
     */
    public void reclAmountsClicked(int position) {
        selectedAmountPosition = position;
        setAmounts();
        setData();
    }

    /**
     * Needs all four bracket arrays non-null and non-empty and the text a positive number,
     * otherwise the discount is 0. Each bracket containing the amount is applied in turn, so the
     * last match wins, and with no match server_discount keeps its earlier value. A flat
     * DiscountAmount wins over a percentage, and the percentage result is cut to whole units: 2
     * percent of 2,550 gives 51, of 2,525 gives 50.5, stored as 50.
     */
    private void newAmountsAI(String value) {
        if (FromAmount != null && ToAmount != null && DiscountAmount != null && DiscountPercentage != null) {
            if (FromAmount.length > 0 && ToAmount.length > 0 && DiscountAmount.length > 0 && DiscountPercentage.length > 0) {
                if (AppUtils2.stringIsNumber_OnlyPositives(value)) {
                    double amount = AppUtils2.getDouble(value);
                    for (int i = 0; i < FromAmount.length; i++) {
                        if (amount >= FromAmount[i] && amount <= ToAmount[i]) {
                            //then the amount falls in this range
                            AppUtils2.log("thisisthemessage", ":FromAmount:" + FromAmount[i] + ":ToAmount:" + ToAmount[i] + ":DiscountAmount:" + DiscountAmount[i] + ":DiscountPercentage:" + DiscountPercentage[i]);

                            if (DiscountAmount[i] > 0) {
                                server_discount = DiscountAmount[i];
                            } else if (DiscountPercentage[i] > 0) {
                                server_discount = (int) (DiscountPercentage[i] * amount / 100);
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
        // The discount row is always shown; with no discount its label hides, the text asks for a
        // higher amount and the icon changes to the other drawable.
        llDiscount.setVisibility(View.VISIBLE);
        imgSmileyAmount.setImageResource(server_discount > 0 ? R.drawable.little_balance : R.drawable.discounts);
        txtDiscountLabel.setVisibility(server_discount > 0 ? View.VISIBLE : View.GONE);
        txtDiscount.setText(server_discount > 0 ? ("" + server_discount) : "Load higher amount to get discount");
    }

    /**
     * Chooses the discount by walking the merchant amounts in order: each amount below the typed
     * value moves the choice to the next entry's discount. With amounts 100, 200, 500 and
     * discounts 5, 10, 30, typing 300 passes 100 and 200 and lands on 30, giving PAY 270.0; typing
     * 100 gives 5 and typing 50 gives 0. A value above the last amount keeps the last entry's
     * discount, because i + 1 would pass the end. Text that is not a whole number counts as 0.
     */
    private void setDiscountAI(String value) {

        if (server_amounts_int == null) {
            return;
        }

        Integer value_int = 0;
        try {
            value_int = Integer.parseInt(value);
        } catch (Exception ex) {
        }
        edtAmountPrice = value_int;

        //check if new value is anywhere between, then apply the same discount
        for (int i = 0; i < server_amounts_int.length; i++) {
            if (edtAmountPrice > server_amounts_int[i]) {
                //then check if i is last number
                if (i < server_amounts.length - 1) {
                    discounted_amount = server_discount_int[i + 1];
                }
            }
        }
        if (edtAmountPrice < server_amounts_int[0]) {
            discounted_amount = 0;
        }
        if (edtAmountPrice == server_amounts_int[0]) {
            discounted_amount = server_discount_int[0];
        }


        double discounted_price = edtAmountPrice - discounted_amount;
        txtDiscount.setText("" + discounted_price);
        String strpay = "PAY " + discounted_price;
        buttonBuyAirtime.setText(strpay);
    }

    /**
     * Shown when the recipient lookup did not find a registered user or failed, so its message
     * always carries the note that funds wait for registration. The wallet name is cut before its
     * first parenthesis, so Main (100) becomes Main with a trailing space. SEND parses the amount
     * into grand_total before opening the PIN sheet, because the PIN observer passes grand_total
     * to the payment check.
     */
    private void showConfirmSellAirtime() {
        final androidx.appcompat.app.AlertDialog alertdialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        alertdialog.setTitle("Send Money");

        String strWalletName = paymentWalletModel.WalletName;
        if (!strWalletName.isEmpty() && strWalletName.contains("(")) {
            strWalletName = strWalletName.substring(0, strWalletName.indexOf("("));
        }
        String message = "Send " + WordUtils.capitalizeFully(preference.getDebitCurrency()) + " " + edtAirtimeAmt.getText().toString() + " from your " + strWalletName + " to " + edtPhonenumber.getText().toString() + " " + wallet_name_to + " ?";
        message = message + "<br><br><b>Please note that this user is not yet registered on Little. The funds will be available upon registration</b>";
        alertdialog.setMessage(Html.fromHtml(message));
        alertdialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertdialog.dismiss();
                    }
                });
        alertdialog.setButton(AlertDialog.BUTTON_POSITIVE, "SEND",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String edtAmountPrice_check = edtAirtimeAmt.getText().toString().trim().replace(" ", "").replace("+", "");
                        grand_total = AppUtils2.getDouble(edtAmountPrice_check);
                        showBottomSheetPIN("");
                    }
                });
        alertdialog.show();
    }

    /**
     * Registers this activity and the SENDMONEY form id with the parent, then reacts to each true
     * value from LivePINEntered; false does nothing. When validatePaymentIsMPesaOrBank(true,
     * grand_total) returns true, the send is deferred by setting allowAutoPaying, for the resume
     * watcher to finish; otherwise postMoney runs at once.
     */
    private void setupLivePIN() {
        activity = this;
        payment_form_id = "SENDMONEY";
        final Observer<Boolean> observerCheck = new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean newBoolean) {
                boolean status = newBoolean;
                if (status) {
                    if (validatePaymentIsMPesaOrBank(true, grand_total)) {
                        allowAutoPaying = true;
                    } else {
                        postMoney();
                    }
                }
            }
        };
        LivePINEntered.observe(SendToBank.this, observerCheck);
    }

    /**
     * Runs on every LiveBooleanActivityResumed change, whatever its value. A deferred send goes
     * ahead only if the second check, called with false, passes; payment_mode is set from
     * getCommonWalletID first, and allowAutoPaying is cleared before postMoney so a later resume
     * cannot post the same payment again.
     */
    private void setupLiveonResumePaymentWatcher() {
        activity = this;
        final Observer<Boolean> observerCheck = new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean newBoolean) {
                if (allowAutoPaying && validatePaymentIsMPesaOrBank(false, grand_total)) {
                    payment_mode = getCommonWalletID(SendToBank.this);
                    allowAutoPaying = false;
                    postMoney();
                }
            }
        };
        LiveBooleanActivityResumed.observe(this, observerCheck);
    }

    /**
     * Shared path for the P2P, send and bank requests: the request is tagged with the application
     * context, so all of them can be cancelled by that tag, then queued on the shared queue.
     * Offline nothing is sent and the progress dialog is closed only if one exists and shows,
     * because getBanks reaches this method without ever opening one.
     */
    private void callServer(StringRequest request) {
        boolean available = AppUtils2.isNetworkAvailable(this);
        if (available) {
            request.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());

            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        } else {
            if (sweetAlertDialogProfileProgress != null && sweetAlertDialogProfileProgress.isShowing()) {
                dismissProgressDialog();
            }
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtBalance, "No Internet Connection");
        }
    }

    /**
     * Replaces the field with a new non-cancellable dialog each time, so dismissProgressDialog
     * closes only the newest one; it must have run before dismissProgressDialog, which reads the
     * field without a null check.
     */
    private void showProgressDialog(String message) {
        sweetAlertDialogProfileProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProfileProgress.getProgressHelper().setBarColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProfileProgress.setTitleText(message);
        sweetAlertDialogProfileProgress.setCancelable(false);
        sweetAlertDialogProfileProgress.show();
    }

    private void dismissProgressDialog() {
        sweetAlertDialogProfileProgress.dismiss();
    }

    /**
     * Only clears airtimeToName; getP2PClients calls it before each load so an older recipient
     * name is not sent.
     */
    private void refreshData() {
        airtimeToName = "";
    }

    /**
     * Hides the recent-recipients header and list when the reply has no Accounts array or an empty
     * one.
     */
    private void removeRecent() {
        txtRecent.setVisibility(View.GONE);
        reclPrevPhones.setVisibility(View.GONE);
    }

    /**
     * Hides the history header and list when the reply has no PaymentHistory array or an empty
     * one.
     */
    private void removeHistory() {
        txtHistory.setVisibility(View.GONE);
        reclHistory.setVisibility(View.GONE);
    }

    /**
     * Fills the form from a caller outside this class. The amount is written only when it is a
     * positive number, so an empty or zero amount keeps what was typed. The recipient name goes
     * into the phone field's error slot in grey, where it reads as a label, and into airtimeToName
     * for postMoney; provider_id and provider_name are only logged.
     */
    public void setAirtimeDetails(String provider_id, String provider_name, String amount, String airtimeto_no, String airtimeto_name) {
        AppUtils2.log("setAirtimeDetails", ":provider_id:" + provider_id + ":provider_name:" + provider_name + ":amount:" + amount + ":airtimeto_no:" + airtimeto_no + ":airtimeto_name:" + airtimeto_name);
        if (AppUtils2.stringIsNumber_OnlyPositives(amount) && AppUtils2.getDouble(amount) > 0) {
            edtAirtimeAmt.setText(AppUtils2.formatServerNumber(amount));
        }

        edtPhonenumber.setText(airtimeto_no);
        edtPhonenumber.setError(airtimeto_name);
        edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.textGrey));
        airtimeToName = airtimeto_name;
    }

    /**
     * Loads the screen's data in one GETP2PACCOUNTS call and fills the recent list, history list,
     * source wallets and discount brackets from that single reply. The progress dialog opened here
     * is closed on any reply or error, before parsing starts.
     */
    private final void getP2PClients() {
        refreshData();
        showProgressDialog("Loading..");

        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GETP2PACCOUNTS");
            AppUtils2.addCommonTags(json, preference);
        } catch (JSONException e) {
            AppUtils2.log(tag + "-exception", "" + json.toString());
        }

        AppUtils2.log(tag + "call", "" + json.toString());
        String obj_call = AppUtils2.getBase64(json.toString());

        // Same endpoint and parameter layout as postMoney: DATA carries the encrypted pipe header
        // and JSONData the encrypted base64 text of the JSON body.
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String incoming) {
                        dismissProgressDialog();
                        AppUtils2.log(tag + "-response-1", "" + incoming);
                        // Replies are unwrapped in the reverse order of the request: daes undoes
                        // eaes and base64Decrypt undoes getBase64; the result is a JSON array
                        // whose first object holds the status and every data list.
                        incoming = preference.daes(incoming);
                        AppUtils2.log(tag + "-response-2", "" + incoming);
                        incoming = AppUtils2.base64Decrypt(incoming);
                        AppUtils2.log(tag + "-response-3", "" + incoming);


                        try {
                            JSONArray array = new JSONArray(incoming);
                            JSONObject object = array.getJSONObject(0);

                            String status = object.getString("Status");
                            // Only 000 fills the screen; 091, 092 and any other status leave it as
                            // it was, with the progress dialog already gone.
                            if (status.equals("000")) {
                                List<UniversalList> universalLists_recent = new ArrayList<>();

                                if (object.has("Accounts")) {
                                    JSONArray Amounts = object.getJSONArray("Accounts");
                                    AppUtils2.log(tag + "Accounts", "" + Amounts);
                                    if (Amounts.length() > 0) {

                                        for (int i = 0; i < Amounts.length(); i++) {
                                            UniversalList universalList = new UniversalList();
                                            // Recent recipients use ToMobileNumber as id and
                                            // AccountName as title, falling back to the number
                                            // when the name is empty; a missing key leaves empty
                                            // text or 0.
                                            universalList.unique_id = "";
                                            if (Amounts.getJSONObject(i).has("ToMobileNumber")) {
                                                universalList.unique_id = Amounts.getJSONObject(i).getString("ToMobileNumber");
                                            }
                                            universalList.desc = "";
                                            if (Amounts.getJSONObject(i).has("AccountName")) {
                                                universalList.desc = Amounts.getJSONObject(i).getString("AccountName");
                                            }
                                            universalList.price = 0;
                                            if (Amounts.getJSONObject(i).has("Amount")) {
                                                universalList.price = Amounts.getJSONObject(i).getDouble("Amount");
                                            }
                                            universalList.title = "";
                                            if (Amounts.getJSONObject(i).has("AccountName")) {
                                                AppUtils2.log(tag + "thisithetitle", "1-" + universalList.title);
                                                universalList.title = Amounts.getJSONObject(i).getString("AccountName");
                                                AppUtils2.log(tag + "thisithetitle", "2-" + universalList.title);
                                                if (universalList.title.isEmpty()) {
                                                    universalList.title = universalList.unique_id;
                                                }
                                                AppUtils2.log(tag + "thisithetitle", "3-" + universalList.title);
                                            }
                                            AppUtils2.log("thisithetitle", "4-" + universalList.title);
                                            universalLists_recent.add(universalList);
                                        }

                                        refreshRecent(universalLists_recent);
                                    } else {
                                        removeRecent();
                                    }
                                } else {
                                    removeRecent();
                                }

                                // History rows read the same fields plus TrxDate and ProfileImage;
                                // the two extra price fields are set to 0.
                                List<UniversalList> universalLists_history = new ArrayList<>();

                                if (object.has("PaymentHistory")) {
                                    JSONArray Amounts = object.getJSONArray("PaymentHistory");
                                    if (Amounts.length() > 0) {

                                        for (int i = 0; i < Amounts.length(); i++) {
                                            UniversalList universalList = new UniversalList();
                                            universalList.time = "";
                                            if (Amounts.getJSONObject(i).has("TrxDate")) {
                                                universalList.time = Amounts.getJSONObject(i).getString("TrxDate");
                                            }
                                            universalList.logo = "";
                                            if (Amounts.getJSONObject(i).has("ProfileImage")) {
                                                universalList.logo = Amounts.getJSONObject(i).getString("ProfileImage");
                                            }
                                            universalList.unique_id = "";
                                            if (Amounts.getJSONObject(i).has("ToMobileNumber")) {
                                                universalList.unique_id = Amounts.getJSONObject(i).getString("ToMobileNumber");
                                            }
                                            universalList.desc = "";
                                            if (Amounts.getJSONObject(i).has("AccountName")) {
                                                universalList.desc = Amounts.getJSONObject(i).getString("AccountName");
                                            }
                                            universalList.price = 0;
                                            if (Amounts.getJSONObject(i).has("Amount")) {
                                                universalList.price = Amounts.getJSONObject(i).getDouble("Amount");
                                            }
                                            universalList.title = "";
                                            if (Amounts.getJSONObject(i).has("AccountName")) {
                                                AppUtils2.log(tag + "thisithetitle", "1-" + universalList.title);
                                                universalList.title = Amounts.getJSONObject(i).getString("AccountName");
                                                AppUtils2.log(tag + "thisithetitle", "2-" + universalList.title);
                                                if (universalList.title.isEmpty()) {
                                                    universalList.title = universalList.unique_id;
                                                }
                                            }
                                            universalList.price_other = 0;
                                            universalList.price_special = 0;
                                            universalLists_history.add(universalList);
                                        }

                                        refreshTransactions(universalLists_history);
                                    } else {
                                        removeHistory();
                                    }
                                } else {
                                    removeHistory();
                                }

                                // The Balance value is passed as raw text to getWallets together
                                // with the source wallet spinner.
                                if (object.has("Balance")) {
                                    String wallets_list = object.optString("Balance", "");
                                    getWallets(wallets_list, spnFromWallet);
                                }

                                //we shall set up discounts
                                List<UniversalList> universalLists = new ArrayList<>();
                                // All four bracket arrays are sized from one array before any is
                                // filled; a missing key in a later bracket throws, leaving the
                                // remaining slots at 0 with the exception only logged.
                                if (object.has("Discount")) {
                                    try {
                                        JSONArray discount = object.getJSONArray("Discount");
                                        FromAmount = new double[discount.length()];
                                        ToAmount = new double[discount.length()];
                                        DiscountAmount = new double[discount.length()];
                                        DiscountPercentage = new double[discount.length()];

                                        for (int i = 0; i < discount.length(); i++) {
                                            FromAmount[i] = discount.getJSONObject(i).getDouble("FromAmount");
                                            ToAmount[i] = discount.getJSONObject(i).getDouble("ToAmount");
                                            DiscountAmount[i] = discount.getJSONObject(i).getDouble("DiscountAmount");
                                            DiscountPercentage[i] = discount.getJSONObject(i).getDouble("DiscountPercentage");
                                        }
                                    } catch (Exception ex) {
                                        AppUtils2.log("jsonarray-error-1", "" + ex.getMessage());
                                    }

                                }
                            } else if (status.equals("091")) {
                            } else if (status.equals("092")) {
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                        AppUtils2.log("makadidetails-volleyerror", "" + error.getMessage());
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preference.eaes("FORMID|P2P|" + AppUtils2.getCommonTags(preference, SendToBank.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };
        // Volley waits 7 seconds, retries once, and with multiplier 1 doubles the timeout to 14
        // seconds for the retry.
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        callServer(request);
    }

    /**
     * Asks with a pipe-format GETRIDERDETAILS request whether the number belongs to a registered
     * user. The request goes straight to the queue, so there is no connectivity check or progress
     * dialog and Volley's default retry policy applies. recheck allows one repeat: status 091 on
     * the first try repeats the lookup with the number formatted through the country code, while
     * 091 on the repeat, any other status or a network error leads to showConfirmSellAirtime.
     */
    private void getRiderDetails(String mobile_number, boolean recheck) {

        StringBuilder sbDiscounted = new StringBuilder();
        sbDiscounted.append("FORMID|GETRIDERDETAILS|");
        sbDiscounted.append(AppUtils2.getCommonTags(preference, this, mobile_number));
        AppUtils2.log(tag + "call", "" + sbDiscounted.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String strDecodedJSON = preference.daes(response);
                        strDecodedJSON = preference.daes(response);
                        AppUtils2.log(tag + "response", "" + strDecodedJSON);

                        String pipe = "|";
                        String[] Pieces = strDecodedJSON.split(pipe);
                        // Decodes a reply of alternating keys and values. The arrays get half the
                        // piece count; for STATUS|000|NAME|X the loop stores STATUS with 000, then
                        // NAME with X, and stops when no separator is left. With an odd number of
                        // fields the last key has no separator after it, substring throws, and the
                        // catch keeps the pairs already read.
                        String[] Keys = new String[Pieces.length / 2];
                        String[] Values = new String[Pieces.length / 2];

                        int value_count = 0;
                        try {
                            while (strDecodedJSON.length() > 0) {
                                int coughedAt_pos = strDecodedJSON.indexOf('|');
                                Keys[value_count] = strDecodedJSON.substring(0, coughedAt_pos);
                                strDecodedJSON = strDecodedJSON.substring(coughedAt_pos + 1);

                                coughedAt_pos = strDecodedJSON.indexOf('|');

                                if (coughedAt_pos < 0) {
                                    Values[value_count] = strDecodedJSON;
                                    strDecodedJSON = "";
                                } else {
                                    Values[value_count] = strDecodedJSON.substring(0, coughedAt_pos);
                                    strDecodedJSON = strDecodedJSON.substring(coughedAt_pos + 1);
                                    value_count++;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // A missing STATUS gives empty text, which falls to the last branch and
                        // the confirmation dialog.
                        String errorcode = FindInArray(Keys, Values, "STATUS");
                        if (errorcode.equals("000")) {
                            //means its success

                            String firstName = FindInArray(Keys, Values, "FIRSTNAME");
                            String lastName = FindInArray(Keys, Values, "LASTNAME");
                            String imgUrl = FindInArray(Keys, Values, "IMAGEURL");

                            String strWalletName = paymentWalletModel.WalletName;

                            String message = "Send " + preference.getDebitCurrency() + edtAirtimeAmt.getText().toString() + " from your " + strWalletName + " to " + (firstName + " " + lastName).trim() + "(" + edtPhonenumber.getText().toString() + ") " + wallet_name_to + " ?";
                            // Recipient number and name go into the parent's SelectedMerchantID
                            // and SelectedMerchantName for the payment step; showPopUserDialog
                            // builds its own description from the form, so the text built above
                            // travels only as its third argument.
                            SelectedMerchantID = mobile_number;
                            SelectedMerchantName = (firstName + " " + lastName).trim();
                            showPopUserDialog(imgUrl, (firstName + " " + lastName).trim(), message);
                        } else if (errorcode.equals("091")) {
                            if (recheck) {
                                getRiderDetails(AppUtils2.formatNumber(preference.getCountryCode(), mobile_number), false);
                            } else {
                                showConfirmSellAirtime();
                            }
                        } else {
                            showConfirmSellAirtime();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showConfirmSellAirtime();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preference.eaes(sbDiscounted.toString()));
                return params;
            }
        };
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Builds the SENDMONEYTOBANK body from the current form at call time, so the amount, number
     * and wallets read here are whatever the fields hold after the PIN step. The PIN comes from
     * the parent's mnd. The body carries the payment_unique_id held before this call; a new one is
     * generated just after, for the next send.
     */
    private final void postMoney() {
        showProgressDialog("Sending money...");
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "SENDMONEYTOBANK");
            json.put("PIN", mnd);
            AppUtils2.addCommonTagsWithUniqueID(json, preference, payment_unique_id);
            JSONObject sendMoneyTo = new JSONObject();
            String edtPhonenumber_fullnumber = edtPhonenumber.getText().toString().trim().replace(" ", "").replace("+", "");
            String edtAmountPrice_check = edtAirtimeAmt.getText().toString().trim().replace(" ", "").replace("+", "");

            // wallet_id_to is sent as ToWalletID. ToBank is the bank chosen in the search in bank
            // mode and wallet_id_to otherwise. The stripped number goes as both ToMobileNumber and
            // ToPayBillNumber.
            sendMoneyTo.put("ToWalletID", wallet_id_to);
            sendMoneyTo.put("ToMobileNumber", edtPhonenumber_fullnumber);
            sendMoneyTo.put("ToBank", llChooseBank.getVisibility() == View.VISIBLE && !selected_bank_id.isEmpty() ? selected_bank_id : wallet_id_to);
            sendMoneyTo.put("ToPayBillNumber", edtPhonenumber_fullnumber);
            sendMoneyTo.put("Name", airtimeToName);
            sendMoneyTo.put("Amount", edtAmountPrice_check);
            sendMoneyTo.put("WalletID", paymentWalletModel.WalletUniqueID);

            sendMoneyTo.put("Message", edtRecipientMessage.getText().toString());
            json.put("SendMoneyToBank", sendMoneyTo);
        } catch (JSONException e) {
            AppUtils2.log(tag + "send-exception", "" + e.getMessage());
        }

        // Analytics get the raw amount text and the last server_discount, not the stripped amount
        // that is sent.
        Bundle params = new Bundle();
        params.putString("Amount", edtAirtimeAmt.getText().toString());
        params.putString("Discount", "" + server_discount);
        AppUtils2.sendFirebaseEvent(this, "SendMoney", params);

        payment_unique_id = AppUtils2.getUniqueID();
        // the PIN is left out of the logged copy of the request
        JSONObject jsonLog = new JSONObject();
        try {
            // Round-tripping through text gives a separate copy, so removing PIN from the logged
            // copy leaves it in json and in obj_call.
            jsonLog = new JSONObject(json.toString());
        } catch (JSONException e) {
        }
        jsonLog.remove("PIN");
        AppUtils2.log("postMoney", ":call:" + jsonLog.toString());
        String obj_call = AppUtils2.getBase64(json.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String incoming) {
                        dismissProgressDialog();
                        AppUtils2.log(tag + "-resp-1", "" + incoming);
                        incoming = preference.daes(incoming);
                        AppUtils2.log(tag + "-resp-2", "" + incoming);
                        incoming = AppUtils2.base64Decrypt(incoming);
                        AppUtils2.log(tag + "-resp-3", "" + incoming);
                        AppUtils2.log("postMoney", ":response:" + incoming);
                        // removeJSONArrayChars turns the reply into the text of one object before
                        // parsing; 000 or SUCCESS shows a Success popup with the Okay action,
                        // whose button opens Step1_Umi and finishes this screen.
                        incoming = AppUtils2.removeJSONArrayChars(incoming);
                        try {
                            JSONObject object = new JSONObject(incoming);
                            String status = object.getString("Status");
                            if (status.equals("000") || status.equals("SUCCESS")) {
                                String image = "";
                                String message = "";
                                if (object.has("Image")) {
                                    image = object.getString("Image");
                                }
                                if (object.has("Message")) {
                                    message = object.getString("Message");
                                }
                                // message starts as empty text and getString never yields null, so
                                // the popup appears whether or not Message is present.
                                if (message != null) {
                                    showPopMenuTitleMessage(image, "Success", message, "Okay");
                                }
                            } else if (status.equals("091")) {
                                //error
                                String image = "";
                                // 091, FAIL and 092 each show an Info popup with no action,
                                // leaving only the close button; any other status shows nothing,
                                // though the progress dialog is already closed.
                                String message = "";

                                if (object.has("Image")) {
                                    image = object.getString("Image");
                                }
                                if (object.has("Message")) {
                                    message = object.getString("Message");
                                }

                                if (message != null) {
                                    showPopMenuTitleMessage(image, "Info", message, null);
                                }
                            } else if (status.equals("FAIL")) {
                                String image = "";
                                String message = "";

                                if (object.has("Image")) {
                                    image = object.getString("Image");
                                }
                                if (object.has("Message")) {
                                    message = object.getString("Message");
                                }

                                if (message != null) {
                                    showPopMenuTitleMessage(image, "Info", message, null);
                                }
                            } else if (status.equals("092")) {
                                String image = "";
                                String message = "";

                                if (object.has("Image")) {
                                    image = object.getString("Image");
                                }
                                if (object.has("Message")) {
                                    message = object.getString("Message");
                                }

                                if (message != null) {
                                    showPopMenuTitleMessage(image, "Info", message, null);
                                }
                            }
                        } catch (JSONException e) {
                            AppUtils2.log(tag + "send-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure after the retry closes the progress dialog and shows
                        // Volley's error text in a toast.
                        dismissProgressDialog();
                        AppUtils2.log(tag + "send-volleyerror", "" + error.getMessage());
                        AppUtils2.showToast(getApplicationContext(), "" + AppUtils2.volleyErrors(error));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preference.eaes("FORMID|P2P|" + AppUtils2.getCommonTags(preference, SendToBank.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        callServer(request);
    }

    /**
     * Binds recent recipients in a horizontal list; a new adapter is created on each call and
     * given this activity in two of its arguments along with the user's currency.
     */
    private void refreshRecent(List<UniversalList> universalLists) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclPrevPhones.setHasFixedSize(true);
        reclPrevPhones.setLayoutManager(layoutManager);
        adapterRecent = new AdapterSendMoneyRecentTransactions(null, SendToBank.this, universalLists, preference.getUserCurrency(), this);
        reclPrevPhones.setAdapter(adapterRecent);
    }

    /**
     * Binds the history in a vertical list, with a new adapter on each call, built the same way as
     * the recent list.
     */
    private void refreshTransactions(List<UniversalList> universalLists) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclHistory.setHasFixedSize(true);
        reclHistory.setLayoutManager(layoutManager);
        adapterWalletTransactions = new AdapterSendMoneyTransactions(null, SendToBank.this, universalLists, preference.getUserCurrency(), this);
        reclHistory.setAdapter(adapterWalletTransactions);
    }

    /**
     * Fetches AIRTIME merchants as pipe pairs whose MERCHANTID, NAME, LOGO, DISCOUNT and AMOUNT
     * values are semicolon lists. After cleaning and splitting, the id, name and logo arrays line
     * up with each other, and the amounts line up with the paid prices; integers are derived next,
     * then the provider and amount lists are rebuilt. A network error is ignored with no message.
     */
    private void getAirtimeDiscounts() {
        StringBuilder sbAirtime = new StringBuilder();
        sbAirtime.append("FORMID|GETMERCHANTS|");
        String CommonTags = AppUtils2.getCommonTags(preference, SendToBank.this);
        sbAirtime.append("CATEGORY|AIRTIME|");
        sbAirtime.append(CommonTags);

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String incoming1) {
                        incoming1 = preference.daes(incoming1);
                        AppUtils2.log(tag + "airtimediscounts-response", "" + incoming1);

                        String pipe = "|";

                        String strDecodedJSON_pipes = incoming1;
                        String[] Pieces = strDecodedJSON_pipes.split(pipe);
                        // Same pair decoder as in getRiderDetails, with the same handling of an
                        // odd field count.
                        String[] Keys = new String[Pieces.length / 2];
                        String[] Values = new String[Pieces.length / 2];

                        int value_count = 0;
                        try {
                            while (strDecodedJSON_pipes.length() > 0) {
                                int coughedAt_pos = strDecodedJSON_pipes.indexOf('|');
                                Keys[value_count] = strDecodedJSON_pipes.substring(0, coughedAt_pos);
                                strDecodedJSON_pipes = strDecodedJSON_pipes.substring(coughedAt_pos + 1);

                                coughedAt_pos = strDecodedJSON_pipes.indexOf('|');

                                if (coughedAt_pos < 0) {
                                    Values[value_count] = strDecodedJSON_pipes;
                                    strDecodedJSON_pipes = "";
                                } else {
                                    Values[value_count] = strDecodedJSON_pipes.substring(0, coughedAt_pos);
                                    strDecodedJSON_pipes = strDecodedJSON_pipes.substring(coughedAt_pos + 1);
                                    value_count++;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String errorcode = FindInArray(Keys, Values, "STATUS");
                        String errordescription = FindInArray(Keys, Values, "MESSAGE");
                        String discount = FindInArray(Keys, Values, "DISCOUNT");
                        String amount = FindInArray(Keys, Values, "AMOUNT");

                        String merchantid = FindInArray(Keys, Values, "MERCHANTID");
                        String merchantname = FindInArray(Keys, Values, "NAME");
                        String merchantlogo = FindInArray(Keys, Values, "LOGO");


                        // Any status other than 000 shows a snackbar anchored on the recent label
                        // and leaves the earlier arrays in place.
                        if (errorcode.equals("000")) {
                            //success code

                            server_merchantid = cleanServerString(merchantid).split(";");
                            server_merchantname = cleanServerString(merchantname).split(";");
                            server_merchantlogo = cleanServerString(merchantlogo).split(";");
                            server_discounts = cleanServerString(discount).split(";");
                            server_amounts = cleanServerString(amount).split(";");

                            cleanServerIntArray();//put the amounts and discounts in integer arrays

                            setProviders();
                            setAmounts();
                        } else {
                            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtRecent, "We could not complete your request");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log(tag + "airtimediscounts-call", "" + sbAirtime.toString());
                params.put("DATA", preference.eaes(sbAirtime.toString()));
                return params;
            }
        };
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Copies the arguments into a new ProviderInfo; number is an image resource id kept beside the
     * logo address in strImg.
     */
    private ProviderInfo addProviderData(String strImg, String name, String codeName, int number, boolean selected) {
        List<ProviderInfo> providerResult = new ArrayList<>();
        ProviderInfo providerInfo = new ProviderInfo();
        providerInfo.name = name;
        providerInfo.codename = codeName;
        providerInfo.intImage = number;
        providerInfo.strImage = strImg;
        providerInfo.selected = selected;
        return providerInfo;
    }

    /**
     * Parses each face amount and paid price and stores their difference as the discount, so 200
     * and 190 give 10. An entry Integer.parseInt rejects, including one with surrounding spaces,
     * or a price list shorter than the amount list throws into the catch, which nulls all three
     * arrays so setDiscountAI does nothing.
     */
    private void cleanServerIntArray() {
        server_amounts_int = new Integer[server_amounts.length];
        server_discountedAmount_int = new Integer[server_amounts.length];
        server_discount_int = new Integer[server_amounts.length];

        try {
            for (int i = 0; i < server_amounts.length; i++) {
                server_amounts_int[i] = Integer.parseInt(server_amounts[i]);
                server_discountedAmount_int[i] = Integer.parseInt(server_discounts[i]);
                server_discount_int[i] = server_amounts_int[i] - server_discountedAmount_int[i];
                AppUtils2.log("thediscounts--", "" + server_discount_int[i] + "=" + server_amounts_int[i] + "-" + server_discountedAmount_int[i]);
            }
        } catch (Exception ex) {
            //fail everything
            server_amounts_int = null;
            server_discount_int = null;
            server_discountedAmount_int = null;
        }
    }

    /**
     * Drops one leading semicolon and pads a trailing one with a space, so split keeps a final
     * single-space element rather than discarding it; the second pass handles a second leading
     * semicolon. For example ;;5; becomes ;5; then 5; with a trailing space, which splits into 5
     * and a single space.
     */
    private String cleanServerString(String server_discounts) {
        if (server_discounts.startsWith(";")) {
            server_discounts = server_discounts.substring(1, server_discounts.length());
        }
        if (server_discounts.endsWith(";")) {
            server_discounts = server_discounts + " ";
        }

        if (server_discounts.startsWith(";")) {
            server_discounts = server_discounts.substring(1, server_discounts.length());
        }
        if (server_discounts.endsWith(";")) {
            server_discounts = server_discounts + " ";
        }
        return server_discounts;
    }

    /**
     * Copies the display text, face amount, discount value and selected flag into a new
     * ProviderAmounts; setAmounts passes the paid price as discount.
     */
    private ProviderAmounts addAmountData(String name, int amount, int discount, boolean selected) {
        List<ProviderAmounts> providerResult = new ArrayList<>();
        ProviderAmounts dt = new ProviderAmounts();
        dt.name = name;
        dt.amount = amount;
        dt.discount = discount;
        dt.selected = selected;
        return dt;
    }

    /**
     * Uppercases the wanted key and returns the value paired with the first equal key, or empty
     * text when none matches; keys are compared case-sensitively, so reply keys must already be
     * uppercase. The catch steps over null slots left when the decoder stopped early.
     */
    public static String FindInArray(String[] Keys, String[] Values, String What_to_Find) {
        if (What_to_Find == "") {
            return "";
        }
        What_to_Find = What_to_Find.toUpperCase();
        for (int Key_found = 0; Key_found < Keys.length; Key_found = Key_found + 1) {
            try {
                if (Keys[Key_found].equals(What_to_Find)) {
                    return Values[Key_found];
                }
            } catch (Exception ex) {

            }
        }
        return "";
    }

    /**
     * Builds a pipe header of KEY|value| pairs: a fresh random UNIQUEID on each call, then
     * country, country code, the number read in getData, platform, city, device name, device id
     * and last known location, ending with a separator.
     */
    private String getCommonTags() {
        StringBuilder commonTags = new StringBuilder();

        String UNIQUEID = "UNIQUEID";
        String UNIQUEID_random = UUID.randomUUID().toString();

        String COUNTRY = "COUNTRY";
        String COUNTRY_data = preference.getCurrentCountry();

        String COUNTRYCODE = "COUNTRYCODE";
        String COUNTRYCODE_data = preference.getCountryCode();

        String MOBILENUMBER = "MOBILENUMBER";
        String mobilenumber_ll = mobilenumber;

        String CODEBASE = "CODEBASE";
        String CODEBASE_data = "ANDROID";

        String CITY = "CITY";
        String CITY_data = preference.getCurrentCity();

        String DEVICENAME = "DEVICENAME";
        String DEVICENAME_data = preference.getDeviceName();

        String IMEI = "IMEI";
        String IMEI_data = preference.getIMEI(this);

        //get latitude and longitude
        String CURRENTLL = "CURRENTLL";
        String CURRENTLL_data = preference.getLatestLL();

        commonTags.append(UNIQUEID + "|" + UNIQUEID_random + "|");
        commonTags.append(COUNTRY + "|" + COUNTRY_data + "|");
        commonTags.append(COUNTRYCODE + "|" + COUNTRYCODE_data + "|");
        commonTags.append(MOBILENUMBER + "|" + mobilenumber_ll + "|");
        commonTags.append(CODEBASE + "|" + CODEBASE_data + "|");

        commonTags.append(CITY + "|" + CITY_data + "|");

        commonTags.append(DEVICENAME + "|" + DEVICENAME_data + "|");
        commonTags.append(IMEI + "|" + IMEI_data + "|");
        commonTags.append(CURRENTLL + "|" + CURRENTLL_data + "|");

        AppUtils2.log("", "");
        return commonTags.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result with code 2432, the bank search, or 2222, the contact
        // pick. The bank result is JSON text under the data extra with id and title; a parse
        // failure is logged and leaves the earlier choice in place, and the chosen title is
        // written into the materialCountries field.
        if ((requestCode == 2222 || requestCode == 2432) && resultCode == RESULT_OK) {
            if (requestCode == 2432) {
                try {
                    JSONObject jObjs = new JSONObject(data.getStringExtra("data"));
                    selected_bank_id = jObjs.getString("id");
                    selected_bank_name = jObjs.getString("title");
                    if (materialCountries != null) {
                        materialCountries.setText(selected_bank_name);
                    }
                } catch (Exception ex) {
                    AppUtils2.log("onActivityResult-result_code_universal_search", ":Exception:" + ex.getMessage());
                }
            } else {
                //get phone number
                String phoneNo = "";
                Uri contactData = data.getData();
                // Reads the first row of the picked phone entry. A number beginning 25 must be
                // exactly 12 characters as stored in the contact, before formatting, or a snackbar
                // shows and the field is left unchanged; a number stored with a leading plus skips
                // that test. The display name is optional and shows in the grey error slot as a
                // label.
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                cursor.moveToFirst();
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                phoneNo = cursor.getString(phoneIndex);
                String name = "";
                try {
                    name = cursor.getString(nameIndex);
                } catch (Exception ex) {
                }
                AppUtils2.log(tag + "phone number", phoneNo);

                String formattedPhoneNo = AppUtils2.userPhonenumber(phoneNo);

                if (phoneNo.startsWith("25")) {
                    if (phoneNo.length() < 12) {
                        AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), edtAirtimeAmt, "Maximum phone number digits should be 12 - " + phoneNo);
                        return;
                    }
                    if (phoneNo.length() > 12) {
                        AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), edtAirtimeAmt, "Maximum phone number digits should be 12 - " + phoneNo);
                        return;
                    }
                }
                airtimeToName = name;
                edtPhonenumber.setText(formattedPhoneNo);
                edtPhonenumber.setError(airtimeToName);
                edtPhonenumber.setErrorColor(getApplicationContext().getResources().getColor(R.color.textGrey));

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground clears the flag that the snackbar helpers receive.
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
     * Keeps one result popup at a time, closing any earlier one, and logs an analytics event named
     * after the title; null arguments become empty. An all-digit image is taken as a drawable
     * resource id, other non-empty text as an address for Glide. Empty action shows only close,
     * Proceed shows both buttons, Okay shows only the action, and other text leaves both as the
     * layout sets them; any action tap opens Step1_Umi and finishes this screen.
     */
    public void showPopMenuTitleMessage(
            String strImage,
            String strTitle,
            String strMessage,
            String action) {

        strMessage = strMessage == null ? "" : strMessage;
        strImage = strImage == null ? "" : strImage;
        action = action == null ? "" : action;

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(this, "popup_" + strTitle);

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        if (strMessage.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }
        popupDialog.setContentView(view);
        // The dialog is shown before its image and texts are set; the views belong to the inflated
        // layout, so later changes still appear in it.
        popupDialog.show();

        if (strImage.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            if (AppUtils2.stringIsNumber_OnlyPositives(strImage)) {
                Integer resource = Integer.parseInt(strImage);
                imgPopup.setImageResource(resource);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resource);
            } else {
                imgPopup = view.findViewById(R.id.imgPopup);
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(SendToBank.this).load(strImage).into(imgPopup);
            }
        }

        txtTitle.setText(Html.fromHtml(strTitle));
        txtMessage.setText(Html.fromHtml(strMessage));
        txtAction.setText(action);

        if (action.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        } else if (action.equalsIgnoreCase("Proceed")) {
            txtClose.setVisibility(View.VISIBLE);
        } else if (action.equalsIgnoreCase("Okay")) {
            txtClose.setVisibility(View.GONE);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                Intent MyIntent = new Intent(SendToBank.this, Step1_Umi.class);
                SendToBank.this.startActivity(MyIntent);
                SendToBank.this.finish();
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }


    /**
     * Recipient card for a registered user: the title is the name, or the stripped number when the
     * name is empty, and the description is rebuilt from the form. The amount is formatted for
     * display only; Send reads the raw field again into grand_total before opening the PIN sheet,
     * which the PIN observer depends on. Without an image address the layout's own image stays,
     * and a failed load shows the default user icon.
     */
    public void showPopUserDialog(String imgurl,
                                  String merchant_name,
                                  String message
    ) {
        imgurl = imgurl == null ? "" : imgurl;
        if (popupUserDialog != null) {
            popupUserDialog.cancel();
            popupUserDialog.dismiss();
        }
        popupUserDialog = new Dialog(this);
        popupUserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupUserDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_popup_user, null);

        CircleImageView imgPopup = view.findViewById(R.id.imgIcon);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtDescription = view.findViewById(R.id.txtDescription);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        merchant_name = AppUtils2.nullCheck(merchant_name, "");

        if (merchant_name.isEmpty()) {
            merchant_name = edtPhonenumber.getText().toString().trim().replace(" ", "").replace("+", "");
        }
        txtTitle.setText(merchant_name);
        String edtAmountPrice_check = edtAirtimeAmt.getText().toString().trim().replace(" ", "").replace("+", "");
        String strWalletName = paymentWalletModel.WalletName;
        if (!strWalletName.isEmpty() && strWalletName.contains("(")) {
            strWalletName = strWalletName.substring(0, strWalletName.indexOf("("));
        }
        String description = "Send <b>" + WordUtils.capitalizeFully(preference.getDebitCurrency()) + " " + AppUtils2.formatBeautifulNumberString(edtAmountPrice_check) + "</b> from your " + strWalletName + " to <b>" + merchant_name + "'s</b> " + wallet_name_to + " ?";
        txtDescription.setText(Html.fromHtml(description));

        popupUserDialog.setContentView(view);
        popupUserDialog.show();

        if (!imgurl.isEmpty()) {
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(SendToBank.this)
                    .load(imgurl)
                    .error(R.mipmap.xxcicon_defaultuser)
                    .into(imgPopup);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUserDialog.dismiss();
                popupUserDialog.cancel();
                String edtAmountPrice_check = edtAirtimeAmt.getText().toString().trim().replace(" ", "").replace("+", "");
                grand_total = AppUtils2.getDouble(edtAmountPrice_check);
                showBottomSheetPIN("");
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUserDialog.dismiss();
                popupUserDialog.cancel();
            }
        });
    }

    /**
     * Full-screen one-time PIN dialog: the entry must be exactly 4 characters, then after 500 ms
     * behind a progress dialog it is compared with accurate_pin. Both a match and a mismatch close
     * the dialog, and only a mismatch shows a toast. It reuses popupDialog, replacing any result
     * popup held there.
     */
    private final void validate(String accurate_pin) {
        popupDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
        View view = getLayoutInflater().inflate(R.layout.dialog_v_p, null);

        final EditText edtPIN = view.findViewById(R.id.edtPIN);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtSubmit = view.findViewById(R.id.txtSubmit);
        TextView txtDismiss = view.findViewById(R.id.txtDismiss);
        txtMessage.setText("We've sent a One Time PIN to <b>" + preference.getVerifiedPhoneNumber() + "</b>. Please type below and confirm your transaction");

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pin = edtPIN.getText().toString();
                if (pin.length() != 4) {
                    edtPIN.setError("Please enter a valid One Time PIN");
                } else {
                    showProgressDialog("Please Wait..");
                    Handler handler = new Handler();
                    final Runnable r = new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            if (!pin.equals(accurate_pin)) {
                                popupDialog.dismiss();
                                popupDialog.cancel();
                                AppUtils2.showToast(getApplicationContext(), "Incorrect One Time PIN");
                            } else {
                                popupDialog.dismiss();
                                popupDialog.cancel();
                            }
                        }
                    };
                    handler.postDelayed(r, 500);
                }
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        popupDialog.setContentView(view);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    /**
     * Posts a SENDSMS_V1 or RESENDSMS_V1 request for the verified number, alternating on each call
     * through sendSMS. The address is picked from the stored microservice string for that form id;
     * the request waits 10 seconds and is never retried. Only status 091 gives visible feedback, a
     * toast with the server message or a default text.
     */
    private final void validatePhoneNumber(String userMobileNumber) {
        showProgressDialog("Please wait...");

        String formID = "SENDSMS_V1";
        if (!sendSMS) {
            formID = "RESENDSMS_V1";
        }
        sendSMS = !sendSMS;
        StringBuilder sbSignup = new StringBuilder();
        String UNIQUEID_random = UUID.randomUUID().toString();
        sbSignup.append("FORMID|" + formID + "|");

        sbSignup.append("UNIQUEID|" + UNIQUEID_random + "|");
        sbSignup.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");

        sbSignup.append("MESSAGE| <#> " + userMobileNumber + ". " + "IV7Gi3RiEJ3" + "|");//specifically for SMS

        sbSignup.append("DEVICETYPE|ANDROID|");
        sbSignup.append("IMEI|" + preference.getDeviceImei() + "|");
        sbSignup.append("DEVICETOKEN||");

        sbSignup.append("CARRIERNAME|" + AppPreferences.getOperatorName(getApplicationContext()) + "|");
        sbSignup.append("COUNTRY|" + preference.getCurrentCountry() + "|");
        sbSignup.append("COUNTRYCODE|" + preference.getCountryCode() + "|");


        StringRequest request = new StringRequest(Request.Method.POST, (AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), formID)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String incoming) {
                        dismissProgressDialog();
                        AppUtils2.log("validatephonenmber-response1", "" + incoming);
                        incoming = preference.daes(incoming);
                        AppUtils2.log("validatephonenmber-response2", "" + incoming);
                        //decodeResponse
                        String pipe = "|";
                        String strDecodedJSON_pipes = incoming;
                        String[] Pieces = strDecodedJSON_pipes.split(pipe);
                        // Same pair decoder as in getRiderDetails.
                        String[] Keys = new String[Pieces.length / 2];
                        String[] Values = new String[Pieces.length / 2];
                        int value_count = 0;
                        try {
                            while (strDecodedJSON_pipes.length() > 0) {
                                int coughedAt_pos = strDecodedJSON_pipes.indexOf('|');
                                Keys[value_count] = strDecodedJSON_pipes.substring(0, coughedAt_pos);
                                strDecodedJSON_pipes = strDecodedJSON_pipes.substring(coughedAt_pos + 1);
                                coughedAt_pos = strDecodedJSON_pipes.indexOf('|');

                                if (coughedAt_pos < 0) {
                                    Values[value_count] = strDecodedJSON_pipes;
                                    strDecodedJSON_pipes = "";
                                } else {
                                    Values[value_count] = strDecodedJSON_pipes.substring(0, coughedAt_pos);
                                    strDecodedJSON_pipes = strDecodedJSON_pipes.substring(coughedAt_pos + 1);
                                    value_count++;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String status = FindInArray(Keys, Values, "STATUS");
                        String errordescription = FindInArray(Keys, Values, "MESSAGE");

                        if (status.equals("000")) {
                            //success code
                        } else if (status.equals("001")) {
                            //completed registration
                        } else if (status.equals("091")) {
                            errordescription = errordescription == null || errordescription.isEmpty() ? "Please try again" : errordescription;
                            AppUtils2.showToast(getApplicationContext(), errordescription);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                        AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), txtBalance, "" + AppUtils2.volleyErrors(error));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("validatephonenmber-call", "" + sbSignup.toString());
                params.put("DATA", preference.eaes(sbSignup.toString()));
                return params;
            }
        };

        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        request.setRetryPolicy(policy);
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Opens a cancellable bottom sheet titled Choose country in the payment-modes layout and hands
     * its list view to refreshCountries.
     */
    public void showCountryList() {
        bottomChoosePaymentMode = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomChoosePaymentMode.setContentView(R.layout.dialog_bottomsheet_paymentmodes);
        TextView txtTitle = bottomChoosePaymentMode.findViewById(R.id.txtTitle);
        TextView txtMessage = bottomChoosePaymentMode.findViewById(R.id.txtMessage);
        RecyclerView reclPaymentModes = bottomChoosePaymentMode.findViewById(R.id.reclPaymentModes);

        txtTitle.setText("Choose country");

        refreshCountries(reclPaymentModes);

        bottomChoosePaymentMode.setCancelable(true);
        bottomChoosePaymentMode.setCanceledOnTouchOutside(true);
        bottomChoosePaymentMode.show();
    }

    private void refreshCountries(RecyclerView reclCountries) {
    }

    /**
     * Loads the bank list for the search without a progress dialog, so a slow or failed reply only
     * leaves the earlier list in jsonArrayBanks. Each returned account is rewritten in place into
     * the fixed field set the search reads, with empty text for a missing string and 0 for a
     * missing TopupAmount.
     */
    public final void getBanks() {

        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GETSENDMONEYBANKS");
            AppUtils2.addCommonTags(json, preference);
        } catch (JSONException e) {
            AppUtils2.log("getBanks-exception", "" + e.getMessage());
        }

        AppUtils2.log("getBanks-call", "" + json.toString());
        String obj_call = AppUtils2.getBase64(json.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String incoming) {
                        AppUtils2.log("getBanks-resp-1", "" + incoming);
                        incoming = preference.daes(incoming);
                        AppUtils2.log("getBanks-resp-2", "" + incoming);
                        incoming = AppUtils2.base64Decrypt(incoming);
                        incoming = AppUtils2.removeJSONArrayChars(incoming);
                        AppUtils2.log("getBanks-resp-3", "" + incoming);
                        try {
                            JSONObject object = new JSONObject(incoming);

                            JSONArray Accounts = object.optJSONArray("Accounts");
                            JSONObject universalSearchData = new JSONObject();
                            if (Accounts != null && Accounts.length() != 0) {
                                // each account is put back in its own place, in the form the bank search reads
                                int accountsCount = Accounts.length();
                                for (int i = 0; i < accountsCount; i++) {
                                    JSONObject account = Accounts.getJSONObject(i);
                                    universalSearchData = new JSONObject();
                                    universalSearchData.put("id", account.optString("id"));
                                    universalSearchData.put("url", account.optString("url"));
                                    universalSearchData.put("title", account.optString("title"));
                                    universalSearchData.put("description", account.optString("description"));
                                    universalSearchData.put("description2", account.optString("description2"));
                                    universalSearchData.put("city", account.optString("city"));
                                    universalSearchData.put("country", account.optString("country"));
                                    universalSearchData.put("other", account.optString("other"));
                                    universalSearchData.put("TopupAmount", account.optDouble("TopupAmount", 0));
                                    AppUtils2.log("universalSearchData", ":jsonArray:sub_json" + universalSearchData);
                                    Accounts.put(i, universalSearchData);
                                }
                            } else {
                                // An empty Accounts array gets two fixed fallback entries that
                                // share one url value. When the key is absent altogether,
                                // optJSONArray gives null, the put throws, and the catch leaves
                                // jsonArrayBanks unchanged.
                                universalSearchData.put("id", "Equity Bank");
                                universalSearchData.put("url", "2131231883");
                                universalSearchData.put("title", "Equity Bank");
                                universalSearchData.put("description", "");
                                universalSearchData.put("description2", "");
                                universalSearchData.put("city", "");
                                universalSearchData.put("country", "");
                                universalSearchData.put("other", "");
                                universalSearchData.put("TopupAmount", 0);
                                AppUtils2.log("universalSearchData", ":jsonArray:sub_json" + universalSearchData);
                                Accounts.put(universalSearchData);
                                universalSearchData = new JSONObject();
                                universalSearchData.put("id", "Rafiki Bank");
                                universalSearchData.put("url", "2131231883");
                                universalSearchData.put("title", "Rafiki Bank");
                                universalSearchData.put("description", "");
                                universalSearchData.put("description2", "");
                                universalSearchData.put("city", "");
                                universalSearchData.put("country", "");
                                universalSearchData.put("other", "");
                                universalSearchData.put("TopupAmount", 0);
                                AppUtils2.log("universalSearchData", ":jsonArray:sub_json" + universalSearchData);
                                Accounts.put(universalSearchData);
                            }

                            jsonArrayBanks = Accounts;
                            AppUtils2.log("jsonArrayBanks", ":jsonArrayBankstoString:" + Accounts.toString());
                        } catch (Exception e) {
                            AppUtils2.log("getBanks-1exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("getBanks-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Parameters come from the AppUtils2 builder in its SIMPLE mode, unlike the DATA
                // and JSONData pair built by hand in getP2PClients and postMoney.
                return AppUtils2.getParams(SendToBank.this, "SIMPLE", obj_call);
            }
        };
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        callServer(request);
    }
}
