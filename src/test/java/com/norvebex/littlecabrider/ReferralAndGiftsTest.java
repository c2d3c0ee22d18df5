/*
 * Robolectric tests of the invite-a-friend, gift-ride statement and gift-a-promo screens against
 * BackendRule's backend, run as rider 254711222333. They seed StartHomeForms with gifts or taken
 * promo names, open a screen, wait for its named request and check what was sent and shown.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.StartHomeForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.xmas.blank.Step1_GiftAPromo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** Invite a friend (RfAct, GENERATEREFERALCODE), the gift-ride statement (SSA, GETGIFTRIDES) and gifting a promo (CHECKPP). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralAndGiftsTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void signedIn() {
        // The screens read the rider's number from here; it goes out in the requests and becomes
        // the owner of a reserved promo name.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
    }

    @Test
    public void theReferralCodeIsShownAndShared() throws Exception {
        // Opening the screen requests a referral code at once.
        RfAct screen = Robolectric.buildActivity(RfAct.class).setup().get();
        Received sent = server.awaitReply("GENERATEREFERALCODE");
        assertEquals("254711222333", sent.piped("MOBILENUMBER"));

        String code = ((TextView) screen.findViewById(R.id.textReferralCode)).getText().toString();
        assertEquals("LC23330", code);
        screen.findViewById(R.id.buttonShare).performClick();
        // Share starts a chooser; the shared text sits in the intent wrapped in EXTRA_INTENT and
        // must end with the shown code.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Sign up with code " + code));
    }

    @Test
    public void theStatementListsTheGiftsOfTheLastMonthWithTheirTotal() throws Exception {
        // Gifts dated today, 3 days ago and 63 days ago; only the first two fall in the last
        // month, so 2 rows and 150 + 250.5 = 400.50.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -3);
        String threeDaysAgo = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, -60);
        String longAgo = day.format(c.getTime());
        server.backend.forms(StartHomeForms.class).gifts.put("254711222333", new ArrayList<>(Arrays.asList(
                new String[]{longAgo, "254700000009", "999"},
                new String[]{threeDaysAgo, "254700000001", "150"},
                new String[]{today, "254700000002", "250.5"})));

        // SSA asks for GETGIFTRIDES as soon as it opens, with a search that ends today.
        SSA screen = Robolectric.buildActivity(SSA.class).setup().get();
        Received sent = server.awaitReply("GETGIFTRIDES");
        assertEquals(today, sent.piped("TODATE"));

        ListView rows = screen.findViewById(R.id.listViewSambazaStatement);
        // The 999 gift is outside the range and counts neither as a row nor in the total.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("400.50", ((TextView) screen.findViewById(R.id.textStatementGrandTotal)).getText().toString());
    }

    @Test
    public void theStatementIsSearchedUpToTodayPickedAsTheToDate() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        server.backend.forms(StartHomeForms.class).gifts.put("254711222333", new ArrayList<>(Arrays.asList(
                new String[][]{{today, "254700000002", "250.5"}})));
        SSA screen = Robolectric.buildActivity(SSA.class).setup().get();
        server.awaitReply("GETGIFTRIDES");

        // Opening the to-date picker and accepting it unchanged keeps today, and the new search
        // must still send today as TODATE.
        screen.findViewById(R.id.toDateStatementButton).performClick();
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSearchStatement).performClick();
        assertEquals(today, server.awaitReply("GETGIFTRIDES").piped("TODATE"));
    }

    @Test
    public void aPromoIsGivenOnlyUnderAFreeName() throws Exception {
        StartHomeForms forms = server.backend.forms(StartHomeForms.class);
        // LITTLE50 already belongs to another number.
        forms.promoNames.put("LITTLE50", "254700000999");
        Step1_GiftAPromo screen = Robolectric.buildActivity(Step1_GiftAPromo.class, BackendRule.tile("GIFTPROMO")).setup().get();
        server.awaitReply("CHECKPP");
        // The payment mode defaults to the wallet label.
        assertEquals("Little Wallet", ((TextView) screen.findViewById(R.id.materialPaymentMode)).getText().toString());

        EditText name = screen.findViewById(R.id.edtPromo);
        // Typed in lower case but checked as LITTLE50, so it counts as taken.
        name.setText("little50");
        screen.findViewById(R.id.txtStep1Continue).performClick();
        server.awaitReply("CHECKPP");
        assertEquals("The promo name LITTLE50 is taken", ShadowToast.getTextOfLatestToast());
        // A second name, with a space and mixed case, is free.
        name.setText("Janes Gift");
        screen.findViewById(R.id.txtStep1Continue).performClick();
        server.awaitReply("CHECKPP");
        // A free name is reserved upper-cased for the rider, and step 2 opens.
        assertEquals("254711222333", forms.promoNames.get("JANES GIFT"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llStep2).getVisibility());
    }
}
