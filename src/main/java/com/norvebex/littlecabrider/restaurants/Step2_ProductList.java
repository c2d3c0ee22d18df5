/*
 * Shows one restaurant's menu, lets the rider search, filter and sort products, keeps a running
 * cart total with any promotion applied, and hands the cart to Step3_MenuSummary. onCreate reads
 * the launching intent and any saved cart, binds views and listeners, then getMenu posts an
 * encoded menu request. processMenuResponse decodes the reply, may re-request for a redirected
 * restaurant id, and passes the menu text to AsyncTaskRestaurantMenu, whose result builds the
 * product and category adapters. Both adapters are given this activity, and addOrder rebuilds
 * menu_Array and totalCartPrice from a whole item list on every call. The cart is kept as a JSON
 * array under the sp_f_sc key with its restaurant id under sp_rid_sc, and getData restores it only
 * for the same restaurant.
 */
package com.norvebex.littlecabrider.restaurants;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.async_tasks.AsyncTaskRestaurantMenu;
import com.norvebex.littlecabrider.restaurants.adapters.Step2_AdapterProductCategories;
import com.norvebex.littlecabrider.restaurants.adapters.Step2_AdapterProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_ProductList extends AppCompatActivity {
    /**
     * Each dialog field holds the one currently shown of its kind; the helper methods below
     * dismiss any visible one before creating and showing its replacement.
     */
    SweetAlertDialog sweetLoadingDialog, sweetSuccessDialog, sweetWarningDialog;
    AppPreferences preference;
    EncryptedPreferences preference_enc;

    CardView cardConfirm;
    Step2_AdapterProductList adapterProductList;
    Step2_AdapterProductCategories pci;
    List<UniversalList> listProducts, dataList;
    LinearLayout llNext, llShimmerProducts, llViewOrderSummary, llAddFilter, llSortAscending;
    RecyclerView reclCategories, reclProductList;
    ImageView imgNoRestaurant, imgIcon, imgKingIcon;

    TextView txtImageTitle, txtTitle, txtToolbarTitle, txtLocation, txtTotalCartPrice, txtMessage,
            txtNoRestaurants, txtProductDiscount, txtPercentageOffer;

    LinearLayout llNoRestaurants, llProductDiscount;
    EditText edtToolbarSearch;
    SweetAlertDialog alertLoading;

    MaterialBetterSpinner materialSortBy;

    String DeliveryTimes = "";
    /**
     * The Push_ values come from the launching intent, default to empty strings when absent, and
     * are forwarded to the summary screen; Push_PromoCode can also be overwritten by the menu
     * response.
     */
    public String RestaurantName = "",
            RestaurantImage = "", Push_RestaurantID = "",
            Push_ProductID = "", Push_PromoCode = "";
    String delivery_modes;
    public String category,
            tickets_summarised = "", MovieDetails = "",
            MovieID = "", MovieProviderName = "", ShowID = "", ShowTime = "", ShowDate = "";

    /**
     * When true, getData restores the saved cart into dataList_Cart instead of leaving it empty.
     */
    boolean auto_fill_cart = false;

    String tag = "productlist";

    String Disclaimer = "";
    String RestaurantDistance = "";
    /**
     * Markup and delivery_fee are read from the intent and only passed on to Step3_MenuSummary; no
     * price in this class is changed by them.
     */
    double Markup = 0;
    /**
     * Defaults to primary; any value containing Gifts switches to the pink status bar and card and
     * to the two-column gift layout.
     */
    public String theme_color = "primary";
    String LandMark = "";
    public boolean is_offline = false;
    /**
     * Last category chosen through filterCategory, re-applied by the search listener when the
     * search box is emptied.
     */
    String selected_filter_category = "";
    boolean price_sort_asc = false;
    public String pickupName = "", pickupLL = "", currency = "";
    /**
     * Rebuilt from zero by every addOrder call, which leaves it holding the total after the
     * promotion discount.
     */
    double totalCartPrice = 0;
    ArrayList<String> MenuID = new ArrayList<String>();
    ArrayList<String> Quantity = new ArrayList<String>();
    /**
     * promo_amount is the discount addOrder computes; PromoAmount, MaxPromoAmount and PromoType
     * are the raw promotion values from the menu response, where type P makes PromoAmount a
     * percentage and any other type a fixed amount.
     */
    public double promo_amount = 0;
    public double PromoAmount = 0, MaxPromoAmount = 0;
    public String PromoType = "";
    double delivery_fee;
    /**
     * JSON array of the cart lines whose quantity is above zero, rebuilt by addOrder and sent to
     * the summary screen as order_summarised.
     */
    public JSONArray menu_Array = new JSONArray();
    /**
     * Saved cart JSON and its restaurant id as read in getData; processMenuResponse also checks
     * shopping_cart to decide whether the first addOrder uses the restored cart or the menu list.
     */
    public String shopping_cart, shopping_cart_restaraunt;
    public boolean shopping_cart_picked = false;
    /**
     * Cart items restored by getData; processMenuResponse removes entries missing from the menu
     * before the adapters and addOrder use this list.
     */
    public ArrayList<UniversalList> dataList_Cart = new ArrayList<>();
    /**
     * Spinner positions index this array, and the sort listener picks the direction by looking for
     * Least in the chosen text, so position 0 sorts ascending and position 1 descending.
     */
    String[] sort_by_items = new String[]{"Sort By Least Price", "Sort By Max Price"};
    double RiderBalanceAmount;
    public String RiderBalanceType, RestaurantPaymentModes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_menu);
        // The order matters: getData fills category, RestaurantName and RestaurantID, getViews
        // binds llNext, materialSortBy and the shimmer layout, and only then can the spinner
        // setup, setupKingToolbar and getMenu use them.
        getData();
        getViews();
        unbreakMaterialBetterSpinner();
        setupKingToolbar();
        setListeners();
        getMenu();
        Bundle bundle = new Bundle();
        bundle.putString("RestaurantID", "" + RestaurantID);
        bundle.putString("RestaurantName", "" + RestaurantName);
        bundle.putString("Category", "" + category);
        bundle.putString("Total", "" + totalCartPrice);
        AppUtils2.sendFirebaseEvent(this, "step_products");
        // listenCode registers the receiver that can close this screen; setData recolours the bars
        // for the Gifts theme once the views are bound.
        listenCode();
        setData();
    }

    @SuppressLint({"SetTextI18n", "IntentReset"})
    private void setupKingToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        imgKingIcon = findViewById(R.id.imgKingIcon);
        txtLocation = findViewById(R.id.txtSubTitle);
        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);

        txtImageTitle = findViewById(R.id.txtImageTitle);

        // The Movies category value ends in a space, so only an exact match including it shows the
        // Next button and the Add Snacks titles.
        if (category.equals("Movies ")) {
            llNext.setVisibility(View.VISIBLE);
            txtToolbarTitle.setText("Add Snacks");
            txtImageTitle.setText("Add Snacks");
        } else {
            txtToolbarTitle.setText("" + RestaurantName);
            txtImageTitle.setText("" + RestaurantName);
        }

        ImageView imgIcon = findViewById(R.id.imgIcon);

        // The plain toolbar title stays visible until Glide delivers the restaurant image; then it
        // is hidden and the name moves to txtImageTitle beside the icon. If the load fails,
        // onResourceReady never runs and the toolbar keeps its text title.
        Glide.with(getApplicationContext()).asBitmap().load(RestaurantImage).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                txtToolbarTitle.setVisibility(View.GONE);
                txtImageTitle.setVisibility(View.VISIBLE);
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageBitmap(resource);
            }
        });
    }

    private void setData() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; the
        // confirm card gets the same pink so both match.
        if (theme_color.contains("Gifts")) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.valentine_pink));
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.valentine_pink));
        }
    }

    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        preference_enc = new EncryptedPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        Intent intent = getIntent();
        // RestaurantID is assigned inside the log call, so removing this log line would leave it
        // at its empty default and break the menu request.
        AppUtils2.log("RestaurantID-step2products", RestaurantID = intent.getStringExtra("RestaurantID"));
        delivery_fee = intent.getDoubleExtra("delivery_fee", 0);
        Markup = intent.getDoubleExtra("Markup", 0);
        RestaurantName = intent.getStringExtra("title");
        DeliveryTimes = intent.getStringExtra("DeliveryTimes");
        AppUtils2.log("DeliveryTimes-productlist", "" + DeliveryTimes);
        LandMark = intent.getStringExtra("LandMark");
        RestaurantImage = intent.getStringExtra("RestaurantImage");
        delivery_modes = intent.getStringExtra("delivery_modes");
        category = intent.getStringExtra("category");
        theme_color = AppUtils2.nullCheck(intent.getStringExtra("theme_color"), theme_color);
        RestaurantDistance = intent.getStringExtra("RestaurantDistance");
        Disclaimer = intent.getStringExtra("Disclaimer");
        tickets_summarised = intent.getStringExtra("tickets_summarised");
        MovieDetails = intent.getStringExtra("MovieDetails");
        MovieProviderName = intent.getStringExtra("MovieProviderName");
        ShowID = intent.getStringExtra("ShowID");
        ShowTime = intent.getStringExtra("ShowTime");
        ShowDate = intent.getStringExtra("ShowDate");
        MovieID = intent.getStringExtra("MovieID");
        ShowID = intent.getStringExtra("ShowID");
        ShowTime = intent.getStringExtra("ShowTime");
        Push_RestaurantID = AppUtils2.nullCheck(intent.getStringExtra("Push_RestaurantID"), "");
        Push_ProductID = AppUtils2.nullCheck(intent.getStringExtra("Push_ProductID"), "");
        Push_PromoCode = AppUtils2.nullCheck(intent.getStringExtra("Push_PromoCode"), "");
        AppUtils2.log("push-" + tag + "RestaurantID", "" + Push_RestaurantID);
        AppUtils2.log("push-" + tag + "ProductID", "" + Push_ProductID);
        AppUtils2.log("push-" + tag + "PromoCode", "" + Push_PromoCode);
        AppUtils2.log("opening-getting-Step3_MenuSummary", "delivery_modes:" + delivery_modes);
        AppUtils2.log("getdata-getdata", ":tickets_summarised:" + tickets_summarised);
        pickupName = intent.getStringExtra("pickupName");
        pickupLL = intent.getStringExtra("pickupLL");
        is_offline = intent.getBooleanExtra("is_offline", false);
        auto_fill_cart = intent.getBooleanExtra("auto_fill_cart", false);
        RiderBalanceAmount = intent.getDoubleExtra("RiderBalanceAmount", 0d);
        RestaurantPaymentModes = intent.getStringExtra("RestaurantPaymentModes");
        RiderBalanceType = intent.getStringExtra("RiderBalanceType");

        AppUtils2.log("summary-step2",
                ":RiderBalanceAmount:" + RiderBalanceAmount + ":RiderBalanceType:" + RiderBalanceType
                        + ":RestaurantPaymentModes:" + RestaurantPaymentModes
        );
        // The saved cart is a JSON array using the key names addOrder writes, stored under
        // sp_f_sc, with the owning restaurant id under sp_rid_sc.
        shopping_cart = preference.get_key_value("sp_f_sc");
        shopping_cart_restaraunt = preference.get_key_value("sp_rid_sc");
        currency = preference.getStarboyUserCurrency();
        dataList_Cart = new ArrayList<>();
        try {
            AppUtils2.log("shopping_cart-check", "1" + shopping_cart);
            // Restoring needs all three: the auto_fill_cart flag, a non-empty saved cart, and a
            // saved restaurant id equal to this one; otherwise dataList_Cart stays empty.
            if (auto_fill_cart) {

                if (shopping_cart != null && !shopping_cart.isEmpty() &&
                        RestaurantID.equals(shopping_cart_restaraunt)
                ) {
                    JSONArray jsonArray = new JSONArray(shopping_cart);
                    // a failure while reading an item stops restoring the rest of the cart
                    for (int i = 0; i < jsonArray.length(); i++) {
                        UniversalList ul = new UniversalList();
                        JSONObject jsonFood = jsonArray.getJSONObject(i);
                        // MenuID, Quantity and Price are required, a missing one throws into the
                        // outer catch. The display name falls back through MenuName, Name and
                        // FoodName, with the last key present winning.
                        String menu_id = jsonFood.getString("MenuID");
                        String product_name = (jsonFood.has("MenuName")) ? jsonFood.getString("MenuName") : "";
                        product_name = (jsonFood.has("Name")) ? jsonFood.getString("Name") : product_name;
                        product_name = (jsonFood.has("FoodName")) ? jsonFood.getString("FoodName") : product_name;

                        int quantity = jsonFood.getInt("Quantity");
                        // Without a stored limit the saved quantity becomes the maximum, so an
                        // item saved with 3 units restores with a limit of 3.
                        int MaximumItemsPerOrder = (jsonFood.has("MaximumItemsPerOrder")) ? jsonFood.getInt("MaximumItemsPerOrder") : quantity;
                        String FinalNotes = (jsonFood.has("FinalNotes")) ? jsonFood.getString("FinalNotes") : "";
                        double Price = jsonFood.getDouble("Price");
                        AppUtils2.log("debug_shopping_cart:", ":jsonFood:" + jsonFood);
                        AppUtils2.log("debug_shopping_cart:", ":menu_id:" + menu_id);

                        shopping_cart_picked = true;
                        ul.quantity = quantity;
                        ul.unique_id = menu_id;
                        AppUtils2.log("shoppingcart", ":jsonFood:" + jsonFood.toString());

                        ul.extra_item_id = "";
                        ul.title = product_name;
                        ul.desc = "";
                        ul.price = Price;
                        ul.price_special = Price;
                        ul.FinalNotes = FinalNotes;
                        ul.MaximumItemsPerOrder = MaximumItemsPerOrder;
                        ul.extra_items_list = "";

                        // addOrder writes ExtraItems as an empty string for items without extras,
                        // so this length test sends those to the plain branch below, while a
                        // stored array reads as non-empty text.
                        if (jsonFood.has("ExtraItems") && jsonFood.getString("ExtraItems").length() > 0) {

                            try {
                                JSONArray extra_items = jsonFood.getJSONArray("ExtraItems");
                                double extra_item_price = 0;
                                String extra_item_id = "", thedescription = "", extra_final_notes = "";
                                AppUtils2.log("shoppingcart-" + i, ":thedescription-1:" + thedescription);
                                for (int j = 0; j < extra_items.length(); j++) {

                                    // extra_item_price sums every extra item's SpecialPrice, so
                                    // extras of 50 then 80 on a 500 item give 630.
                                    extra_item_price += AppUtils2.getDouble(extra_items.getJSONObject(j).getString("SpecialPrice"));
                                    String extra_item_name = (extra_items.getJSONObject(j).has("ExtraItemName")) ? extra_items.getJSONObject(j).getString("ExtraItemName") : "";
                                    extra_item_name = (extra_items.getJSONObject(j).has("ExtraItemDescription")) ? extra_items.getJSONObject(j).getString("ExtraItemDescription") : extra_item_name;

                                    // Extra names are joined with commas, so Fries then Cola give
                                    // Fries, Cola; an extra's description replaces its name when
                                    // both keys are present.
                                    if (j == 0) {
                                        thedescription = "" + extra_item_name;
                                        AppUtils2.log("shoppingcart-" + i, ":thedescription-2:" + thedescription);
                                    } else {
                                        thedescription = thedescription + ", " + extra_item_name;
                                        AppUtils2.log("shoppingcart-" + i, ":thedescription-3:" + thedescription);
                                    }

                                    AppUtils2.log("shoppingcart-" + i, ":thedescription-4:" + ul.unique_id + ":thedescription:" + thedescription);

                                    // FinalNotes and ExtraItemID keep the value from the last
                                    // extra that carries the key, so two extras with ids 7 and 9
                                    // leave the item holding 9.
                                    extra_final_notes = extra_items.getJSONObject(j).has("FinalNotes") ? extra_items.getJSONObject(j).getString("FinalNotes") : extra_final_notes;

                                    extra_item_id = extra_items.getJSONObject(j).has("ExtraItemID") ? extra_items.getJSONObject(j).getString("ExtraItemID") : extra_item_id;
                                }
                                AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":thedescription:" + thedescription);
                                AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":extra_item_id:" + extra_item_id);
                                ul.extra_item_id = extra_item_id;
                                // The served with suffix marks an item restored with extras;
                                // addOrder changes it to (with extras) in the name it saves.
                                ul.title = product_name + " served with";

                                ul.desc = thedescription;
                                // Both price fields include the extras, so addOrder's quantity
                                // times price_special covers them: 2 of a 500 item with 130 of
                                // extras adds 1260.
                                ul.price = Price + extra_item_price;
                                ul.price_special = ul.price;
                                ul.price_extra_item = extra_item_price;
                                ul.FinalNotes = extra_final_notes;
                                ul.MaximumItemsPerOrder = MaximumItemsPerOrder;
                                ul.extra_items_list = extra_items.toString();
                                AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);
                                dataList_Cart.add(ul);
                            } catch (Exception e) {
                                AppUtils2.log("shoppingcart", ":Exception:" + e.getMessage());
                            }
                        } else {
                            dataList_Cart.add(ul);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.logError("shoppingcart-check", ":Exception:" + e.getMessage());
        }
    }

    /**
     * The title shows the name as given, while all in any letter case becomes an empty string for
     * the adapter; the raw name is remembered so that clearing the search box re-applies it.
     */
    public void filterCategory(String category) {
        selected_filter_category = category;
        txtTitle.setText(category + " Categories");
        if (category.equalsIgnoreCase("all"))
            category = "";
        adapterProductList.filterCategory(category);
    }

    /**
     * Hands the spinner to AppUtils2.instantiateMaterialBetterSpinner, so it must run after
     * getViews has bound materialSortBy.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> materialspinners = new ArrayList<>();
        materialspinners.add(materialSortBy);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), materialspinners);
    }


    @SuppressLint("SetTextI18n")
    private void getViews() {
        llProductDiscount = findViewById(R.id.llProductDiscount);
        txtProductDiscount = findViewById(R.id.txtProductDiscount);
        txtPercentageOffer = findViewById(R.id.txtPercentageOffer);
        llNext = findViewById(R.id.llNext);

        txtTitle = findViewById(R.id.txtTitle);

        imgNoRestaurant = findViewById(R.id.imgNoRestaurant);
        // The product list lives in the layout's reclActivatedOptions view.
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
        cardConfirm = findViewById(R.id.cardConfirm);
    }

    private void setListeners() {

        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the menu loads does nothing, because the adapter is created only
                // in refreshProductList. An empty box with a chosen category re-applies that
                // category; any other text, or an empty box with no category, filters by name.
                if (adapterProductList != null) {
                    String keyword = edtToolbarSearch.getText().toString();
                    if (selected_filter_category != null && !selected_filter_category.isEmpty() && keyword.isEmpty()) {
                        AppUtils2.log("onTextChanged", "4a-:selected_filter_category:" + selected_filter_category);
                        filterCategory(selected_filter_category);
                    } else {
                        AppUtils2.log("onTextChanged", "4b");
                        adapterProductList.filterName(keyword);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummary();
            }
        });
        llViewOrderSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummary();
            }
        });
        materialSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can be used before the menu arrives, so a null adapter makes the
                // choice a no-op.
                if (adapterProductList == null) return;
                if (sort_by_items[position].contains("Least"))
                    adapterProductList.sortAmountAsc();
                else
                    adapterProductList.sortAmountDesc();
            }
        });
        llAddFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false whenever the row or an ancestor is hidden, so each tap flips
                // the sort row between visible and gone.
                llSortAscending.setVisibility(llSortAscending.isShown() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Passes everything the summary screen needs as intent extras; the cart travels as
     * menu_Array's JSON text, so it reflects the last addOrder call. The name read from the title
     * extra is sent as RestaurantName and the preference currency as Currency.
     */
    public void showSummary() {
        AppUtils2.log("getdata-showSummary", ":tickets_summarised:" + tickets_summarised);
        Intent intent = new Intent(this, Step3_MenuSummary.class);
        intent.putExtra("order_summarised", menu_Array.toString());
        intent.putExtra("RestaurantImage", RestaurantImage);
        intent.putExtra("DeliveryTimes", DeliveryTimes);
        intent.putExtra("theme_color", theme_color);
        intent.putExtra("RestaurantName", RestaurantName);
        intent.putExtra("Disclaimer", Disclaimer);
        intent.putExtra("RestaurantDistance", RestaurantDistance);
        intent.putExtra("Markup", Markup);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("LandMark", LandMark);
        intent.putExtra("delivery_fee", delivery_fee);
        intent.putExtra("delivery_modes", delivery_modes);
        intent.putExtra("Currency", currency);
        intent.putExtra("ShowID", ShowID);
        intent.putExtra("ShowTime", ShowTime);
        intent.putExtra("ShowDate", ShowDate);
        intent.putExtra("tickets_summarised", tickets_summarised);
        intent.putExtra("MovieDetails", MovieDetails);
        intent.putExtra("category", category);
        intent.putExtra("MovieProviderName", MovieProviderName);
        intent.putExtra("pickupName", pickupName);
        intent.putExtra("pickupLL", pickupLL);
        intent.putExtra("Push_RestaurantID", Push_RestaurantID);
        intent.putExtra("Push_ProductID", Push_ProductID);
        intent.putExtra("Push_PromoCode", Push_PromoCode);
        intent.putExtra("RestaurantPaymentModes", RestaurantPaymentModes);
        intent.putExtra("RiderBalanceAmount", RiderBalanceAmount);
        intent.putExtra("RiderBalanceType", RiderBalanceType);

        startActivity(intent);
    }

    /**
     * Rebuilds the whole cart from dataList rather than updating it: items with quantity zero or
     * below are skipped, each other item becomes one JSON line and adds quantity times
     * price_special to the total. A JSONException midway still appends the partly filled line.
     */
    public void addOrder(List<UniversalList> dataList, boolean save_to_preferences) {

        totalCartPrice = 0;
        this.dataList = dataList;
        menu_Array = new JSONArray();

        for (int i = 0; i < dataList.size(); i++) {
            UniversalList ul = dataList.get(i);
            if (ul.quantity > 0) {
                AppUtils2.log("theselected-menu_id-" + i, "" + ul.unique_id + "-" + ul.title + ":qty:" + ul.quantity + ":price:" + ul.price + ":extra_items_list:" + ul.extra_items_list);

                JSONObject jItem = new JSONObject();
                try {
                    jItem.put("RestaurantID", RestaurantID);
                    jItem.put("MenuID", ul.unique_id);
                    jItem.put("Quantity", ul.quantity);
                    jItem.put("MaximumItemsPerOrder", ul.MaximumItemsPerOrder);
                    jItem.put("FinalNotes", ul.FinalNotes);
                    // Extras are stored as a parsed JSON array when the item carries any and as an
                    // empty string otherwise, the shape getData tests for when restoring.
                    if (ul.extra_items_list != null) {
                        if (ul.extra_items_list.length() > 0)
                            jItem.put("ExtraItems", new JSONArray(ul.extra_items_list));
                        else
                            jItem.put("ExtraItems", "");
                    } else
                        jItem.put("ExtraItems", "");

                    totalCartPrice = totalCartPrice + (ul.quantity * ul.price_special);
                    jItem.put("Logo", ul.logo);
                    jItem.put("Name", ul.title.replace(" served with", " (with extras)"));
                    jItem.put("Price", ul.price_special);
                } catch (JSONException ex) {
                    AppUtils2.log("thisistheMenuArray", ":error:" + ex.getMessage());
                }
                menu_Array.put(jItem);
            }
        }

        AppUtils2.log("thisistheMenuArray", ":dataList.size:" + dataList.size());

        // Any positive total shows the order summary bar; in the Movies category the Next button
        // shows only while that bar is hidden, so exactly one of the two is visible.
        boolean more_items = totalCartPrice > 0;
        llViewOrderSummary.setVisibility(more_items ? View.VISIBLE : View.GONE);
        if (category.equals("Movies "))
            llNext.setVisibility(more_items ? View.GONE : View.VISIBLE);

        txtTotalCartPrice.setText(currency + "" + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));

        // Type P treats PromoAmount as a percent of the cart: 10 on a 1234 cart gives 123.4,
        // rounded up to 124, capped by a MaxPromoAmount of 100 to 100, and never above the cart,
        // so the shown total is 1134. Other types use PromoAmount directly, so 200 on a 150 cart
        // is cut to 150 and the total shown is 0.
        if (PromoAmount > 0) {
            promo_amount = PromoAmount;
            String description = "" + AppUtils2.formatBeautifulNumberDouble(promo_amount);
            String promotion_description;
            if (PromoType.equalsIgnoreCase("P")) {
                promo_amount = totalCartPrice * (PromoAmount / 100);
                description = description + "% Off Entire Menu";
                promotion_description = description;
            } else
                promotion_description = "Upto " + currency + description + " Off";

            promo_amount = Math.ceil(promo_amount);
            if (promo_amount > MaxPromoAmount) promo_amount = MaxPromoAmount;
            if (promo_amount > totalCartPrice) promo_amount = totalCartPrice;
            llProductDiscount.setVisibility(View.VISIBLE);
            txtProductDiscount.setText("Total Discount " + currency + AppUtils2.formatBeautifulNumberDouble(promo_amount));
            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(promo_amount));
            txtTotalCartPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice - promo_amount));
            // This replaces the amount set on txtPercentageOffer a few lines above, so the offer
            // label ends up showing the promotion description.
            txtPercentageOffer.setText(promotion_description);
        } else {
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }
        // From here totalCartPrice holds the discounted amount, 1134 in the percent example above.
        totalCartPrice = totalCartPrice - promo_amount;
        AppUtils2.log("thisistheMenuArray", ":menu_Array:" + menu_Array.toString());
        // Only callers passing true persist the cart, and never in the Movies category;
        // processMenuResponse passes false, so loading the menu does not rewrite the saved cart.
        if (!category.equals("Movies ") && save_to_preferences) {
            preference_enc.put_key_value("sp_rid_sc", RestaurantID);
            preference_enc.put_key_value("sp_f_sc", menu_Array.toString());
        }
    }

    /**
     * Requests are tagged with the application context before being queued. Without a connection
     * nothing is sent and the shimmer is replaced by the no-internet message, with the image shown
     * only for categories containing food.
     */
    public void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(this).getRequestQueue() + "");
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
            llShimmerProducts.setVisibility(View.GONE);
            llNoRestaurants.setVisibility(View.VISIBLE);
            txtNoRestaurants.setText(Html.fromHtml("Please check your Internet Connection"));
            if (category.toLowerCase().contains("food"))
                imgNoRestaurant.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new adapter each call from listProducts and the restored cart, so listProducts
     * must be set first. The Gifts theme uses a two-column grid with the gift item layout; every
     * other theme a vertical list.
     */
    private void refreshProductList() {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManagerrec = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        if (theme_color.contains("Gifts")) {
            adapterProductList = new Step2_AdapterProductList(Step2_ProductList.this, null, listProducts, dataList_Cart, R.layout.item_merchants_services_gifts);
            reclProductList.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            adapterProductList = new Step2_AdapterProductList(Step2_ProductList.this, null, listProducts, dataList_Cart, R.layout.item_merchants_services);
            reclProductList.setLayoutManager(layoutManagerrec);
        }
        reclProductList.setAdapter(adapterProductList);
        adapterProductList.notifyDataSetChanged();
    }

    /**
     * Categories scroll horizontally; the adapter receives this activity, which exposes
     * filterCategory.
     */
    private void refreshCategoryList(List<UniversalList> dataList) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManagerrec = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(layoutManagerrec);
        pci = new Step2_AdapterProductCategories(Step2_ProductList.this, dataList, Step2_ProductList.this);
        reclCategories.setAdapter(pci);
    }

    /**
     * Only one loading dialog is kept: a visible one is dismissed before a new one with the given
     * title is shown, and removeLoading closes it.
     */
    public final void alertLoading(String message) {

        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }

        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * A null or empty message falls back to the generic connection error text; a warning already
     * showing is dismissed first.
     */
    public final void warningMessage(String message) {

        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }

        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }

        String msg = message.isEmpty() ? "We encountered an error while connecting. Please try again" : message;

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(msg);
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
     * Same message fallback as warningMessage; when finish is true, tapping Okay also closes this
     * activity.
     */
    public final void successDialog(final boolean finish, String message) {


        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }

        String msg = message.isEmpty() ? "We encountered an error while connecting. Please try again" : message;

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(msg);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finish) {
                    finish();
                }
            }
        });

        sweetSuccessDialog.show();
    }

    String menu_error_message = "There was a problem loading the menu, Please try again";

    /**
     * Shows the shimmer, fills the sort spinner and clears product_pop_up_shown so the product
     * popup can appear once for this load. The body is the GETRESTAURANTMENU call in base64, and
     * getParams runs when Volley builds the POST, sending DATA and FoodDelivery through
     * preference.eaes. Volley delivers both callbacks on the main thread.
     */
    private final void getMenu() {
        llShimmerProducts.setVisibility(View.VISIBLE);
        materialSortBy.setAdapter(AppUtils2.setArray(getApplicationContext(), sort_by_items));
        product_pop_up_shown = false;
        JSONObject jCall = new JSONObject();
        try {
            jCall.put("FormID", "GETRESTAURANTMENU");
            JSONObject jService = new JSONObject();
            jService.put("RestaurantID", RestaurantID);
            jCall.put("GetRestaurantMenu", jService);
            AppUtils2.addCommonTags(jCall, preference);
        } catch (JSONException e) {
            AppUtils2.log("getfood-exception", "" + jCall.toString());
        }
        AppUtils2.log("getfood", "" + jCall.toString());
        final String obj_call = AppUtils2.getBase64(jCall.toString());
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        AppUtils2.log("getfood-processMenuResponse", "started");
                        processMenuResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // A network failure, or a timeout once Volley's retries are spent,
                        // replaces the shimmer with the generic menu error.
                        AppUtils2.log("getfood-volleyerror", "" + error.getMessage());
                        String message = menu_error_message;
                        llShimmerProducts.setVisibility(View.GONE);
                        llNoRestaurants.setVisibility(View.VISIBLE);
                        txtNoRestaurants.setText(Html.fromHtml(message));
                        if (category.toLowerCase().contains("food"))
                            imgNoRestaurant.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String common_tags = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step2_ProductList.this);
                params.put("DATA", preference.eaes(common_tags));
                params.put("FoodDelivery", preference.eaes(obj_call));
                AppUtils2.log("getfood-call-DATA", "" + common_tags);
                AppUtils2.log("getfood-call-FoodDelivery", "" + obj_call);
                return params;
            }
        };
        // 7 second socket timeout with Volley's default retry count and backoff multiplier.
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        callServer(stringRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    Dialog popupDialog;

    /**
     * An empty message shows nothing. Any previous popup is closed before the new one replaces
     * popupDialog. The action text picks the behaviour: Add to Cart adds opened_ci through the
     * adapter, any other action finishes this activity, and Close or a tap on the image only
     * dismiss.
     */
    public void showPopMenuTitleMessage(String imgUrl, String title, String message, String actions) {
        if (message.isEmpty()) return;
        // Null image or action become empty strings, so a missing image hides the view and an
        // empty action finishes the activity when tapped.
        imgUrl = (imgUrl == null) ? "" : imgUrl;
        actions = (actions == null) ? "" : actions;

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

        if (imgUrl.isEmpty())
            imgPopup.setVisibility(View.GONE);
        else {
            // a purely numeric value is a drawable resource id, anything else is loaded as an image URL
            if (AppUtils2.stringIsNumber_OnlyPositives(imgUrl)) {
                int Int = Integer.parseInt(imgUrl);
                imgPopup.setImageResource(Int);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + Int);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl).into(imgPopup);
            }
        }

        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText(actions);
        // The close button is made visible only for these three actions.
        if (actions.equalsIgnoreCase("Proceed") || actions.equalsIgnoreCase("Back")
                || actions.equalsIgnoreCase("Add to Cart")
        )
            txtClose.setVisibility(View.VISIBLE);
        String finalActionText = actions;
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                if (finalActionText.equalsIgnoreCase("Add to Cart")) {
                    // opened_ci and contactViewHolder are not assigned in this class; if either is
                    // null the tap only closes the dialog.
                    if (opened_ci != null && contactViewHolder != null) {
                        adapterProductList.addtoCart(opened_ci, contactViewHolder);
                    }
                } else
                    finish();
            }
        });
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

    /**
     * Listens for the com.craft.little.code broadcast and finishes this screen only when its
     * method extra is TOA-PRODUCTS; a missing method is treated as empty so it never matches.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                intent.getStringExtra("message");
                String message = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", method + "-" + message);
                method = (method == null) ? "" : method;
                if (method.equals("TOA-PRODUCTS")) {
                    AppUtils2.log("toapia-hs", "removed");
                    finish();
                }
            }
        }, intentFilter);
    }

    public UniversalList opened_ci;
    public Step2_AdapterProductList.ContactViewHolder contactViewHolder;
    boolean product_pop_up_shown = false;

    /**
     * Offers one product from the menu response; product_pop_up_shown limits this to one popup per
     * getMenu call, since getMenu clears the flag. The dialog is not shown once the activity is
     * finishing, and Proceed adds the product through the adapter without a view holder.
     */
    public void showPopMenuTitleMessage(UniversalList ci, String title, String message) {
        if(product_pop_up_shown) return;
        String imgUrl = ci.logo;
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
        // An empty message hides the text view here, while the other overload skips the popup
        // entirely.
        if (message.isEmpty()) txtMessage.setVisibility(View.GONE);

        popupDialog.setContentView(view);
        try {
            if (!this.isFinishing()) {
                popupDialog.show();
            }
        } catch (Exception e) {
        }
        // Same numeric-resource or URL rule as the other overload; a missing logo hides the image.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            if (AppUtils2.stringIsNumber_OnlyPositives(imgUrl)) {
                int Int = Integer.parseInt(imgUrl);
                imgPopup.setImageResource(Int);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + Int);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl).into(imgPopup);
            }
        } else
            imgPopup.setVisibility(View.GONE);

        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText("Proceed");
        txtClose.setText("Dismiss");
        txtClose.setVisibility(View.VISIBLE);
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                if (adapterProductList != null)
                    adapterProductList.addtoCart(ci, null);
            }
        });
        // Set even when show was skipped for a finishing activity, so no second product popup
        // follows in this load.
        product_pop_up_shown = true;
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

    }


    /**
     * Set from the intent and replaced by processMenuResponse when the server names a different
     * restaurant; getMenu, addOrder and showSummary use the current value.
     */
    public String RestaurantID = "";
    /**
     * Decoded menu text, also searched for each restored cart item's id.
     */
    String strMenu = "";


    /**
     * Decodes the reply in the reverse order of the request: preference.daes, then base64, then
     * AppUtils2.removeJSONArrayChars, then JSON parsing. Status 000 loads the menu and 091 shows
     * the server message; 092 or any other status leaves the shimmer showing, and a JSONException
     * is only logged.
     */
    private void processMenuResponse(final String response) {
        AppUtils2.log("getfood-resp-1", "" + response);
        final String aes = preference.daes(response);
        AppUtils2.log("getfood-resp-2", "" + aes);
        final String base64 = AppUtils2.base64Decrypt(aes);
        AppUtils2.log("getfood-resp-3", "" + base64);
        strMenu = AppUtils2.removeJSONArrayChars(base64);
        try {
            JSONObject jResp = new JSONObject(strMenu);
            String Status = jResp.getString("Status");
            if (Status.equals("000")) {
                // Promotion values are read only outside the Movies category and keep their
                // current values for keys the response omits.
                if (!category.equals("Movies ")) {
                    Push_PromoCode = (jResp.has("PromoCode")) ? jResp.getString("PromoCode") : Push_PromoCode;
                    MaxPromoAmount = (jResp.has("MaxPromoAmount")) ? jResp.getDouble("MaxPromoAmount") : MaxPromoAmount;
                    PromoAmount = (jResp.has("PromoAmount")) ? jResp.getDouble("PromoAmount") : PromoAmount;
                    PromoType = (jResp.has("PromoType")) ? jResp.getString("PromoType") : PromoType;
                }
                // Any one of the three notification keys is enough to show the popup, with missing
                // parts as empty strings.
                if (jResp.has("NotificationImageURL")
                        || jResp.has("NotificationTitletext") ||
                        jResp.has("NotificationMessage")) {
                    String notificationImage = jResp.has("NotificationImageURL") ? jResp.getString("NotificationImageURL") : "";
                    String notificationTitle = jResp.has("NotificationTitletext") ? jResp.getString("NotificationTitletext") : "";
                    String notificationmessage = jResp.has("NotificationMessage") ? jResp.getString("NotificationMessage") : "";
                    AppUtils2.showPopMenuTitleMessage(this, notificationImage, notificationTitle, notificationmessage, null);
                }
                // the server may redirect to another restaurant's menu
                if (jResp.has("NewRestaurantID")
                        && !AppUtils2.nullCheck(jResp.getString("NewRestaurantID"), "").equals(RestaurantID)) {
                    // Reassigning RestaurantID before getMenu makes the new request use the
                    // redirected id; the chain stops once a reply has no NewRestaurantID or
                    // repeats the current id.
                    RestaurantID = jResp.getString("NewRestaurantID");
                    getMenu();
                } else {
                    final String json1 = strMenu;
                    // AsyncTaskRestaurantMenu turns the menu text into the product and category
                    // lists plus an optional product to offer, all delivered to onTaskCompleted.
                    new AsyncTaskRestaurantMenu(new AsyncTaskRestaurantMenu.AsyncResponse() {
                        @Override
                        public void onTaskCompleted(List<UniversalList> list, List<UniversalList> CuisineList, UniversalList popup_product) {
                            // drop saved cart items that are no longer on the menu
                            for (int i = 0; i < dataList_Cart.size(); i++) {
                                // The check is a plain substring search over the whole menu text.
                                // After a removal i steps back so the item shifted into slot i is
                                // checked next: with A, B, C and B missing, C is examined after B
                                // is removed.
                                if (!strMenu.contains(dataList_Cart.get(i).unique_id)) {
                                    AppUtils2.showPopMenuTitleMessage(Step2_ProductList.this, dataList_Cart.get(i).logo,
                                            dataList_Cart.get(i).title,
                                            "The product (" + dataList_Cart.get(i).title + ") at selling price of <b>" + currency + " " + dataList_Cart.get(i).price + "</b> is no longer available. This product could have been available for a limited period or was on offer. Please search it again and add to cart", null);
                                    dataList_Cart.remove(i);
                                    i--;
                                }
                            }

                            // listProducts must be set before refreshProductList builds the
                            // adapter from it.
                            listProducts = list;
                            refreshProductList();
                            refreshCategoryList(CuisineList);
                            AppUtils2.log("shoppingcart", ":shopping_cart:" + shopping_cart);
                            // With a saved cart the first total comes from the restored items,
                            // otherwise from the menu list, where only items with a quantity above
                            // zero count.
                            addOrder((shopping_cart != null && !shopping_cart.isEmpty()) ? dataList_Cart : list, false);
                            llShimmerProducts.setVisibility(View.GONE);
                            // A product is offered only when it has a non-empty title; the
                            // description bolds its name because the popup renders HTML.
                            if (popup_product != null && popup_product.title != null && !popup_product.title.isEmpty()) {
                                String title = "" + popup_product.title;
                                String description = "Tap Proceed to add the selected product to your cart (<b>" + popup_product.title + "</b>)";
                                showPopMenuTitleMessage(popup_product, title, description);
                            }
                        }
                    }).execute(new String[]{json1, "1000"});
                }
            } else if (Status.equals("091")) {
                // Replaces the shimmer with the server's Message when present, else with the
                // default menu error.
                String message = menu_error_message;
                if (jResp.has("Message")) message = jResp.getString("Message");
                llShimmerProducts.setVisibility(View.GONE);
                llNoRestaurants.setVisibility(View.VISIBLE);
                txtNoRestaurants.setText(Html.fromHtml(message));
                if (category.toLowerCase().contains("food"))
                    imgNoRestaurant.setVisibility(View.VISIBLE);
            } else if (Status.equals("092")) {
            }
        } catch (JSONException e) {
            AppUtils2.logError("getfood-exception", "" + e.getMessage());
        }
    }


}
