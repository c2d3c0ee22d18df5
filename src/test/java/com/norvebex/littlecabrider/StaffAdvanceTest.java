/*
 * Opens the staff advance screen under the MA application, taps apply, and checks that the labels
 * on the sheet follow its two seek bars. The amount label starts at 1000000 and then shows the
 * chosen 25000, and the return-day label shows 30.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvebex.littlecabrider.staffadvance.views.StaffAdvanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Staff advance (StaffAdvanceActivity): the apply sheet picks an amount and a return day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MA.class)
public class StaffAdvanceTest {

    @Test
    public void theApplySheetFollowsTheChosenAmountAndReturnDay() {
        StaffAdvanceActivity screen = Robolectric.buildActivity(StaffAdvanceActivity.class).setup().get();
        assertEquals("Staff advance", ((TextView) screen.findViewById(R.id.txtToolbarTitle)).getText().toString());
        screen.findViewById(R.id.btnApplyAdvance).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView highestAmount = sheet.findViewById(R.id.txtHighestAmount);
        assertEquals("1000000", highestAmount.getText().toString());
        ((SeekBar) sheet.findViewById(R.id.sbSelectAmount)).setProgress(25000);
        ((SeekBar) sheet.findViewById(R.id.sbSelectReturnDate)).setProgress(30);
        // setProgress called from code still fires the seek bar's change listener, with fromUser
        // false, and that listener is what updates both labels.
        assertEquals("25000", highestAmount.getText().toString());
        assertEquals("30", ((TextView) sheet.findViewById(R.id.txtHighestReturnDay)).getText().toString());
    }
}
