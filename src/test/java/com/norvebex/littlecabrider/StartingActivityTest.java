/*
 * Each of the four tests builds StartingActivity from an intent, then reads from the shadow
 * application's queue of started activities which screen it opened and with what extras. The
 * outcome depends on state set before the launch. With nothing saved it opens GSA. An app link
 * opens the screen its path names. A profile shared through TruecallerSDK opens SUA with that
 * profile's fields. A saved login opens MainHomeScreenNew. The shared profile is static, so it is
 * reset after every test.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher screen under the application MA, started as Android's launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    /**
     * The launcher intent names no class. buildActivity fills in the StartingActivity component,
     * and setup takes the activity through create, start and resume.
     */
    private StartingActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartingActivity.class, launcher).setup().get();
    }

    /**
     * Idles first, so a start posted to the main looper up to one second later has already
     * happened. Returns null when nothing was started.
     */
    private Intent nextStarted() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void noTruecallerApp() {
        // Without this reset, a profile set by one test would still be shared when the next test
        // launches.
        TruecallerSDK.setSharedProfile(null);
    }

    @Test
    public void withoutSavedLoginOrTruecallerItOpensSignIn() {
        StartingActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MA);

        assertEquals(GSA.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppLinkOpensTheScreenItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ridehail.example/app/main/open/AIRTIME"));
        Robolectric.buildActivity(StartingActivity.class, link).setup();

        // Read without idling, so the linked screen must already be started during setup. The
        // path's final segment, AIRTIME, is expected back as the ModuleID extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AirtimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AIRTIME", next.getStringExtra("ModuleID"));
    }

    @Test
    public void aProfileSharedThroughTruecallerOpensSignUpWithIt() {
        TrueProfile profile = new TrueProfile();
        profile.phoneNumber = "+254 700 000002";
        profile.firstName = "Amina";
        profile.lastName = "Otieno";
        profile.email = "amina@mail.example";
        TruecallerSDK.setSharedProfile(profile);

        launch();

        Intent next = nextStarted();
        assertEquals(SUA.class.getName(), next.getComponent().getClassName());
        assertEquals("Amina", next.getStringExtra("first_name"));
        assertEquals("Otieno", next.getStringExtra("last_name"));
        assertEquals("amina@mail.example", next.getStringExtra("email_address"));
        // The verified number is expected to be stored with the plus sign and spaces dropped:
        // "+254 700 000002" becomes "254700000002".
        assertEquals("254700000002", new AppPreferences(RuntimeEnvironment.getApplication()).getVerifiedPhoneNumber());
    }

    @Test
    public void savedLoginOpensTheHomeScreen() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putIsLoggedIn(true);
        preferences.putVerifiedPhoneNumber("254700000001");

        StartingActivity activity = launch();

        // Also read without idling: a saved login has to lead to the home screen within setup
        // itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainHomeScreenNew.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
