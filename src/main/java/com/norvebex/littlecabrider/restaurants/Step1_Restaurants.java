/*
 * Runs a merchant browser for one delivery category. It reads the category, pickup point and any
 * pushed merchant from the launching intent. It then fetches the merchants and fills three lists
 * from the reply: offers, category chips and merchants. A bottom navigation switches between that
 * view and the rider's orders, which are fetched again each time that tab opens. Every server call
 * is built by requestJSON and sent by callFoodDelivery, which decodes the reply before any handler
 * parses it. The search box filters whichever tab is visible.
 */
package com.norvebex.littlecabrider.restaurants;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.ActivityRestaurantsStarboyBinding;
import com.norvebex.littlecabrider.interfaces.OnBottomReachedListener;
import com.norvebex.littlecabrider.restaurants.adapters.Step1_AdapterOrderHistory;
import com.norvebex.littlecabrider.restaurants.adapters.Step1_AdapterRestaurantCategories;
import com.norvebex.littlecabrider.restaurants.adapters.Step1_AdapterRestaurantList;
import com.norvebex.littlecabrider.restaurants.adapters.Step1_AdapterRestaurantOffers;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The merchants of one category (food by default: the drawer's "merchants" item, or a home module
 * such as ORDERSUPERMARKET) near the rider: special offers, category chips and the list, which
 * opens a merchant's products (Step2_ProductList, or Step2_ProductList_Large for supermarkets).
 * The second tab lists the rider's orders; a delivered one can be rated.
 */
public class Step1_Restaurants extends AppCompatActivity {

    /**
     * View binding for the whole screen, set in onCreate before any other step runs.
     */
    ActivityRestaurantsStarboyBinding binding;
    AppPreferences preference;
    EditText edtToolbarSearch;
    TextView txtToolbarTitle;

    /**
     * category selects the merchants and orders fetched and sets the toolbar title. currency
     * starts from preferences and may be replaced by the reply's Currency.
     */
    public String category = "ORDERFOOD", theme_color = "primary", currency = "";
    /**
     * pickupName and pickupLL are sent with the merchant request. pickupLL also goes to
     * addCommonTags for every call.
     */
    public String pickupName = "", pickupLL = "", LandMark = "";
    /**
     * When Push_RestaurantID names a merchant in the loaded list, that merchant's prompt opens
     * once the list loads.
     */
    public String Push_RestaurantID = "", Push_ProductID = "", Push_PromoCode = "";
    /** How many restaurants show before the list's end is reached; the rest follow then. */
    public int half_loaded_list_size = 20;

    /**
     * The adapters stay null until the first reply arrives. The search and chip handlers check for
     * null before using them.
     */
    Step1_AdapterRestaurantList adapterRestaurants;
    Step1_AdapterRestaurantOffers adapterOffers;
    Step1_AdapterRestaurantCategories adapterCategories;
    Step1_AdapterOrderHistory adapterOrderHistory;
    /**
     * Set by refreshLists from the list size. It is turned on by the first bottom-reached event or
     * by a chip choice.
     */
    boolean all_restaurants_shown = false;
    /**
     * Only one rating dialog is kept. A new one dismisses the previous one first.
     */
    Dialog popupDialog;

    /**
     * Both messages go through Html.fromHtml when shown.
     */
    String restaurants_not_found_message = "We unfortunately couldn't find any merchants near you at the moment";
    String orders_not_found_message = "You do not have any previous orders";

    /**
     * The setup order matters. getData must run first, because the toolbar title and search hint
     * come from category, and getRestaurants posts category and the pickup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestaurantsStarboyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getData();
        initToolbar();
        setListeners();
        // The screen always opens on the merchants tab.
        showNewOrder();
        getRestaurants();
        AppUtils2.sendFirebaseEvent(this, "step_restaurants");
    }

    /**
     * Preferences are created here, before anything reads them.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        Intent intent = getIntent();
        // A home tile or push sends the module id (e.g. ORDERSUPERMARKET) and the item's ids; the
        // drawer sends nothing, and food is shown.
        category = AppUtils2.nullCheck(intent.getStringExtra("category"), AppUtils2.nullCheck(intent.getStringExtra("ModuleID"), category));
        // A blank category coming from the intent falls back to food.
        if (category.trim().isEmpty()) category = "ORDERFOOD";
        // A category containing "gift" in any case switches the theme to Gifts. The theme_color
        // extra on the next line overrides it when present.
        if (AppUtils2.StringContains(category.toLowerCase(), "gift")) theme_color = "Gifts";
        theme_color = AppUtils2.nullCheck(intent.getStringExtra("theme_color"), theme_color);
        Push_RestaurantID = AppUtils2.nullCheck(intent.getStringExtra("Push_RestaurantID"), AppUtils2.nullCheck(intent.getStringExtra("RestaurantID"), ""));
        Push_ProductID = AppUtils2.nullCheck(intent.getStringExtra("Push_ProductID"), AppUtils2.nullCheck(intent.getStringExtra("ProductID"), ""));
        Push_PromoCode = AppUtils2.nullCheck(intent.getStringExtra("Push_PromoCode"), AppUtils2.nullCheck(intent.getStringExtra("PromoCode"), ""));
        // The pickup comes from the intent when given, otherwise from the last saved location.
        pickupName = AppUtils2.nullCheck(intent.getStringExtra("pickupName"), AppUtils2.nullCheck(preference.getLatestLLName(), ""));
        pickupLL = AppUtils2.nullCheck(intent.getStringExtra("pickupLL"), AppUtils2.nullCheck(preference.getLatestLL(), ""));
        LandMark = AppUtils2.nullCheck(intent.getStringExtra("LandMark"), "");
        // This preference value is only the default; processRestaurants replaces it when the reply
        // carries a Currency.
        currency = preference.getStarboyUserCurrency();
    }

    private void initToolbar() {
        // The toolbar's back arrow follows the same path as the system back, including the return
        // from the orders tab.
        binding.toolbarPayments.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtToolbarTitle = binding.toolbarPayments.txtToolbarTitle;
        edtToolbarSearch = binding.toolbarPayments.edtToolbarSearch;
        // A leading ORDER prefix is stripped in any case before title-casing. ORDERSUPERMARKET
        // becomes "Supermarket", ORDERFOOD becomes "Restaurants", and a category without the
        // prefix is used whole.
        String title = category.toUpperCase().startsWith("ORDER") ? category.substring(5) : category;
        txtToolbarTitle.setText(WordUtils.capitalizeFully(title.equalsIgnoreCase("FOOD") ? "Restaurants" : title));
        binding.materialCurrentLocation.setText(pickupName);
        // The hint reuses the computed title, for example "Search Restaurants".
        edtToolbarSearch.setHint("Search " + txtToolbarTitle.getText());
    }

    private void setListeners() {
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is applied again on every edit, so clearing the box shows the
                // full list.
                String text = s.toString().trim();
                // isShown is true only while the orders container is visible. In that case the
                // text filters the orders; otherwise it filters both the merchant list and the
                // offers.
                if (binding.llOrderHistory.isShown()) {
                    if (adapterOrderHistory != null) adapterOrderHistory.filterName(text);
                } else {
                    if (adapterRestaurants != null) adapterRestaurants.filterName(text);
                    if (adapterOffers != null) adapterOffers.filterName(text);
                }
            }
        });

        // The two tabs are added in code. Their item ids reuse the two container view ids so the
        // listener can tell them apart.
        binding.navigation.getMenu().add(0, R.id.llNewOrder, 0, "New Order").setIcon(R.drawable.food_default);
        binding.navigation.getMenu().add(0, R.id.llOrderHistory, 1, "My Orders").setIcon(R.drawable.food_default);
        // Returning true marks the tapped item as selected.
        binding.navigation.setOnItemSelectedListener(new BottomNavigationView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.llOrderHistory) {
                    showOrderHistory();
                } else {
                    showNewOrder();
                }
                return true;
            }
        });
    }

    private void showNewOrder() {
        binding.llNewOrder.setVisibility(View.VISIBLE);
        binding.llOrderHistory.setVisibility(View.GONE);
    }

    private void showOrderHistory() {
        binding.llNewOrder.setVisibility(View.GONE);
        binding.llOrderHistory.setVisibility(View.VISIBLE);
        // Orders are fetched again on every switch to this tab.
        getOrderHistory();
    }

    /** Shows the merchants whose categories hold the chip's text ("All" shows every one). */
    public void filterCategory(String text) {
        // The flag is set before filtering. It is the same flag the bottom-reached handler sets,
        // so a chip choice also ends the partial list.
        all_restaurants_shown = true;
        if (adapterRestaurants != null) adapterRestaurants.filterCategory(text);
    }

    /**
     * Wraps the body as FormID plus the body under the given key, then adds the common tags. A
     * JSON error is only logged, and the partly filled object is still returned.
     */
    private JSONObject requestJSON(String formID, String key, JSONObject body) {
        JSONObject jCall = new JSONObject();
        try {
            jCall.put("FormID", formID);
            jCall.put(key, body);
            AppUtils2.addCommonTags(jCall, preference, pickupLL);
        } catch (JSONException e) {
            AppUtils2.log("restaurants-exception", "" + e.getMessage());
        }
        return jCall;
    }

    /** Sends a FOODDELIVERY call; the reply is daes'd, base64-decoded and handed on. */
    private void callFoodDelivery(JSONObject jCall, String url, final Response.Listener<String> listener, final Runnable onError) {
        // The plain request is logged before it is encoded.
        AppUtils2.log("restaurants-call", "" + jCall);
        // The request is base64-encoded once, up front. getParams reads this final copy every time
        // Volley asks for the form fields.
        final String obj_call = AppUtils2.getBase64(jCall.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is decoded before logging, so the listener always receives the
                        // decoded text.
                        response = AppUtils2.base64Decrypt(AppPreferences.daes(response));
                        AppUtils2.log("restaurants-resp", "" + response);
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("restaurants-volleyerror", "" + error.getMessage());
                // Any Volley error, including a timeout after the retries, runs onError. The
                // callers hide their shimmer there and show the not-found message.
                onError.run();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes("FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step1_Restaurants.this)));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        // Each attempt waits 7000 ms, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppUtils2.callServer(this, stringRequest, 7000);
    }

    /**
     * A missing key gives an empty string, so optional fields never throw. optString also returns
     * numbers as text.
     */
    private static String text(JSONObject j, String key) {
        return j.has(key) ? j.optString(key, "") : "";
    }

    /**
     * GETRESTAURANTS: the merchants of the category near the pickup. Each element of the reply is
     * a merchant; the first also carries Status, Message, Currency, Wallet, RiderBalance and the
     * Offers list.
     */
    public void getRestaurants() {
        // The shimmer shows and the old empty message hides before the request goes out.
        binding.llShimmerRestaurants.setVisibility(View.VISIBLE);
        binding.llNoRestaurants.setVisibility(View.GONE);
        JSONObject jService = new JSONObject();
        try {
            jService.put("Category", category);
            jService.put("PickupName", pickupName);
            jService.put("PickupLL", pickupLL);
        } catch (JSONException ignored) {
        }
        // The merchant request is sent under the GetRestaurants key with FormID GETRESTAURANTS.
        callFoodDelivery(requestJSON("GETRESTAURANTS", "GetRestaurants", jService), "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        // The shimmer hides before parsing, so it is gone whether the parse
                        // succeeds or fails.
                        binding.llShimmerRestaurants.setVisibility(View.GONE);
                        processRestaurants(resp);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        binding.llShimmerRestaurants.setVisibility(View.GONE);
                        showNotFound(binding.llNoRestaurants, binding.txtNoRestaurants, restaurants_not_found_message);
                    }
                });
    }

    private void showNotFound(View container, TextView txt, String message) {
        container.setVisibility(View.VISIBLE);
        txt.setText(Html.fromHtml(message));
    }

    void processRestaurants(String resp) {
        try {
            // A reply that is a single object is wrapped in brackets, so both shapes parse as an
            // array. An empty array makes getJSONObject(0) throw, and the catch below shows the
            // not-found message.
            JSONArray array = new JSONArray(resp.trim().startsWith("[") ? resp : "[" + resp + "]");
            JSONObject first = array.getJSONObject(0);
            // A missing Status counts as "000". Any other status stops here and shows the server's
            // Message, or the default text.
            String Status = first.has("Status") ? first.getString("Status") : "000";
            if (!Status.equals("000")) {
                showNotFound(binding.llNoRestaurants, binding.txtNoRestaurants, first.has("Message") ? first.getString("Message") : restaurants_not_found_message);
                return;
            }
            if (first.has("Currency")) currency = first.getString("Currency");
            // The Wallet array is kept as its JSON text. It is copied onto every merchant and
            // offer, along with the first RiderBalance entry's type and amount.
            String wallets = first.has("Wallet") ? first.getJSONArray("Wallet").toString() : "";
            String balance_type = "";
            double balance = 0;
            // Only the first balance entry is read. With none, the type stays empty and the amount
            // stays 0.
            if (first.has("RiderBalance") && first.getJSONArray("RiderBalance").length() > 0) {
                JSONObject b = first.getJSONArray("RiderBalance").getJSONObject(0);
                balance_type = text(b, "BalanceType");
                balance = b.optDouble("Balance", 0);
            }

            List<UniversalList> restaurants = new ArrayList<>();
            Set<String> categories = new LinkedHashSet<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject j = array.getJSONObject(i);
                // Elements without a RestaurantID are skipped, so the first element becomes a
                // merchant only if it carries one.
                if (!j.has("RestaurantID")) continue;
                UniversalList ul = restaurant(j, wallets, balance, balance_type);
                ul.price_range = j.optInt("PriceRange", 0);
                ul.old_delivery_charge = j.optDouble("OldDeliveryCharges", 0);
                ul.categories = text(j, "Categories");
                // Categories is comma-separated, and each trimmed, non-empty name goes into the
                // LinkedHashSet. The set keeps first-seen order and drops repeats: "Pizza, Grill"
                // followed by "Grill" gives Pizza, Grill.
                for (String c : ul.categories.split(",")) {
                    if (!c.trim().isEmpty()) categories.add(c.trim());
                }
                restaurants.add(ul);
            }

            // Offers use the shared mapping without the price range, old charge or categories
            // fields.
            List<UniversalList> offers = new ArrayList<>();
            if (first.has("Offers")) {
                JSONArray json_list = first.getJSONArray("Offers");
                for (int i = 0; i < json_list.length(); i++) {
                    UniversalList ul = restaurant(json_list.getJSONObject(i), wallets, balance, balance_type);
                    offers.add(ul);
                }
            }

            List<UniversalList> cats = new ArrayList<>();
            // "All" is added only when at least one category exists, so a reply with no categories
            // shows no chips.
            if (!categories.isEmpty()) categories.add("All");
            for (String c : categories) {
                UniversalList ul = new UniversalList();
                ul.title = c;
                ul.categories = c;
                // "All" is the only chip marked selected at the start.
                ul.is_selected = c.equals("All");
                cats.add(ul);
            }
            // "All" goes first.
            if (!cats.isEmpty()) cats.add(0, cats.remove(cats.size() - 1));

            // The lists are rebuilt from this reply only. A parse error never reaches this call.
            refreshLists(restaurants, offers, cats);
        } catch (JSONException e) {
            AppUtils2.logError("restaurants-exception", "" + e.getMessage());
            // A malformed reply shows the default not-found message.
            showNotFound(binding.llNoRestaurants, binding.txtNoRestaurants, restaurants_not_found_message);
        }
    }

    /** One merchant of the list or of the offers (offers name it RestaurantName, with an Image). */
    private UniversalList restaurant(JSONObject j, String wallets, double balance, String balance_type) throws JSONException {
        // getString throws when RestaurantID is missing, which aborts the parse in the caller.
        // Every other field falls back to empty or zero.
        UniversalList ul = new UniversalList();
        ul.unique_id = j.getString("RestaurantID");
        ul.RestaurantID = ul.unique_id;
        // RestaurantName is preferred over Name, and Image over Logo.
        ul.title = j.has("RestaurantName") ? j.getString("RestaurantName") : text(j, "Name");
        ul.logo = j.has("Image") ? j.getString("Image") : text(j, "Logo");
        ul.desc = text(j, "Address");
        ul.address = ul.desc;
        // type falls back to the address when no Type is given.
        ul.type = j.has("Type") ? j.getString("Type") : ul.desc;
        ul.distance = text(j, "Distance");
        ul.rating = text(j, "Rating");
        ul.prep_time = text(j, "AverageTime");
        ul.offer_text = text(j, "OfferText");
        ul.PromoCode = text(j, "PromoCode");
        ul.MenuOnOffer = text(j, "MenuOnOffer");
        // DeliveryTimes and DeliveryModes are kept as raw JSON text.
        ul.DeliveryTimes = j.has("DeliveryTimes") ? j.get("DeliveryTimes").toString() : "";
        ul.delivery_charge = j.optDouble("DeliveryCharges", 0);
        ul.delivery_modes = j.has("DeliveryModes") ? j.getJSONArray("DeliveryModes").toString() : "";
        ul.is_offline = j.optBoolean("Offline", false);
        ul.restaurant_payment_mode = wallets;
        ul.rider_balance_amount = balance;
        ul.rider_balance_type = balance_type;
        return ul;
    }

    private void refreshLists(List<UniversalList> restaurants, List<UniversalList> offers, List<UniversalList> cats) {
        // An empty list shows the message, but the adapters are still built, which replaces any
        // earlier list with an empty one.
        if (restaurants.isEmpty()) {
            showNotFound(binding.llNoRestaurants, binding.txtNoRestaurants, restaurants_not_found_message);
        }
        // With the limit at 20, a list of 20 or fewer starts with the flag on. A list of 35 starts
        // with it off until the first bottom-reached event.
        all_restaurants_shown = restaurants.size() <= half_loaded_list_size;
        adapterRestaurants = new Step1_AdapterRestaurantList(this, restaurants, R.layout.item_restaurant_list);
        adapterRestaurants.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The rest of the list follows once the first part has been scrolled through.
                if (!all_restaurants_shown) {
                    all_restaurants_shown = true;
                    // Posting defers the filter until after the current pass. Changing adapter
                    // data while RecyclerView is computing a layout or scrolling throws an
                    // exception.
                    binding.reclRestaurants.post(new Runnable() {
                        @Override
                        public void run() {
                            // The current search text is applied again, so the full list appears
                            // still filtered by it.
                            adapterRestaurants.filterName(edtToolbarSearch.getText().toString().trim());
                        }
                    });
                }
            }
        });
        binding.reclRestaurants.setLayoutManager(new LinearLayoutManager(this));
        binding.reclRestaurants.setAdapter(adapterRestaurants);

        // The whole special-offers section hides when the reply carries no offers.
        binding.llSpecialOffers.setVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);
        adapterOffers = new Step1_AdapterRestaurantOffers(this, offers, R.layout.item_restaurant_offer_list);
        binding.reclRestaurantsOffers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.reclRestaurantsOffers.setAdapter(adapterOffers);

        // The category chips scroll horizontally, with "All" placed first.
        adapterCategories = new Step1_AdapterRestaurantCategories(this, cats);
        binding.reclRestaurantCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.reclRestaurantCategories.setAdapter(adapterCategories);

        // A merchant a push or home tile named opens directly.
        if (!Push_RestaurantID.isEmpty()) {
            // Only the first merchant with a matching id gets the prompt. If none matches, nothing
            // opens.
            for (UniversalList ul : restaurants) {
                if (Push_RestaurantID.equals(ul.unique_id)) {
                    adapterRestaurants.showPopMenuTitleMessage(ul, ul.title, "Tap Proceed to view <b>" + ul.title + "</b>");
                    break;
                }
            }
        }
    }

    /**
     * GETMYDELIVERIES: the rider's orders of this category, newest first as the server sends them.
     */
    public void getOrderHistory() {
        // The shimmer shows and the old no-orders message hides before the request.
        binding.llShimmerProducts.setVisibility(View.VISIBLE);
        binding.llNoOrders.setVisibility(View.GONE);
        JSONObject jService = new JSONObject();
        try {
            jService.put("Category", category);
        } catch (JSONException ignored) {
        }
        // The history request is sent under the GetRestaurantMenu key with FormID GETMYDELIVERIES.
        callFoodDelivery(requestJSON("GETMYDELIVERIES", "GetRestaurantMenu", jService), "https://rider.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        binding.llShimmerProducts.setVisibility(View.GONE);
                        processOrderHistory(resp);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        binding.llShimmerProducts.setVisibility(View.GONE);
                        showNotFound(binding.llNoOrders, binding.txtNoOrders, orders_not_found_message);
                    }
                });
    }

    void processOrderHistory(String resp) {
        List<UniversalList> orders = new ArrayList<>();
        try {
            // Unlike the merchant reply, an empty array is accepted here. The empty first object
            // counts as success, and the no-orders message then shows.
            JSONArray array = new JSONArray(resp.trim().startsWith("[") ? resp : "[" + resp + "]");
            JSONObject first = array.length() > 0 ? array.getJSONObject(0) : new JSONObject();
            String Status = first.has("Status") ? first.getString("Status") : "000";
            if (!Status.equals("000")) {
                showNotFound(binding.llNoOrders, binding.txtNoOrders, first.has("Message") ? first.getString("Message") : orders_not_found_message);
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject j = array.getJSONObject(i);
                // Elements without a DeliveryTripID are skipped.
                if (!j.has("DeliveryTripID")) continue;
                UniversalList ul = new UniversalList();
                ul.unique_id = j.getString("DeliveryTripID");
                ul.trip_id = text(j, "ServiceTripID");
                ul.title = text(j, "RestaurantName");
                ul.logo = text(j, "Logo");
                ul.RestaurantID = text(j, "RestaurantID");
                // An order without its own Currency uses the screen's currency.
                ul.currency = j.has("Currency") ? j.getString("Currency") : currency;
                ul.delivery_charge = j.optDouble("DeliveryCharges", 0);
                ul.TotalCharges = j.optDouble("TotalCharges", 0);
                ul.totalCartPrice = j.optDouble("TotalCartPrice", 0);
                ul.promo_code_value = j.optDouble("PromoCodeValue", 0);
                // The shown price is the order's total charges.
                ul.price = ul.TotalCharges;
                ul.time = text(j, "OrderDate");
                // desc holds the delivery status text.
                ul.desc = text(j, "DeliveryStatus");
                ul.type = j.has("Category") ? j.getString("Category") : category;
                ul.mobilenumber = text(j, "MobileNumber");
                orders.add(ul);
            }
        } catch (JSONException e) {
            // A parse error keeps the orders read so far, and they still show below.
            AppUtils2.logError("restaurants-history-exception", "" + e.getMessage());
        }
        // An empty result shows the message, but the adapter is still built, clearing any earlier
        // list.
        if (orders.isEmpty()) showNotFound(binding.llNoOrders, binding.txtNoOrders, orders_not_found_message);
        adapterOrderHistory = new Step1_AdapterOrderHistory(this, null, orders, currency);
        binding.reclOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.reclOrderHistory.setAdapter(adapterOrderHistory);
    }

    /** Rate a delivered order: the merchant (MERCHANTRATING) against the order's id. */
    public void rate(final boolean isDriver, String logo, final String trx_id, final String RestaurantID, final String title,
                     final String mobilenumber, String accountnumber) {
        // Any earlier rating dialog is closed first, so only one is ever open.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        // A transparent window background leaves only the layout's own background visible.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View layout = getLayoutInflater().inflate(R.layout.dialog_rate_service, null);
        CircleImageView imgIcon = layout.findViewById(R.id.imgIcon);
        TextView txtAction = layout.findViewById(R.id.txtAction);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        TextView txtClose = layout.findViewById(R.id.txtClose);
        final EditText edtComment = layout.findViewById(R.id.edtComment);
        final AppCompatRatingBar ratingBar = layout.findViewById(R.id.ratingDriverRatingBar);
        txtTitle.setText("Rate " + title);
        Glide.with(this).load(logo).error(R.drawable.food_default).into(imgIcon);
        popupDialog.setContentView(layout);
        popupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent. The rating goes as float text such
                // as "4.0", and the comment fills both Feedback and Comments.
                popupDialog.dismiss();
                String comment = edtComment.getText().toString();
                JSONObject rating = new JSONObject();
                try {
                    rating.put("TrxReference", trx_id);
                    rating.put("RestaurantID", RestaurantID);
                    rating.put("Rating", ratingBar.getRating() + "");
                    rating.put("Feedback", comment);
                    rating.put("Comments", comment);
                    rating.put("Name", title);
                    rating.put("MobileNumber", mobilenumber);
                } catch (JSONException ignored) {
                }
                // Sent through the same wrapper as the lists, but with FormID MERCHANTRATING under
                // the TrxRating key to a separate endpoint.
                callFoodDelivery(requestJSON("MERCHANTRATING", "TrxRating", rating), "https://service.example/Rider/Rider.aspx",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String resp) {
                                try {
                                    // The reply is read as one object. Its Message is shown
                                    // whatever the status, and on "000" the orders reload.
                                    JSONObject j = new JSONObject(AppUtils2.removeJSONArrayChars(resp));
                                    AppUtils2.showToast(Step1_Restaurants.this, text(j, "Message"));
                                    if (text(j, "Status").equals("000")) getOrderHistory();
                                } catch (JSONException e) {
                                    AppUtils2.logError("restaurants-rate-exception", "" + e.getMessage());
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only shows a toast, so the rider can open the
                                // dialog and rate again.
                                AppUtils2.showToast(Step1_Restaurants.this, "Your rating could not be sent, please try again");
                            }
                        });
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the orders returns to the merchants first.
        if (binding.llOrderHistory.isShown()) {
            // Selecting the New Order tab fires the navigation listener, which shows the merchants
            // while the activity stays open.
            binding.navigation.setSelectedItemId(R.id.llNewOrder);
            return;
        }
        super.onBackPressed();
    }
}
