package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The launcher screen under the application MA, as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutSavedLoginItOpensSignInOnce() {
        ActivityController<StartingActivity> controller = Robolectric.buildActivity(StartingActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MA);

        ShadowLooper.idleMainLooper(Duration.ofSeconds(11));

        assertEquals(GSA.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("sign-in is opened once", nextStarted());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void savedLoginOpensTheHomeScreen() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.putIsLoggedIn(true);
        preferences.putVerifiedPhoneNumber("254700000001");

        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();

        Intent next = nextStarted();
        assertEquals(AppUtils2.chooseMainScreen(activity).getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
