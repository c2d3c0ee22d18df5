/*
 * Screen that lists the user's family members with the wallets shared with each, and lets the user
 * choose wallets, a display name and phone contacts to share with, sending the change to a server
 * once a PIN is confirmed. At start it loads phone contacts on a background task when
 * READ_CONTACTS is granted, fetches the WalletNames array into jsonArrayAllWallets and fetches the
 * current members into the main list. The add button opens a wallet sheet whose Proceed step fills
 * jsonArrayServerSharedWallets and saveFamilyMemberSharedName, then opens the inherited PIN sheet;
 * the LivePINEntered observer calls saveFamilyMember or deleteFamilyMembers according to
 * addingFamilyMember. Every request is a JSON body with a FormID, Base64-encoded and sent through
 * callServer, and every reply is decoded in the same fixed sequence before Status is read.
 * Contacts picked in a second sheet collect in adapterSelectedContacts, which saveFamilyMember
 * turns into one request entry per contact.
 */
package com.norvebex.littlecabrider.wallets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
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
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.ContactsModel;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.contactspicker.ContactsPickerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends PaymentsHelper, whose inherited members (LivePINEntered, showBottomSheetPIN, activity,
 * grand_total, allowAutoPaying and the payment check) drive the PIN step; the fields below hold
 * view references plus the state handed between sheets, observers and network callbacks.
 */
public class ListFamilyMembers extends PaymentsHelper {

    FloatingActionButton add_fab;
    ImageView imgBack, imgMore;
    AppPreferences prefs;
    RecyclerView reclContent, reclAllContacts, reclSelectedContacts;
    BottomSheetDialog bottomSheetDialog;
    TextView txtToolbarTitle, bottomSheetTxtWalletName,
            bottomSheetTxtContact;
    /**
     * Adapter of the main members list; it stays null until the first reply that carries a
     * FamilyMember array, which is why the search watcher and getFamilyMembers check it before
     * use.
     */
    AdapterFamilyMembers adapterFamilyWallets;
    /**
     * Adapter of the wallet choices inside the add sheet; it is rebuilt each time that sheet
     * opens, and Proceed reads IsSelected from its dataList.
     */
    AdapterWallets adapterWallets;
    SweetAlertDialog sweetLoadingDialog, sweetWarningDialog, sweetSuccessDialog;
    /**
     * Starts as the toolbar search box, but showBottomSheetContacts points it at the contact
     * picker's search box, after which updateSelectedContact clears the picker's box rather than
     * the toolbar's.
     */
    EditText edtToolbarSearch;//filtering wallets
    LinearLayout llToolbarSearch;
    /**
     * Chooses what a confirmed PIN does: true saves the pending members, false deletes the member
     * named by deleteFamilyMemberUniqueID. Proceed and removeSharedWallet set it true;
     * deleteFamilyMembers sets it false.
     */
    boolean addingFamilyMember = true;
    //LIVE Data Variables to store input real-time
    private MutableLiveData<String> liveWalletName = new MutableLiveData<>();
    /**
     * Receives the value typed in the add sheet's budget popup.
     */
    private MutableLiveData<String> liveBudget = new MutableLiveData<>();
    private MutableLiveData<String> liveContactName = new MutableLiveData<>();
    boolean animateAdapter = false;

    //JSON variables to store wallets and family members
    JSONArray jsonArrayMainSharedWallets = new JSONArray(), jsonArrayMainNotSharedWallets = new JSONArray(),
            jsonArraySharedWallets = new JSONArray(), jsonArrayServerSharedWallets = new JSONArray(), jsonArrayAllWallets = new JSONArray(),
            jsonArrayCurrentFamilyMembers = new JSONArray();
    /**
     * A null saveFamilyMemberSharedName makes saveFamilyMember ignore the selected contacts and
     * send one empty placeholder member; otherwise the name is attached to every contact sent.
     * deleteFamilyMemberUniqueID is sent as UniqueID by deleteFamilyMembers.
     */
    public String saveFamilyMemberSharedName = "", deleteFamilyMemberUniqueID = "";
    JSONArray jsonArrayFamilyMembers = new JSONArray();

    //Contacts picker
    Dialog bottomSheetDialogContacts;
    /**
     * Contacts chosen in the picker, in selection order; saveFamilyMember makes one entry per item
     * and setSelectedContacts joins their titles into the contact field. displayPhonebookPicker
     * and onActivityResult replace the whole list rather than editing it.
     */
    List<ContactsModel> adapterSelectedContacts = new ArrayList<>();
    ContactsPickerAdapter all_contacts;
    ContactsPickerAdapter selected_contacts;
    /**
     * startedPickingContacts is set before the background load begins and finishedPickingContacts
     * only when it completes; displayPhonebookPicker uses the pair to hold the picker back while
     * loading is in progress.
     */
    boolean startedPickingContacts = false, finishedPickingContacts = false;
    /**
     * Phone contacts whose number is longer than eight characters, built by getAllContacts on a
     * background thread, which assigns a fresh list before filling it.
     */
    List<ContactsModel> adapterAllContacts = new ArrayList<>();
    LinearLayout llSelectedContacts;
    TextView txtSelectedTitle;
    CardView cardConfirm, cardStart;
    LinearLayout llClose, llExplanation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_family_members);
        getData();
        getViews();
        setData();
        initToolbar();
        // Its loading dialog is closed by the alertLoading call inside getFamilyMembers two lines
        // later, since alertLoading always removes the previous dialog first.
        getWalletNames();
        setListeners();
        getFamilyMembers();
        setupLivePIN();
    }

    /**
     * Connects the inherited PIN confirmation to this screen's actions; the observer is bound to
     * this activity's lifecycle, so it only fires while the screen is started and is dropped when
     * it is destroyed.
     */
    private void setupLivePIN() {
        activity = this;
        // A false value does nothing; true runs exactly one of the three branches below.
        Observer<Boolean> pinObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean entered) {
                //PIN entered: pay, or save/delete the family member
                if (entered) {
                    // A passing inherited payment check against grand_total takes priority: it
                    // only sets allowAutoPaying, and no family-member request is sent for that
                    // confirmation.
                    if (validatePaymentIsMPesaOrBank(true, grand_total)) {
                        allowAutoPaying = true;
                    } else if (addingFamilyMember) {
                        saveFamilyMember();
                    } else {
                        deleteFamilyMembers();
                    }
                }
            }
        };
        LivePINEntered.observe(this, pinObserver);
    }

    private void getData() {
        // prefs supplies the reply decoder, the country code and the common request tags, so it
        // has to exist before any request or contact selection runs.
        prefs = new AppPreferences(getApplicationContext());
    }

    private void getViews() {
        add_fab = findViewById(R.id.add_fab);
        reclContent = findViewById(R.id.reclContent);
        llExplanation = findViewById(R.id.llExplanation);
        cardStart = findViewById(R.id.cardStart);
    }

    /**
     * Starts the background contact load when READ_CONTACTS is already granted, otherwise asks for
     * it; a grant for that request comes back to onRequestPermissionsResult with code 2221, which
     * calls this method again.
     */
    private void setData() {
        if (ActivityCompat.checkSelfPermission(ListFamilyMembers.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            AsyncTaskRunner runner = new AsyncTaskRunner();
            // Set before execute so a picker opened during loading shows a wait message instead of
            // a partly built list.
            startedPickingContacts = true;
            runner.execute();
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Must match the 2221 case in onRequestPermissionsResult, which restarts setData on a
        // grant.
        int REQUEST_CONTACTS_CODE = 2221;//contacts
        // The request is only made when the system does not ask for a rationale; when it does,
        // nothing is shown here and contacts stay unloaded until displayPhonebookPicker makes its
        // own request with code 2222.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}
                    , REQUEST_CONTACTS_CODE);
        }
    }

    /**
     * Shows the members list with its search row and hides the explanation; getFamilyMembers picks
     * this or showExplanation from the result size, and the add button forces this one.
     */
    private void showList() {
        llExplanation.setVisibility(View.GONE);
        llToolbarSearch.setVisibility(View.VISIBLE);
        reclContent.setVisibility(View.VISIBLE);
    }

    private void showExplanation() {
        llExplanation.setVisibility(View.VISIBLE);
        llToolbarSearch.setVisibility(View.GONE);
        reclContent.setVisibility(View.GONE);
    }

    private void setListeners() {
        add_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list view is shown before the sheet opens, so the explanation panel is
                // hidden even when no members exist yet.
                showList();
                // Passes the shared and not-shared arrays left by the last member parsed in
                // getFamilyMembers, or the initial empty arrays if none was parsed.
                showBottomSheetWallets(jsonArrayMainSharedWallets, jsonArrayMainNotSharedWallets);
            }
        });

        //Mirror the live values into the bottom sheet fields
        final Observer<String> walletNameObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String passedValue) {
                // The guard is needed because the sheet's views exist only after
                // showBottomSheetWallets has run; a value posted before that is not applied to any
                // view.
                if (bottomSheetTxtWalletName != null)
                    bottomSheetTxtWalletName.setText(passedValue);
            }
        };
        liveWalletName.observe(this, walletNameObserver);

        final Observer<String> contactNameObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String passedValue) {
                if (bottomSheetTxtContact != null)
                    bottomSheetTxtContact.setText(passedValue);
            }
        };
        liveContactName.observe(this, contactNameObserver);
    }

    private void initToolbar() {
        imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtToolbarTitle.setText("Add Family Wallets");
        llToolbarSearch.setVisibility(View.VISIBLE);

        //filter
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        // Each keystroke refilters the members list through filterName; before the first member
        // reply there is no adapter and typing changes nothing.
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                animateAdapter = false;
                if (adapterFamilyWallets != null) {
                    final String text = s.toString();
                    //on search
                    adapterFamilyWallets.filterName(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds a new vertical layout manager and a new AdapterFamilyMembers over dataList on every
     * call instead of updating the old adapter; the other overload of this name fills the add
     * sheet's wallet list.
     */
    private void refreshWallets(final List<ListFamily> dataList) {
        LinearLayoutManager layoutManagerOrder = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        reclContent.setHasFixedSize(true);
        reclContent.setLayoutManager(layoutManagerOrder);

        adapterFamilyWallets = new AdapterFamilyMembers(ListFamilyMembers.this, dataList);
        reclContent.setAdapter(adapterFamilyWallets);
    }

    /**
     * Appends one WalletID and WalletUniqueID pair to jsonArraySharedWallets with no duplicate
     * check, so calling it twice with the same IDs stores two pairs; a put failure is swallowed.
     */
    public void addSharedWallet(String wallet_id, String WalletUniqueID) {
        try {
            JSONObject shared = new JSONObject();
            shared.put("WalletID", wallet_id);
            shared.put("WalletUniqueID", WalletUniqueID);
            jsonArraySharedWallets.put(shared);
        } catch (Exception e) {

        }
    }

    /**
     * Drops cached members whose FamilyMobile equals the given number from
     * jsonArrayCurrentFamilyMembers, then opens the PIN sheet in adding mode with a null shared
     * name, which sends saveFamilyMember down its placeholder branch.
     */
    public void removeSharedWallet(final String family_mobile_to_remove) {
        AppUtils2.log("removeSharedWallet", ":the number:" + family_mobile_to_remove);
        //Initialize object and variables
        JSONObject familyMember;
        String mobilenumber;
        try {
            //Loop through the array and remove the number and data associated with it
            for (int i = 0; i < jsonArrayCurrentFamilyMembers.length(); i++) {
                //Get the mobile number from the item object
                familyMember = jsonArrayCurrentFamilyMembers.getJSONObject(i);
                // getString throws for an entry without FamilyMobile; the catch below then stops
                // the loop at that entry.
                mobilenumber = familyMember.getString("FamilyMobile");
                if (mobilenumber.equals(family_mobile_to_remove)) {
                    jsonArrayCurrentFamilyMembers.remove(i);
                    AppUtils2.log("removeSharedWallet", ":family_mobile_to_remove:" + family_mobile_to_remove + ":mobilenumber:" + mobilenumber);
                }
            }
        } catch (Exception e) {

        }
        // Null here makes saveFamilyMember skip adapterSelectedContacts entirely, whatever it
        // holds.
        saveFamilyMemberSharedName = null;
        addingFamilyMember = true;
        //Proceed to user enter PIN confirmation
        showBottomSheetPIN("");
    }

    /**
     * Sends FormID AddFamilyMembers with one FamilyMember entry per selected contact, each
     * carrying the same SharedName and the same Shared wallet array built by Proceed. Example:
     * contacts Ann and Ben with two ticked wallets give two entries, each holding both wallet
     * pairs.
     */
    public void saveFamilyMember() {
        alertLoading("Please wait..");
        JSONObject call_dec = new JSONObject();
        try {
            //set the public data
            call_dec.put("FormID", "AddFamilyMembers");

            String FamilyMobile, Name;
            JSONObject familyMember;
            JSONArray jsonArrayFamilyMember = new JSONArray();
            // Reset on each save so entries from an earlier attempt are not carried over.
            jsonArrayFamilyMembers = new JSONArray();

            if (saveFamilyMemberSharedName != null) {
                //Add all from the selected contacts
                for (int i = 0; i < adapterSelectedContacts.size(); i++) {
                    FamilyMobile = adapterSelectedContacts.get(i).mobilenumber;
                    Name = adapterSelectedContacts.get(i).title;
                    familyMember = new JSONObject();
                    familyMember.put("FamilyMobile", FamilyMobile);
                    familyMember.put("SharedName", saveFamilyMemberSharedName);
                    familyMember.put("Shared", jsonArrayServerSharedWallets);
                    jsonArrayFamilyMember.put(familyMember);
                    AppUtils2.log("saveFamilyMember", ":jsonArrayFamilyMember:put:1" + jsonArrayFamilyMember.toString());
                }
            }
            //Add the empty data if there is no selection
            if (jsonArrayFamilyMember.length() == 0) {
                // Reached when no contact was selected or the shared name was null: the body then
                // holds exactly one entry with empty FamilyMobile, empty SharedName and an empty
                // Shared array.
                familyMember = new JSONObject();
                familyMember.put("FamilyMobile", "");
                familyMember.put("SharedName", "");
                familyMember.put("Shared", new JSONArray());
                AppUtils2.log("saveFamilyMember", ":jsonArrayFamilyMember:put:3" + familyMember.toString());
                jsonArrayFamilyMember.put(familyMember);
            }

            //add the collections now
            call_dec.put("FamilyMember", jsonArrayFamilyMember);
            // Common tags are added after the form fields; an exception anywhere above skips them,
            // but the request is still built and sent with whatever call_dec holds.
            AppUtils2.addCommonTags(call_dec, prefs);
        } catch (Exception e) {
            AppUtils2.log("saveFamilyMember", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("saveFamilyMember-call-dec", "" + call_dec.toString());

        // The whole JSON body is Base64-encoded here and handed to AppUtils2.getParams with the
        // SIMPLE mode when Volley builds the POST.
        final String obj_call = AppUtils2.getBase64(call_dec.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/Api/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp_enc) {
                        // Loading and the add sheet are closed and the list is reloaded before the
                        // reply is decoded, so the list refreshes whatever Status comes back.
                        removeLoading();
                        removeBottomSheet();
                        getFamilyMembers();
                        AppUtils2.log("saveFamilyMember-resp-1", "" + resp_enc);
                        // Decoding runs in a fixed order, prefs.daes then base64Decrypt then
                        // removeJSONArrayChars applied twice; every reply handler in this class
                        // uses the same sequence before parsing.
                        String resp_dec = prefs.daes(resp_enc);
                        AppUtils2.log("saveFamilyMember-resp-2", "" + resp_dec);
                        resp_dec = AppUtils2.base64Decrypt(resp_dec);
                        AppUtils2.log("saveFamilyMember-resp-3", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        AppUtils2.log("saveFamilyMember-resp-4", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);

                        try {
                            JSONObject object = new JSONObject(resp_dec);
                            String status = object.getString("Status");
                            // 000 needs no action because getFamilyMembers was already called; 091
                            // shows the server's Message, or a default text when it is absent; any
                            // other status is silent.
                            if (status.equals("000")) {
                                //nothing to show on success
                            } else if (status.equals("091")) {
                                //Message
                                String message = "Please try again later";
                                if (object.has("Message"))
                                    message = object.getString("Message");
                                if (message != null)
                                    AppUtils2.showPopMenuTitleMessage(ListFamilyMembers.this, "", "Info", message, null);
                            }
                        } catch (Exception e) {
                            AppUtils2.log("saveFamilyMember-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error only the loading dialog closes; the add sheet stays
                        // open with its progress card showing and Proceed hidden.
                        removeLoading();
                        AppUtils2.log("saveFamilyMember-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Load the params and send them
                return AppUtils2.getParams(ListFamilyMembers.this, "SIMPLE", obj_call);
            }
        };
        // callServer replaces this policy before the request is queued.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * Fetches the WalletNames array into jsonArrayAllWallets, which the add sheet turns into its
     * selectable list; until this reply arrives, or when Status is not 000, that sheet lists no
     * wallets.
     */
    public void getWalletNames() {
        alertLoading("Please wait..");
        JSONObject call_dec = new JSONObject();
        try {
            //set the public data
            call_dec.put("FormID", "GetWalletNames");
            AppUtils2.addCommonTags(call_dec, prefs);
        } catch (Exception e) {
            AppUtils2.log("getWalletNames", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("getWalletNames-call-dec", "" + call_dec.toString());
        final String obj_call = AppUtils2.getBase64(call_dec.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/Api/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp_enc) {
                        // This success path leaves the loading dialog alone; in onCreate the
                        // alertLoading call in getFamilyMembers has already dismissed this
                        // request's dialog.
                        String resp_dec = prefs.daes(resp_enc);
                        AppUtils2.log("getWalletNames-resp-2", "" + resp_dec);
                        resp_dec = AppUtils2.base64Decrypt(resp_dec);
                        AppUtils2.log("getWalletNames-resp-3", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        AppUtils2.log("getWalletNames-resp-4", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);

                        try {
                            JSONObject object = new JSONObject(resp_dec);
                            String status = object.getString("Status");
                            if (status.equals("000")) {
                                // A 000 reply without WalletNames throws here and keeps the
                                // previous array.
                                jsonArrayAllWallets = object.getJSONArray("WalletNames");
                            }
                        } catch (Exception e) {
                            AppUtils2.log("getWalletNames-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();
                        AppUtils2.log("getWalletNames-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Load the params and send them
                return AppUtils2.getParams(ListFamilyMembers.this, "SIMPLE", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * Rebuilds the main list from the server's FamilyMember array, and on the way refreshes
     * jsonArrayCurrentFamilyMembers and the last-member wallet arrays used by the add button.
     */
    public void getFamilyMembers() {
        // Clearing first means the list stays empty if the request fails or the reply is not 000.
        if (adapterFamilyWallets != null)
            adapterFamilyWallets.clear();
        alertLoading("Please wait..");
        JSONObject call_dec = new JSONObject();
        try {
            //set the public data
            call_dec.put("FormID", "GetFamilyMembers");
            AppUtils2.addCommonTags(call_dec, prefs);
        } catch (Exception e) {
            AppUtils2.log("getFamilyMembers", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("getFamilyMembers-call-dec", "" + call_dec.toString());
        final String obj_call = AppUtils2.getBase64(call_dec.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/Api/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp_enc) {
                        removeLoading();
                        AppUtils2.log("getFamilyMembers-resp-1", "" + resp_enc);
                        String resp_dec = prefs.daes(resp_enc);
                        AppUtils2.log("getFamilyMembers-resp-2", "" + resp_dec);
                        resp_dec = AppUtils2.base64Decrypt(resp_dec);
                        AppUtils2.log("getFamilyMembers-resp-3", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        AppUtils2.log("getFamilyMembers-resp-4", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        try {
                            JSONObject object = new JSONObject(resp_dec);
                            String status = object.getString("Status");
                            if (status.equals("000")) {
                                // A 000 reply without FamilyMember changes nothing further: the
                                // list stays cleared and neither the list nor the explanation is
                                // toggled.
                                if (object.has("FamilyMember")) {
                                    JSONArray jsonArrayFamilyMember = object.getJSONArray("FamilyMember");
                                    // Cached in full, including members filtered out of the
                                    // display below; removeSharedWallet searches this array.
                                    jsonArrayCurrentFamilyMembers = jsonArrayFamilyMember;
                                    JSONObject familyMember;
                                    String FamilyMobile, UniqueID, SharedName;

                                    List<ListFamily> dataList = new ArrayList<>();
                                    JSONArray jsonArrayNotShared, jsonArrayShared;
                                    for (int i = 0; i < jsonArrayFamilyMember.length(); i++) {
                                        familyMember = jsonArrayFamilyMember.getJSONObject(i);
                                        // Missing fields default to empty strings or empty arrays
                                        // so one incomplete member does not abort the loop.
                                        FamilyMobile = "";
                                        if (familyMember.has("FamilyMobile"))
                                            FamilyMobile = familyMember.getString("FamilyMobile");
                                        UniqueID = "";
                                        if (familyMember.has("UniqueID"))
                                            UniqueID = familyMember.getString("UniqueID");
                                        SharedName = "";
                                        if (familyMember.has("Name"))
                                            SharedName = familyMember.getString("Name");
                                        AppUtils2.log("getFamilyMembers", ":FamilyMobile:" + FamilyMobile);

                                        jsonArrayNotShared = new JSONArray();
                                        if (familyMember.has("NotShared"))
                                            jsonArrayNotShared = familyMember.getJSONArray("NotShared");
                                        AppUtils2.log("getFamilyMembers", ":jsonArrayNotShared:" + jsonArrayNotShared);

                                        jsonArrayShared = new JSONArray();
                                        if (familyMember.has("Shared"))
                                            jsonArrayShared = familyMember.getJSONArray("Shared");
                                        AppUtils2.log("getFamilyMembers", ":jsonArrayShared:" + jsonArrayShared);

                                        // Overwritten on each pass, so after the loop these hold
                                        // the last member's arrays.
                                        jsonArrayMainSharedWallets = jsonArrayShared;
                                        jsonArrayMainNotSharedWallets = jsonArrayNotShared;

                                        //Add the record to the data list
                                        ListFamily member = new ListFamily();
                                        member.unique_id = UniqueID;
                                        member.member_name = SharedName;
                                        member.member_mobile = FamilyMobile;
                                        member.shared_wallets = jsonArrayShared;
                                        member.notshared_wallets = jsonArrayNotShared;
                                        // Only members with a mobile number and at least one
                                        // shared wallet are listed. Example: a member with
                                        // FamilyMobile set but Shared [] is cached above yet never
                                        // shown.
                                        if (!FamilyMobile.isEmpty() && jsonArrayShared != null && jsonArrayShared.length() > 0)
                                            dataList.add(member);
                                    }
                                    //refresh the interface
                                    refreshWallets(dataList);
                                    // An empty result, including one where every member was
                                    // filtered out, shows the explanation instead of the list.
                                    if (dataList.size() == 0) {
                                        showExplanation();
                                    } else {
                                        showList();
                                    }
                                }
                            } else if (status.equals("091")) {
                                //Message
                                String message = "Please try again later";
                                if (object.has("Message"))
                                    message = object.getString("Message");
                                if (message != null)
                                    AppUtils2.showPopMenuTitleMessage(ListFamilyMembers.this, "", "Info", message, null);
                            }
                        } catch (Exception e) {
                            AppUtils2.log("getFamilyMembers-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();
                        AppUtils2.log("getFamilyMembers-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Load the params and send them
                return AppUtils2.getParams(ListFamilyMembers.this, "SIMPLE", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Add request to request queue
        callServer(request);
    }

    /**
     * Sends FormID DELETEFAMILYMEMBERS with deleteFamilyMemberUniqueID nested under
     * DeleteFamilyMembers, then reloads the list on both a reply and a network error; the reply is
     * decoded but its Status is never read.
     */
    public void deleteFamilyMembers() {
        if (adapterFamilyWallets != null)
            adapterFamilyWallets.clear();
        alertLoading("Please wait..");
        JSONObject call_dec = new JSONObject();
        // Keeps the PIN observer routing to deletion until Proceed or removeSharedWallet sets the
        // flag back to true.
        addingFamilyMember = false;
        JSONObject DeleteFamilyMembers;
        try {
            //set the public data
            call_dec.put("FormID", "DELETEFAMILYMEMBERS");
            DeleteFamilyMembers = new JSONObject();
            DeleteFamilyMembers.put("UniqueID", deleteFamilyMemberUniqueID);
            call_dec.put("DeleteFamilyMembers", DeleteFamilyMembers);
            AppUtils2.addCommonTags(call_dec, prefs);
        } catch (Exception e) {
            AppUtils2.log("deleteFamilyMembers", ":Exception:" + e.getMessage());
        }
        AppUtils2.log("deleteFamilyMembers-call-dec", "" + call_dec.toString());
        final String obj_call = AppUtils2.getBase64(call_dec.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/Api/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp_enc) {
                        removeLoading();
                        AppUtils2.log("deleteFamilyMembers-resp-1", "" + resp_enc);
                        String resp_dec = prefs.daes(resp_enc);
                        AppUtils2.log("deleteFamilyMembers-resp-2", "" + resp_dec);
                        resp_dec = AppUtils2.base64Decrypt(resp_dec);
                        AppUtils2.log("deleteFamilyMembers-resp-3", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        AppUtils2.log("deleteFamilyMembers-resp-4", "" + resp_dec);
                        resp_dec = AppUtils2.removeJSONArrayChars(resp_dec);
                        getFamilyMembers();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        removeLoading();
                        getFamilyMembers();
                        AppUtils2.log("deleteFamilyMembers-volleyerror", "" + error.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Load the params and send them
                return AppUtils2.getParams(ListFamilyMembers.this, "SIMPLE", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * Closes any earlier loading dialog first, so at most one is referenced at a time; the new
     * dialog is still created while the activity is finishing, only not shown.
     */
    public final void alertLoading(String text) {
        removeLoading();
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(text);
        sweetLoadingDialog.setContentText(null);
        if (!isFinishing()) {
            sweetLoadingDialog.show();
        }
    }

    /**
     * Does nothing before the first alertLoading or once the activity is finishing; otherwise the
     * same dialog is both cancelled and dismissed.
     */
    public final void removeLoading() {
        if (!isFinishing() && sweetLoadingDialog != null) {
            sweetLoadingDialog.cancel();
            sweetLoadingDialog.dismiss();
        }
    }

    /**
     * Replaces any visible warning with a new one; a null message falls back to a generic
     * connection error text.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        if (message == null || message == "") {
            message = "We encountered an error while connecting. Please try again";
        }
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog1) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        if (!isFinishing())
            sweetWarningDialog.show();                // show dialog
    }

    /**
     * With finish true the Okay button also closes this activity; like warningMessage, a null
     * message is replaced by the generic error text.
     */
    public final void successDialog(final boolean finish, String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (message == null || message == "") {
            message = "We encountered an error while connecting. Please try again";
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finish)
                    finish();
            }
        });
        if (!isFinishing())
            sweetSuccessDialog.show();                    // show dialog
    }

    /**
     * Shared send path for every request here: it sets a 15000 ms timeout with zero retries and no
     * backoff, then queues on the RequestQueueManager singleton only when AppUtils2 reports a
     * network; otherwise it shows a toast and the request is never sent.
     */
    private void callServer(StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0.0F));
        if (AppUtils2.isNetworkAvailable(this)) {
            request.setTag(getApplicationContext());
            RequestQueueManager.getInstance(ListFamilyMembers.this).addToRequestQueue(request);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Builds a new add sheet on every call, its wallet list filled from jsonArrayAllWallets by
     * refreshWallets. The sheet's wallet name and contact views are stored in fields so the
     * LiveData observers, setSelectedContacts and onActivityResult write into the sheet that is
     * currently open.
     */
    public final void showBottomSheetWallets(JSONArray jsonArraySharedWallets, JSONArray jsonArrayNotSharedWallets) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomSheetDialog.setContentView(R.layout.wallet_family_list);

        TextView txtDismiss = bottomSheetDialog.findViewById(R.id.txtDismiss);
        CardView cardProceed = bottomSheetDialog.findViewById(R.id.cardProceed);
        TextView txtWalletName = bottomSheetDialog.findViewById(R.id.txtWalletName);
        TextView txtContact = bottomSheetDialog.findViewById(R.id.txtContact);
        TextView txtBudget = bottomSheetDialog.findViewById(R.id.txtBudget);
        RecyclerView reclSharedWallets = bottomSheetDialog.findViewById(R.id.reclSharedWallets);
        refreshWallets(reclSharedWallets);

        final LinearLayout llContact = bottomSheetDialog.findViewById(R.id.llContact);
        LinearLayout llBudget = bottomSheetDialog.findViewById(R.id.llBudget);
        final LinearLayout llWalletName = bottomSheetDialog.findViewById(R.id.llWalletName);

        bottomSheetTxtContact = txtContact;
        bottomSheetTxtWalletName = txtWalletName;
        // Tapping the wallet name opens a text popup that posts to liveWalletName; the observer
        // from setListeners copies the value back into this field.
        txtWalletName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.selectValuePopupLive(ListFamilyMembers.this, txtWalletName,
                        "Wallet Name", " Please add Wallet Name",
                        liveWalletName);
            }
        });
        txtBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.selectValuePopupLive(ListFamilyMembers.this, txtBudget, "Budget", " Please add Budget", liveBudget);
            }
        });
        // Opens the contact picker, which also clears this field and the pending selection.
        txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPhonebookPicker();
            }
        });
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, name then contacts, and only the first missing field's box
                // is highlighted while the other is reset to grey.
                if (txtWalletName.getText().toString().isEmpty()) {
                    AppUtils2.showPopMenuTitleMessage(ListFamilyMembers.this, "",
                            "Required", "Please add the wallet name to be displayed to your family member", null);
                    llWalletName.setBackgroundDrawable(getDrawable(R.drawable.border_stroke_blue_main));
                    llContact.setBackgroundDrawable(getDrawable(R.drawable.rectangular_stroke_grey));
                } else if (txtContact.getText().toString().isEmpty()) {
                    AppUtils2.showPopMenuTitleMessage(ListFamilyMembers.this, "",
                            "Required", "Please select at least one family member", null);
                    llWalletName.setBackgroundDrawable(getDrawable(R.drawable.rectangular_stroke_grey));
                    llContact.setBackgroundDrawable(getDrawable(R.drawable.border_stroke_blue_main));
                } else {
                    ListFamily shared;
                    JSONObject jsonObject;
                    int selectedWallets = 0;
                    try {
                        // Appends a pair to jsonArrayServerSharedWallets for each ticked wallet.
                        // Example: three wallets with the first and third ticked add two pairs and
                        // leave selectedWallets at 2. The array is not emptied here;
                        // displayPhonebookPicker empties it.
                        for (int i = 0; i < adapterWallets.dataList.size(); i++) {
                            shared = adapterWallets.dataList.get(i);
                            if (shared.IsSelected) {
                                //add the ID and Unique ID to the shared wallet
                                jsonObject = new JSONObject();
                                jsonObject.put("WalletID", shared.WalletID);
                                jsonObject.put("WalletUniqueID", shared.WalletUniqueID);
                                jsonArrayServerSharedWallets.put(jsonObject);
                                AppUtils2.log("mywallets_selected", ":WalletID:" + shared.WalletID + ":WalletUniqueID:" + shared.WalletUniqueID);
                                selectedWallets++;
                            } else {
                                AppUtils2.log("mywallets_notselected", ":WalletID:" + shared.WalletID + ":WalletUniqueID:" + shared.WalletUniqueID);
                            }
                        }
                    } catch (Exception e) {
                    }
                    // With at least one wallet, Proceed is swapped for a progress card, the typed
                    // name becomes saveFamilyMemberSharedName and the PIN sheet opens; the save
                    // itself runs from the PIN observer.
                    if (selectedWallets > 0) {
                        bottomSheetDialog.findViewById(R.id.cardProgressBar).setVisibility(View.VISIBLE);
                        bottomSheetDialog.findViewById(R.id.cardProceed).setVisibility(View.GONE);
                        saveFamilyMemberSharedName = txtWalletName.getText().toString();
                        addingFamilyMember = true;
                        //Proceed to user enter PIN confirmation
                        showBottomSheetPIN("");
                    } else {
                        AppUtils2.showToast(getApplicationContext(), "Please select at least one Wallet");
                    }
                }
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBottomSheet();
            }
        });
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    private void removeBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
        }
    }

    /**
     * Opens the contact picker as a plain Dialog with a transparent background and bottom
     * animation, over adapterAllContacts as loaded. Closing through llClose or cardConfirm copies
     * the selection into the add sheet's contact field; closing by back press or an outside touch
     * does not.
     */
    public final void showBottomSheetContacts() {
        // Create custom dialog object
        bottomSheetDialogContacts = new Dialog(this);
        bottomSheetDialogContacts.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent)));
        bottomSheetDialogContacts.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_contacts_picker, null);
        bottomSheetDialogContacts.setContentView(bottomSheet);

        cardConfirm = bottomSheet.findViewById(R.id.cardConfirm);
        reclAllContacts = bottomSheet.findViewById(R.id.reclAllContacts);
        reclSelectedContacts = bottomSheet.findViewById(R.id.reclSelectedContacts);
        txtSelectedTitle = bottomSheet.findViewById(R.id.txtSelectedTitle);
        llSelectedContacts = bottomSheet.findViewById(R.id.llSelectedContacts);
        // Reassigns the shared search field to this dialog's box; updateSelectedContact relies on
        // this to clear the picker's query.
        edtToolbarSearch = bottomSheet.findViewById(R.id.edtToolbarSearch);

        //when user manually closes it
        llClose = bottomSheet.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close the bottom sheet and drop
                bottomSheetDialogContacts.cancel();
                bottomSheetDialogContacts.dismiss();
                setSelectedContacts();
            }
        });

        cardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close the bottom sheet and drop
                bottomSheetDialogContacts.cancel();
                bottomSheetDialogContacts.dismiss();
                setSelectedContacts();
            }
        });
        //filter
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils2.log("onTextChanged", "1");
                final String text = edtToolbarSearch.getText().toString();
                // While a query is typed the selected-contacts strip is hidden and the full list
                // is filtered with filterCategory; clearing the query shows the strip again.
                if (adapterAllContacts != null) {
                    AppUtils2.log("onTextChanged", "2");
                    //on search
                    all_contacts.filterCategory(text);
                    if (AppUtils2.nullCheck(text, "").isEmpty()) {
                        llSelectedContacts.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils2.log("onTextChanged", "5");
                        llSelectedContacts.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //pick from all contacts
        LinearLayoutManager lmRecentCal = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclAllContacts.setHasFixedSize(true);
        reclAllContacts.setLayoutManager(lmRecentCal);
        // The all-contacts adapter gets false as its last argument, while refreshSelectedContacts
        // passes true for the selected strip.
        all_contacts = new ContactsPickerAdapter(null,
                ListFamilyMembers.this, null, adapterAllContacts, false);
        reclAllContacts.setAdapter(all_contacts);

        bottomSheetDialogContacts.setCancelable(true);
        bottomSheetDialogContacts.setCanceledOnTouchOutside(true);
        bottomSheetDialogContacts.show();
    }

    //*******************************CONTACTS
    public void updateSelectedContact(boolean isAdding, String db_id,
                                      String photo_uri, String name, String phoneNumber) {
        AppUtils2.log("theusers_loop", ":phoneNo:" + phoneNumber);
        //check size of adapter and if it has been added or not
        String mobilenumber;
        // Only additions are formatted with the country code; a removal compares the number
        // exactly as passed, so it must already be in the stored, formatted form to match.
        if (isAdding) {
            //Format number
            phoneNumber = AppUtils2.formatNumber(prefs.getCountryCode(), phoneNumber);
        }
        ContactsModel contactToAdd = new ContactsModel();
        contactToAdd.unique_id = db_id;
        contactToAdd.logo = photo_uri;
        contactToAdd.title = name;
        contactToAdd.mobilenumber = phoneNumber;

        //check if it exists and if yes, remove it
        for (int i = 0; i < adapterSelectedContacts.size(); i++) {
            //check if the current phone number is equal to the parsed phone number
            mobilenumber = adapterSelectedContacts.get(i).mobilenumber;
            AppUtils2.log("theusers_loop", ":isAdding:" + isAdding + ":j:" + i + ":mobilenumber:" + mobilenumber + ":phoneNo:" + phoneNumber);
            if (mobilenumber.equals(phoneNumber)) {
                adapterSelectedContacts.remove(i);
                AppUtils2.log("theusers_loop", ":isAdding:" + isAdding + ":j:" + i + ":found:" + mobilenumber);
                //Don't break, continue looping so that no number exists twice
            }
        }
        if (isAdding) {
            //Add the selected user not selected already
            adapterSelectedContacts.add(contactToAdd);
        }
        //Refresh Selected Contacts
        edtToolbarSearch.setText("");
        // Clearing the search box above also fires its watcher, which shows the strip; it is set
        // visible here too before the strip is rebuilt.
        llSelectedContacts.setVisibility(View.VISIBLE);
        refreshSelectedContacts();
    }

    /**
     * Same setup as in showBottomSheetContacts; reclAllContacts exists only after that dialog has
     * been shown once.
     */
    private void refreshAllContacts() {
        LinearLayoutManager lmRecentCal = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclAllContacts.setHasFixedSize(true);
        reclAllContacts.setLayoutManager(lmRecentCal);
        all_contacts = new ContactsPickerAdapter(null,
                ListFamilyMembers.this, null, adapterAllContacts, false);
        reclAllContacts.setAdapter(all_contacts);
    }

    /**
     * The strip is horizontal with reverse layout and stack-from-end, and a new adapter is built
     * on every change. The title reads Selected (2) for two contacts and is blank for none.
     */
    private void refreshSelectedContacts() {
        LinearLayoutManager lmRecentCal = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        lmRecentCal.setReverseLayout(true);
        lmRecentCal.setStackFromEnd(true);
        reclSelectedContacts.setHasFixedSize(true);
        reclSelectedContacts.setLayoutManager(lmRecentCal);
        selected_contacts = new ContactsPickerAdapter(null,
                ListFamilyMembers.this, null, adapterSelectedContacts, true);
        reclSelectedContacts.setAdapter(selected_contacts);
        int selected = adapterSelectedContacts.size();
        if (selected > 0)
            txtSelectedTitle.setText("Selected (" + selected + ")");
        else
            txtSelectedTitle.setText("");
    }

    private void removeBottomSheetContacts() {
        if (bottomSheetDialogContacts != null) {
            bottomSheetDialogContacts.cancel();
        }
    }
//*****************************CONTACTS

    public void displayPhonebookPicker() {
        // With READ_CONTACTS held, it shows a wait toast while the background load runs and
        // otherwise opens the picker. Either way it resets the pending selection, the shared
        // wallet pairs and the contact field, so each visit starts a fresh choice and Proceed does
        // not stack pairs from earlier taps. Without the permission it asks with code 2222.
        if (EncryptedPreferences.checkPermission(Manifest.permission.READ_CONTACTS, this)) {
            if (startedPickingContacts) {
                if (finishedPickingContacts) {
                    showBottomSheetContacts();
                } else AppUtils2.showToast(getApplicationContext(), "Please wait..");
            } else {
                showBottomSheetContacts();
            }
            jsonArrayServerSharedWallets = new JSONArray();
            jsonArrayFamilyMembers = new JSONArray();
            adapterSelectedContacts = new ArrayList<>();
            //clear the contact field
            if (bottomSheetTxtContact != null) {
                bottomSheetTxtContact.setText("");
            }
        } else
            AppPreferences.requestPermission(Manifest.permission.READ_CONTACTS, 2222, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // A grant for code 2221 loads the contacts, and a grant for code 2222 loads them and
            // reopens the picker, which asks to wait until they are loaded. A denial or a cancelled
            // request, which gives empty arrays, does nothing.
            case 2221: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setData();
                }
                return;
            }
            case 2222: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setData();
                    displayPhonebookPicker();
                }
                return;
            }
            case 1235: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int cameraPermission = grantResults[0];
                }
            }
        }
    }

    /**
     * Writes the selected titles into the add sheet's contact field joined by a comma and space,
     * so Ann and Ben become Ann, Ben. With no selection the field keeps its value, which
     * displayPhonebookPicker has already cleared, so Proceed then asks for a family member.
     */
    private void setSelectedContacts() {
        String mobilenumber, title;
        jsonArrayFamilyMembers = new JSONArray();
        for (int i = 0; i < adapterSelectedContacts.size(); i++) {
            mobilenumber = adapterSelectedContacts.get(i).mobilenumber;
            title = adapterSelectedContacts.get(i).title;
            if (i == 0)
                bottomSheetTxtContact.setText(title);
            else
                bottomSheetTxtContact.setText(bottomSheetTxtContact.getText() + ", " + title);
        }
    }

    /**
     * Code 2222 here is an activity result, separate from the permission request with the same
     * number. The returned SelectedContacts list replaces the selection and its titles fill the
     * contact field the same way setSelectedContacts does, so the add sheet must already be open.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case 2222:
                if (resultCode == Activity.RESULT_OK) {
                    adapterSelectedContacts = (List<ContactsModel>) data.getSerializableExtra("SelectedContacts");
                    String mobilenumber, title;
                    jsonArrayFamilyMembers = new JSONArray();
                    for (int i = 0; i < adapterSelectedContacts.size(); i++) {
                        mobilenumber = adapterSelectedContacts.get(i).mobilenumber;
                        title = adapterSelectedContacts.get(i).title;
                        if (i == 0)
                            bottomSheetTxtContact.setText(title);
                        else
                            bottomSheetTxtContact.setText(bottomSheetTxtContact.getText() + ", " + title);
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Handle cancel
                    System.out.println("You did not select any contact");
                }
                break;
        }
    }

    /**
     * Turns jsonArrayAllWallets into rows for the add sheet; an entry that fails to parse ends the
     * loop there, keeping the rows before it, and an empty array gives an empty list.
     */
    private void refreshWallets(RecyclerView reclSharedWallets) {
        JSONObject jsonObject;
        List<ListFamily> dataList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArrayAllWallets.length(); i++) {
                jsonObject = jsonArrayAllWallets.getJSONObject(i);
                dataList.add(getFamilyWallet(jsonObject));
            }
        } catch (Exception e) {
            AppUtils2.logError("refreshWallets", ":Exception:" + e.getMessage());
        }
        LinearLayoutManager layoutManagerOrder = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        reclSharedWallets.setHasFixedSize(true);
        reclSharedWallets.setLayoutManager(layoutManagerOrder);

        adapterWallets = new AdapterWallets(ListFamilyMembers.this, null, dataList, R.layout.item_family_wallet_select);
        reclSharedWallets.setAdapter(adapterWallets);
    }

    /**
     * Maps one server wallet object to a ListFamily, giving each missing field a default; an
     * exception still returns the partly filled object rather than null.
     */
    private ListFamily getFamilyWallet(JSONObject walletObject) {
        ListFamily wallet = new ListFamily();
        try {
            wallet.SharedName = "";
            if (walletObject.has("SharedName"))
                wallet.SharedName = walletObject.getString("SharedName");

            wallet.WalletID = "";
            if (walletObject.has("WalletID"))
                wallet.WalletID = walletObject.getString("WalletID");

            //default logo
            wallet.WalletLogo = "2131231927";
            // An absent or empty WalletLogo keeps the default value set above.
            if (walletObject.has("WalletLogo")) {
                String logo = walletObject.getString("WalletLogo");
                if (AppUtils2.nullCheck(logo, "").isEmpty())
                    wallet.WalletLogo = "2131231927";
                else
                    wallet.WalletLogo = logo;
            }
            // WalletName from the server becomes WalletAccountName when present; otherwise it
            // stays empty.
            wallet.WalletAccountName = "";
            if (AppUtils2.nullCheck(wallet.WalletAccountName, "").isEmpty()) {
                if (walletObject.has("WalletName"))
                    wallet.WalletAccountName = walletObject.getString("WalletName");
            }
            wallet.WalletUniqueID = "";
            if (walletObject.has("WalletUniqueID"))
                wallet.WalletUniqueID = walletObject.getString("WalletUniqueID");
        } catch (Exception e) {
            AppUtils2.logError("getFamilyWallet", ":Exception:" + e.getMessage());
        }
        return wallet;
    }

    // Loads the phone contacts in the background
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;
        ProgressDialog progressDialog;

        /**
         * Runs getAllContacts off the main thread; only onPostExecute, which runs on the main
         * thread, marks loading as finished.
         */
        @Override
        protected String doInBackground(String... params) {
            startedPickingContacts = true;
            getAllContacts();
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // execution of result of Long time consuming operation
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
     * Queries all contacts, and for each one that reports a phone number runs a second query for
     * its numbers. Rows are collected into a fresh adapterAllContacts, and both cursors are closed
     * before returning.
     */
    private void getAllContacts() {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        String name, image, phoneNo;
        adapterAllContacts = new ArrayList<>();
        if ((cursor != null ? cursor.getCount() : 0) > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));// Names
                image = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor pCur = resolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    phoneNo = "";
                    // Each pass overwrites phoneNo, so a contact with several numbers keeps only
                    // the last one the cursor returns.
                    while (pCur.moveToNext()) {
                        phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    pCur.close();
                } else {
                    phoneNo = "";
                }
                // Only numbers longer than eight characters are kept: 0712345678 has ten
                // characters and is listed, while 12345 is dropped, as are contacts without a
                // number.
                ContactsModel model = new ContactsModel();
                model.unique_id = id;
                model.logo = image;
                model.title = name;
                model.mobilenumber = phoneNo;
                //Skip contacts with short numbers
                if (AppUtils2.nullCheck(phoneNo, "").length() > 8)
                    adapterAllContacts.add(model);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        try {
            AppUtils2.log("thesizeof", "quantity:" + adapterAllContacts.size());
            // sizeof serializes the whole list to measure it; if an element cannot be serialized
            // it throws, and the exception is only logged.
            AppUtils2.log("thesizeof", "bytes:" + sizeof(adapterAllContacts));
        } catch (Exception e) {
            AppUtils2.logError("thesizeof", ":Exception:" + e.getMessage());
        }
    }


    /**
     * Returns the byte length of obj's Java serialization, which includes the stream header and
     * class descriptors, so it exceeds the raw field data; it throws NotSerializableException when
     * obj or anything it references is not Serializable.
     */
    public static int sizeof(Object obj) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(obj);
        objectOutputStream.flush();
        objectOutputStream.close();

        return byteArrayOutputStream.toByteArray().length;
    }

    private void removeFamilyMember() {

    }

}
