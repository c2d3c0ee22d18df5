/*
 * Drives the food and supermarket ordering screens under Robolectric against the backend that
 * BackendRule provides. The tests tap views as a rider would and check both what the screens show
 * and the requests the backend receives. A test typically builds an activity, waits with
 * awaitReply for the named request that activity sends, then reaches the next screen with next or
 * by building a captured intent. Placed orders land in the backend's FoodForms, and the tests read
 * its orders map and, to simulate a rider taking an order, call pick on it. signIn runs before
 * every test and stores in AppPreferences the rider number and last location that the screens
 * read.
 */
package com.norvebex.littlecabrider.restaurants;

import static com.norvebex.littlecabrider.testing.BackendRule.bound;
import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.FoodForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Food: merchants -> menu -> summary -> order at the stand-in -> its stages and tracking. */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {
    /**
     * Verified number of the signed-in rider; the first test checks that a placed order records it
     * as riderMobile.
     */
    static final String RIDER = "254700000123";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test so every screen opens as a verified rider with a known current
     * position.
     */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber(RIDER);
        // The latest coordinates and their place name; the summary helper below passes the same
        // pair as its pickup.
        prefs.putLatestLL("-1.28,36.82", "Kenyatta Avenue");
    }

    @Test
    public void orderFoodFromTheMenuToItsStages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // as the drawer's merchants item (TF_Starboy) starts it
        Step1_Restaurants restaurants = Robolectric.buildActivity(Step1_Restaurants.class, new Intent(context, Step1_Restaurants.class)).setup().get();
        // The list screen asks the backend for merchants as it opens, so the rows exist only after
        // this reply.
        backend.awaitReply("GETRESTAURANTS");
        RecyclerView list = restaurants.findViewById(R.id.reclRestaurants);
        assertEquals(2, list.getAdapter().getItemCount());
        View mama = row(list, 0);
        assertEquals("Mama Oliech", ((TextView) mama.findViewById(R.id.txtTitle)).getText().toString());
        // Tapping the card, not the row root, triggers the screen's click handler for that
        // merchant.
        mama.findViewById(R.id.cardRestaurants).performClick();

        Step2_ProductList menu = next(restaurants, Step2_ProductList.class);
        backend.awaitReply("GETRESTAURANTMENU");
        RecyclerView products = menu.findViewById(R.id.reclActivatedOptions);
        View tilapia = row(products, 0);
        // Two taps on the add button put a quantity of 2 in the cart, which the CREATEDELIVERY
        // request later carries.
        tilapia.findViewById(R.id.imgAdd).performClick();
        tilapia.findViewById(R.id.imgAdd).performClick();
        menu.findViewById(R.id.llViewOrderSummary).performClick();

        Step3_MenuSummary summary = next(menu, Step3_MenuSummary.class);
        // the offer's code FISH15 (15% of 1,700) is applied as the summary opens
        assertEquals("FISH15", backend.awaitReply("VALIDATEPROMOCODE_V1").piped("PROMOCODE"));
        // FISH15 takes 15% of 1,700, which is 255, leaving 1,445; the asserted 1,595 sits 150
        // above that after the discount.
        assertEquals("Kes 1,595.00", ((TextView) summary.findViewById(R.id.txtGrandTotal)).getText().toString());
        summary.findViewById(R.id.txtConfirm).performClick();
        Received order = backend.awaitReply("CREATEDELIVERY");
        // The order request nests its fields under GetRestaurantMenu, with one Menu entry per cart
        // line.
        JSONObject sent = order.json.getJSONObject("GetRestaurantMenu");
        assertEquals("R100", sent.getString("RestaurantID"));
        assertEquals(2, sent.getJSONArray("Menu").getJSONObject(0).getInt("Quantity"));
        FoodForms food = backend.backend.forms(FoodForms.class);
        // Only one order has been placed so far, so the first value of the orders map is that
        // order.
        FoodForms.Order placed = food.orders.values().iterator().next();
        assertEquals(RIDER, placed.riderMobile);
        assertEquals(1595, placed.total, 0.001);

        Step4_MyOrderMenuDetails details = next(summary, Step4_MyOrderMenuDetails.class);
        // Marks the order as picked by a rider and gives it trip TRIP9, which the details page
        // must show and later hand to tracking.
        food.pick(placed.deliveryTripId, "TRIP9", "John Rider", "254711222333");
        RecyclerView stages = details.findViewById(R.id.reclOrderStages);
        // the order pages of earlier tests keep polling (their timer is never cancelled): wait for this page's answer
        while (stages.getAdapter() == null) backend.awaitReply("GETDELIVERYDETAILS");
        // Four stages are listed; the third reads as picked, and the fourth shows no date.
        assertEquals(4, stages.getAdapter().getItemCount());
        assertEquals("Order Picked", ((TextView) row(stages, 2).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, row(stages, 3).findViewById(R.id.txtDate).getVisibility());

        // The confirm card opens tracking for the trip assigned by pick, as a food delivery ride.
        details.findViewById(R.id.cardConfirm).performClick();
        Intent track = shadowOf(details).getNextStartedActivity();
        assertEquals(TF_Starboy_Food.class.getName(), track.getComponent().getClassName());
        assertEquals("TRIP9", track.getStringExtra("TripID"));
        assertTrue(track.getStringExtra("RIDETYPE").equals("FOODDELIVERY"));
    }

    /** The summary as Step2_ProductList.showSummary opens it: two Whole Tilapia from Mama Oliech. */
    private Step3_MenuSummary summaryOfTwoTilapia() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String line = new JSONObject().put("RestaurantID", "R100").put("MenuID", "M1").put("Quantity", 2)
                .put("MaximumItemsPerOrder", 3).put("FinalNotes", "").put("ExtraItems", "").put("Logo", "")
                .put("Name", "Whole Tilapia").put("Price", 850).toString();
        // Builds the same extras the menu screen passes: the cart as a JSON array string, a 150
        // delivery fee, two delivery modes and two payment modes, with WALLET holding a 500
        // balance.
        Intent intent = new Intent(context, Step3_MenuSummary.class).putExtra("order_summarised", "[" + line + "]")
                .putExtra("RestaurantID", "R100").putExtra("RestaurantName", "Mama Oliech").putExtra("delivery_fee", 150d)
                .putExtra("delivery_modes", "[{\"DeliveryMode\":\"Delivery\",\"DeliveryCharges\":150},{\"DeliveryMode\":\"Pickup\",\"DeliveryCharges\":0}]")
                .putExtra("Currency", "KES").putExtra("category", "ORDERFOOD").putExtra("pickupName", "Kenyatta Avenue")
                .putExtra("pickupLL", "-1.28,36.82").putExtra("Push_PromoCode", "")
                .putExtra("RestaurantPaymentModes", "[{\"PaymentMode\":\"CASH\",\"Balance\":0,\"Currency\":\"KES\"},{\"PaymentMode\":\"WALLET\",\"Balance\":500,\"Currency\":\"KES\"}]");
        // Unlike the full flow, this summary starts with an empty Push_PromoCode, so no offer is
        // applied and the total holds no discount.
        return Robolectric.buildActivity(Step3_MenuSummary.class, intent).setup().get();
    }

    @Test
    public void summaryRulesPromoAndPayment() throws Exception {
        Step3_MenuSummary summary = summaryOfTwoTilapia();
        TextView total = summary.findViewById(R.id.txtGrandTotal);
        // Two at 850 is 1,700, and the 150 delivery fee gives 1,850.
        assertEquals("KES 1,850.00", total.getText().toString());

        // a code of another service is refused and the total stays; an unapplied code blocks the order
        summary.edtPromoCode.setText("MOVIE20");
        summary.findViewById(R.id.txtPromoCode).performClick();
        // The reply only has to begin with the refusal status; the total assertion after it shows
        // nothing was deducted.
        assertTrue(backend.awaitReply("VALIDATEPROMOCODE_V1").reply.startsWith("STATUS|091"));
        assertEquals("KES 1,850.00", total.getText().toString());
        summary.findViewById(R.id.txtConfirm).performClick();
        // With the refused code still in the field, confirming must send no order request at all.
        assertTrue(backend.received("CREATEDELIVERY").isEmpty());

        // picking up the order drops the delivery fee
        summary.promoRemove("test");
        android.widget.AutoCompleteTextView delivery = summary.findViewById(R.id.materialDeliveryMode);
        // Position 1 is the second delivery mode, Pickup, whose charge is 0, so 1,850 drops by 150
        // to 1,700.
        delivery.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("KES 1,700.00", total.getText().toString());

        // the wallet holds 500: the stand-in refuses, and the rider stays on the summary
        android.widget.AutoCompleteTextView payment = summary.findViewById(R.id.materialPaymentMode);
        // Position 1 is the second payment mode, WALLET, whose balance of 500 is below the 1,700
        // total.
        payment.getOnItemClickListener().onItemClick(null, null, 1, 1);
        summary.findViewById(R.id.txtConfirm).performClick();
        // The request does go out with WALLET; the backend refuses it, so no order is stored and
        // no next screen starts.
        assertEquals("WALLET", backend.awaitReply("CREATEDELIVERY").json.getJSONObject("GetRestaurantMenu").getString("PaymentMode"));
        assertTrue(backend.backend.forms(FoodForms.class).orders.isEmpty());
        assertEquals(null, shadowOf(summary).getNextStartedActivity());
    }

    @Test
    public void aSupermarketListIsOrderedFrom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // as the home's ORDERSUPERMARKET tile opens it
        Step1_Restaurants shops = Robolectric.buildActivity(Step1_Restaurants.class,
                new Intent(context, Step1_Restaurants.class).putExtra("ModuleID", "ORDERSUPERMARKET")).setup().get();
        // The ModuleID extra becomes the Category of the merchants request.
        assertEquals("ORDERSUPERMARKET", backend.awaitReply("GETRESTAURANTS").json.getJSONObject("GetRestaurants").getString("Category"));
        RecyclerView list = shops.findViewById(R.id.reclRestaurants);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.cardRestaurants).performClick();

        // A supermarket opens the larger product list screen rather than the restaurant menu.
        Step2_ProductList_Large goods = next(shops, Step2_ProductList_Large.class);
        backend.awaitReply("GETRESTAURANTMENU");
        View milk = row((RecyclerView) goods.findViewById(R.id.reclActivatedOptions), 0);
        milk.findViewById(R.id.imgAdd).performClick();
        milk.findViewById(R.id.imgAdd).performClick();
        goods.findViewById(R.id.llViewOrderSummary).performClick();
        // The summary opens and its order is confirmed straight away, with no promo steps.
        next(goods, Step3_MenuSummary.class).findViewById(R.id.txtConfirm).performClick();
        JSONObject line = backend.awaitReply("CREATEDELIVERY").json.getJSONObject("GetRestaurantMenu").getJSONArray("Menu").getJSONObject(0);
        assertEquals("G1", line.getString("MenuID"));
        assertEquals(2, line.getInt("Quantity"));
        assertEquals(320, backend.backend.forms(FoodForms.class).orders.values().iterator().next().total, 0.001);
    }

    @Test
    public void aShopOpenedAfterAnotherGetsNoneOfItsOffer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Step1_Restaurants restaurants = Robolectric.buildActivity(Step1_Restaurants.class, new Intent(context, Step1_Restaurants.class)).setup().get();
        backend.awaitReply("GETRESTAURANTS");
        RecyclerView list = restaurants.findViewById(R.id.reclRestaurants);
        row(list, 0).findViewById(R.id.cardRestaurants).performClick();
        // getNextStartedActivity removes each intent it returns, so the next call reads the intent
        // of the second tap.
        assertEquals("FISH15", shadowOf(restaurants).getNextStartedActivity().getStringExtra("Push_PromoCode"));
        // back on the list, the rider opens Pizza Corner, which has no offer
        View pizza = row(list, 1);
        assertEquals("Pizza Corner", ((TextView) pizza.findViewById(R.id.txtTitle)).getText().toString());
        pizza.findViewById(R.id.cardRestaurants).performClick();
        // The second shop's intent carries an empty code, so the first shop's offer is not carried
        // over.
        assertEquals("", shadowOf(restaurants).getNextStartedActivity().getStringExtra("Push_PromoCode"));
    }

    @Test
    public void aSupermarketItemInTheCartKeepsItsListPrice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Step1_Restaurants shops = Robolectric.buildActivity(Step1_Restaurants.class,
                new Intent(context, Step1_Restaurants.class).putExtra("ModuleID", "ORDERSUPERMARKET")).setup().get();
        backend.awaitReply("GETRESTAURANTS");
        row((RecyclerView) shops.findViewById(R.id.reclRestaurants), 0).findViewById(R.id.cardRestaurants).performClick();
        Step2_ProductList_Large goods = next(shops, Step2_ProductList_Large.class);
        backend.awaitReply("GETRESTAURANTMENU");
        RecyclerView list = goods.findViewById(R.id.reclActivatedOptions);
        row(list, 0).findViewById(R.id.imgAdd).performClick();
        // searching for it draws its row again: still 65, offered at 60
        ((android.widget.EditText) goods.findViewById(R.id.edtToolbarSearch)).setText("Milk");
        View milk = row(list, 0);
        // The item already in the cart still shows its list price beside the visible special
        // price.
        assertTrue(((TextView) milk.findViewById(R.id.txtPrice)).getText().toString().endsWith("65.00"));
        assertEquals(View.VISIBLE, milk.findViewById(R.id.txtSpecialPrice).getVisibility());
    }

    /**
     * Depth-first search that returns the root itself when it matches, otherwise the first match
     * among its children in child order, or null when nothing matches. A view that is not a
     * ViewGroup ends the loop at once.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T v = first(((android.view.ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void aDishWithItsRequiredSideGoesToThePlacePickedByTappingTheField() throws Exception {
        // Stores a favourite place so the place search below can find it by typing part of its
        // name.
        new com.norvebex.littlecabrider.db.AppDataManager(RuntimeEnvironment.getApplication())
                .createFavz("Yaya Centre", "-1.2925", "36.7876", "FAVOURITE", "Argwings Kodhek", "", "");
        Context context = RuntimeEnvironment.getApplication();
        Step1_Restaurants restaurants = Robolectric.buildActivity(Step1_Restaurants.class, new Intent(context, Step1_Restaurants.class)).setup().get();
        backend.awaitReply("GETRESTAURANTS");
        row((RecyclerView) restaurants.findViewById(R.id.reclRestaurants), 0).findViewById(R.id.cardRestaurants).performClick();
        Step2_ProductList menu = next(restaurants, Step2_ProductList.class);
        backend.awaitReply("GETRESTAURANTMENU");
        // The third menu row is the dish with a required side group.
        View fillet = row((RecyclerView) menu.findViewById(R.id.reclActivatedOptions), 2);
        assertEquals("Fish Fillet", ((TextView) fillet.findViewById(R.id.txtTitle)).getText().toString());
        fillet.findViewById(R.id.imgAdd).performClick();

        // the side-items dialog: its group is required
        assertEquals("M3", backend.awaitReply("GETDELIVERYEXTRADETAILS").json.getJSONObject("RestaurantDeliveryExtraItemDetail").getString("MenuID"));
        android.app.Dialog sides = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View group = row((RecyclerView) sides.findViewById(R.id.reclExtraItems), 0);
        // Submitting before choosing a side is refused with a toast that names the required group.
        sides.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Served With is required", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Choosing the first radio button in the group satisfies the requirement, so the next
        // submit closes the dialog.
        first(group, android.widget.RadioButton.class).performClick();
        sides.findViewById(R.id.btnSubmit).performClick();
        menu.findViewById(R.id.llViewOrderSummary).performClick();

        Step3_MenuSummary summary = next(menu, Step3_MenuSummary.class);
        // The summary validates a promo code as it opens; waiting here keeps that reply from being
        // mistaken for a later request.
        backend.awaitReply("VALIDATEPROMOCODE_V1");
        // the delivery place: the field opens the place search, and the place picked comes back
        summary.findViewById(R.id.materialCurrentLocation).performClick();
        com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity search =
                next(summary, com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.edtPickUp)).setText("yaya");
        row((RecyclerView) search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        // Running the main looper delivers the chosen place back to the summary before its field
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Yaya Centre", ((TextView) summary.findViewById(R.id.materialCurrentLocation)).getText().toString());

        summary.findViewById(R.id.txtConfirm).performClick();
        JSONObject sent = backend.awaitReply("CREATEDELIVERY").json.getJSONObject("GetRestaurantMenu");
        assertEquals("X1", sent.getJSONArray("Menu").getJSONObject(0).getJSONArray("ExtraItems").getJSONObject(0).getString("ExtraItemID"));
        assertEquals("Yaya Centre", sent.getString("DeliveryName"));
        // The favourite's stored latitude and longitude are sent joined by a comma.
        assertEquals("-1.2925,36.7876", sent.getString("DeliveryLL"));
        // cartTotal is checked here, not total, which the other tests check.
        assertEquals(850, backend.backend.forms(FoodForms.class).orders.values().iterator().next().cartTotal, 0.001);
    }

    /** The menu as Step4_MyOrderMenuDetails.openRestaurantProducts reopens it: a Fish Fillet (700) with Chips (150) and Rice (100) in the cart. */
    private Step2_ProductList reorderedFilletWithTwoSides() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONArray sides = new JSONArray()
                .put(new JSONObject().put("ExtraItemID", "X1").put("ExtraItemName", "Chips").put("ExtraItemDescription", "Chips").put("SpecialPrice", "150"))
                .put(new JSONObject().put("ExtraItemID", "X2").put("ExtraItemName", "Rice").put("ExtraItemDescription", "Rice").put("SpecialPrice", "100"));
        String line = new JSONObject().put("RestaurantID", "R100").put("MenuID", "M3").put("Quantity", 1).put("FinalNotes", "")
                .put("ExtraItems", sides).put("Price", 950).toString();
        AppPreferences prefs = new AppPreferences(context);
        // The saved restaurant id and cart lines in these two preferences let the menu, opened
        // with auto_fill_cart, refill its cart.
        prefs.put_key_value("sp_rid_sc", "R100");
        prefs.put_key_value("sp_f_sc", "[" + line + "]");
        Intent intent = new Intent(context, Step2_ProductList.class).putExtra("RestaurantID", "R100").putExtra("title", "Mama Oliech")
                .putExtra("auto_fill_cart", true).putExtra("type", "ORDERFOOD").putExtra("category", "ORDERFOOD").putExtra("ModuleID", "ORDERFOOD")
                .putExtra("delivery_modes", "").putExtra("Push_RestaurantID", "").putExtra("Push_ProductID", "").putExtra("Push_PromoCode", "");
        Step2_ProductList menu = Robolectric.buildActivity(Step2_ProductList.class, intent).setup().get();
        backend.awaitReply("GETRESTAURANTMENU");
        return menu;
    }

    @Test
    public void aReorderedDishIsChargedForEachOfItsSides() throws Exception {
        Step2_ProductList menu = reorderedFilletWithTwoSides();
        // Draws the third row, the reordered dish, before the cart total is read; the returned
        // view is not used.
        row((RecyclerView) menu.findViewById(R.id.reclActivatedOptions), 2);
        // The line's 950 is the fillet's 700 plus 150 and 100 for its two sides, so each side is
        // charged once.
        assertEquals("Kes950.00", ((TextView) menu.findViewById(R.id.txtTotalCartPrice)).getText().toString());
    }

    @Test
    public void aReorderedDishShowsTheNamesOfItsSides() throws Exception {
        Step2_ProductList menu = reorderedFilletWithTwoSides();
        RecyclerView sides = row((RecyclerView) menu.findViewById(R.id.reclActivatedOptions), 2).findViewById(R.id.reclExtraItemsDetails);
        // The names of the sides are joined with a comma and a space in one line.
        assertEquals("Chips, Rice", ((TextView) bound(sides, 0).findViewById(R.id.txtDesc)).getText().toString());
    }

    @Test
    public void aCategoryChipFiltersTheMerchants() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Step1_Restaurants restaurants = Robolectric.buildActivity(Step1_Restaurants.class, new Intent(context, Step1_Restaurants.class)).setup().get();
        backend.awaitReply("GETRESTAURANTS");
        RecyclerView chips = restaurants.findViewById(R.id.reclRestaurantCategories);
        // All, Fish, African, Pizza
        assertEquals(4, chips.getAdapter().getItemCount());
        // Scrolling first lets the fourth chip be laid out so its row can be tapped.
        chips.scrollToPosition(3);
        row(chips, 3).findViewById(R.id.llItem).performClick();
        RecyclerView list = restaurants.findViewById(R.id.reclRestaurants);
        // Only one merchant matches the fourth category.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pizza Corner", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void theTripCarryingTheOrderIsFollowed() throws Exception {
        // Creates a trip already accepted for this rider, whose id the tracking screen is opened
        // with.
        com.norvebex.littlecabrider.backend.forms.RidesForms.Trip trip = backend.backend
                .forms(com.norvebex.littlecabrider.backend.forms.RidesForms.class).acceptTrip(RIDER);
        Context context = RuntimeEnvironment.getApplication();
        // as Step4_MyOrderMenuDetails opens it once a rider has the order
        TF_Starboy_Food track = Robolectric.buildActivity(TF_Starboy_Food.class, new Intent(context, TF_Starboy_Food.class)
                .putExtra("RIDETYPE", "FOODDELIVERY").putExtra("TripID", trip.tripId)).setup().get();
        assertEquals(trip.tripId, backend.awaitReply("GETREQUESTSTATUS").json.getString("TripID"));
        assertTrue(((TextView) track.findViewById(R.id.txtMessage)).getText().toString().startsWith("Our rider is on the way to pick your order"));

        // Changing the backend's status shows up only on the screen's next poll; moving the main
        // looper 11 seconds on lets that request run.
        trip.status = 5;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        backend.awaitReply("GETREQUESTSTATUS");
        assertEquals("Your order has arrived", ((TextView) track.findViewById(R.id.txtMessage)).getText().toString());
    }

    /**
     * Taps dismiss, fills the reason in the dialog that opens, and confirms it; the DELETEDELIVERY
     * request carries that reason.
     */
    private static void cancel(Step4_MyOrderMenuDetails details) {
        details.findViewById(R.id.txtDismiss).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edtReason)).setText("Changed my mind");
        dialog.findViewById(R.id.txtAction).performClick();
    }

    @Test
    public void anOrderCanBeCancelledUntilItIsPicked() throws Exception {
        Step3_MenuSummary summary = summaryOfTwoTilapia();
        summary.findViewById(R.id.txtConfirm).performClick();
        backend.awaitReply("CREATEDELIVERY");
        // The intent is taken before the details screen is built from it, since Robolectric only
        // records started activities.
        Intent open = shadowOf(summary).getNextStartedActivity();
        FoodForms food = backend.backend.forms(FoodForms.class);
        FoodForms.Order first = food.orders.values().iterator().next();

        Step4_MyOrderMenuDetails details = Robolectric.buildActivity(Step4_MyOrderMenuDetails.class, open).setup().get();
        cancel(details);
        assertEquals("Changed my mind", backend.awaitReply("DELETEDELIVERY").json.getJSONObject("GetRestaurantMenu").getString("Reason"));
        assertEquals("Changed my mind", first.cancelReason);
        // A cancel that is accepted closes the details screen.
        assertTrue(details.isFinishing());

        // a picked order stays
        food.orders.clear();
        summary = summaryOfTwoTilapia();
        summary.findViewById(R.id.txtConfirm).performClick();
        backend.awaitReply("CREATEDELIVERY");
        FoodForms.Order second = food.orders.values().iterator().next();
        food.pick(second.deliveryTripId, "TRIP7", "John Rider", "254711222333");
        details = Robolectric.buildActivity(Step4_MyOrderMenuDetails.class, shadowOf(summary).getNextStartedActivity()).setup().get();
        cancel(details);
        // The cancel request is still sent, but for a picked order it is refused: no reason is
        // stored and the screen stays open.
        backend.awaitReply("DELETEDELIVERY");
        assertEquals(null, second.cancelReason);
        assertEquals(false, details.isFinishing());
    }
}
