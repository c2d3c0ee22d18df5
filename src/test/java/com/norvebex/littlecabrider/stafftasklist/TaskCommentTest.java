package com.norvebex.littlecabrider.stafftasklist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norvebex.littlecabrider.backend.forms.AttendanceForms;
import com.norvebex.littlecabrider.stafftasklist.viewmodels.StaffTaskLisViewModel;
import com.norvebex.littlecabrider.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** StaffTaskLisViewModel: a clock-in's comment edit (EditClockInTrx) and the reply the task list observes. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCommentEditIsSavedAndAWrongCorporateIsRefused() throws Exception {
        AttendanceForms forms = backend.backend.forms(AttendanceForms.class);
        AttendanceForms.Task task = forms.addTask("CORP1", "Clock In", "PRJ-7", "on site");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        StaffTaskLisViewModel model = new StaffTaskLisViewModel();

        model.updateTaskComment(screen, "CORP1", task.uniqueId, "left early", "EditClockInTrx");
        backend.awaitReply("EditClockInTrx");
        assertEquals("000", model.getTaskCommentUpdateResponse().getValue().getResponseCode());
        assertEquals("left early", forms.task(task.uniqueId).comments);

        model.updateTaskComment(screen, "CORP2", task.uniqueId, "changed", "EditClockInTrx");
        backend.awaitReply("EditClockInTrx");
        assertEquals("091", model.getTaskCommentUpdateResponse().getValue().getResponseCode());
        assertEquals("Task not found", model.getTaskCommentUpdateResponse().getValue().getResponseMessage());
        assertEquals("left early", forms.task(task.uniqueId).comments);
    }
}
