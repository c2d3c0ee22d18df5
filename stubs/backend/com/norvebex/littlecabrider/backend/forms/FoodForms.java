package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): the food and shop FormIDs (sent under FOODDELIVERY) --
 * GETRESTAURANTS, GETRESTAURANTMENU, GETDELIVERYEXTRADETAILS, CREATEDELIVERY, GETDELIVERYDETAILS,
 * DELETEDELIVERY, GETMYDELIVERIES, MERCHANTRATING -- and the piped VALIDATEPROMOCODE_V1 that the
 * order summaries (and doctors) send. Merchants with their menus and promo codes are set up by the
 * constructor or a test ({@link #addMerchant}, {@link #addPromo}); orders, their stages, wallet
 * balances and ratings are kept in memory. The delivery side (a rider picks the order, delivers it)
 * is played by the tests through {@link #pick} and {@link #deliver}.
 */
public class FoodForms implements FormSet {

    /** The stages an order goes through, in order; a log row per stage, with its time once reached. */
    public static final String[] STAGES = {"Order Received", "Order Confirmed", "Order Picked", "Order Delivered"};

    public static class Order {
        public final String deliveryTripId, riderMobile, restaurantId, category;
        public final JSONArray lines = new JSONArray();
        public double cartTotal, deliveryCharges, promoValue, total;
        public String paymentMode = "", deliveryName = "", deliveryLL = "", deliveryMode = "", promoCode = "";
        public String serviceTripId = "", riderName = "", riderPhone = "", cancelReason;
        public final String[] stageTimes = new String[STAGES.length];
        public String rating;

        Order(String id, String riderMobile, String restaurantId, String category) {
            this.deliveryTripId = id;
            this.riderMobile = riderMobile;
            this.restaurantId = restaurantId;
            this.category = category;
        }

        public int stage() {
            int s = -1;
            for (int i = 0; i < stageTimes.length; i++) if (stageTimes[i] != null) s = i;
            return s;
        }
    }

    /** RestaurantID -> the merchant as GETRESTAURANTS lists it, plus Category and its FoodMenu. */
    public final Map<String, JSONObject> merchants = new LinkedHashMap<>();
    /** Promo code -> {Category, Percent, MaxAmount}. */
    public final Map<String, JSONObject> promos = new LinkedHashMap<>();
    /** Rider wallet balance by mobile number. */
    public final Map<String, Double> wallets = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private int next = 7100;

    public FoodForms() {
        try {
            JSONObject mama = addMerchant("R100", "Mama Oliech", "ORDERFOOD", "Marcus Garvey Rd", "Fish, African", 150);
            addDish(mama, "M1", "Whole Tilapia", "Fish", 900, 850, 3, false);
            addDish(mama, "M2", "Ugali", "African", 100, 100, 5, false);
            addDish(mama, "M3", "Fish Fillet", "Fish", 700, 700, 2, true);
            mama.put("OfferText", "15% off with FISH15").put("PromoCode", "FISH15");
            JSONObject pizza = addMerchant("R200", "Pizza Corner", "ORDERFOOD", "Kimathi St", "Pizza", 100);
            addDish(pizza, "P1", "Margherita", "Pizza", 800, 800, 4, false);
            JSONObject mart = addMerchant("S300", "City Mart", "ORDERSUPERMARKET", "Moi Avenue", "Groceries", 200);
            addDish(mart, "G1", "Milk 1L", "Dairy", 65, 60, 10, false);
            // the snacks of the cinema P1 (MoviesForms), listed by no category the app browses
            JSONObject snacks = addMerchant("C400", "Cinemax Snacks", "MOVIES", "Junction Mall", "Snacks", 0);
            addDish(snacks, "K1", "Popcorn", "Snacks", 300, 300, 4, false);
            addPromo("FISH15", "ORDERFOOD", 15, 300);
            addPromo("MOVIE20", "MOVIES", 20, 500);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject addMerchant(String id, String name, String category, String address, String categories, double deliveryCharges) throws Exception {
        JSONObject m = new JSONObject().put("RestaurantID", id).put("Name", name).put("Category", category)
                .put("Address", address).put("Categories", categories).put("Logo", "").put("Distance", "1.2")
                .put("Rating", "4.5").put("AverageTime", "30 min").put("OfferText", "").put("PromoCode", "")
                .put("MenuOnOffer", "").put("DeliveryCharges", deliveryCharges).put("Offline", false)
                .put("DeliveryModes", new JSONArray()
                        .put(new JSONObject().put("DeliveryMode", "Delivery").put("DeliveryCharges", deliveryCharges))
                        .put(new JSONObject().put("DeliveryMode", "Pickup").put("DeliveryCharges", 0)))
                .put("FoodMenu", new JSONArray());
        merchants.put(id, m);
        return m;
    }

    public void addDish(JSONObject merchant, String menuId, String name, String category, double original, double special,
                        int max, boolean extras) throws Exception {
        merchant.getJSONArray("FoodMenu").put(new JSONObject().put("MenuID", menuId).put("FoodName", name)
                .put("FoodDescription", name).put("FoodCategory", category).put("FoodImage", "")
                .put("OriginalPrice", original).put("SpecialPrice", special).put("MaximumItemsPerOrder", max)
                .put("ExtraItem", extras ? "Y" : "N"));
    }

    public void addPromo(String code, String category, double percent, double max) throws Exception {
        promos.put(code, new JSONObject().put("Category", category).put("Percent", percent).put("MaxAmount", max));
    }

    /** A rider takes the order: the trip that carries it starts (its ServiceTripID). */
    public synchronized void pick(String deliveryTripId, String serviceTripId, String riderName, String riderPhone) {
        Order o = orders.get(deliveryTripId);
        o.serviceTripId = serviceTripId;
        o.riderName = riderName;
        o.riderPhone = riderPhone;
        reach(o, 1);
        reach(o, 2);
    }

    public synchronized void deliver(String deliveryTripId) {
        reach(orders.get(deliveryTripId), 3);
    }

    private static void reach(Order o, int stage) {
        if (o.stageTimes[stage] == null) {
            o.stageTimes[stage] = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date());
        }
    }

    /** The rider of a request: MobileNumber of the JSON form, MOBILENUMBER of the piped one. */
    private static String rider(Received req) {
        String m = req.json.optString("MobileNumber", "");
        return m.isEmpty() ? req.piped("MOBILENUMBER") : m;
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("Status", "091").put("Message", message);
    }

    private static JSONObject body(Received req, String key) {
        JSONObject o = req.json.optJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    /** The payment modes offered: cash, and the rider's wallet with its balance. */
    private synchronized JSONArray wallets(String mobile) throws Exception {
        Double balance = wallets.get(mobile);
        return new JSONArray().put(new JSONObject().put("PaymentMode", "CASH").put("Balance", 0).put("Currency", "KES"))
                .put(new JSONObject().put("PaymentMode", "WALLET").put("Balance", balance == null ? 0 : balance).put("Currency", "KES"));
    }

    /** The discount a code gives on an amount for a category, or a message why it gives none. */
    synchronized Object discount(String code, String category, double amount) throws Exception {
        JSONObject p = promos.get(code.toUpperCase(Locale.ROOT));
        if (p == null) return "The promo code " + code + " is not valid";
        if (!p.getString("Category").equalsIgnoreCase(category)) return "The promo code " + code + " is not valid for this service";
        return Math.min(p.getDouble("MaxAmount"), Math.round(amount * p.getDouble("Percent")) / 100.0);
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GETRESTAURANTS", this::restaurants);
        table.put("GETRESTAURANTMENU", this::menu);
        table.put("GETDELIVERYEXTRADETAILS", this::extras);
        table.put("CREATEDELIVERY", this::create);
        table.put("GETDELIVERYDETAILS", this::details);
        table.put("DELETEDELIVERY", this::cancel);
        table.put("GETMYDELIVERIES", this::history);
        table.put("MERCHANTRATING", this::rate);
        table.put("VALIDATEPROMOCODE_V1", this::validatePromo);
    }

    private synchronized Reply restaurants(Received req) throws Exception {
        String category = body(req, "GetRestaurants").optString("Category", "ORDERFOOD");
        JSONArray list = new JSONArray();
        JSONArray offers = new JSONArray();
        for (JSONObject m : merchants.values()) {
            if (!m.getString("Category").equalsIgnoreCase(category)) continue;
            JSONObject row = new JSONObject(m.toString());
            row.remove("FoodMenu");
            list.put(row);
            if (!m.getString("PromoCode").isEmpty()) {
                offers.put(new JSONObject(row.toString()).put("RestaurantName", m.getString("Name")).put("Image", ""));
            }
        }
        if (list.length() == 0) {
            return Reply.json(new JSONArray().put(fail("No merchants deliver " + category + " to you yet")));
        }
        list.getJSONObject(0).put("Status", "000").put("Currency", "KES").put("Wallet", wallets(rider(req)))
                .put("RiderBalance", new JSONArray().put(new JSONObject().put("BalanceType", "WALLET")
                        .put("Balance", wallets(rider(req)).getJSONObject(1).getDouble("Balance"))))
                .put("Offers", offers);
        return Reply.json(list);
    }

    private synchronized Reply menu(Received req) throws Exception {
        JSONObject m = merchants.get(body(req, "GetRestaurantMenu").optString("RestaurantID"));
        if (m == null) return Reply.json(new JSONArray().put(fail("This merchant's menu is not available")));
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("FoodMenu", m.getJSONArray("FoodMenu"))));
    }

    /** One group of sides for a dish that has extras: choose one. */
    private synchronized Reply extras(Received req) throws Exception {
        JSONObject in = body(req, "RestaurantDeliveryExtraItemDetail");
        if (!merchants.containsKey(in.optString("RestaurantID"))) return Reply.json(new JSONArray().put(fail("No extras")));
        JSONArray details = new JSONArray()
                .put(new JSONObject().put("ExtraItemID", "X1").put("ExtraItemName", "Chips").put("ExtraItemDescription", "Chips").put("SpecialPrice", 150))
                .put(new JSONObject().put("ExtraItemID", "X2").put("ExtraItemName", "Rice").put("ExtraItemDescription", "Rice").put("SpecialPrice", 100));
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("GroupTitle", "Served with")
                .put("GroupDetails", details).put("Required", true).put("FinalNotes", "").put("TypeOfSelection", "ONE")));
    }

    /** Prices the lines from the menu (not from what the app says), then takes the payment. */
    private synchronized Reply create(Received req) throws Exception {
        JSONObject in = body(req, "GetRestaurantMenu");
        JSONObject m = merchants.get(in.optString("RestaurantID"));
        if (m == null) return Reply.json(fail("This merchant is not available"));
        JSONArray menu = in.optJSONArray("Menu");
        if (menu == null || menu.length() == 0) return Reply.json(fail("Your cart is empty"));
        if (in.optString("DeliveryName").trim().isEmpty()) return Reply.json(fail("Please select your delivery location"));
        Order o = new Order("D" + (next++) + "-" + in.optString("RestaurantID"), rider(req), m.getString("RestaurantID"), m.getString("Category"));
        for (int i = 0; i < menu.length(); i++) {
            JSONObject line = menu.getJSONObject(i);
            JSONObject dish = dish(m, line.optString("MenuID"));
            if (dish == null) return Reply.json(fail("An item in your cart is no longer available"));
            int qty = line.optInt("Quantity");
            if (qty > dish.getInt("MaximumItemsPerOrder")) return Reply.json(fail("You can order at most " + dish.getInt("MaximumItemsPerOrder") + " " + dish.getString("FoodName")));
            double price = dish.getDouble("SpecialPrice") + extrasPrice(line.opt("ExtraItems"));
            o.cartTotal += price * qty;
            o.lines.put(new JSONObject().put("FoodName", dish.getString("FoodName")).put("Quantity", qty).put("Price", price)
                    .put("RestaurantID", o.restaurantId).put("Logo", dish.getString("FoodImage")));
        }
        o.deliveryMode = in.optString("DeliveryMode");
        o.deliveryCharges = 0;
        JSONArray modes = m.getJSONArray("DeliveryModes");
        for (int i = 0; i < modes.length(); i++) {
            if (modes.getJSONObject(i).getString("DeliveryMode").equals(o.deliveryMode)) o.deliveryCharges = modes.getJSONObject(i).getDouble("DeliveryCharges");
        }
        o.promoCode = in.optString("PromoCode");
        if (!o.promoCode.isEmpty()) {
            Object d = discount(o.promoCode, o.category, o.cartTotal);
            if (d instanceof String) return Reply.json(fail((String) d));
            o.promoValue = (Double) d;
        }
        o.total = o.cartTotal + o.deliveryCharges - o.promoValue;
        o.paymentMode = in.optString("PaymentMode");
        if (o.paymentMode.equals("WALLET")) {
            double balance = wallets.containsKey(o.riderMobile) ? wallets.get(o.riderMobile) : 0;
            if (balance < o.total) return Reply.json(fail("Your wallet balance is not enough for this order, please load your wallet or pay by cash"));
            wallets.put(o.riderMobile, balance - o.total);
        }
        o.deliveryName = in.optString("DeliveryName");
        o.deliveryLL = in.optString("DeliveryLL");
        reach(o, 0);
        orders.put(o.deliveryTripId, o);
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "Your order has been received")
                .put("DeliveryTripID", o.deliveryTripId).put("ServiceTripID", "").put("TotalCharges", o.total));
    }

    private static double extrasPrice(Object extras) {
        double sum = 0;
        if (extras instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) extras).length(); i++) {
                sum += ((JSONArray) extras).optJSONObject(i) == null ? 0 : ((JSONArray) extras).optJSONObject(i).optDouble("SpecialPrice", 0);
            }
        }
        return sum;
    }

    private static JSONObject dish(JSONObject merchant, String menuId) throws Exception {
        JSONArray menu = merchant.getJSONArray("FoodMenu");
        for (int i = 0; i < menu.length(); i++) {
            if (menu.getJSONObject(i).getString("MenuID").equals(menuId)) return menu.getJSONObject(i);
        }
        return null;
    }

    private synchronized Reply details(Received req) throws Exception {
        Order o = orders.get(body(req, "GetRestaurantMenu").optString("DeliveryTripID"));
        if (o == null) return Reply.json(new JSONArray().put(fail("Order not found")));
        JSONArray logs = new JSONArray();
        for (int i = 0; i < STAGES.length; i++) {
            if (o.cancelReason != null && i > 0) break;
            boolean picked = i == 2 && o.stageTimes[i] != null;
            logs.put(new JSONObject().put("EventTime", o.stageTimes[i] == null ? "" : o.stageTimes[i]).put("EventName", STAGES[i])
                    .put("MobileNumber", picked ? o.riderPhone : "").put("Name", picked ? o.riderName : ""));
        }
        if (o.cancelReason != null) {
            logs.put(new JSONObject().put("EventTime", o.stageTimes[0]).put("EventName", "Order Cancelled").put("MobileNumber", "").put("Name", ""));
        }
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("DeliveryCharges", o.deliveryCharges)
                .put("customer_care_number", "254700000000").put("ServiceTripID", o.serviceTripId)
                .put("DriverEMail", o.riderName.isEmpty() ? "" : o.riderName.toLowerCase(Locale.ROOT).replace(' ', '.') + "@riders")
                .put("DeliveryTripDetails", o.lines).put("DeliveryLogs", logs)));
    }

    private synchronized Reply cancel(Received req) throws Exception {
        JSONObject in = body(req, "GetRestaurantMenu");
        Order o = orders.get(in.optString("DeliveryTripID"));
        if (o == null) return Reply.json(new JSONArray().put(fail("Order not found")));
        if (o.stage() >= 2) return Reply.json(new JSONArray().put(fail("Your order has already been picked and can no longer be cancelled")));
        if (o.cancelReason == null) {
            o.cancelReason = in.optString("Reason");
            if (o.paymentMode.equals("WALLET")) wallets.put(o.riderMobile, wallets.get(o.riderMobile) + o.total);
        }
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("Message", "Your order has been cancelled")));
    }

    private synchronized Reply history(Received req) throws Exception {
        String mobile = rider(req);
        String category = body(req, "GetRestaurantMenu").optString("Category", "");
        JSONArray rows = new JSONArray();
        List<Order> list = new ArrayList<>(orders.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Order o = list.get(i);
            if (!o.riderMobile.equals(mobile) || (!category.isEmpty() && !o.category.equalsIgnoreCase(category))) continue;
            String status = o.cancelReason != null ? "CANCELLED" : o.stage() == 3 ? "DELIVERED" : o.stage() == 2 ? "PICKED" : "RECEIVED";
            JSONObject m = merchants.get(o.restaurantId);
            rows.put(new JSONObject().put("DeliveryTripID", o.deliveryTripId).put("ServiceTripID", o.serviceTripId)
                    .put("RestaurantID", o.restaurantId).put("RestaurantName", m.getString("Name")).put("Logo", m.getString("Logo"))
                    .put("Currency", "KES").put("DeliveryCharges", o.deliveryCharges).put("TotalCharges", o.total)
                    .put("TotalCartPrice", o.cartTotal).put("PromoCodeValue", o.promoValue).put("OrderDate", o.stageTimes[0])
                    .put("DeliveryStatus", status).put("Category", o.category).put("MobileNumber", o.riderPhone));
        }
        if (rows.length() == 0) return Reply.json(new JSONArray().put(fail("You do not have any previous orders")));
        rows.getJSONObject(0).put("Status", "000");
        return Reply.json(rows);
    }

    private synchronized Reply rate(Received req) throws Exception {
        JSONObject in = body(req, "TrxRating");
        Order o = orders.get(in.optString("TrxReference"));
        if (o == null) return Reply.json(fail("Order not found"));
        if (o.stage() < 3) return Reply.json(fail("You can rate an order once it has been delivered"));
        o.rating = in.optString("Rating");
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "Thank you for rating " + in.optString("Name")));
    }

    private Reply validatePromo(Received req) throws Exception {
        String code = req.piped("PROMOCODE");
        String category = req.piped("ModuleID").isEmpty() ? req.piped("CATEGORY") : req.piped("ModuleID");
        double amount;
        try {
            amount = Double.parseDouble(req.piped("AMOUNT"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        Object d = discount(code, category, amount);
        if (d instanceof String) {
            return Reply.piped("STATUS", "091", "IMAGEURL", "", "MESSAGE", (String) d, "AMOUNT", "0");
        }
        return Reply.piped("STATUS", "000", "IMAGEURL", "", "MESSAGE", "Promo code applied", "AMOUNT", String.valueOf(d));
    }
}
