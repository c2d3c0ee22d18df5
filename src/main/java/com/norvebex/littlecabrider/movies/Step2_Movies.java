/*
 * Shows the movies that one provider is running, fetched from the rider server, in a two-column
 * grid that can be searched, sorted by price and filtered by category, and opens a details screen
 * for a chosen movie. onCreate reads the launching intent into fields, binds views, wires
 * listeners and a broadcast receiver, and then calls getMovieList, which pull-to-refresh also
 * reruns. The POST response is decoded and parsed into UniversalList items, which go to newly
 * built adapters and to addOrder; addOrder rebuilds menu_Array and the running total from the
 * items whose quantity is positive. If the intent's movie key matches a loaded movie, a popup
 * offers to open it, and its Proceed button calls showSummary to start Step3_MovieDetails. A
 * broadcast whose method is TOA-PRODUCTS closes the screen.
 */
package com.norvebex.littlecabrider.movies;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.norvebex.littlecabrider.movies.adapters.UniversalMovieListAdapter;
import com.norvebex.littlecabrider.movies.adapters.UniversalMoviesCategoriesAdapter;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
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

public class Step2_Movies extends AppCompatActivity {
    String tag = "productlist";
    LinearLayout llSortAscending, llFilters, llAddFilter, llNoRestaurants, llShimmerProducts, llViewOrderSummary, llToolbarTitle, llToolbarSearch;
    TextView txtTitle, txtMessage,
            txtToolbarTitle, txtTotalCartPrice,
            txtNoRestaurants;
    EditText edtToolbarSearch;
    ImageView imgToolbarSearch, imgToolbarDown, imgToolbarDelete;

    /**
     * is_offline comes from the intent extra and defaults to false when the extra is absent.
     * animateAdapter is set to true at the start of every load and to false as soon as the search
     * text changes.
     */
    public boolean is_offline = false, animateAdapter = true;
    List<UniversalList> listProducts;
    boolean price_sort_asc = false;

    double totalCartPrice = 0;
    RecyclerView reclProductList, reclCategories;
    public UniversalMovieListAdapter.ContactViewHolder contactViewHolder;

    MaterialBetterSpinner materialSortBy;
    String MovieProviderName = "", MovieProviderLogo = "", RestaurantPaymentModes = "",
            RiderBalanceType = "", KeyMovieProviderID = "", KeyMovieID = "";
    /**
     * At field initialisation MovieProviderName is still empty, so this text has no provider name
     * in it; getData rebuilds it once the name is known.
     */
    String not_found_message = "We unfortunately couldn't find any Running Movies at " + MovieProviderName + " at the moment";
    Dialog popupDialog;
    SweetAlertDialog alertLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order below matters. getData fills the fields that the later steps read,
        // getViews must run before any step that touches a view, and getMovieList runs last
        // because it needs preference, MovieProviderID and the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_starboy);


        getData();
        getViews();
        setData();
        unbreakMaterialBetterSpinner();
        initToolbar();


        setListeners();

        Bundle b = new Bundle();
        b.putString("MovieProviderID", "" + MovieProviderID);
        b.putString("MovieProviderName", "" + MovieProviderName);
        b.putString("Total", "" + totalCartPrice);
        AppUtils2.sendFirebaseEvent(this, "step_movie_list");
        listenCode();

        getMovieList();
    }


    AppPreferences preference;

    public String MovieProviderID = "", pickupName = "", pickupLL = "", currency = "";
    String RestaurantID = "";
    double delivery_fee, RiderBalanceAmount;
    String delivery_modes;

    ArrayList<String> MenuID = new ArrayList<>(), Quantity = new ArrayList<>();

    /**
     * Copies the launch extras into fields and creates the preferences and loading helpers. A
     * missing string extra leaves its field null, not empty, because getStringExtra returns null
     * for absent keys, and a missing double extra becomes 0.
     */
    private void getData() {

        preference = new AppPreferences(getApplicationContext());
        // preference must exist before getMovieList, which reads it for the common request tags
        // and for the fallback currency.
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");

        Intent intent = getIntent();
        AppUtils2.log_intent(intent);


        // KeyID2 is the movie key that getMovieList later matches against each loaded movie ID to
        // decide whether to show the open-movie popup. KeyID1 is only logged.
        KeyMovieProviderID = intent.getStringExtra("KeyID1");
        KeyMovieID = intent.getStringExtra("KeyID2");
        AppUtils2.log("movies:getData:", ":KeyID1:" + KeyMovieProviderID + ":KeyID2:" + KeyMovieID);

        MovieProviderID = intent.getStringExtra("MovieProviderID");
        RestaurantID = intent.getStringExtra("RestaurantID");
        AppUtils2.log("RestaurantID-step2movies", RestaurantID);
        MovieProviderName = intent.getStringExtra("MovieProviderName");
        MovieProviderLogo = intent.getStringExtra("MovieProviderLogo");
        delivery_fee = intent.getDoubleExtra("delivery_fee", 0);
        delivery_modes = intent.getStringExtra("delivery_modes");
        pickupName = intent.getStringExtra("pickupName");
        pickupLL = intent.getStringExtra("pickupLL");
        is_offline = intent.getBooleanExtra("is_offline", false);

        RiderBalanceAmount = intent.getDoubleExtra("RiderBalanceAmount", 0);
        RestaurantPaymentModes = intent.getStringExtra("RestaurantPaymentModes");
        RiderBalanceType = intent.getStringExtra("RiderBalanceType");
        // This rebuilds the not-found text now that MovieProviderName has been read. For a
        // provider named Cine One it reads "...Running Movies at Cine One at the moment".
        not_found_message = "We unfortunately couldn't find any Running Movies at " + MovieProviderName + " at the moment";
        AppUtils2.log("summary-step2", ":RiderBalanceAmount:" + RiderBalanceAmount + ":RiderBalanceType:" + RiderBalanceType + ":RestaurantPaymentModes:" + RestaurantPaymentModes);

    }

    /**
     * Binds the back arrow and the search box and sets the title, for example "Cine One Movies".
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes this activity, so the user returns to whatever screen
                // launched it.
                Step2_Movies.this.finish();
            }
        });


        txtToolbarTitle.setText(MovieProviderName + " Movies");

        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);

        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing turns animateAdapter off before filtering, so the list is not re-animated
                // on each keystroke.
                animateAdapter = false;
                // Before the first successful load there is no adapter, so typing is ignored until
                // movies arrive. The keyword is read from the box rather than from s, but both
                // hold the same text.
                if (adapterProductList != null) {
                    String keyword = edtToolbarSearch.getText().toString();
                    adapterProductList.filterName(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Updates the heading, for example "Action Categories", and passes the category to the product
     * adapter. The label "All", matched in any case, is turned into an empty filter before it
     * reaches the adapter.
     */
    public void filterCategory(String title) {
        txtTitle.setText(title + " Categories");
        if (title.equalsIgnoreCase("all")) {
            title = "";
        }
        // Filtering by category swaps the toolbar back from search mode to title mode.
        llToolbarTitle.setVisibility(View.VISIBLE);
        llToolbarSearch.setVisibility(View.GONE);
        adapterProductList.filterCategory(title);
    }

    /**
     * Passes the sort-by spinner to AppUtils2 as a one-item list. It must run after getViews has
     * bound materialSortBy.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> materialBetterSpinnerArrayList = new ArrayList<>();

        materialBetterSpinnerArrayList.add(materialSortBy);

        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), materialBetterSpinnerArrayList);
    }

    /**
     * Only looks up views. Several of the IDs below are shared names such as reclActivatedOptions,
     * so the product grid is the view with that ID in activity_movies_starboy.
     */
    private void getViews() {
        llFilters = findViewById(R.id.llFilters);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        txtTitle = findViewById(R.id.txtTitle);
        reclProductList = findViewById(R.id.reclActivatedOptions);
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

    private void setData() {
        // The filters row starts hidden, and nothing else in this class shows it again.
        llFilters.setVisibility(View.GONE);
    }

    /**
     * Needs swipe_refresh_layout, materialSortBy and llAddFilter from getViews, which is why
     * onCreate calls it after getViews.
     */
    private void setListeners() {


        swipe_refresh_layout.setColorScheme(R.color.littleBlue, R.color.littleGreen, R.color.littleYellow, R.color.littleRed);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same load. That load builds new adapters, so any
                // search or sort already applied is not carried over to the new list.
                getMovieList();
            }
        });

        materialSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can be tapped before the list has loaded, so a missing adapter makes
                // the tap do nothing.
                if (adapterProductList == null)
                    return;
                // position indexes sort_by_items. Index 0, "Sort By Least Price", contains "Least"
                // and sorts ascending. Index 1, "Sort By Max Price", or any other entry without
                // that word, sorts descending.
                String txtSort = sort_by_items[position];

                if (txtSort.contains("Least")) {
                    adapterProductList.sortAmountAsc();
                } else {
                    adapterProductList.sortAmountDesc();
                }
            }
        });
        llAddFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sort panel. isShown is false whenever the panel or any of its
                // parents is hidden, and in that case the panel is made visible.
                llSortAscending.setVisibility(llSortAscending.isShown() ? View.GONE : View.VISIBLE);
            }
        });
    }


    //-----------------------------+ GETMOVIE LIST (GETPRODUCTS) |---------------------------------//

    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * opened_ci and contactViewHolder are public so they can be set from outside. In this class
     * they are only checked for null on the popup's Add to Cart path.
     */
    public UniversalList opened_ci;

    /**
     * Set by getMovieList to the loaded movie that matches KeyMovieID, and read when the popup's
     * action button is clicked, not when the popup is built.
     */
    UniversalList selected_movie = null;

    /**
     * Opens the details screen for one movie and passes every display field as an extra, so
     * Step3_MovieDetails needs no second lookup. A null movie does nothing.
     */
    public void showSummary(UniversalList ul) {
        if (ul == null)
            return;

        Intent intent = new Intent(this, Step3_MovieDetails.class);
        AppUtils2.log("set-Wallet-Step2", "" + RestaurantPaymentModes);
        intent.putExtra("RestaurantID", RestaurantID);
        // The movie's unique_id travels as MovieID. getMovieList fills both fields from the same
        // MovieID key.
        intent.putExtra("MovieID", ul.unique_id);
        intent.putExtra("MovieProviderID", MovieProviderID);
        intent.putExtra("MovieProviderName", MovieProviderName);
        intent.putExtra("MovieProviderLogo", MovieProviderLogo);
        // The provider's payment modes are forwarded under the extra name Wallet.
        intent.putExtra("Wallet", RestaurantPaymentModes);

        intent.putExtra("MovieTrailer", ul.MovieTrailer);
        intent.putExtra("MovieName", ul.MovieName);
        intent.putExtra("Actors", ul.Actors);
        intent.putExtra("Director", ul.Director);
        intent.putExtra("CensorRating", ul.CensorRating);
        intent.putExtra("Duration", ul.Duration);
        intent.putExtra("MovieImageSmall", ul.MovieImageSmall);
        intent.putExtra("MovieImageBig", ul.MovieImageBig);
        intent.putExtra("Description", ul.Description);
        intent.putExtra("MovieTimeings", ul.MovieTimeings);

        startActivity(intent);
    }


    /**
     * Rebuilds the cart from the whole list each time, not incrementally. It resets the total,
     * replaces menu_Array, and adds one JSON object for each item whose quantity is above zero.
     * For example, two items with quantity 2 and price_special 150, plus one item with quantity 0,
     * give a total of 300 and one entry in the array.
     */
    public void addOrder(List<UniversalList> list) {
        totalCartPrice = 0;
        // dataList keeps a reference to the list passed in, and its items are the same objects the
        // adapters display.
        this.dataList = list;
        menu_Array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            UniversalList ul = list.get(i);
            if (ul.quantity > 0) {
                AppUtils2.log("theselected-menu_id-" + i, ul.unique_id + "-" + ul.title + ":qty:" + ul.quantity + ":price:" + ul.price + ":extra_items_list:" + ul.extra_items_list);

                JSONObject jo = new JSONObject();
                try {
                    jo.put("RestaurantID", RestaurantID);
                    jo.put("MenuID", ul.unique_id);
                    jo.put("Quantity", ul.quantity);
                    jo.put("FinalNotes", ul.FinalNotes);
                    // A non-empty extras string is parsed as a JSON array. A null or empty one is
                    // sent as an empty string, so ExtraItems can be either an array or a string.
                    if (ul.extra_items_list != null) {
                        if (ul.extra_items_list.length() > 0) {
                            JSONArray extraArray = new JSONArray(ul.extra_items_list);
                            jo.put("ExtraItems", extraArray);
                        } else
                            jo.put("ExtraItems", "");
                    } else
                        jo.put("ExtraItems", "");

                    // The total uses price_special, not price, and Price below carries the same
                    // value, so the shown total matches the per-item prices that are sent.
                    totalCartPrice += (ul.quantity * ul.price_special);
                    jo.put("Logo", ul.logo);
                    // A title such as "Rice served with beans" is sent as "Rice (with extras)
                    // beans". Only the first word after the phrase stays, because the replace
                    // swaps just that phrase.
                    jo.put("Name", ul.title.replace(" served with", " (with extras)"));
                    jo.put("Price", ul.price_special);
                } catch (JSONException e) {
                    AppUtils2.log("thisistheMenuArray-error", "" + e.getMessage());
                }
                menu_Array.put(jo);
            }
        }

        // The order-summary bar appears only when the total is above zero.
        llViewOrderSummary.setVisibility(totalCartPrice > 0 ? View.VISIBLE : View.GONE);

        // currency already ends with a space when it came from the server response, so the amount
        // is not glued to the code.
        txtTotalCartPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        AppUtils2.log("thisistheMenuArray", "" + menu_Array.toString());
    }

    List<UniversalList> dataList;
    public JSONArray menu_Array = new JSONArray();
    String charge_amount = "";


    /**
     * Sends a Volley request through the shared queue when the device reports a network. Otherwise
     * it shows a toast, the request is never queued, and neither of its listeners runs.
     */
    public void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(Step2_Movies.this)) {
            // The application context is the tag, so requests sent from here can be cancelled
            // together by that tag.
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(Step2_Movies.this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }


    UniversalMovieListAdapter adapterProductList;
    UniversalMoviesCategoriesAdapter pci;

    /**
     * Builds a new two-column grid adapter over listProducts on every load, replacing the previous
     * adapter and its filter or sort state.
     */
    private void refreshProductList() {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        reclProductList.setLayoutManager(new GridLayoutManager(this, 2));
        adapterProductList = new UniversalMovieListAdapter(null, this, null, null, listProducts, R.layout.item_movies_list_starboy);
        reclProductList.setAdapter(adapterProductList);
    }

    /**
     * Shows the given categories in a horizontal row, with a fresh adapter on every load.
     */
    private void refreshCategoryList(List<UniversalList> categories) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(llm);
        pci = new UniversalMoviesCategoriesAdapter(0, null, this, null, null, categories);
        reclCategories.setAdapter(pci);
    }


    //-------------------------------------+ DIALOGS METHODS |---------------------------------------------//
    public final void alertLoading(String message) {
        // Only one loading dialog is kept. An open one is dismissed before the new one replaces
        // the field.
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    /**
     * Safe to call when no loading dialog was ever shown, because of the null check.
     */
    public final void removeLoading() {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
    }


    /**
     * A null message, or one equal to the empty literal, is replaced by the generic
     * connection-error text before the dialog is built.
     */
    public final void warningMessage(String message) {


        // Any warning already on screen is dismissed, so at most one warning from this activity is
        // tracked at a time.
        if (sweetWarningDialog != null) {
            if (sweetWarningDialog.isShowing()) {
                sweetWarningDialog.dismissWithAnimation();
            }
        }

        String defaultMessage = "We encountered an error while connecting. Please try again";
        if (message == null)
            message = defaultMessage;
        else if (message == "")
            message = defaultMessage;


        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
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
     * Shows a success dialog. When isFinished is true, confirming it also closes this activity,
     * and when it is false, confirming only dismisses the dialog.
     */
    public final void successDialog(final boolean isFinished, String message) {

        if (sweetSuccessDialog != null) {
            if (sweetSuccessDialog.isShowing()) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        }

        // The fallback here is the same connection-error text used by warningMessage, even though
        // this is a success dialog.
        String defaultMessage = "We encountered an error while connecting. Please try again";
        if (message == null)
            message = defaultMessage;
        else if (message == "")
            message = defaultMessage;

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");

        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (isFinished)
                    finish();
            }
        });

        sweetSuccessDialog.show();
    }

    /**
     * The order of these labels is what the sort listener's position index relies on. Changing
     * them also changes the "Least" check that picks ascending order.
     */
    String[] sort_by_items = new String[]{"Sort By Least Price", "Sort By Max Price"};
    SweetAlertDialog sweetLoadingDialog, sweetWarningDialog, sweetSuccessDialog;

    /**
     * Loads the provider's movies. It clears any not-found view, turns list animation back on,
     * shows the shimmer placeholder, and resets the sort spinner's choices before it sends the
     * request.
     */
    private final void getMovieList() {

        AppUtils2.notFoundViewRemove(this);
        animateAdapter = true;

        llShimmerProducts.setVisibility(View.VISIBLE);
        materialSortBy.setAdapter(AppUtils2.setArray(getApplicationContext(), sort_by_items));


        // The request body is {"FormID":"GETMOVIES","GetMovies":{"MovieProviderID":...}} plus the
        // common tags that AppUtils2 adds from preferences. A JSON failure is only logged, and
        // whatever was built is still sent.
        JSONObject jo = new JSONObject();
        JSONObject subjo = null;
        try {
            jo.put("FormID", "GETMOVIES");
            subjo = new JSONObject();

            subjo.put("MovieProviderID", MovieProviderID);
            jo.put("GetMovies", subjo);
            AppUtils2.addCommonTags(jo, preference);
        } catch (JSONException e) {
            AppUtils2.log("getmovies-exception", "" + jo.toString());
        }


        AppUtils2.log("getmovies", "" + jo.toString());
        // The body is Base64-encoded once here, and getParams below sends that string under the
        // MOVIES key on every attempt.
        final String obj_call = AppUtils2.getBase64(jo.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_encrypted) {
                        // The refresh spinner and shimmer are stopped first, so they clear for
                        // every status, including ones this method does not otherwise handle.
                        swipe_refresh_layout.setRefreshing(false);
                        llShimmerProducts.setVisibility(View.GONE);
                        AppUtils2.log("getmovies-response-1", "" + response_encrypted);
                        String response = "";
                        // The reply is decoded in two steps, daes first and then base64Decrypt.
                        // Each step's output is logged.
                        response = AppPreferences.daes(response_encrypted);
                        AppUtils2.log("getmovies-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getmovies-response-3", "" + response);
                        try {
                            // The reply is a JSON array. Its first element carries Status,
                            // Currency and Message, and a missing Status counts as success, "000".
                            JSONArray joMessage = new JSONArray(response);
                            JSONObject joList = joMessage.getJSONObject(0);

                            String Status = "";
                            if (joList.has("Status")) {
                                Status = joList.getString("Status");
                            } else {
                                Status = "000";
                            }
                            if (joList.has("Currency")) {
                                // A trailing space is appended, so a code such as KES is shown as
                                // "KES 300". If the server sends no currency, the stored user
                                // currency is used instead.
                                currency = joList.getString("Currency") + " ";
                            }
                            if (AppUtils2.nullCheck(currency, "").isEmpty())
                                currency = preference.getStarboyUserCurrency();

                            if (Status.equals("000")) {
                                // The same reply is parsed again as the movie list, so every
                                // element, including the first one that holds Status, becomes a
                                // movie entry.
                                JSONArray movieArray = new JSONArray(response);
                                selected_movie = null;
                                List<UniversalList> movieList = new ArrayList<>();
                                ArrayList<UniversalList> theCategories = new ArrayList<>();
                                ArrayList<String> tempCategories = new ArrayList<>();
                                // all_category is filled in as an "All" entry, but it is not
                                // placed in theCategories here.
                                UniversalList all_category = new UniversalList();
                                all_category.title = "All";
                                all_category.desc = "All";
                                all_category.type = "All";

                                all_category.price = 0;
                                all_category.price_special = 0;
                                all_category.distance = "";
                                all_category.address = "";
                                all_category.rating = "";
                                all_category.is_offline = false;

                                for (int i = 0; i < movieArray.length(); i++) {
                                    UniversalList ul = new UniversalList();

                                    // Every field starts at "" or 0 and is overwritten only when
                                    // its key is present, so absent keys never leave null text.
                                    // MovieImageSmall is the exception: it is set only when its
                                    // key exists.
                                    ul.unique_id = "";
                                    ul.MovieID = "";
                                    if (movieArray.getJSONObject(i).has("MovieID")) {
                                        ul.unique_id = movieArray.getJSONObject(i).getString("MovieID");
                                        ul.MovieID = movieArray.getJSONObject(i).getString("MovieID");
                                    }
                                    ul.logo = "";
                                    if (movieArray.getJSONObject(i).has("MovieImageSmall")) {
                                        ul.logo = movieArray.getJSONObject(i).getString("MovieImageSmall");
                                        ul.MovieImageSmall = movieArray.getJSONObject(i).getString("MovieImageSmall");
                                    }

                                    ul.title = "";
                                    if (movieArray.getJSONObject(i).has("MovieName")) {
                                        ul.title = movieArray.getJSONObject(i).getString("MovieName");
                                        // Display titles are fully capitalised, so "THE dark
                                        // KNIGHT" becomes "The Dark Knight". MovieName below keeps
                                        // the server's raw spelling.
                                        ul.title = WordUtils.capitalizeFully(ul.title);
                                    }

                                    ul.desc = "";
                                    if (movieArray.getJSONObject(i).has("Description")) {
                                        ul.desc = movieArray.getJSONObject(i).getString("Description");
                                    }

                                    ul.type = "";
                                    // The category of each movie comes from the FoodCategory key.
                                    if (movieArray.getJSONObject(i).has("FoodCategory")) {
                                        ul.type = movieArray.getJSONObject(i).getString("FoodCategory");
                                    }

                                    ul.MovieName = "";
                                    if (movieArray.getJSONObject(i).has("MovieName")) {
                                        ul.MovieName = movieArray.getJSONObject(i).getString("MovieName");
                                    }

                                    ul.Actors = "";
                                    if (movieArray.getJSONObject(i).has("Actors")) {
                                        ul.Actors = movieArray.getJSONObject(i).getString("Actors");
                                    }


                                    ul.Director = "";
                                    if (movieArray.getJSONObject(i).has("Director")) {
                                        ul.Director = movieArray.getJSONObject(i).getString("Director");
                                    }

                                    ul.CensorRating = "";
                                    if (movieArray.getJSONObject(i).has("CensorRating")) {
                                        ul.CensorRating = movieArray.getJSONObject(i).getString("CensorRating");
                                    }

                                    ul.Duration = 0;
                                    if (movieArray.getJSONObject(i).has("Duration")) {
                                        // getDouble also accepts numeric strings such as "120". A
                                        // value that is not numeric throws, which ends the whole
                                        // parse in the catch below and shows the not-found view.
                                        ul.Duration = movieArray.getJSONObject(i).getDouble("Duration");
                                    }

                                    ul.MovieImageBig = "";
                                    if (movieArray.getJSONObject(i).has("MovieImageBig")) {
                                        ul.MovieImageBig = movieArray.getJSONObject(i).getString("MovieImageBig");
                                    }

                                    ul.MovieTrailer = "";
                                    if (movieArray.getJSONObject(i).has("MovieTrailer")) {
                                        ul.MovieTrailer = movieArray.getJSONObject(i).getString("MovieTrailer");
                                    }


                                    ul.Description = "";
                                    if (movieArray.getJSONObject(i).has("Description")) {
                                        ul.Description = movieArray.getJSONObject(i).getString("Description");
                                    }

                                    ul.MovieTimeings = "";
                                    if (movieArray.getJSONObject(i).has("MovieTimeings")) {
                                        ul.MovieTimeings = movieArray.getJSONObject(i).getString("MovieTimeings");
                                    }
                                    movieList.add(ul);

                                    AppUtils2.log("thecategories", "" + ul.type);
                                    // tempCategories records every type, including repeats. The
                                    // contains check before the add only controls which log line
                                    // is written.
                                    if (!tempCategories.contains(ul.type)) {
                                        AppUtils2.log("thecategories-notfound", "" + ul.type);
                                    }
                                    tempCategories.add(ul.type);
                                    // A match replaces any earlier one, so if several movie IDs
                                    // match KeyMovieID, the last matching movie in the array is
                                    // the one selected.
                                    if (AppUtils2.StringContains(ul.unique_id, KeyMovieID)) {
                                        selected_movie = ul;
                                        AppUtils2.log("movies:getData:1", "FOUND->:KeyID1:" + KeyMovieProviderID + ":ul.unique_id:" + ul.unique_id);
                                    } else {
                                        AppUtils2.log("movies:getData:2", "NOTFOUND->:KeyID2:" + KeyMovieID + ":ul.unique_id:" + ul.unique_id);
                                    }
                                }

                                if (selected_movie != null) {
                                    String mResponse = "" + selected_movie.MovieName;
                                    // The bold tags are rendered, because showPopMenuTitleMessage
                                    // passes the message through Html.fromHtml.
                                    String message = "Tap Proceed to view <b>" + selected_movie.MovieName + "</b> available time slots at " + MovieProviderName;
                                    // The action OpenMovie makes the popup's button read Proceed,
                                    // and pressing it calls showSummary with selected_movie.
                                    showPopMenuTitleMessage(selected_movie.MovieImageBig, mResponse, message, "OpenMovie");

                                }
                                // listProducts must be set before refreshProductList, which hands
                                // that field to the new adapter.
                                listProducts = movieList;
                                refreshProductList();
                                refreshCategoryList(theCategories);
                                //-- Add Orders --//
                                addOrder(movieList);
                            } else if (Status.equals("091")) {
                                String message = not_found_message;
                                if (joList.has("Message")) {
                                    message = joList.getString("Message");
                                }

                                AppUtils2.notFoundViewAdd(Step2_Movies.this, R.mipmap.popcorn_avator, message);
                                llShimmerProducts.setVisibility(View.GONE);

                                llNoRestaurants.setVisibility(View.VISIBLE);
                                txtNoRestaurants.setText(message);
                            } else if (Status.equals("092")) {
                                String message = "We unfortunately couldn't find a Movie for you at the moment";
                                if (joList.has("Message")) {
                                    message = joList.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step2_Movies.this, R.mipmap.popcorn_avator, message);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a field of the wrong type, shows the not-found
                            // view with the provider-specific text.
                            AppUtils2.notFoundViewAdd(Step2_Movies.this, R.mipmap.popcorn_avator, not_found_message);
                            AppUtils2.log("getmovies-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, and timeouts after the retry, show the not-found view
                        // and stop the refresh spinner.
                        AppUtils2.notFoundViewAdd(Step2_Movies.this, R.mipmap.popcorn_avator, not_found_message);
                        swipe_refresh_layout.setRefreshing(false);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step2_Movies.this, "MOVIES", obj_call);
            }
        };
        // Each attempt waits 7000 ms, with one retry, so Volley makes at most two attempts before
        // the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        callServer(stringRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Shows a single popup with an optional image, an HTML title and message, and one action
     * button. An empty message means no popup is shown, and a null image or action is treated as
     * empty.
     */
    public void showPopMenuTitleMessage(String imageResource, String mtitle, String mmessage, String actionText) {
        if (mmessage.isEmpty())
            return;

        if (imageResource == null)
            imageResource = "";
        if (actionText == null)
            actionText = "";


        // Any earlier popup is closed first, so only one popup is tracked in popupDialog at a
        // time.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        // The transparent window background lets the rounded layout show without the default
        // dialog frame.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = dialogView.findViewById(R.id.imgPopup);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        TextView txtAction = dialogView.findViewById(R.id.txtAction);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);
        popupDialog.setContentView(dialogView);
        // The dialog is shown before its views are filled, and the text and image set below appear
        // on the already visible dialog.
        popupDialog.show();

        if (imageResource.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            // a numeric value is a drawable resource id, anything else is loaded as an image url
            if (AppUtils2.stringIsNumber_OnlyPositives(imageResource)) {
                // For a numeric string such as "2131230720", the value is used as a resource ID
                // and the background is cleared. Numbers beyond int range would make parseInt
                // throw.
                Integer resourceint = Integer.parseInt(imageResource);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resourceint);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(imageResource).into(imgPopup);
            }
        }

        txtTitle.setText(Html.fromHtml(mtitle));
        txtMessage.setText(Html.fromHtml(mmessage));
        // The button shows the given action text unless it is one of the four values below. Those
        // four are shown as Proceed and also reveal the close button.
        txtAction.setText(actionText);

        if (actionText.equalsIgnoreCase("OpenMovie") || actionText.equalsIgnoreCase("Proceed")
                || actionText.equalsIgnoreCase("Back") || actionText.equalsIgnoreCase("Add to Cart"))

        {
            txtAction.setText("Proceed");
            txtClose.setVisibility(View.VISIBLE);
        }


        final String finalActionText = actionText;
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();

                // OpenMovie opens the movie held in selected_movie at click time. Add to Cart only
                // runs its null checks and then returns. Any other action, including Proceed and
                // Back, closes this activity.
                if (finalActionText.equalsIgnoreCase("OpenMovie")) {
                    showSummary(selected_movie);
                } else if (finalActionText.equalsIgnoreCase("Add to Cart")) {
                    if (opened_ci == null)
                        return;
                    if (contactViewHolder == null)
                        return;

                } else
                    finish();
            }
        });
        // Tapping the close label or the image only dismisses the popup, with no further action.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }


    //-------------------------------------+ RECEIVE CODE METHODS |---------------------------------------//
    private void listenCode() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The message extra is read but its value is not used. Only message2 and method
                // are logged.
                intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast", "" + method + "-" + message2);
                if (method == null) {
                    method = "";
                }
                if (method.equals("TOA-PRODUCTS")) {
                    AppUtils2.log("toapia-hs", "removed");
                    finish();
                }
            }
        }, filter);


    }

}
