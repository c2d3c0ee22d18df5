/*
 * Shows a searchable list parsed from a JSON string passed in the launching intent, and returns
 * the tapped entry to the caller as a result. onCreate binds the views, wires the toolbar search
 * box and reads the intent extras, then setData parses them. setData fills an AdapterList with the
 * entries and builds a horizontal strip of distinct-country chips, headed by an "All" chip. Typing
 * calls AdapterList.filterName, a value set on liveDataCategory calls AdapterList.filterCategory,
 * and an optional "filter" extra preselects a country. A row tap reaches return_result, which ends
 * the activity with RESULT_OK.
 */
package com.norvebex.littlecabrider.universal_search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.universal_search.adapter.AdapterList;
import com.norvebex.littlecabrider.universal_search.adapter.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The entries themselves live only in the two adapters; the activity keeps the raw extras, the
 * view references and the LiveData that links the category strip to the list.
 */
public class UniversalSearch extends AppCompatActivity {

    AppPreferences prefs;
    /**
     * Cleared on the first edit in the search box and not set back to true in this class.
     */
    public boolean animateAdapter = true;

    /**
     * Raw JSON from the "data" extra; setData expects an object with an optional "title" string
     * and a required "data" array of entries.
     */
    String data = "";
    /**
     * Optional country from the "filter" extra; when non-empty it starts the matching chip
     * selected and pre-filters the list to that country.
     */
    String filter = "";
    String title = "";

    RecyclerView reclList, reclCategories;
    LinearLayout llSummary;
    LinearLayout llAirports, llTrips;
    TextView txtBack, txtProceed;

    /**
     * Handed to the category adapter; every value set on it reaches the observer registered at the
     * end of setData, which passes it to AdapterList.filterCategory.
     */
    private MutableLiveData<String> liveDataCategory = new MutableLiveData<>();

    TextView txtToolbarTitle;
    LinearLayout llToolbarSearch;
    EditText edtToolbarSearch;

    AdapterList adapterList;
    AdapterStarboyCategories adapterCategories;

    int step = 0;
    boolean isActivityShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search);
        // getViews and initToolbar must run before setData, which writes txtToolbarTitle and
        // configures both RecyclerViews; getData must run before it to supply data and filter.
        getViews();
        initToolbar();
        getData();
        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llToolbarSearch.setVisibility(View.VISIBLE);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit turns adapter animation off before the list is filtered.
                animateAdapter = false;
                String filter_text = edtToolbarSearch.getText().toString();

                //filter adapter
                if (adapterList != null) {
                    adapterList.filterName(filter_text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getData() {
        Intent intent = getIntent();
        // A missing extra leaves data null, so building the JSONObject in setData throws and lands
        // in its catch block.
        data = intent.getStringExtra("data");
        filter = intent.getStringExtra("filter");

        AppUtils2.log("getSearchData-universal", ":data:" + data);
    }

    private void setData() {
        // Default title, replaced below only when the JSON carries a "title" key.
        txtToolbarTitle.setText("Search");

        ArrayList<UniversalList> universalLists = new ArrayList<>();

        try {

            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("title"))
                txtToolbarTitle.setText(jsonObject.getString("title"));

            AppUtils2.log("getSearchData-universal", ":jsonObject:" + jsonObject.toString());

            // getJSONArray throws when "data" is absent or is not an array; the catch then skips
            // refreshList, so no list adapter is created.
            JSONArray universalJsonArray = jsonObject.getJSONArray("data");

            int arrlength = universalJsonArray.length();
            AppUtils2.log("getSearchData-universal", ":arrlength:" + arrlength +
                    ":universalJsonArray:" + universalJsonArray.toString());

            //===========================================================================================
            List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> universalLists_categories = new ArrayList<>();

            //create a list to store all countries
            List<String> samplecountries = new ArrayList<>();

            //create a new dummy element for all countries - which we will use to show all products again
            com.norvebex.littlecabrider.restaurants.utils.UniversalList all_categories = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
            // First chip; filterCategory treats "All" (trimmed, any case) as no filter, so
            // choosing it shows every entry again.
            all_categories.title = "All";
            all_categories.desc = "All";
            all_categories.type = "All";
            all_categories.categories = "All";
            all_categories.price = 0.0;
            all_categories.price_special = 0.0;
            all_categories.distance = "";
            all_categories.address = "";
            all_categories.rating = "";
            all_categories.is_offline = false;
            universalLists_categories.add(all_categories);
            //===========================================================================================

            for (int i = 0; i < arrlength; i++) {

                JSONObject obj = universalJsonArray.getJSONObject(i);

                UniversalList u = new UniversalList();
                // Each getString or getDouble throws when its key is missing, so one incomplete
                // entry aborts the whole loop and nothing is shown.
                u.id = obj.getString("id");
                u.url = obj.getString("url");
                u.title = obj.getString("title");
                u.description = obj.getString("description");
                u.description2 = obj.getString("description2");
                u.city = obj.getString("city");
                u.country = obj.getString("country");
                u.other = obj.getString("other");

                u.TopupAmount = obj.getDouble("TopupAmount");

                // Never filled from the JSON, so a returned entry always carries an empty
                // full_json.
                u.full_json = "";

                universalLists.add(u);

                //======================Categories=============================================
                String country = u.country.trim();

                //if the samplecountries don't contain the country, then add to both
                if (!samplecountries.contains(country)) {
                    AppUtils2.log("cats-else-notfound", "" + country);

                    com.norvebex.littlecabrider.restaurants.utils.UniversalList department_categories = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                    // capitalizeFully also lowers the rest of each word, e.g. "south africa" gives
                    // "South Africa" and "USA" gives "Usa"; type, desc and categories keep the raw
                    // text.
                    department_categories.title = WordUtils.capitalizeFully(country);
                    department_categories.type = country;
                    department_categories.desc = country;
                    department_categories.categories = country;
                    department_categories.price = 0.0;
                    department_categories.price_special = 0.0;
                    department_categories.distance = "";
                    department_categories.address = "";
                    department_categories.rating = "";

                    // The chip starts selected only when the filter extra is non-empty and equals
                    // this country ignoring case.
                    if (!AppUtils2.nullCheck(filter, "").isEmpty() && filter.equalsIgnoreCase(country))
                        department_categories.is_selected = true;

                    department_categories.is_offline = false;


                    //avoid sending an empty category ...
                    if (!country.isEmpty())
                        universalLists_categories.add(department_categories);
                }

                AppUtils2.log("cats-else-notfound", "" + country);
                // Added on every pass, including repeats; contains still finds it, the list just
                // grows with each entry.
                samplecountries.add(country);
            }

            AppUtils2.log("menu_list", ":size:" + universalLists_categories.size());

            // The list holds "All" plus one chip per country, so a size under 3 means at most one
            // country; e.g. all entries in "Kenya" give a size of 2 and the strip is hidden.
            if (universalLists_categories.size() < 3)
                reclCategories.setVisibility(View.GONE);
            else
                reclCategories.setVisibility(View.VISIBLE);

            // Creates adapterList, which the pre-filter and the observer below both depend on.
            refreshList(universalLists);
            refreshStarboyCategories(universalLists_categories);

        } catch (Exception e) {
            AppUtils2.logError("getSearchData-universal", ":Exception:" + e.getMessage());

        }

        // Applies the filter extra after the list exists; skipped when parsing failed and
        // adapterList is still null.
        if (!AppUtils2.nullCheck(filter, "").isEmpty() && adapterList != null) {
            adapterList.filterCategory(filter);
        }

        // filterCategory rebuilds from the full list, so choosing a chip discards any text filter
        // typed before it.
        Observer<String> categoryObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String filter) {
                //to show the adapter again, with all the elements
                adapterList.filterCategory(filter);
            }
        };
        // Bound to this activity's lifecycle, so values are delivered only while it is started and
        // the observer is removed when it is destroyed.
        this.liveDataCategory.observe(this, categoryObserver);

    }

    /**
     * Called by AdapterList on a row tap; the entry JSON goes back as the "data" extra and the
     * activity finishes, so the caller gets it with RESULT_OK.
     */
    public void return_result(JSONObject jsonObject) {

        Intent intent = null;
        intent = new Intent();
        intent.putExtra("data", jsonObject.toString());
        setResult(RESULT_OK, intent);
        finish();

    }


    /**
     * Each call builds a new AdapterList over the given list and replaces any previous adapter.
     */
    private void refreshList(List<UniversalList> universalLists) {

        if (universalLists != null) {
            AppUtils2.log("getSearchData-universal", ":refreshList:" + universalLists.size());

            reclList.setVisibility(View.VISIBLE);

            //----------------------------------------------------------------------------------
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            // Filtering changes only the items, not the RecyclerView's own size, so a fixed size
            // lets it skip relayout of itself.
            reclList.setHasFixedSize(true);
            reclList.setLayoutManager(layoutManager);

            adapterList = new AdapterList(UniversalSearch.this, universalLists);
            reclList.setAdapter(adapterList);
            adapterList.notifyDataSetChanged();

        } else {

            AppUtils2.log("getSearchData-universal", ":refreshList:null");
        }

    }

    /**
     * Builds the chip adapter only when there is at least one country besides "All"; with a single
     * element the strip keeps no adapter.
     */
    private void refreshStarboyCategories(final List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> universalLists) {

        AppUtils2.log("myadapters-setup", "1");

        if (universalLists != null) {
            AppUtils2.log("myadapters-setup", "1-" + universalLists.size());

            if (universalLists.size() > 1) {
                //----------------------------------------------------------------------------------
                AppUtils2.log("myadapters-setup", "universalLists");

                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                reclCategories.setHasFixedSize(true);
                reclCategories.setLayoutManager(layoutManager);
                // Keeps the horizontal strip out of the parent's nested scrolling.
                ViewCompat.setNestedScrollingEnabled(reclCategories, false);//for nested scrolling

                // Passes liveDataCategory so chip choices can reach the observer set up in
                // setData.
                adapterCategories = new AdapterStarboyCategories(getApplicationContext(), universalLists, liveDataCategory,
                        R.layout.item_product_category, true);
                reclCategories.setAdapter(adapterCategories);
            }

        }

    }

    private void getViews() {
        prefs = new AppPreferences(this);

        reclCategories = findViewById(R.id.reclCategories);
        reclList = findViewById(R.id.reclList);
        llAirports = findViewById(R.id.llAirports);
        llTrips = findViewById(R.id.llTrips);
        llSummary = findViewById(R.id.llSummary);
        txtBack = findViewById(R.id.txtBack);
        txtProceed = findViewById(R.id.txtProceedLogistics);

    }

    private void callServer(StringRequest request) {

        // 15000 ms timeout with zero retries and no backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0.0F));

        // The request is queued only when a network is available; otherwise a toast is shown and
        // the request is dropped.
        if (AppUtils2.isNetworkAvailable(this)) {

            // Tagged with the application context before being added to the shared queue.
            request.setTag(getApplicationContext());
            RequestQueueManager.getInstance(UniversalSearch.this).addToRequestQueue(request);

        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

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

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;

    }
}
