/*
 * Shows the providers (doctors) offered for one service, chosen on an earlier screen, and opens a
 * provider's profile when one is picked. onCreate reads the ServiceID and ServiceName extras and
 * binds the views, toolbar and pull-to-refresh. It then posts a LISTSERVICEPROVIDERS request. The
 * reply passes through preference.daes and AppUtils2.base64Decrypt, and is parsed from a JSON
 * array into UniversalList entries that feed a new Doctors_AdapterLists. Toolbar search and
 * filterCategory delegate to that adapter's filters, and showSummary forwards the chosen entry's
 * fields to Step3_DoctorProfile. A broadcast receiver lives from onCreate to onDestroy and can
 * close the screen.
 */
package com.norvebex.littlecabrider.doctors;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.doctors.adapters.Doctors_AdapterCategories;
import com.norvebex.littlecabrider.doctors.adapters.Doctors_AdapterLists;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_Doctors extends AppCompatActivity {
    /**
     * Stays null until the first reply parses without error. Each load then replaces it as a whole
     * list, never appending to it.
     */
    List<UniversalList> listProducts;
    List<UniversalList> restaurant_list = new ArrayList<>();
    String[] sort_by_items = {"Sort By Least Price", "Sort By Max Price"};
    RecyclerView reclProductList, reclCategories;
    Doctors_AdapterLists adapterProductList;
    String tag = "productlist";
    TextView txtTitle, txtToolbarTitle, txtTotalCartPrice, txtMessage;
    LinearLayout llShimmerProducts, llViewOrderSummary, llSortAscending, llAddFilter;
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * getStringExtra returns null when the caller omitted an extra, so these empty defaults are
     * replaced by null in that case.
     */
    public String ServiceID = "", ServiceName = "", DoctorVisitID = "";
    Doctors_AdapterCategories pci;
    AppPreferences preference;
    public boolean is_offline = false;
    Dialog popupDialog;
    boolean price_sort_asc = false;
    EditText edtToolbarSearch;
    public UniversalList opened_ci;
    public String category;
    SweetAlertDialog sweetLoadingDialog, sweetWarningDialog, sweetSuccessDialog;
    LinearLayout llToolbarTitle, llToolbarSearch, llNoRestaurants;
    SweetAlertDialog alertLoading;
    MaterialBetterSpinner materialSortBy;
    TextView txtNoRestaurants;
    String charge_amount = "";
    public String RestaurantID = "";
    /**
     * Created in listenCode and handed back to AppUtils2 for unregistering in onDestroy, so it
     * must be the same instance.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. getData fills preference and ServiceID before the request is built.
        // getViews must run before the spinner setup, listeners and getServiceProviders, because
        // all of these dereference materialSortBy, swipe_refresh_layout and llShimmerProducts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_starboy);

        getData();
        getViews();
        unbreakMaterialBetterSpinner();
        initToolbar();
        setListeners();
        getServiceProviders();
        AppUtils2.sendFirebaseEvent(this, "step_doctor_list");
        listenCode();
    }

    private void getData() {
        // preference is needed both to tag the outgoing request body and to decode the reply.
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        Intent intent = getIntent();
        ServiceID = intent.getStringExtra("ServiceID");
        ServiceName = intent.getStringExtra("ServiceName");
    }

    private void initToolbar() {
        ImageView ibtnBack;
        TextView txtToolbarTitle;
        ibtnBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows the ServiceName extra. It can be null if the starting intent did not carry it.
        txtToolbarTitle.setText(ServiceName);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Reads the field's whole current text rather than the changed slice, so each
            // keystroke re-filters from the full query. Before the first successful load there is
            // no adapter, and typing has no effect.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapterProductList != null) {
                    String query = edtToolbarSearch.getText().toString();
                    adapterProductList.filterName(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The heading keeps the word as passed, so "All" shows "All Categories". The adapter, however,
     * receives an empty string for "all" in any letter case. adapterProductList is used without a
     * null check, so this must only run after a list has loaded.
     */
    public void filterCategory(String category) {
        txtTitle.setText(category + " Categories");
        llToolbarTitle.setVisibility(View.VISIBLE);
        llToolbarSearch.setVisibility(View.GONE);
        if (category.equalsIgnoreCase("all")) {
            category = "";
        }
        adapterProductList.filterCategory(category);
    }

    /**
     * The helper takes a list of spinners, so the single sort spinner is wrapped in one.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> sps = new ArrayList<>();
        sps.add(materialSortBy);

        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), sps);
    }

    private void getViews() {
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        txtTitle = findViewById(R.id.txtTitle);
        reclProductList = findViewById(R.id.reclProductList);
        reclCategories = findViewById(R.id.reclCategories);
        txtMessage = findViewById(R.id.txtMessage);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtTotalCartPrice = findViewById(R.id.txtTotalCartPrice);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        llViewOrderSummary = findViewById(R.id.llViewOrderSummary);
        llSortAscending = findViewById(R.id.llSortAscending);
        llAddFilter = findViewById(R.id.llAddFilter);
        materialSortBy = findViewById(R.id.materialSortBy);
        llNoRestaurants = findViewById(R.id.llNoRestaurants);
        txtNoRestaurants = findViewById(R.id.txtNoRestaurants);
    }

    /**
     * The refresh indicator cycles through these four colours while a reload is pending.
     */
    private void setListeners() {
        // setting refresh color
        swipe_refresh_layout.setColorScheme(R.color.littleBlue,
                R.color.littleGreen,
                R.color.littleYellow,
                R.color.littleRed);
        // setting up swipe refresh listener
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // reloading the service providers
                getServiceProviders();
            }
        });
    }

    /**
     * Copies every field the profile screen shows from the chosen entry into extras, along with
     * this screen's ServiceName and ServiceID. The next screen therefore starts with the data
     * already parsed here.
     */
    public void showSummary(UniversalList ci) {
        Intent intent = new Intent(this, Step3_DoctorProfile.class);
        AppUtils2.log("showSummary_3", "" + ci.DoctorVisitID);
        intent.putExtra("DoctorID", ci.DoctorID);
        intent.putExtra("DoctorVisitID", ci.DoctorVisitID);
        intent.putExtra("ProfilePicture", ci.ProfilePicture);
        intent.putExtra("Name", ci.Name);
        intent.putExtra("Qualifications", ci.Qualifications);
        intent.putExtra("Details", ci.Details);
        intent.putExtra("TagLine", ci.TagLine);
        intent.putExtra("Address", ci.Address);
        intent.putExtra("ClinicName", ci.ClinicName);
        intent.putExtra("ConsultingFees", ci.ConsultingFees);
        intent.putExtra("Rating", ci.Rating);
        intent.putExtra("ClientsServed", ci.ClientsServed);
        intent.putExtra("ServiceWallets", ci.ServiceWallets);
        intent.putExtra("ServiceName", ServiceName);
        intent.putExtra("ServiceID", ServiceID);
        startActivity(intent);
    }

    public void callServer(StringRequest strReq) {
        // With no network, the request is never queued and neither listener runs. The shimmer and
        // refresh indicator set before the call are not cleared on this path; only a toast is
        // shown.
        if (AppUtils2.isNetworkAvailable(this)) {
            strReq.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Builds a new vertical layout manager and a new adapter over the current listProducts on
     * every load. Text already in the search field is not re-applied to the new adapter.
     */
    private void refreshProductList() {
        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        reclProductList.setLayoutManager(llm);

        adapterProductList = new Doctors_AdapterLists(this, listProducts);
        reclProductList.setAdapter(adapterProductList);
    }

    /**
     * A null list leaves the category strip untouched. Otherwise the adapter is attached, but the
     * strip is set to GONE afterwards.
     */
    private void refreshCategoryList(List<UniversalList> adapterCategoryList) {
        if (adapterCategoryList == null) {
            return;
        }
        AppUtils2.log("refreshCategoryList", ":adapterCategoryList:" + adapterCategoryList.size());

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(llm);

        pci = new Doctors_AdapterCategories(null, this, adapterCategoryList);
        reclCategories.setAdapter(pci);
        reclCategories.setVisibility(View.GONE);
    }

    /**
     * Dismisses any progress dialog still showing before creating the next one, so the field
     * always refers to the newest dialog.
     */
    public final void alertLoading(String title) {
        //Loading
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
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
     * A null or empty message falls back to the generic connection text. For example,
     * onErrorResponse passes null and the user sees that default.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        String errorMessage = "We encountered an error while connecting. Please try again";
        if (message == null) {
            message = errorMessage;
        }
        if (message.isEmpty()) {
            message = errorMessage;
        }
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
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
     * Uses the same fallback text as warningMessage. When finishAct is true, pressing Okay also
     * closes this activity after dismissing the dialog.
     */
    public final void successDialog(final boolean finishAct, String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        String errorMessage = "We encountered an error while connecting. Please try again";
        if (message == null) {
            message = errorMessage;
        }
        if (message.isEmpty()) {
            message = errorMessage;
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finishAct) {
                    finish();
                }
            }
        });
        sweetSuccessDialog.show();
    }

    private void getServiceProviders() {
        llShimmerProducts.setVisibility(View.VISIBLE);
        // The body is
        // {"FormID":"LISTSERVICEPROVIDERS","ServiceID":id,"ListServiceProviders":{"ServiceID":id}}
        // plus the common tags from AppUtils2.addCommonTags. A JSONException is only logged, and
        // whatever was put before it is still sent.
        final JSONObject obj = new JSONObject();
        final String FormID = "LISTSERVICEPROVIDERS";
        try {
            obj.put("FormID", FormID);
            obj.put("ServiceID", ServiceID);

            JSONObject obj2 = new JSONObject();
            obj2.put("ServiceID", ServiceID);
            obj.put("ListServiceProviders", obj2);

            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException e) {
            AppUtils2.log("littlecare-exception", "" + e.getMessage());
        }
        AppUtils2.log("littlecare", "" + obj.toString());

        // The serialized body is Base64-encoded and supplied through getParams together with
        // "LITTLECARE", rather than as a raw request body.
        final String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The refresh spinner and the shimmer are stopped on both success and error.
                swipe_refresh_layout.setRefreshing(false);
                llShimmerProducts.setVisibility(View.GONE);

                // response from server
                AppUtils2.log("littlecare-response-1", "" + response);

                // Two decoding steps run in this order, daes then base64Decrypt. The text that
                // results must be a JSON array for the parse below to succeed.
                response = preference.daes(response);
                AppUtils2.log("littlecare-response-2", "" + response);

                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("littlecare-response-3", "" + response);

                // Any failure in here is only logged: non-array text, a non-object element, or a
                // number field holding text. listProducts and the adapter then keep their previous
                // contents, and no warning is shown.
                try {
                    List<UniversalList> listProducts = new ArrayList<UniversalList>();
                    List<UniversalList> listCategories = new ArrayList<UniversalList>();
                    List<String> listCategories_String = new ArrayList<String>();

                    // Adding All before other list items
                    UniversalList allItem = new UniversalList();
                    allItem.Name = "All";
                    listCategories.add(allItem);

                    listCategories_String.add(allItem.Name);

                    JSONArray ja = new JSONArray(response);

                    for (int a = 0; a < ja.length(); a++) {

                        JSONObject jo = ja.getJSONObject(a);
                        UniversalList ci = new UniversalList();

                        // When both keys exist, ServiceProviderID wins. For example, DoctorID "5"
                        // with ServiceProviderID "9" sets both fields to "9". Missing both gives
                        // "".
                        String DoctorID = "";
                        if (jo.has("DoctorID")) {
                            DoctorID = jo.getString("DoctorID");
                        }
                        if (jo.has("ServiceProviderID")) {
                            DoctorID = jo.getString("ServiceProviderID");
                        }
                        ci.DoctorID = DoctorID;
                        ci.ServiceProviderID = DoctorID;

                        // Each field is set to its default before the has() check, so a key
                        // missing from one element gives "" or 0 instead of an unset value.
                        ci.DoctorVisitID = "";
                        if (jo.has("DoctorVisitID")) {
                            ci.DoctorVisitID = jo.getString("DoctorVisitID");
                        }

                        ci.ProfilePicture = "";
                        if (jo.has("ProfilePicture")) {
                            ci.ProfilePicture = jo.getString("ProfilePicture");
                        }

                        ci.Name = "";
                        if (jo.has("Name")) {
                            ci.Name = jo.getString("Name");
                            // capitalizeFully lowercases all but each word's first letter, so
                            // "GENERAL PRACTICE" becomes "General Practice".
                            ci.Name = WordUtils.capitalizeFully(ci.Name);
                        }

                        ci.TagLine = "";
                        if (jo.has("TagLine")) {
                            ci.TagLine = jo.getString("TagLine");
                        }

                        ci.Qualifications = "";
                        if (jo.has("Qualifications")) {
                            ci.Qualifications = jo.getString("Qualifications");
                        }

                        ci.Address = "";
                        if (jo.has("Address")) {
                            ci.Address = jo.getString("Address");
                        }

                        ci.ClinicName = "";
                        if (jo.has("ClinicName")) {
                            ci.ClinicName = jo.getString("ClinicName");
                        }

                        // org.json's getDouble also accepts numeric strings such as "1500". Text
                        // that is not a number throws and aborts the parse of the whole array.
                        ci.ConsultingFees = 0;
                        if (jo.has("ConsultingFees")) {
                            ci.ConsultingFees = jo.getDouble("ConsultingFees");
                        }

                        ci.ClientsServed = 0;
                        if (jo.has("ClientsServed")) {
                            ci.ClientsServed = jo.getInt("ClientsServed");
                        }

                        ci.Rating = 0;
                        if (jo.has("Rating")) {
                            ci.Rating = jo.getDouble("Rating");
                        }

                        // The reply's "Wallets" key is stored as ServiceWallets and later
                        // forwarded under that name to the profile screen.
                        ci.ServiceWallets = "";
                        if (jo.has("Wallets")) {
                            ci.ServiceWallets = jo.getString("Wallets");
                        }

                        listProducts.add(ci);
                    }

                    // The field is assigned only after the loop finishes, so a reply that fails
                    // part-way never reaches the screen.
                    Step2_Doctors.this.listProducts = listProducts;
                    refreshProductList();
                } catch (Exception e) {
                    AppUtils2.log("littlecare-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears both loading indicators, exactly as the success path does, then shows the
                // generic warning through the null fallback.
                swipe_refresh_layout.setRefreshing(false);
                llShimmerProducts.setVisibility(View.GONE);
                AppUtils2.log("littlecare-volleyerror", "" + error.getMessage());
                warningMessage(null);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step2_Doctors.this, "LITTLECARE", obj_call);
            }
        };

        // Each attempt waits up to 7000 ms, with Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver before the activity is torn down, using the instance stored by
        // listenCode.
        AppUtils2.unRegisterBroadcastReceiver(this, receiver);
        super.onDestroy();
    }

    /**
     * An empty message shows nothing. The message must be non-null, because isEmpty is called on
     * it before any null handling, while the image and action are defaulted to "".
     */
    public void showPopMenuTitleMessage(String imgResourceOrUrlString, String title, String message, String action) {
        if (message.isEmpty()) {
            return;
        }
        if (imgResourceOrUrlString == null) {
            imgResourceOrUrlString = "";
        }
        if (action == null) {
            action = "";
        }
        // Closes any earlier popup first, so at most one popup is referenced at a time.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View layout = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = layout.findViewById(R.id.imgPopup);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        TextView txtMessage = layout.findViewById(R.id.txtMessage);
        TextView txtAction = layout.findViewById(R.id.txtAction);
        TextView txtClose = layout.findViewById(R.id.txtClose);

        popupDialog.setContentView(layout);
        popupDialog.show();

        // An empty image string hides the image. A string of digits only is used as a drawable
        // resource id. Anything else is loaded through Glide as a URL or path.
        if (imgResourceOrUrlString.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            if (AppUtils2.stringIsNumber_OnlyPositives(imgResourceOrUrlString)) {
                int imgResource = Integer.parseInt(imgResourceOrUrlString);
                imgPopup.setImageResource(imgResource);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + imgResource);

            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(Step2_Doctors.this)
                        .load(imgResourceOrUrlString)
                        .into(imgPopup);
            }
        }

        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText(action);

        // The close button is made visible only for the actions Proceed, Back and Add to Cart,
        // compared case-insensitively. Otherwise it keeps the layout's own visibility.
        if (action.equalsIgnoreCase("Proceed") || action.equalsIgnoreCase("Back") || action.equalsIgnoreCase("Add to Cart")) {
            txtClose.setVisibility(View.VISIBLE);
        }
        final String finalAction = action;
        // Tapping the action always dismisses the popup and finishes this activity, except for
        // "Add to Cart", which only dismisses it.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                if (!finalAction.equalsIgnoreCase("Add to Cart")) {
                    finish();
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

        // Tapping the image dismisses the popup the same way the close button does.
        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Listens only for the "com.craft.little.code" action. A "method" extra of "TOA-PRODUCTS"
     * finishes this screen, and every other value is ignored.
     */
    private void listenCode() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String message3 = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", "" + message3 + "-" + message2);
                // A null method is turned into "" because a switch on a null String throws
                // NullPointerException.
                if (message3 == null) {
                    message3 = "";
                }
                switch (message3) {
                    case "TOA-PRODUCTS":
                        AppUtils2.log("toapia-hs", "removed");
                        finish();
                        break;
                }
            }
        };
        AppUtils2.registerReceiver(this, receiver, filter);
    }
}
