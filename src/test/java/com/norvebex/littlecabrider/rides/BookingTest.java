/*
 * Tests booking a ride on HSStarboyNew under Robolectric against the backend that BackendRule
 * provides, plus a club hop priced between two clubs. The ride screen checks for a current trip,
 * fetches the vehicle types offered around the pickup, and sends MAKEJSONREQUEST_V1 on request.
 * After that it keeps polling CHECKFORTRIP_V2 until the backend's RidesForms holds an accepted
 * trip, then opens the trip screen and finishes. Tests read BookingForms for the requests and
 * drivers the backend holds. Setup stores the rider, wallets and corporates, and opens the home
 * screen so that the device position becomes the last known location.
 */
package com.norvebex.littlecabrider.rides;

import static com.norvebex.littlecabrider.testing.BackendRule.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.BookingForms;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.club_hopping.ClubHopping;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.universal_search.UniversalSearch;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Booking a ride on HSStarboyNew, opened as the movie ticket screen opens it (ride to the venue). */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static final String RIDER = "254700000001";

    @Before
    public void rider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber(RIDER);
        // Names and ids are paired by position after splitting on semicolons, so the second wallet
        // pairs with the second id; the first id, CASH, is the default payment mode.
        prefs.putRideWalletNames("Cash;Little Wallet");
        prefs.putRideWalletIDs("CASH;LW001");
        // The second corporate is suspended, which the payment test relies on to see it refused.
        new EncryptedPreferences(context).putCorporateArray(new JSONArray()
                .put(new JSONObject().put("CorporateID", "C1").put("CorporateName", "Acme Ltd").put("Suspended", false).put("MakerChecker", "N"))
                .put(new JSONObject().put("CorporateID", "C2").put("CorporateName", "Old Co").put("Suspended", true)).toString());
        // the device is at Kencom House; the home, where the rider starts, keeps its position
        BackendRule.deviceAt(-1.2921, 36.8219);
        Robolectric.buildActivity(MainHomeScreenNew.class).setup();
        // Waits at most 100 rounds of 20 ms, about two seconds, for the home screen to store the
        // position, running the main looper each round.
        for (int i = 0; i < 100 && prefs.getLatestLL().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The intent of movies/Step3_TicketDetails' "ride there" button. */
    private HSStarboyNew open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, HSStarboyNew.class);
        // Same extras as the ticket screen's ride button: the destination's name and coordinates,
        // so the drop-off is set as the screen opens.
        intent.putExtra("starboy_ride_with_dest", "");
        intent.putExtra("place_name", "Prestige Cinema");
        intent.putExtra("place_ll", "-1.3005,36.7870");
        HSStarboyNew screen = Robolectric.buildActivity(HSStarboyNew.class, intent).setup().get();
        // The screen first checks for a trip under way; only after that does it ask for vehicles.
        backend.awaitReply("CHECKFORTRIP_V2");
        // the vehicle types offered around the pickup (the stand-in's Nairobi fares)
        assertEquals("-1.2921,36.8219", backend.awaitReply("GETDRIVERSAROUNDME").json.getString("PickupLL"));
        return screen;
    }

    @Test
    public void bookingARideOpensTheTripOnceADriverTakesIt() throws Exception {
        HSStarboyNew screen = open();
        RecyclerView cars = screen.findViewById(R.id.reclCars);
        assertEquals(2, cars.getAdapter().getItemCount());
        // Two vehicle types are offered, and the second card selects the one named in the request
        // below.
        bound(cars, 1).findViewById(R.id.layoutVehicleItem).performClick();
        assertEquals("Comfort", ((TextView) screen.findViewById(R.id.txtSelectedName)).getText().toString());

        screen.findViewById(R.id.txtRequestRide).performClick();
        Received sent = backend.awaitReply("MAKEJSONREQUEST_V1");
        JSONObject request = sent.json.getJSONObject("CreateRequest");
        assertEquals("Comfort", request.getString("VehicleType"));
        assertEquals("-1.2921,36.8219", request.getString("PickupLL"));
        assertEquals("Prestige Cinema", request.getString("DropoffAddress"));
        assertEquals("CASH", request.getString("PaymentMode"));
        // The backend stores each ride request it accepts, and exactly one exists after the single
        // tap.
        assertEquals(1, backend.backend.forms(BookingForms.class).requests.size());

        // no driver yet: the screen keeps waiting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        backend.awaitReply("CHECKFORTRIP_V2");
        assertNull(shadowOf(screen).getNextStartedActivity());

        RidesForms.Trip trip = backend.backend.forms(RidesForms.class).acceptTrip(RIDER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        backend.awaitReply("CHECKFORTRIP_V2");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TF_Starboy.class.getName(), next.getComponent().getClassName());
        // The accepted trip's id is stored under sp_tpdgf before the trip screen opens.
        assertEquals(trip.tripId, new AppPreferences(screen).get_key_value("sp_tpdgf"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTripUnderWayOpensAsTheScreenOpens() throws Exception {
        // With a trip already accepted, the screen's first check opens the trip screen without any
        // booking.
        RidesForms.Trip trip = backend.backend.forms(RidesForms.class).acceptTrip(RIDER);
        Context context = RuntimeEnvironment.getApplication();
        HSStarboyNew screen = Robolectric.buildActivity(HSStarboyNew.class, new Intent(context, HSStarboyNew.class)).setup().get();
        backend.awaitReply("CHECKFORTRIP_V2");
        assertEquals(TF_Starboy.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(trip.tripId, new AppPreferences(screen).get_key_value("sp_tpdgf"));
    }

    @Test
    public void fareIsBaseFarePlusDistanceNeverUnderTheMinimum() throws Exception {
        HSStarboyNew screen = open();
        // Kencom House to Prestige Cinema is about 4 km: Basic 100 + 4 x 50 = 300 (over its 250
        // minimum); then the drop-off moves next door and Basic costs its minimum.
        double km = com.norvebex.littlecabrider.utils.AppUtils2.getDistance(screen.placesAutocompleteLL, screen.dropOffLL);
        assertEquals(100 + 50 * km, com.norvebex.littlecabrider.utils.AppUtils2.getDouble(screen.listType.get(0).getEstimate().replace(",", "")), 0.01);
        screen.setDropOff("Next door", new com.google.android.gms.maps.model.LatLng(-1.2922, 36.8219));
        // Moving the drop-off refreshes the vehicle list, so the new estimate is read only after
        // that reply.
        backend.awaitReply("GETDRIVERSAROUNDME");
        assertEquals(250, com.norvebex.littlecabrider.utils.AppUtils2.getDouble(screen.listType.get(0).getEstimate().replace(",", "")), 0.01);
    }

    @Test
    public void paymentChoice() throws Exception {
        HSStarboyNew screen = open();
        bound(screen.findViewById(R.id.reclCars), 0).findViewById(R.id.layoutVehicleItem).performClick();
        screen.findViewById(R.id.llPayment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The second individual row is the second wallet name from the setup.
        bound(sheet.findViewById(R.id.reclIndividualPayments), 1).findViewById(R.id.llIndividualPayments).performClick();
        assertEquals("Little Wallet", ((TextView) screen.findViewById(R.id.txtSelectedPaymentMode)).getText().toString());

        // a suspended corporate is refused, an active one makes the ride corporate
        RecyclerView corporate = sheet.findViewById(R.id.reclCorporatePayments);
        // Row 1 is the suspended corporate, row 0 the active one, in the order the setup stores
        // them.
        bound(corporate, 1).findViewById(R.id.llIndividualPayments).performClick();
        assertFalse(screen.isCorporate);
        bound(corporate, 0).findViewById(R.id.llIndividualPayments).performClick();
        assertTrue(screen.isCorporate);
        assertEquals("C1", screen.corpID);
        // a corporate ride without maker-checker needs a reason first: no request button yet
        assertEquals(View.GONE, screen.findViewById(R.id.txtRequestRide).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtAddCorporateCode).getVisibility());
    }

    @Test
    public void aPreferredDriverGoesWithTheRequest() throws Exception {
        BookingForms booking = backend.backend.forms(BookingForms.class);
        // Three drivers: two drive the chosen vehicle type, one near the pickup and one far, and
        // the third drives another type.
        booking.drivers.add(new BookingForms.Driver("Far Driver", "far@drivers.example", "Comfort", -1.20, 36.90));
        booking.drivers.add(new BookingForms.Driver("Near Driver", "near@drivers.example", "Comfort", -1.2925, 36.8220));
        booking.drivers.add(new BookingForms.Driver("Basic Driver", "basic@drivers.example", "Basic", -1.2921, 36.8219));
        HSStarboyNew screen = open();
        bound(screen.findViewById(R.id.reclCars), 1).findViewById(R.id.layoutVehicleItem).performClick();

        screen.findViewById(R.id.llPreferred).performClick();
        Received asked = backend.awaitReply("PICKADRIVER");
        assertEquals("Comfort", asked.piped("VEHICLETYPE"));
        ListView drivers = screen.listView_pick_driver;
        // Only the two drivers of the chosen type are listed, with the nearer one first.
        assertEquals(2, drivers.getAdapter().getCount());
        View nearest = drivers.getAdapter().getView(0, null, drivers);
        assertEquals("near@drivers.example", ((TextView) nearest.findViewById(R.id.txtDriverEmail)).getText().toString());
        // Choosing a driver puts its vehicle type in the preferred message, and the driver's email
        // goes with the request.
        drivers.performItemClick(nearest, 0, 0);
        assertEquals("Comfort", ((TextView) screen.findViewById(R.id.txtPreferredMessage)).getText().toString());

        screen.findViewById(R.id.txtRequestRide).performClick();
        JSONObject request = backend.awaitReply("MAKEJSONREQUEST_V1").json.getJSONObject("CreateRequest");
        assertEquals("near@drivers.example", request.getString("PreferredDriver"));
    }

    @Test
    public void nothingIsSentBeforeAVehicleIsChosen() throws Exception {
        HSStarboyNew screen = open();
        screen.findViewById(R.id.txtRequestRide).performClick();
        // The refusal is shown through the main looper, so it is run before the message is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please choose a vehicle", BackendRule.shownMessage());
        assertEquals(0, backend.received("MAKEJSONREQUEST_V1").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aClubHopIsPricedBetweenTheClubsPickedAndRequested() throws Exception {
        // Opened as the home tile for CLUBHOP would open it; the screen loads the clubs first.
        ClubHopping screen = Robolectric.buildActivity(ClubHopping.class, BackendRule.tile("CLUBHOP")).setup().get();
        backend.awaitReply("GetClubs");
        // the pickup is searched among the clubs, the drop-off tapped in the grid
        screen.findViewById(R.id.llPickup).performClick();
        // The pickup search is started for a result; its result intent is fed back to the club
        // screen by hand.
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        UniversalSearch clubs = Robolectric.buildActivity(UniversalSearch.class, search.intent).setup().get();
        BackendRule.row(clubs.findViewById(R.id.reclList), 0).findViewById(R.id.llMain).performClick();
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(clubs).getResultIntent());
        // The third club in the grid becomes the drop-off, and choosing it asks the backend for an
        // estimate between the two clubs.
        BackendRule.row(screen.findViewById(R.id.reclClubs), 2).findViewById(R.id.llMain).performClick();
        JSONObject asked = backend.awaitReply("GetClubEstimate").json.getJSONObject("GetEstimate");
        assertEquals("Alchemist", asked.getString("PickupName"));
        assertEquals("Brew Bistro", asked.getString("DropoffName"));
        // The fare is shown after delayed main-looper work, so two seconds are run before reading
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("KES 489", ((TextView) screen.findViewById(R.id.txtFare)).getText().toString());

        screen.findViewById(R.id.llRequestRide).performClick();
        backend.awaitReply("MAKEJSONREQUEST_V1");
        // The stored request carries the clubs as its addresses and CLUBHOP as its vehicle type.
        JSONObject ride = backend.backend.forms(BookingForms.class).requests.get(0);
        assertEquals("Alchemist", ride.getString("PickupAddress"));
        assertEquals("Brew Bistro", ride.getString("DropoffAddress"));
        assertEquals("CLUBHOP", ride.getString("VehicleType"));
    }
}
