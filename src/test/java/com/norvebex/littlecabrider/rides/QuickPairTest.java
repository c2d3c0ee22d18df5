/*
 * Tests Quick Pair, where the rider shows a QR code and a driver scans it. About a second after
 * the screen opens, it puts up the retail QR sheet. The Corporate tab loads approved corporate
 * rides through GETAPPROVEDRIDES, and tapping one draws a QR code that the test decodes back into
 * JSON. When the backend accepts that trip, the screen's timed polling finds it and starts the
 * trip screen. The controller is kept in a field so that cleanup after each test can end the
 * lifecycle. Further tests cover leaving early, the no-corporate placeholder, a failed load and
 * being offline.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvebex.littlecabrider.QuickPair;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** Quick Pair: the rider shows a QR for an approved corporate ride, a driver scans it, and the trip opens. */
@RunWith(RobolectricTestRunner.class)
public class QuickPairTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by each test that builds the screen. The cleanup destroys it unless a test has already
     * done so and set it to null.
     */
    private ActivityController<QuickPair> controller;

    /** The screen polls on a timer until it pauses: stop it, so no poll outlives the test. */
    @After
    public void leaveTheScreen() {
        if (controller != null) {
            // Destroying the screen stops its timer, so no poll runs into the next test.
            controller.pause().stop().destroy();
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What a driver's phone reads from the QR on the sheet. */
    private static JSONObject scan(Dialog sheet) throws Exception {
        // Assumes the sheet's image is a bitmap drawable, and takes its pixels for decoding.
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.imgQR)).getDrawable()).getBitmap();
        // Holds the ARGB pixels row by row, width times height values.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the sheet's QR is a drawn code with nothing around it: read as such (found by its finder patterns,
        // about one code in fifty is misread)
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text is passed through AppPreferences.daes_local before it is parsed as
        // JSON.
        return new JSONObject(AppPreferences.daes_local(code));
    }

    @Test
    public void theRiderPairsAnApprovedCorporateRideAndItsTripOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber("254700000009");
        // Saves one corporate for the rider, not suspended, with MakerChecker set to Y, so that
        // the corporate rides can be loaded.
        new EncryptedPreferences(context).putCorporateArray(new JSONArray().put(new JSONObject().put("CorporateID", "ACME")
                .put("CorporateName", "Acme Ltd").put("Suspended", false).put("MakerChecker", "Y")).toString());
        // Works on the same handler map that answers the screen's requests.
        RidesForms rides = RidesForms.of(backend.backend.handlers());
        // The request is filled in and given decision "A", so GETAPPROVEDRIDES returns it as an
        // approved ride.
        RidesForms.CorporateRequest approved = rides.requestCorporateTrip("254700000009", "Ann Rider", "254700000001");
        approved.corporateId = "ACME";
        approved.corporateName = "Acme Ltd";
        approved.pickupAddress = "Westlands";
        approved.dropoffAddress = "JKIA";
        approved.reason = "Client visit";
        approved.decision = "A";

        // tile("QUICKPAIR") supplies the intent the home tile would open the screen with.
        controller = Robolectric.buildActivity(QuickPair.class, BackendRule.tile("QUICKPAIR")).setup();
        QuickPair screen = controller.get();
        // Moves the clock past one second so that the delayed retail QR sheet appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull("the retail QR opens", ShadowDialog.getLatestDialog());

        screen.findViewById(R.id.txtCorporate).performClick();
        // The approved rides are asked for by the rider's own number.
        Received asked = backend.awaitReply("GETAPPROVEDRIDES");
        assertEquals("254700000009", asked.json.getString("MobileNumber"));
        View ride = BackendRule.row((RecyclerView) screen.findViewById(R.id.reclCorpRequests), 0);
        assertEquals("JKIA", text(ride, R.id.edtNewDropOff));
        // The button text includes its surrounding spaces.
        assertEquals("  Pair  ", text(ride, R.id.txtApprove));

        ride.findViewById(R.id.llMain).performClick();
        // Two seconds are allowed for the corporate QR sheet to be drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Corporate trip QR ready", text(sheet.getWindow().getDecorView(), R.id.txtTitle));
        JSONObject qr = scan(sheet);
        assertEquals("Corporate", qr.getString("PaymentMode"));
        // The QR carries the trip id of the approved request, so the driver's side can match it.
        assertEquals(approved.tripId, qr.getString("CorporateTripID"));

        // The driver scans it: the backend opens the trip, and the screen's next CHECKFORTRIP_V1 finds it.
        RidesForms.Trip trip = rides.acceptTrip(qr.getString("MobileNumber"));
        // The trip takes the payment mode read from the QR.
        trip.paymentMode = qr.getString("PaymentMode");
        Intent opened = null;
        // Waits up to 15 s of real time. Each pass sleeps 50 ms so background replies can arrive,
        // then advances the looper 700 ms so the screen's poll timer fires. The loop stops at the
        // first activity started.
        long end = System.currentTimeMillis() + 15000;
        while (opened == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            opened = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the trip screen opens", opened);
        assertEquals(TF_Starboy.class.getName(), opened.getComponent().getClassName());
        // The opened trip's id is saved under that preference key, and its start OTP is kept in
        // the encrypted preferences.
        assertEquals(trip.tripId, prefs.get_key_value("sp_tpdgf"));
        assertEquals(trip.startOtp, new EncryptedPreferences(context).getStartTripOTP());
    }

    /** The screen as a rider of a corporate that approves rides opens it, its retail QR sheet up. */
    private QuickPair openedByACorporateRider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000009");
        new EncryptedPreferences(context).putCorporateArray(new JSONArray().put(new JSONObject().put("CorporateID", "ACME")
                .put("CorporateName", "Acme Ltd").put("Suspended", false).put("MakerChecker", "Y")).toString());
        controller = Robolectric.buildActivity(QuickPair.class, BackendRule.tile("QUICKPAIR")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return controller.get();
    }

    @Test
    public void leftWithinTheFirstSecondTheScreenShowsNoQrSheet() {
        // No rider or corporate is set, and the screen is closed before its first second has
        // passed.
        controller = Robolectric.buildActivity(QuickPair.class, BackendRule.tile("QUICKPAIR")).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Cleared so the cleanup does not destroy the screen a second time.
        controller = null;
        // Even after the clock moves past one second, a destroyed screen has shown no dialog at
        // all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull("no sheet for a closed screen", ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRiderWithoutACorporateWhoTapsTheNoCorporatePlaceholderIsTakenBackToIndividual() {
        // No corporate array is saved, so the dropdown holds only the placeholder row.
        controller = Robolectric.buildActivity(QuickPair.class, BackendRule.tile("QUICKPAIR")).setup();
        QuickPair screen = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        screen.findViewById(R.id.txtCorporate).performClick();
        MaterialBetterSpinner corporates = screen.findViewById(R.id.spnDepartment);
        // Idling after opening the dropdown lets its rows be filled.
        corporates.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // the dropdown's only row, as a tap on it picks it
        corporates.onCommitCompletion(new CompletionInfo(0, 0, "No Corporate Found"));
        assertEquals("No Corporate Found", corporates.getText().toString());
        // Allows 600 ms for the switch back to individual.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, screen.findViewById(R.id.llCorporateDepartments).getVisibility());
        // Picking the placeholder must not ask for approved rides.
        assertEquals(0, backend.received("GETAPPROVEDRIDES").size());
    }

    @Test
    public void whenTheApprovedRidesCannotBeLoadedTheLoadingShimmerGoes() throws Exception {
        // Set before the screen opens, so the first rides request fails.
        backend.backend.handlers().put("GETAPPROVEDRIDES", req -> {
            throw new IllegalStateException("server down");
        });
        QuickPair screen = openedByACorporateRider();

        screen.findViewById(R.id.txtCorporate).performClick();
        backend.awaitReply("GETAPPROVEDRIDES");
        // On failure, the loading shimmer hides and the message view shows in its place.
        assertEquals(View.GONE, screen.findViewById(R.id.llShimmerData).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtApprovedTicketsMessage).getVisibility());
    }

    @Test
    public void offlineTheApprovedRidesLoadingShimmerGoes() throws Exception {
        QuickPair screen = openedByACorporateRider();
        // With no active network reported, the screen must not send the request.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        screen.findViewById(R.id.txtCorporate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.llShimmerData).getVisibility());
        // The shimmer is gone, yet no GETAPPROVEDRIDES request ever reached the backend.
        assertEquals(0, backend.received("GETAPPROVEDRIDES").size());
    }
}
