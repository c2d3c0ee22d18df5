/*
 * Drives DeliveryActivity and RestaurantsNew under Robolectric against the fake backend held by
 * BackendRule. openDelivery stores the rider's verified number, starts the delivery screen and
 * waits for its RESUME reply. The tests then read what the screen wrote to AppPreferences: the
 * trip id under sp_tpdgf, and the driver's name and mobile. The restaurant tests read the sections
 * RestaurantsNew lays out as a vertical list of horizontal lists, and rebind one row to see
 * whether its favourite heart is reset.
 */
package com.norvebex.littlecabrider.deliveries;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.forms.DeliveriesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** deliveries/: the driver of the rider's delivery (DeliveryActivity) and the restaurant browse list (RestaurantsNew). */
@RunWith(RobolectricTestRunner.class)
public class DeliveriesTest {
    /**
     * Each test gets its own fake backend, whose forms hold the server's data and whose received
     * calls can be inspected.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private DeliveryActivity openDelivery(String riderMobile) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(riderMobile);
        // as the drawer (TF_Starboy) and ShuttleTracking start it
        DeliveryActivity screen = Robolectric.buildActivity(DeliveryActivity.class, new Intent(context, DeliveryActivity.class)).setup().get();
        // Waiting for the RESUME reply means the screen has handled the response before the caller
        // checks preferences.
        backend.awaitReply("RESUME");
        return screen;
    }

    @Test
    public void theDeliveryDriverIsSavedForTracking() throws Exception {
        // The fake backend is given a delivery for this rider's number, so RESUME returns its trip
        // and driver.
        DeliveriesForms.Delivery delivery = backend.backend.forms(DeliveriesForms.class)
                .assignDriver("254700000011", "JANE DOE", "254711000022");
        openDelivery("254700000011");

        // The request pipes the rider's number as MOBILENUMBER, which is how the backend matches
        // the delivery.
        assertEquals("254700000011", backend.received("RESUME").get(0).piped("MOBILENUMBER"));
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals(delivery.tripId, prefs.get_key_value("sp_tpdgf"));
        // The driver was assigned as "JANE DOE" and is saved title-cased as "Jane Doe".
        assertEquals("Jane Doe", prefs.getDriverName());
        assertEquals("254711000022", prefs.getDriverMobileNumber());
    }

    @Test
    public void noDeliveryLeavesTheSavedTripAsItWas() throws Exception {
        // A trip id saved before must survive a RESUME that finds no delivery for this number.
        new AppPreferences(RuntimeEnvironment.getApplication()).put_key_value("sp_tpdgf", "OLD1");
        openDelivery("254700000099");

        assertEquals("OLD1", new AppPreferences(RuntimeEnvironment.getApplication()).get_key_value("sp_tpdgf"));
    }

    private RestaurantsNew openRestaurants() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RestaurantsNew.class, new Intent(context, RestaurantsNew.class)).setup().get();
    }

    @Test
    public void restaurantSectionsShowFromTheAsset() {
        RestaurantsNew screen = openRestaurants();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list holds 4 rows, and the "Near you" section is at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        View nearYou = row(list, 1);
        assertEquals("Near you", ((TextView) nearYou.findViewById(R.id.horizontalListTitle)).getText().toString());
        View mamas = row(nearYou.findViewById(R.id.horizontalRecyclerView), 0);
        assertEquals("Mama's Kitchen", ((TextView) mamas.findViewById(R.id.restaurantName)).getText().toString());
        // The rating is shown with two decimals, as "4.00".
        assertEquals("4.00", ((TextView) mamas.findViewById(R.id.rating)).getText().toString());
    }

    @Test
    public void aRestaurantRowReusedForAnotherRestaurantShowsItUnfavourited() {
        RecyclerView nearYou = row(openRestaurants().findViewById(R.id.recyclerView), 1).findViewById(R.id.horizontalRecyclerView);
        View mamas = row(nearYou, 0);
        // Tapping the heart marks Mama's Kitchen as a favourite before the view is reused.
        mamas.findViewById(R.id.imgFav).performClick();
        // the rider scrolls on: the row is bound again for Java Corner
        nearYou.getAdapter().bindViewHolder(nearYou.getChildViewHolder(mamas), 1);
        ImageView fav = mamas.findViewById(R.id.imgFav);
        // The reused row must show the grey heart, so a favourite from the earlier binding does
        // not carry over to Java Corner.
        assertEquals(R.mipmap.icon_heart_grey, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }
}
