/*
 * Robolectric tests for ViewSuperviseActivity opened from a supervision push, against the fake
 * backend in BackendRule. The @Before step registers a corporate trip request in that backend and
 * fills in its addresses, reason and estimate. openPush then builds the push intent, with the
 * backend's supervisionPush payload as response. Tests click Approve, wait for the
 * SUPERVISECORPORATEREQUEST reply, and check the request's decision, the message shown and whether
 * the activity finishes.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.ViewSuperviseActivity;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A supervisor approves or rejects a corporate trip from its push (ViewSuperviseActivity). */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private RidesForms rides;
    private RidesForms.CorporateRequest request;

    @Before
    public void riderAskedForACorporateTrip() {
        rides = RidesForms.of(backend.backend.handlers());
        // The request lives in the fake backend; fields set on it here change both what
        // supervisionPush returns and how the decision request is answered.
        request = rides.requestCorporateTrip("254700000009", "Ann Rider", "254700000001");
        request.pickupAddress = "Westlands";
        request.dropoffAddress = "JKIA";
        request.reason = "Client visit";
        request.estimate = 1450;
        // The verified number matches the third argument given to requestCorporateTrip.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254700000001");
    }

    /** The intent MyFirebaseMessagingService builds for a supervision push. */
    private ViewSuperviseActivity openPush() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ViewSuperviseActivity.class);
        intent.putExtra("title", "Trip approval");
        intent.putExtra("message", "Ann Rider requests a trip");
        intent.putExtra("image_url", "");
        // Built after the @Before fields are set, so the payload carries Westlands and the 1450
        // estimate checked below.
        intent.putExtra("response", rides.supervisionPush(request.tripId));
        return Robolectric.buildActivity(ViewSuperviseActivity.class, intent).setup().get();
    }

    private static String text(ViewSuperviseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void approvingTheRequestTellsTheBackend() throws Exception {
        ViewSuperviseActivity screen = openPush();
        assertEquals("Ann Rider", text(screen, R.id.txtName));
        assertEquals("Westlands", text(screen, R.id.edtNewPickUp));
        // The integer estimate 1450 is expected with two decimals, as 1450.00.
        assertEquals("1450.00", text(screen, R.id.txtEstimate));

        screen.findViewById(R.id.txtApprove).performClick();
        backend.awaitReply("SUPERVISECORPORATEREQUEST");

        // The backend records A for this approval, and the toast combines the rider's name with
        // Approved.
        assertEquals("A", request.decision);
        assertEquals("Ann Rider's trip Approved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDecidedRequestShowsTheBackendsMessage() throws Exception {
        // A request already decided as R makes the backend answer with a message instead of
        // recording a new decision.
        request.decision = "R";
        ViewSuperviseActivity screen = openPush();
        screen.findViewById(R.id.txtApprove).performClick();
        backend.awaitReply("SUPERVISECORPORATEREQUEST");

        assertEquals("R", request.decision);
        // The message appears in a Material snackbar, found by the library's snackbar_text id, and
        // the screen stays open with its Approve label unchanged.
        assertEquals("This request was already rejected", text(screen, com.google.android.material.R.id.snackbar_text));
        assertEquals("APPROVE", text(screen, R.id.txtApprove));
        assertTrue(!screen.isFinishing());
    }
}
