/*
 * Tests the profile and settings screen for a signed-in rider whose local name and email match the
 * backend's rider record. open() builds the screen and waits for its first SETTINGS reply. One
 * test turns on SMS, saves through the submit banner, and checks the SET request and the stored
 * settings. The other checks that an invalid email blocks UPDATEPROFILE, and that a valid one
 * saves the name and email. A GETRIDERDETAILS reply then carries the change back into preferences.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.norvebex.littlecabrider.PA2;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.backend.forms.StartHomeForms;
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
import org.robolectric.shadows.ShadowToast;

/** The profile and settings screen (PA2), as the trip screen's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /**
     * Used both as the saved phone and as the key of the backend's rider and settings records.
     */
    private static final String RIDER = "254700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    private AppPreferences prefs;

    @Before
    public void signedInRider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(context);
        prefs.putIsLoggedIn(true);
        prefs.putVerifiedPhoneNumber(RIDER);
        prefs.putFirstName("Amina");
        prefs.putLastName("Otieno");
        prefs.putEmailAddress("amina@mail.example");
        // The backend record holds the full name and email in FullName and EMailID. The profile
        // update test rewrites them.
        backend.backend.forms(StartHomeForms.class).riders.put(RIDER,
                new JSONObject().put("FullName", "Amina Otieno").put("EMailID", "amina@mail.example"));
    }

    private PA2 open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PA2 screen = Robolectric.buildActivity(PA2.class, new Intent(context, PA2.class)).setup().get();
        // The switches take their state from this first SETTINGS reply, so tests must wait for it
        // before reading them.
        backend.awaitReply("SETTINGS");
        return screen;
    }

    @Test
    public void aSettingTurnedOnIsSaved() throws Exception {
        PA2 screen = open();
        SwitchCompat sms = screen.findViewById(R.id.switchSMS);
        // The starting state: email on and SMS off.
        assertTrue(((SwitchCompat) screen.findViewById(R.id.switchEmail)).isChecked());
        assertFalse(sms.isChecked());

        sms.setChecked(true);
        // Changing a switch shows the submit banner.
        View banner = screen.findViewById(R.id.llSubmit);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // The first SETTINGS after the tap is the save. A second reply follows and is awaited too,
        // so the screen has handled it before the asserts run.
        Received set = backend.awaitReply("SETTINGS");
        backend.awaitReply("SETTINGS");

        // piped("ACTION") reads the ACTION field of the saved request.
        assertEquals("SET", set.piped("ACTION"));
        // The settings string the backend stored for this rider after the save.
        assertEquals("EASR1", backend.backend.forms(RidesForms.class).settings.get(RIDER));
        assertTrue(sms.isChecked());
        // The switch stays on, and the banner hides again once the save has gone through.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void anEditedNameIsSavedOnlyWithAValidEmail() throws Exception {
        PA2 screen = open();
        EditText email = screen.findViewById(R.id.edtEmail);
        ((EditText) screen.findViewById(R.id.edtFirstName)).setText("Aminah");
        email.setText("amina-at-mail");
        // The error appears as soon as the email is typed, before any submit.
        assertEquals("Invalid email", email.getError().toString());
        screen.findViewById(R.id.llSubmit).performClick();
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // An invalid email only raises a toast. No UPDATEPROFILE request is sent.
        assertEquals(0, backend.received("UPDATEPROFILE").size());

        email.setText("amina@work.example");
        screen.findViewById(R.id.llSubmit).performClick();
        backend.awaitReply("UPDATEPROFILE");
        // The update is followed by GETRIDERDETAILS. Its reply is what rewrites the preferences
        // checked below.
        backend.awaitReply("GETRIDERDETAILS");

        JSONObject rider = backend.backend.forms(StartHomeForms.class).riders.get(RIDER);
        // FullName is the edited first name and the last name joined by a space.
        assertEquals("Aminah Otieno", rider.getString("FullName"));
        assertEquals("amina@work.example", rider.getString("EMailID"));
        assertEquals("amina@work.example", prefs.getEmailAddress());
        assertEquals("Aminah", prefs.getFirstName());
        assertEquals("Otieno", prefs.getLastName());
    }
}
