/*
 * Checks that the module ids the home uses start the right screens. Each id is passed to
 * AppUtils2.screenToOpen from a bare Activity. The test then checks the started class name, that
 * the manifest resolves the intent, and that the screen survives create through destroy with that
 * exact intent. A second test builds screens no module opens from a plain explicit intent, with
 * the same manifest and lifecycle checks. classOf loads each class by name, so a wrong name fails
 * the test instead of throwing ClassNotFoundException.
 */
package com.norvebex.littlecabrider.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's module ids (tiles, banners, pushes, app links) open their screens (an unknown one: AppUtils2Test). */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    /**
     * Gives each test its own backend for any request a screen sends while it is running.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void eachModuleOpensItsScreen() {
        // A verified number is stored before any screen is built, as a logged-in rider would have
        // it.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
        // Each pair is a module id and the fully qualified class it must start.
        String[][] modules = {
                {"MYPROFILE", "com.norvebex.littlecabrider.PA2"},
                {"RIDEHISTORY", "com.norvebex.littlecabrider.HA"},
                {"MANAGEPIN", "com.norvebex.littlecabrider.PINManage"},
                {"SHUTTLEBOOKINGS", "com.norvebex.littlecabrider.shuttle.ShuttleBookingsActivity"},
                {"CLUBHOP", "com.norvebex.littlecabrider.club_hopping.ClubHopping"},
                {"VISITTEST", "com.norvebex.littlecabrider.covid_test.activities.CovidTest"},
                {"WALLETFAMILY", "com.norvebex.littlecabrider.wallets.ListFamilyMembers"},
                {"SPLITBILL", "com.norvebex.littlecabrider.wallets.SplitBill"},
                {"GIFTPROMO", "com.norvebex.littlecabrider.xmas.blank.Step1_GiftAPromo"},
                {"QUICKPAIR", "com.norvebex.littlecabrider.QuickPair"},
                {"FLYSAVE", "com.norvebex.littlecabrider.AirportTransferActivity"}};
        for (String[] module : modules) {
            // A fresh bare Activity per module, so getNextStartedActivity can only return this
            // module's intent.
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            // The module id is passed as both the fifth and sixth arguments; every other string
            // argument is empty.
            AppUtils2.screenToOpen(home, 0, false, true, module[0], module[0], "", "", "", "", "", "", "", "", "", "");
            Intent opened = shadowOf(home).getNextStartedActivity();
            // The module id is the failure message, so a mismatch names the id that broke.
            assertEquals(module[0], module[1], opened.getComponent().getClassName());
            // the manifest registers it (Android refuses to start an unregistered screen)
            assertNotNull(module[1], home.getPackageManager().resolveActivity(opened, 0));
            // the screen starts with the intent the home built (and stops, so no screen's poll timer outlives the test)
            Robolectric.buildActivity(classOf(module[1]), opened).setup().pause().stop().destroy();
        }
    }

    @Test
    public void screensNothingStartsStartFromTheirManifestEntry() {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
        // Names are relative to the app package; none is opened by a module id, so a bare explicit
        // intent with no extras is what they must cope with.
        String[] screens = {"ParcelGuidelinesActivity", "ebike.EBikeBookingDetails", "SelectContactActivity",
                "customcodes.SA_CorporateCodes", "airporttransfer.AirportTransfer", "RiderComments", "blank.BlankTemplate",
                "blank.Withdraw", "mastercard.virtual_cards.CreateCardActivity"};
        for (String screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), classOf("com.norvebex.littlecabrider." + screen));
            // Android will not start a screen the manifest does not declare, so a null here means
            // the screen is not registered.
            assertNotNull(screen, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            // Pausing, stopping and destroying right away keeps any timer a screen starts from
            // outliving the test.
            Robolectric.buildActivity(classOf("com.norvebex.littlecabrider." + screen), intent).setup().pause().stop().destroy();
        }
    }

    /**
     * The cast is not checked, so a name of a non-Activity class passes here and only fails when
     * Robolectric builds it.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns a misspelt class name into a test failure that carries the name.
            throw new AssertionError(e);
        }
    }
}
