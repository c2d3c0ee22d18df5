/*
 * Drives one split-bill session: it shows the bill total passed in the Intent, lets the user add
 * contacts with the amount each should pay, and posts the bill to the rider API. onCreate reads
 * the extras, binds the views and at once sends a SPLITBILL request for the generated BillID with
 * an empty member list. Each member added from the bottom sheet is appended to
 * jsonArraySplitBillMobileNumbers, and the whole array is sent again. The three request builders
 * share one pipeline: base64-encode the JSON and send it as the form field JSONDATA through
 * callServer. Replies are decoded in several steps, and a popup appears only for status 091.
 */
package com.norvebex.littlecabrider.wallets;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Owns all bill state in its fields, so it lasts only as long as this activity instance.
 */
public class SplitBill extends AppCompatActivity {
    AdapterWallets adapterWallets;
    AppPreferences prefs;
    /**
     * Bill total from the "passed_amount" extra; it stays 0.00 when the extra is missing.
     */
    double passed_amount = 0.00;
    String currency = "";
    FloatingActionButton add_fab;
    ImageView imgDelete;
    /**
     * Amount the next added member is expected to pay; it stays 200 until the amount popup posts a
     * new value through liveBudget.
     */
    double inputted_amount = 200;
    SweetAlertDialog sweetLoadingDialog;
    SweetAlertDialog sweetWarningDialog, sweetSuccessDialog;
    RecyclerView reclContent;
    BottomSheetDialog bottomSheetDialog;
    TextView txtToolbarTitle;
    TextView bottomSheetTxtContact, bottomSheetTxtWalletName;
    TextView txtAmount;
    RecyclerView reclClients;
    TextView txtClientName;
    private MutableLiveData<String> liveWalletName = new MutableLiveData<>();
    /**
     * Written by the amount popup in the bottom sheet; the observer registered in setData copies
     * each value into inputted_amount.
     */
    private MutableLiveData<String> liveBudget = new MutableLiveData<>();
    private MutableLiveData<String> liveContactName = new MutableLiveData<>();
    /**
     * Reset to empty by refreshSplitBill; nothing else shown here writes it.
     */
    String mobile_numbers_added = "";
    TextView txtFuelWallet, txtCommonWallet, txtFoodWallet, txtAirtimeWallet;
    /**
     * A new random id is made for each activity instance, and the SPLITBILL, SplitBillStatus and
     * PAYSPLITBILL requests all send the same one, so they refer to the same bill.
     */
    String BillID = UUID.randomUUID().toString();
    Double BillAmount = 200.00;
    /**
     * The 400.00 start value is replaced in getData by passed_amount, so every request sends the
     * amount from the Intent.
     */
    Double TotalBillAmount = 400.00;
    /**
     * Grows by one object for each Proceed in the bottom sheet and is never cleared, so every
     * splitBill call sends all members added so far; the same contact picked twice is appended
     * twice.
     */
    JSONArray jsonArraySplitBillMobileNumbers = new JSONArray();
    JSONArray jsonArrayFamilyMembers = new JSONArray();

    /**
     * The order matters: getData must create prefs and read currency before setData uses them, and
     * getViews must bind the views before setListeners and setData touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceTsate) {
        super.onCreate(savedInstanceTsate);
        setContentView(R.layout.activity_split_bill);
        getData();
        getViews();
        initToolbar();
        setData();
        setListeners();
        splitBill();
        AppUtils2.cancelNotification(this);

    }

    /**
     * A missing "currency" extra leaves currency null, and string concatenation in setData then
     * shows the text "null" before the amount.
     */
    private void getData() {
        prefs = new AppPreferences(getApplicationContext());
        Intent intent = getIntent();
        currency = intent.getStringExtra("currency");
        passed_amount = intent.getDoubleExtra("passed_amount", 0.00);
        // Keeps the total sent to the server equal to the amount shown in txtAmount.
        TotalBillAmount = passed_amount;
    }

    private void getViews() {
        add_fab = findViewById(R.id.add_fab);
        imgDelete = findViewById(R.id.imgDelete);
        reclContent = findViewById(R.id.reclContent);
        txtAmount = findViewById(R.id.txtAmount);
        reclClients = findViewById(R.id.reclClients);
        txtClientName = findViewById(R.id.txtClientName);
    }

    /**
     * Shows the rider's own name, marked "(me)", as the fixed first member, with the formatted
     * bill total beside it.
     */
    private void setData() {
        txtClientName.setText(prefs.getFirstName() + " " + prefs.getLastName() + " (me)");
        txtAmount.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(passed_amount));
        //create an inline implementation of an Observer interface
        //this will be called when the user enters a new standard budget
        Observer<String> standardObserver = new Observer<String>() {
            // Bound to this activity's lifecycle, so values posted after the activity is destroyed
            // are not delivered.
            @Override
            public void onChanged(final String newName) {
                //update the entered amount
                inputted_amount = AppUtils2.getDouble2(newName);
            }
        };
        //observe the changes
        liveBudget.observe(this, standardObserver);
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText("Split Bill");
    }

    /**
     * The delete icon only shows a toast, because the rider's own row cannot be removed.
     */
    private void setListeners() {
        add_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetWallets();
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.showToast(getApplicationContext(), "You cannot remove your own number from the list");
            }
        });
    }

    public void removeContact(String mob_phone) {
        //rebuild the members list
        refreshSplitBill();
    }

    /**
     * Replaces the members RecyclerView adapter with one over a new empty list, so the list shows
     * no rows after each rebuild; members added so far remain only in
     * jsonArraySplitBillMobileNumbers.
     */
    private void refreshSplitBill() {
        ArrayList<ListFamily> listFamilies = new ArrayList<>();
        mobile_numbers_added = "";
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclClients.setHasFixedSize(true);
        reclClients.setLayoutManager(llm);
        adapterWallets = new AdapterWallets(null, SplitBill.this, listFamilies, R.layout.item_split_bill_members);
        reclClients.setAdapter(adapterWallets);
    }

    /**
     * Asks for the bill's status with FormID SplitBillStatus, the same BillID, the total and the
     * current member array. Unlike splitBill and paySplitBill, its reply does not close the bottom
     * sheet.
     */
    public void getSplitBills() {
        alertLoading("Please wait..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "SplitBillStatus");
            JSONObject objWallet = new JSONObject();
            objWallet.put("BillID", BillID);
            objWallet.put("BillAmount", TotalBillAmount);
            objWallet.put("SplitBillMobileNumbers", jsonArraySplitBillMobileNumbers);
            jsonObject.put("SplitBill", objWallet);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (Exception e) {
            AppUtils2.log("splitBill", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("splitBill-call-dec", "" + jsonObject.toString());
        // Only the request body is base64-encoded here; getParams below sends it under the
        // JSONDATA key.
        String str_obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();
                        AppUtils2.log("splitBill-resp-1", "" + response);
                        // The reply is decoded in this order: prefs.daes, then
                        // AppUtils2.base64Decrypt, then removeJSONArrayChars applied twice before
                        // parsing. Each stage is logged, so a parse failure can be traced to the
                        // stage that changed the text.
                        String decRespo = prefs.daes(response);
                        AppUtils2.log("splitBill-resp-2", "" + decRespo);
                        String decRespo2 = AppUtils2.base64Decrypt(decRespo);
                        AppUtils2.log("splitBill-resp-3", "" + decRespo2);
                        //here try to remove the list in case it appears
                        String res2 = AppUtils2.removeJSONArrayChars(decRespo2);
                        AppUtils2.log("splitBill-resp-4", "" + res2);
                        String decRespo3 = AppUtils2.removeJSONArrayChars(res2);
                        try {
                            JSONObject jsonObject = new JSONObject(decRespo3);
                            String status = jsonObject.getString("Status");
                            // This condition is true only when Status is exactly "091". Any other
                            // status, including "000", shows nothing, and a missing Status throws
                            // and is logged by the catch below.
                            if (!status.equals("000") && status.equals("091")) {
                                //inform the user to try again later
                                String msg = "Please try again later";
                                if (jsonObject.has("Message")) {
                                    msg = jsonObject.getString("Message");
                                }
                                if (msg != null) {
                                    AppUtils2.showPopMenuTitleMessage(SplitBill.this, "", "Info", msg, null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("splitBill-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        removeLoading();
                        AppUtils2.log("splitBill-volleyerror", "" + volleyError.getMessage());

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Runs when Volley builds the body, and reads the effectively-final encoded string
                // captured above.
                return AppUtils2.getParams(SplitBill.this, "JSONDATA", str_obj_call);
            }
        };
        // callServer sets its own retry policy on the request right after this one.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }
    /**
     * Registers or updates the bill on the server with FormID SPLITBILL. It is called once from
     * onCreate with an empty member array, and again after each Proceed with the full array.
     */
    public void splitBill() {
        alertLoading("Please wait..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "SPLITBILL");
            JSONObject objWallet = new JSONObject();
            objWallet.put("BillID", BillID);
            // BillAmount carries TotalBillAmount (the passed_amount shown as the bill), not the
            // BillAmount field (200.00).
            objWallet.put("BillAmount", TotalBillAmount);
            objWallet.put("SplitBillMobileNumbers", jsonArraySplitBillMobileNumbers);
            jsonObject.put("SplitBill", objWallet);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (Exception e) {
            AppUtils2.log("splitBill", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("splitBill-call-dec", "" + jsonObject.toString());
        String str_obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();
                        // At the first call from onCreate no sheet exists yet, and
                        // removeBottomSheet's null check covers that case.
                        removeBottomSheet();
                        AppUtils2.log("splitBill-resp-1", "" + response);
                        String decRespo = prefs.daes(response);
                        AppUtils2.log("splitBill-resp-2", "" + decRespo);
                        String decRespo2 = AppUtils2.base64Decrypt(decRespo);
                        AppUtils2.log("splitBill-resp-3", "" + decRespo2);
                        //here try to remove the list in case it appears
                        String res2 = AppUtils2.removeJSONArrayChars(decRespo2);
                        AppUtils2.log("splitBill-resp-4", "" + res2);
                        String decRespo3 = AppUtils2.removeJSONArrayChars(res2);
                        try {
                            JSONObject jsonObject = new JSONObject(decRespo3);
                            String status = jsonObject.getString("Status");
                            if (!status.equals("000") && status.equals("091")) {
                                //inform the user to try again later
                                String msg = "Please try again later";
                                if (jsonObject.has("Message")) {
                                    msg = jsonObject.getString("Message");
                                }
                                if (msg != null) {
                                    AppUtils2.showPopMenuTitleMessage(SplitBill.this, "", "Info", msg, null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("splitBill-exception", "" + e.getMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        removeLoading();
                        AppUtils2.log("splitBill-volleyerror", "" + volleyError.getMessage());

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(SplitBill.this, "JSONDATA", str_obj_call);
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }
    /**
     * Sends a payment for the bill with FormID PAYSPLITBILL. The payment mode and wallet id are
     * fixed literals, and no member numbers are sent.
     */
    public void paySplitBill() {
        alertLoading("Please wait..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "PAYSPLITBILL");
            JSONObject objWallet = new JSONObject();
            objWallet.put("BillID", BillID);
            objWallet.put("BillAmount", TotalBillAmount);
            objWallet.put("PaymentMode", "Rider Wallet(0.00)");
            objWallet.put("WalletUniqueID", "55CF714A");
            jsonObject.put("SplitBill", objWallet);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (Exception e) {
            AppUtils2.log("splitBill", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("splitBill-call-dec", "" + jsonObject.toString());
        String str_obj_call = AppUtils2.getBase64(jsonObject.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();
                        removeBottomSheet();
                        AppUtils2.log("splitBill-resp-1", "" + response);
                        String decRespo = prefs.daes(response);
                        AppUtils2.log("splitBill-resp-2", "" + decRespo);
                        String decRespo2 = AppUtils2.base64Decrypt(decRespo);
                        AppUtils2.log("splitBill-resp-3", "" + decRespo2);
                        //here try to remove the list in case it appears
                        String res2 = AppUtils2.removeJSONArrayChars(decRespo2);
                        AppUtils2.log("splitBill-resp-4", "" + res2);
                        String decRespo3 = AppUtils2.removeJSONArrayChars(res2);
                        try {
                            JSONObject jsonObject = new JSONObject(decRespo3);
                            String status = jsonObject.getString("Status");
                            if (!status.equals("000") && status.equals("091")) {
                                //inform the user to try again later
                                String msg = "Please try again later";
                                if (jsonObject.has("Message")) {
                                    msg = jsonObject.getString("Message");
                                }
                                if (msg != null) {
                                    AppUtils2.showPopMenuTitleMessage(SplitBill.this, "", "Info", msg, null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("splitBill-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        removeLoading();
                        AppUtils2.log("splitBill-volleyerror", "" + volleyError.getMessage());

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(SplitBill.this, "JSONDATA", str_obj_call);
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    //start of loading
    public final void alertLoading(String message) {
        // Closes any loading dialog still showing before the field is overwritten, so only one
        // progress dialog is kept in the field.
        removeLoading();
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        if (!isFinishing()) {
            sweetLoadingDialog.show();
        }
    }

    /**
     * Does nothing while the activity is finishing or before any loading dialog has been created.
     */
    public final void removeLoading() {
        if (!isFinishing()) {
            if (sweetLoadingDialog != null) {
                sweetLoadingDialog.cancel();
                sweetLoadingDialog.dismiss();
            }
        }
    }

    //end of loading
// Warning Alert Dialog
    public final void warningMessage(String title) {
        // Closes a warning already showing so that a new call replaces it instead of stacking
        // dialogs.
        if (sweetWarningDialog != null) {
            if (sweetWarningDialog.isShowing()) {
                sweetWarningDialog.dismissWithAnimation();
            }
        }
        String msg = "We encountered an error while connecting. Please try again";
        // A null title leaves the default connection-error text as the content; otherwise the
        // given title becomes the content, and the dialog heading is always the fixed word
        // "Warning".
        if (title == null) {
            title = msg;
        } else if (title != "") {
            msg = title;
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
        if (!isFinishing()) {
            sweetWarningDialog.show();
        }
    }

    /**
     * Same replace-then-show pattern as warningMessage; closeState decides whether pressing Okay
     * also finishes the activity.
     */
    public final void successDialog(final boolean closeState, String title) {
        if (sweetSuccessDialog != null) {
            if (sweetSuccessDialog.isShowing()) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        }
        String msg = "We encountered an error while connecting. Please try again";
        if (title == null) {
            title = msg;
        } else if (title != "") {
            msg = title;
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(msg);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                // closeState is captured as a final parameter, so each dialog remembers the choice
                // made when it was created.
                if (closeState) {
                    finish();
                }
            }
        });
        if (!isFinishing()) {
            sweetSuccessDialog.show();
        }
    }

    private void callServer(StringRequest postRequest) {
        // Overrides any policy the caller set: a 15000 ms timeout with zero retries and no
        // backoff, so each request is sent at most once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0.0F));
        // With no network the request is never queued, and the loading dialog opened by the caller
        // stays up until something else removes it.
        if (AppUtils2.isNetworkAvailable(SplitBill.this)) {
            // Tags the request with the application context, which lets a queue cancel all
            // requests with that tag.
            postRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(SplitBill.this)
                    .addToRequestQueue(postRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Builds a new bottom sheet on each call and replaces the bottomSheetDialog field, so
     * removeBottomSheet and the delayed Proceed runnable act on the most recent sheet.
     */
    public final void showBottomSheetWallets() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_splitbill_list);
        LinearLayout llContact = bottomSheetDialog.findViewById(R.id.llContact);
        final TextView txtContact = bottomSheetDialog.findViewById(R.id.txtContact);
        LinearLayout llAmount = bottomSheetDialog.findViewById(R.id.llAmount);
        // This local txtAmount is the sheet's amount field and hides the activity field of the
        // same name inside this method.
        final TextView txtAmount = bottomSheetDialog.findViewById(R.id.txtAmount);
        final TextView txtDismiss = bottomSheetDialog.findViewById(R.id.txtDismiss);
        final CardView cardProceed = bottomSheetDialog.findViewById(R.id.cardProceed);
        txtAmount.setTag(2);
        // Stored in a field so onActivityResult can write the picked number into this sheet's
        // contact field.
        bottomSheetTxtContact = txtContact;
        txtAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show the amount input popup
                AppUtils2.selectValuePopupLive(SplitBill.this, txtAmount, "Amount", " Please add Amount", liveBudget);
            }
        });
        txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPhonebookPicker();
            }
        });
        // Validates the amount first, then the contact; the empty field gets the blue border and
        // the other gets the grey one.
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check that the amount and the contact are not empty
                if (txtAmount.getText().toString().isEmpty()) {
                    AppUtils2.showPopMenuTitleMessage(SplitBill.this, "", "Required", "Please add the wallet name to be displayed to your family member", null);
                    llAmount.setBackgroundDrawable(getDrawable(R.drawable.border_stroke_blue_main));
                    llContact.setBackgroundDrawable(getDrawable(R.drawable.rectangular_stroke_grey));
                } else if (txtContact.getText().toString().isEmpty()) {
                    AppUtils2.showPopMenuTitleMessage(SplitBill.this, "", "Required", "Please select at least one family member", null);
                    llAmount.setBackgroundDrawable(getDrawable(R.drawable.rectangular_stroke_grey));
                    llContact.setBackgroundDrawable(getDrawable(R.drawable.border_stroke_blue_main));
                } else {
                    //do the transaction here
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 2500 ms after the tap: it restores the Proceed button, appends
                            // the picked number with inputted_amount, for example {"MobileNumber":
                            // picked number, "ExpectedAmount": 150.0} after the popup posted 150,
                            // and then resends the bill.
                            bottomSheetDialog.findViewById(R.id.cardProgressBar).setVisibility(View.GONE);
                            bottomSheetDialog.findViewById(R.id.cardProceed).setVisibility(View.VISIBLE);
                            try {
                                // the picked contact owes the amount entered in the sheet
                                jsonArraySplitBillMobileNumbers.put(new JSONObject().put("MobileNumber", txtContact.getText().toString())
                                        .put("ExpectedAmount", inputted_amount));
                            } catch (Exception e) {
                                AppUtils2.log("splitBill", ":Exception:" + e.getMessage());
                            }
                            // splitBill sends the enlarged array, and its reply closes this sheet;
                            // refreshSplitBill then rebuilds the member list right away without
                            // waiting for that reply.
                            splitBill();
                            refreshSplitBill();
                        }
                    }, 2500);
                    // These lines run immediately, before the delayed runnable, so the progress
                    // card shows during the 2.5-second wait and Proceed cannot be tapped again.
                    bottomSheetDialog.findViewById(R.id.cardProgressBar).setVisibility(View.VISIBLE);
                    bottomSheetDialog.findViewById(R.id.cardProceed).setVisibility(View.GONE);
                }
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //here cancel the bottom sheet
                removeBottomSheet();
            }
        });
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * cancel() is used rather than dismiss(), so any cancel listener on the sheet would also run.
     */
    private void removeBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
        }
    }

    private void openPhoneBook() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Uses 2222, the same request code as the permission request, and onActivityResult matches
        // on that code.
        startActivityForResult(intent, 2222);
    }

    public void displayPhonebookPicker() {
        // Without the permission, this asks for it and stops. The grant callback for code 2222
        // calls this method again, and that call then opens the picker.
        boolean readContactsGranted = EncryptedPreferences.checkPermission(Manifest.permission.READ_CONTACTS, SplitBill.this);
        if (!readContactsGranted) {
            AppPreferences.requestPermission(Manifest.permission.READ_CONTACTS, 2222, this);
        } else {
            openPhoneBook();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // For code 1235 with an empty result array, control falls through into case 2222, whose
        // length check also fails, so nothing happens.
        switch (requestCode) {
            case 1235:
                if (grantResults.length > 0) {
                    final int WriteEx = grantResults[0];
                    return;
                }
            case 2222:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    displayPhonebookPicker();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions together mean the user backed out of the picker; only a log line is
        // printed and the contact field is unchanged.
        if (requestCode == 2222 && resultCode != RESULT_OK && resultCode == RESULT_CANCELED) {
            System.out.println("You did not select any contact");
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            // The picked number fills the sheet's contact field, which Proceed sends as a member.
            Cursor c = getContentResolver().query(data.getData(), null, null, null, null);
            // The picked row's NUMBER column is formatted with the saved country code before it
            // fills the sheet's contact field.
            c.moveToFirst();
            bottomSheetTxtContact.setText(AppUtils2.formatNumber(prefs.getCountryCode(), c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
            c.close();
        }
    }
}
