/*
 * Drives the add-cards screen under Robolectric through one card's whole life: it adds the card
 * through a dialog, edits it in a second dialog, and deletes it from the list. The two static
 * helpers act on whichever dialog was shown last, so each call has to come after the click that
 * opened that dialog. After each dialog's positive button, the main looper is idled so the list's
 * updates have run before rows are read.
 */
package com.norvebex.littlecabrider.mastercard.virtual_cards;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Virtual cards (AddCardsActivity): a card is added, edited (its number kept) and deleted in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirtualCardsTest {

    /**
     * Casts the most recently shown dialog to the AppCompat AlertDialog, which gives access to
     * getButton; the cast fails if the latest dialog is of another type.
     */
    static androidx.appcompat.app.AlertDialog dialog() {
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text of a field inside the latest dialog; the id has to name an EditText in that
     * dialog or the cast or the call fails.
     */
    static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    @Test
    public void aCardIsAddedEditedAndDeleted() {
        AddCardsActivity screen = Robolectric.buildActivity(AddCardsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerCards);
        screen.findViewById(R.id.btnAddCard).performClick();
        type(R.id.etCardNumber, "5399123412345678");
        type(R.id.etHolder, "A. Otieno");
        type(R.id.etExpiry, "09/29");
        type(R.id.etCvv, "321");
        // Pressing the positive button submits the dialog, using whatever the earlier type calls
        // put into its fields.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any posted work, such as list updates, before the item count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Only the last four digits of the 16-digit number are shown, after three masked groups of
        // four.
        assertEquals("**** **** **** 5678", ((TextView) row(list, 0).findViewById(R.id.tvCardNumber)).getText().toString());

        row(list, 0).findViewById(R.id.btnEdit).performClick();
        // A short number is typed during the edit, yet the assert below still expects the original
        // last four digits, so an edit keeps the stored number and only the holder changes.
        type(R.id.etCardNumber, "1111");
        type(R.id.etHolder, "B. Otieno");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("**** **** **** 5678", ((TextView) row(list, 0).findViewById(R.id.tvCardNumber)).getText().toString());
        assertEquals("Holder: B. Otieno", ((TextView) row(list, 0).findViewById(R.id.tvCardHolder)).getText().toString());

        // No looper idle follows the delete, so the removal must show in the adapter count at
        // once.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
