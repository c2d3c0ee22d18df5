package com.norvebex.littlecabrider;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.shownMessage;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.backend.forms.AttendanceForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** StaffTasksList: the staff member's timesheet of a department, and a clock-in's comment edited from its row (or refused). */
@RunWith(RobolectricTestRunner.class)
public class StaffTasksTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theTimesheetShowsAndARowsCommentIsUpdated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000021");
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        AttendanceForms.Department department = forms.addDepartment("254700000021", "CORP9", "Nursing");
        AttendanceForms.Task task = forms.addTask("CORP9", "Clock In", "WARD-2", "morning shift");

        // as StudentCoursesActivity's "View all" opens it (no corporates given: STAFFTASKLIST_V4 fetches them)
        Intent intent = new Intent(context, StaffTasksList.class).putExtra("screen", "tasks");
        StaffTasksList screen = Robolectric.buildActivity(StaffTasksList.class, intent).setup().get();
        backend.awaitReply("STAFFTASKLIST_V4");
        backend.awaitReply("MYTIMESHEET");
        assertEquals(department.departmentId,
                backend.received("MYTIMESHEET").get(0).json.getJSONObject("ListMyTrx").getString("DepartmentID"));

        RecyclerView list = screen.findViewById(R.id.reclTasks);
        // a clock-in the backend does not hold is refused: its message shows and the row keeps the saved comment
        forms.tasks.remove(task);
        assertEquals("morning shift", edit(list, "morning shift, ward 2"));
        backend.awaitReply("EditClockInTrx");
        assertEquals("Task not found", shownMessage());
        assertEquals("morning shift", ((EditText) row(list, 0).findViewById(R.id.edProjectCode)).getText().toString());

        forms.tasks.add(task);
        edit(list, "morning shift, ward 2");
        backend.awaitReply("EditClockInTrx");
        assertEquals("Task Comment Updated Succesfully", shownMessage());
        assertEquals("morning shift, ward 2", forms.task(task.uniqueId).comments);
    }

    /** Types a new comment into the first row and taps its save button; gives the comment the row showed. */
    private static String edit(RecyclerView list, String text) {
        View row = row(list, 0);
        EditText comment = row.findViewById(R.id.edProjectCode);
        String shown = comment.getText().toString();
        comment.setText(text);
        row.findViewById(R.id.txtProjectCode).performClick();
        return shown;
    }
}
