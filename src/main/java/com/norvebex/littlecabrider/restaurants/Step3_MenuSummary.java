/*
 * Shows a cart handed over in intent extras as rows with totals, then submits it as a food or shop
 * delivery, a movie reservation or an event booking, chosen by the category extra. onCreate reads
 * the extras first, then builds the toolbar, the payment and delivery dropdowns and a broadcast
 * receiver for picked places, and last builds the rows through refreshSummaryList. addOrder and
 * the row adapter keep menu_Array, totalCartPrice and ticketsPrice in step, and refreshTotal
 * repaints the screen from those fields plus the promo discount and the chosen delivery charge.
 * validateForm holds back placeOrder until the cart has something in it, any typed promo code has
 * been applied on the server, and goods have a delivery location. A successful order blanks two
 * stored keys, broadcasts TOA-PRODUCTS, opens the follow-up screen and finishes this one.
 */
package com.norvebex.littlecabrider.restaurants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.databinding.ActivityProductsStarboySummaryBinding;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.restaurants.adapters.Step3_AdapterMenuSummary;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The order summary before paying, for the three carts that lead here: food or shop products
 * (Step2_ProductList: order_summarised), movie tickets with any snacks (category "Movies ":
 * tickets_summarised, MovieDetails) and event tickets (category Events: order_summarised of
 * PriceIDs, RegistrationSchema). It shows the lines and totals, takes a promo code
 * (VALIDATEPROMOCODE_V1), the delivery location, mode and notes for goods, and the payment mode,
 * then places the order: CREATEDELIVERY (food; its tracking opens in Step4_MyOrderMenuDetails),
 * RESERVETICKETS with GetPrice "N" (movies) or BOOKEVENTTICKETS (events; both end on the booked
 * tickets in Step1_Cinemas). The product screens before it close on TOA-PRODUCTS.
 */
public class Step3_MenuSummary extends AppCompatActivity {

    ActivityProductsStarboySummaryBinding binding;
    AppPreferences preference;
    SweetAlertDialog alertLoading;
    public EditText edtPromoCode;
    /**
     * After getData, currency ends in one space so amounts can be appended straight to it; code
     * that needs the bare code trims it first.
     */
    public String currency = "", category = "";

    /**
     * Each of these is filled in getData from an extra, read through nullCheck with "" or another
     * extra as the fallback.
     */
    String RestaurantID = "", RestaurantName = "", RestaurantImage = "", order_summarised = "", tickets_summarised = "";
    String MovieDetails = "", MovieID = "", ShowID = "", ShowTime = "", ShowDate = "", EventID = "", OrganiserID = "";
    String RegistrationSchema = "", pickupName = "", pickupLL = "", LandMark = "", Disclaimer = "", delivery_modes = "";
    String payment_modes = "";
    /**
     * delivery_fee is the charge used when delivery_modes lists no mode, or when a mode has no
     * DeliveryCharges.
     */
    double delivery_fee = 0, Markup = 0;

    /**
     * The rows shared with the adapter; addOrder replaces this list with the one the adapter
     * passes in.
     */
    List<UniversalList> dataList = new ArrayList<>();
    /** Lines of the cart as sent: every line with a quantity. */
    JSONArray menu_Array = new JSONArray();
    /**
     * After addOrder, totalCartPrice already includes ticketsPrice; promo_code_value is a currency
     * amount, capped in validatePromo when the code is applied.
     */
    double totalCartPrice = 0, ticketsPrice = 0, promo_code_value = 0;
    /** Set by a valid promo code; cleared by promoRemove. */
    String promoCode = "";

    /**
     * The two name arrays line up with their dropdown positions, and deliveryCharges lines up with
     * deliveryModes; the selected indexes start at 0 to match the first item each dropdown shows.
     */
    String[] paymentModes = new String[0], deliveryModes = new String[0];
    double[] deliveryCharges = new double[0];
    int selectedPaymentMode = 0, selectedDeliveryMode = 0;
    /**
     * Kept in a field so onDestroy can unregister it.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductsStarboySummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edtPromoCode = binding.edtPromoCode;
        // Must run first, because every later step reads the fields it fills.
        getData();
        setupToolbar();
        setupPaymentModes();
        setupDeliveryModes();
        setListeners();
        listenCode();
        // Runs after setupDeliveryModes, because addOrder ends in refreshTotal, and that reads
        // deliveryCharges for the fee.
        refreshSummaryList();
        // A code the merchant's offer or a push brought along is applied straight away.
        if (!edtPromoCode.getText().toString().trim().isEmpty()) validatePromo();
    }

    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        Intent i = getIntent();
        category = AppUtils2.nullCheck(i.getStringExtra("category"), "");
        // Uses the Currency extra or the user's stored currency, trimmed and given one trailing
        // space; for example "USD" becomes "USD ", so a total shows as "USD 150".
        currency = AppUtils2.nullCheck(i.getStringExtra("Currency"), preference.getStarboyUserCurrency()).trim() + " ";
        RestaurantID = AppUtils2.nullCheck(i.getStringExtra("RestaurantID"), "");
        // Movie carts send MovieName and MovieProviderLogo in place of the restaurant name and
        // image.
        RestaurantName = AppUtils2.nullCheck(i.getStringExtra("RestaurantName"), AppUtils2.nullCheck(i.getStringExtra("MovieName"), ""));
        RestaurantImage = AppUtils2.nullCheck(i.getStringExtra("RestaurantImage"), AppUtils2.nullCheck(i.getStringExtra("MovieProviderLogo"), ""));
        order_summarised = AppUtils2.nullCheck(i.getStringExtra("order_summarised"), "");
        tickets_summarised = AppUtils2.nullCheck(i.getStringExtra("tickets_summarised"), "");
        MovieDetails = AppUtils2.nullCheck(i.getStringExtra("MovieDetails"), "");
        MovieID = AppUtils2.nullCheck(i.getStringExtra("MovieID"), "");
        ShowID = AppUtils2.nullCheck(i.getStringExtra("ShowID"), "");
        ShowTime = AppUtils2.nullCheck(i.getStringExtra("ShowTime"), "");
        // When no ShowDate is sent, ShowTime stands in for it.
        ShowDate = AppUtils2.nullCheck(i.getStringExtra("ShowDate"), ShowTime);
        EventID = AppUtils2.nullCheck(i.getStringExtra("EventID"), "");
        OrganiserID = AppUtils2.nullCheck(i.getStringExtra("OrganiserID"), "");
        RegistrationSchema = AppUtils2.nullCheck(i.getStringExtra("RegistrationSchema"), "");
        pickupName = AppUtils2.nullCheck(i.getStringExtra("pickupName"), "");
        pickupLL = AppUtils2.nullCheck(i.getStringExtra("pickupLL"), "");
        LandMark = AppUtils2.nullCheck(i.getStringExtra("LandMark"), "");
        Disclaimer = AppUtils2.nullCheck(i.getStringExtra("Disclaimer"), "");
        delivery_modes = AppUtils2.nullCheck(i.getStringExtra("delivery_modes"), "");
        delivery_fee = i.getDoubleExtra("delivery_fee", 0);
        Markup = i.getDoubleExtra("Markup", 0);
        // Events send the wallets as Wallet, the others as RestaurantPaymentModes.
        payment_modes = AppUtils2.nullCheck(i.getStringExtra("RestaurantPaymentModes"), AppUtils2.nullCheck(i.getStringExtra("Wallet"), ""));
        String push_promo = AppUtils2.nullCheck(i.getStringExtra("Push_PromoCode"), "");
        // Whatever is placed here is validated by the check at the end of onCreate.
        edtPromoCode.setText(push_promo);
    }

    private boolean isGoods() {
        // Any category that is neither movies nor events counts as goods, an empty one included.
        return !isMovies() && !isEvents();
    }

    private boolean isMovies() {
        // The match is exact, trailing space included, so "Movies" without the space is handled as
        // goods.
        return category.equals("Movies ");
    }

    private boolean isEvents() {
        return category.equals(AppConstants2.intent_events);
    }

    private void setupToolbar() {
        binding.toolbarPayments.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.toolbarPayments.llToolbarSearch.setVisibility(View.GONE);
        binding.toolbarPayments.txtToolbarTitle.setText("Order Summary");
        binding.txtRestaurantName.setText(RestaurantName);
        if (!RestaurantImage.isEmpty()) Glide.with(getApplicationContext()).load(RestaurantImage).into(binding.toolbarPayments.imgIcon);
        binding.materialCurrentLocation.setText(pickupName);
        binding.txtCardMessage.setText(Disclaimer);
        binding.llCardMessage.setVisibility(Disclaimer.isEmpty() ? View.GONE : View.VISIBLE);
        // Tickets are not delivered.
        int goods = isGoods() ? View.VISIBLE : View.GONE;
        binding.llLocation.setVisibility(goods);
        binding.llDeliveryDetails.setVisibility(goods);
        binding.llDeliveryNotes.setVisibility(goods);
        binding.llDeliveryMode.setVisibility(goods);
        binding.llDeliveryAmount.setVisibility(goods);
        // These three parts stay hidden for every category.
        binding.llDeliveryDate.setVisibility(View.GONE);
        binding.txtLoadWallet.setVisibility(View.GONE);
        binding.llRefreshBalance.setVisibility(View.GONE);
        binding.txtConfirm.setText(isGoods() ? "Place Order" : "Book Tickets");
    }

    /** Wallets [{PaymentMode, Balance, Currency}]; a balance above zero is shown with its name. */
    private void setupPaymentModes() {
        List<String> display = new ArrayList<>();
        List<String> modes = new ArrayList<>();
        try {
            // An empty or malformed payment_modes string throws here; the error is logged and the
            // CASH fallback below fills the list. A failure partway through keeps the entries read
            // before it.
            JSONArray mArray = new JSONArray(payment_modes);
            for (int x = 0; x < mArray.length(); x++) {
                JSONObject m = mArray.getJSONObject(x);
                String mode = m.getString("PaymentMode");
                double balance = m.optDouble("Balance", 0);
                modes.add(mode);
                // For example, {"PaymentMode":"WALLET","Balance":250.5} with no Currency and
                // currency "USD " shows "WALLET (USD 250.5)"; a balance of 0 shows just "WALLET".
                display.add(balance > 0 ? mode + " (" + m.optString("Currency", currency.trim()) + " " + balance + ")" : mode);
            }
        } catch (JSONException e) {
            AppUtils2.log("summary-paymentmodes", "" + e.getMessage());
        }
        // Guarantees index 0 exists for setText below and for paymentModes[selectedPaymentMode] in
        // placeOrder.
        if (modes.isEmpty()) {
            modes.add("CASH");
            display.add("CASH");
        }
        paymentModes = modes.toArray(new String[0]);
        final String[] paymentDisplay = display.toArray(new String[0]);
        binding.materialPaymentMode.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, paymentDisplay));
        binding.materialPaymentMode.setText(paymentDisplay[0]);
        binding.materialPaymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the index in paymentModes, because both lists were filled
                // in the same loop.
                selectedPaymentMode = position;
            }
        });
    }

    /** The merchant's delivery modes [{DeliveryMode, DeliveryCharges}]; without them, the delivery fee alone. */
    private void setupDeliveryModes() {
        List<String> modes = new ArrayList<>();
        List<Double> charges = new ArrayList<>();
        try {
            JSONArray mArray = new JSONArray(delivery_modes);
            for (int x = 0; x < mArray.length(); x++) {
                JSONObject m = mArray.getJSONObject(x);
                modes.add(m.getString("DeliveryMode"));
                // A mode without DeliveryCharges costs the plain delivery_fee.
                charges.add(m.optDouble("DeliveryCharges", delivery_fee));
            }
        } catch (JSONException e) {
            AppUtils2.log("summary-deliverymodes", "" + e.getMessage());
        }
        // With no parsed modes, a single "Delivery" mode costing delivery_fee keeps index 0 valid.
        if (modes.isEmpty()) {
            modes.add("Delivery");
            charges.add(delivery_fee);
        }
        deliveryModes = modes.toArray(new String[0]);
        deliveryCharges = new double[charges.size()];
        for (int x = 0; x < charges.size(); x++) deliveryCharges[x] = charges.get(x);
        binding.materialDeliveryMode.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, deliveryModes));
        binding.materialDeliveryMode.setText(deliveryModes[0]);
        binding.materialDeliveryMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDeliveryMode = position;
                // The fee changes the grand total, so the screen is repainted; an applied promo
                // value is not recalculated.
                refreshTotal();
            }
        });
    }

    private void setListeners() {
        binding.txtPromoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one button applies or removes the code depending on whether one is applied;
                // refreshTotal keeps its label as Apply or Remove to match.
                if (promoCode.isEmpty()) validatePromo();
                else promoRemove("txtPromoCode");
            }
        });
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check in validateForm runs before anything is sent, so all errors show at
                // once.
                if (validateForm()) placeOrder();
            }
        });
        // the place search; the place picked comes back by broadcast (listenCode)
        binding.materialCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Step3_MenuSummary.this, MultiStopSearchActivity.class);
                intent.putExtra("places_title", getString(R.string.search_your_location));
                startActivity(intent);
            }
        });
    }

    /**
     * A place picked in the place search (PLACESELECTEDFROMSAVED-MULTI; PLACECLICKED_MULTI for one
     * found by name) or a saved place picked elsewhere (PLACESELECTEDFROMSAVED) becomes the delivery
     * location.
     */
    private void listenCode() {
        IntentFilter filter = new IntentFilter();
        // The same action carries the TOA-PRODUCTS broadcast from orderPlaced; this receiver
        // ignores methods other than the three place picks.
        filter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String method = AppUtils2.nullCheck(intent.getStringExtra("method"), "");
                if (method.equals("PLACESELECTEDFROMSAVED") || method.equals("PLACESELECTEDFROMSAVED-MULTI") || method.equals("PLACECLICKED_MULTI")) {
                    pickupName = AppUtils2.nullCheck(intent.getStringExtra("data2"), "");
                    // pickupLL becomes the two coordinates from data3 and data4 joined by a comma;
                    // CREATEDELIVERY sends it as DeliveryLL.
                    pickupLL = AppUtils2.getCoordinate(intent, "data3") + "," + AppUtils2.getCoordinate(intent, "data4");
                    binding.materialCurrentLocation.setText(pickupName);
                }
            }
        };
        AppUtils2.registerReceiver(this, receiver, filter);
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that error and any other are ignored here.
            unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /** The cart lines: the tickets first (one line for the seats), then the products or event tickets. */
    private void refreshSummaryList() {
        // A fresh list, so calling this again does not duplicate rows.
        dataList = new ArrayList<>();
        readLines(tickets_summarised, true);
        readLines(order_summarised, false);
        binding.reclActivatedOptions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this activity so it can call back into addOrder.
        binding.reclActivatedOptions.setAdapter(new Step3_AdapterMenuSummary(this, dataList, currency, this));
        // Computes the first totals and menu_Array from the rows just read.
        addOrder(dataList);
    }

    private void readLines(String lines, boolean tickets) {
        // An empty extra means that kind of line is absent, for example no tickets in a food cart.
        if (lines.isEmpty()) return;
        try {
            // A line without MenuID, or malformed JSON, throws; the error is logged, and rows
            // added before it stay.
            JSONArray jsonArray = new JSONArray(lines);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                UniversalList ul = new UniversalList();
                ul.unique_id = j.getString("MenuID");
                ul.RestaurantID = j.optString("RestaurantID", RestaurantID);
                ul.title = j.optString("Name", j.optString("FoodName", ""));
                ul.logo = j.optString("Logo", "");
                ul.quantity = j.optInt("Quantity", 0);
                // When no maximum is sent, the starting quantity becomes the maximum.
                ul.MaximumItemsPerOrder = j.optDouble("MaximumItemsPerOrder", ul.quantity);
                ul.FinalNotes = j.optString("FinalNotes", "");
                // ExtraItems is kept as its JSON text; addOrder parses text that starts with "["
                // back into an array.
                ul.extra_items_list = j.has("ExtraItems") ? j.get("ExtraItems").toString() : "";
                ul.price = j.optDouble("Price", 0);
                ul.price_special = ul.price;
                // Ticket rows are counted differently by addOrder and are left out of the lines it
                // sends.
                ul.is_movie_ticket = tickets;
                dataList.add(ul);
            }
        } catch (JSONException e) {
            AppUtils2.logError("summary-lines", "" + e.getMessage());
        }
    }

    /**
     * Rebuilds the sent lines and the total from the rows (the adapter calls it after each
     * quantity change). A ticket line's Price is already the price of all its seats.
     */
    public void addOrder(List<UniversalList> list) {
        dataList = list;
        totalCartPrice = 0;
        ticketsPrice = 0;
        menu_Array = new JSONArray();
        for (UniversalList ul : list) {
            // Lines with zero or negative quantity are neither sent nor totalled.
            if (ul.quantity <= 0) continue;
            if (ul.is_movie_ticket) {
                // Adds a ticket row's Price once, whatever its quantity; for example, tickets at
                // 900 with quantity 3 plus a product at 150 with quantity 2 give 900 + 300 = 1200.
                ticketsPrice += ul.price;
                continue;
            }
            totalCartPrice += ul.price * ul.quantity;
            JSONObject line = new JSONObject();
            try {
                line.put("RestaurantID", ul.RestaurantID);
                // Event lines are keyed by PriceID, and the others by MenuID.
                line.put(isEvents() ? "PriceID" : "MenuID", ul.unique_id);
                line.put("Quantity", ul.quantity);
                line.put("FinalNotes", ul.FinalNotes);
                // Empty extras are sent as "", text starting with "[" as a parsed array, and
                // anything else as the raw text.
                line.put("ExtraItems", ul.extra_items_list.isEmpty() ? "" : ul.extra_items_list.startsWith("[") ? new JSONArray(ul.extra_items_list) : ul.extra_items_list);
                line.put("Price", ul.price);
            } catch (JSONException e) {
                // A line that fails partway is still added with the fields set before the failure.
                AppUtils2.logError("summary-addorder", "" + e.getMessage());
            }
            menu_Array.put(line);
        }
        totalCartPrice += ticketsPrice;
        refreshTotal();
    }

    private double deliveryFee() {
        // Delivery costs nothing for tickets; the length check returns 0 when the selected index
        // is outside deliveryCharges.
        return isGoods() && deliveryCharges.length > selectedDeliveryMode ? deliveryCharges[selectedDeliveryMode] : 0;
    }

    double grandTotal() {
        // Clamped at zero; for example, a cart of 1200 plus a fee of 100 with a promo of 1500
        // gives 0. A promo can exceed the cart once quantities drop after it was applied.
        return Math.max(0, totalCartPrice + deliveryFee() - promo_code_value);
    }

    private void refreshTotal() {
        binding.txtProductTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(totalCartPrice));
        binding.txtDeliveryFee.setText(currency + AppUtils2.formatBeautifulNumberDouble(deliveryFee()));
        binding.txtPromoCodeValue.setText("- " + currency + AppUtils2.formatBeautifulNumberDouble(promo_code_value));
        binding.txtGrandTotal.setText(currency + AppUtils2.formatBeautifulNumberDouble(grandTotal()));
        binding.txtPromoCode.setText(promoCode.isEmpty() ? "Apply" : "Remove");
    }

    /** Drops an applied promo code and its discount. */
    public void promoRemove(String from) {
        // The from argument is used only in the log.
        AppUtils2.log("promoRemove", from);
        promoCode = "";
        promo_code_value = 0;
        // Clearing the field matters, because validateForm rejects a typed code that is not
        // applied.
        edtPromoCode.setText("");
        refreshTotal();
    }

    private String moduleID() {
        // Goods send their own category as the module.
        return isMovies() ? "MOVIES" : isEvents() ? "EVENTS" : category;
    }

    /** VALIDATEPROMOCODE_V1 (piped): the code's discount on this cart (AMOUNT), or its MESSAGE. */
    public void validatePromo() {
        final String code = edtPromoCode.getText().toString().trim();
        if (code.isEmpty()) {
            edtPromoCode.setError("Required");
            return;
        }
        AppUtils2.showAlertLoading(this, alertLoading);
        // The request is KEY|VALUE pairs joined by "|" and ending in the common tags. AMOUNT is
        // totalCartPrice, tickets included and delivery excluded.
        final String data = "FORMID|VALIDATEPROMOCODE_V1|PROMOCODE|" + code + "|CATEGORY|" + moduleID() + "|ModuleID|" + moduleID()
                + "|AMOUNT|" + totalCartPrice + "|ServiceProviderID|" + RestaurantID + "|" + AppUtils2.getCommonTags(preference, this);
        // The endpoint is looked up by form ID in the stored microservice string.
        StringRequest request = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "VALIDATEPROMOCODE_V1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.removeLoading(alertLoading);
                        // The reply is decrypted with daes and split by piped, whose upper-cased
                        // keys let STATUS match in any case.
                        Map<String, String> reply = piped(AppPreferences.daes(response));
                        if ("000".equals(reply.get("STATUS"))) {
                            promoCode = code;
                            // The discount is capped at the cart plus the current fee; for
                            // example, an AMOUNT of 2000 on a 1200 cart with a fee of 100 gives
                            // 1300.
                            promo_code_value = Math.min(AppUtils2.getDouble(AppUtils2.nullCheck(reply.get("AMOUNT"), "0")), totalCartPrice + deliveryFee());
                            refreshTotal();
                        } else {
                            // A refused code also clears any code applied before it.
                            promoCode = "";
                            promo_code_value = 0;
                            refreshTotal();
                            AppUtils2.showPopMenuTitleMessage(Step3_MenuSummary.this, AppUtils2.nullCheck(reply.get("IMAGEURL"), ""), "Promo Code",
                                    AppUtils2.nullCheck(reply.get("MESSAGE"), "This promo code is not valid"), null);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.removeLoading(alertLoading);
                // On a network error, the applied code and discount are left as they were.
                AppUtils2.showToast(Step3_MenuSummary.this, "The promo code could not be checked, please try again");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The piped text is sent encrypted with eaes under DATA.
                params.put("DATA", AppPreferences.eaes(data));
                return params;
            }
        };
        AppUtils2.callServer(this, request, 7000);
    }

    /** "KEY|VAL|KEY|VAL|" as a map. */
    static Map<String, String> piped(String text) {
        Map<String, String> map = new HashMap<>();
        String[] parts = AppUtils2.nullCheck(text, "").split("\\|", -1);
        // For example, "STATUS|000|amount|50|" splits with limit -1 into five parts and gives
        // STATUS=000 and AMOUNT=50; the unpaired trailing "" is dropped. A repeated key keeps its
        // last value, and empty text gives an empty map.
        for (int x = 0; x + 1 < parts.length; x += 2) {
            map.put(parts[x].toUpperCase(), parts[x + 1]);
        }
        return map;
    }

    private boolean validateForm() {
        boolean valid = true;
        // A cart counts as empty when no product line has a quantity and the tickets add nothing,
        // so a ticket line priced 0 counts as empty.
        if (menu_Array.length() == 0 && ticketsPrice == 0) {
            AppUtils2.showPopMenuTitleMessage(this, "", "Info", "Your cart is empty please add one or more quantities above", null);
            valid = false;
        }
        // A typed code must be applied (or removed) before ordering.
        if (!edtPromoCode.getText().toString().trim().isEmpty() && promoCode.isEmpty()) {
            edtPromoCode.setError("Apply or remove this promo code");
            valid = false;
        }
        if (isGoods() && pickupName.trim().isEmpty()) {
            binding.materialCurrentLocation.setError("Required");
            AppUtils2.showPopMenuTitleMessage(this, "", "Info", "Please select your delivery location", null);
            valid = false;
        }
        return valid;
    }

    private void placeOrder() {
        JSONObject call = new JSONObject();
        String formID;
        try {
            JSONObject order = new JSONObject();
            // The index comes from the dropdown and is valid because setupPaymentModes never
            // leaves the array empty.
            order.put("PaymentMode", paymentModes[selectedPaymentMode]);
            order.put("PromoCode", promoCode);
            order.put("PromoAmount", promo_code_value);
            // Amount is the grand total after the delivery fee and the discount.
            order.put("Amount", grandTotal());
            if (isMovies()) {
                formID = "RESERVETICKETS";
                // An empty MovieDetails is sent as {}; malformed text throws, and the catch below
                // then cancels the order.
                order.put("MovieDetails", new JSONObject(MovieDetails.isEmpty() ? "{}" : MovieDetails));
                order.put("GetPrice", "N");
                order.put("ShowDate", ShowDate);
                order.put("ShowID", ShowID);
                order.put("RestaurantMenu", menu_Array);
                // Each form wraps its order under its own key: MovieTickets, EventTickets or
                // GetRestaurantMenu.
                call.put("MovieTickets", order);
            } else if (isEvents()) {
                formID = "BOOKEVENTTICKETS";
                order.put("EventID", EventID);
                order.put("OrganiserID", OrganiserID);
                order.put("ShowID", ShowID);
                order.put("Tickets", menu_Array);
                order.put("RegistrationSchema", new JSONObject(RegistrationSchema.isEmpty() ? "{}" : RegistrationSchema));
                call.put("EventTickets", order);
            } else {
                formID = "CREATEDELIVERY";
                order.put("RestaurantID", RestaurantID);
                order.put("Category", category);
                order.put("Menu", menu_Array);
                order.put("DeliveryName", pickupName);
                order.put("DeliveryLL", pickupLL);
                order.put("LandMark", LandMark);
                order.put("DeliveryDetails", binding.edtDeliveryDetails.getText().toString());
                order.put("DeliveryNotes", binding.edtDeliveryNotes.getText().toString());
                order.put("DeliveryMode", deliveryModes[selectedDeliveryMode]);
                order.put("DeliveryCharges", deliveryFee());
                call.put("GetRestaurantMenu", order);
            }
            call.put("FormID", formID);
            // pickupLL is passed to the common tags even for tickets, where it is usually empty.
            AppUtils2.addCommonTags(call, preference, pickupLL);
        } catch (JSONException e) {
            AppUtils2.logError("summary-order", "" + e.getMessage());
            // Nothing is sent and no loading dialog is shown.
            return;
        }
        AppUtils2.log("summary-order", "" + call);
        // The JSON goes out as Base64 text, and getParams below wraps it further for the two
        // endpoint kinds.
        final String obj_call = AppUtils2.getBase64(call.toString());
        // Captured as final for the anonymous request, which picks the endpoint and the parameter
        // shape from it.
        final boolean goods = isGoods();
        AppUtils2.showAlertLoading(this, alertLoading);
        StringRequest request = new StringRequest(Request.Method.POST,
                goods ? "https://rider.example/RiderService/RiderService.aspx" : "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.removeLoading(alertLoading);
                        // Decoded in reverse: daes decryption, then Base64 decoding, then
                        // removeJSONArrayChars, before parsing as one object.
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        AppUtils2.log("summary-order-resp", "" + response);
                        try {
                            JSONObject resp = new JSONObject(response);
                            if (resp.optString("Status").equals("000")) {
                                orderPlaced(resp);
                            } else {
                                AppUtils2.showPopMenuTitleMessage(Step3_MenuSummary.this, resp.optString("Image", ""), "Info",
                                        resp.optString("Message", "Your order could not be placed, please try again"), null);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON is only logged; the user sees the loading
                            // dialog close and nothing more.
                            AppUtils2.logError("summary-order-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.removeLoading(alertLoading);
                AppUtils2.showToast(Step3_MenuSummary.this, "Your order could not be placed, please try again");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                if (!goods) {
                    // Movies are tagged MOVIES and events EXTERNALAPI.
                    return AppUtils2.getParams(Step3_MenuSummary.this, isMovies() ? "MOVIES" : "EXTERNALAPI", obj_call);
                }
                Map<String, String> params = new HashMap<>();
                // Goods send two encrypted fields: DATA carries FOODDELIVERY with the common tags,
                // and FoodDelivery carries the Base64 order.
                params.put("DATA", AppPreferences.eaes("FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step3_MenuSummary.this)));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        // With zero retries, Volley does not resend the order after a 15-second timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppUtils2.callServer(this, request, 15000);
    }

    /** The product screens close; food is followed on its order page, tickets in My Tickets. */
    private void orderPlaced(JSONObject resp) {
        // Blanks two stored preference keys.
        preference.put_key_value("sp_f_sc", "");
        preference.put_key_value("sp_rid_sc", "");
        Intent broadcast = new Intent("com.craft.little.code");
        broadcast.putExtra("method", "TOA-PRODUCTS");
        // Sent on the action listenCode also listens to; its own receiver ignores TOA-PRODUCTS.
        AppUtils2.sendBroadcast(this, broadcast);
        Intent intent;
        if (isGoods()) {
            intent = new Intent(this, Step4_MyOrderMenuDetails.class);
            String DeliveryTripID = resp.optString("DeliveryTripID", "");
            intent.putExtra("DeliveryTripID", DeliveryTripID);
            intent.putExtra("ServiceTripID", resp.optString("ServiceTripID", ""));
            intent.putExtra("RestaurantImage", RestaurantImage);
            intent.putExtra("RestaurantName", RestaurantName);
            intent.putExtra("RestaurantID", RestaurantID);
            intent.putExtra("Currency", currency.trim());
            intent.putExtra("delivery_fee", deliveryFee());
            intent.putExtra("totalCartPrice", totalCartPrice);
            intent.putExtra("promo_code_value", promo_code_value);
            intent.putExtra("grand_total", grandTotal());
            // Uses the part before the first "-"; for example, "A12-77" gives "A12", and an ID
            // without a dash is used whole.
            intent.putExtra("description", DeliveryTripID.contains("-") ? DeliveryTripID.split("-")[0] : DeliveryTripID);
            intent.putExtra("type", category);
            intent.putExtra("pickupName", pickupName);
            intent.putExtra("pickupLL", pickupLL);
        } else {
            intent = new Intent(this, Step1_Cinemas.class);
            intent.putExtra("category", isEvents() ? AppConstants2.intent_events : "Movies ");
            // Tickets open on the history list that matches their category.
            intent.putExtra("order_type", isEvents() ? AppConstants2.intent_event_history : AppConstants2.intent_order_history);
        }
        String message = resp.optString("Message", "");
        if (!message.isEmpty()) AppUtils2.showToast(this, message);
        startActivity(intent);
        // Finishing means Back does not return to a summary that has already been ordered.
        finish();
    }
}
