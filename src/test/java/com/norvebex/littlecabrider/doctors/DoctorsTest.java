/*
 * Walks the doctors flow. Step1_Categories lists service providers and the rider's visits,
 * Step2_Doctors lists the doctors of a speciality, Step3_DoctorProfile shows time slots and books
 * one, and Step4_CovidVisitDetails polls a visit's log. DoctorsForms holds the fake hospitals,
 * services, doctors, booked slots and visits, so a booking made on one screen changes what the
 * next screen is sent. Each screen is started from the Intent the previous one launched, and the
 * tests wait for the named backend reply before tapping. Screens left open are taken through
 * pause, stop and destroy so that their polling and receivers end.
 */
package com.norvebex.littlecabrider.doctors;

import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.DoctorsForms;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.covid_test.activities.Step4_CovidVisitDetails;
import com.norvebex.littlecabrider.testing.BackendRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** doctors/: a doctor picked from the speciality's list is booked for a free time with the service's wallet; a visit is tracked. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * Each test gets a fresh fake backend, so slots booked in one test are free in the next.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** As Step1_Categories.showSummary opens the doctors of a speciality. */
    private static Intent toDentists(String serviceId) {
        // Carries the service id and name that Step2_Doctors is opened with; the name is always
        // "Dentist" here.
        return new Intent(RuntimeEnvironment.getApplication(), Step2_Doctors.class).putExtra("ServiceID", serviceId).putExtra("ServiceName", "Dentist");
    }

    @Test
    public void aDoctorIsBookedForAFreeTimeAndTheTimeIsThenTaken() throws Exception {
        DoctorsForms forms = backend.backend.forms(DoctorsForms.class);
        DoctorsForms.Hospital hospital = forms.addHospital("LITTLECARE", "City Hospital", "Upper Hill", "-1.29,36.81");
        String serviceId = forms.addService(hospital, "Dentist", new JSONArray());
        // One doctor charging 1500 works from 09:00 to 10:00, which gives the profile its morning
        // slots.
        DoctorsForms.Doctor doctor = forms.addDoctor(serviceId, "Dr Achieng", 1500, "09:00", "10:00");

        Step2_Doctors doctors = Robolectric.buildActivity(Step2_Doctors.class, toDentists(serviceId)).setup().get();
        // The doctors list fills only once LISTSERVICEPROVIDERS is answered, so the row is tapped
        // after this wait.
        backend.awaitReply("LISTSERVICEPROVIDERS");
        row(doctors.findViewById(R.id.reclProductList), 0).findViewById(R.id.llItem).performClick();
        Intent toProfile = shadowOf(doctors).getNextStartedActivity();
        assertEquals(Step3_DoctorProfile.class.getName(), toProfile.getComponent().getClassName());
        // The profile is opened with the doctor's visit id, and the booked slot's id is built from
        // that id.
        assertEquals(doctor.doctorVisitId, toProfile.getStringExtra("DoctorVisitID"));

        Step3_DoctorProfile profile = Robolectric.buildActivity(Step3_DoctorProfile.class, toProfile).setup().get();
        backend.awaitReply("LISTSERVICETIMESLOTS");
        // The first proceed shows the slot lists; the second, after a slot is picked, sends the
        // booking.
        profile.findViewById(R.id.btnProceed).performClick();
        // Row 1 of the morning slots is the doctor's second slot, whose id is the visit id
        // followed by "S1", so slots are numbered from S0.
        row(profile.findViewById(R.id.reclMorningTimings), 1).findViewById(R.id.llItem).performClick();
        // Runs the main looper so the slot selection is applied before proceed reads it.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.btnProceed).performClick();
        Received booked = backend.awaitReply("BOOKSERVICETIMESLOT");

        JSONObject slot = booked.json.getJSONObject("TimesSlots");
        assertEquals(doctor.doctorVisitId + "S1", slot.getString("SlotID"));
        // The slot is paid with LITTLEWALLET, and the fake backend records exactly one booked
        // slot.
        assertEquals("LITTLEWALLET", slot.getString("WalletID"));
        assertEquals(1, forms.bookedSlots.size());
        // After booking, the profile starts Step1_Categories and finishes itself.
        Intent toCategories = shadowOf(profile).getNextStartedActivity();
        assertEquals(Step1_Categories.class.getName(), toCategories.getComponent().getClassName());
        assertTrue(profile.isFinishing());
        // the categories screen opens on the rider's visits, not on the hospitals
        Robolectric.buildActivity(Step1_Categories.class, toCategories).setup();
        // Receiving MYVISITS rather than GETSERVICEPROVIDERS shows that the categories screen
        // opened on the visits.
        backend.awaitReply("MYVISITS");

        // the same time now shows taken to the next rider
        Step3_DoctorProfile again = Robolectric.buildActivity(Step3_DoctorProfile.class, toProfile).setup().get();
        backend.awaitReply("LISTSERVICETIMESLOTS");
        again.findViewById(R.id.btnProceed).performClick();
        row(again.findViewById(R.id.reclMorningTimings), 1).findViewById(R.id.llItem).performClick();
        // The taken slot is picked and proceed pressed, which must not send another booking.
        again.findViewById(R.id.btnProceed).performClick();
        ShadowLooper.idleMainLooper();
        // Only the first profile's BOOKSERVICETIMESLOT was received, so the taken slot was refused
        // on the phone.
        assertEquals(1, backend.received("BOOKSERVICETIMESLOT").size());
    }

    @Test
    public void aDoctorsListThatFailsToLoadShowsAWarningInsteadOfLoading() throws Exception {
        // This handler throws instead of replying, so the screen takes its error path.
        backend.backend.handlers().put("LISTSERVICEPROVIDERS", req -> {
            throw new IllegalStateException("server error");
        });
        Step2_Doctors doctors = Robolectric.buildActivity(Step2_Doctors.class, toDentists("SV1")).setup().get();
        backend.awaitReply("LISTSERVICEPROVIDERS");
        // The loading shimmer is hidden rather than left spinning, and the error text is shown.
        assertEquals(View.GONE, doctors.findViewById(R.id.llShimmerProducts).getVisibility());
        // shownMessage returns the last message the screen showed the rider.
        assertEquals("We encountered an error while connecting. Please try again", BackendRule.shownMessage());
    }

    @Test
    public void theDoctorsScreensLeftListenForNothingMore() throws Exception {
        ActivityController<Step1_Categories> categories = Robolectric.buildActivity(Step1_Categories.class,
                new Intent(RuntimeEnvironment.getApplication(), Step1_Categories.class)).setup();
        backend.awaitReply("GETSERVICEPROVIDERS");
        ActivityController<Step2_Doctors> doctors = Robolectric.buildActivity(Step2_Doctors.class, toDentists("SV1")).setup();
        backend.awaitReply("LISTSERVICEPROVIDERS");
        // Both screens are destroyed so that their receivers have to be unregistered.
        doctors.pause().stop().destroy();
        categories.pause().stop().destroy();
        // No receiver for the com.craft.little.code action may remain in the application after
        // both screens are gone.
        assertFalse("nothing listens once left", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.craft.little.code")));
    }

    @Test
    public void theRidersBookingsAreListedOnceTheyArrive() throws Exception {
        // LISTBOOKINGS answers with one booked slot, so the list must show exactly one row.
        backend.backend.handlers().put("LISTBOOKINGS", req -> com.norvebex.littlecabrider.backend.Reply.json(new JSONArray()
                .put(new JSONObject().put("SlotID", "DV1S0").put("Status", "B").put("WorkingDate", "2026-12-15")
                        .put("StartTime", "09:00").put("EndTime", "09:30").put("DoctorName", "Dr Achieng").put("DoctorVisitID", "DV1"))));
        Step1_Categories categories = Robolectric.buildActivity(Step1_Categories.class,
                new Intent(RuntimeEnvironment.getApplication(), Step1_Categories.class)).setup().get();
        backend.awaitReply("GETSERVICEPROVIDERS");

        // getMyBookings is called directly, after the first providers load has finished.
        categories.getMyBookings();
        backend.awaitReply("LISTBOOKINGS");
        androidx.recyclerview.widget.RecyclerView list = categories.findViewById(R.id.reclProductList);
        // When the bookings arrive, the shimmer is hidden and the list is shown.
        assertEquals(View.GONE, categories.findViewById(R.id.llShimmerProducts).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aVisitCancelledFromTheHistoryReloadsTheVisitsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new com.norvebex.littlecabrider.utils.AppPreferences(context).putVerifiedPhoneNumber("254700000322");
        DoctorsForms forms = backend.backend.forms(DoctorsForms.class);
        // The visit is stored under the rider's verified number, so MYVISITS for that number
        // returns it with status Booked.
        forms.visitsOf("254700000322").put("VS8", new JSONObject().put("VisitID", "VS8").put("ServiceName", "Home Test")
                .put("VisitStatus", "Booked").put("ClientLocation", "Kilimani").put("Documents", new JSONArray()).put("TotalCost", 2500)
                .put("RequestDateTime", "15 Dec 2026 09:00").put("PatientDetails", new JSONArray()));

        // With screen_to_open set to history, Step1_Categories loads visits through MYVISITS
        // instead of the providers.
        Step1_Categories history = Robolectric.buildActivity(Step1_Categories.class,
                new Intent(context, Step1_Categories.class).putExtra("screen_to_open", "history")).setup().get();
        backend.awaitReply("MYVISITS");
        // Cancel opens a dialog asking for a reason, and its action sends DELETEVISITS with the
        // visit id.
        row(history.findViewById(R.id.reclProductList), 0).findViewById(R.id.txtCancel).performClick();
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) reason.findViewById(R.id.edtReason)).setText("Feeling better");
        reason.findViewById(R.id.txtAction).performClick();
        assertEquals("VS8", backend.awaitReply("DELETEVISITS").json.getJSONObject("VisitDetails").getString("VisitID"));
        // One reload follows the cancel, and the fake backend has then marked the visit Cancelled.
        backend.awaitReply("MYVISITS");
        assertEquals("Cancelled", forms.visitsOf("254700000322").get("VS8").getString("VisitStatus"));
        // the list is asked for once more, not twice
        assertEquals(2, backend.received("MYVISITS").size());
    }

    @Test
    public void aBookedVisitOpensFromTheHistoryAndIsTrackedOnceAnAgentIsSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new com.norvebex.littlecabrider.utils.AppPreferences(context).putVerifiedPhoneNumber("254700000321");
        DoctorsForms forms = backend.backend.forms(DoctorsForms.class);
        // VS7 is Booked with no agent yet, so the visit screen has nothing to track.
        forms.visitsOf("254700000321").put("VS7", new JSONObject().put("VisitID", "VS7").put("ServiceName", "Home Test")
                .put("VisitStatus", "Booked").put("ClientLocation", "Kilimani").put("Documents", new JSONArray()).put("TotalCost", 2500)
                .put("RequestDateTime", "15 Dec 2026 09:00").put("PatientDetails", new JSONArray()));

        // as Step3_DoctorProfile opens the history after a booking
        Step1_Categories history = Robolectric.buildActivity(Step1_Categories.class,
                new Intent(context, Step1_Categories.class).putExtra("screen_to_open", "history")).setup().get();
        backend.awaitReply("MYVISITS");
        // This button opens the visit screen, passing the visit id as DeliveryTripID.
        row(history.findViewById(R.id.reclProductList), 0).findViewById(R.id.txtOrderARide).performClick();
        Intent toVisit = shadowOf(history).getNextStartedActivity();
        assertEquals("VS7", toVisit.getStringExtra("DeliveryTripID"));

        org.robolectric.android.controller.ActivityController<Step4_CovidVisitDetails> visit =
                Robolectric.buildActivity(Step4_CovidVisitDetails.class, toVisit).setup();
        // The visit screen asks GETVISITLOG for the visit id it was given.
        Received log = backend.awaitReply("GETVISITLOG");
        assertEquals("VS7", log.json.getJSONObject("VisitDetails").getString("VisitID"));
        View booked = row(visit.get().findViewById(R.id.reclOrderStages), 0);
        assertEquals("Visit Booked", ((android.widget.TextView) booked.findViewById(R.id.txtTitle)).getText().toString());
        // With no agent dispatched, the footer holding Track stays hidden.
        assertEquals(View.GONE, visit.get().findViewById(R.id.llFooter).getVisibility());
        // the screen polls the stages until it is left
        visit.pause().stop().destroy();

        // an agent is sent on a trip; the visit opened again from the history offers Track, which follows that trip
        RidesForms.Trip trip = backend.backend.forms(RidesForms.class).acceptTrip("254700000321");
        // dispatch links the visit to the accepted trip and its agent, which the next GETVISITLOG
        // returns.
        forms.dispatch("254700000321", "VS7", trip.tripId, "Agent Njeri", "254711000111");
        row(history.findViewById(R.id.reclProductList), 0).findViewById(R.id.txtOrderARide).performClick();
        // The history screen is still running, so its row is tapped again and the new Intent is
        // started.
        visit = Robolectric.buildActivity(Step4_CovidVisitDetails.class, shadowOf(history).getNextStartedActivity()).setup();
        backend.awaitReply("GETVISITLOG");
        // Now that an agent is on a trip, the footer is shown.
        assertEquals(View.VISIBLE, visit.get().findViewById(R.id.llFooter).getVisibility());
        visit.get().findViewById(R.id.cardConfirm).performClick();
        // Tapping confirm starts TF_Starboy_Food, which asks GETREQUESTSTATUS about the dispatched
        // trip's id.
        TF_Starboy_Food track = next(visit.get(), TF_Starboy_Food.class);
        assertEquals(trip.tripId, backend.awaitReply("GETREQUESTSTATUS").json.getString("TripID"));
        assertTrue(((android.widget.TextView) track.findViewById(R.id.txtMessage)).getText().toString().startsWith("Your agent is on the way"));
        // Destroying the visit screen stops its polling of the stages.
        visit.pause().stop().destroy();
    }
}
