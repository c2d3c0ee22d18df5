package com.norvebex.littlecabrider;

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

/** StaffTasksList: the staff member's timesheet of a department, and a clock-in's comment edited from its row. */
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.getLayoutManager().findViewByPosition(0);
        EditText comment = row.findViewById(R.id.edProjectCode);
        assertEquals("morning shift", comment.getText().toString());
        comment.setText("morning shift, ward 2");
        row.findViewById(R.id.txtProjectCode).performClick();
        backend.awaitReply("EditClockInTrx");

        assertEquals("morning shift, ward 2", forms.task(task.uniqueId).comments);
    }
}
