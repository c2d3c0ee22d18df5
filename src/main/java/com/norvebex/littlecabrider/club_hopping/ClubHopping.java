/*
 * Loads a list of clubs from the server, lets the rider choose a pickup club and a drop-off club,
 * fetches a fare estimate for the pair, and then turns the choice into a ride request. onCreate
 * runs setup in order, and getClubs posts an encoded request. Its response fills the two-column
 * club grid, a row of area category chips and jsonObjectClubList, which each pickup or drop-off
 * tap passes to the universal search screen. onActivityResult tells the two selections apart by
 * request code and stores them in the Pickup and DropOff fields and the inherited coordinate
 * fields. getEstimate calls the server once both points pass validatePoints, and the request-ride
 * button copies the stored selection into the inherited request fields before calling
 * createRequestJSON.
 */
package com.norvebex.littlecabrider.club_hopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.club_hopping.adapter.AdapterClubs;
import com.norvebex.littlecabrider.models.RideOption;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.Typewriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends the shared ride-request activity so that it can reuse inherited fields such as
 * edtPickUp, placesAutocompleteLL, dropOffLL, dropOffName, listType and the wallet lists, and the
 * inherited createRequestJSON builder.
 */
public class ClubHopping extends HSStarboyNew {

    TextView txtFareTitle;
    TextView txtFare;
    EditText edtToolbarSearch;
    public CardView cardDropOff;
    public ImageView imgClubIcon;
    public ImageView imgBack;
    public TextView txtDropOff;
    public TextView txtDropOffTitle;
    public TextView txtToolbarTitle;
    public TextView txtTitle;
    public TextView txtPickup;
    LinearLayout llPickup;

    AdapterStarboyCategories adapterCategories;
    RecyclerView reclCategories;

    RecyclerView reclClubs;
    AdapterClubs adapterClubs;
    AppPreferences prefs;
    EncryptedPreferences prefs_enc;
    LinearLayout llFare;
    TextView txtPaymentMode;
    SweetAlertDialog sweetSuccessDialog;
    SweetAlertDialog sweetWarningDialog;
    SweetAlertDialog sweetLoadingDialog;
    LinearLayout llRequestRide;
    /**
     * Starts as "CLUBHOP" and is overwritten by every getClubs response through optString, which
     * yields an empty string when the key is absent. It is also overwritten by an estimate reply
     * that carries the key, and the request-ride click falls back to "CLUBHOP" when the value is
     * empty.
     */
    String VehicleType = "CLUBHOP";
    /**
     * Gets its "title" in setData and its "data" array of club entries only after a successful
     * getClubs. Before that, the search screen receives the title alone.
     */
    JSONObject jsonObjectClubList = new JSONObject();
    /**
     * These eight strings hold the fields of the last chosen search entry: title is the club name,
     * description the area name, description2 a "lat,lng" string and url the logo. They are read
     * back when a ride is requested.
     */
    String PickupSubAreaName = "";
    String PickupAreaName = "";
    String PickupSubAreaLL = "";
    String PickupSubAreaLogo = "";
    String DropOffSubAreaName = "";
    String DropOffAreaName = "";
    String DropOffSubAreaLL = "";
    String DropOffSubAreaLogo = "";
    public Typewriter writer;

    /**
     * Handed to the category adapter, which posts the chosen category into it. The observer
     * registered in setData then filters the club grid by that value.
     */
    private MutableLiveData<String> liveDataCategory = new MutableLiveData<>();

    /**
     * Area names of the chosen clubs, sent as PickupAreaName and DropOffAreaName in the estimate
     * request.
     */
    String PickupRegion = "";
    String DropOffRegion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_hopping);
        // The order matters. getData creates prefs before getClubs adds the common tags. getViews
        // must run before setData, because setPickup writes into txtPickup. getClubs runs last, so
        // its loading dialog appears over a complete layout.
        getData();
        getViews();
        setData();
        setListeners();
        getClubs();

        AppUtils2.cancelNotification(this);
    }

    /**
     * Overridden with an empty body, so the base class version does nothing on this screen.
     */
    @Override
    public void getApprovedRides_V3() {
    }

    /**
     * Overridden with an empty body, so the base class version does nothing on this screen.
     */
    @Override
    public void showFirstTimeDialogs() {
    }

    private void getData() {
        prefs = new AppPreferences(this);
        prefs_enc = new EncryptedPreferences(this);
        // listType is created once here, and each valid request-ride click adds a RideOption to
        // it.
        listType = new ArrayList<>();
    }

    /**
     * Builds a new Typewriter with a 150 character delay on each call and stores it in writer,
     * replacing the previous one. Each animation, for example of the drop-off title or the fare,
     * gets its own instance.
     */
    public Typewriter getTypeWriter() {
        writer = new Typewriter();
        writer.setCharacterDelay(150);
        return writer;
    }

    private void getViews() {
        txtFareTitle = findViewById(R.id.txtFareTitle);
        txtPaymentMode = findViewById(R.id.txtPaymentMode);
        llFare = findViewById(R.id.llFare);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        txtFare = findViewById(R.id.txtFare);
        cardDropOff = findViewById(R.id.cardDropOff);
        imgClubIcon = findViewById(R.id.imgClubIcon);
        imgBack = findViewById(R.id.imgBack);
        txtDropOff = findViewById(R.id.txtDropOff);
        txtDropOffTitle = findViewById(R.id.txtDropOffTitle);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtTitle = findViewById(R.id.txtTitle);
        llPickup = findViewById(R.id.llPickup);
        txtPickup = findViewById(R.id.txtPickup);
        reclClubs = findViewById(R.id.reclClubs);

        reclCategories = findViewById(R.id.reclCategories);
        llRequestRide = findViewById(R.id.llRequestRide);

        // The default title is replaced whenever an intent exists. getStringExtra returns null
        // when there is no "title" extra, and that null then reaches the toolbar. The "category"
        // extra is only logged.
        String title = "Club Hopping";
        Intent intent = getIntent();
        if (intent != null) {
            String category = intent.getStringExtra("category");
            title = intent.getStringExtra("title");
            AppUtils2.log("clubhopping_x", ":category:" + category);
        }
        AppUtils2.log("clubhopping", ":title:" + title);

        txtToolbarTitle.setText(title);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        try {
            // JSONObject.put declares JSONException, so the call sits in a try block.
            jsonObjectClubList.put("title", "Select Club");
        } catch (Exception e) {
        }
        // Seeds the pickup with the placeholder text that validatePoints compares against and a
        // "0.0,0.0" coordinate string matching the zero values it rejects. The pickup therefore
        // counts as unset until a club is picked.
        setPickup("Select Club", "0.0,0.0");
        // The category adapter is created in the same getClubs callback just before refreshClubs.
        // Chip taps happen only after that callback returns, so adapterClubs exists by the time
        // this observer fires.
        Observer<String> liveDataCategoryObserver = new Observer<String>() {
            @Override
            public void onChanged(String categoryName) {
                adapterClubs.filterName(categoryName);
            }
        };
        liveDataCategory.observe(this, liveDataCategoryObserver);

    }

    /**
     * Each call installs a new two-column grid manager and a new AdapterClubs over the given list,
     * replacing whatever the grid showed before. getClubs is its only caller here.
     */
    private void refreshClubs(List<ListModel> listModels) {
        AppUtils2.log("myadapters-setup", "22");
        reclClubs.setHasFixedSize(true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        reclClubs.setLayoutManager(linearLayoutManager);
        adapterClubs = new AdapterClubs(this, listModels);
        reclClubs.setAdapter(adapterClubs);
        adapterClubs.notifyDataSetChanged();
    }

    private void setListeners() {
        llPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2432 marks the result as the pickup choice in onActivityResult. The
                // whole club list is passed as a JSON string.
                AppUtils2.openUniversalSearch(ClubHopping.this, jsonObjectClubList.toString(), 2432, "");
            }
        });

        cardDropOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2433 routes the result to the drop-off branch, which calls
                // setDropOff. It passes the same club list as the pickup search.
                AppUtils2.openUniversalSearch(ClubHopping.this, jsonObjectClubList.toString(), 2433, "");
            }
        });

        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Text can be typed before getClubs has built the adapter, so filtering is skipped
                // until then. The search box and the category observer both call filterName, each
                // passing only its own value.
                if (adapterClubs != null) {
                    String searchQuery = edtToolbarSearch.getText().toString();
                    adapterClubs.filterName(searchQuery);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        llRequestRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With showMessage set to true, a missing point shows a "Required" popup and the
                // request is not built.
                if (validatePoints(true)) {

                    // Copies the stored pickup club into the inherited pickup views and
                    // coordinates that the base request builder reads.
                    edtPickUp.setText(PickupSubAreaName);
                    edtNewPickUpStar.setText(PickupSubAreaName);
                    txtPickup.setText(PickupSubAreaName);
                    placesAutocompleteLL = AppUtils2.getLatLngFromString(PickupSubAreaLL);

                    AppUtils2.log("clubhop_bug", "before:dropOffName:" + dropOffName);

                    // Reapplies the drop-off from the DropOff strings that setDropOff stored, so
                    // the inherited dropOffName and dropOffLL match the chosen club.
                    dropOffName = DropOffSubAreaName;
                    DropOffRegion = DropOffAreaName;
                    txtDropOff.setText(DropOffSubAreaName);
                    dropOffLL = AppUtils2.getLatLngFromString(DropOffSubAreaLL);
                    txtDropOff.setText(dropOffName);

                    // Builds a one-element stop list. For a club named "X" at "1.5,2.5",
                    // jsonDropOffAddresses becomes
                    // [{"DropoffAddress":"X","DropoffLL":"1.5,2.5","DropOffNumber":1, plus empty
                    // contact name, mobile and notes}]. On an exception this is only logged, and
                    // jsonDropOffAddresses keeps its earlier value.
                    try {
                        JSONObject jobj = new JSONObject();
                        JSONArray jarray = new JSONArray();
                        jobj.put("DropoffAddress", AppUtils2.removeIllegalCharacter(dropOffName, getApplicationContext()));
                        jobj.put("DropoffLL", dropOffLL.latitude + "," + dropOffLL.longitude);
                        jobj.put("DropOffNumber", 1);
                        jobj.put("ContactMobileNumber", "");
                        jobj.put("ContactName", "");
                        jobj.put("Notes", "");
                        jarray.put(jobj);
                        jsonDropOffAddresses = jarray.toString();
                    } catch (Exception e) {
                        AppUtils2.log("mycreaterequest", ":Exception:" + e.getMessage());
                    }

                    AppUtils2.log("clubhop_bug", "after:dropOffName:" + dropOffName);
                    AppUtils2.log("clubhop_bug", "after:dropOffLL:" + dropOffLL);

                    RideOption rideOption = new RideOption();

                    // An empty or null type, for example after a getClubs reply without
                    // VehicleType, falls back to "CLUBHOP" before the ride option is named.
                    if (AppUtils2.nullCheck(VehicleType, "").isEmpty()) {
                        VehicleType = "CLUBHOP";
                    }

                    rideOption.setName(VehicleType);

                    listType.add(rideOption);

                    // Replaces the wallet choices with a single entry whose name and id are both
                    // "Cash".
                    listWalletNames = new ArrayList<>();
                    listWalletIDs = new ArrayList<>();

                    listWalletNames.add("Cash");
                    listWalletIDs.add("Cash");

                    // Passes the prepared fields on to the inherited request builder with these
                    // literal arguments, unchanged.
                    createRequestJSON(false, "MAKEJSONREQUEST_V1", "10");

                }
            }
        });
    }

    /**
     * Checks the pickup first and the drop-off only when the pickup passes, so at most one popup
     * appears, and it names the first missing point. Both points need non-null coordinates with
     * non-zero latitude and longitude, so "0.0,0.0" fails, and so does any point lying exactly on
     * the equator or the prime meridian.
     */
    private boolean validatePoints(boolean showMessage) {
        boolean valid = false;

        if (!txtPickup.getText().equals("Select Club") && placesAutocompleteLL != null && placesAutocompleteLL.latitude != 0.0 && placesAutocompleteLL.longitude != 0.0) {
            if (dropOffLL != null && dropOffLL.latitude != 0.0 && dropOffLL.longitude != 0.0) {
                valid = true;
            } else {
                if (showMessage) {
                    AppUtils2.showPopMenuTitleMessage(this, "", "Required", "You have not selected the<br>" + "<b>Drop Off Club</b>", "Okay");
                }
            }

        } else {
            if (showMessage) {
                AppUtils2.showPopMenuTitleMessage(this, "", "Required", "You have not selected the<br>" + "<b>Pickup Club</b>", "Okay");
            }
        }
        return valid;
    }

    /**
     * Validates without popups, so after only the pickup is chosen nothing is sent. The estimate
     * is requested once both points are valid.
     */
    public void getEstimate() {
        if (validatePoints(false)) {
            getClubEstimate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils2.log("myonActivityResult", ":requestCode:" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    JSONObject json = new JSONObject(data.getStringExtra("data"));
                    String title = json.getString("title");
                    String description = json.getString("description");
                    String description2 = json.getString("description2");
                    String url = json.getString("url");
                    // The pickup branch stores the strings and updates the three pickup views
                    // directly. The drop-off branch delegates to setDropOff, which also marks the
                    // club as selected in the grid.
                    if (requestCode == 2432) {

                        PickupSubAreaName = title;
                        PickupAreaName = description;
                        PickupSubAreaLL = description2;
                        PickupSubAreaLogo = url;

                        edtPickUp.setText(title);
                        edtNewPickUpStar.setText(title);
                        txtPickup.setText(title);

                        PickupRegion = description;

                        placesAutocompleteLL = AppUtils2.getLatLngFromString(description2);
                    } else if (requestCode == 2433) {
                        adapterClubs.setSelected(title, description2);
                        setDropOff(title, description2, imgClubIcon, url, description);
                    }
                    getEstimate();
                } catch (Exception e) {
                    AppUtils2.log("onActivityResult", ":Exception:" + e.getMessage());
                }
            }
        }
    }

    /**
     * A logo value is handled in one of three ways. An empty value hides the icon. A string of
     * positive digits is taken as a drawable resource id, matching the fallback that getClubs
     * stores. Anything else is loaded by Glide as a bitmap, and the icon becomes visible only when
     * the bitmap arrives, so a failed load leaves the view as it was.
     */
    public void setClubLogo(String SubAreaLogo, ImageView imgClubIcon) {

        AppUtils2.log("setClubLogo", ":SubAreaLogo:" + SubAreaLogo);
        if (AppUtils2.nullCheck(SubAreaLogo, "").isEmpty()) {
            imgClubIcon.setVisibility(View.INVISIBLE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(SubAreaLogo)) {
            imgClubIcon.setVisibility(View.VISIBLE);
            imgClubIcon.setImageResource(Integer.parseInt(SubAreaLogo));
        } else {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(SubAreaLogo)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imgClubIcon.setVisibility(View.VISIBLE);
                            imgClubIcon.setImageBitmap(resource);
                        }
                    });
        }

    }

    /**
     * Takes the target ImageView as a parameter, so the caller chooses which view shows the logo.
     * It records all four drop-off strings, updates the inherited drop-off fields, animates the
     * title text, asks for an estimate, reveals the drop-off card and sets the logo.
     */
    public void setDropOff(String title, String description2, ImageView imgClubIcon, String url, String description) {

        DropOffSubAreaName = title;
        DropOffAreaName = description;
        DropOffSubAreaLL = description2;
        DropOffSubAreaLogo = url;

        dropOffName = title;
        DropOffRegion = description;
        txtDropOff.setText(title);
        dropOffLL = AppUtils2.getLatLngFromString(description2);
        String text = "Twende";
        getTypeWriter().animateText(txtDropOffTitle, text);
        getEstimate();
        cardDropOff.setVisibility(View.VISIBLE);
        setClubLogo(url, imgClubIcon);
    }

    /**
     * Updates only the pickup views and coordinates. It leaves the Pickup strings and PickupRegion
     * alone, which onActivityResult sets for a real selection.
     */
    private void setPickup(String title, String description2) {
        edtPickUp.setText(title);
        edtNewPickUpStar.setText(title);
        txtPickup.setText(title);
        placesAutocompleteLL = AppUtils2.getLatLngFromString(description2);
    }

    /**
     * Shows a loading dialog and sends {"FormID":"GetClubs"} plus the common tags, Base64-encoded,
     * as the "SIMPLE" form parameter. Both the response and the error path dismiss the dialog.
     */
    public void getClubs() {
        alertLoading("Please wait..");
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GetClubs");
            AppUtils2.addCommonTags(json, prefs);
        } catch (Exception e) {
            AppUtils2.log("getClubs", ":Exception:" + e.getMessage());
        }

        AppUtils2.log("getClubs-call-dec", "" + json.toString());

        String obj_call = AppUtils2.getBase64(json.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();

                AppUtils2.log("getClubs-resp-1", "" + response);
                // The reply passes through daes and base64Decrypt, and then twice through
                // removeJSONArrayChars, before it is parsed as JSON.
                response = AppPreferences.daes(response);
                AppUtils2.log("getClubs-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getClubs-resp-3", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("getClubs-resp-4", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                try {

                    JSONObject jObjectResponse = new JSONObject(response);
                    JSONArray nearestClubs = new JSONArray();
                    String Status = jObjectResponse.getString("Status");
                    // Read before the status check, so replies with any status overwrite
                    // VehicleType.
                    VehicleType = jObjectResponse.optString("VehicleType");
                    if (Status.equals("000")) {

                        // Each SubLocation becomes one ListModel carrying its parent's AreaName
                        // and AreaLL. For example, one area with three sublocations yields three
                        // grid cells, three search entries and one category chip.
                        if (jObjectResponse.has("MainLocation")) {

                            List<ListModel> listModels = new ArrayList<>();

                            JSONArray jArrayMainLocation = jObjectResponse.getJSONArray("MainLocation");

                            List<UniversalList> universalLists = new ArrayList<>();

                            ArrayList<String> starboyCategories = new ArrayList<>();

                            //region adding all to categories
                            UniversalList universalList = new UniversalList();
                            universalList.title = "All";
                            universalList.desc = "";
                            universalList.type = "";
                            universalList.categories = "";
                            universalList.price = 0.0;
                            universalList.price_special = 0.0;
                            universalList.distance = "";
                            universalList.address = "";
                            universalList.rating = "";
                            universalList.is_offline = false;

                            universalLists.add(universalList);
                            //endregion

                            for (int i = 0; i < jArrayMainLocation.length(); i++) {
                                JSONObject jObjectMainLocation = jArrayMainLocation.getJSONObject(i);

                                String AreaName = jObjectMainLocation.optString("AreaName");
                                String AreaLL = jObjectMainLocation.optString("AreaLL");

                                JSONArray jArraySubLocations = jObjectMainLocation.optJSONArray("SubLocations");
                                if (jArraySubLocations != null) {
                                    for (int j = 0; j < jArraySubLocations.length(); j++) {
                                        JSONObject jObjectSubLocations = jArraySubLocations.getJSONObject(j);

                                        ListModel listModel = new ListModel();

                                        listModel.AreaName = AreaName;
                                        listModel.AreaLL = AreaLL;

                                        String SubAreaName = jObjectSubLocations.optString("SubAreaName");
                                        String SubAreaLL = jObjectSubLocations.optString("SubAreaLL");
                                        String SubAreaLogo = jObjectSubLocations.optString("SubAreaLogo");

                                        listModel.SubAreaName = SubAreaName;
                                        listModel.SubAreaLL = SubAreaLL;
                                        listModel.SubAreaLogo = SubAreaLogo;

                                        listModels.add(listModel);

                                        AppUtils2.log("getClubs", ":SubAreaName:" + listModel.SubAreaName);
                                        AppUtils2.log("SubAreaLogo", ":SubAreaLogo:" + "1:" + listModel.SubAreaLogo);
                                        // A blank logo is replaced by the club drawable's resource
                                        // id written as a decimal string, which setClubLogo
                                        // recognizes as all digits and loads as a resource.
                                        if (AppUtils2.nullCheck(listModel.SubAreaLogo, "").trim().isEmpty()) {
                                            listModel.SubAreaLogo = "" + R.drawable.ic_vector_club;
                                            AppUtils2.log("SubAreaLogo", ":SubAreaLogo:" + "2:" + listModel.SubAreaLogo);
                                        }

                                        // Each search entry uses the keys that onActivityResult
                                        // reads back: title as the name, description as the area,
                                        // description2 as the coordinates and url as the logo.
                                        JSONObject jobj = new JSONObject();

                                        jobj.put("id", listModel.SubAreaName);
                                        jobj.put("url", listModel.SubAreaLogo);
                                        jobj.put("title", listModel.SubAreaName);
                                        jobj.put("description", listModel.AreaName);
                                        jobj.put("description2", listModel.SubAreaLL);
                                        jobj.put("TopupAmount", 0.0);
                                        jobj.put("city", "");
                                        jobj.put("country", listModel.AreaName);
                                        jobj.put("other", listModel.AreaLL);

                                        nearestClubs.put(jobj);

                                        // starboyCategories records every trimmed area name it has
                                        // seen, so each area yields one chip however many clubs it
                                        // has. Empty names are recorded but never become a chip.
                                        // capitalizeFully turns "NORTH side" into the chip title
                                        // "North Side", while type, desc and categories keep the
                                        // raw name.
                                        String cat = listModel.AreaName.trim();
                                        AppUtils2.log("adapter_standard_categories", ":1:" + cat);

                                        //region adding all unfound categories to universalLists
                                        if (!starboyCategories.contains(cat)) {

                                            AppUtils2.log("adapter_standard_categories", ":2:" + cat);
                                            AppUtils2.log("cats-else-notfound", "" + cat);
                                            UniversalList universalList1 = new UniversalList();
                                            universalList1.title = WordUtils.capitalizeFully(cat);
                                            universalList1.type = cat;
                                            universalList1.desc = cat;
                                            universalList1.categories = cat;
                                            universalList1.price = 0.0;
                                            universalList1.price_special = 0.0;
                                            universalList1.distance = "";
                                            universalList1.address = "";
                                            universalList1.rating = "";
                                            universalList1.is_offline = false;

                                            if (!cat.isEmpty()) {
                                                AppUtils2.log("adapter_standard_categories", ":3:" + cat);
                                                universalLists.add(universalList1);
                                            }
                                        }

                                        AppUtils2.log("adapter_standard_categories", ":4:" + cat);
                                        starboyCategories.add(cat);
                                        //endregion

                                    }
                                }


                            }

                            // The chips are built first, then the search data is stored, then the
                            // grid is built, all within this one callback.
                            refreshStarboyCategories(universalLists);
                            jsonObjectClubList.put("data", nearestClubs);

                            refreshClubs(listModels);
                        }

                    } else if (Status.equals("091")) {
                        String msg = "Please try again later";
                        if (jObjectResponse.has("Message")) {
                            msg = jObjectResponse.getString("Message");
                        }
                        if (msg != null) {
                            AppUtils2.showPopMenuTitleMessage(ClubHopping.this, "", "Info", msg, null);
                        }
                    }
                } catch (Exception e) {
                    AppUtils2.log("getClubs-exception", "" + e.getMessage());
                }


            }
        }, new Response.ErrorListener() {
            // A network failure only dismisses the loading dialog and is logged, so the grid stays
            // empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("getClubs-volleyerror", "" + error.getMessage());
            }
        }) {


            // Volley calls this when it builds the POST body. obj_call is captured from the
            // enclosing method.
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(ClubHopping.this, "SIMPLE", obj_call);
            }

        };

        // The request is handed to AppUtils2.callServer with AppConstants2.TIMEOUT_MEDIUM.
        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);

    }


    /**
     * Builds the chips only for a non-empty list, showing them in a horizontal list with nested
     * scrolling turned off. The adapter receives liveDataCategory to publish the chosen category.
     */
    private void refreshStarboyCategories(List<UniversalList> universalLists) {
        AppUtils2.log("myadapters-setup", "1");
        if (universalLists != null) {
            AppUtils2.log("myadapters-setup", "1" + "-" + universalLists.size());
            if (universalLists.size() > 0) {

                AppUtils2.log("myadapters-setup", "universalLists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                reclCategories.setHasFixedSize(true);

                reclCategories.setLayoutManager(linearLayoutManager);

                ViewCompat.setNestedScrollingEnabled(reclCategories, false);

                adapterCategories = new AdapterStarboyCategories(getApplicationContext(), universalLists, liveDataCategory, R.layout.item_product_category, true);

                reclCategories.setAdapter(adapterCategories);
            }
        }
    }

    /**
     * Only getEstimate calls this, after validatePoints, so placesAutocompleteLL and dropOffLL are
     * non-null here. The payload sends the pickup text, both "lat,lng" strings, the drop-off name
     * and both area names under GetEstimate.
     */
    public void getClubEstimate() {
        alertLoading("Please wait..");
        JSONObject json = new JSONObject();
        try {
            json.put("FormID", "GetClubEstimate");
            JSONObject getEstimate = new JSONObject();
            getEstimate.put("PickupName", txtPickup.getText());
            getEstimate.put("PickupLL", placesAutocompleteLL.latitude + "," + placesAutocompleteLL.longitude);
            getEstimate.put("DropoffName", dropOffName);
            getEstimate.put("PickupAreaName", PickupRegion);
            getEstimate.put("DropOffAreaName", DropOffRegion);
            getEstimate.put("DropoffLL", dropOffLL.latitude + "," + dropOffLL.longitude);
            json.put("GetEstimate", getEstimate);
            AppUtils2.addCommonTags(json, prefs);
        } catch (Exception e) {
            AppUtils2.log("getClubEstimate", ":Exception:" + e.getMessage());
        }

        AppUtils2.log("getClubEstimate-call-dec", "" + json.toString());

        String obj_call = AppUtils2.getBase64(json.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();

                AppUtils2.log("getClubEstimate-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("getClubEstimate-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getClubEstimate-resp-3", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("getClubEstimate-resp-4", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                try {

                    JSONObject jObjectResponse = new JSONObject(response);
                    JSONArray nearestClubs = new JSONArray();
                    String Status = jObjectResponse.getString("Status");

                    // On success the fare row is shown and the fare is typed out as currency and
                    // amount joined by a space, for example "USD 12.50".
                    if (Status.equals("000")) {
                        String Currency = jObjectResponse.optString("Currency");
                        String Amount = jObjectResponse.optString("Amount");

                        llFare.setVisibility(View.VISIBLE);

                        getTypeWriter().animateText(txtFare, Currency + " " + Amount);

                    } else if (Status.equals("091")) {
                        String msg = "Please try again later";
                        if (jObjectResponse.has("Message")) {
                            msg = jObjectResponse.getString("Message");
                        }

                        // A "091" reply may also carry a VehicleType, which replaces the stored
                        // one before the message popup.
                        if (jObjectResponse.has("VehicleType")) {
                            VehicleType = jObjectResponse.getString("VehicleType");
                        }

                        if (msg != null) {
                            AppUtils2.showPopMenuTitleMessage(ClubHopping.this, "", "Info", msg, null);
                        }
                    }
                } catch (Exception e) {
                    AppUtils2.log("getClubEstimate-exception", "" + e.getMessage());
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("getClubEstimate-volleyerror", "" + error.getMessage());
            }
        }) {


            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(ClubHopping.this, "SIMPLE", obj_call);
            }

        };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);

    }

    /**
     * Dismisses any current progress dialog before creating a new one, so only one is referenced
     * at a time. The new dialog is not shown while the activity is finishing.
     */
    public final void alertLoading(String message) {
        removeLoading();
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        if (!isFinishing()) {
            sweetLoadingDialog.show();
        }
    }

    /**
     * Does nothing while the activity is finishing or before any loading dialog exists. Otherwise
     * it both cancels and dismisses the dialog.
     */
    public final void removeLoading() {
        if (!isFinishing()) {
            if (sweetLoadingDialog != null) {
                sweetLoadingDialog.cancel();
                sweetLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Closes a warning that is still showing before replacing it. A null or empty message becomes
     * the generic connection error text.
     */
    public final void warningMessage(String msg) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        if (msg == null) {
            msg = "We encountered an error while connecting. Please try again";
        } else if (msg == "") {
            msg = "We encountered an error while connecting. Please try again";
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
     * finishAct is final so the confirm listener can read it. When it is true, confirming also
     * closes the activity.
     */
    public final void successDialog(final boolean finishAct, String msg) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (msg == null) {
            msg = "We encountered an error while connecting. Please try again";
        } else if (msg == "") {
            msg = "We encountered an error while connecting. Please try again";
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(msg);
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
        if (!isFinishing()) {
            sweetSuccessDialog.show();
        }
    }
}
