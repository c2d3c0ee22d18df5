/*
 * Robolectric tests of the luxury-car screens. The landing lists car groups, a tapped group opens
 * its cars, and a tapped car opens a booking screen. There the start and end dates are picked on
 * wheel sheets, after which charges are fetched and the booking is sent. The open helpers build on
 * each other (landing, then cars, then booking), each waiting for the request its screen makes, so
 * a test starts at the depth it needs after seeding a group and car in the backend's luxury store.
 * Other tests check the outline on a tapped photo and that each adapter's list setter replaces the
 * rows shown.
 */
package com.norvebex.littlecabrider.luxury_cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.forms.LuxuryForms;
import com.norvebex.littlecabrider.luxury_cars.adapters.CarGroupsAdapter;
import com.norvebex.littlecabrider.luxury_cars.adapters.CarImagesAdapter;
import com.norvebex.littlecabrider.luxury_cars.adapters.CarsAdapter;
import com.norvebex.littlecabrider.luxury_cars.views.LuxuryCarBookingActivity;
import com.norvebex.littlecabrider.luxury_cars.views.LuxuryCarsImagesActivity;
import com.norvebex.littlecabrider.luxury_cars.views.LuxuryCarsActivity;
import com.norvebex.littlecabrider.luxury_cars.views.LuxuryCarsLandingActivity;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** luxury_cars/: car groups -> a group's cars -> book a car with a driver for some days. */
@RunWith(RobolectricTestRunner.class)
public class LuxuryCarsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static View firstRow(Activity screen, int listId) {
        // Measures and lays the list out at a fixed size so the layout manager attaches real
        // children. Position 0 is then the attached row, and its clicks go through the list
        // itself.
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Opens the date sheet, moves the date wheel on by `days` rows and the time wheel by 2, proceeds. */
    private static void pickDate(View dateText, int days) {
        dateText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        drag(sheet.findViewById(R.id.wheelDate), days);
        drag(sheet.findViewById(R.id.wheelTime), 2);
        sheet.findViewById(R.id.cardProceed).performClick();
        // Advancing the clock by 1100 ms lets work that the proceed click posted, with a delay up
        // to that long, run before the next pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * The down lands `rows` pixels below the up at the same instant, so the wheel gets an upward
     * drag of that many pixels.
     */
    private static void drag(WheelPicker wheel, int rows) {
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10 + rows, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 10, 0));
    }

    /** The landing with its car groups listed, as a corporate rider opens it. */
    private LuxuryCarsLandingActivity openLanding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This verified number and the single corporate account, not suspended, are what the
        // booking later carries as its number and corporate id.
        new AppPreferences(context).putVerifiedPhoneNumber("255700000041");
        new EncryptedPreferences(context).putCorporateArray(
                "[{\"CorporateID\":\"C9\",\"CorporateName\":\"Acme\",\"Suspended\":false}]");

        LuxuryCarsLandingActivity landing = Robolectric.buildActivity(LuxuryCarsLandingActivity.class,
                new Intent(context, LuxuryCarsLandingActivity.class)).setup().get();
        backend.awaitReply("SMILES_GETGROUPS");
        // The landing is returned only after the groups request has been answered, so its list is
        // filled.
        return landing;
    }

    /** The landing, then the first group's cars, as a rider taps through them. */
    private LuxuryCarsActivity openCarsOfTheFirstGroup() throws Exception {
        LuxuryCarsLandingActivity landing = openLanding();
        firstRow(landing, R.id.rvCarGroups).findViewById(R.id.clLuxuryVehicle).performClick();
        Intent toCars = shadowOf(landing).getNextStartedActivity();
        // The tapped group's id travels to the cars screen as card_id; G1 is the id each test
        // seeds.
        assertEquals("G1", toCars.getStringExtra("card_id"));

        LuxuryCarsActivity cars = Robolectric.buildActivity(LuxuryCarsActivity.class, toCars).setup().get();
        backend.awaitReply("SMILES_GETCARS");
        return cars;
    }

    /** The landing, the group's cars, then the booking screen of the first car, as a rider taps through them. */
    private LuxuryCarBookingActivity openBookingOfTheFirstCar() throws Exception {
        LuxuryCarsActivity cars = openCarsOfTheFirstGroup();
        firstRow(cars, R.id.rvCars).findViewById(R.id.clLuxuryVehicle).performClick();
        // The booking screen is built from the intent that the car tap started.
        return Robolectric.buildActivity(LuxuryCarBookingActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aCarIsBookedWithADriverForTheDaysChosen() throws Exception {
        LuxuryForms forms = backend.backend.forms(LuxuryForms.class);
        // The car is seeded with 300. The expected price of 900 is that figure times the three-row
        // gap between the start and end picks.
        forms.addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300);
        LuxuryCarBookingActivity booking = openBookingOfTheFirstCar();
        pickDate(booking.findViewById(R.id.txtCarBookingStartDate), 2);
        pickDate(booking.findViewById(R.id.txtCarBookingEndDate), 5);
        backend.awaitReply("SMILES_GETCHARGES");
        String price = ((TextView) booking.findViewById(R.id.txtLuxuryCarPrice)).getText().toString();
        // On failure, the message shows both the price on screen and the charges reply, to tell a
        // wrong reply from a wrong display.
        assertTrue(price + " / " + backend.received("SMILES_GETCHARGES").get(0).reply, price.endsWith(" 900"));

        booking.findViewById(R.id.clLuxuryCarBooking).performClick();
        backend.awaitReply("SMILES_BOOKCAR");
        assertEquals(1, forms.bookings.size());
        assertEquals("T 123 ABC", forms.bookings.get(0).plate);
        assertEquals("C9", forms.bookings.get(0).corporateId);
        assertEquals("255700000041", forms.bookings.get(0).number);
    }

    @Test
    public void theBookingIsSentWithThePriceShown() throws Exception {
        backend.backend.forms(LuxuryForms.class).addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300);
        LuxuryCarBookingActivity booking = openBookingOfTheFirstCar();
        pickDate(booking.findViewById(R.id.txtCarBookingStartDate), 2);
        pickDate(booking.findViewById(R.id.txtCarBookingEndDate), 5);
        backend.awaitReply("SMILES_GETCHARGES");
        booking.findViewById(R.id.clLuxuryCarBooking).performClick();
        // The price sent is the same 900 the screen showed, as an integer.
        assertEquals(900, backend.awaitReply("SMILES_BOOKCAR").json.getJSONObject("BookingData").getInt("Price"));
    }

    @Test
    public void theCarsPhotosOpenLargeAndATappedOneIsOutlined() throws Exception {
        LuxuryForms forms = backend.backend.forms(LuxuryForms.class);
        // Two photo addresses on the backend's own server are attached to the seeded car, so the
        // strip has two items.
        forms.addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300).cars.get(0)
                .put("photos", new org.json.JSONArray().put(backend.backend.url() + "/front.jpg").put(backend.backend.url() + "/side.jpg"));
        LuxuryCarBookingActivity booking = openBookingOfTheFirstCar();
        booking.findViewById(R.id.clShowCarImages).performClick();
        Intent toPhotos = shadowOf(booking).getNextStartedActivity();
        LuxuryCarsImagesActivity photos = Robolectric.buildActivity(LuxuryCarsImagesActivity.class, toPhotos).setup().get();

        RecyclerView thumbs = photos.findViewById(R.id.rvAllCarImages);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // each photo fills the strip: the rider swipes to the second and taps it
        row(thumbs, 1).findViewById(R.id.imgCar).performClick();
        // the tapped photo is outlined, the first one no longer
        assertFalse(row(thumbs, 1).findViewById(R.id.clImgCar).getBackground() instanceof ColorDrawable);
        // An outlined photo's background is no longer a ColorDrawable, while the first photo keeps
        // its plain colour background.
        assertTrue(row(thumbs, 0).findViewById(R.id.clImgCar).getBackground() instanceof ColorDrawable);
    }

    // A list set anew, here an empty one, takes the place of the rows shown: none is left when the rider swipes.

    @Test
    public void aGroupListSetAnewReplacesTheGroupsShown() throws Exception {
        backend.backend.forms(LuxuryForms.class).addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300);
        LuxuryCarsLandingActivity landing = openLanding();
        RecyclerView groups = landing.findViewById(R.id.rvCarGroups);
        row(groups, 0);
        ((CarGroupsAdapter) groups.getAdapter()).setCarGroupList(new ArrayList<>());
        // Scrolling makes the list lay out again from the adapter's new, empty list, so no child
        // is left.
        groups.scrollBy(0, 2000);
        assertEquals(0, groups.getChildCount());
    }

    @Test
    public void aCarListSetAnewReplacesTheCarsShown() throws Exception {
        backend.backend.forms(LuxuryForms.class).addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300);
        LuxuryCarsActivity screen = openCarsOfTheFirstGroup();
        RecyclerView cars = screen.findViewById(R.id.rvCars);
        row(cars, 0);
        ((CarsAdapter) cars.getAdapter()).setCarsList(new ArrayList<>());
        // The car list is checked the same way as the groups, by scrolling down after the empty
        // list is set.
        cars.scrollBy(0, 2000);
        assertEquals(0, cars.getChildCount());
    }

    @Test
    public void aPhotoListSetAnewReplacesThePhotosShown() throws Exception {
        backend.backend.forms(LuxuryForms.class).addGroup("G1", "Executive").car("T 123 ABC", "Mercedes S500", 300).cars.get(0)
                .put("photos", new org.json.JSONArray().put(backend.backend.url() + "/front.jpg").put(backend.backend.url() + "/side.jpg"));
        LuxuryCarBookingActivity booking = openBookingOfTheFirstCar();
        booking.findViewById(R.id.clShowCarImages).performClick();
        LuxuryCarsImagesActivity photos = Robolectric.buildActivity(LuxuryCarsImagesActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        RecyclerView thumbs = photos.findViewById(R.id.rvAllCarImages);
        row(thumbs, 0);
        ((CarImagesAdapter) thumbs.getAdapter()).setCarImages(new ArrayList<>());
        // The photo strip scrolls sideways, so it is scrolled along x.
        thumbs.scrollBy(2000, 0);
        assertEquals(0, thumbs.getChildCount());
    }
}
