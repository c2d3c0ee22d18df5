/*
 * Shows one restaurant's menu for ordering, with search, a category filter, price sorting and a
 * running cart total that a promotion can reduce. onCreate reads the launch extras and, when
 * asked, rebuilds a saved cart into dataList_Cart. It then binds the views and calls getMenu,
 * which posts an encoded request; the decoded reply becomes the product list, the category strip
 * and a first cart total. Both list adapters are handed this activity, and addOrder turns whatever
 * list it gets into menu_Array and totalCartPrice. showSummary forwards menu_Array with the
 * restaurant and payment context to Step3_MenuSummary, and a TOA-PRODUCTS broadcast closes the
 * screen.
 */
package com.norvebex.littlecabrider.restaurants;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.adapters.Step2_AdapterProductCategories_Large;
import com.norvebex.littlecabrider.restaurants.adapters.Step2_AdapterProductList_Large;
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

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step2_ProductList_Large extends AppCompatActivity {
    /**
     * Read from the intent in getData and otherwise only forwarded unchanged by showSummary.
     */
    String DeliveryTimes = "";
    public String RestaurantName = "";
    public String RestaurantImage = "";

    /**
     * getData turns a missing extra into "" through nullCheck, so the equalsIgnoreCase check in
     * getMenu always has a non-null receiver. Push_ProductID picks the product whose pop-up offers
     * to add it, and Push_PromoCode is overwritten when the menu reply carries a PromoCode.
     */
    public String Push_RestaurantID = "";
    public String Push_ProductID = "";
    public String Push_PromoCode = "";
    public String tickets_summarised = "";
    public String MovieDetails = "";
    public String ShowID = "";
    public String ShowTime = "";
    public String MovieID = "", MovieProviderName="";
    /**
     * When true, getData rebuilds dataList_Cart from the stored cart JSON, but only if that cart
     * was saved for the same RestaurantID.
     */
    boolean auto_fill_cart = false;

    /**
     * Prefix for the push log keys written in getData.
     */
    String tag = "productlist";
    String delivery_modes;
    double delivery_fee;
    String RestaurantDistance = "", LandMark = "";
    /**
     * Compared with the exact string "Movies " (trailing space included) in setupKingToolbar and
     * addOrder. That value switches on the snack step, shows llNext and stops addOrder from saving
     * the cart. It must be non-null by the time setupKingToolbar calls equals on it.
     */
    public String category;
    public boolean is_offline = false;
    Dialog popupDialog;

    TextView txtTitle;
    RecyclerView reclProductList, reclCategories;
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    TextView txtMessage;
    LinearLayout llAddFilter;
    ImageView imgIcon;
    LinearLayout llNext;

    TextView txtToolbarTitle;
    ImageView imgKingIcon, imgNoRestaurant;
    LinearLayout llNoRestaurants;

    Step2_AdapterProductList_Large adapterProductList;
    Step2_AdapterProductCategories_Large pci;
    List<UniversalList> listProducts;

    EditText edtToolbarSearch;
    SweetAlertDialog alertLoading;
    TextView txtNoRestaurants, txtTotalCartPrice, txtPercentageOffer, txtProductDiscount, txtImageTitle;
    LinearLayout llViewOrderSummary, llProductDiscount;
    /**
     * Placeholder shown from the start of getMenu until a reply or an error arrives.
     */
    LinearLayout llShimmerProducts;
    LinearLayout llSortAscending;
    /**
     * Last category chosen through filterCategory; the search watcher reapplies it when the search
     * box is cleared.
     */
    String selected_filter_category = "";
    boolean price_sort_asc = false;
    MaterialBetterSpinner materialSortBy;
    TextView txtLocation;
    public String pickupName = "";
    public String pickupLL = "";


    public String currency = "";
    /**
     * Reset and recomputed by every addOrder call as the sum of quantity times price_special.
     * addOrder then subtracts promo_amount, so after each call it holds the discounted amount.
     */
    double totalCartPrice = 0;
    ArrayList<String> MenuID = new ArrayList<>();
    ArrayList<String> Quantity = new ArrayList<>();
    /**
     * PromoAmount is the raw figure from the menu reply: a percentage when PromoType is "P",
     * otherwise an amount. promo_amount is the discount actually applied, as worked out in
     * addOrder.
     */
    public double promo_amount = 0, PromoAmount = 0;
    public String PromoType = "";
    /**
     * Cap on promo_amount. It stays 0 unless the reply carries MaxPromoAmount, and addOrder caps
     * the discount at this value, so with 0 the discount comes out as 0 even when PromoAmount is
     * positive.
     */
    public double MaxPromoAmount = 0;
    /**
     * Cart as sent onward: one JSON object for each row with a quantity above zero. addOrder
     * rebuilds it and showSummary passes it as the order_summarised extra.
     */
    public JSONArray menu_Array = new JSONArray();

    /**
     * Set as soon as getData starts restoring a stored row, before that row's extras are parsed.
     */
    public boolean shopping_cart_picked = false;
    /**
     * Rows rebuilt from the stored cart in getData. They are handed to the product adapter, and
     * getMenu uses them as the first addOrder input when a stored cart string exists.
     */
    public ArrayList<UniversalList> dataList_Cart = new ArrayList<>();
    public String RestaurantID = "";

    /*new payment params*/
    public String RestaurantPaymentModes;
    /**
     * Payment context read in getData and only forwarded to Step3_MenuSummary.
     */
    double RiderBalanceAmount;
    public String RiderBalanceType;



    /**
     * Setup order matters here. getViews must run before unbreakMaterialBetterSpinner,
     * setupKingToolbar and getMenu, which use materialSortBy, llNext and llShimmerProducts.
     * setupKingToolbar must run before setListeners, because it binds edtToolbarSearch, the view
     * the watcher is attached to. getData runs first so category, RestaurantID and dataList_Cart
     * are ready for the toolbar and the menu request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_supermarket_starboy);
        getData();
        getViews();
        unbreakMaterialBetterSpinner();
        setupKingToolbar();
        setListeners();
        getMenu();
        Bundle params = new Bundle();
        params.putString("RestaurantID", "" + RestaurantID);
        params.putString("RestaurantName", "" + RestaurantName);
        params.putString("Category", "" + category);
        params.putString("Total", "" + totalCartPrice);
        AppUtils2.sendFirebaseEvent(this, "step_products");
        // Registers the receiver that can close this screen; see listenCode.
        listenCode();
    }

    /**
     * Wires the toolbar: the back arrow, the search box, the title text, and the restaurant logo
     * that replaces the title once it loads.
     */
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
        // The icon and subtitle slots of the shared toolbar are not used on this screen and stay
        // hidden.
        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);

        txtImageTitle = findViewById(R.id.txtImageTitle);
        // Exact match on "Movies ", trailing space included. In that case llNext, the button that
        // opens the summary, is shown and both titles read "Add Snacks".
        if (category.equals("Movies ")) {

            llNext.setVisibility(View.VISIBLE);
            txtToolbarTitle.setText("Add Snacks");
            txtImageTitle.setText("Add Snacks");
        } else {
            txtToolbarTitle.setText(RestaurantName + " Menu");
            txtImageTitle.setText(RestaurantName + " Menu");
        }


        final ImageView imgIcon = findViewById(R.id.imgIcon);
        // Loads RestaurantImage as a Bitmap. The plain title is swapped for the logo and the image
        // title only when the bitmap arrives, so if the load never succeeds the text title stays.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(RestaurantImage)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        txtToolbarTitle.setVisibility(View.GONE);
                        txtImageTitle.setVisibility(View.VISIBLE);
                        imgIcon.setVisibility(View.VISIBLE);
                        imgIcon.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Reads the launch extras and the cart stored by an earlier visit. Missing string extras stay
     * null, except the three Push_ values, which become "". Missing numeric extras default to 0
     * and missing flags to false.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        preference_enc = new EncryptedPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        Intent intent = getIntent();
        RestaurantID = intent.getStringExtra("RestaurantID");
        AppUtils2.log("RestaurantID-step2products", RestaurantID);
        delivery_fee = intent.getDoubleExtra("delivery_fee", 0);
        // The toolbar name comes from the title extra; showSummary passes it on under the
        // RestaurantName key.
        RestaurantName = intent.getStringExtra("title");
        RestaurantImage = intent.getStringExtra("RestaurantImage");
        delivery_modes = intent.getStringExtra("delivery_modes");
        category = intent.getStringExtra("category");
        RestaurantDistance = intent.getStringExtra("RestaurantDistance");
        DeliveryTimes = intent.getStringExtra("DeliveryTimes");
        LandMark = intent.getStringExtra("LandMark");

        tickets_summarised = intent.getStringExtra("tickets_summarised");
        MovieDetails = intent.getStringExtra("MovieDetails");
        MovieProviderName = intent.getStringExtra("MovieProviderName");
        ShowID = intent.getStringExtra("ShowID");
        ShowTime = intent.getStringExtra("ShowTime");
        MovieID = intent.getStringExtra("MovieID");

        category = intent.getStringExtra("category");

        ShowID = intent.getStringExtra("ShowID");
        ShowTime = intent.getStringExtra("ShowTime");

        Push_RestaurantID = AppUtils2.nullCheck(intent.getStringExtra("Push_RestaurantID"), "");
        Push_ProductID = AppUtils2.nullCheck(intent.getStringExtra("Push_ProductID"), "");
        Push_PromoCode = AppUtils2.nullCheck(intent.getStringExtra("Push_PromoCode"), "");

        AppUtils2.log("push-" + tag + "RestaurantID", "" + Push_RestaurantID);
        AppUtils2.log("push-" + tag + "ProductID", "" + Push_ProductID);
        AppUtils2.log("push-" + tag + "PromoCode", "" + Push_PromoCode);


        AppUtils2.log("opening-getting-Step3_MenuSummary", "delivery_modes:" + delivery_modes);
        pickupName = intent.getStringExtra("pickupName");
        pickupLL = intent.getStringExtra("pickupLL");
        is_offline = intent.getBooleanExtra("is_offline", false);
        auto_fill_cart = intent.getBooleanExtra("auto_fill_cart", false);

        /*new payment params*/
        RiderBalanceAmount = intent.getDoubleExtra("RiderBalanceAmount",0);
        RestaurantPaymentModes = intent.getStringExtra("RestaurantPaymentModes");
        RiderBalanceType = intent.getStringExtra("RiderBalanceType");

        AppUtils2.log("summary-step2",":RiderBalanceAmount:"+RiderBalanceAmount+":RiderBalanceType:"+RiderBalanceType+":RestaurantPaymentModes:"+RestaurantPaymentModes);

        // Stored cart JSON and the restaurant id it was saved for. shopping_cart is read even when
        // auto_fill_cart is false, and getMenu checks it to choose what addOrder totals first.
        shopping_cart = preference.get_key_value("sp_f_sc");
        shopping_cart_restaraunt = preference.get_key_value("sp_rid_sc");
        currency = preference.getStarboyUserCurrency();
        dataList_Cart = new ArrayList<>();

        try {
            JSONArray jsonArrayShop;
            AppUtils2.log("shopping_cart-check", "1"+shopping_cart);

            // Restoring needs all three: auto_fill_cart set, a non-empty stored cart, and a stored
            // restaurant equal to RestaurantID. Otherwise dataList_Cart stays empty.
            if (auto_fill_cart) {
                if (shopping_cart != null && !shopping_cart.isEmpty()) {
                    if (RestaurantID.equals(shopping_cart_restaraunt)) {
                        jsonArrayShop = new JSONArray(shopping_cart);
                        for (int i = 0; i < jsonArrayShop.length(); i++) {
                            UniversalList ul = new UniversalList();
                            JSONObject jsonFood = jsonArrayShop.getJSONObject(i);
                            // MenuID, Quantity and Price are required. A missing one throws, the
                            // outer catch ends the restore, and the rows added before it are kept.
                            String product_id = jsonFood.getString("MenuID");
                            String product_name = "";
                            // The name keys are checked in the order MenuName, Name, FoodName, and
                            // each overwrites the last, so FoodName wins when several exist.
                            // addOrder writes its names under Name.
                            if (jsonFood.has("MenuName")) {
                                product_name = jsonFood.getString("MenuName");
                            }
                            if (jsonFood.has("Name")) {
                                product_name = jsonFood.getString("Name");
                            }
                            if (jsonFood.has("FoodName")) {
                                product_name = jsonFood.getString("FoodName");
                            }
                            int quantity = jsonFood.getInt("Quantity");
                            // Without a stored limit, the saved quantity also serves as the
                            // per-order maximum.
                            int MaximumItemsPerOrder = quantity;
                            if (jsonFood.has("MaximumItemsPerOrder")) {
                                MaximumItemsPerOrder = jsonFood.getInt("MaximumItemsPerOrder");
                            }
                            String FinalNotes = "";

                            if (jsonFood.has("FinalNotes")) {
                                FinalNotes = jsonFood.getString("FinalNotes");
                            }
                            double price = jsonFood.getDouble("Price");
                            AppUtils2.log("debug_shopping_cart:", ":jsonFood:" + jsonFood);
                            AppUtils2.log("debug_shopping_cart:", ":menu_id:" + product_id);
                            shopping_cart_picked = true;
                            ul.quantity = quantity;
                            ul.unique_id = product_id;
                            AppUtils2.log("shoppingcart", ":jsonFood:" + jsonFood.toString());
                            ul.extra_item_id = "";
                            ul.title = product_name;
                            ul.desc = "";
                            ul.price = price;
                            ul.price_special = price;
                            ul.FinalNotes = FinalNotes;
                            ul.MaximumItemsPerOrder = MaximumItemsPerOrder;
                            ul.extra_items_list = "";

                            // As addOrder writes it, ExtraItems is either a JSON array or "". An
                            // empty string means no extras, and the row is added plain.
                            if (jsonFood.has("ExtraItems")) {
                                if (jsonFood.getString("ExtraItems").length() > 0) {

                                    // A malformed extras array throws into this catch. Only this
                                    // row is dropped, and the loop moves on to the next saved
                                    // item.
                                    try {

                                        JSONArray jsonArrayEx = jsonFood.getJSONArray("ExtraItems");
                                        AppUtils2.log("shoppingcart-" + i, ":thedescription-1:" + "");
                                        String thedescription = "", ExtraItemID = "", FinalNotes2 = "";
                                        double ExtraItemPrice = 0;
                                        // Folds all extras into one row. Prices are summed into
                                        // ExtraItemPrice, descriptions are joined with ", ", and
                                        // FinalNotes2 and ExtraItemID keep the last extra's value.
                                        // Example: a base Price of 200 with extras priced 30 and
                                        // 20 gives a unit price of 250.
                                        for (int j = 0; j < jsonArrayEx.length(); j++) {
                                            JSONObject jsonExItem = jsonArrayEx.getJSONObject(j);
                                            // SpecialPrice is required on every extra;
                                            // AppUtils2.getDouble converts it from its string
                                            // form.
                                            ExtraItemPrice += AppUtils2.getDouble(jsonExItem.getString("SpecialPrice"));
                                            String ExtraItemDescription = "";
                                            if (jsonExItem.has("ExtraItemName")) {
                                                ExtraItemDescription = jsonExItem.getString("ExtraItemName");
                                            }
                                            // ExtraItemDescription overrides ExtraItemName when an
                                            // extra has both.
                                            if (jsonExItem.has("ExtraItemDescription")) {
                                                ExtraItemDescription = jsonExItem.getString("ExtraItemDescription");
                                            }

                                            if (j == 0) {
                                                thedescription = thedescription + ExtraItemDescription;
                                                AppUtils2.log("shoppingcart-" + i, ":thedescription-2:" + thedescription);
                                            } else {
                                                thedescription = thedescription + ", " + ExtraItemDescription;
                                                AppUtils2.log("shoppingcart-" + i, ":thedescription-3:" + thedescription);
                                            }
                                            AppUtils2.log("shoppingcart-" + i, ":thedescription-4:" + ul.unique_id + ":thedescription:" + thedescription);

                                            if (jsonExItem.has("FinalNotes")) {
                                                FinalNotes2 = jsonExItem.getString("FinalNotes");
                                            }
                                            if (jsonExItem.has("ExtraItemID")) {
                                                ExtraItemID = jsonExItem.getString("ExtraItemID");
                                            }
                                        }

                                        AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":thedescription:" + thedescription);
                                        AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":extra_item_id:" + ExtraItemID);
                                        ul.extra_item_id = ExtraItemID;
                                        // addOrder later swaps this " served with" suffix for "
                                        // (with extras)" in the Name it stores.
                                        ul.title = product_name+" served with";
                                        ul.desc = thedescription;
                                        // Both price fields carry the unit price including extras,
                                        // because addOrder multiplies quantity by price_special.
                                        ul.price_special = price + ExtraItemPrice;
                                        ul.price = price + ExtraItemPrice;
                                        ul.price_extra_item = ExtraItemPrice;
                                        // Notes from the last extra replace the product-level
                                        // notes read earlier; the result is "" if no extra had
                                        // any.
                                        ul.FinalNotes = FinalNotes2;
                                        ul.MaximumItemsPerOrder = MaximumItemsPerOrder;
                                        ul.extra_items_list = jsonArrayEx.toString();
                                        AppUtils2.log("shoppingcart", ":product_id:" + ul.unique_id + ":ul.desc:" + ul.desc);

                                        dataList_Cart.add(ul);
                                    } catch (Exception e) {
                                        AppUtils2.log("shoppingcart", ":Exception:" + e.getMessage());

                                    }
                                } else {
                                    dataList_Cart.add(ul);

                                }

                            } else {
                                dataList_Cart.add(ul);

                            }
                        }
                    }

                }


            }
        } catch (Exception e) {
            AppUtils2.logError("shoppingcart-check", ":Exception:" + e.getMessage());

        }


    }

    /**
     * An "All" title, matched without regard to case, sends an empty id to the adapter; any other
     * name is passed through as is. The header then reads "<name> Categories".
     */
    public void filterCategory(String category) {
        selected_filter_category = category;
        txtTitle.setText(category + " Categories");
        String category_id = category;
        if (category.equalsIgnoreCase("all")) {
            category_id = "";
        }
        adapterProductList.filterCategory(category_id);
    }

    /**
     * Passes materialSortBy to AppUtils2.instantiateMaterialBetterSpinner, so it must run after
     * getViews has bound the spinner.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> DDs = new ArrayList<>();
        DDs.add(materialSortBy);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), DDs);
    }


    /**
     * Binds the layout views; the product list lives under the reclActivatedOptions id.
     */
    private void getViews() {
        llProductDiscount = findViewById(R.id.llProductDiscount);
        txtProductDiscount = findViewById(R.id.txtProductDiscount);
        txtPercentageOffer = findViewById(R.id.txtPercentageOffer);
        llNext = findViewById(R.id.llNext);
        txtTitle = findViewById(R.id.txtTitle);

        imgNoRestaurant = findViewById(R.id.imgNoRestaurant);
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

    /**
     * Hooks up the search box, the two buttons that open the summary, the sort dropdown and the
     * sort-panel toggle.
     */
    private void setListeners() {
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing is filtered until getMenu has built the adapter, so text typed before
                // the menu arrives does not filter the list.
                if (adapterProductList != null) {
                    String seach_text = edtToolbarSearch.getText().toString();
                    // Clearing the search while a category is selected restores that category
                    // instead of an empty name filter. Every other case, including clearing with
                    // no category, sends the current text to the name filter.
                    if (selected_filter_category != null && !selected_filter_category.isEmpty() && seach_text.isEmpty()) {
                        AppUtils2.log("onTextChanged", "4a-:selected_filter_category:" + selected_filter_category);
                        filterCategory(selected_filter_category);
                    } else {
                        AppUtils2.log("onTextChanged", "4b");
                        adapterProductList.filterName(seach_text);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSummary();
            }
        });
        llViewOrderSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSummary();
            }
        });
        // position indexes sort_by_items, the same array getMenu puts into the dropdown. The first
        // entry contains "Least" and sorts by ascending price; the other sorts by descending
        // price.
        materialSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapterProductList == null) return;
                if (sort_by_items[position].contains("Least")) {
                    adapterProductList.sortAmountAsc();
                } else {
                    adapterProductList.sortAmountDesc();

                }
            }
        });
        llAddFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false while the panel or any of its ancestors is hidden, so each tap
                // flips the sort panel between shown and gone.
                llSortAscending.setVisibility(llSortAscending.isShown() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Opens Step3_MenuSummary with the current menu_Array as order_summarised, plus the
     * restaurant, movie, pickup, push and payment values this screen received. This activity is
     * not finished and stays underneath.
     */
    public void showSummary() {
        Intent intent = new Intent(this, Step3_MenuSummary.class);
        intent.putExtra("order_summarised", menu_Array.toString());
        intent.putExtra("RestaurantImage", RestaurantImage);
        intent.putExtra("RestaurantName", RestaurantName);
        intent.putExtra("DeliveryTimes", DeliveryTimes);
        intent.putExtra("RestaurantDistance", RestaurantDistance);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("delivery_fee", delivery_fee);
        intent.putExtra("delivery_modes", delivery_modes);
        intent.putExtra("Currency", currency);
        intent.putExtra("LandMark", LandMark);


        intent.putExtra("ShowID", ShowID);
        intent.putExtra("ShowTime", ShowTime);
        intent.putExtra("tickets_summarised", tickets_summarised);
        intent.putExtra("MovieDetails", MovieDetails);
        intent.putExtra("category", category);
        intent.putExtra("MovieProviderName", MovieProviderName);

        intent.putExtra("pickupName", pickupName);
        intent.putExtra("pickupLL", pickupLL);

        intent.putExtra("Push_RestaurantID", Push_RestaurantID);
        intent.putExtra("Push_ProductID", Push_ProductID);
        intent.putExtra("Push_PromoCode", Push_PromoCode);

        intent.putExtra("RestaurantPaymentModes",RestaurantPaymentModes);
        intent.putExtra("RiderBalanceAmount",RiderBalanceAmount);
        intent.putExtra("RiderBalanceType",RiderBalanceType);

        startActivity(intent);
    }

    /**
     * Last list passed to addOrder, kept as a field.
     */
    List<UniversalList> dataList;

    /**
     * Rebuilds the cart from a full row list. Each row with a quantity above zero becomes one
     * menu_Array entry and adds quantity × price_special to the total; then the promo is applied
     * and the price bar updated. Example: rows of 2 × 150 and 1 × 80, with the rest at 0, give a
     * total of 380 and a two-entry menu_Array. from_api only decides whether the cart is saved at
     * the end.
     */
    public void addOrder(List<UniversalList> dataList, boolean from_api) {
        totalCartPrice = 0;
        this.dataList = dataList;
        menu_Array = new JSONArray();
        for (int i = 0; i < dataList.size(); i++) {
            UniversalList ci = dataList.get(i);
            if (ci.quantity > 0) {
                String summary = ci.unique_id + "-" + ci.title + ":qty:" + ci.quantity + ":price:" + ci.price + ":extra_items_list:" + ci.extra_items_list;
                AppUtils2.log("theselected-menu_id-" + i, summary);
                JSONObject jMenu = new JSONObject();
                try {
                    jMenu.put("RestaurantID", RestaurantID);
                    jMenu.put("MenuID", ci.unique_id);
                    jMenu.put("Quantity", ci.quantity);
                    jMenu.put("MaximumItemsPerOrder", ci.MaximumItemsPerOrder);
                    jMenu.put("FinalNotes", ci.FinalNotes);

                    // ExtraItems is stored as a parsed JSON array when the list is non-empty,
                    // otherwise as "", which is the shape getData reads back.
                    if (ci.extra_items_list != null) {
                        if (ci.extra_items_list.length() > 0) {
                            jMenu.put("ExtraItems", new JSONArray(ci.extra_items_list));
                        } else {
                            jMenu.put("ExtraItems", "");
                        }
                    } else {
                        jMenu.put("ExtraItems", "");
                    }
                    // Uses price_special, which already includes extras for rows restored by
                    // getData.
                    totalCartPrice = totalCartPrice + (ci.quantity * ci.price_special);

                    jMenu.put("Logo", ci.logo);
                    // Replaces the display suffix " served with", set by getData, with " (with
                    // extras)" in the stored name.
                    jMenu.put("Name", ci.title.replace(" served with", " (with extras)"));
                    jMenu.put("Price", ci.price_special);
                } catch (JSONException e) {
                    AppUtils2.log("thisistheMenuArray", ":error:" + e.getMessage());
                }
                menu_Array.put(jMenu);
            }

        }

        AppUtils2.log("thisistheMenuArray", ":dataList.size:" + dataList.size());

        // The summary bar appears only when the total before any discount is positive.
        boolean can_proceed = totalCartPrice > 0;

        llViewOrderSummary.setVisibility(can_proceed ? View.VISIBLE : View.GONE);

        // In the snack step, llNext and the summary bar take turns: llNext shows while nothing is
        // picked and hides once the total is positive.
        if (category.equals("Movies ")) {
            llNext.setVisibility(can_proceed ? View.GONE : View.VISIBLE);
        }

        // Total before discount; this text is replaced below when a promo applies.
        txtTotalCartPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        /*promo code start*/
        if (PromoAmount > 0) {
            // Type "P" treats PromoAmount as a percentage of the total; any other type uses it as
            // a fixed amount. The result is rounded up, then capped by MaxPromoAmount and by the
            // total. Example: "P" with 10 on a 455 total gives 45.5, which rounds up to 46; with
            // MaxPromoAmount at 40 the discount is 40 and 415 is shown.
            promo_amount = PromoAmount;
            String PromoTypeName = "" + AppUtils2.formatBeautifulNumberDouble(promo_amount);
            if (PromoType.equalsIgnoreCase("P")) {
                promo_amount = totalCartPrice * (PromoAmount / 100);
                PromoTypeName = PromoTypeName + "% Off Entire Menu";
            }else{
                PromoTypeName = "Upto " + currency + PromoTypeName + " Off";
            }
            // Rounding up happens before both caps, so a cap can still lower the rounded value.
            promo_amount = Math.ceil(promo_amount);

            if (promo_amount > MaxPromoAmount) {
                promo_amount = MaxPromoAmount;
            }
            // The discount never exceeds the cart, so the amount shown bottoms out at 0, and an
            // empty cart gets a discount of 0.
            if (promo_amount > totalCartPrice) {
                promo_amount = totalCartPrice;
            }

            llProductDiscount.setVisibility(View.VISIBLE);
            txtProductDiscount.setText("Total Discount " + currency + AppUtils2.formatBeautifulNumberDouble(promo_amount));
            txtPercentageOffer.setText(""+AppUtils2.formatBeautifulNumberDouble(promo_amount));
            txtTotalCartPrice.setText(currency + AppUtils2.formatBeautifulNumberDouble((totalCartPrice - promo_amount)));

            // Replaces the number set just above with the offer label, for example "10% Off Entire
            // Menu" or "Upto <currency>50 Off".
            txtPercentageOffer.setText(PromoTypeName);
        } else {
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }

        /*promo code end*/

        totalCartPrice = totalCartPrice - promo_amount;

        // By this point totalCartPrice is already net of promo_amount, so later reads of the field
        // see the discounted amount.
        AppUtils2.log("thisistheMenuArray", ":menu_Array:" + menu_Array.toString());

        // The cart is saved under the keys getData reads only for non-snack categories, and only
        // when the caller passes from_api as true. getMenu's own call passes false, so loading the
        // menu does not save it.
        if (!category.equals("Movies ") && from_api) {

            preference_enc.put_key_value("sp_rid_sc", RestaurantID);
            preference_enc.put_key_value("sp_f_sc", menu_Array.toString());
        }
    }

    /**
     * Raw stored cart JSON and its restaurant id, as read in getData.
     */
    public String shopping_cart, shopping_cart_restaraunt;


    /**
     * Queues a Volley request on the shared RequestQueueManager, tagged with the application
     * context. With no network it only shows a toast, so neither listener runs and the shimmer
     * that getMenu showed stays visible.
     */
    public void callServer(StringRequest strReq) {
        if (AppUtils2.isNetworkAvailable(this)) {
            strReq.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

    }

    /**
     * Creates a new vertical adapter over listProducts and dataList_Cart each time a menu arrives,
     * replacing the previous one rather than updating it.
     */
    private void refreshProductList() {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclProductList.setHasFixedSize(true);
        reclProductList.setLayoutManager(layoutManager);
        adapterProductList = new Step2_AdapterProductList_Large(this, listProducts, dataList_Cart);
        reclProductList.setAdapter(adapterProductList);

        adapterProductList.notifyDataSetChanged();
    }

    /**
     * Horizontal strip: "All" comes first, then one representative product for each distinct
     * FoodCategory. The adapter also receives this activity as its third argument.
     */
    private void refreshCategoryList(List<UniversalList> listCategories) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(layoutManager);
        pci = new Step2_AdapterProductCategories_Large(this, listCategories, this);
        reclCategories.setAdapter(pci);
    }

    /**
     * One instance of each dialog type is kept, so a new dialog of that type first dismisses the
     * one still showing.
     */
    SweetAlertDialog sweetLoadingDialog, sweetWarningDialog, sweetSuccessDialog;

    /**
     * Replaces any visible loading dialog with a new progress dialog titled with text;
     * removeLoading closes it.
     */
    public final void alertLoading(String text) {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(text);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }

    }

    /**
     * Shows a warning with an Okay button; a null message falls back to a generic connection
     * error. getMenu calls it with null on transport errors.
     */
    public final void warningMessage(String err) {

        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        String messages = err;
        if (messages == null) {
            messages = "We encountered an error while connecting. Please try again";
        }
        String text = messages != "" ? messages : "We encountered an error while connecting. Please try again";
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(text);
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
     * Works like warningMessage with a success style. When finishpage is true, tapping Okay also
     * finishes the activity.
     */
    public final void successDialog(boolean finishpage, String err) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        String messages = err;
        if (messages == null) {
            messages = "We encountered an error while connecting. Please try again";
        }
        String text = messages != "" ? messages : "We encountered an error while connecting. Please try again";
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(text);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finishpage) {
                    finish();
                }
            }
        });
        sweetSuccessDialog.show();
    }

    /**
     * Fetches the menu for RestaurantID. It shows the shimmer, fills the sort dropdown and resets
     * the pop-up flag. It then posts a GETRESTAURANTMENU body, encoded with AppUtils2.getBase64
     * here and passed through preference.eaes in getParams. It calls itself again from its own
     * response when the server names a different restaurant.
     */
    private final void getMenu() {

        llShimmerProducts.setVisibility(View.VISIBLE);
        materialSortBy.setAdapter(AppUtils2.setArray(getApplicationContext(), sort_by_items));
        // Resetting the flag here lets the push pop-up appear once for each load, including a
        // reload caused by NewRestaurantID.
        product_pop_up_shown = false;

        JSONObject jReq = new JSONObject();
        try {
            jReq.put("FormID", "GETRESTAURANTMENU");
            JSONObject reqData = new JSONObject();
            reqData.put("RestaurantID", RestaurantID);
            jReq.put("GetRestaurantMenu", reqData);
            // AppUtils2.addCommonTags adds shared fields to the request. If a JSONException
            // occurs, only the partial body built so far is sent.
            AppUtils2.addCommonTags(jReq, preference);
        } catch (JSONException e) {
            AppUtils2.log("getfood-exception", "" + jReq.toString());
        }

        AppUtils2.log("getfood", "" + jReq.toString());

        // Declared final so the anonymous request can read it later in getParams.
        final String obj_call = AppUtils2.getBase64(jReq.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://api.example/rider/rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String these) {
                // Hidden first, so every reply, whatever its Status, removes the shimmer.
                llShimmerProducts.setVisibility(View.GONE);
                AppUtils2.log("getfood-resp-1", "" + these);
                // The raw response goes through preference.daes and then AppUtils2.base64Decrypt before
                // it parses as JSON. Each step feeds the next, so the order must stay as it is.
                String this_respose = preference.daes(these);
                AppUtils2.log("getfood-resp-2", "" + this_respose);

                this_respose = AppUtils2.base64Decrypt(this_respose);
                AppUtils2.log("getfood-resp-3", "" + this_respose);
                List<UniversalList> listProducts = new ArrayList<>();
                try {
                    JSONArray jsonArrayRestaurants = new JSONArray(this_respose);
                    // Only the first element of the reply array is read, and its Status picks the
                    // branch. "000" loads the menu, "091" shows the no-provider message, and any
                    // other code leaves the screen with no list and no message.
                    JSONObject jsonObjResponse = jsonArrayRestaurants.getJSONObject(0);
                    String Status = jsonObjResponse.getString("Status");

                    if (Status.equals("000")) {

                        boolean proceed = true;


                        /*order entourage start*/
                        if (jsonObjResponse.has("PromoCode")) {
                            // Promo values from the reply override the push promo code and set the
                            // figures addOrder uses. A key missing from the reply leaves the
                            // earlier value in place.
                            Push_PromoCode = jsonObjResponse.getString("PromoCode");
                        }

                        if (jsonObjResponse.has("MaxPromoAmount")) {
                            MaxPromoAmount = jsonObjResponse.getDouble("MaxPromoAmount");
                        }
                        if (jsonObjResponse.has("PromoAmount")) {
                            PromoAmount = jsonObjResponse.getDouble("PromoAmount");
                        }
                        if (jsonObjResponse.has("PromoType")) {
                            PromoType = jsonObjResponse.getString("PromoType");
                        }
                        /*order entourage end*/
                        if (jsonObjResponse.has("NewRestaurantID") && !AppUtils2.nullCheck(jsonObjResponse.getString("NewRestaurantID"), "").equals(RestaurantID)) {
                            // When the reply names a different restaurant, RestaurantID switches
                            // to it, the menu is fetched again, and this reply's FoodMenu is
                            // ignored. A reply naming the current id does not trigger a refetch,
                            // which ends the repeat.
                            RestaurantID = jsonObjResponse.getString("NewRestaurantID");
                            getMenu();
                            proceed = false;
                        }

                        if (proceed) {
                            JSONArray jsonArrayOptions = jsonObjResponse.getJSONArray("FoodMenu");

                            List<UniversalList> listCategories = new ArrayList<>();
                            List<String> list_category_name = new ArrayList<>();

                            // This "All" entry always heads the category strip; filterCategory
                            // maps its title to an empty id.
                            UniversalList ci_all = new UniversalList();
                            ci_all.title = "All";
                            ci_all.desc = "All";
                            ci_all.type = "All";
                            ci_all.price = 0;
                            ci_all.price_special = 0;
                            ci_all.distance = "";
                            ci_all.address = "";
                            ci_all.rating = "";
                            ci_all.is_offline = false;
                            listCategories.add(ci_all);
                            for (int i = 0; i < jsonArrayOptions.length(); i++) {
                                UniversalList ul = new UniversalList();
                                // MenuID, OriginalPrice and SpecialPrice are required. If any is
                                // missing, the JSONException skips the rest of this reply and no
                                // list is built.
                                ul.unique_id = jsonArrayOptions.getJSONObject(i).getString("MenuID");
                                ul.logo = "";
                                if (jsonArrayOptions.getJSONObject(i).has("FoodImage")) {
                                    ul.logo = jsonArrayOptions.getJSONObject(i).getString("FoodImage");
                                }
                                ul.title = "";
                                if (jsonArrayOptions.getJSONObject(i).has("FoodName")) {
                                    ul.title = jsonArrayOptions.getJSONObject(i).getString("FoodName");
                                    // capitalizeFully also lowercases the rest of each word, so
                                    // "CHICKEN wings" becomes "Chicken Wings".
                                    ul.title = WordUtils.capitalizeFully(ul.title);
                                }
                                ul.desc = "";
                                if (jsonArrayOptions.getJSONObject(i).has("FoodDescription")) {
                                    ul.desc = jsonArrayOptions.getJSONObject(i).getString("FoodDescription");
                                }
                                ul.type = "";
                                if (jsonArrayOptions.getJSONObject(i).has("FoodCategory")) {
                                    ul.type = jsonArrayOptions.getJSONObject(i).getString("FoodCategory");
                                }
                                // Products without a stated limit get a maximum of 10 per order.
                                ul.MaximumItemsPerOrder = 10;
                                if (jsonArrayOptions.getJSONObject(i).has("MaximumItemsPerOrder")) {
                                    ul.MaximumItemsPerOrder = jsonArrayOptions.getJSONObject(i).getDouble("MaximumItemsPerOrder");
                                }
                                ul.price = jsonArrayOptions.getJSONObject(i).getDouble("OriginalPrice");
                                ul.price_special = jsonArrayOptions.getJSONObject(i).getDouble("SpecialPrice");
                                ul.distance = "";
                                ul.address = "";
                                ul.rating = "";
                                ul.is_offline = false;
                                ul.has_extra_items = false;
                                if (jsonArrayOptions.getJSONObject(i).has("ExtraItem")) {
                                    // Only an exact "Y" marks the product as having extras.
                                    ul.has_extra_items = jsonArrayOptions.getJSONObject(i).getString("ExtraItem").equals("Y");
                                }


                                listProducts.add(ul);
                                // A product matching Push_ProductID opens the add-to-cart pop-up,
                                // and the flag limits it to the first match in this load. The
                                // dialog is built before refreshProductList creates the adapter,
                                // so its Proceed handler reads adapterProductList only when
                                // tapped.
                                if (Push_ProductID.equalsIgnoreCase(ul.unique_id)) {

                                    String popup_title = "" + ul.title;
                                    String popup_message = "Tap Proceed to add the selected product to your cart (<b>" + ul.title + "</b>)";

                                    showPopMenuTitleMessage(ul, popup_title, popup_message);

                                }
                                AppUtils2.log("thecategories", "" + ul.type);
                                // The first product seen with each FoodCategory stands for that
                                // category, so the strip follows menu order. Example: types Pizza,
                                // Drinks, Pizza give the strip All, Pizza, Drinks.
                                if (!list_category_name.contains(ul.type)) {
                                    AppUtils2.log("thecategories-notfound", "" + ul.type);
                                    listCategories.add(ul);
                                }
                                list_category_name.add(ul.type);

                            }
                            for (int i = 0; i < dataList_Cart.size(); i++) {
                                AppUtils2.log("shoppingcart", i + ":checker-uniqueid:" + dataList_Cart.get(i).unique_id);
                                AppUtils2.log("shoppingcart", i + ":checker-title:" + dataList_Cart.get(i).title);
                                AppUtils2.log("shoppingcart", i + ":checker-desc:" + dataList_Cart.get(i).desc);
                                AppUtils2.log("shoppingcart", i + ":checker-extra_item_id:" + dataList_Cart.get(i).extra_item_id);
                                AppUtils2.log("shoppingcart", i + ":checker-extra_items_list:" + dataList_Cart.get(i).extra_items_list);
                                AppUtils2.log("shoppingcart", i + ":checker-quantity:" + dataList_Cart.get(i).quantity);
                                AppUtils2.log("shoppingcart", i + ":checker---------------------------------------------------------------:");
                            }
                            // The field must be set before refreshProductList, which builds the
                            // adapter from it.
                            Step2_ProductList_Large.this.listProducts = listProducts;
                            refreshProductList();
                            refreshCategoryList(listCategories);


                            AppUtils2.log("shoppingcart", ":shopping_cart:" + shopping_cart);
                            // When any stored cart string exists, the first total comes from the
                            // restored rows; otherwise it comes from the fresh menu. If a stored
                            // cart exists but getData did not restore it, for example because
                            // auto_fill_cart was false or it belongs to another restaurant,
                            // dataList_Cart is empty and the total starts at 0.
                            addOrder((shopping_cart != null && !shopping_cart.isEmpty()) ? dataList_Cart : listProducts, false);

                        }
                    } else if (Status.equals("091")) {
                        // Default text, used only when the reply has no Message of its own.
                        String message = "We unfortunately couldn't find a " + category + " provider within your area. We are however working hard to ensure all areas have " +
                                category + " providers within your reach.";
                        if (jsonObjResponse.has("Message")) {
                            message = jsonObjResponse.getString("Message");
                        }
                        llShimmerProducts.setVisibility(View.GONE);
                        llNoRestaurants.setVisibility(View.VISIBLE);
                        txtNoRestaurants.setText(message);

                        // The no-restaurant image is shown only when the category name contains
                        // "food", in any letter case.
                        if (category.toLowerCase().contains("food")) {
                            imgNoRestaurant.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    AppUtils2.log("getfood-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a transport error the shimmer is hidden and, unless the activity is closing,
                // a generic warning is shown.
                AppUtils2.log("getfood-volleyerror", "" + volleyError.getMessage());
                llShimmerProducts.setVisibility(View.GONE);
                if (!isFinishing()) {
                    warningMessage(null);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                String data = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step2_ProductList_Large.this);
                params.put("DATA", preference.eaes(data));
                params.put("FoodDelivery", preference.eaes(obj_call));
                AppUtils2.log("getfood-call-DATA", "" + data);
                AppUtils2.log("getfood-call-FoodDelivery", "" + obj_call);

                return params;
            }
        };
        // A 7-second timeout for each attempt, with Volley's default retry count and backoff.
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }

    /**
     * Leaves back handling entirely to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * opened_ci and contactViewHolder are assigned nowhere in this file. The Add to Cart action of
     * the four-argument pop-up reads them, and adds nothing unless both are set.
     */
    public UniversalList opened_ci;

    public Step2_AdapterProductList_Large.ContactViewHolder contactViewHolder;

    /**
     * Reset by getMenu and set by the product pop-up.
     */
    boolean product_pop_up_shown = false;

    // Shows the product pop-up only once per menu load
    public void showPopMenuTitleMessage(UniversalList ul, String popup_title, String popup_message) {
        if (!product_pop_up_shown) {
            String popup_image = ul.logo;

            final UniversalList ci = ul;

            // Any earlier pop-up is closed before a new Dialog replaces popupDialog.
            if (popupDialog != null) {
                popupDialog.cancel();
                popupDialog.dismiss();
            }
            popupDialog = new Dialog(this);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
            ImageView imgPopup = dialogView.findViewById(R.id.imgPopup);
            TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
            TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
            TextView txtAction = dialogView.findViewById(R.id.txtAction);
            TextView txtClose = dialogView.findViewById(R.id.txtClose);
            // An empty message hides its text view, leaving only the title, the image and the
            // buttons.
            if (popup_message.isEmpty()) {
                txtMessage.setVisibility(View.GONE);
            }
            popupDialog.setContentView(dialogView);
            // show is skipped while the activity is finishing, and any exception from showing is
            // swallowed. The flag below is still set either way, so this load does not try again.
            try {
                if (!isFinishing()) {
                    popupDialog.show();
                }
            } catch (Exception e) {
            }


            // A logo made only of digits is used as a drawable resource id; any other non-empty
            // value is loaded with Glide.
            if (popup_image.isEmpty()) {
                imgPopup.setVisibility(View.GONE);
            } else {
                if (AppUtils2.stringIsNumber_OnlyPositives(popup_image)) {
                    Integer resourceInt = Integer.parseInt(popup_image);
                    imgPopup.setImageResource(resourceInt);
                    imgPopup.setBackgroundResource(0);
                    AppUtils2.log("resourceint", "" + resourceInt);
                } else {
                    imgPopup.setVisibility(View.VISIBLE);
                    Glide.with(this).load(popup_image).into(imgPopup);
                }
            }
            txtTitle.setText(Html.fromHtml(popup_title));
            txtMessage.setText(Html.fromHtml(popup_message));
            txtAction.setText("Proceed");
            txtClose.setText("Dismiss");

            txtClose.setVisibility(View.VISIBLE);
            txtAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    if (adapterProductList != null) {
                        // Adds this product with a null view holder; unlike the four-argument
                        // version, it does not need opened_ci.
                        adapterProductList.addtoCart(ci, null);
                    }
                }
            });
            product_pop_up_shown = true;
            txtClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                }
            });
        }


    }

    /**
     * Order matters: the sort listener looks up the tapped position in this array and checks it
     * for "Least".
     */
    String[] sort_by_items = {"Sort By Least Price", "Sort By Max Price"};

    /**
     * Returns without showing anything when the message is empty; a null image or action becomes
     * "". The action label decides what the button does: "Add to Cart" adds opened_ci through the
     * adapter, and any other label finishes the activity. Tapping the image only closes the
     * dialog.
     */
    public void showPopMenuTitleMessage(String popup_image, String popup_title, String popup_message, String popup_action) {
        if (popup_message.isEmpty()) {
            return;
        }
        if (popup_image == null) {
            popup_image = "";
        }
        if (popup_action == null) {
            popup_action = "";
        }
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = dialogView.findViewById(R.id.imgPopup);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        TextView txtAction = dialogView.findViewById(R.id.txtAction);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);

        popupDialog.setContentView(dialogView);
        popupDialog.show();


        if (popup_image.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else {
            if (AppUtils2.stringIsNumber_OnlyPositives(popup_image)) {
                Integer resourceInt = Integer.parseInt(popup_image);
                imgPopup.setImageResource(resourceInt);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resourceInt);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(popup_image).into(imgPopup);
            }
        }
        txtTitle.setText(Html.fromHtml(popup_title));
        txtMessage.setText(Html.fromHtml(popup_message));
        txtAction.setText("" + popup_action);

        // Close is made visible only for these three labels; otherwise it keeps the visibility set
        // in the layout.
        if (popup_action.equalsIgnoreCase("Proceed") || popup_action.equalsIgnoreCase("Back") || popup_action.equalsIgnoreCase("Add to Cart")) {
            txtClose.setVisibility(View.VISIBLE);
        }

        final String finalActionText = popup_action;
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                // Needs both opened_ci and contactViewHolder; if either is null, the tap only
                // closes the dialog.
                if (finalActionText.equalsIgnoreCase("Add to Cart")) {
                    if (opened_ci != null && contactViewHolder != null) {
                        adapterProductList.addtoCart(opened_ci, contactViewHolder);
                    }
                } else {
                    // Any other label, including "" and "Proceed", closes this screen as well as
                    // the dialog.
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
        imgPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Registers, through AppUtils2, a receiver for the com.craft.little.code action. Only a method
     * extra of TOA-PRODUCTS acts, by finishing this screen; message2 is only logged.
     */
    private void listenCode() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message1 = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", method + "-" + message2);


                // A null method is turned into "" so the equals check below cannot throw.
                if (method == null) {
                    method = "";
                }

                if (method.equals("TOA-PRODUCTS")) {
                    AppUtils2.log("toapia-hs", "removed");
                    finish();
                }
            }
        }, iff);
    }
}
