/*
 * Drives the super-app home under Robolectric the way the app reaches it after a saved login.
 * Setup stores a logged-in flag and a verified number, launches StartingActivity, and builds
 * MainHomeScreenNew from the intent that launch started. It then waits until the rule's backend
 * has answered the home's GETSUPERAPPITEMS_V3 request and lays the window out, so the panel lists
 * hold real child views. Each test clicks a tile, the bell, the favourites star or the themes
 * link, then checks the next started intent or the request the app sent. Because awaitReply counts
 * replies per FormID, a second wait for GETSUPERAPPITEMS_V3 only returns a later request.
 */
package com.norvebex.littlecabrider.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.AddFavourites;
import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.StartingActivity;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.notification.NotificationActivity;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The super-app home (GETSUPERAPPITEMS_V3), reached as the launcher reaches it after a saved login. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runs a fresh backend for each test and points the app at it; it also keeps the per-FormID
     * reply count that awaitReply uses.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Set anew before every test, because JUnit builds a new instance of this class for each one.
     */
    MainHomeScreenNew home;

    @Before
    public void openHomeAfterSavedLogin() throws Exception {
        // The login state and number must be stored before StartingActivity is built, since they
        // are what lead it to the home.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putIsLoggedIn(true);
        preferences.putVerifiedPhoneNumber("254711222333");
        Robolectric.buildActivity(StartingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reusing the launcher's own intent gives the home whatever extras the launch path put on
        // it.
        home = Robolectric.buildActivity(MainHomeScreenNew.class, next).setup().get();
        // Returns once the reply has been delivered on the main looper, so the home has already
        // bound the panels it received.
        Received sent = server.awaitReply("GETSUPERAPPITEMS_V3");
        // The home sends the stored verified number as MobileNumber.
        assertEquals("254711222333", sent.json.optString("MobileNumber"));
        // Without this layout pass the RecyclerViews have no children, and panel(...) would find
        // none.
        layout();
    }

    /**
     * Idles the main looper first, then measures at 1080 by 8000 px so every panel row fits on
     * screen at once.
     */
    private void layout() {
        BackendRule.layOut(home.getWindow().getDecorView());
    }

    /**
     * Takes the outer list's child at this index as that panel, which holds only while the outer
     * list is unscrolled and every row fits the 8000 px height.
     */
    private RecyclerView panel(int index) {
        RecyclerView panels = home.findViewById(R.id.reclPanels);
        return panels.getChildAt(index).findViewById(R.id.reclPanelItems);
    }

    @Test
    public void theHomeShowsThePanelsTheServerSentAndATileOpensItsScreen() {
        RecyclerView panels = home.findViewById(R.id.reclPanels);
        // The backend's reply holds three panels, and the second, at index 1, is Payments with
        // four tiles.
        assertEquals(3, panels.getAdapter().getItemCount());
        assertEquals("Payments", ((TextView) panels.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(4, panel(1).getAdapter().getItemCount());

        // the third tile of the Payments row opens its screen
        RecyclerView tiles = panel(1);
        // Scrolls to position 2 and lays out again so that tile is bound; after a scroll, child
        // indices need not match positions, so the loop matches on the title.
        tiles.scrollToPosition(2);
        layout();
        // If no title matches, this stays null and performClick fails the test with a
        // NullPointerException.
        View airtime = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.txtTitle);
            if (title.getText().toString().equalsIgnoreCase("Airtime")) airtime = tiles.getChildAt(i).findViewById(R.id.llItem);
        }
        airtime.performClick();

        // getNextStartedActivity removes the intent it returns, so a later call sees only what was
        // started after it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AirtimeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("AIRTIME", opened.getStringExtra("ModuleID"));
    }

    @Test
    public void theBellShowsAndOpensTheInbox() {
        View bell = home.findViewById(R.id.imgNotification);
        // A view that is GONE measures zero high, so a positive height means the bell is shown.
        assertTrue(bell.getHeight() > 0);
        bell.performClick();
        // Fails unless the click started NotificationActivity, then builds that screen from the
        // intent.
        BackendRule.next(home, NotificationActivity.class);
    }

    @Test
    public void eachTileOpensItsScreen() {
        // a rider with no trip: Ride opens the ride request screen (Top up, a popup of the home itself, is left out)
        String[][] screens = {{"HSStarboyNew", "shuttle.ShuttleActivity", "charter.CharterActivity"},
                {null, "Paybills", "AirtimeActivity", "SendToBank"},
                {"restaurants.Step1_Restaurants", "movies.Step1_Cinemas", "doctors.Step1_Categories", "PA2"}};
        // Rows are panel indices and columns are tile positions; a null marks a tile that starts
        // no screen, which is skipped.
        for (int p = 0; p < screens.length; p++) {
            for (int t = 0; t < screens[p].length; t++) {
                if (screens[p][t] == null) continue;
                // Runs whatever the previous click posted before the next tile is found.
                layout();
                BackendRule.row(panel(p), t).findViewById(R.id.llItem).performClick();
                // Names are relative to the app package; each click's intent is consumed here, so
                // the next check sees only its own.
                assertEquals("com.norvebex.littlecabrider." + screens[p][t], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aModuleMadeFavouriteIsSavedAndShowsOnTheHome() throws Exception {
        // Shortcut count before the change, compared after a fresh home loads.
        int before = ((RecyclerView) home.findViewById(R.id.reclFavourites)).getAdapter().getItemCount();
        // The star must be laid out with a height, not hidden, before it is clicked.
        assertTrue(home.findViewById(R.id.imgFavSuperApp).getHeight() > 0);
        home.findViewById(R.id.imgFavSuperApp).performClick();
        AddFavourites favourites = BackendRule.next(home, AddFavourites.class);
        RecyclerView modules = favourites.findViewById(R.id.reclItems);
        View airtime = null;
        // Each position is scrolled into view through row(...) because the module list can be
        // longer than the screen; the loop stops at the first Airtime.
        for (int i = 0; i < modules.getAdapter().getItemCount() && airtime == null; i++) {
            View row = BackendRule.row(modules, i);
            if (((TextView) row.findViewById(R.id.txtTitle)).getText().toString().equalsIgnoreCase("Airtime")) airtime = row;
        }
        airtime.findViewById(R.id.llMain).performClick();
        // SAVESHORTCUTS carries the whole ShortCuts list, with the newly added module expected
        // last.
        JSONArray saved = server.awaitReply("SAVESHORTCUTS").json.getJSONArray("ShortCuts");
        assertEquals("AIRTIME", saved.getJSONObject(saved.length() - 1).getString("ModuleID"));

        // the next home shows it among the shortcuts
        MainHomeScreenNew again = Robolectric.buildActivity(MainHomeScreenNew.class, new Intent(RuntimeEnvironment.getApplication(), MainHomeScreenNew.class)).setup().get();
        // The setup's reply was already counted, so this waits for the new home's own request.
        server.awaitReply("GETSUPERAPPITEMS_V3");
        // The rebuilt home shows exactly one more shortcut than before.
        assertEquals(before + 1, ((RecyclerView) again.findViewById(R.id.reclFavourites)).getAdapter().getItemCount());
    }

    @Test
    public void aThemePickedOnTheThemesPageIsSaved() throws Exception {
        // The options link opens AddFavourites, which here lists themes after GETTHEMES is
        // answered.
        home.findViewById(R.id.txtExpandOptions).performClick();
        AddFavourites themes = BackendRule.next(home, AddFavourites.class);
        server.awaitReply("GETTHEMES");
        RecyclerView list = themes.findViewById(R.id.reclItems);
        // Three themes, with Night at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        View night = BackendRule.row(list, 1);
        assertEquals("Night", ((TextView) night.findViewById(R.id.txtTitle)).getText().toString());
        night.findViewById(R.id.cardMovies).performClick();
        // Picking Night sends SETTHEMES whose Theme.ThemeID is NIGHT, and a toast names the theme.
        assertEquals("NIGHT", server.awaitReply("SETTHEMES").json.getJSONObject("Theme").getString("ThemeID"));
        assertEquals("Your theme is now Night", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGpsTrackerStopsItsUpdatesWhenTheHomeCloses() throws Exception {
        // A network fix is made available before the second home is built, so the tracker can
        // register on an enabled provider.
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-1.28);
        fix.setLongitude(36.82);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // A second home is built through a kept controller so this test can drive its pause, stop
        // and destroy; the setup home has no controller.
        ActivityController<MainHomeScreenNew> screen = Robolectric.buildActivity(MainHomeScreenNew.class, new Intent(RuntimeEnvironment.getApplication(), MainHomeScreenNew.class)).setup();
        server.awaitReply("GETSUPERAPPITEMS_V3");
        // Started explicitly, then exactly one location listener must be registered.
        screen.get().startGPSTrackerService();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        // After the full shutdown, no location listener may remain.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
