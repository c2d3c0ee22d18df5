/*
 * Exercises StaffTasksList against the BackendRule fake, whose AttendanceForms holds the
 * departments, tasks, leave types, leaves and names that each test seeds and later inspects. Each
 * test first stores the verified phone number, seeds a department for that number, opens the
 * screen, and waits with awaitReply for each request before touching views. The timesheet test
 * saves a row's comment twice: once with the task removed from the fake, and once with it
 * restored. The leave tests fill the apply form through dialogs and picker activities, whose
 * results are handed back with receiveResult, and then approve a pending leave in supervise mode.
 */
package com.norvebex.littlecabrider;

import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.shownMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.backend.forms.AttendanceForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.CalendarPicker;
import com.norvebex.littlecabrider.utils.StarboyContactsPicker;
import com.savvi.rangedatepicker.CalendarPickerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/**
 * StaffTasksList: the staff member's timesheet of a department, and a clock-in's comment edited from its row (or refused);
 * leave management from the leave tile: a leave applied for with days and a handover colleague picked in the pickers
 * (refused beyond the days left) then edited from its row, and a colleague's pending leave approved in supervise mode,
 * then in the department's leave report.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTasksTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theTimesheetShowsAndARowsCommentIsUpdated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000021");
        // forms gives the live fake data set, so whatever is added here is what the screen is
        // served, and whatever the screen changes can be read back.
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        AttendanceForms.Department department = forms.addDepartment("254700000021", "CORP9", "Nursing");
        AttendanceForms.Task task = forms.addTask("CORP9", "Clock In", "WARD-2", "morning shift");

        // as StudentCoursesActivity's "View all" opens it (no corporates given: STAFFTASKLIST_V4 fetches them)
        Intent intent = new Intent(context, StaffTasksList.class).putExtra("screen", "tasks");
        StaffTasksList screen = Robolectric.buildActivity(StaffTasksList.class, intent).setup().get();
        backend.awaitReply("STAFFTASKLIST_V4");
        backend.awaitReply("MYTIMESHEET");
        // The timesheet request must carry the id of the department that was seeded for this
        // number.
        assertEquals(department.departmentId,
                backend.received("MYTIMESHEET").get(0).json.getJSONObject("ListMyTrx").getString("DepartmentID"));

        RecyclerView list = screen.findViewById(R.id.reclTasks);
        // a clock-in the backend does not hold is refused: its message shows and the row keeps the saved comment
        forms.tasks.remove(task);
        assertEquals("morning shift", edit(list, "morning shift, ward 2"));
        backend.awaitReply("EditClockInTrx");
        assertEquals("Task not found", shownMessage());
        assertEquals("morning shift", ((EditText) row(list, 0).findViewById(R.id.edProjectCode)).getText().toString());

        // Putting the same task object back lets the second save succeed and changes the comment
        // stored in the fake.
        forms.tasks.add(task);
        edit(list, "morning shift, ward 2");
        backend.awaitReply("EditClockInTrx");
        assertEquals("Task Comment Updated Succesfully", shownMessage());
        assertEquals("morning shift, ward 2", forms.task(task.uniqueId).comments);
    }

    /** Types a new comment into the first row and taps its save button; gives the comment the row showed. */
    private static String edit(RecyclerView list, String text) {
        // Reads the comment the row shows before overwriting it, so the caller can compare it with
        // what was typed; tapping the code text is what saves the comment.
        View row = row(list, 0);
        EditText comment = row.findViewById(R.id.edProjectCode);
        String shown = comment.getText().toString();
        comment.setText(text);
        row.findViewById(R.id.txtProjectCode).performClick();
        return shown;
    }

    @Test
    public void theLeaveTileAppliesForLeaveWithPickedDaysAndAHandoverColleague() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000022");
        // The first entry, with number 254733444555, is the contact later picked as the handover.
        JSONArray phonebook = new JSONArray(); // the phonebook as the contacts picker keeps it read
        for (String[] p : new String[][]{{"1", "Brian Kamau", "254733444555"}, {"2", "Wanjiru Njeri", "254711999888"}}) {
            phonebook.put(new JSONObject().put("unique_id", p[0]).put("logo", "").put("title", p[1]).put("mobilenumber", p[2]));
        }
        new AppPreferences(context).put_key_value("uspbk", phonebook.toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        AttendanceForms.Department department = forms.addDepartment("254700000022", "CORP9", "Nursing");
        // Annual leave allows 2 days, and that limit is what refuses three days below.
        forms.addLeaveType("CORP9", "AL", "Annual Leave", 2);

        StaffTasksList screen = Robolectric.buildActivity(StaffTasksList.class, BackendRule.tile("MYLEAVE")).setup().get();
        backend.awaitReply("STAFFTASKLIST_V4");
        backend.awaitReply("MyLeaveApplications_V2");
        assertEquals("Leave Management", ((TextView) screen.findViewById(R.id.txtToolbarTitle)).getText().toString());

        screen.findViewById(R.id.cardConfirm).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        BackendRule.layOut(form.findViewById(R.id.scrollMain));
        // Each dropdown's item listener is called directly with position 0, which picks the first
        // department, leave type and duration without opening a popup list.
        for (int spinner : new int[]{R.id.spnDepartment, R.id.spnLeaveType, R.id.spnLeaveDuration}) {
            ((AutoCompleteTextView) form.findViewById(spinner)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
        // The reason field opens its own dialog, and the reason typed there is the one later saved
        // on the leave.
        form.findViewById(R.id.spnLeaveReason).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edtReason)).setText("family wedding");
        reason.findViewById(R.id.txtAction).performClick();

        form.findViewById(R.id.llHandover).performClick();
        // The handover row starts the contacts picker, where the first contact is chosen and
        // confirmed. Robolectric does not pass results between activities by itself, so the
        // picker's result is delivered to the list screen by hand.
        StarboyContactsPicker contacts = next(screen, StarboyContactsPicker.class);
        row(contacts.findViewById(R.id.reclAllContacts), 0).performClick();
        contacts.findViewById(R.id.cardConfirm).performClick();
        shadowOf(screen).receiveResult(contacts.getIntent(), Activity.RESULT_OK, shadowOf(contacts).getResultIntent());

        // three days are more than the two of annual leave: refused, the form stays for fewer days
        pickDays(screen, form, 40, 41, 42);
        form.findViewById(R.id.cardProceed).performClick();
        backend.awaitReply("ADDLEAVEAPPLICATION_V1");
        assertEquals("You have 2.0 days of Annual Leave left", shownMessage());
        assertTrue(form.isShowing());

        // Picking days again replaces the earlier three, since the leave saved afterwards holds
        // only two dates.
        pickDays(screen, form, 40, 41);
        form.findViewById(R.id.cardProceed).performClick();
        JSONObject sent = backend.awaitReply("ADDLEAVEAPPLICATION_V1").json.getJSONObject("StaffLeave");
        assertEquals("Your Annual Leave application has been sent for approval", shownMessage());
        assertEquals(department.departmentId, sent.getString("DepartmentID"));
        assertEquals("254733444555", sent.getJSONArray("Handover").getJSONObject(0).getString("MobileNumber"));
        assertEquals(Arrays.asList("family wedding", "Pending", 2), Arrays.asList(forms.leaves.get(0).reason,
                forms.leaves.get(0).status, forms.leaves.get(0).dates.size()));
        backend.awaitReply("MyLeaveApplications_V2");
        RecyclerView list = screen.findViewById(R.id.reclTasks);
        // The reloaded list is expected to hold two rows, with the new Pending leave first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Pending", ((TextView) row(list, 0).findViewById(R.id.txtLeaveStatus)).getText().toString());

        // the row's EDIT sends the leave's details again (its handover kept)
        row(list, 0).findViewById(R.id.cardApprove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardProceed).performClick();
        // The update carries the id that the fake gave the leave, and it still names the same
        // handover number.
        sent = backend.awaitReply("UpdateLeaveDetails").json.getJSONObject("StaffLeave");
        assertEquals(forms.leaves.get(0).leaveId, sent.getString("LeaveID"));
        assertEquals("254733444555", sent.getJSONArray("Handover").getJSONObject(0).getString("MobileNumber"));
        // This outcome is shown as a toast, unlike the other outcomes, which are read through
        // shownMessage.
        assertEquals("Your leave has been updated", ShadowToast.getTextOfLatestToast());
    }

    /** Picks these days (positions in the calendar) in the leave days picker the form opens, and hands them back. */
    private static void pickDays(StaffTasksList screen, Dialog form, int... days) {
        // The form's days row starts CalendarPicker, and each position is clicked on its
        // CalendarPickerView as a list item.
        form.findViewById(R.id.llLeaveDays).performClick();
        CalendarPicker picker = next(screen, CalendarPicker.class);
        for (int day : days) {
            ((CalendarPickerView) picker.findViewById(R.id.calendar_view)).performItemClick(null, day, day);
        }
        picker.findViewById(R.id.txtOkay).performClick();
        // The picker's result is delivered back by hand, so the form receives the picked days.
        shadowOf(screen).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void aSupervisorApprovesAColleaguesPendingLeave() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000023");
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        AttendanceForms.Department department = forms.addDepartment("254700000023", "CORP9", "Nursing");
        forms.names.put("254700000024", "Achieng Otieno");
        // Dates use the current year, and the row must show them joined with ", ".
        int year = Calendar.getInstance().get(Calendar.YEAR);
        AttendanceForms.Leave leave = forms.addLeave("254700000024", department, "AL", "Annual Leave", "F", "moving house",
                Arrays.asList("02 Mar " + year, "03 Mar " + year));

        StaffTasksList screen = Robolectric.buildActivity(StaffTasksList.class, BackendRule.tile("MYLEAVE")).setup().get();
        backend.awaitReply("MyLeaveApplications_V2");
        ((AutoCompleteTextView) screen.findViewById(R.id.spnLeaveList)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        backend.awaitReply("MYAPPROVALS_V2");
        RecyclerView list = screen.findViewById(R.id.reclTasks);
        assertEquals(1, list.getAdapter().getItemCount());
        View pending = row(list, 0);
        // In this mode, the status view shows the applicant's name as held in forms.names.
        assertEquals("Achieng Otieno", ((TextView) pending.findViewById(R.id.txtLeaveStatus)).getText().toString());
        assertEquals("02 Mar " + year + ", 03 Mar " + year, ((TextView) pending.findViewById(R.id.txtLeaveDates)).getText().toString());

        pending.findViewById(R.id.cardApprove).performClick();
        // The approve button opens a confirmation, and its action sends APPROVELEAVE with the
        // leave id and the action Approved.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        JSONObject sent = backend.awaitReply("APPROVELEAVE").json.getJSONObject("StaffLeave");
        assertEquals(Arrays.asList(leave.leaveId, "Approved"), Arrays.asList(sent.getString("LeaveID"), sent.getString("Action")));
        assertEquals("The leave of Achieng Otieno is Approved", shownMessage());
        // The fake records the supervisor's own number as the approver.
        assertEquals("254700000023", leave.approver);
        backend.awaitReply("MYAPPROVALS_V2");
        // The reloaded approvals list is empty once the leave is no longer pending.
        assertEquals(0, list.getAdapter().getItemCount());

        // the department's leave report lists it approved
        screen.findViewById(R.id.txtSubMenu).performClick();
        // The sub-menu opens the report dialog, and the first row's title and amount text together
        // must read as the applicant's name followed by Approved.
        backend.awaitReply("REPORT");
        View reported = row(ShadowDialog.getLatestDialog().findViewById(R.id.reclReport), 0);
        assertEquals("Achieng Otieno Approved", ((TextView) reported.findViewById(R.id.txtTitle)).getText() + " "
                + ((TextView) reported.findViewById(R.id.txtAmountOut)).getText());
    }
}
