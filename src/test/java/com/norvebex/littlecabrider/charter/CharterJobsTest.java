/*
 * Checks the charter bookings list and its cancel action end to end against the fake backend held
 * by BackendRule. booked seeds the backend's charter application map, and openFromTile starts
 * CharterActivity from the home tile and opens My Bookings. The tests then read the activity's
 * CharterApplicationViewModel to check what the list request returned and what a cancel changes.
 * Seeding comes before openFromTile, so the records exist when the list request sent on opening is
 * answered.
 */
package com.norvebex.littlecabrider.charter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.CharterForms;
import com.norvebex.littlecabrider.charter.model.CharterApplication;
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CancelApplicationUiState;
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.testing.ComposeScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharterJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Puts one application record into the backend, keyed by its id, so a later call with the same
     * id replaces it. Its dates run from three days ago to today, inside the two-month window that
     * the list request asks for.
     */
    private void booked(String id, String status) throws Exception {
        backend.backend.forms(CharterForms.class).applications.put(id, new JSONObject()
                .put("ApplicationID", id).put("ApplicationDate", LocalDate.now().toString())
                .put("PriceCategory", "RETAIL").put("CharterType", "WITH_DRIVER").put("VehicleType", "VAN")
                .put("Status", status).put("FromDate", LocalDate.now().minusDays(3).toString()).put("ToDate", LocalDate.now().toString())
                .put("NoVehicles", 1).put("HandOverAddress", "Westlands").put("DropOffAddress", "Karen")
                .put("PassengerDetails", new JSONObject().put("Adults", 4)).put("VehicleDetails", "VAN x1")
                .put("Currency", "KES").put("Vehicles", new JSONArray()));
    }

    /** The charter tile opens CharterActivity on the booking form; "My Bookings" lists the rider's bookings from the backend. */
    private CharterActivity openFromTile() throws Exception {
        Intent intent = BackendRule.tile("LITTLECHARTER");
        assertEquals(CharterActivity.class.getName(), intent.getComponent().getClassName());
        CharterActivity activity = Robolectric.buildActivity(CharterActivity.class, intent).setup().get();
        ComposeScreen.INSTANCE.tap("My Bookings");
        return activity;
    }

    @Test
    public void bookingsListAndCancel() throws Exception {
        booked("CH77", "NEW");
        booked("CH78", "QUOTED");
        CharterActivity activity = openFromTile();
        Received list = backend.awaitReply("CharterListApplications");
        assertEquals(LocalDate.now().toString(), list.json.getString("ToDate"));
        assertEquals(LocalDate.now().minusMonths(2).toString(), list.json.getString("FromDate"));

        // ViewModelProvider on the activity returns the view model instance the screen already
        // created, so its state is what the screen shows.
        CharterApplicationViewModel vm = new ViewModelProvider(activity).get(CharterApplicationViewModel.class);
        List<CharterApplication> apps = vm.getUiState().getValue().getApplications();
        assertEquals(2, apps.size());
        // CH77 comes first, and its vehicle details and adult count come from the VehicleDetails
        // and PassengerDetails.Adults fields that booked stored.
        assertEquals("CH77", apps.get(0).getApplicationId());
        assertEquals("VAN x1", apps.get(0).getVehicleDetails());
        assertEquals(4, apps.get(0).getPassengerDetails().getAdults());

        // Cancel one: the backend marks it, the list drops it and the screen shows the backend's message.
        vm.cancelApplication(activity, "CH77");
        assertEquals("CH77", backend.awaitReply("CharterCancelApplication").json.getString("ApplicationID"));
        // Advances the main looper by 200 ms, so that work the cancel reply posts to the main
        // thread, including work delayed up to that long, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Application CH77 cancelled", BackendRule.shownMessage());
        // The list shrinks from the two seeded records to one.
        assertEquals(1, vm.getUiState().getValue().getApplications().size());
        assertEquals("CANCELLED", backend.backend.forms(CharterForms.class).applications.get("CH77").getString("Status"));
    }

    @Test
    public void cancelRejectedByTheBackendShowsItsMessageAndKeepsTheList() throws Exception {
        booked("CH90", "NEW");
        CharterActivity activity = openFromTile();
        backend.awaitReply("CharterListApplications");
        CharterApplicationViewModel vm = new ViewModelProvider(activity).get(CharterApplicationViewModel.class);

        // CH404 was never seeded, so the backend rejects the cancel. The view model keeps the
        // backend's error, leaves the response null and keeps the one listed record.
        vm.cancelApplication(activity, "CH404");
        backend.awaitReply("CharterCancelApplication");
        CancelApplicationUiState cancel = vm.getCancelApplicationUiState().getValue();
        assertEquals("Application CH404 was not found", cancel.getError());
        assertNull(cancel.getResponse());
        assertEquals(1, vm.getUiState().getValue().getApplications().size());
    }
}
