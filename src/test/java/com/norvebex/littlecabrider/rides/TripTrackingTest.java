/*
 * Robolectric tests that drive the rider's trip screen, TF_Starboy, and the screens it leads to,
 * against BackendRule's backend, whose handlers answer each request by name and hold the trip
 * state the assertions read. The @Before step has a driver accept the rider's trip through
 * RidesForms, fills in the driver, car, route and fare fields, and stores the login, phone number
 * and trip id in AppPreferences. open() then starts the screen. Each test sets trip.status or a
 * handler first, waits with awaitReply for the request the screen must send, and then compares
 * screen text with the fields the backend recorded. Drawer items also reach the payments and
 * corporate screens, and @After tears down the polling screens.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.norvebex.littlecabrider.CAStarboy;
import com.norvebex.littlecabrider.IAStarboy;
import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.PAStarboyActivate;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.RAStarboy;
import com.norvebex.littlecabrider.TF_F;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.backend.forms.PaymentsForms;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** Tracking my ride (TF_Starboy), opened the way QuickPair opens it once a driver took the trip. */
@RunWith(RobolectricTestRunner.class)
public class TripTrackingTest {
    /**
     * Gives each test a backend whose handlers answer requests by name, so awaitReply can wait for
     * a named request and return what the screen sent.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Tests change this trip's status and position before opening the screen, and afterwards read
     * its status, cancel reason and answers to see what the screen sent.
     */
    private RidesForms.Trip trip;

    @Before
    public void driverTookTheTrip() {
        // The trip is accepted for the same number stored below as the verified phone, so the trip
        // belongs to the logged-in rider.
        trip = RidesForms.of(backend.backend.handlers()).acceptTrip("254700000001");
        trip.driverName = "jane driver";
        trip.driverMobile = "254711000002";
        trip.carModel = "Axio";
        trip.carNumber = "KDA 123A";
        trip.pickupLat = -1.2921;
        trip.pickupLng = 36.8219;
        trip.dropoffLat = -1.3000;
        trip.dropoffLng = 36.8000;
        trip.baseFare = 100;
        trip.perKm = 50;
        trip.perMin = 4;
        trip.minimumFare = 200;
        // Puts the driver on the pickup's longitude, 0.0121 degrees of latitude (about 1.35 km)
        // north of it, which is the distance the ETA assertion rests on.
        trip.driveTo(-1.2800, 36.8219, 0);
        // Stored before any test opens a screen, so the first poll can already carry this trip's
        // id, as the first test checks.
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putIsLoggedIn(true);
        prefs.putVerifiedPhoneNumber("254700000001");
        // The trip id is kept under this raw key as well as through saveUniqueTripID; the shuttle
        // tests read the same key back after a booking.
        prefs.put_key_value("sp_tpdgf", trip.tripId);
        prefs.saveUniqueTripID(trip.tripId);
    }

    /**
     * Set only by open(). JUnit builds a new instance per test, so it stays null in tests that
     * never open the trip screen.
     */
    private ActivityController<TF_Starboy> controller;
    /**
     * Set only by the shared-link test, which steps the friend's screen through its lifecycle by
     * hand.
     */
    private ActivityController<TF_F> friendScreen;

    private TF_Starboy open() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, TF_Starboy.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start, postCreate, resume and visible in one call, so the screen's
        // first poll can begin before open() returns.
        controller = Robolectric.buildActivity(TF_Starboy.class, intent).setup();
        return controller.get();
    }

    /** The trip screen polls on a timer until it pauses: stop it, so no poll outlives the test. */
    @After
    public void leaveTheScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (friendScreen != null) {
            friendScreen.pause().stop().destroy();
        }
    }

    /**
     * Casts without a check, so the id must name a TextView, or a subclass of it, on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Driver name and ETA from the first poll, then the trip chat, then a cancel with a chosen
     * reason.
     */
    @Test
    public void showsTheDriverChatsAndCancelsTheTrip() throws Exception {
        TF_Starboy screen = open();
        // Waiting for the first poll also makes sure the driver details it brings are on screen
        // before they are read.
        Received first = backend.awaitReply("GETREQUESTSTATUS_REDIS");
        assertEquals(trip.tripId, first.json.getString("TripID"));
        // The stored lowercase name is shown with each word capitalised and a trailing space.
        assertEquals("Jane Driver ", text(screen, R.id.txtDriverNameLogistics));
        // 1.3 km to the pickup at 30 km/h
        assertEquals("3" + screen.getString(R.string.time_minutes), text(screen, R.id.txtDriverETA));
        // the chat button opens the trip chat, a screen the manifest registers; two messages sent are
        // listed when the chat is opened again
        screen.findViewById(R.id.rlChats).performClick();
        // The click only records the start of Chat; the test builds that screen itself from the
        // started intent.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
        assertNotNull(screen.getPackageManager().resolveActivity(chat, 0));
        ActivityController<Chat> chatScreen = Robolectric.buildActivity(Chat.class, chat).setup();
        for (String message : new String[] {"I am at the gate", "The blue one"}) {
            ((EditText) chatScreen.get().findViewById(R.id.edtMessage)).setText(message);
            chatScreen.get().findViewById(R.id.imgSend).performClick();
        }
        // Destroying the chat before the second click makes the later checks read a newly created
        // Chat, not the one the messages were typed into.
        chatScreen.pause().stop().destroy();
        screen.findViewById(R.id.rlChats).performClick();
        chatScreen = Robolectric.buildActivity(Chat.class, shadowOf(screen).getNextStartedActivity()).setup();
        RecyclerView messages = chatScreen.get().findViewById(R.id.recl);
        // Row 1 is the second message sent, so the order is kept; a count of 2 shows neither
        // message was lost or listed twice.
        assertEquals("The blue one", ((TextView) BackendRule.row(messages, 1).findViewById(R.id.text_message_body)).getText().toString());
        assertEquals(2, messages.getAdapter().getItemCount());
        chatScreen.pause().stop().destroy();

        screen.findViewById(R.id.txtCancel).performClick();
        // Runs main-looper tasks posted up to 1.6 s ahead, so the reasons dialog is up and is the
        // latest dialog when fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.txtTookLong).performClick();
        // Picking a reason is enough to send the cancel; no further confirm is tapped.
        Received cancel = backend.awaitReply("CANCELREQUEST");

        // The cancel carries this trip's id, and the backend sets the trip's status to 0 and
        // stores the reason with a trailing ';'.
        assertEquals(trip.tripId, cancel.piped("REQUESTID"));
        assertEquals(0, trip.status);
        assertEquals("Driver took too long;", trip.cancelReason);
        // The screen finishes only after a delay, so another 2.6 s of looper time passes before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue(screen.isFinishing());
    }

    /**
     * Measures at exactly 1080 px wide and at most 2000 px tall, then lays out, so the
     * RecyclerView binds its rows; findViewByPosition gives null for a position that was not laid
     * out.
     */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void theTripQuestionsAnsweredReachTheBackend() throws Exception {
        // Status 4 is set before opening, so the screen asks for the trip questions while the ride
        // is under way.
        trip.status = 4;
        open();
        backend.awaitReply("FEEDBACK_TRIPS");

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Tell us while you ride", ((TextView) sheet.findViewById(R.id.txtMessage)).getText().toString());
        // The questions sit in a list inside the dialog and each question's answers in a list
        // inside its row, so both levels are laid out before a row can be clicked.
        View question = laidOut(sheet.findViewById(R.id.reclFeedBack), 0);
        View yes = laidOut(question.findViewById(R.id.reclFeedBackButtons), 0);
        yes.findViewById(R.id.llItem).performClick();
        // Okay sends only the answer chosen: the backend then holds Q1 as Yes and nothing else,
        // and the sheet is dismissed.
        sheet.findViewById(R.id.txtOkay).performClick();
        backend.awaitReply("FEEDBACK_ANSWERS");

        assertEquals("Yes", trip.answers.get("Q1"));
        assertEquals(1, trip.answers.size());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theEndedTripOpensItsInvoiceAndItsPaymentReachesTheBackend() throws Exception {
        // The driver reaches the drop-off while in status 4, and status 5 then ends the trip, so
        // the first poll sees an ended trip.
        trip.status = 4;
        trip.driveTo(-1.3000, 36.8000, 12);
        trip.status = 5;
        TF_Starboy screen = open();
        backend.awaitReply("GETREQUESTSTATUS_REDIS");
        // On an ended trip the screen starts the invoice and finishes itself.
        Intent invoice = shadowOf(screen).getNextStartedActivity();
        assertEquals(IAStarboy.class.getName(), invoice.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        IAStarboy invoiceScreen = Robolectric.buildActivity(IAStarboy.class, invoice).setup().get();
        // Locale.US keeps a dot as the decimal point whatever the default locale, matching the
        // two-decimal total on the invoice.
        String total = String.format(Locale.US, "%.2f", trip.fare());
        assertEquals(total, text(invoiceScreen, R.id.textViewTotalAmount));
        invoiceScreen.findViewById(R.id.textViewMakePayment).performClick();
        Received paid = backend.awaitReply("CONFIRMTRIP");

        assertEquals(trip.tripId, paid.piped("TRIPID"));
        assertEquals(total, paid.piped("TOTALFARE"));
        // With no payment mode picked the payment goes as CASH, and the invoice then starts
        // RAStarboy.
        assertEquals("CASH", paid.piped("PAYMENTMODE"));
        assertEquals(RAStarboy.class.getName(), shadowOf(invoiceScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The trip ended at the drop-off: the trip screen opens its invoice. */
    private IAStarboy invoiceOfTheEndedTrip() throws Exception {
        // Same steps as the previous test, so the first poll makes the trip screen start the
        // invoice.
        trip.status = 4;
        trip.driveTo(-1.3000, 36.8000, 12);
        trip.status = 5;
        TF_Starboy screen = open();
        backend.awaitReply("GETREQUESTSTATUS_REDIS");
        return Robolectric.buildActivity(IAStarboy.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void roundUpTipsTheFareUpToTheNextFifty() throws Exception {
        IAStarboy invoiceScreen = invoiceOfTheEndedTrip();
        Spinner tips = invoiceScreen.findViewById(R.id.spinnerTips);
        tips.getOnItemSelectedListener().onItemSelected(tips, null, 4, 4);   // ROUND UP
        invoiceScreen.findViewById(R.id.textViewMakePayment).performClick();

        // ROUND UP raises the fare to the next multiple of 50: a fare of 237.40 gives 237.40 / 50
        // = 4.748, ceil 5, so 250.00, while a fare already on a multiple of 50 stays as it is.
        String total = String.format(Locale.US, "%.2f", Math.ceil(trip.fare() / 50) * 50);
        assertEquals(total, backend.awaitReply("CONFIRMTRIP").piped("TOTALFARE"));
    }

    @Test
    public void aPaymentTheServerFailsToConfirmKeepsTheRiderOnTheInvoice() throws Exception {
        // Swapping in this handler makes every CONFIRMTRIP throw, so the payment gets no normal
        // answer.
        backend.backend.handlers().put("CONFIRMTRIP", req -> {
            throw new IllegalStateException("server down");
        });
        IAStarboy invoiceScreen = invoiceOfTheEndedTrip();
        invoiceScreen.findViewById(R.id.textViewMakePayment).performClick();
        backend.awaitReply("CONFIRMTRIP");

        // After the failure the invoice stays open and no dialog is left showing.
        assertFalse(invoiceScreen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A friend taps the rider's shared trip link (the trip screen shares the first 6 characters of the trip id). */
    @Test
    public void aFriendFollowsTheSharedTripLink() throws Exception {
        // Gives the friend's screen a pickup address to show in its pickup field.
        trip.pickupAddress = "Kenyatta Avenue";
        Context context = RuntimeEnvironment.getApplication();
        // A verified number different from the rider's, so the one viewing is a friend, not the
        // trip's rider.
        new AppPreferences(context).putVerifiedPhoneNumber("254722000003");
        // The browsable category makes the lookup below match the link the way a browser tap does.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/app/route/?id=" + trip.tripId));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(TF_F.class.getName(), handler.activityInfo.name);
        // Makes the intent explicit, as buildActivity needs the component, while keeping the
        // link's data for the screen.
        link.setClassName(context, handler.activityInfo.name);

        // The screen polls on a timer from onResume with the trip id that the link's answer gives: resumed once it came.
        friendScreen = Robolectric.buildActivity(TF_F.class, link).create().start().postCreate(null);
        // The VIEWID sent is the whole trip id taken from the link.
        assertEquals(trip.tripId, backend.awaitReply("FRIENDLOCATION").piped("VIEWID"));
        backend.awaitReply("GetTripInfo");
        friendScreen.resume().visible();
        Received poll = backend.awaitReply("GETREQUESTSTATUS_REDIS_NEW");

        TF_F screen = friendScreen.get();
        assertEquals(trip.tripId, poll.json.getString("TripID"));
        assertEquals("Jane Driver ", text(screen, R.id.txtDriverNameLogistics));
        assertEquals("Kenyatta Avenue", text(screen, R.id.edtNewPickUpStar));
        // 200.00 is the same figure as the minimumFare set in the @Before step.
        assertEquals("200.00", text(screen, R.id.txtLiveFareAfter));
    }

    /** A drawer item tapped (the drawer is locked closed and nothing in the trip screen opens it), and the screen it starts. */
    private <T extends Activity> ActivityController<T> drawer(int item, Class<T> type) {
        // Fires the menu item straight through the NavigationView's menu, so no drawer has to be
        // opened first.
        TF_Starboy screen = open();
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * Taps the confirm button of the latest dialog, which must be a SweetAlert dialog for that id
     * to be found.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Payments: a bank is added (PAStarboyActivate), verified only with the amount it was charged, then removed. */
    @Test
    public void aBankAddedFromTheDrawersPaymentsIsVerifiedByItsChargeThenRemoved() throws Exception {
        ActivityController<PAStarboy> payments = drawer(R.id.nav_payments, PAStarboy.class);
        backend.awaitReply("GETPAYMENTNAMES_V1");
        RecyclerView all = payments.get().findViewById(R.id.reclAllPaymentz);
        // Tapping row 2 shows its nested list, whose first row is Equity Bank.
        row(all, 2).findViewById(R.id.llIndividualPayments).performClick();
        View equity = row(row(all, 2).findViewById(R.id.reclAllPaymentz), 0);
        assertEquals("Equity Bank", ((TextView) equity.findViewById(R.id.txtTitle)).getText().toString());
        equity.findViewById(R.id.llIndividualPayments).performClick();
        // The next screen starts only after a delay, so 600 ms of looper time passes before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent toActivate = shadowOf(payments.get()).getNextStartedActivity();
        PAStarboyActivate activate = Robolectric.buildActivity(PAStarboyActivate.class, toActivate).setup().get();
        activate.findViewById(R.id.txtProceedLogistics).performClick();
        // Proceeding sends the bank as payment type EQUITY; confirming the dialog that follows
        // closes the activation screen.
        assertEquals("EQUITY", backend.awaitReply("VALIDATEPAYMENTMODE").json.getJSONObject("ValidatePaymentMode").getString("paymentType"));
        confirm();
        assertTrue(activate.isFinishing());

        // back on the payments, the bank waits to be verified
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pausing and resuming makes the payments screen ask for its names again, and that answer
        // lists the added bank.
        payments.pause().resume();
        backend.awaitReply("GETPAYMENTNAMES_V1");
        // Row 1 of the activated options is the new bank, showing its verify control.
        View bank = row(payments.get().findViewById(R.id.reclActivatedOptions), 1);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.llVerify).getVisibility());
        // The mode the backend stored for the rider, holding the amount it was charged.
        JSONObject added = backend.backend.forms(PaymentsForms.class).paymentModes.get("254700000001").get(0);
        // A wrong amount goes first and the stored charge second; both reach the backend, and only
        // the second verifies the bank, as the message and the Verified flag show.
        for (String amount : new String[]{"0.5", added.getString("Charge")}) {
            bank.findViewById(R.id.llVerify).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtAmount)).setText(amount);
            ShadowDialog.getLatestDialog().findViewById(R.id.txtSubmit).performClick();
            backend.awaitReply("VALIDATEPAYMENTAMOUNT");
        }
        assertEquals("Equity Bank is verified", shownMessage());
        assertEquals("Y", added.getString("Verified"));

        // The delete confirm comes after a delay; once confirmed, DELETEPAYMENTMODE leaves the
        // rider with no stored modes.
        bank.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        confirm();
        backend.awaitReply("DELETEPAYMENTMODE");
        assertTrue(backend.backend.forms(PaymentsForms.class).paymentModes.get("254700000001").isEmpty());
    }

    /** Corporate requests (CAStarboy) of the stored corporate: one rider's two requests are approved at once. */
    @Test
    public void theDrawersCorporateRequestsApproveOneRidersRequestsAtOnce() throws Exception {
        // Three pending requests name the logged-in rider as supervisor: two from ann, one from
        // bob.
        RidesForms rides = RidesForms.of(backend.backend.handlers());
        RidesForms.CorporateRequest[] asked = {rides.requestCorporateTrip("254700000009", "ann rider", "254700000001"),
                rides.requestCorporateTrip("254700000009", "ann rider", "254700000001"),
                rides.requestCorporateTrip("254700000010", "bob rider", "254700000001")};
        for (RidesForms.CorporateRequest r : asked) {
            r.corporateId = "ACME";
        }
        // and the supervisor's own trip, which another approved
        RidesForms.CorporateRequest own = rides.requestCorporateTrip("254700000001", "jo rider", "254700000002");
        own.corporateId = "ACME";
        // Already decided as A, so it can appear only in the approved list read at the end.
        own.decision = "A";
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Both are stored with a trailing ';', while the request sent carries ACME alone.
        prefs.save_corporatename("Acme Ltd;");
        prefs.save_corporatecode("ACME;");
        CAStarboy corporate = drawer(R.id.nav_corporate, CAStarboy.class).get();
        assertEquals("ACME", backend.awaitReply("SUPERVISECORPORATEREQUESTS_V2").piped("CORPORATEID"));
        ListView list = corporate.findViewById(R.id.listViewHistory);
        // The three pending requests are listed, and the notice counts ann's two, with her number
        // in brackets.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2 tickets from ann rider(254700000009)", text(corporate, R.id.txtNotification));

        // Approve all, once confirmed, sends command A and then fetches the list again.
        corporate.findViewById(R.id.txtApproveAll).performClick();
        confirm();
        assertEquals("A", backend.awaitReply("SUPERVISEALLCORPORATEREQUEST_V2").piped("COMMANDID"));
        backend.awaitReply("SUPERVISECORPORATEREQUESTS_V2");
        // Only ann's two requests became A; bob's stays undecided and is the one row left.
        assertEquals("AA", asked[0].decision + asked[1].decision);
        assertEquals("", asked[2].decision);
        assertEquals(1, list.getAdapter().getCount());

        ((AutoCompleteTextView) corporate.findViewById(R.id.spnActions)).getOnItemClickListener().onItemClick(null, null, 2, 2);
        // Item 2 of the actions dropdown, picked just above by calling its listener with null
        // parent and view, asks for the approved requests; only the supervisor's own trip comes
        // back.
        assertEquals("APPROVED", backend.awaitReply("LISTCORPORATEREQUESTS_V2").piped("TYPEOFREQUEST"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(own.tripId, corporate.allTripModelList.get(0).TRIPID);
    }
}
