/*
 * Drives a screen that fills one vertical RecyclerView with hospitals, one hospital's services, a
 * speciality list, booked slots or the user's past visits. Each list is fetched from the same
 * endpoint and rebuilt into a fresh adapter on every reply. onCreate reads the intent extras,
 * binds views and starts the first load. Each loader then shows a shimmer or progress dialog,
 * posts a JSON form through callServer and parses the decoded reply. Fields such as
 * speciality_flow, ServiceProviderID, history_showing and the toolbar title hold the current mode,
 * which refresh, back and showSummary read. Cancel and rate popups post their own forms and then
 * reload the visits.
 */
package com.norvebex.littlecabrider.doctors;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.covid_test.activities.CovidTest;
import com.norvebex.littlecabrider.covid_test.classes.History_AdapterLists;
import com.norvebex.littlecabrider.doctors.adapters.AdapterLists;
import com.norvebex.littlecabrider.doctors.adapters.Doctors_AdapterCategories;
import com.norvebex.littlecabrider.doctors.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists hospitals, the services or specialities they offer, and the user's past
 * visits. Every server call is a POST to the same endpoint, told apart by the FormID in a JSON
 * payload that goes through AppUtils2.getBase64 and is sent as params built by AppUtils2.getParams under
 * "LITTLECARE".
 */
public class Step1_Categories extends AppCompatActivity {
    /**
     * Scrolling this view controls swipe_refresh_layout and the visits button on API 23 and up;
     * the listener is set in onCreate.
     */
    NestedScrollView scrollMain;
    RecyclerView reclCategories, reclProductList;
    TextView txtTotalCartPrice, txtTitle, txtMessage, txtToolbarTitle, txtNoRestaurants;
    LinearLayout llShimmerProducts, llNoRestaurants;
    AppPreferences preference;
    /**
     * Set to true once displayCategories has run. getServicesOffered checks it to rebuild the five
     * speciality chips after each reply, and no method here sets it back to false.
     */
    public boolean categoriesDisplayed = false;
    /**
     * Holds the dialog from the latest showProgressDialog call. dismissProgressDialog and the 5000
     * ms timer both act on whatever this field holds when they run.
     */
    private SweetAlertDialog sweetAlertDialogProgress;
    SweetAlertDialog alertLoading, sweetLoadingDialog, sweetSuccessDialog, sweetWarningDialog;
    Doctors_AdapterCategories pci;
    /**
     * adapterListItems and adapterMyBookings both render into reclProductList. Whichever was set
     * last is on screen, but both stay referenced, so the search box and the clear calls can reach
     * either one.
     */
    AdapterLists adapterListItems;
    History_AdapterLists adapterMyBookings;
    LinearLayout llHistory, llToolbarTitle, llToolbarSearch;
    /**
     * Holds the list last handed to refreshProductList by listServices, getHospitals or
     * getServicesOffered. getMyBookings passes its list directly and leaves this field unchanged.
     */
    List<UniversalList> listProducts;
    public UniversalList opened_ci;
    Dialog popupDialog;
    SwipeRefreshLayout swipe_refresh_layout;
    EditText edtToolbarSearch;
    /**
     * True after listServices and false after getHospitals or getServicesOffered. showSummary
     * opens Step2_Doctors when it is true and CovidTest when it is false. onRefresh uses it to
     * tell the speciality list from a hospital's services, because both show the title Choose
     * Speciality.
     */
    public boolean speciality_flow = false;
    /**
     * Public and empty by default. showSummary forwards whatever these hold at the moment a row is
     * tapped.
     */
    public String HospitalLocationName = "";
    public String HospitalLocationLL = "";
    /**
     * tab_to_open comes from the screen_to_open extra. A value of history starts on the visits
     * list, services also loads the services of ServiceProviderID, and any other value starts on
     * hospitals. ServiceProviderID comes from its own extra and is replaced by each
     * getServicesOffered call.
     */
    String charge_amount = "", tab_to_open = "categories", ServiceProviderID = "";
    /**
     * Read from the allow_switch_list extra, and false when that extra is absent. When true,
     * onCreate shows the Hospitals and Speciality chips.
     */
    boolean allow_switch_list = false;
    Dialog ratePopupDialog;
    String tag = "productlist", MODULEID = "";
    /**
     * True while the visits list is the current mode, which keeps enableMyTicketsButton from
     * showing the visits button over the visits list. getHospitals sets it back to false.
     */
    boolean history_showing = false;
    List<UniversalList> restaurant_list = new ArrayList<>();
    /**
     * Registered in listenCode and unregistered in onDestroy. onCreate calls listenCode, so the
     * field is set before that unregistration runs.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_starboy);

        // getData must come first: it creates preference, which every addCommonTags call and every
        // response decode uses, and it fills tab_to_open, MODULEID and ServiceProviderID. getViews
        // then binds the views that the loaders and listeners touch.
        getData();
        getViews();
        unbreakMaterialBetterSpinner();
        // initToolbar sets the placeholder title Choose LatLong, and the loader below replaces it
        // with Choose Hospital or My Visits, the titles onRefresh checks. If the loader ran first,
        // the placeholder would overwrite its title and stay on screen.
        initToolbar();
        setListeners();
        // The check is exact and case-sensitive. For example, screen_to_open=History falls through
        // to getHospitals.
        if (tab_to_open.equals("history")) {
            getMyHomeVisits();
        } else {
            getHospitals();
        }
        // setData runs after the first loader. With tab_to_open=services, a hospital request and a
        // services request are therefore both sent, and the list shows whichever reply is handled
        // last.
        setData();
        // Pull-to-refresh starts disabled. On API 23 and up the scroll listener re-enables it only
        // while the page sits at the top; on older versions it stays disabled.
        swipe_refresh_layout.setEnabled(false);
        AppUtils2.sendFirebaseEvent(this, "step_doctor_categories");

        listenCode();

        // View.setOnScrollChangeListener exists only from API 23, hence the version check. At
        // scrollY 0 the visits button is shown and refresh is allowed. Any downward scroll, for
        // example scrollY 40, hides the button and disables refresh, so a pull in mid-list scrolls
        // instead of refreshing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    swipe_refresh_layout.setEnabled(scrollY <= 0);
                    if (scrollY <= 0) {
                        enableMyTicketsButton();
                    } else {
                        disableMyTicketsButton();
                    }
                }
            });
        } else {
            // Without scroll events the visits button is shown once and stays.
            enableMyTicketsButton();
        }

        // show_categories only builds local chips and sends no request, so calling it after the
        // loader has been queued is enough.
        if (allow_switch_list) {
            show_categories();
        }

        AppUtils2.cancelNotification(this);
    }

    /**
     * Replaces the chips adapter on each call and uses a horizontal LinearLayoutManager. A null
     * list leaves the current chips in place. setHasFixedSize tells RecyclerView that content
     * changes will not resize it.
     */
    private void refreshCategoryList(List<UniversalList> adapterCategoryList) {
        if (adapterCategoryList != null) {

            AppUtils2.log("refreshCategoryList", ":adapterCategoryList:" + adapterCategoryList.size());

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            reclCategories.setHasFixedSize(true);
            reclCategories.setLayoutManager(mLayoutManager);
            pci = new Doctors_AdapterCategories(this, null, adapterCategoryList);
            reclCategories.setAdapter(pci);
        }
    }

    /**
     * Switches to the speciality mode: it sets speciality_flow so a tapped row opens
     * Step2_Doctors, titles the screen Choose Speciality, hides the list behind the shimmer and
     * posts LISTSERVICES for MODULEID. Unlike getHospitals it does not clear adapterListItems, so
     * the old rows come back if the reply cannot be parsed.
     */
    public final void listServices() {
        speciality_flow = true;
        txtToolbarTitle.setText("Choose Speciality");
        reclProductList.setVisibility(View.GONE);
        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "LISTSERVICES");
            jsonObject.put("ModuleID", MODULEID);
            // addCommonTags adds the shared fields from preference. The catch only logs, so if a
            // put fails the request is still sent with whatever had been added before it.
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("listServices-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("listServices", jsonObject.toString() + "");
        // obj_call is effectively final, which lets the anonymous getParams override below capture
        // it. Volley calls getParams when it builds the POST body.
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Stops the pull-to-refresh spinner when this call came from onRefresh;
                        // when no refresh is running the call changes nothing.
                        swipe_refresh_layout.setRefreshing(false);

                        reclProductList.setVisibility(View.VISIBLE);
                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("listServices-resp-1", response + "");
                        // The raw reply goes through preference.daes and then
                        // AppUtils2.base64Decrypt, each step taking the previous step's output.
                        // This reply is then parsed directly as a JSON array, with no
                        // removeJSONArrayChars step, unlike getHospitals and getServicesOffered.
                        response = preference.daes(response);
                        AppUtils2.log("listServices-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("listServices-resp-3", response + "");
                        try {

                            List<UniversalList> categoryList = new ArrayList<>();
                            List<UniversalList> filtered_categoryList = new ArrayList<>();
                            ArrayList<String> categories_ = new ArrayList<>();
                            UniversalList universalList = new UniversalList();
                            universalList.Name = "All";
                            categoryList.add(universalList);
                            categories_.add(universalList.Name);
                            // A reply that is not a JSON array throws here and is caught below.
                            // The list then stays visible with its previous adapter.
                            JSONArray jArr = new JSONArray(response);
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                universalList = new UniversalList();

                                universalList.ServiceID = "";
                                // Each key is optional, and a missing one becomes an empty string
                                // instead of failing the whole reply. For example,
                                // {"ServiceID":"7"} gives a row whose TypeOfService and
                                // ProfilePicture are both "".
                                if (jObj.has("ServiceID")) {
                                    universalList.ServiceID = jObj.getString("ServiceID");
                                }

                                universalList.TypeOfService = "";
                                if (jObj.has("TypeOfService")) {
                                    universalList.TypeOfService = jObj.getString("TypeOfService");
                                }

                                universalList.ProfilePicture = "";
                                if (jObj.has("ServiceImage")) {
                                    universalList.ProfilePicture = jObj.getString("ServiceImage");
                                }

                                filtered_categoryList.add(universalList);
                            }

                            // is_hospital is false for service rows, and the adapter is rebuilt
                            // rather than updated.
                            listProducts = filtered_categoryList;
                            refreshProductList(listProducts, false);

                        } catch (Exception e) {
                            AppUtils2.log("listServices-exception", e.getMessage() + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error only stops the refresh spinner and logs the
                        // message. The shimmer stays up and the list stays hidden until another
                        // load runs.
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("listServices-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        // Volley allows 7000 ms for the first attempt. With its default of one retry and a backoff
        // multiplier of 1, the retry gets 7000 + 7000 = 14000 ms, so a dead connection reports an
        // error after roughly 21 seconds. Each request built here uses this same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Cancels a booked slot by posting CANCELBOOKINGS with a TimesSlots object holding the
     * provider, visit and slot IDs. The single Notes string is sent three times, as Reason, Notes
     * and Feedback. It takes the doctors UniversalList, whose DoctorVisitID and SlotID come from
     * getMyBookings; cancelDoctorBooking takes the other UniversalList type used by the visits
     * list.
     */
    public final void cancelDoctorBookingx(UniversalList ci, String Notes) {
        llShimmerProducts.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "CANCELBOOKINGS");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("ServiceProviderID", ci.ServiceProviderID);
            jsonObject2.put("DoctorVisitID", ci.DoctorVisitID);
            jsonObject2.put("SlotID", ci.SlotID);
            jsonObject2.put("Reason", Notes);
            jsonObject2.put("Notes", Notes);
            jsonObject2.put("Feedback", Notes);
            jsonObject.put("TimesSlots", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("cancelDoctorBooking-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("cancelDoctorBooking-str", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipe_refresh_layout.setRefreshing(false);

                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("cancelDoctorBooking-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("cancelDoctorBooking-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("cancelDoctorBooking-resp-3", response + "");
                        // After decoding, removeJSONArrayChars runs, and only then is the reply
                        // parsed as a single JSONObject carrying Status and Message.
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("cancelDoctorBooking-resp-3", response + "");
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String Status = "";
                            if (jObj.has("Status")) {
                                Status = jObj.getString("Status");
                            }
                            String Message = "";
                            if (jObj.has("Message")) {
                                Message = jObj.getString("Message");
                            }
                            // A Status of 000 shows a Success popup and 091 shows a Fail popup,
                            // both through the AppUtils2 helper rather than this class's
                            // showPopMenuTitleMessage. Any other Status, or a missing one, shows
                            // nothing.
                            if (Status.equals("000")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Success", Message, null);
                            } else if (Status.equals("091")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Fail", Message, null);
                            }

                        } catch (Exception e) {
                            AppUtils2.log("cancelDoctorBooking-exception", e.getMessage() + "");
                        }
                        // The visits reload sits outside the try, so it runs after every reply
                        // this listener receives, including replies that failed to parse. It does
                        // not run after a network error, which goes to the error listener instead.
                        getMyHomeVisits();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("cancelDoctorBooking-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Deletes a past visit by posting DELETEVISITS with a VisitDetails object. Its VisitID is the
     * unique_id that getMyHomeVisits copied from the server's VisitID, and Reason is the text
     * typed in cancelWithReason. Progress is shown with a dialog here rather than the shimmer.
     */
    public final void cancelDoctorBooking(com.norvebex.littlecabrider.restaurants.utils.UniversalList ci, String Notes) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "DELETEVISITS");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("VisitID", ci.unique_id);
            jsonObject2.put("Reason", Notes);
            jsonObject.put("VisitDetails", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("cancelDoctorBooking-exception", jsonObject.toString() + "");
        }
        // The progress dialog opens after the payload is built and before the request is queued.
        // Its own 5000 ms timer closes it even if no reply has arrived.
        showProgressDialog("Cancelling your visit");
        AppUtils2.log("cancelDoctorBooking-str", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // On a reply the dialog closes first. The same decode, Status popups and
                        // visits reload as in cancelDoctorBookingx then follow.
                        dismissProgressDialog();
                        AppUtils2.log("cancelDoctorBooking-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("cancelDoctorBooking-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("cancelDoctorBooking-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("cancelDoctorBooking-resp-3", response + "");
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String Status = "";
                            if (jObj.has("Status")) {
                                Status = jObj.getString("Status");
                            }
                            String Message = "";
                            if (jObj.has("Message")) {
                                Message = jObj.getString("Message");
                            }
                            if (Status.equals("000")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Success", Message, null);
                            } else if (Status.equals("091")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Fail", Message, null);
                            }

                        } catch (Exception e) {
                            AppUtils2.log("cancelDoctorBooking-exception", e.getMessage() + "");
                        }
                        getMyHomeVisits();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                        AppUtils2.log("cancelDoctorBooking-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Posts RATEDOCTOR for a doctors UniversalList, keyed by DoctorVisitID inside a TimesSlots
     * object, and sends the comment text as both Feedback and Notes. ratex and rate pass the other
     * UniversalList type, so Java's overload resolution sends their calls to the rateDoctorBooking
     * further down, not to this one.
     */
    public final void rateDoctorBooking(UniversalList ci, String Rating, String Review) {
        llShimmerProducts.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "RATEDOCTOR");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("DoctorVisitID", ci.DoctorVisitID);
            jsonObject2.put("Rating", Rating);
            jsonObject2.put("Feedback", Review);
            jsonObject2.put("Notes", Review);
            jsonObject.put("TimesSlots", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("rateDoctorBooking-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("rateDoctorBooking-str", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipe_refresh_layout.setRefreshing(false);

                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("rateDoctorBooking-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("rateDoctorBooking-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("rateDoctorBooking-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("rateDoctorBooking-resp-3", response + "");
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String Status = "";
                            if (jObj.has("Status")) {
                                Status = jObj.getString("Status");
                            }
                            String Message = "";
                            if (jObj.has("Message")) {
                                Message = jObj.getString("Message");
                            }
                            if (Status.equals("000")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Success", Message, null);
                            } else if (Status.equals("091")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Fail", Message, null);
                            }

                        } catch (Exception e) {
                            AppUtils2.log("rateDoctorBooking-exception", e.getMessage() + "");
                        }
                        // As with the cancel calls, the visits list is reloaded after every reply,
                        // which also replaces whatever list was on screen.
                        getMyHomeVisits();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("rateDoctorBooking-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Marks the chips as shown and fills them with five fixed speciality labels, with the first
     * one preselected through is_selected. Each chip stores its label in DoctorID,
     * ServiceProviderID and ClinicName, and sets fees, clients served and rating to zero.
     */
    public void displayCategories() {
        categoriesDisplayed = true;
        reclCategories.setVisibility(View.VISIBLE);

        {
            AppUtils2.log("displayCategories", ":show_categories:");

            List<UniversalList> listCateogries = new ArrayList<>();

            UniversalList universalList = new UniversalList();
            universalList.is_selected = true;
            universalList.DoctorID = "General Practice";
            universalList.ServiceProviderID = "General Practice";
            universalList.ClinicName = "General Practice";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            listCateogries.add(universalList);

            universalList = new UniversalList();
            universalList.DoctorID = "Dentistry";
            universalList.ServiceProviderID = "Dentistry";
            universalList.ClinicName = "Dentistry";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            listCateogries.add(universalList);

            universalList = new UniversalList();
            universalList.DoctorID = "Oncology";
            universalList.ServiceProviderID = "Oncology";
            universalList.ClinicName = "Oncology";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            listCateogries.add(universalList);

            universalList = new UniversalList();
            universalList.DoctorID = "Surgery";
            universalList.ServiceProviderID = "Surgery";
            universalList.ClinicName = "Surgery";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            listCateogries.add(universalList);

            universalList = new UniversalList();
            universalList.DoctorID = "Ear Nose and Throat";
            universalList.ServiceProviderID = "Ear Nose and Throat";
            universalList.ClinicName = "Ear Nose and Throat";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            listCateogries.add(universalList);

            refreshCategoryList(listCateogries);

        }
    }

    /**
     * Builds the two mode chips, Hospitals (preselected) and Speciality, for screens opened with
     * allow_switch_list. Unlike displayCategories it leaves categoriesDisplayed false, so a later
     * getServicesOffered reply does not swap these chips for the speciality ones.
     */
    private void show_categories() {
        reclCategories.setVisibility(View.VISIBLE);
        {
            AppUtils2.log("refreshCategoryList", ":show_categories:");

            List<UniversalList> adapterCategoryList = new ArrayList<>();

            UniversalList universalList = new UniversalList();
            universalList.is_selected = true;
            universalList.DoctorID = "Hospitals";
            universalList.ServiceProviderID = "Hospitals";
            universalList.ClinicName = "Hospitals";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            adapterCategoryList.add(universalList);

            universalList = new UniversalList();
            universalList.DoctorID = "Speciality";
            universalList.ServiceProviderID = "Speciality";
            universalList.ClinicName = "Speciality";
            universalList.ConsultingFees = 0;
            universalList.ClientsServed = 0;
            universalList.Rating = 0;
            universalList.ServiceWallets = "";
            adapterCategoryList.add(universalList);

            AppUtils2.log("refreshCategoryList", ":refreshCategoryList:");

            refreshCategoryList(adapterCategoryList);
        }
    }

    /**
     * Opens the cancel dialog for a visit row and closes any earlier popupDialog first.
     * showPopMenuTitleMessage reuses the same field, so opening either dialog closes the other.
     */
    public void cancelWithReason(com.norvebex.littlecabrider.restaurants.utils.UniversalList ci) {

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(this, "popup_loadcash");
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtReason = view.findViewById(R.id.edtReason);

        popupDialog.setContentView(view);
        popupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Reason = edtReason.getText().toString();
                // The reason is required but is checked only with isEmpty, so a reason of a single
                // space passes and is sent. An empty reason keeps the dialog open and shows a
                // toast.
                if (Reason.isEmpty()) {
                    AppUtils2.showToast(getApplicationContext(), "Please Enter a reason first");
                } else {
                    // The dialog closes before the request is sent, and ci is the row captured
                    // when the dialog was opened.
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    cancelDoctorBooking(ci, Reason);
                }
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
     * Creates preference before any request can run, because addCommonTags and daes both use it.
     * Each string extra goes through AppUtils2.nullCheck with a default: the current value
     * categories for tab_to_open, and an empty string for ServiceProviderID and MODULEID.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");

        Intent intent = getIntent();
        if (intent != null) {
            tab_to_open = AppUtils2.nullCheck(intent.getStringExtra("screen_to_open"), tab_to_open);
            allow_switch_list = intent.getBooleanExtra("allow_switch_list", false);
            ServiceProviderID = AppUtils2.nullCheck(intent.getStringExtra("ServiceProviderID"), "");
            MODULEID = AppUtils2.nullCheck(intent.getStringExtra("MODULEID"), "");
        }
    }

    /**
     * This comparison ignores case, unlike the history check in onCreate, so Services or SERVICES
     * also loads the services of ServiceProviderID.
     */
    private void setData() {
        if (tab_to_open != null && tab_to_open.equalsIgnoreCase("services")) {
            getServicesOffered(ServiceProviderID);
        }
    }

    /**
     * The back arrow calls onBackPressed rather than finish, so it goes through the same title
     * check as the system back key.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtToolbarTitle.setText("Choose LatLong");
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapterListItems != null && reclProductList.isShown()) {
                    String filter_out = "" + edtToolbarSearch.getText().toString();
                    adapterListItems.filterName(filter_out);
                }
                if (adapterMyBookings != null) {
                    String filter_out = "" + edtToolbarSearch.getText().toString();
                    adapterMyBookings.filterName(filter_out);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Applies a chip's category to the product adapter. The name All, in any case, becomes an
     * empty filter, and any other name is passed as it is: Dentistry sets the heading to Dentistry
     * Categories and the filter to Dentistry. adapterListItems must already exist, so this works
     * only after a list loader has replied.
     */
    public void filterCategory(String CategoryName) {
        String formatted = "";
        txtTitle.setText(CategoryName + " Categories");
        if (CategoryName.equalsIgnoreCase("all")) {
            formatted = "";
        } else {
            formatted = "" + CategoryName;
        }
        llToolbarTitle.setVisibility(View.VISIBLE);
        llToolbarSearch.setVisibility(View.GONE);
        adapterListItems.filterCategory(formatted);
    }

    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> spinners;
        spinners = new ArrayList<MaterialBetterSpinner>();
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), spinners);
    }

    /**
     * Binds the views that the loaders and listeners use. It must run before initToolbar,
     * setListeners and any loader, all of which touch these fields. txtToolbarTitle is bound here
     * and bound again in initToolbar.
     */
    private void getViews() {
        reclCategories = findViewById(R.id.reclCategories);
        scrollMain = findViewById(R.id.scrollMain);
        llHistory = findViewById(R.id.llHistory);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        txtTitle = findViewById(R.id.txtTitle);
        reclProductList = findViewById(R.id.reclProductList);
        txtMessage = findViewById(R.id.txtMessage);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtTotalCartPrice = findViewById(R.id.txtTotalCartPrice);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        llNoRestaurants = findViewById(R.id.llNoRestaurants);
        txtNoRestaurants = findViewById(R.id.txtNoRestaurants);
    }

    /**
     * Shows a cancelable progress dialog tinted with colorPrimary and schedules it to close after
     * 5000 ms on the calling thread's Handler, whether or not the request has answered. Each call
     * builds a new dialog and stores it in sweetAlertDialogProgress.
     */
    private void showProgressDialog(String Message) {
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText(Message);
        sweetAlertDialogProgress.setCancelable(true);
        sweetAlertDialogProgress.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 5000);
    }

    /**
     * Can run twice for one dialog, once from the reply and once from the 5000 ms timer. Before
     * any dialog exists, the null check makes it do nothing.
     */
    private void dismissProgressDialog() {
        if (sweetAlertDialogProgress != null) {
            sweetAlertDialogProgress.dismiss();
            sweetAlertDialogProgress.cancel();
        }
    }

    /**
     * Switches to the visits mode. It titles the screen My Visits, hides the visits button and
     * sets history_showing so scrolling to the top will not bring the button back. It then clears
     * the product adapter and posts MYVISITS under a progress dialog.
     */
    private void getMyHomeVisits() {

        txtToolbarTitle.setText("My Visits");
        disableMyTicketsButton();
        history_showing = true;

        if (adapterListItems != null) {
            adapterListItems.clear();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // MYVISITS carries ModuleID like the other list loaders, and an empty MODULEID is
            // still sent.
            jsonObject.put("FormID", "MYVISITS");
            jsonObject.put("ModuleID", MODULEID);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("mytests-exception", jsonObject.toString() + "");
        }
        showProgressDialog("Getting your previous visits");
        AppUtils2.log("mytests-call", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        dismissProgressDialog();
                        AppUtils2.log("mytests-categories-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("mytests-categories-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("mytests-categories-resp-3", response + "");
                        AppUtils2.log("mytests-categories-resp-4", response + "");
                        try {
                            // The reply must be a JSON array. Each element becomes one row of the
                            // restaurants UniversalList type used by History_AdapterLists, with
                            // missing keys left as empty strings, or zero for the price.
                            JSONArray jArr = new JSONArray(response);
                            List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> filtered_categoryList = new ArrayList<>();
                            ArrayList<String> categories_ = new ArrayList<>();
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();

                                universalList.unique_id = "";
                                if (jObj.has("VisitID")) {
                                    universalList.unique_id = jObj.getString("VisitID");
                                }

                                universalList.title = "";
                                if (jObj.has("ServiceName")) {
                                    universalList.title = jObj.getString("ServiceName");
                                }

                                universalList.status = "";
                                if (jObj.has("VisitStatus")) {
                                    universalList.status = jObj.getString("VisitStatus");
                                }

                                universalList.Address = "";
                                if (jObj.has("ClientLocation")) {
                                    universalList.Address = jObj.getString("ClientLocation");
                                }

                                universalList.Documents = "";
                                if (jObj.has("Documents")) {
                                    // Documents and PatientDetails are kept as JSON text, not
                                    // parsed into objects. If either key holds something other
                                    // than an array, getJSONArray throws and the whole reply falls
                                    // into the catch.
                                    universalList.Documents = "" + jObj.getJSONArray("Documents").toString();
                                }
                                AppUtils2.log("mytests-categories-Docume", ":ul.Documents:" + universalList.Documents);

                                universalList.price = 0;
                                if (jObj.has("TotalCost")) {
                                    // TotalCost is read with getDouble, so a numeric string such
                                    // as "1500" also parses, while a non-numeric value throws
                                    // JSONException.
                                    universalList.price = jObj.getDouble("TotalCost");
                                }

                                universalList.time = "";
                                if (jObj.has("RequestDateTime")) {
                                    universalList.time = jObj.getString("RequestDateTime");
                                }

                                // quantity counts the patients. It is 1 when PatientDetails is
                                // absent and otherwise equals the array length, so three entries
                                // give 3 and an empty array gives 0.
                                universalList.quantity = 1;
                                if (jObj.has("PatientDetails")) {
                                    JSONArray jPt_array = jObj.getJSONArray("PatientDetails");
                                    universalList.patient_details = jPt_array.toString();
                                    universalList.quantity = jPt_array.length();
                                }


                                filtered_categoryList.add(universalList);
                            }
                            // A new History_AdapterLists replaces whatever adapter reclProductList
                            // had.
                            refreshMyBookingList(filtered_categoryList);
                        } catch (JSONException e) {
                            // Only JSONException is caught here, whereas the other loaders catch
                            // Exception.
                            dismissProgressDialog();
                            AppUtils2.log("covidtest-exception", e.getMessage() + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgressDialog();
                        AppUtils2.log("covidtest-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                AppUtils2.log("covidtest-getParams", ":LITTLECARE:");
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Shows and animates the visits button only when it is hidden and the visits list is not the
     * current mode. The isShown check keeps the blow animation from replaying on every scroll
     * event while the page sits at the top.
     */
    private void enableMyTicketsButton() {
        if (!llHistory.isShown() && !history_showing) {
            llHistory.setVisibility(View.VISIBLE);
            AppUtils2.animation_blow(this, llHistory);
        }
    }

    /**
     * Hides the button without animation; the next enableMyTicketsButton call animates it back in.
     */
    private void disableMyTicketsButton() {
        llHistory.setVisibility(View.GONE);
    }

    private void setListeners() {
        // The visits button always reloads the visits from the server rather than switching to a
        // cached list.
        llHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyHomeVisits();
            }
        });

        swipe_refresh_layout.setColorScheme(R.color.littleBlue, R.color.littleGreen, R.color.littleYellow, R.color.littleRed);
        // Refresh reloads whichever list reclProductList is showing, and reloads visits when it is
        // not on screen. The visits list is also drawn in reclProductList.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The order of the branches matters. listServices and getServicesOffered both set
                // the title Choose Speciality, so speciality_flow is checked before the title.
                // After listServices, that title with speciality_flow true reloads the speciality
                // list. After getServicesOffered, the same title with speciality_flow false
                // reloads that provider's services using the stored ServiceProviderID.
                if (txtToolbarTitle.getText().toString().equals("My Visits") || !reclProductList.isShown()) {
                    getMyHomeVisits();
                } else if (speciality_flow) {
                    listServices();
                } else if (txtToolbarTitle.getText().toString().equals("Choose Speciality")) {
                    getServicesOffered(ServiceProviderID);
                } else {
                    getHospitals();
                }
            }
        });
    }

    /**
     * Opens the next step for a tapped row: Step2_Doctors in the speciality flow and CovidTest
     * otherwise, always with isCovidTest false. It forwards the stored ServiceProviderID and, from
     * the row, ServiceID, TypeOfService as ServiceName, DoctorVisitID and AvailableTimes.
     * AvailableTimes is the JSON text getServicesOffered built from ServiceJSON; listServices rows
     * never set it.
     */
    public void showSummary(UniversalList ci) {
        AppUtils2.log("fluidlfow", ":speciality_flow:" + speciality_flow);
        Intent intent = new Intent(Step1_Categories.this, speciality_flow ? Step2_Doctors.class : CovidTest.class);
        AppUtils2.log("showSummary_2", ci.DoctorVisitID);

        intent.putExtra("isCovidTest", false);

        intent.putExtra("ServiceProviderID", ServiceProviderID);
        intent.putExtra("ServiceID", ci.ServiceID);
        intent.putExtra("ServiceName", ci.TypeOfService);

        intent.putExtra("DoctorVisitID", ci.DoctorVisitID);
        intent.putExtra("AvailableTimes", ci.AvailableTimes);

        // The hospital location comes from the activity fields, not from the row; the row's
        // Address and AddressLL are only logged.
        intent.putExtra("HospitalLocationName", HospitalLocationName);
        intent.putExtra("HospitalLocationLL", HospitalLocationLL);
        AppUtils2.log("mydata-showSummary", ":HospitalLocationName:" + ci.Address);
        AppUtils2.log("mydata-showSummary", ":HospitalLocationLL:" + ci.AddressLL);

        startActivity(intent);
    }

    /**
     * Queues the request on the shared RequestQueueManager only when AppUtils2 reports a network.
     * Otherwise it shows No Internet Connection and drops the request, and neither listener runs.
     * Every request is tagged with the application context, the same object for each one.
     */
    public void callServer(StringRequest sr) {
        if (AppUtils2.isNetworkAvailable(this)) {
            sr.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(Step1_Categories.this).getRequestQueue() + "");
            RequestQueueManager.getInstance(Step1_Categories.this).addToRequestQueue(sr);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Puts the visits into reclProductList with a vertical layout and a new History_AdapterLists.
     * The adapter is kept in adapterMyBookings so the search box can filter it.
     */
    private void refreshMyBookingList(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> adapterMyBookingsList) {
        AppUtils2.log("myadapters-setup", "listBookingHistory");

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        reclProductList.setLayoutManager(mLayoutManager);
        adapterMyBookings = new History_AdapterLists(null, this, null, adapterMyBookingsList);
        reclProductList.setAdapter(adapterMyBookings);
    }

    /**
     * Makes the list visible and replaces its adapter with a new AdapterLists; is_hospital is true
     * only for the getHospitals reply. The same RecyclerView also shows visits, so this replaces a
     * visits adapter on screen while adapterMyBookings keeps its reference.
     */
    private void refreshProductList(List<UniversalList> adapterList, boolean is_hospital) {
        reclProductList.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        reclProductList.setLayoutManager(mLayoutManager);
        adapterListItems = new AdapterLists(is_hospital, this, null, adapterList);
        reclProductList.setAdapter(adapterListItems);
    }

    /**
     * Closes a loading dialog that is still showing before showing a new one with the given title.
     * removeLoading closes it and does nothing when none is showing.
     */
    public final void alertLoading(String mess) {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(mess);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Replaces any visible warning dialog with a new one. A null message falls back to a generic
     * connection error text, and Okay only closes the dialog.
     */
    public final void
    warningMessage(String mess) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        if (mess == null) {
            mess = "We encountered an error while connecting. Please try again";
        }
        if (mess == "") {
            mess = "We encountered an error while connecting. Please try again";
        }
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(mess);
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
     * With KillScreen true, the Okay button also finishes the activity, so successDialog(true,
     * msg) closes this screen once the user confirms. A null message gets the same fallback text
     * as in warningMessage.
     */
    public final void successDialog(boolean KillScreen, String mess) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (mess == null) {
            mess = "We encountered an error while connecting. Please try again";
        }
        if (mess == "") {
            mess = "We encountered an error while connecting. Please try again";
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(mess);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (KillScreen) {
                    finish();
                }
            }
        });
        sweetSuccessDialog.show();
    }

    /**
     * Returns to the hospital mode. It clears speciality_flow and history_showing, titles the
     * screen Choose Hospital, hides and clears the list behind the shimmer, and posts
     * GETSERVICEPROVIDERS for MODULEID. Resetting history_showing lets scrolling back to the top
     * show the visits button again.
     */
    public final void getHospitals() {
        speciality_flow = false;
        txtToolbarTitle.setText("Choose Hospital");
        history_showing = false;
        reclProductList.setVisibility(View.GONE);
        llShimmerProducts.setVisibility(View.VISIBLE);

        if (adapterListItems != null) {
            adapterListItems.clear();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "GETSERVICEPROVIDERS");
            jsonObject.put("ModuleID", MODULEID);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("getHospitals-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("getHospitals", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipe_refresh_layout.setRefreshing(false);

                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("getHospitals-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("getHospitals-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getHospitals-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("getHospitals-resp-4", response + "");
                        try {
                            // The decoded reply must be an object with a ServiceProviders array.
                            // If that key is missing, getJSONArray throws, the catch logs it, and
                            // the list stays hidden with the shimmer already gone.
                            JSONObject jObjCategoriesList = new JSONObject(response);

                            List<UniversalList> categoryList = new ArrayList<>();
                            List<UniversalList> filtered_categoryList = new ArrayList<>();
                            ArrayList<String> categories_ = new ArrayList<>();
                            UniversalList universalList = new UniversalList();
                            universalList.Name = "All";
                            categoryList.add(universalList);
                            categories_.add(universalList.Name);
                            JSONArray jArr = jObjCategoriesList.getJSONArray("ServiceProviders");
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                universalList = new UniversalList();

                                universalList.ServiceID = "";
                                // A hospital's ProviderID is stored in ServiceID and its Name in
                                // TypeOfService, so hospital and service rows share those two
                                // fields.
                                if (jObj.has("ProviderID")) {
                                    universalList.ServiceID = jObj.getString("ProviderID");
                                }

                                universalList.TypeOfService = "";
                                if (jObj.has("Name")) {
                                    universalList.TypeOfService = jObj.getString("Name");
                                }

                                universalList.Description = "";
                                if (jObj.has("Description")) {
                                    universalList.Description = jObj.getString("Description");
                                }

                                universalList.Description = "";
                                if (jObj.has("Details")) {
                                    universalList.Description = jObj.getString("Details");
                                }

                                universalList.ProfilePicture = "";
                                if (jObj.has("ServiceImage")) {
                                    universalList.ProfilePicture = jObj.getString("ServiceImage");
                                }

                                // LL and LocationName fill AddressLL and Address, which
                                // showSummary only logs.
                                universalList.AddressLL = "";
                                if (jObj.has("LL")) {
                                    universalList.AddressLL = jObj.getString("LL");
                                }

                                universalList.Address = "";
                                if (jObj.has("LocationName")) {
                                    universalList.Address = jObj.getString("LocationName");
                                }

                                filtered_categoryList.add(universalList);
                            }

                            listProducts = filtered_categoryList;
                            refreshProductList(listProducts, true);

                        } catch (Exception e) {
                            AppUtils2.log("getHospitals-exception", e.getMessage() + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("getHospitals-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Loads one provider's services. It stores Value1 as ServiceProviderID so showSummary and
     * onRefresh reuse it, and clears speciality_flow so a tapped row opens CovidTest. Unlike
     * getHospitals it does not clear the adapter first.
     */
    public final void getServicesOffered(String Value1) {
        speciality_flow = false;
        txtToolbarTitle.setText("Choose Speciality");

        ServiceProviderID = Value1;

        reclProductList.setVisibility(View.GONE);
        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "GETSERVICESOFFERED");
            JSONObject jsonObject2 = new JSONObject();
            // The provider goes inside a VisitDetails object, while ModuleID sits at the top level
            // beside FormID.
            jsonObject2.put("ProviderID", Value1);
            jsonObject.put("VisitDetails", jsonObject2);
            jsonObject.put("ModuleID", MODULEID);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("getServicesOffered-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("getServicesOffered", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipe_refresh_layout.setRefreshing(false);
                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("getServicesOffered-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("getServicesOffered-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getServicesOffered-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("getServicesOffered-resp-4", response + "");
                        try {
                            JSONObject jObjCategoriesList = new JSONObject(response);
                            List<UniversalList> categoryList = new ArrayList<>();
                            List<UniversalList> filtered_categoryList = new ArrayList<>();
                            ArrayList<String> categories_ = new ArrayList<>();
                            UniversalList universalList = new UniversalList();
                            universalList.Name = "All";
                            categoryList.add(universalList);
                            categories_.add(universalList.Name);
                            // The reply must be an object with a Services array, just as
                            // getHospitals needs ServiceProviders.
                            JSONArray jArr = jObjCategoriesList.getJSONArray("Services");
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                universalList = new UniversalList();

                                universalList.ServiceID = "";
                                if (jObj.has("ServiceID")) {
                                    universalList.ServiceID = jObj.getString("ServiceID");
                                }

                                universalList.TypeOfService = "";
                                if (jObj.has("ServiceName")) {
                                    universalList.TypeOfService = jObj.getString("ServiceName");
                                }

                                universalList.Description = "";
                                if (jObj.has("Details")) {
                                    universalList.Description = jObj.getString("Details");
                                }

                                universalList.ProfilePicture = "";
                                if (jObj.has("ServiceImage")) {
                                    universalList.ProfilePicture = jObj.getString("ServiceImage");
                                }

                                universalList.AvailableTimes = "";
                                // ServiceJSON must be an array. It is stored as JSON text in
                                // AvailableTimes and passed on by showSummary.
                                if (jObj.has("ServiceJSON")) {
                                    universalList.AvailableTimes = jObj.getJSONArray("ServiceJSON").toString();
                                }

                                filtered_categoryList.add(universalList);
                            }

                            listProducts = filtered_categoryList;
                            refreshProductList(listProducts, false);
                            // Once displayCategories has run, the five speciality chips are
                            // rebuilt after every services reply, which resets the selection to
                            // the first chip.
                            if (categoriesDisplayed) {
                                displayCategories();
                            }

                        } catch (Exception e) {
                            AppUtils2.log("getServicesOffered-exception", e.getMessage() + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("getServicesOffered-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    String[] sort_by_items = {"Sort By Least Price", "Sort By Max Price"};

    /**
     * Opens the rating dialog titled Rate and leaves the icon visible; rate below differs only in
     * hiding the icon and in its title text. Any earlier rating dialog is closed first through
     * ratePopupDialog.
     */
    public void ratex(com.norvebex.littlecabrider.restaurants.utils.UniversalList ci) {

        if (ratePopupDialog != null) {
            ratePopupDialog.cancel();
            ratePopupDialog.dismiss();
        }

        ratePopupDialog = new Dialog(this);
        ratePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ratePopupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_service, null);
        CircleImageView imgIcon = view.findViewById(R.id.imgIcon);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtComment = view.findViewById(R.id.edtComment);
        AppCompatRatingBar ratingDriverBar = view.findViewById(R.id.ratingDriverRatingBar);

        txtTitle.setText("Rate ");
        ratePopupDialog.setContentView(view);
        ratePopupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratePopupDialog.dismiss();
                ratePopupDialog.cancel();
                String Reason = edtComment.getText().toString();

                // getRating returns a float that is sent as text, so four stars become 4.0 and
                // three and a half become 3.5. ci is the restaurants UniversalList type, so this
                // calls the overload that posts VisitID. The comment text is not checked and may
                // be empty.
                rateDoctorBooking(ci, ratingDriverBar.getRating() + "", Reason);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratePopupDialog.dismiss();
                ratePopupDialog.cancel();
            }
        });
    }

    public void rate(com.norvebex.littlecabrider.restaurants.utils.UniversalList ci) {

        if (ratePopupDialog != null) {
            ratePopupDialog.cancel();
            ratePopupDialog.dismiss();
        }

        ratePopupDialog = new Dialog(this);
        ratePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ratePopupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_service, null);
        CircleImageView imgIcon = view.findViewById(R.id.imgIcon);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtClose = view.findViewById(R.id.txtClose);
        EditText edtComment = view.findViewById(R.id.edtComment);
        AppCompatRatingBar ratingDriverBar = view.findViewById(R.id.ratingDriverRatingBar);

        // This variant hides the icon.
        imgIcon.setVisibility(View.GONE);

        txtTitle.setText("Rate your experience");
        ratePopupDialog.setContentView(view);
        ratePopupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratePopupDialog.dismiss();
                ratePopupDialog.cancel();
                String Reason = edtComment.getText().toString();

                rateDoctorBooking(ci, ratingDriverBar.getRating() + "", Reason);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratePopupDialog.dismiss();
                ratePopupDialog.cancel();
            }
        });
    }

    /**
     * Rates a past visit. The outer key VisitID holds an object that repeats the visit's unique_id
     * together with Rating, Feedback and Notes, and the comment text goes into both Feedback and
     * Notes. No shimmer or dialog is shown, and the error listener only logs.
     */
    public final void rateDoctorBooking(com.norvebex.littlecabrider.restaurants.utils.UniversalList ci, String Rating, String Review) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "RATEDOCTOR");
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("VisitID", ci.unique_id);
            jsonObject2.put("Rating", Rating);
            jsonObject2.put("Feedback", Review);
            jsonObject2.put("Notes", Review);
            jsonObject.put("VisitID", jsonObject2);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("rateDoctorBooking-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("rateDoctorBooking-str", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppUtils2.log("rateDoctorBooking-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("rateDoctorBooking-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("rateDoctorBooking-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("rateDoctorBooking-resp-3", response + "");
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String Status = "";
                            if (jObj.has("Status")) {
                                Status = jObj.getString("Status");
                            }
                            String Message = "";
                            if (jObj.has("Message")) {
                                Message = jObj.getString("Message");
                            }
                            if (Status.equals("000")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Success", Message, null);
                            } else if (Status.equals("091")) {
                                AppUtils2.showPopMenuTitleMessage(Step1_Categories.this, "", "Fail", Message, null);
                            }

                        } catch (Exception e) {
                            AppUtils2.log("rateDoctorBooking-exception", e.getMessage() + "");
                        }
                        // Reloads the visits after every reply, whether or not it parsed.
                        getMyHomeVisits();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("rateDoctorBooking-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Loads booked slots with LISTBOOKINGS for MODULEID. It clears adapterMyBookings and then
     * shows the rows through refreshProductList in a new AdapterLists.
     */
    public final void getMyBookings() {

        if (adapterMyBookings != null) {
            adapterMyBookings.clear();
        }
        llShimmerProducts.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "LISTBOOKINGS");
            jsonObject.put("ModuleID", MODULEID);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("listbookings-exception", jsonObject.toString() + "");
        }
        AppUtils2.log("listbookings-str", jsonObject.toString() + "");
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, "https://api.example/Service/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipe_refresh_layout.setRefreshing(false);

                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("listbookings-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("listbookings-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("listbookings-resp-3", response + "");
                        try {
                            List<UniversalList> categoryList = new ArrayList<>();
                            List<UniversalList> filtered_categoryList = new ArrayList<>();
                            ArrayList<String> categories_ = new ArrayList<>();
                            UniversalList universalList = new UniversalList();
                            universalList.Name = "All";
                            categoryList.add(universalList);
                            categories_.add(universalList.Name);
                            // The reply is parsed directly as a JSON array. An empty array gives
                            // an empty list without any toast; only a reply that fails to parse
                            // shows No available bookings.
                            JSONArray jArr = new JSONArray(response);
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                universalList = new UniversalList();

                                universalList.ServiceID = "";
                                // SlotID fills both ServiceID and SlotID, so for these rows
                                // showSummary's ServiceID extra and the cancel payload carry the
                                // same slot ID.
                                if (jObj.has("SlotID")) {
                                    universalList.ServiceID = jObj.getString("SlotID");
                                }

                                universalList.Status = "";
                                if (jObj.has("Status")) {
                                    universalList.Status = jObj.getString("Status");
                                }

                                universalList.WorkingDate = "";
                                if (jObj.has("WorkingDate")) {
                                    // WorkingDate is reformatted by AppUtils2.changeDateFormat
                                    // from the yyyy-MM-dd pattern to the EEE, dd MMM yyyy pattern.
                                    universalList.WorkingDate = AppUtils2.changeDateFormat("yyyy-MM-dd", "EEE, dd MMM yyyy", jObj.getString("WorkingDate"));
                                }

                                universalList.StartTime = "";
                                if (jObj.has("StartTime")) {
                                    universalList.StartTime = jObj.getString("StartTime");
                                }

                                universalList.EndTime = "";
                                if (jObj.has("EndTime")) {
                                    universalList.EndTime = jObj.getString("EndTime");
                                }

                                universalList.DoctorName = "";
                                if (jObj.has("DoctorName")) {
                                    universalList.DoctorName = jObj.getString("DoctorName");
                                }

                                universalList.ProfilePicture = "";
                                if (jObj.has("ProfilePicture")) {
                                    universalList.ProfilePicture = jObj.getString("ProfilePicture");
                                }

                                universalList.Address = "";
                                if (jObj.has("Address")) {
                                    universalList.Address = jObj.getString("Address");
                                }

                                universalList.DoctorVisitID = "";
                                if (jObj.has("DoctorVisitID")) {
                                    universalList.DoctorVisitID = jObj.getString("DoctorVisitID");
                                }

                                universalList.SlotID = "";
                                if (jObj.has("SlotID")) {
                                    universalList.SlotID = jObj.getString("SlotID");
                                }

                                universalList.AddressLL = "";
                                if (jObj.has("LL")) {
                                    universalList.AddressLL = jObj.getString("LL");
                                }

                                filtered_categoryList.add(universalList);
                            }
                            refreshProductList(filtered_categoryList, false);

                        } catch (Exception e) {
                            AppUtils2.log("listbookings-exception", e.getMessage() + "");
                            AppUtils2.showToast(getApplicationContext(), "No available bookings");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipe_refresh_layout.setRefreshing(false);

                        AppUtils2.log("listbookings-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Categories.this, "LITTLECARE", obj_call);
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the hospital list only when the toolbar title equals Choose Service.
        // With any other title, such as Choose Speciality or My Visits, the activity handles back
        // as usual.
        if (txtToolbarTitle.getText().equals("Choose Service")) {
            getHospitals();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in listenCode so the receiver does not stay registered after
        // the activity is gone.
        AppUtils2.unRegisterBroadcastReceiver(this, receiver);
        super.onDestroy();
    }

    /**
     * Shows the shared popup with an optional image, an HTML title and message, and an action
     * button. An empty message returns before anything is shown, and a null image or action is
     * treated as empty. Any open popupDialog, including the cancel dialog, is closed first.
     */
    public void showPopMenuTitleMessage(String optImage, String optTitle, String optMessage, String optAction) {
        if (optMessage.isEmpty()) {
            return;
        }
        if (optImage == null) {
            optImage = "";
        }
        if (optAction == null) {
            optAction = "";
        }
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        popupDialog.setContentView(view);
        popupDialog.show();



        if (optImage.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // An image string made only of digits is parsed as a drawable resource ID and its
            // background is cleared. Any other non-empty string, such as a URL, is loaded with
            // Glide.
            if (AppUtils2.stringIsNumber_OnlyPositives(optImage)) {Integer resourceint = Integer.parseInt(optImage);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", resourceint + "");
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(optImage).into(imgPopup);
            }
        }
        txtTitle.setText(Html.fromHtml(optTitle));
        txtMessage.setText(Html.fromHtml(optMessage));
        // optAction is reassigned above when it is null, so it is not effectively final and the
        // click listener cannot capture it. The listener reads this copy instead.
        String optActiontemp = optAction;
        txtAction.setText(optAction);
        // The close button is forced visible only for Proceed, Back or Add to Cart, compared
        // ignoring case. Other actions leave it as the layout sets it.
        if (optAction.equalsIgnoreCase("Proceed") || optAction.equalsIgnoreCase("Back") || optAction.equalsIgnoreCase("Add to Cart")) {
            txtClose.setVisibility(View.VISIBLE);
        }

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                // Every action except Add to Cart also finishes the activity, so an action of
                // Proceed closes the popup and then this screen. Tapping the image or the close
                // button only closes the popup.
                if (!optActiontemp.equalsIgnoreCase("Add to Cart")) {
                    finish();
                }
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Listens for broadcasts with the action com.craft.little.code while the activity is alive.
     * The two message extras are read and logged, but only method decides what happens.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String myData = "", myData2 = "", method = "";
                myData = intent.getStringExtra("message");
                myData2 = intent.getStringExtra("message2");
                method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", method + "-" + myData2);


                // A switch on a null String throws NullPointerException, so a missing method extra
                // is turned into an empty string, which falls to default and does nothing.
                if (method == null) {
                    method = "";
                }
                switch (method) {
                    // TOA-PRODUCTS closes this screen, and every other method is ignored.
                    case "TOA-PRODUCTS":
                        AppUtils2.log("toapia-hs", "removed");
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        AppUtils2.registerReceiver(this, receiver, intentFilter);
    }
}
