/*
 * Robolectric tests that drive StudentCoursesActivity against the fake backend kept by
 * BackendRule, whose AttendanceForms holds the seeded enrolments, site codes and recorded tasks.
 * Most tests store a verified phone number, seed courses and units for it, build the activity, and
 * then wait for the GetStudentEnrollments reply before touching any view, because the list is
 * filled from that reply. The helpers clockIn, twoCoursesListed and deleteFirstCourse repeat the
 * tap-and-confirm steps. Assertions read the requests the fake received, the toasts and dialogs
 * shown, and the fake's stored state.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider._app.features.smartattendance.presentation.StudentAcademicsViewModel;
import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.Reply;
import com.norvebex.littlecabrider.backend.forms.AttendanceForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * StudentCoursesActivity: the student's enrolled courses, a course's units (those of its department only), and a
 * clock-in at a unit by the QR code posted at its site (an unregistered code is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class StudentCoursesTest {
    /**
     * JUnit requires a rule field to be public; each test gets this backend, and backend.backend
     * exposes its forms and request handlers.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCourseOpensTheUnitsOfItsDepartmentAndAUnitIsClockedInByQrCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000041");
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        forms.enrol("254700000041", "courses", "DEP1", new JSONObject().put("CourseID", "C1").put("CourseName", "Nursing")
                .put("EnrolledCourse", "DEP1").put("MobileNumber", "254700000041").put("IsActive", true));
        // Only U1 shares DEP1 with the Nursing course, and only U1 carries a CorporateID.
        forms.enrol("254700000041", "units", "U1", new JSONObject().put("UnitID", "U1").put("UnitName", "Anatomy").put("DepartmentID", "DEP1").put("CorporateID", "CORP9"));
        // U2 sits in DEP2, so the Nursing unit list must leave it out.
        forms.enrol("254700000041", "units", "U2", new JSONObject().put("UnitID", "U2").put("UnitName", "Accounting").put("DepartmentID", "DEP2"));

        StudentCoursesActivity screen = Robolectric.buildActivity(StudentCoursesActivity.class,
                new Intent(context, StudentCoursesActivity.class)).setup().get();
        backend.awaitReply("GetStudentEnrollments");
        RecyclerView list = screen.findViewById(R.id.reclItems);
        // The RecyclerView gets an explicit 1080x3000 measure and layout so that
        // findViewByPosition(0) has a bound child to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Nursing", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // The ViewModel is fetched with the activity as owner, so this is the same instance the
        // screen fills.
        StudentAcademicsViewModel.Course course = new ViewModelProvider(screen).get(StudentAcademicsViewModel.class).getCourses().getValue().get(0);
        assertEquals("254700000041 DEP1", course.MobileNumber + " " + course.EnrolledCourse);

        // Opening the units sends a second GetStudentEnrollments request; get(1) below reads that
        // second request and expects it to be filtered by DEP1.
        row.findViewById(R.id.llViewUnits).performClick();
        backend.awaitReply("GetStudentEnrollments");
        assertEquals("DEP1", backend.received("GetStudentEnrollments").get(1).json
                .getJSONObject("GetStudentEnrollments").getString("DepartmentID"));
        Dialog units = ShadowDialog.getLatestDialog();
        ListView grid = units.findViewById(R.id.gridUnits);
        // A count of 1 means Anatomy (DEP1) is shown and Accounting (DEP2) is not.
        assertEquals(1, grid.getAdapter().getCount());

        // Registers "ROOM-12 QR" as site SITE12 in the fake, so it is the only string that
        // validates.
        forms.siteCodes.put("ROOM-12 QR", "SITE12");
        // Location and camera permissions are granted and a fix near -1.28, 36.82 is supplied
        // before the unit is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-1.28);
        here.setLongitude(36.82);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // getView builds a new row from the adapter; clicking its card opens the attendance sheet
        // for unit 0, Anatomy.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.cardView).performClick();
        // Runs main-thread work posted up to 300 ms ahead, so the sheet exists before the latest
        // dialog is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog attendance = ShadowDialog.getLatestDialog();
        backend.awaitReply("MYTIMESHEET");

        clockIn(screen, attendance, "A STRANGER'S QR");
        // The unregistered code is refused with an alert.
        assertEquals("This QR code is not registered", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clockIn(screen, attendance, "ROOM-12 QR");
        JSONObject clockIn = backend.awaitReply("ADDSTAFFTASKS").json.getJSONObject("CorporateStaffTasks");
        // The task carries the resolved site ID SITE12, not the scanned text, the UnitClockIn task
        // ID and the unit name as project code.
        assertEquals("SITE12 UnitClockIn Anatomy", clockIn.getString("QRCode") + " " + clockIn.getString("TaskID") + " " + clockIn.getString("ProjectCode"));
        // Exactly one ADDSTAFFTASKS request means the refused scan sent none.
        assertEquals(1, backend.received("ADDSTAFFTASKS").size());
        assertEquals("A", forms.tasks.get(0).status);
    }

    /** Taps Clock In on the unit's sheet; the scanner it opens reads this code. */
    private void clockIn(Activity screen, Dialog sheet, String code) throws Exception {
        // The click starts the scanner for a result; its intent is taken from the started-activity
        // queue next.
        sheet.findViewById(R.id.btnClockIn).performClick();
        // The result is delivered against that same intent so the screen routes it to its scan
        // request, with the code under "attendance_qrcode".
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("attendance_qrcode", code));
        backend.awaitReply("VALIDATEQRCODE");
    }

    @Test
    public void aCourseWhoseDeletionIsRefusedAfterAnEarlierDeletionIsNotReportedDeleted() throws Exception {
        // Nursing and Accounting are listed; the first delete goes through the default upsert
        // handler and succeeds.
        RecyclerView list = twoCoursesListed("254700000042");
        String first = deleteFirstCourse(list);
        backend.awaitReply("UpsertStudentEnrollments");
        assertEquals("Course \"" + first + "\" deleted successfully", ShadowToast.getTextOfLatestToast());
        // A successful delete reloads the list, so the next row 0 is read from fresh data.
        backend.awaitReply("GetStudentEnrollments");

        // From here every upsert is refused with status "091" and a message, which the screen
        // should show as a failure.
        backend.backend.handlers().put("UpsertStudentEnrollments", request ->
                Reply.json(new JSONObject().put("Status", "091").put("Message", "Attendance is recorded on this course")));
        String second = deleteFirstCourse(list);
        backend.awaitReply("UpsertStudentEnrollments");
        assertEquals("Failed to delete course: Attendance is recorded on this course", ShadowToast.getTextOfLatestToast());
        // The refused course must not also get the success toast.
        assertFalse(ShadowToast.showedToast("Course \"" + second + "\" deleted successfully"));
    }

    @Test
    public void aCourseWhoseDeletionWasRefusedIsNotReportedDeletedWhenAnotherIsDeleted() throws Exception {
        RecyclerView list = twoCoursesListed("254700000044");
        // The default handler is kept so it can be restored after one refusal.
        FormHandler upsert = backend.backend.handlers().get("UpsertStudentEnrollments");
        backend.backend.handlers().put("UpsertStudentEnrollments", request ->
                Reply.json(new JSONObject().put("Status", "091").put("Message", "Attendance is recorded on this course")));
        // This first delete of Nursing is refused.
        deleteFirstCourse(list);
        backend.awaitReply("UpsertStudentEnrollments");

        backend.backend.handlers().put("UpsertStudentEnrollments", upsert);
        // The test expects row 1 to be Accounting, since the refused Nursing stays listed.
        BackendRule.row(list, 1).findViewById(R.id.cardDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        backend.awaitReply("UpsertStudentEnrollments");
        assertEquals("Course \"Accounting\" deleted successfully", ShadowToast.getTextOfLatestToast());
        // Deleting Accounting must not produce a stale success toast for Nursing.
        assertFalse(ShadowToast.showedToast("Course \"Nursing\" deleted successfully"));
        // Two toasts: Nursing's refusal and Accounting's success.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The courses screen of a student (this number) enrolled in Nursing and Accounting, once they are listed. */
    private RecyclerView twoCoursesListed(String number) throws Exception {
        // Unlike the first test, the phone number is passed in.
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(number);
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        forms.enrol(number, "courses", "DEP1", new JSONObject().put("CourseID", "C1").put("CourseName", "Nursing")
                .put("EnrolledCourse", "DEP1").put("MobileNumber", number).put("IsActive", true));
        forms.enrol(number, "courses", "DEP2", new JSONObject().put("CourseID", "C2").put("CourseName", "Accounting")
                .put("EnrolledCourse", "DEP2").put("MobileNumber", number).put("IsActive", true));
        StudentCoursesActivity screen = Robolectric.buildActivity(StudentCoursesActivity.class,
                new Intent(context, StudentCoursesActivity.class)).setup().get();
        // Returns only after the enrolments reply, so both rows can be bound.
        backend.awaitReply("GetStudentEnrollments");
        return screen.findViewById(R.id.reclItems);
    }

    /** Taps the first course's delete icon and confirms; gives the course's title. */
    private static String deleteFirstCourse(RecyclerView list) {
        View row = BackendRule.row(list, 0);
        // The title is read before deleting, while the row still shows that course.
        String title = ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
        row.findViewById(R.id.cardDelete).performClick();
        // The positive button of the confirmation alert carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the confirmed delete is processed before the caller
        // waits for its reply.
        ShadowLooper.idleMainLooper();
        return title;
    }

    @Test
    public void deletingAUnitDropsThatUnitAndKeepsItsCourse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000043");
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        forms.enrol("254700000043", "courses", "DEP1", new JSONObject().put("CourseID", "C1").put("CourseName", "Nursing")
                .put("EnrolledCourse", "DEP1").put("MobileNumber", "254700000043").put("IsActive", true));
        // These unit enrolments carry an enrolment id and EnrolledUnit, both in DEP1, so both
        // appear in the grid.
        forms.enrol("254700000043", "units", "U1", new JSONObject().put("id", "E1").put("EnrolledUnit", "U1").put("UnitName", "Anatomy").put("DepartmentID", "DEP1"));
        forms.enrol("254700000043", "units", "U2", new JSONObject().put("id", "E2").put("EnrolledUnit", "U2").put("UnitName", "Physiology").put("DepartmentID", "DEP1"));
        StudentCoursesActivity screen = Robolectric.buildActivity(StudentCoursesActivity.class,
                new Intent(context, StudentCoursesActivity.class)).setup().get();
        backend.awaitReply("GetStudentEnrollments");
        BackendRule.row(screen.findViewById(R.id.reclItems), 0).findViewById(R.id.llViewUnits).performClick();
        backend.awaitReply("GetStudentEnrollments");
        ListView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridUnits);
        // The delete on grid item 0 removes Anatomy (U1).
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.cardDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        backend.awaitReply("UpsertStudentEnrollments");

        // The course enrolment under DEP1 survives the unit delete.
        assertEquals("[DEP1]", forms.enrollments.get("254700000043").get("courses").keySet().toString());
        // Only U2 remains, so the delete hit U1 and nothing else.
        assertEquals("[U2]", forms.enrollments.get("254700000043").get("units").keySet().toString());
    }

    @Test
    public void theRegistrationSheetOpensScrolledOverItsForm() throws Exception {
        // No phone number is stored here; the screen still loads and waits for its enrolments
        // reply.
        StudentCoursesActivity screen = Robolectric.buildActivity(StudentCoursesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentCoursesActivity.class)).setup().get();
        backend.awaitReply("GetStudentEnrollments");
        screen.findViewById(R.id.llRegister).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's decor view gets a layout pass before its views are inspected.
        BackendRule.layOut(sheet.getWindow().getDecorView());
        assertTrue(sheet.isShowing());
        // The form is the single child under scrollMain; the ID field must be a direct child of
        // it, so the sheet scrolls over the form.
        ViewGroup form = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.scrollMain)).getChildAt(0);
        assertTrue(form.indexOfChild(sheet.findViewById(R.id.edtStudentIDNumber)) >= 0);
    }
}
