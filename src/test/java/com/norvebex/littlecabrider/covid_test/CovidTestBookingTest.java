/*
 * Books a test visit for two patients through CovidTest against the BackendRule backend, and
 * checks that edits survive when a patient is dropped. hospitalService opens the screen with one
 * PCR test and a hospital location in its intent extras, and type and pick fill its fields and
 * dropdowns. The booking goes forward by repeated taps on the summary button, which refuses to go
 * on while a patient has no name. The last tap sends ADDVISITS with every patient and the total
 * amount.
 */
package com.norvebex.littlecabrider.covid_test;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.DoctorsForms;
import com.norvebex.littlecabrider.covid_test.activities.CovidTest;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** covid_test/CovidTest: a test visit for two patients, each with their own details, is booked and paid for both. */
@RunWith(RobolectricTestRunner.class)
public class CovidTestBookingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static void type(CovidTest screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Calls the dropdown's item click listener directly, passing the position as both position and
     * id. Parent and view are null, so the listener has to work from the position alone.
     */
    private static void pick(CovidTest screen, int id, int position) {
        AutoCompleteTextView spinner = screen.findViewById(id);
        spinner.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /** A hospital's PCR test service, opened as Step1_Categories.showSummary opens it. */
    private static CovidTest hospitalService(Context context) throws Exception {
        // One test type, PCR at 2500 a patient, passed as JSON text in the AvailableTimes extra.
        JSONArray tests = new JSONArray().put(new JSONObject().put("Name", "PCR").put("Cost", 2500));
        Intent intent = new Intent(context, CovidTest.class).putExtra("isCovidTest", false).putExtra("ServiceProviderID", "HP1")
                .putExtra("ServiceID", "SV1").putExtra("ServiceName", "Covid Test").putExtra("AvailableTimes", tests.toString())
                .putExtra("HospitalLocationName", "Upper Hill").putExtra("HospitalLocationLL", "-1.29,36.81");
        return Robolectric.buildActivity(CovidTest.class, intent).setup().get();
    }

    @Test
    public void aVisitForTwoPatientsIsBooked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber("254700000031");
        // Wallet names and ids are parallel semicolon-separated lists. Payment position 1 later
        // picks Little Wallet, whose id LITTLEWALLET is what the visit sends.
        prefs.putRideWalletNames("Cash;Little Wallet");
        prefs.putRideWalletIDs("CASH;LITTLEWALLET");
        CovidTest screen = hospitalService(context);

        type(screen, R.id.edtFirstName, "Jane");
        type(screen, R.id.edtLastName, "Wanjiru");
        type(screen, R.id.edtPhone, "254700000031");
        screen.findViewById(R.id.imgAdd).performClick();          // a second patient: an empty form
        assertEquals("", ((EditText) screen.findViewById(R.id.edtFirstName)).getText().toString());
        screen.findViewById(R.id.llViewOrderSummary).performClick();   // refused: patient 2 has no name
        // No ADDVISITS request has reached the backend after the refused tap.
        assertEquals(0, backend.received("ADDVISITS").size());
        type(screen, R.id.edtFirstName, "Tom");
        type(screen, R.id.edtLastName, "Otieno");
        type(screen, R.id.edtPhone, "254700000032");
        screen.findViewById(R.id.llViewOrderSummary).performClick();

        pick(screen, R.id.spnTestType, 0);
        screen.findViewById(R.id.rdbHome).performClick();
        screen.findViewById(R.id.rdbHospital).performClick();   // one place: the hospital unchecks home
        // Choosing the hospital fills the location from the HospitalLocationName extra.
        assertEquals("Upper Hill", ((TextView) screen.findViewById(R.id.txtLocation)).getText().toString());
        screen.findViewById(R.id.llVisitDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Presses the date dialog's positive button, which accepts the date it opened on.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);        // today
        screen.findViewById(R.id.llViewOrderSummary).performClick();
        // Payment is picked after one more summary tap, and the next tap sends the booking.
        pick(screen, R.id.materialPaymentMode, 1);
        screen.findViewById(R.id.llViewOrderSummary).performClick();
        Received booked = backend.awaitReply("ADDVISITS");

        JSONObject visit = booked.json.getJSONObject("VisitDetails");
        assertEquals("PCR", visit.getString("TestType"));
        assertEquals("Hospital", visit.getString("VisitLocation"));
        // The amount is the test cost times the patient count: 2500 × 2 = 5000.
        assertEquals(5000, visit.getDouble("Amount"), 0.001);
        assertEquals("LITTLEWALLET", visit.getString("WalletID"));
        assertEquals("Jane Wanjiru", visit.getJSONArray("PatientDetails").getJSONObject(0).getString("PatientName"));
        assertEquals("Tom Otieno", visit.getJSONArray("PatientDetails").getJSONObject(1).getString("PatientName"));
        // The backend stores one visit, holding both patients, under the booking phone number, and
        // the screen then finishes.
        assertEquals(1, backend.backend.forms(DoctorsForms.class).visitsOf("254700000031").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editsToAnEarlierPatientStayWhenTheLastIsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000031");
        CovidTest screen = hospitalService(context);

        type(screen, R.id.edtFirstName, "Jane");
        type(screen, R.id.edtLastName, "Wanjiru");
        screen.findViewById(R.id.imgAdd).performClick();
        // Tapping the first patient row loads patient 1 back into the form, so the next edit
        // changes patient 1.
        row(screen.findViewById(R.id.reclPatients), 0).findViewById(R.id.llItem).performClick();   // back to patient 1
        type(screen, R.id.edtLastName, "Kamau");
        screen.findViewById(R.id.imgMinus).performClick();   // patient 2 dropped
        assertEquals("1", ((TextView) screen.findViewById(R.id.txtPatients)).getText().toString());
        // Dropping patient 2 leaves the count at 1, with the form on patient 1 and its edited last
        // name, not the name first typed.
        assertEquals("Kamau", ((EditText) screen.findViewById(R.id.edtLastName)).getText().toString());
    }
}
