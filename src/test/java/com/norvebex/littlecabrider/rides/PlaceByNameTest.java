/*
 * Follows a rider with no saved places who finds the drop-off and then the pickup by typed name.
 * The home screen is built first only so that it stores the device position. The ride screen then
 * opens the multi-stop search, where typing sends autocomplete requests to the maps endpoint
 * answered by the backend rule. Picking a prediction triggers a geocode request, closes the
 * search, and makes the ride screen price its vehicle types through GETDRIVERSAROUNDME. The order
 * matters, because the search sends the stored position as its location.
 */
package com.norvebex.littlecabrider.rides;

import static com.norvebex.littlecabrider.testing.BackendRule.bound;
import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new rider, with no saved places, finds the drop-off by name (the maps server is the stand-in's PlacesForms). */
@RunWith(RobolectricTestRunner.class)
public class PlaceByNameTest {
    /**
     * Request path of the place autocomplete call. awaitReply matches on it, and its params carry
     * the search location.
     */
    private static final String SEARCH = "maps.googleapis.com/maps/api/place/autocomplete/json";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aNewRiderFindsTheDropOffByNameAndSeesTheRidesPricedForIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber("254700000009");
        // the device is at Kencom House; the home keeps its position for the ride screen's pickup
        BackendRule.deviceAt(-1.2921, 36.8219);
        // Built only for its side effect of saving the device position to preferences.
        Robolectric.buildActivity(MainHomeScreenNew.class).setup();
        // Polls at most 100 times, with a 20 ms real sleep each time, so about 2 s in all. The
        // sleep gives background work time to finish, and idle() runs what it posted to the main
        // thread. The loop stops as soon as a latest position is stored.
        for (int i = 0; i < 100 && prefs.getLatestLL().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // tile("ORDERRIDE") supplies the intent the home tile would start the ride screen with.
        HSStarboyNew ride = Robolectric.buildActivity(HSStarboyNew.class, BackendRule.tile("ORDERRIDE")).setup().get();
        ride.findViewById(R.id.llDropOff).performClick();
        // next() returns the activity of that class that the ride screen started.
        MultiStopSearchActivity search = next(ride, MultiStopSearchActivity.class);
        RecyclerView places = search.findViewById(R.id.list_search);
        EditText dropOff = search.findViewById(R.id.edtDropOff);

        // a name that matches nothing lists nothing, and no ride is asked for
        dropOff.setText("Zanzibar");
        // The spinner shows as soon as the text changes, before any reply has come back.
        assertEquals(View.VISIBLE, search.findViewById(R.id.progBarMain).getVisibility());
        // The location sent is the stored position written as "lat,lng": -1.2921 and 36.8219 give
        // -1.2921,36.8219.
        assertEquals("-1.2921,36.8219", backend.awaitReply(SEARCH).params.get("location"));
        assertEquals(0, places.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.progBarMain).getVisibility());
        // An empty result must not lead to a pricing request.
        assertTrue(backend.received("GETDRIVERSAROUNDME").isEmpty());

        dropOff.setText("junction");
        backend.awaitReply(SEARCH);
        // junction matches exactly one prediction, and a non-empty list also shows the attribution
        // view.
        assertEquals(1, places.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.powered_by_google).getVisibility());
        // bound() returns the view bound at that adapter position.
        View mall = bound(places, 0);
        assertEquals("The Junction Mall", ((TextView) mall.findViewById(R.id.title)).getText().toString());
        mall.findViewById(R.id.predictedRow).performClick();
        backend.awaitReply("maps.googleapis.com/maps/api/geocode/json");
        // The search finishes only after the geocode reply, which gives the chosen place its
        // coordinates.
        assertTrue(search.isFinishing());

        // the ride screen takes it as the drop-off and prices the vehicle types for it
        assertEquals("The Junction Mall", ((TextView) ride.findViewById(R.id.edtNewDropOff)).getText().toString());
        // The drop-off position comes from the geocode reply and is compared within 1e-6.
        assertEquals(-1.298, ride.dropOffLL.latitude, 1e-6);
        assertEquals(36.762, ride.dropOffLL.longitude, 1e-6);
        backend.awaitReply("GETDRIVERSAROUNDME");
        RecyclerView cars = ride.findViewById(R.id.reclCars);
        // Two vehicle types are priced for the new drop-off.
        assertEquals(2, cars.getAdapter().getItemCount());
        String fare = ((TextView) bound(cars, 0).findViewById(R.id.txtVFareEst)).getText().toString();
        // The fare must be a currency token, one space, and then an amount that does not start
        // with 0. For example, "ABC 1,250.50" matches as ABC, then 1, then ",250", then ".50".
        assertTrue(fare, fare.matches("\\S+ [1-9][\\d,]*(\\.\\d+)?"));

        // a pickup is found the same way
        ride.findViewById(R.id.llPickUp).performClick();
        // A second search activity is started from the ride screen for the pickup.
        search = next(ride, MultiStopSearchActivity.class);
        ((EditText) search.findViewById(R.id.edtPickUp)).setText("sarit");
        backend.awaitReply(SEARCH);
        bound(search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        backend.awaitReply("maps.googleapis.com/maps/api/geocode/json");
        // The next pricing request carries the geocoded pickup as PickupLL.
        assertEquals("-1.2606,36.8023", backend.awaitReply("GETDRIVERSAROUNDME").json.getString("PickupLL"));
        // Choosing a pickup leaves the drop-off already chosen unchanged.
        assertEquals("The Junction Mall", ((TextView) ride.findViewById(R.id.edtNewDropOff)).getText().toString());
    }
}
