/*
 * Drives the contact picker activity over a phonebook kept in preferences, checking search,
 * selecting, unselecting and the result it returns. A third test sends a set-text broadcast to the
 * contact selection screen and checks that the screen stays open. The opened helper fills
 * preferences and the launch intent. laidOut forces the lists into layout so their view holders
 * exist, and the tests then tap those holders as a user would. Each picker test starts from a
 * newly opened picker.
 */
package com.norvebex.littlecabrider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.SelectContactActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Colleagues picked from the phonebook, as StaffTasksList opens StarboyContactsPicker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsPickerTest {

    /**
     * Idles the main looper so pending work, such as a filter result, reaches the adapter. It then
     * measures and lays the list out at 1080x1920, so findViewHolderForAdapterPosition has holders
     * to return.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The picker as StaffTasksList opens it, over a phonebook of three colleagues. */
    private static StarboyContactsPicker opened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity starts. The three rows the tests expect
        // come from the uspbk preference filled below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppPreferences prefs = new AppPreferences(app);
        // The picker prefixes the chosen number with this country code: 0733444555 comes back as
        // 254733444555, with the leading zero dropped.
        prefs.putCountryCode("254");
        JSONArray phonebook = new JSONArray();
        String[][] people = {{"1", "Achieng Otieno", "0722 111 222"}, {"2", "Brian Kamau", "0733444555"}, {"3", "Wanjiru Njeri", "0711999888"}};
        for (String[] p : people) {
            // Each row carries unique_id, logo, title and mobilenumber; one number contains spaces
            // and the other two do not.
            phonebook.put(new JSONObject().put("unique_id", p[0]).put("logo", "").put("title", p[1]).put("mobilenumber", p[2]));
        }
        prefs.put_key_value("uspbk", phonebook.toString());

        Intent intent = new Intent(app, StarboyContactsPicker.class);
        // Both lists start empty, so nothing is preselected. The ArrayList is cast to Serializable
        // so that the Serializable overload of putExtra is picked.
        intent.putExtra("SelectedContacts", (Serializable) new ArrayList<ContactsModel>());
        intent.putExtra("allContacts", (Serializable) new ArrayList<ContactsModel>());
        intent.putExtra("ToolbarTitle", "Choose your Colleagues");
        intent.putExtra("addLabel", "Add");
        // setup() runs create, start, resume and visible, so the picker is on screen when it is
        // returned.
        return Robolectric.buildActivity(StarboyContactsPicker.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void colleaguesArePickedSearchedAndReturned() throws Exception {
        StarboyContactsPicker picker = opened();
        RecyclerView all = laidOut(picker, R.id.reclAllContacts);
        // All three stored contacts are listed, and each row's action label is the addLabel extra.
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("Add", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtInvite)).getText().toString());

        // A search narrows the list; the tapped contact joins the selection with the country code.
        ((EditText) picker.findViewById(R.id.edtToolbarSearch)).setText("brian");
        // Typing into the search box narrows the adapter. Laying the list out again picks up the
        // single match, which is then tapped to add it to the selection.
        all = laidOut(picker, R.id.reclAllContacts);
        assertEquals(1, all.getAdapter().getItemCount());
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) picker.findViewById(R.id.edtToolbarSearch)).setText("achieng");
        all = laidOut(picker, R.id.reclAllContacts);
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two contacts are now picked, and the title shows the count in brackets.
        assertEquals("Selected (2)", ((TextView) picker.findViewById(R.id.txtSelectedTitle)).getText().toString());

        // Tapping a contact in the selected strip takes it out again.
        RecyclerView selected = laidOut(picker, R.id.reclSelectedContacts);
        assertEquals(2, selected.getAdapter().getItemCount());
        // The selected strip keeps tapping order, so position 1 is the second pick. Tapping it
        // removes it, which leaves only the first pick, whose number is checked after confirming.
        selected.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Confirming finishes the picker with RESULT_OK and returns the remaining selection in the
        // SelectedContacts extra.
        picker.findViewById(R.id.cardConfirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<ContactsModel> chosen = (List<ContactsModel>) shadowOf(picker).getResultIntent().getSerializableExtra("SelectedContacts");
        assertEquals(1, chosen.size());
        assertEquals("254733444555", chosen.get(0).mobilenumber);
    }

    @Test
    public void aClearedSearchShowsEveryContactAgain() throws Exception {
        StarboyContactsPicker picker = opened();
        ((EditText) picker.findViewById(R.id.edtToolbarSearch)).setText("brian");
        assertEquals(1, laidOut(picker, R.id.reclAllContacts).getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edtToolbarSearch)).setText("");
        // Emptying the search text brings back all three rows, not only the last match.
        assertEquals(3, laidOut(picker, R.id.reclAllContacts).getAdapter().getItemCount());
    }

    /** SelectContactActivity, the sambaza contacts screen, has no number field for a set-text broadcast to fill. */
    @Test
    public void aSetTextBroadcastLeavesTheSambazaContactsScreenStanding() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Only survival is checked: after a MYSETTEXT command carrying a number in message2, the
        // screen must not be finishing.
        SelectContactActivity screen = Robolectric.buildActivity(SelectContactActivity.class).setup().get();

        // The command travels on the app's shared code action, named in the method extra; idling
        // the main looper delivers it before the check.
        AppUtils2.sendBroadcast(app, new Intent("com.craft.little.code")
                .putExtra("method", "MYSETTEXT").putExtra("message2", "0712 345 678"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }
}
