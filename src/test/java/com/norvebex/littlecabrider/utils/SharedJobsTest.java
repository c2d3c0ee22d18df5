/*
 * Tests several shared helpers, one job per test: the calendar picker activity in its three modes,
 * the SMS retriever receiver that broadcasts an encrypted code, LeaveDocumentLoader with its cache
 * and failure paths, HighValueApproval against the backend, and labelling a reverse-geocoded
 * place. Activities are built with Robolectric and driven by clicks, and broadcasts are read back
 * from the shadow application. Asynchronous work is waited for by idling the main looper.
 * BackendRule holds the state that the document and approval tests seed and inspect, and native
 * graphics mode lets the PNG encode and decode work on real pixels.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.CoreForms;
import com.norvebex.littlecabrider.backend.forms.SharedForms;
import com.norvebex.littlecabrider.googlemaps.CustomGoogleMapsUtils;
import com.norvebex.littlecabrider.googlemaps.GoogleGeocodingResponse;
import com.norvebex.littlecabrider.helpers.LeaveDocumentLoader;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.savvi.rangedatepicker.CalendarPickerView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The jobs of the shared helpers: date picker, OTP read from an SMS, leave document preview, high-value approval,
 * the label of a reverse-geocoded place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedJobsTest {

    /**
     * A new BackendRule is built for each test method, so documents and trips seeded by one test
     * do not carry over to the next.
     */
    @Rule
    public BackendRule rule = new BackendRule();

    /** The picker as StaffTasksList opens it for leave days. */
    private static CalendarPicker openPicker(int mode) {
        // Extras match what the leave screen sends: dates as strings, with the minimum the literal
        // "0L" and the maximum the current time in milliseconds, and the mode as an int constant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarPicker.class);
        intent.putExtra("title", "My Leave Days");
        intent.putExtra("minimum_date", "0L");
        intent.putExtra("calendar_mode", mode);
        intent.putExtra("maximum_date", "" + System.currentTimeMillis());
        return Robolectric.buildActivity(CalendarPicker.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<Date> pick(CalendarPicker picker, int... days) {
        CalendarPickerView calendar = picker.findViewById(R.id.calendar_view);
        for (int day : days) {
            // performItemClick with a null view still fires the item listener; position and id are
            // both the cell index.
            calendar.performItemClick(null, day, day);
        }
        picker.findViewById(R.id.txtOkay).performClick();
        // Every mode must finish the picker with RESULT_OK when confirmed.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (List<Date>) shadowOf(picker).getResultIntent().getSerializableExtra("selected_dates");
    }

    @Test
    public void leaveDaysArePickedAndReturned() {
        CalendarPicker picker = openPicker(AppConstants2.int_calendar_mode_multiple);
        assertEquals("My Leave Days", ((TextView) picker.findViewById(R.id.txtToolbarTitle)).getText().toString());
        assertEquals("Confirm", ((TextView) picker.findViewById(R.id.txtOkay)).getText().toString());
        // Cells 3, 5, 9, 5: the second click on 5 deselects it, which leaves 3 and 9, returned in
        // calendar order.
        List<Date> dates = pick(picker, 3, 5, 9, 5);
        assertEquals(2, dates.size());
        assertTrue(dates.get(0).before(dates.get(1)));
    }

    @Test
    public void singleModeKeepsTheLastDayAndRangeModeFillsTheDaysBetween() {
        // Single mode keeps one date after clicks on 3 and 5. Range mode from 2 to 6 returns both
        // ends and the three cells between them, five dates in all.
        assertEquals(1, pick(openPicker(AppConstants2.int_calendar_mode_one), 3, 5).size());
        assertEquals(5, pick(openPicker(AppConstants2.int_calendar_mode_range), 2, 6).size());
    }

    /**
     * Builds the intent the SMS Retriever API delivers, with its status as a Status parcelable and
     * the message text, which is null in the timeout case.
     */
    private static Intent sms(int statusCode, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Unlike the method-filtered helper in the push tests, this keeps every code-action broadcast,
     * whatever its method.
     */
    private static List<Intent> codesBroadcast() {
        List<Intent> codes = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.craft.little.code".equals(sent.getAction())) codes.add(sent);
        }
        return codes;
    }

    @Test
    public void theOtpOfAnSmsIsPassedOnEncrypted() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver for SMS_RETRIEVED_ACTION gets this once the main looper is idled, and it
        // must pick the four-digit code out of the text.
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "<#> Your Little code is 4821 FA+9qCX9VSu"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> codes = codesBroadcast();
        assertEquals(1, codes.size());
        assertEquals("65749030", codes.get(0).getStringExtra("method"));
        // data1 carries the code encrypted, and AppPreferences.daes2 must turn it back into 4821.
        assertEquals("4821", AppPreferences.daes2(codes.get(0).getStringExtra("data1")));
    }

    @Test
    public void noCodeOrATimeoutSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // A success whose text has no code, and a timeout with no text at all, must both broadcast
        // nothing.
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Your ride is 3 min away"));
        app.sendBroadcast(sms(CommonStatusCodes.TIMEOUT, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codesBroadcast().isEmpty());
    }

    /** Runs the main looper until the loader has answered (its decode runs on a worker thread). */
    private static void await(Object[] answer) throws InterruptedException {
        // Idles, then sleeps 20 ms, up to 500 times, about ten seconds, and stops once either
        // callback fills the slot. If it times out the slot stays null, and the cast or equality
        // check that follows fails.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Fills the one-slot array with a document on success or the message string on failure, so a
     * test tells the outcomes apart by type.
     */
    private static LeaveDocumentLoader.Callback into(final Object[] answer) {
        return new LeaveDocumentLoader.Callback() {
            @Override
            public void onSuccess(LeaveDocumentLoader.LeaveDocument document) {
                answer[0] = document;
            }

            @Override
            public void onFailure(String message) {
                answer[0] = message;
            }
        };
    }

    @Test
    public void aLeaveDocumentIsFetchedOnceAndShown() throws Exception {
        // A 40x30 bitmap encoded as PNG; the width comes back as 40 only if the loader really
        // decoded the bytes.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // System.nanoTime makes the URL unique, so a document cached earlier under the same URL
        // cannot answer this test.
        String url = "https://docs.example/leave/" + System.nanoTime() + ".png";
        rule.backend.forms(SharedForms.class).documents.put(url, png.toByteArray());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Object[] answer = new Object[1];
        // The fetch goes out as a DRIVER_DOCUMENTS_V1 request with the URL in SubJSON.DocumentUrl.
        LeaveDocumentLoader.load(activity, url, into(answer));
        await(answer);
        LeaveDocumentLoader.LeaveDocument document = (LeaveDocumentLoader.LeaveDocument) answer[0];
        assertFalse(document.isPdf);
        assertEquals("image/png", document.mimeType);
        assertEquals(40, document.bitmap.getWidth());
        JSONObject sent = rule.backend.received("DRIVER_DOCUMENTS_V1").get(0).json.getJSONObject("SubJSON");
        assertEquals(url, sent.getString("DocumentUrl"));

        // A second look is answered from the cache, at once, with no new request.
        Object[] again = new Object[1];
        // There is no await here: the cached document must be delivered synchronously and be the
        // same object, and the request count must stay at one.
        LeaveDocumentLoader.load(activity, url, into(again));
        assertEquals(document, again[0]);
        assertEquals(1, rule.backend.received("DRIVER_DOCUMENTS_V1").size());
    }

    @Test
    public void aMissingDocumentFailsWithTheServersMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = new Object[1];
        LeaveDocumentLoader.load(activity, "https://docs.example/leave/gone.pdf", into(answer));
        await(answer);
        assertEquals("No document at https://docs.example/leave/gone.pdf", answer[0]);

        Object[] empty = new Object[1];
        // No await precedes the check, so an empty URL must fail synchronously with GENERIC_ERROR.
        LeaveDocumentLoader.load(activity, "", into(empty));
        assertEquals(LeaveDocumentLoader.GENERIC_ERROR, empty[0]);
    }

    @Test
    public void aHighValueTripIsFoundAndApproved() throws Exception {
        CoreForms core = rule.backend.forms(CoreForms.class);
        // The seeded trip has a pickup and an amount given as a formatted string.
        core.highValueTrips.put("TRIP77", new JSONObject().put("PickupAddress", "Yaya Centre").put("PaymentAmount", "9,500"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MutableLiveData<Boolean> isHighValue = new MutableLiveData<>();
        HighValueApproval approval = new HighValueApproval();
        // initialize sends the GetHighValueTrips lookup, and the LiveData must be true once the
        // reply says the trip is pending.
        approval.initialize(activity, "TRIP77", isHighValue);
        Received sent = rule.awaitReply("GetHighValueTrips");
        assertEquals(Boolean.TRUE, isHighValue.getValue());
        // the JSON form, to the host the code names, sent to the stand-in
        assertEquals("rider.example", sent.host);
        assertEquals("/RiderService/RiderService.aspx", sent.path);
        assertEquals("SIMPLE", sent.piped("FORMID"));
        assertEquals("TRIP77", sent.json.getJSONObject("GetHighValueTrips").getString("TripID"));

        // The decision and comment go out as ApproveHighValue, and the backend keeps the comment
        // under the trip id.
        approval.approveHighValueTrip("APPROVE", "Client meeting");
        rule.awaitReply("ApproveHighValue");
        assertEquals("Client meeting", core.approvals.get("TRIP77").getString("Comments"));

        // Once settled the trip is no longer high value pending: the flag is not raised again.
        MutableLiveData<Boolean> again = new MutableLiveData<>();
        // A fresh approval with new LiveData: after approval the lookup finds nothing pending, so
        // the value is never set and stays null.
        new HighValueApproval().initialize(activity, "TRIP77", again);
        rule.awaitReply("GetHighValueTrips");
        assertNull(again.getValue());
    }

    @Test
    public void aStreetAddressIsLabelledWithItsNumberAndStreet() {
        // One street_address result with street number, route and locality components. The label
        // must join the number and the route, dropping the locality and the rest of
        // formatted_address.
        GoogleGeocodingResponse reply = new Gson().fromJson("{\"results\":[{\"types\":[\"street_address\"],"
                + "\"formatted_address\":\"12 Main Street, Nairobi, Kenya\",\"address_components\":["
                + "{\"long_name\":\"12\",\"types\":[\"street_number\"]},{\"long_name\":\"Main Street\",\"types\":[\"route\"]},"
                + "{\"long_name\":\"Nairobi\",\"types\":[\"locality\",\"political\"]}]}]}", GoogleGeocodingResponse.class);
        assertEquals("12 Main Street", CustomGoogleMapsUtils.extractDisplayAddress_v1(reply.results));
    }
}
