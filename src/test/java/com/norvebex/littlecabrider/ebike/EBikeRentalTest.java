/*
 * Tests the rental screen opened from the home EBIKE tile, and the amount field of
 * EBikeBookingDetails. The rider's number in AppPreferences and the corporate array in
 * EncryptedPreferences must be stored before EBikeRental starts, because its first
 * GETRENTALVEHICLES request already carries the corporate id. A booking is held back on the phone
 * until the required document's photo has come back from ImagePickerActivity as a file Uri. Only
 * then is BOOKRENTAL sent, after which the vehicles are reloaded and the rider's bookings are
 * shown. The last test sets the default locale to check how the typed amount is grouped, and
 * restores it afterwards.
 */
package com.norvebex.littlecabrider.ebike;

import static com.norvebex.littlecabrider.testing.BackendRule.layOut;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.forms.HomeForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.ImagePickerActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/** Bike rental (home module EBIKE): pick a model, photograph the document it asks for, book two devices. */
@RunWith(RobolectricTestRunner.class)
public class EBikeRentalTest {

    /**
     * Each test gets a fresh fake backend, and HomeForms.bookings starts empty.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void aModelIsBookedWithItsDocumentForTheCorporate() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
        // A single corporate, ACME, is stored, and it is the one the vehicles request is sent for.
        new EncryptedPreferences(RuntimeEnvironment.getApplication()).putCorporateArray("[{\"CorporateID\":\"ACME\",\"CorporateName\":\"Acme Ltd\"}]");
        EBikeRental screen = Robolectric.buildActivity(EBikeRental.class, tile("EBIKE")).setup().get();
        assertEquals("ACME", server.awaitReply("GETRENTALVEHICLES").json.getString("CorporateID"));

        // layOut measures and lays out the views so the RecyclerView creates child rows that
        // getChildAt can return.
        layOut(screen.getWindow().getDecorView());
        RecyclerView models = screen.findViewById(R.id.reclPlans);
        // The fake backend offers two models, and the first, picked below, is EBIKE01.
        assertEquals(2, models.getAdapter().getItemCount());
        models.getChildAt(0).findViewById(R.id.llItem).performClick();
        // One tap on add device brings the quantity sent with the booking to 2.
        screen.findViewById(R.id.txtAddDevice).performClick();

        // booking before the document's photo is refused on the phone
        screen.findViewById(R.id.txtConfirm).performClick();
        // Idling the main looper lets posted work run, so no BOOKRENTAL means the phone refused it
        // rather than not having sent it yet.
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.received("BOOKRENTAL").size());

        // The views are laid out again so that rows filled in after the model was picked exist as
        // children.
        layOut(screen.getWindow().getDecorView());
        RecyclerView documents = screen.findViewById(R.id.reclDocumentsRequired);
        documents.getChildAt(0).findViewById(R.id.llItem).performClick();
        // Tapping the required document starts ImagePickerActivity for a result.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = File.createTempFile("nationalid", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 20 by 20 JPEG is written so the screen can read it and put a non-empty Image
            // into the booking.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the photo's file Uri under "path", which the screen reads back.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));

        screen.findViewById(R.id.txtConfirm).performClick();
        JSONObject booking = server.awaitReply("BOOKRENTAL").json.getJSONObject("RentalBooking");
        assertEquals("EBIKE01", booking.getString("ModelID"));
        assertEquals(2, booking.getInt("Quantity"));
        assertFalse(booking.getJSONArray("Documents").getJSONObject(0).getString("Image").isEmpty());
        // The fake backend stores the booking as RB1 with status Pending.
        assertEquals("Pending", server.backend.forms(HomeForms.class).bookings.get("RB1").getString("Status"));
        // After booking, the screen requests the vehicles again and shows the rider's bookings
        // list.
        server.awaitReply("GETRENTALVEHICLES");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reclMyBookings).getVisibility());
    }

    @Test
    public void myBookingsListsTheBookingTheRiderHas() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
        new EncryptedPreferences(RuntimeEnvironment.getApplication()).putCorporateArray("[{\"CorporateID\":\"ACME\",\"CorporateName\":\"Acme Ltd\"}]");
        // Preloads booking RB1 for this rider and corporate; Users is a JSON string, not an array.
        server.backend.forms(HomeForms.class).bookings.put("RB1", new JSONObject().put("BookingID", "RB1").put("MobileNumber", "254711222333")
                .put("CorporateID", "ACME").put("ModelID", "ESCOOT01").put("VehicleType", "ESCOOTER").put("Quantity", 1).put("Amount", 300.0)
                .put("Status", "Pending").put("Users", "[{\"DeviceID\":\"ESCOOTER-RB1-1\"}]"));
        EBikeRental screen = Robolectric.buildActivity(EBikeRental.class, tile("EBIKE")).setup().get();
        server.awaitReply("GETRENTALVEHICLES");

        screen.findViewById(R.id.llMyBookings).performClick();
        RecyclerView bookings = screen.findViewById(R.id.reclMyBookings);
        assertEquals(View.VISIBLE, bookings.getVisibility());
        assertEquals(1, bookings.getAdapter().getItemCount());
        // A booking's title is its vehicle type followed by " Request".
        assertEquals("ESCOOTER Request", ((TextView) row(bookings, 0).findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void anAmountTypedDigitByDigitIsGroupedAsTheDeviceWritesIt() {
        Locale device = Locale.getDefault();
        // The German locale groups thousands with ".", so 12345 must read "12.345".
        Locale.setDefault(Locale.GERMANY);
        try {
            EBikeBookingDetails details = Robolectric.buildActivity(EBikeBookingDetails.class).setup().get();
            EditText amount = details.findViewById(R.id.edtAmount);
            for (char digit : "12345".toCharArray()) {
                // Each digit is inserted at the cursor as a keystroke would be, so the field is
                // reformatted after every digit and the cursor has to follow.
                amount.getText().insert(amount.getSelectionStart(), String.valueOf(digit));
            }
            assertEquals("12.345", amount.getText().toString());
        } finally {
            // The default locale is restored even on failure, so other tests are unaffected.
            Locale.setDefault(device);
        }
    }
}
