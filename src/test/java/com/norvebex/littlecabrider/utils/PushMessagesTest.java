/*
 * Feeds FCM data messages straight into MyFirebaseMessagingService and checks what they change:
 * stored server settings, sign-in state, broadcasts on the app's code action, shown notifications
 * and saved notification rows. For a charter quote it also follows the tap through to payment.
 * Each test first signs in a fixed rider number. push builds a message from key and value pairs
 * and idles the main looper. shown polls for notifications posted off the main thread, and codes
 * filters recorded broadcasts by method. Backend requests that the handlers make are awaited by
 * name through BackendRule.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.ViewNotificationActivity;
import com.norvebex.littlecabrider.backend.forms.CharterForms;
import com.norvebex.littlecabrider.backend.forms.SharedForms;
import com.norvebex.littlecabrider.charter.CharterActivity;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.notification.NotificationModel;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.testing.ComposeScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Push messages as FCM hands them to MyFirebaseMessagingService: the FormID commands and the notification rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessagesTest {

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * The rider's own number; commands carrying a different MobileNumber must be ignored.
     */
    private static final String ME = "254712345678";
    private Application app;
    private AppPreferences prefs;

    /**
     * Runs before each test. It stores ME as the verified number and marks the rider signed in,
     * which the number checks and FORCELOGOUT depend on.
     */
    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        prefs.putVerifiedPhoneNumber(ME);
        prefs.putIsLoggedIn(true);
    }

    /**
     * Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException. A
     * new service is created for each message, and onMessageReceived is called on it directly.
     */
    private static void push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("rider@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message.build());
        // Idling runs the work the handler posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notifications shown, once the first is (some are posted from another thread). */
    private List<Notification> shown() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = new ArrayList<>();
        // Polls up to 200 times at 20 ms, about four seconds, and stops at the first non-empty
        // list. If nothing appears it returns an empty list, and the caller's get(0) throws.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(manager).getAllNotifications();
        }
        return shown;
    }

    /**
     * Matches every broadcast recorded during the test, so commands pushed earlier in the same
     * test count too.
     */
    private static List<Intent> codes(String method) {
        List<Intent> found = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.craft.little.code".equals(sent.getAction()) && method.equals(sent.getStringExtra("method"))) found.add(sent);
        }
        return found;
    }

    @Test
    public void aBulkPushMovesTheAppToAnotherServerAndSetsItsServices() throws Exception {
        // The URL from before the push is kept, to compare with the change the app reports back.
        String before = prefs.getServerUrl();
        // With bulk set, URLCHANGE takes the new URL from Message and the server name from Title,
        // and no MobileNumber is given.
        push("bulk", "1", "FormID", "URLCHANGE", "Title", "Server B", "Message", "https://rider-b.example/Rider/Rider.aspx");
        assertEquals("https://rider-b.example/Rider/Rider.aspx", prefs.getServerUrl());
        assertEquals("Server B", prefs.getConnectedServer());
        // The change is reported in a NOTIFICATIONRESPONSE request. The stored report holds the
        // number, the old URL and the new URL, in that order.
        rule.awaitReply("NOTIFICATIONRESPONSE");
        String[] reported = rule.backend.forms(SharedForms.class).urlChanges.get(0);
        assertEquals(ME, reported[0]);
        assertEquals(before, reported[1]);
        assertEquals("https://rider-b.example/Rider/Rider.aspx", reported[2]);

        // MICROSERVICES stores the Message string exactly as given, pipes included.
        push("bulk", "1", "FormID", "MICROSERVICES", "Message", "RIDES|https://rides.example/|");
        assertEquals("RIDES|https://rides.example/|", prefs.getMicroserviceString());
        // Without bulk the URL stays as it is.
        push("FormID", "URLCHANGE", "Message", "https://rider-c.example/Rider/Rider.aspx", "MobileNumber", ME);
        // Even though this push carries the rider's own number, the URL stays the one set by the
        // bulk push.
        assertEquals("https://rider-b.example/Rider/Rider.aspx", prefs.getServerUrl());
    }

    @Test
    public void commandsForTheRiderActOnlyWhenTheNumberIsTheirs() {
        // Each command is first sent for another number, and must change nothing. FORCELOGOUT for
        // ME comes last, because it signs the rider out.
        push("FormID", "FORCELOGOUT", "MobileNumber", "254700000000");
        assertTrue(prefs.getIsLoggedIn());
        push("FormID", "PAYMENTADDED", "MobileNumber", "254700000000", "Response", "W1");
        assertTrue(codes("PAYMENTADDED").isEmpty());

        push("FormID", "PAYMENTADDED", "MobileNumber", ME, "Response", "WALLET9");
        // The Response value is passed on as the data2 extra of the PAYMENTADDED broadcast.
        assertEquals("WALLET9", codes("PAYMENTADDED").get(0).getStringExtra("data2"));
        push("FormID", "FORCELOGOUT", "MobileNumber", ME);
        assertFalse(prefs.getIsLoggedIn());
    }

    @Test
    public void aMessageIsShownAndKeptAsAnUnreadRow() throws Exception {
        // A message with a FormID opens ViewNotificationActivity when tapped (one without opens the home screen).
        push("Title", "Weekend offer", "Message", "20% off rides to the coast", "FormID", "PROMO", "MobileNumber", ME);
        assertEquals("Weekend offer", shown().get(0).extras.getString(Notification.EXTRA_TITLE));

        // Exactly one row is saved, marked unread as the string "1", and its id is also stored
        // under the lntid preference key.
        List<NotificationModel> rows = new AppDataManager(app).getAllNotifications();
        assertEquals(1, rows.size());
        assertEquals("20% off rides to the coast", rows.get(0).getMessage());
        assertEquals("1", rows.get(0).getUnread());
        assertEquals(String.valueOf(rows.get(0).getId()), prefs.get_key_value("lntid"));
    }

    @Test
    public void aCharterQuotePushOpensItsApplicationThatAWalletPays() throws Exception {
        String today = LocalDate.now().toString();
        // The backend holds application CH78, quoted at 12000 KES, which the payment below must
        // find, pay and mark PAID.
        rule.backend.forms(CharterForms.class).applications.put("CH78", new JSONObject().put("ApplicationID", "CH78")
                .put("ApplicationDate", today).put("PriceCategory", "RETAIL").put("CharterType", "WITH_DRIVER")
                .put("VehicleType", "VAN").put("Status", "QUOTED").put("FromDate", today).put("ToDate", today)
                .put("NoVehicles", 1).put("HandOverAddress", "Westlands").put("DropOffAddress", "Karen")
                .put("PassengerDetails", new JSONObject().put("Adults", 4)).put("VehicleDetails", "VAN x1")
                .put("QuoteAmount", 12000.0).put("Currency", "KES").put("Vehicles", new JSONArray()));
        // ScreenToOpen and KeyID1 choose where a tap leads and which application it shows.
        push("Title", "Charter quote", "Message", "Your charter is quoted", "ScreenToOpen", "CHARTERPAYMENTSCREEN",
                "KeyID1", "CH78", "MobileNumber", ME);

        // The notification's PendingIntent is unwrapped to its saved intent and launched by hand,
        // as a tap would launch it.
        Intent tapped = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        ViewNotificationActivity message = Robolectric.buildActivity(ViewNotificationActivity.class, tapped).setup().get();
        // Proceed on the message screen starts CharterActivity. Building that activity sends the
        // list and payment-mode requests awaited below.
        message.findViewById(R.id.btnProceed).performClick();
        Intent opened = shadowOf(message).getNextStartedActivity();
        assertEquals(CharterActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(CharterActivity.class, opened).setup();
        rule.awaitReply("CharterListApplications");
        rule.awaitReply("CharterGetPaymentModes");

        // the chosen wallet pays the charter merchant and the application is marked paid
        ComposeScreen.INSTANCE.tap("Little Wallet");
        // The button label carries the amount with a thousands separator, so a different amount or
        // format would not be found.
        ComposeScreen.INSTANCE.tap("Pay KES 12,000");
        // The merchant transaction names the charter merchant, the chosen wallet, the application
        // and the full amount.
        JSONObject trx = rule.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions");
        assertEquals("03099990", trx.getString("MerchantID"));
        assertEquals("W-CASH", trx.getString("WalletID"));
        assertEquals("CH78", trx.getString("ApplicationID"));
        assertEquals(12000.0, trx.getDouble("Amount"), 0.0);
        rule.awaitReply("CharterUpdatePayment");
        CharterForms charter = rule.backend.forms(CharterForms.class);
        assertEquals("PAID", charter.applications.get("CH78").getString("Status"));
        // After the 12000 payment the W-CASH balance must read exactly 38000; the zero delta
        // allows no rounding.
        assertEquals(38000.0, charter.wallets.get("W-CASH").getDouble("Balance"), 0.0);
        assertEquals("Payment of CH78 recorded", BackendRule.shownMessage());
    }
}
