/*
 * An Android screen that either lets the user pick favourite modules or shows appearance settings,
 * chosen by the integer extra "menu_item" (1 or 2). In mode 1 it reads a module catalogue and the
 * saved favourites from EncryptedPreferences, merges them into one list with no repeated names,
 * and shows it vertically with a text search. In mode 2 it asks the server for themes and also
 * builds fixed light-mode and language pickers. onCreate must run getData and getViews before
 * setupPage, because setupPage uses the preference objects, the intent and the views those calls
 * set. The theme requests are Base64-encoded JSON sent through Volley, and their replies are
 * decoded in two stages.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.adapters.AdapterFavourites;
import com.norvebex.littlecabrider.movies.adapters.UniversalMovieListAdapter;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields are shared by the setup steps called from onCreate and by the Volley
 * callbacks, which update views later on the main thread.
 */
public class AddFavourites extends AppCompatActivity {

    /**
     * Encrypted store that setupPage reads the module catalogue and the favourites JSON from.
     */
    EncryptedPreferences preference_enc;
    /**
     * Plain preferences that supply the user currency to the adapters, the common request tags and
     * the first decoding stage for replies (daes).
     */
    AppPreferences preference;
    /**
     * Launch intent kept by getData; setupPage does nothing when this is null.
     */
    Intent intent;

    /**
     * Page mode: 1 builds the favourites list and 2 builds the theme, light-mode and language
     * pickers; any other value leaves the lists empty.
     */
    public int menu_item = 1;
    TextView txtToolbarTitle;
    /**
     * Default toolbar title, kept by getData when the "title" extra is missing.
     */
    String title = "Add Favourite";

    /**
     * Adapter that refreshCategoryList attaches to the horizontal category strip.
     */
    AdapterStandardCategories categoryAdapter;

    TextView txtTransactionsTitle;
    LinearLayout llMyMovieTickets;
    LinearLayout llShimmerProducts;
    LinearLayout llThemes;
    TextView txtTransactionFrom, txtTransactionTo;
    String current_from_date = "";
    String current_to_date = "";
    String corporate_id = "";
    String corporate_name = "";
    public String AttendanceBranchID = "";
    public String AttendanceBranchName = "";
    public String AttendanceDepartmentID = "";
    public String AttendanceDepartmentName = "";

    /**
     * Themes parsed by getThemes, which refreshAppThemes passes to the theme adapter.
     */
    List<UniversalList> listProducts;
    UniversalMovieListAdapter adapterProductList;
    /**
     * Reassigned by refreshFavourites, refreshAppLightModes and refreshAppLanguages, so the search
     * box and filterCategory act on whichever list was built last; in mode 2 that is the language
     * list.
     */
    AdapterFavourites adapterFavourites;

    RecyclerView reclItems, reclCategories, reclLightMode, reclLanguages;
    NestedScrollView scrollMain;
    EditText edtToolbarSearch;
    /**
     * Public flag that is cleared while the search text changes and set again each time getThemes
     * starts a reload.
     */
    public boolean animateAdapter = true;

    /**
     * Raw favourites JSON read in setupPage; loadSuperAppModules gets it as a parameter that hides
     * this field.
     */
    String super_app_favourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        // initToolbar only looks up its own views, so it can run first; getData must come before
        // setupPage, and getViews before setData and setupPage, or their fields would still be
        // null.
        initToolbar();
        getData();
        getViews();
        setListeners();
        setData();
        setupPage();

        AppUtils2.cancelNotification(this);

    }

    private void setupPage() {

        // Both modes need the intent and the preference objects that getData set up.
        if (intent != null) {

            // The catalogue is expected to be a JSON array of groups that each hold a
            // "PanelDetails" array; the favourites are a JSON array of objects that carry
            // "ModuleID" and "ModuleName".
            String super_app_details = preference_enc.get_key_value("gjgkd");
            super_app_favourites = preference_enc.get_key_value("super_app_favourites");

            AppUtils2.log("super_app_details", "" + super_app_details);
            AppUtils2.log("super_app_favourites", "" + super_app_favourites);

            // In mode 1 the list is built only when the catalogue string is present and not empty;
            // otherwise the screen stays blank under the gradient.
            if (menu_item == 1) {
                if (!AppUtils2.nullCheck(super_app_details, "").isEmpty()) {

                    llThemes.setVisibility(View.GONE);
                    loadSuperAppModules(super_app_details, super_app_favourites);
                    // A white list background covers the gradient that setData painted on the
                    // scroll view.
                    reclItems.setBackgroundColor(getResources().getColor( R.color.white));

                }
            }else if (menu_item == 2) {

                // The themes arrive later through a network callback, while the light-mode and
                // language pickers are filled straight away from fixed entries.
                llThemes.setVisibility(View.VISIBLE);
                getThemes();
                refreshAppLightModes();
                refreshAppLanguages();

            }


        }


    }

    /**
     * Puts the merged module list into reclItems as a vertical list, using a new adapter each time
     * so that no rows from an earlier load remain.
     */
    private void refreshFavourites(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listFavourites) {

        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        // Fixed size tells RecyclerView that changes to the items do not resize the view itself,
        // so it can skip a full layout pass.
        reclItems.setHasFixedSize(true);
        reclItems.setLayoutManager(mLayoutManager);

        adapterFavourites = new AdapterFavourites(this, null, null, listFavourites, preference.getUserCurrency(), R.layout.item_starboy_favourites);

        reclItems.setAdapter(adapterFavourites);
        adapterFavourites.notifyDataSetChanged();

    }

    /**
     * Creates both preference wrappers and reads the launch extras; nullCheck keeps the current
     * title when the "title" extra is absent, and a missing "menu_item" gives mode 1.
     */
    private void getData() {

        preference_enc = new EncryptedPreferences(getApplicationContext());
        preference = new AppPreferences(getApplicationContext());

        intent = getIntent();
        if (intent != null) {

            title = AppUtils2.nullCheck(intent.getStringExtra("title"), title);
            menu_item = intent.getIntExtra("menu_item", 1);

        }


    }

    /**
     * Splits the colour list into its two entries, sizes an int array to match, and paints
     * scrollMain with a top-to-bottom gradient built from that array.
     */
    private void setData() {

        String gradient = "#f5f7fe,#ffffff";
        String[] separated = gradient.split(",");
        int[] colors = new int[separated.length];

        FillCustomGradient(scrollMain, colors);

    }

    /**
     * Binds every view that the later setup steps and callbacks use; each ID must exist in
     * activity_favourites or that field stays null.
     */
    private void getViews() {

        llThemes = findViewById(R.id.llThemes);
        txtTransactionsTitle = findViewById(R.id.txtTransactionsTitle);
        reclItems = findViewById(R.id.reclItems);
        scrollMain = findViewById(R.id.nestedScrollMain);
        reclCategories = findViewById(R.id.reclCategories);
        llMyMovieTickets = findViewById(R.id.llMyMovieTickets);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        txtTransactionFrom = findViewById(R.id.txtTransactionFrom);
        txtTransactionTo = findViewById(R.id.txtTransactionTo);
        reclLightMode = findViewById(R.id.reclLightMode);
        reclLanguages = findViewById(R.id.reclLanguages);
    }

    private void setListeners() {


    }

    /**
     * Sets a top-to-bottom GradientDrawable over the given colours as the view's background; a
     * corner radius of 0 keeps the edges square.
     */
    private void FillCustomGradient(View header, int[] color) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
        d.setCornerRadius(0f);
        header.setBackgroundDrawable(d);
    }

    /**
     * Merges favourites and catalogue into one display list and a category strip led by "All".
     * Saved favourites go first, then every catalogue panel; a module is marked selected when its
     * ModuleID appears in the favourites, and a name already seen is skipped. Example: favourites
     * [{ModuleID:"7",ModuleName:"Taxi"}] with a catalogue panel list [Taxi id "7", Food id "9"]
     * gives the list Taxi (selected), Food, and the categories All, Taxi, Food.
     */
    private final void loadSuperAppModules(String super_app_details, String super_app_favourites) {

        AppUtils2.log("super_app_details-", ":super_app_details:" + super_app_details);

        // A null or blank favourites string becomes an empty JSON array, so parsing succeeds and
        // the loop over favourites runs zero times.
        if (super_app_favourites == null || super_app_favourites.trim().isEmpty()) {
            super_app_favourites = "[]";
        }

        // Empties the previous adapter before the rebuild; on the first load there is no adapter
        // yet.
        if (adapterFavourites != null) {
            adapterFavourites.clear();
        }

        try {

            // Invalid catalogue JSON throws here and jumps to the catch at the end, so no new
            // lists are shown.
            JSONArray jsonArray = new JSONArray(super_app_details);
            JSONArray favouritesModulesJSONArray = new JSONArray(super_app_favourites);

            List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> movieList = new ArrayList<>();

            com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList;

            List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listStarboyCategories = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();

            // Leading "All" category, selected from the start, so the strip opens with no category
            // narrowing.
            com.norvebex.littlecabrider.restaurants.utils.UniversalList universalListStickers = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
            universalListStickers.title = "All";
            universalListStickers.desc = "All";
            universalListStickers.type = "All";
            universalListStickers.price = 0;
            universalListStickers.price_special = 0;
            universalListStickers.distance = "";
            universalListStickers.address = "";
            universalListStickers.rating = "";
            universalListStickers.is_offline = false;
            universalListStickers.is_selected = true;

            listStarboyCategories.add(universalListStickers);

            // First pass over the saved favourites, so that their entries claim their names before
            // any catalogue entry with the same name.
            for (int k = 0; k < favouritesModulesJSONArray.length(); k++) {

                universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();

                JSONObject jsonObjectPanel = favouritesModulesJSONArray.getJSONObject(k);
                AppUtils2.log("super_app_details-", ":jsonObjectPanel:" + jsonObjectPanel.toString());

                universalList.unique_id = "";
                if (jsonObjectPanel.has("ModuleID")) {
                    universalList.unique_id = jsonObjectPanel.getString("ModuleID");
                }

                // get returns the raw JSON value, and equals compares it with the string from
                // getString, so a match needs ModuleID stored as a JSON string in both arrays.
                JSONArray item_jsonarray = new JSONArray(super_app_favourites);

                for (int i = 0; i < item_jsonarray.length(); i++) {

                    JSONObject item_jsonobject = item_jsonarray.getJSONObject(i);

                    if (item_jsonobject.has("ModuleID")) {
                        if (item_jsonobject.get("ModuleID").equals(universalList.unique_id)) {
                            universalList.is_selected = true;
                        }
                    }

                }

                universalList.logo = "";
                if (jsonObjectPanel.has("ModuleURL")) {
                    universalList.logo = jsonObjectPanel.getString("ModuleURL");
                }

                universalList.title = "";
                if (jsonObjectPanel.has("ModuleName")) {
                    universalList.title = jsonObjectPanel.getString("ModuleName");
                }

                AppUtils2.log("super_app_details-", ":title:" + universalList.title);

                // The first entry with a given name wins; a later catalogue module with the same
                // name is dropped even if its ModuleID differs.
                if (!titles.contains(universalList.title)) {
                    AppUtils2.log("title-notfound", "" + universalList.title);
                    listStarboyCategories.add(universalList);
                    movieList.add(universalList);
                }

                // The name is recorded after every entry, including duplicates, which only matters
                // for later contains checks.
                titles.add(universalList.title);

            }

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getJSONArray throws when a group lacks "PanelDetails", which ends the whole load
                // in the catch below.
                JSONArray jsonArrayPanels = jsonObject.getJSONArray("PanelDetails");
                AppUtils2.log("super_app_details-", ":PanelDetails:" + jsonArrayPanels.toString());

                for (int k = 0; k < jsonArrayPanels.length(); k++) {

                    universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();

                    JSONObject jsonObjectPanel = jsonArrayPanels.getJSONObject(k);
                    AppUtils2.log("super_app_details-", ":jsonObjectPanel:" + jsonObjectPanel.toString());

                    universalList.unique_id = "";
                    if (jsonObjectPanel.has("ModuleID")) {
                        universalList.unique_id = jsonObjectPanel.getString("ModuleID");
                    }

                    // Same favourites check as in the first pass, so catalogue modules that are
                    // favourites are also marked selected.
                    JSONArray item_jsonarray = new JSONArray(super_app_favourites);

                    for (int i2 = 0; i2 < item_jsonarray.length(); i2++) {

                        JSONObject item_jsonobject = item_jsonarray.getJSONObject(i2);

                        if (item_jsonobject.has("ModuleID")) {
                            if (item_jsonobject.get("ModuleID").equals(universalList.unique_id)) {
                                universalList.is_selected = true;
                            }
                        }

                    }

                    universalList.logo = "";
                    if (jsonObjectPanel.has("ModuleURL")) {
                        universalList.logo = jsonObjectPanel.getString("ModuleURL");
                    }

                    universalList.title = "";
                    if (jsonObjectPanel.has("ModuleName")) {
                        universalList.title = jsonObjectPanel.getString("ModuleName");
                    }

                    AppUtils2.log("super_app_details-", ":title:" + universalList.title);

                    if (!titles.contains(universalList.title)) {
                        AppUtils2.log("title-notfound", "" + universalList.title);
                        listStarboyCategories.add(universalList);
                        movieList.add(universalList);
                    }

                    titles.add(universalList.title);

                }

            }

            // Both lists hold the same item objects, so a change made through one adapter is seen
            // by the other.
            refreshFavourites(movieList);
            refreshCategoryList(listStarboyCategories);

        } catch (Exception exception) {
            AppUtils2.log("super_app_details-exception", "" + exception.getMessage());
        }

    }

    /**
     * Wires the back arrow to finish the activity, sets the title text, and filters the current
     * favourites adapter by name on every change to the search text.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtToolbarTitle.setText(title);

        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);

        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The flag is cleared before filtering, so rows redrawn by a search are marked as
                // not animated.
                animateAdapter = false;

                // The adapter is null until a list is built; typing before then does nothing.
                if (adapterFavourites != null) {
                    String query_search = edtToolbarSearch.getText().toString();
                    adapterFavourites.filterName(query_search);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /////////////////////////////////////////CATEGORY FILTERING///////////////////////////////////////////////////////////////////////
    public void filterCategory(String category) {

        // Example: "Food" shows "Food Tasks" as the heading; "All", in any letter case, becomes an
        // empty filter string that the adapter receives as its filter.
        txtTransactionsTitle.setText(category + " Tasks");

        if (category.equalsIgnoreCase("all")) {
            category = "";
        }

        // Fails if no favourites adapter exists yet, so it must only be called after a list has
        // been built.
        adapterFavourites.filterCategory(category);

    }

    /////////////////////////////////////////CATEGORY FILTERING///////////////////////////////////////////////////////////////////////
    private void refreshCategoryList(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> categories) {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        AppUtils2.log("myadapters-setup", "22");
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(mLayoutManager);

        reclCategories.setAdapter(categoryAdapter);

    }

    /**
     * Sends the chosen theme ID to the server as a SETTHEMES form. The ID is put both at the top
     * level and inside a nested "Theme" object. The reply is decoded and parsed, and any "Message"
     * it carries is shown as a toast.
     */
    public final void setThemes(String id) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("FormID", "SETTHEMES");
            jsonObject.put("ThemeID", id);

            JSONObject jsonTheme = new JSONObject();
            jsonTheme.put("ThemeID", id);

            jsonObject.put("Theme", jsonTheme);

            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("setthemes-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("setthemes", "" + jsonObject.toString());

        // The whole JSON form travels Base64-encoded inside the parameters that getParams builds.
        final String dataToSend = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://rider-api.example/app/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Hides the loading placeholder as soon as any reply arrives, before
                        // decoding.
                        llShimmerProducts.setVisibility(View.GONE);

                        AppUtils2.log("setthemes-response-1", "" + response);

                        // Decoding runs in a fixed order, daes first and then base64Decrypt;
                        // swapping them would hand the wrong text to the JSON parser.
                        response = preference.daes(response);

                        AppUtils2.log("setthemes-response-2", "" + response);

                        response = AppUtils2.base64Decrypt(response);

                        AppUtils2.log("setthemes-response-3", "" + response);

                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            // Only the first element of the reply array is read for Status and
                            // Message.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            // A reply with no "Status" field counts as success ("000").
                            String mStatus = "000";

                            if (jsonObject.has("Status")) {
                                mStatus = jsonObject.getString("Status");
                            }

                            if (jsonObject.has("Message")) {

                                String mMessage = jsonObject.getString("Message");
                                AppUtils2.showToast(getApplicationContext(), mMessage);

                            }

                            if (!mStatus.equals("000")) {

                                if (mStatus.equals("091")) {

                                } else {

                                }

                            }

                        } catch (JSONException e) {
                            AppUtils2.log("setthemes-exception", "" + e.getMessage());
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
                return AppUtils2.getParams(AddFavourites.this, "SUPERAPP", dataToSend);
            }

        };

        // Each attempt times out after 7000 ms, with Volley's default retry count and backoff
        // factor.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(stringRequest);
    }

    /**
     * Asks the server for the list of available themes (GETTHEMES) and, when the status is "000",
     * turns every element of the reply into a theme entry and shows them in reclItems.
     */
    private final void getThemes() {

        // The flag is set again before the themes load, so the theme rows are marked as animated.
        animateAdapter = true;

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("FormID", "GETTHEMES");

            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (JSONException e) {
            AppUtils2.log("getthemes-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("getthemes", "" + jsonObject.toString());

        final String dataToSend = AppUtils2.getBase64(jsonObject.toString());

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://rider-api.example/app/Service.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        llShimmerProducts.setVisibility(View.GONE);

                        AppUtils2.log("getthemes-response-1", "" + response);

                        response = preference.daes(response);

                        AppUtils2.log("getthemes-response-2", "" + response);

                        response = AppUtils2.base64Decrypt(response);

                        AppUtils2.log("getthemes-response-3", "" + response);

                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            String mStatus = "000";

                            if (jsonObject.has("Status")) {
                                mStatus = jsonObject.getString("Status");
                            }

                            // On success the same decoded reply is parsed again as the theme list,
                            // so every element, including the first one that carried Status,
                            // becomes a theme.
                            if (mStatus.equals("000")) { //SUCCESS

                                JSONArray jsonArrayThemes = new JSONArray(response);
                                List<UniversalList> listThemes = new ArrayList<>();

                                UniversalList universalList;

                                ArrayList<String> titles = new ArrayList<>();
                                ArrayList<String> favourites = new ArrayList<>();

                                UniversalList universalListNew = new UniversalList();
                                universalListNew.title = "All";
                                universalListNew.desc = "All";
                                universalListNew.type = "All";
                                universalListNew.price = 0;
                                universalListNew.price_special = 0;
                                universalListNew.distance = "";
                                universalListNew.address = "";
                                universalListNew.rating = "";
                                universalListNew.is_offline = false;


                                for (int i = 0; i < jsonArrayThemes.length(); i++) {

                                    universalList = new UniversalList();

                                    universalList.unique_id = "";
                                    universalList.MovieID = "";

                                    if (jsonArrayThemes.getJSONObject(i).has("ThemeID")) {
                                        // The theme ID goes into both unique_id and MovieID, and
                                        // the preview URL into both logo and MovieImageSmall, so
                                        // the theme adapter can use either field name.
                                        universalList.unique_id = jsonArrayThemes.getJSONObject(i).getString("ThemeID");
                                        universalList.MovieID = jsonArrayThemes.getJSONObject(i).getString("ThemeID");
                                    }

                                    universalList.logo = "";
                                    if (jsonArrayThemes.getJSONObject(i).has("Preview")) {
                                        universalList.logo = jsonArrayThemes.getJSONObject(i).getString("Preview");
                                        universalList.MovieImageSmall = jsonArrayThemes.getJSONObject(i).getString("Preview");
                                    }

                                    universalList.title = "";
                                    if (jsonArrayThemes.getJSONObject(i).has("ThemeName")) {
                                        universalList.title = jsonArrayThemes.getJSONObject(i).getString("ThemeName");
                                        // capitalizeFully lowercases the name and then capitalises
                                        // each word, for example "DARK blue" becomes "Dark Blue".
                                        universalList.title = WordUtils.capitalizeFully(universalList.title);
                                    }

                                    universalList.desc = "";
                                    if (jsonArrayThemes.getJSONObject(i).has("ThemeDescription")) {
                                        universalList.desc = jsonArrayThemes.getJSONObject(i).getString("ThemeDescription");
                                        // The description is copied to both desc and Description.
                                        universalList.Description = jsonArrayThemes.getJSONObject(i).getString("ThemeDescription");
                                    }

                                    listThemes.add(universalList);

                                    AppUtils2.log("thecategories", "" + universalList.type);

                                    if (!titles.contains(universalList.type)) {
                                        AppUtils2.log("thecategories-notfound", "" + universalList.type);
                                    }

                                    titles.add(universalList.type);


                                }

                                // Replaces the theme list with the new result before rebuilding
                                // the adapter.
                                listProducts = listThemes;
                                refreshAppThemes();

                            } else {

                                if (mStatus.equals("091")) {
                                    jsonObject.has("Message");
                                } else if (mStatus.equals("092")) {
                                    if (jsonObject.has("Message")) {
                                        jsonObject.getString("Message");
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            // A malformed reply only logs, and the previous theme list stays on
                            // screen.
                            AppUtils2.log("getmovies-exception", "" + e.getMessage());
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
                return AppUtils2.getParams(AddFavourites.this, "SUPERAPP", dataToSend);
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(stringRequest);
    }

    /**
     * Queues a request on the shared Volley queue when a network is available; otherwise it shows
     * a toast and drops the request, so nothing is retried later.
     */
    public void callServer(StringRequest stringRequest) {

        /*REQUEST SERVER*/
        if (AppUtils2.isNetworkAvailable(this)) {
            // Tagging with the application context lets all of this screen's requests be cancelled
            // together with Volley's cancelAll(tag).
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

    }

    /**
     * Shows the themes as a horizontal list in reclItems with the item_theme layout, replacing
     * whatever adapter was there before.
     */
    private void refreshAppThemes() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        AppUtils2.log("myadapters-setup", "22");
        reclItems.setHasFixedSize(true);
        reclItems.setLayoutManager(mLayoutManager);

        // Builds the adapter from listProducts, so the list must already be assigned.
        adapterProductList = new UniversalMovieListAdapter(null, null, this, null, listProducts, R.layout.item_theme);

        reclItems.setAdapter(adapterProductList);

    }

    /**
     * Fills the light-mode picker with three fixed entries, Light, Dark and System, whose logo
     * field holds a drawable resource ID written as a decimal string.
     */
    private void refreshAppLightModes() {

        List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listModes = new ArrayList<>();
        com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList;

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = R.drawable.light_mode + "";
        universalList.title = "Light";
        listModes.add(universalList);

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = R.drawable.dark_mode + "";
        universalList.title = "Dark";
        listModes.add(universalList);

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = R.drawable.system_mode + "";
        universalList.title = "System";
        listModes.add(universalList);

        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        reclLightMode.setHasFixedSize(true);
        reclLightMode.setLayoutManager(mLayoutManager);

        // This replaces adapterFavourites, so search and category filtering no longer reach the
        // module list.
        adapterFavourites = new AdapterFavourites(this, null, null, listModes, preference.getUserCurrency(), R.layout.item_starboy_selector);

        reclLightMode.setAdapter(adapterFavourites);

    }

    /**
     * Fills the language picker with three fixed entries, English, French and Swahili, each
     * showing a flag image loaded from a remote URL.
     */
    private void refreshAppLanguages() {

        List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listLanguages = new ArrayList<>();
        com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList;

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = "https://www.countries-ofthe-world.com/flags-normal/flag-of-United-Kingdom.png";
        universalList.title = "English";
        listLanguages.add(universalList);

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = "https://www.countries-ofthe-world.com/flags-normal/flag-of-France.png";
        universalList.title = "French";
        listLanguages.add(universalList);

        universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
        universalList.logo = "https://www.countries-ofthe-world.com/flags-normal/flag-of-Kenya.png";
        universalList.title = "Swahili";
        listLanguages.add(universalList);

        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        reclLanguages.setHasFixedSize(true);
        reclLanguages.setLayoutManager(mLayoutManager);

        // In mode 2 this is the last assignment made by setupPage, so search text filters the
        // language list.
        adapterFavourites = new AdapterFavourites(this, null, null, listLanguages, preference.getUserCurrency(), R.layout.item_starboy_selector);

        reclLanguages.setAdapter(adapterFavourites);

    }

}
