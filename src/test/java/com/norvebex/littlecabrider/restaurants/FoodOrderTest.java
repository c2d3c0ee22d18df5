package com.norvebex.littlecabrider.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.FoodForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Food: merchants -> menu -> summary -> order at the stand-in -> its stages and tracking. */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderTest {
    static final String RIDER = "254700000123";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber(RIDER);
        prefs.putLatestLL("-1.28,36.82", "Kenyatta Avenue");
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void orderFoodFromTheMenuToItsStages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // as the drawer's merchants item (TF_Starboy) starts it
        Step1_Restaurants restaurants = Robolectric.buildActivity(Step1_Restaurants.class, new Intent(context, Step1_Restaurants.class)).setup().get();
        backend.awaitReply("GETRESTAURANTS");
        RecyclerView list = restaurants.findViewById(R.id.reclRestaurants);
        assertEquals(2, list.getAdapter().getItemCount());
        View mama = row(list, 0);
        assertEquals("Mama Oliech", ((TextView) mama.findViewById(R.id.txtTitle)).getText().toString());
        mama.findViewById(R.id.cardRestaurants).performClick();

        Step2_ProductList menu = next(restaurants, Step2_ProductList.class);
        backend.awaitReply("GETRESTAURANTMENU");
        RecyclerView products = menu.findViewById(R.id.reclActivatedOptions);
        View tilapia = row(products, 0);
        tilapia.findViewById(R.id.imgAdd).performClick();
        tilapia.findViewById(R.id.imgAdd).performClick();
        menu.findViewById(R.id.llViewOrderSummary).performClick();

        Step3_MenuSummary summary = next(menu, Step3_MenuSummary.class);
        // the offer's code FISH15 (15% of 1,700) is applied as the summary opens
        assertEquals("FISH15", backend.awaitReply("VALIDATEPROMOCODE_V1").piped("PROMOCODE"));
        assertEquals("Kes 1,595.00", ((TextView) summary.findViewById(R.id.txtGrandTotal)).getText().toString());
        summary.findViewById(R.id.txtConfirm).performClick();
        Received order = backend.awaitReply("CREATEDELIVERY");
        JSONObject sent = order.json.getJSONObject("GetRestaurantMenu");
        assertEquals("R100", sent.getString("RestaurantID"));
        assertEquals(2, sent.getJSONArray("Menu").getJSONObject(0).getInt("Quantity"));
        FoodForms food = backend.backend.forms(FoodForms.class);
        FoodForms.Order placed = food.orders.values().iterator().next();
        assertEquals(RIDER, placed.riderMobile);
        assertEquals(1595, placed.total, 0.001);

        Step4_MyOrderMenuDetails details = next(summary, Step4_MyOrderMenuDetails.class);
        food.pick(placed.deliveryTripId, "TRIP9", "John Rider", "254711222333");
        backend.awaitReply("GETDELIVERYDETAILS");
        RecyclerView stages = details.findViewById(R.id.reclOrderStages);
        assertEquals(4, stages.getAdapter().getItemCount());
        assertEquals("Order Picked", ((TextView) row(stages, 2).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, row(stages, 3).findViewById(R.id.txtDate).getVisibility());

        details.findViewById(R.id.cardConfirm).performClick();
        Intent track = shadowOf(details).getNextStartedActivity();
        assertEquals(TF_Starboy_Food.class.getName(), track.getComponent().getClassName());
        assertEquals("TRIP9", track.getStringExtra("TripID"));
        assertTrue(track.getStringExtra("RIDETYPE").equals("FOODDELIVERY"));
    }
}
