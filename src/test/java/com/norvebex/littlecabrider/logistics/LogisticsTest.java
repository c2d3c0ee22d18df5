/*
 * Robolectric tests of the logistics screens: the landing's three choices, a delivery request
 * through vehicle type and feature to a booking, the bids on a booking and their acceptance,
 * tracking of the chosen driver, and the history. Setup stores a verified rider number and three
 * saved places, and takes the logistics store from the backend rule. Each test either drives a
 * screen so it sends requests, which awaitReply waits for by request tag, or puts bookings, bids
 * and driver positions straight into that store before opening a screen. The row helper binds list
 * rows off-screen, and choosePlace fills one route row through the place search.
 */
package com.norvebex.littlecabrider.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.LogisticsForms;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.logistics.views.DeliveriesActivity;
import com.norvebex.littlecabrider.logistics.views.HistoryActivity;
import com.norvebex.littlecabrider.logistics.views.LandingPageActivity;
import com.norvebex.littlecabrider.logistics.views.LocationActivity;
import com.norvebex.littlecabrider.logistics.views.LogisticsMapsActivity;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** logistics/: the home's LOGISTICS module, a delivery request, the bids on it, its driver and the history. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
    /**
     * The same number becomes the verified phone and the owner passed to addBooking. Bookings put
     * in the store and the screens under test therefore share one rider.
     */
    private static final String RIDER = "254700333444";

    @Rule
    public BackendRule backend = new BackendRule();
    private LogisticsForms forms;

    @Before
    public void riderAndSavedPlaces() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        AppDataManager places = new AppDataManager(context);
        // The place search finds these by part of their name. The tests type depot, thika and
        // westlands, and the chosen name then appears as the address sent.
        places.createFavz("Industrial Area Depot", "-1.3080", "36.8510", "WORK", "Enterprise Road", "", "");
        places.createFavz("Thika Road Mall", "-1.2190", "36.8880", "RECENT", "Thika Road", "", "");
        places.createFavz("Westlands Shop", "-1.2680", "36.8110", "FAVOURITE", "Woodvale Grove", "", "");
        // A fresh rule is made for each test, so the store starts empty each time.
        forms = backend.backend.forms(LogisticsForms.class);
    }

    /**
     * Makes a holder of the position's view type and binds it straight through the adapter,
     * without layout or attaching it to the list. Each call gives a new view bound to the current
     * data, so reading a row again after a click shows the adapter's new state. Clicks reach
     * whatever listeners the binding set.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void idle() {
        // Runs everything now due on the main looper without moving its clock. Posted work, such
        // as a dialog shown after a click, has therefore happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmSweetDialog() {
        // Takes the newest dialog and clicks its SweetAlert confirm button. The idle lets the work
        // that click starts, such as opening the next screen, run.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    /** A route row tapped opens the place search; the saved place typed is chosen and sent back with Done. */
    private static void choosePlace(LocationActivity screen, int position, String typed) {
        // Row 0 is the pickup and the last row is the drop-off. After one stop is added the rows
        // are pickup, stop, drop-off. That is why the request test fills rows 0, 2 and 1, and the
        // place typed for row 1 becomes the stop.
        row(screen.findViewById(R.id.rvAddLocationLogistics), position).findViewById(R.id.txtAddStopLocationLogistics).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiStopSearchActivity.class.getName(), opened.getComponent().getClassName());
        MultiStopSearchActivity search = Robolectric.buildActivity(MultiStopSearchActivity.class, opened).setup().get();
        ((EditText) search.findViewById(R.id.edtDropOff)).setText(typed);
        // Taking result 0 relies on the typed text matching only one saved place.
        row(search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        search.findViewById(R.id.txtDone).performClick();
        // Done returns the choice to the route screen, and idling delivers it before the next row
        // is chosen.
        idle();
    }

    @Test
    public void aPlaceFoundByNameFillsTheRowTapped() throws Exception {
        // Here the typed text matches no saved place, so the search asks the maps
        // place-autocomplete service, which the backend rule answers. Choosing the prediction then
        // asks the geocode service. Only after that reply does the search close and the row show
        // the place's name.
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)).setup().get();
        row(screen.findViewById(R.id.rvAddLocationLogistics), 1).findViewById(R.id.txtAddStopLocationLogistics).performClick();
        MultiStopSearchActivity search = Robolectric.buildActivity(MultiStopSearchActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edtDropOff)).setText("nyali");
        backend.awaitReply("maps.googleapis.com/maps/api/place/autocomplete/json");
        row(search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        backend.awaitReply("maps.googleapis.com/maps/api/geocode/json");
        assertTrue(search.isFinishing());
        assertEquals("Nyali Centre", ((TextView) row(screen.findViewById(R.id.rvAddLocationLogistics), 1)
                .findViewById(R.id.txtAddStopLocationLogistics)).getText().toString());
    }

    /**
     * Adds a booking for the rider directly in the store, with fixed coordinates. The object
     * returned is the one the store keeps: a later test reads its status after the screen accepts
     * a bid.
     */
    private LogisticsForms.Booking booking(String vehicleType, String featureId, String pickup, String dropoff) throws Exception {
        return forms.addBooking(RIDER, new JSONObject().put("VehicleType", vehicleType).put("VehicleFeatureID", featureId)
                .put("PickupAddress", pickup).put("PickupLatitude", "-1.3080").put("PickupLongitude", "36.8510")
                .put("DropoffAddress", dropoff).put("DropoffLatitude", "-1.2190").put("DropoffLongitude", "36.8880")
                .put("PickupDate", "2026-12-16 09:00:00").put("CorporateID", "").put("MobileNumber", RIDER));
    }

    @Test
    public void theHomeModuleOpensTheLandingAndItsChoices() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing LOGISTICS as the module makes the home's screen switch open the logistics
        // landing; the other arguments are left empty.
        AppUtils2.screenToOpen(home, 0, false, true, "LOGISTICS", "LOGISTICS", "", "", "", "", "", "", "", "", "", "");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), opened.getComponent().getClassName());

        String[][] choices = {{"txtRequestDeliveryLogistics", LocationActivity.class.getName()},
                {"txtMyBidsLogistics", DeliveriesActivity.class.getName()},
                {"txtHistoryLogistics", HistoryActivity.class.getName()}};
        // A fresh landing is built for each choice because every click also finishes the landing,
        // which the loop asserts.
        for (String[] choice : choices) {
            LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, opened).setup().get();
            // Ids are looked up by name so the table can hold plain strings next to class names.
            int id = landing.getResources().getIdentifier(choice[0], "id", landing.getPackageName());
            landing.findViewById(id).performClick();
            assertEquals(choice[1], shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
            assertTrue(landing.isFinishing());
        }
    }

    @Test
    public void aDeliveryRequestGoesOutWithItsRouteTypeAndFeature() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        choosePlace(screen, 0, "depot");
        screen.findViewById(R.id.txtAddStopLogistics).performClick();
        choosePlace(screen, 2, "thika");
        choosePlace(screen, 1, "westlands");
        ((EditText) screen.findViewById(R.id.edTxtDescriptionLogistics)).setText("Ten boxes of tiles");
        // a later pick-up: the day, then the time
        screen.findViewById(R.id.txtPickUpDateTimeLogistics).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate later = LocalDate.now().plusDays(21);
        // DatePickerDialog counts months from zero, so a December date is passed as 11.
        day.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog is shown only after the date's OK is handled, so the looper is drained
        // before the newest dialog is taken.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen shows the day as dd MMM yyyy and 14:30 in twelve-hour form as 02:30 PM. The
        // request carries the same moment as the ISO date plus 14:30:00.
        assertEquals(later.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) + ", 02:30 PM", ((TextView) screen.findViewById(R.id.txtPickUpDateTimeLogistics)).getText().toString());
        screen.findViewById(R.id.txtProceedLogistics).performClick();

        // Proceed asks for vehicle types. The store serves three, and row 1 is the type the
        // features request below names.
        backend.awaitReply("VEHICLETYPE");
        RecyclerView types = screen.findViewById(R.id.rvVehicleTypeLogistics);
        assertEquals(3, types.getAdapter().getItemCount());
        row(types, 1).findViewById(R.id.cvVehicleType).performClick();
        screen.findViewById(R.id.txtVehicleTypeProceedLogistics).performClick();

        Received featuresAsked = backend.awaitReply("GETVEHICLEFEATURES");
        // The features request names the type of the tapped row, which ties the row choice to the
        // adapter's order.
        assertEquals("3 Tonne Lorry", featuresAsked.json.getJSONObject("GetVehicleFeatures").getString("VehicleType"));
        AutoCompleteTextView features = screen.findViewById(R.id.acTxtVehicleFeaturesLogistics);
        assertEquals(3, features.getAdapter().getCount());
        // the second name of the drop-down list tapped
        ListView dropDown = new ListView(screen);
        dropDown.setAdapter(features.getAdapter());
        features.getOnItemClickListener().onItemClick(dropDown, null, 1, 1);
        screen.findViewById(R.id.txtVehicleFeaturesProceedLogistics).performClick();

        JSONObject sent = backend.awaitReply("BOOKAVEHICLE").json.getJSONObject("BookAVehicle");
        assertEquals("F32", sent.getString("VehicleFeatureID"));
        assertEquals("Industrial Area Depot", sent.getString("PickupAddress"));
        // The saved latitude -1.3080 goes out as -1.308, so what is sent is a parsed number's
        // text, not the text that was saved.
        assertEquals("-1.308", sent.getString("PickupLatitude"));
        assertEquals("Thika Road Mall", sent.getString("DropoffAddress"));
        JSONArray route = sent.getJSONArray("RouteJSON");
        // Only the middle place is a route stop; the pickup and drop-off travel in their own
        // fields.
        assertEquals(1, route.length());
        assertEquals("Westlands Shop", route.getJSONObject(0).getString("StopAddress"));
        assertEquals("Ten boxes of tiles", sent.getString("Description"));
        assertEquals(later + " 14:30:00", sent.getString("PickupDate"));
        // The store records the new booking with status REQUEST.
        assertEquals("REQUEST", forms.bookings.get(0).status);

        confirmSweetDialog();
        // Confirming the success dialog opens the deliveries list and closes the request screen.
        assertEquals(DeliveriesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRequestNeedsEachPlaceAndAVehicleType() throws Exception {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)).setup().get();
        choosePlace(screen, 0, "depot");
        // With no drop-off chosen, the proceed click stops at a message and sends no vehicle-type
        // request.
        screen.findViewById(R.id.txtProceedLogistics).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Please choose the drop-off location", ((TextView) popup.findViewById(R.id.txtMessage)).getText().toString());
        assertTrue(backend.received("VEHICLETYPE").isEmpty());

        choosePlace(screen, 1, "thika");
        screen.findViewById(R.id.txtProceedLogistics).performClick();
        backend.awaitReply("VEHICLETYPE");
        // Proceeding without tapping a type row stops the same way, before any features request.
        screen.findViewById(R.id.txtVehicleTypeProceedLogistics).performClick();
        popup = ShadowDialog.getLatestDialog();
        assertEquals("Please choose a vehicle type", ((TextView) popup.findViewById(R.id.txtMessage)).getText().toString());
        assertTrue(backend.received("GETVEHICLEFEATURES").isEmpty());
    }

    @Test
    public void theRiderAcceptsABidOnTheirDelivery() throws Exception {
        // Two bids are placed on one booking. They are listed in the order placed, so row 1 is the
        // cheaper one.
        LogisticsForms.Booking booking = booking("3 Tonne Lorry", "F31", "Industrial Area Depot", "Thika Road Mall");
        forms.placeBid(booking.bookingId, "254733000001", "Swift Movers", 15000, "Peter Otieno", "254722000001", "peter@movers.example");
        LogisticsForms.Bid cheaper = forms.placeBid(booking.bookingId, "254733000002", "Haul Kenya", 12000, "John Kamau", "254722000002", "john@haul.example");

        DeliveriesActivity screen = Robolectric.buildActivity(DeliveriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveriesActivity.class)).setup().get();
        backend.awaitReply("LISTBOOKEDVEHICLES");
        RecyclerView orders = screen.findViewById(R.id.rvTripsLogistics);
        assertEquals(1, orders.getAdapter().getItemCount());
        View order = row(orders, 0);
        // A booking with bids is listed as BIDDING.
        assertEquals("BIDDING", ((TextView) order.findViewById(R.id.txtStatusLogistics)).getText().toString());
        order.findViewById(R.id.trips_card_view).performClick();

        RecyclerView bids = screen.findViewById(R.id.rvBidsLogistics);
        assertEquals(2, bids.getAdapter().getItemCount());
        View second = row(bids, 1);
        // Bid amounts are shown with a thousands separator: 12000 reads 12,000.
        assertEquals("12,000", ((TextView) second.findViewById(R.id.txtBidAmount)).getText().toString());
        // The tracking icon stays hidden until a bid has been accepted.
        assertEquals(View.GONE, second.findViewById(R.id.imgTrackDriverLogistics).getVisibility());
        second.findViewById(R.id.txtAcceptBidLogistics).performClick();
        // The first confirm accepts the bid. The second, after the reply, acknowledges it and
        // returns to the landing.
        confirmSweetDialog();

        JSONObject assign = backend.awaitReply("ASSIGNBID").json.getJSONObject("AssignBID");
        assertEquals(cheaper.biddingId, assign.getString("BiddingID"));
        assertEquals("254722000002", assign.getString("DriverMobileNumber"));
        // booking and cheaper are the store's own objects, so the accepted bid shows in their
        // fields.
        assertEquals("SELECTED", booking.status);
        assertEquals("Y", cheaper.picked);
        confirmSweetDialog();
        assertEquals(LandingPageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deliveriesWithoutBidsOpenNoBids() throws Exception {
        DeliveriesActivity empty = Robolectric.buildActivity(DeliveriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveriesActivity.class)).setup().get();
        backend.awaitReply("LISTBOOKEDVEHICLES");
        // With no bookings, the list is hidden and the empty text is shown.
        assertEquals("No orders yet", ((TextView) empty.findViewById(R.id.txtTryLater)).getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.rvTripsLogistics).getVisibility());

        booking("1 Tonne Pickup", "F11", "Westlands Shop", "Thika Road Mall");
        DeliveriesActivity screen = Robolectric.buildActivity(DeliveriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveriesActivity.class)).setup().get();
        backend.awaitReply("LISTBOOKEDVEHICLES");
        row(screen.findViewById(R.id.rvTripsLogistics), 0).findViewById(R.id.trips_card_view).performClick();
        // A booking without bids is not opened; a message is shown instead.
        assertEquals("This Delivery request has not been approved yet",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        // No view with the bids list's id is in the screen's hierarchy at this point.
        assertNull(screen.findViewById(R.id.rvBidsLogistics));
    }

    @Test
    public void theAcceptedDriverIsLookedUpForTheMap() throws Exception {
        LogisticsForms.Booking booking = booking("3 Tonne Lorry", "F32", "Industrial Area Depot", "Thika Road Mall");
        LogisticsForms.Bid bid = forms.placeBid(booking.bookingId, "254733000002", "Haul Kenya", 12000, "John Kamau", "254722000002", "john@haul.example");
        // Accepting in the store makes the single bid the chosen one, which shows the tracking
        // icon on its row.
        forms.acceptBid(booking, bid);

        DeliveriesActivity screen = Robolectric.buildActivity(DeliveriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveriesActivity.class)).setup().get();
        backend.awaitReply("LISTBOOKEDVEHICLES");
        row(screen.findViewById(R.id.rvTripsLogistics), 0).findViewById(R.id.trips_card_view).performClick();
        View accepted = row(screen.findViewById(R.id.rvBidsLogistics), 0);
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.imgTrackDriverLogistics).getVisibility());
        accepted.findViewById(R.id.imgTrackDriverLogistics).performClick();

        // Tapping the icon looks the driver up by email first, then opens the map with that email
        // as an extra.
        assertEquals("john@haul.example", backend.awaitReply("DRIVERLOOKUP").json.getJSONObject("PickADriver").getString("EMailID"));
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(LogisticsMapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("john@haul.example", map.getStringExtra("driverEmailLogistics"));
        // The driver is not online and has reported no position yet: the map screen looks up the
        // last position known and says there is none (no Maps engine here to draw a marker).
        LogisticsMapsActivity tracking = Robolectric.buildActivity(LogisticsMapsActivity.class, map).setup().get();
        // The map screen repeats the lookup. The driver has no position, so it then asks for the
        // last location and, finding none, shows the no-location text and the go-back button.
        backend.awaitReply("DRIVERLOOKUP");
        assertEquals("john@haul.example", backend.awaitReply("LASTLOCATION").json.getJSONObject("PickADriver").getString("EMailID"));
        assertEquals(tracking.getString(R.string.no_location_found), ((TextView) tracking.findViewById(R.id.txtTryLater)).getText().toString());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.txtGoBackDriverLastLocation).getVisibility());
    }

    @Test
    public void theTrackingScreenShowsTheDriverAndLooksHimUpEverySevenSeconds() throws Exception {
        LogisticsForms.Booking booking = booking("3 Tonne Lorry", "F32", "Industrial Area Depot", "Thika Road Mall");
        forms.acceptBid(booking, forms.placeBid(booking.bookingId, "254733000002", "Haul Kenya", 12000, "John Kamau", "254722000002", "john@haul.example"));
        // The driver is put online at a position and heading, so the map screen's lookup finds the
        // driver and shows the name.
        forms.driverAt("john@haul.example", -1.2921, 36.8219, 90);

        DeliveriesActivity screen = Robolectric.buildActivity(DeliveriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliveriesActivity.class)).setup().get();
        backend.awaitReply("LISTBOOKEDVEHICLES");
        row(screen.findViewById(R.id.rvTripsLogistics), 0).findViewById(R.id.trips_card_view).performClick();
        row(screen.findViewById(R.id.rvBidsLogistics), 0).findViewById(R.id.imgTrackDriverLogistics).performClick();
        backend.awaitReply("DRIVERLOOKUP");
        // No Maps engine here, so the map is never ready when the driver's position comes.
        LogisticsMapsActivity tracking = next(screen, LogisticsMapsActivity.class);
        backend.awaitReply("DRIVERLOOKUP");
        assertEquals("John Kamau", ((TextView) tracking.findViewById(R.id.txtDriverNameLogisitcsMap)).getText().toString());

        // Once the driver is offline, the next lookup, due after 7 seconds, falls back to a
        // last-location request. Its answer makes the update time stamp visible.
        forms.driverOffline("john@haul.example");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        backend.awaitReply("DRIVERLOOKUP");
        backend.awaitReply("LASTLOCATION");
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.txtLocationUpdateTimeStampLogistics).getVisibility());
        // Fourteen more seconds bring two further lookups, one for each 7-second period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        backend.awaitReply("DRIVERLOOKUP");
        backend.awaitReply("DRIVERLOOKUP");
    }

    @Test
    public void theHistoryShowsTheDeliveriesTakenAndSaysWhenThereAreNone() throws Exception {
        HistoryActivity none = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        backend.awaitReply("GETHISTORY");
        // With no bookings, the history list is empty and says so.
        assertEquals("No history yet", ((TextView) none.findViewById(R.id.txtTryLater)).getText().toString());

        LogisticsForms.Booking taken = booking("10 Tonne Lorry", "F101", "Industrial Area Depot", "Westlands Shop");
        // One booking has an accepted bid and the other only an open bid. Only the accepted one
        // counts as history, so the list has one entry.
        forms.acceptBid(taken, forms.placeBid(taken.bookingId, "254733000002", "Haul Kenya", 30500, "John Kamau", "254722000002", "john@haul.example"));
        LogisticsForms.Booking open = booking("1 Tonne Pickup", "F11", "Westlands Shop", "Thika Road Mall");
        forms.placeBid(open.bookingId, "254733000001", "Swift Movers", 4000, "Peter Otieno", "254722000001", "peter@movers.example");

        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        backend.awaitReply("GETHISTORY");
        RecyclerView history = screen.findViewById(R.id.rvHistoryLogistics);
        assertEquals(1, history.getAdapter().getItemCount());
        View entry = row(history, 0);
        assertEquals("10 Tonne Lorry", ((TextView) entry.findViewById(R.id.txtHistoryVehicleType)).getText().toString());
        assertEquals("John Kamau", ((TextView) entry.findViewById(R.id.txtHistoryDriverName)).getText().toString());
        // 30500 is shown with a thousands separator as 30,500.
        assertEquals("30,500", ((TextView) entry.findViewById(R.id.txtHistoryAmount)).getText().toString());
    }
}
