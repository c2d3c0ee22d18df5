/*
 * Tests the sign-in path from the number screen, through the code screen and the details screen,
 * to the home screen. It runs under Robolectric with the en-rKE locale against the BackendRule
 * fake backend. The long test reads the one-time code out of the notification request the app
 * sends and checks what is stored and sent at each step. It then books a movie and checks the ride
 * request built from the device position and the cinema. The other tests cover a wrong code,
 * leaving the code screen, and changing country. Each screen is built by the test from the intent
 * that the previous screen started, and awaitReply is called before a screen's views are used.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norvebex.littlecabrider.testing.BackendRule.bound;
import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.Step3_MovieLayout;
import com.norvebex.littlecabrider.movies.Step3_TicketDetails;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-in: GSA (number and OTP channel) -> VPA (the code sent) -> SUA (details) -> home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rKE")
public class SignInTest {

    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Runs everything queued on the main looper, so posted clicks and callbacks have finished
     * before an assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewRiderSignsUpIsPickedUpWhereTheDeviceIsAndRidesToTheCinemaBooked() throws Exception {
        GSA gsa = Robolectric.buildActivity(GSA.class, new Intent(RuntimeEnvironment.getApplication(), GSA.class)).setup().get();
        Received types = server.awaitReply("GetNotificationTypes");
        // With the en-rKE qualifiers, the channel request carries country code 254; the last test
        // shows that this code changes with the country picked.
        assertEquals("254", types.json.getJSONObject("GetNotificaitonTypes").getString("CountryCode"));

        ((TextInputEditText) gsa.findViewById(R.id.tiePhoneNumber)).setText("712345678");
        RecyclerView channels = gsa.findViewById(R.id.reclCategories);
        // RecyclerView adds rows only during layout, so the list is measured and laid out by hand
        // to give it a child 0; 1000 by 1000 px is enough room for the first row.
        channels.measure(0, 0);
        channels.layout(0, 0, 1000, 1000);
        channels.getChildAt(0).findViewById(R.id.llItem).performClick();
        gsa.findViewById(R.id.textViewGetStartedNext).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtAction).performClick();

        // The action in the confirm dialog starts VPA, and the channel picked in the first row
        // travels as NotificationTypeID, here SMS.
        Intent toVpa = shadowOf(gsa).getNextStartedActivity();
        assertEquals(VPA.class.getName(), toVpa.getComponent().getClassName());
        assertEquals("SMS", toVpa.getStringExtra("NotificationTypeID"));

        VPA vpa = Robolectric.buildActivity(VPA.class, toVpa).setup().get();
        Received sent = server.awaitReply("SendNotification");
        JSONObject notification = sent.json.getJSONObject("SendNotification");
        // The number typed without its country code is sent with it in front: 712345678 becomes
        // 254712345678.
        assertEquals("254712345678", notification.getString("MobileNumber"));
        Matcher code = Pattern.compile("code is (\\d{4})").matcher(notification.getString("NotificationText"));
        assertTrue(code.find());
        ((PinView) vpa.findViewById(R.id.firstPinView)).setText(code.group(1));

        // Setting the right four digits is enough for VPA to start SUA and store the verified
        // number; no button is pressed.
        Intent toSua = shadowOf(vpa).getNextStartedActivity();
        assertEquals(SUA.class.getName(), toSua.getComponent().getClassName());
        AppPreferences prefs = new AppPreferences(vpa);
        assertEquals("254712345678", prefs.getVerifiedPhoneNumber());

        SUA sua = Robolectric.buildActivity(SUA.class, toSua).setup().get();
        Received details = server.awaitReply("GETRIDERDETAILS");
        assertEquals("254712345678", details.json.getString("MobileNumber"));
        ((EditText) sua.findViewById(R.id.editTextFirstName)).setText("Jane");
        ((EditText) sua.findViewById(R.id.editTextLastName)).setText("Rider");
        // a new Kenyan number is offered a welcome wallet, which must be chosen before registering
        sua.findViewById(R.id.layoutCompleteRegistration).performClick();
        // Idling lets the click handler finish before the checks that no REGISTER was received and
        // that the wallet error is shown.
        idle();
        assertTrue(server.received("REGISTER").isEmpty());
        assertEquals(View.VISIBLE, sua.findViewById(R.id.txtWalletError).getVisibility());

        sua.radioWallets.getChildAt(0).performClick();
        sua.findViewById(R.id.layoutCompleteRegistration).performClick();
        server.awaitReply("REGISTER");
        // the device is at Kencom; the home reads its position and keeps it for the ride screen
        BackendRule.deviceAt(-1.2921, 36.8219);
        BackendRule.next(sua, MainHomeScreenNew.class);
        server.awaitReply("GETSUPERAPPITEMS_V3");
        // Waits for the home screen to store the latest position, trying at most 100 times with 20
        // ms each, about two seconds, and idling each turn so main-thread callbacks can run. The
        // loop ends early once getLatestLL is not empty. If it never fills, the position asserts
        // below fail.
        for (int i = 0; i < 100 && prefs.getLatestLL().isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // the home's Ride tile: the ride screen picks the rider up there, where the device is
        HSStarboyNew ride = Robolectric.buildActivity(HSStarboyNew.class, BackendRule.tile("ORDERRIDE")).setup().get();
        // The ride screen opened from the Ride tile takes the stored position as its pickup; the
        // doubles are compared within 1e-6.
        assertEquals(-1.2921, ride.placesAutocompleteLL.latitude, 1e-6);
        assertEquals(36.8219, ride.placesAutocompleteLL.longitude, 1e-6);
        // Once a position is known, the locations-off view is expected to be GONE.
        assertEquals(View.GONE, ride.findViewById(R.id.llLocationsOff).getVisibility());

        // the rider books a movie (as MovieTicketTest does) and, from the ticket, asks for a ride there
        Step1_Cinemas cinemas = Robolectric.buildActivity(Step1_Cinemas.class, BackendRule.tile("MOVIES")).setup().get();
        server.awaitReply("RUNNINGMOVIES_V1");
        // row(list, 0) reaches the first row of each list, here the first cinema and then the
        // first item in the dialog it opens.
        row(cinemas.findViewById(R.id.reclItems), 0).findViewById(R.id.cardMovies).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.reclItems), 0).findViewById(R.id.llItem).performClick();
        Step3_MovieDetails show = next(cinemas, Step3_MovieDetails.class);
        server.awaitReply("GETMOVIESDETAILS");
        row(show.findViewById(R.id.reclCategories), 0).findViewById(R.id.llItem).performClick();
        row(show.findViewById(R.id.reclScreens), 0).findViewById(R.id.llItem).performClick();
        show.findViewById(R.id.txtOkay).performClick();
        Step3_MovieLayout seats = next(show, Step3_MovieLayout.class);
        server.awaitReply("GETSCREENLAYOUT_V1");
        row(seats.findViewById(R.id.reclSeats), 0).findViewById(R.id.llItem).performClick();
        // Picking a seat sends RESERVETICKETS by itself; confirming the summary sends it again
        // later.
        server.awaitReply("RESERVETICKETS");
        seats.findViewById(R.id.llViewOrderSummary).performClick();
        Step2_ProductList snacks = next(seats, Step2_ProductList.class);
        server.awaitReply("GETRESTAURANTMENU");
        row(snacks.findViewById(R.id.reclActivatedOptions), 0).findViewById(R.id.imgAdd).performClick();
        snacks.findViewById(R.id.llViewOrderSummary).performClick();
        Step3_MenuSummary summary = next(snacks, Step3_MenuSummary.class);
        summary.findViewById(R.id.txtConfirm).performClick();
        server.awaitReply("RESERVETICKETS");
        Step1_Cinemas myTickets = next(summary, Step1_Cinemas.class);
        server.awaitReply("MYTICKETS");
        row(myTickets.findViewById(R.id.reclItems), 0).findViewById(R.id.cardMovies).performClick();
        Step3_TicketDetails ticket = next(myTickets, Step3_TicketDetails.class);
        ticket.findViewById(R.id.txtOkay).performClick();

        // the ride screen prices the vehicle types from the device's position to the cinema
        HSStarboyNew there = next(ticket, HSStarboyNew.class);
        // The driver search uses the stored device position, written as latitude,longitude.
        assertEquals("-1.2921,36.8219", server.awaitReply("GETDRIVERSAROUNDME").json.getString("PickupLL"));
        RecyclerView cars = there.findViewById(R.id.reclCars);
        assertTrue(cars.getAdapter().getItemCount() > 1);
        // Position 1 is used, so at least two vehicle types must be listed, which the count check
        // above guarantees.
        View car = bound(cars, 1);
        String fare = ((TextView) car.findViewById(R.id.txtVFareEst)).getText().toString();
        // The fare must read as a currency token, a space, and an amount that starts with 1 to 9
        // and may have commas and decimals, for example "KES 1,250". The part after the space,
        // here "1,250", must equal TripEstimate in the request.
        assertTrue(fare, fare.matches("\\S+ [1-9][\\d,]*(\\.\\d+)?"));
        car.findViewById(R.id.layoutVehicleItem).performClick();
        there.findViewById(R.id.txtRequestRide).performClick();
        JSONObject request = server.awaitReply("MAKEJSONREQUEST_V1").json.getJSONObject("CreateRequest");
        // The request names the vehicle type that was tapped, its pickup is still the device
        // position, and its drop-off is the booked cinema's name and position as the fake backend
        // holds them.
        assertEquals(((TextView) car.findViewById(R.id.txtVName)).getText().toString(), request.getString("VehicleType"));
        assertEquals("-1.2921,36.8219", request.getString("PickupLL"));
        assertEquals("Century Cinemax", request.getString("DropoffAddress"));
        assertEquals("-1.298,36.762", request.getString("DropOffLL"));
        assertEquals(fare.split(" ")[1], request.getString("TripEstimate"));
    }

    /** The code screen as GSA opens it for +254 712 000 111, the code sent by SMS. */
    private static ActivityController<VPA> codeScreen() {
        // The number is stored with a plus sign and spaces; the wrong-code test checks that its
        // plain digits, 254712000111, are not stored as verified.
        new AppPreferences(RuntimeEnvironment.getApplication()).putPhoneNumberToBeVerified("+254 712 000 111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VPA.class);
        intent.putExtra("NotificationTypeID", "SMS");
        return Robolectric.buildActivity(VPA.class, intent).setup();
    }

    @Test
    public void aWrongCodeKeepsTheRiderOnTheCodeScreen() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        VPA vpa = codeScreen().get();
        Received sent = server.awaitReply("SendNotification");
        Matcher code = Pattern.compile("code is (\\d{4})").matcher(sent.json.getJSONObject("SendNotification").getString("NotificationText"));
        assertTrue(code.find());
        // Picks a code that cannot match the one sent: 1234, unless the sent code is 1234, in
        // which case 4321.
        String wrong = code.group(1).equals("1234") ? "4321" : "1234";
        ((PinView) vpa.findViewById(R.id.firstPinView)).setText(wrong);
        idle();
        // With no next activity started and no verified number stored, the rider is still on VPA.
        assertEquals(null, shadowOf(vpa).getNextStartedActivity());
        assertFalse("254712000111".equals(prefs.getVerifiedPhoneNumber()));
    }

    @Test
    public void theCodeScreenLeftToChangeTheNumberListensForNoMoreCodes() {
        ActivityController<VPA> vpa = codeScreen();
        vpa.get().findViewById(R.id.txtChangeNumber).performClick();
        // Running pause, stop and destroy after the change-number tap ends the screen's life
        // cycle. After that, no receiver for the code broadcast may remain registered.
        vpa.pause().stop().destroy();
        assertFalse("nothing listens once left", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.craft.little.code")));
    }

    @Test
    public void theRiderPicksAnotherCountryAndItsCodeAsksForTheChannels() throws Exception {
        GSA gsa = Robolectric.buildActivity(GSA.class, new Intent(RuntimeEnvironment.getApplication(), GSA.class)).setup().get();
        server.awaitReply("GetNotificationTypes");
        gsa.findViewById(R.id.layout_flag).performClick();
        Intent toCountries = shadowOf(gsa).getNextStartedActivity();
        assertEquals(ScAct.class.getName(), toCountries.getComponent().getClassName());

        ScAct countries = Robolectric.buildActivity(ScAct.class, toCountries).setup().get();
        ((EditText) countries.findViewById(R.id.edtToolbarSearch)).setText("ugan");
        ListView list = countries.findViewById(R.id.listViewCountries);
        // Typing "ugan" into the search filters the country list down to a single row.
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick needs a row view, so one is made from the adapter for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        // The country screen starts GSA anew and finishes itself, instead of returning a result.
        Intent back = shadowOf(countries).getNextStartedActivity();
        assertTrue(countries.isFinishing());

        GSA again = Robolectric.buildActivity(GSA.class, back).setup().get();
        Received types = server.awaitReply("GetNotificationTypes");
        // The rebuilt GSA requests channels for 256 and shows the code as the prefix "+ 256", with
        // a space.
        assertEquals("256", types.json.getJSONObject("GetNotificaitonTypes").getString("CountryCode"));
        assertEquals("+ 256", ((com.google.android.material.textfield.TextInputLayout) again.findViewById(R.id.tilPhoneNumber)).getPrefixText().toString());
    }
}
