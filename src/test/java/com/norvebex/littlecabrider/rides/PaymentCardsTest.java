/*
 * Checks the rider's saved-card screen, opened the way the app opens it, and card verification by
 * the amount charged. Before each test, one card is stored in the backend's card map under the
 * rider's number, which is also saved as the verified phone. opening() goes from the payment modes
 * list through the activate screen to the cards screen and returns its controller. open() also
 * waits for GETCARDS. The last two tests hold a backend handler on a CountDownLatch until the
 * screen is destroyed, then check that the late reply raises no new dialog.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.PAStarboyActivate;
import com.norvebex.littlecabrider.PAStarboyCards;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The rider's payment cards (PAStarboyCards), as PAStarboyActivate opens it for the Cards payment mode. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest {
    /**
     * Used both as the saved verified phone and as the key in the backend's card map. The two must
     * match for GETCARDS to return the card.
     */
    private static final String RIDER = "254700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The same instance goes into the backend's list, so the tests read its verified flag to see
     * what VERIFYCARD recorded.
     */
    private RidesForms.Card card;

    @Before
    public void riderWithACard() {
        // Must be saved before any screen is built, because each screen reads the rider from
        // preferences.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(RIDER);
        // The third argument, 12.50, is the amount a verification has to enter to succeed. Any
        // other amount, such as 99, must fail.
        card = new RidesForms.Card("VI", "home", "12.50");
        List<RidesForms.Card> mine = new ArrayList<>();
        mine.add(card);
        backend.backend.forms(RidesForms.class).cards.put(RIDER, mine);
    }

    /**
     * The payment modes (PAStarboy, as the trip drawer and Load Cash's Add card open it): Cards, then Proceed;
     * the cards screen started, its saved cards asked for.
     */
    private ActivityController<PAStarboyCards> opening() throws Exception {
        // setup() takes the activity through create, start and resume. The payment names are then
        // awaited so that the list has rows to click.
        PAStarboy modes = Robolectric.buildActivity(PAStarboy.class, new Intent(RuntimeEnvironment.getApplication(), PAStarboy.class)).setup().get();
        backend.awaitReply("GETPAYMENTNAMES_V1");
        // Row 1 of the payment list is the Cards mode that this path taps.
        BackendRule.row(modes.findViewById(R.id.reclAllPaymentz), 1).findViewById(R.id.llIndividualPayments).performClick();
        // Moves the main looper's clock 600 ms ahead so that anything the tap posted with a delay
        // runs before next() looks for the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PAStarboyActivate activate = BackendRule.next(modes, PAStarboyActivate.class);
        activate.findViewById(R.id.txtProceedLogistics).performClick();
        // Robolectric only records the started intent, so the cards screen is built from it below
        // with whatever extras the activate screen added.
        Intent cards = shadowOf(activate).getNextStartedActivity();
        assertEquals(PAStarboyCards.class.getName(), cards.getComponent().getClassName());
        // Returns the controller, not the activity, so tests can pause, stop and destroy it later.
        // GETCARDS is deliberately not awaited here, so a test can close the screen while that
        // request is still pending.
        return Robolectric.buildActivity(PAStarboyCards.class, cards).setup();
    }

    private PAStarboyCards open() throws Exception {
        PAStarboyCards screen = opening().get();
        backend.awaitReply("GETCARDS");
        return screen;
    }

    private static View row(PAStarboyCards screen) {
        ListView list = screen.findViewById(R.id.listCards);
        // Asks the adapter for a fresh row 0 on each call, so a check after a change reads the
        // current card state rather than an old view.
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Tapping the row body opens the amount dialog, which is then the latest dialog. The amount is
     * typed and submitted, and the call returns once the VERIFYCARD reply has arrived.
     */
    private void verifyWith(PAStarboyCards screen, String amount) throws Exception {
        row(screen).findViewById(R.id.llBody).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtAmount)).setText(amount);
        dialog.findViewById(R.id.txtSubmit).performClick();
        backend.awaitReply("VERIFYCARD");
    }

    @Test
    public void aCardIsVerifiedOnlyWithTheAmountCharged() throws Exception {
        PAStarboyCards screen = open();
        assertEquals("home", ((TextView) row(screen).findViewById(R.id.txtCardName)).getText().toString());
        assertEquals("Verify Now?", ((TextView) row(screen).findViewById(R.id.txtVerifyCard)).getText().toString());

        // another amount leaves the card unverified
        verifyWith(screen, "99");
        assertFalse(card.verified);
        // A wrong amount leaves a warning alert as the latest dialog. getAlerType is the library's
        // own spelling.
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());

        // Retries from the same row with the exact amount charged, 12.50, which is the only value
        // that flips the flag.
        verifyWith(screen, "12.50");
        assertTrue(card.verified);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }

    @Test
    public void aVerifyThatFailsToReachTheServerClosesTheDialogWithAWarning() throws Exception {
        PAStarboyCards screen = open();
        // Replaced after open(), so GETCARDS has already been answered normally and only the
        // verify request fails.
        backend.backend.handlers().put("VERIFYCARD", req -> {
            throw new IllegalStateException("server error");
        });
        row(screen).findViewById(R.id.llBody).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtAmount)).setText("12.50");
        dialog.findViewById(R.id.txtSubmit).performClick();
        backend.awaitReply("VERIFYCARD");

        assertFalse(card.verified);
        // After the failure, the amount dialog is closed and a separate warning alert is showing
        // in its place.
        assertFalse(dialog.isShowing());
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, warning.getAlerType());
        assertTrue(warning.isShowing());
    }

    @Test
    public void savedCardsThatFailToLoadAfterTheRiderLeftShowNoWarning() throws Exception {
        // The handler waits on this latch for up to 10 s, then throws. The failure therefore
        // arrives only after the screen is destroyed, or after 10 s if the latch is never
        // released.
        CountDownLatch left = new CountDownLatch(1);
        backend.backend.handlers().put("GETCARDS", req -> {
            left.await(10, TimeUnit.SECONDS);
            throw new IllegalStateException("server error");
        });
        ActivityController<PAStarboyCards> cards = opening();
        // Remembered so that assertSame can prove no dialog was created after the rider left.
        Dialog before = ShadowDialog.getLatestDialog();

        cards.get().findViewById(R.id.imgBack).performClick();
        // The screen is fully destroyed before the latch is released, so the GETCARDS failure
        // reaches a closed screen.
        cards.pause().stop().destroy();
        left.countDown();
        backend.awaitReply("GETCARDS");
        assertSame("no warning on the closed screen", before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCardVerifiedAfterTheRiderLeftShowsNoSuccessOnTheClosedScreen() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        // Keeps the normal handler so the delayed one can pass to it, which means the card really
        // is verified after the wait.
        FormHandler verify = backend.backend.handlers().get("VERIFYCARD");
        backend.backend.handlers().put("VERIFYCARD", req -> {
            left.await(10, TimeUnit.SECONDS);
            return verify.answer(req);
        });
        ActivityController<PAStarboyCards> cards = opening();
        backend.awaitReply("GETCARDS");
        row(cards.get()).findViewById(R.id.llBody).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtAmount)).setText("12.50");
        dialog.findViewById(R.id.txtSubmit).performClick();

        // Dismisses the amount dialog before leaving. It stays the latest dialog, so any later
        // success alert would replace it.
        dialog.onBackPressed();
        cards.get().findViewById(R.id.imgBack).performClick();
        cards.pause().stop().destroy();
        left.countDown();
        backend.awaitReply("VERIFYCARD");
        // verified is true, so the server handled the request. The latest dialog is unchanged, so
        // no success alert was shown for the closed screen.
        assertTrue(card.verified);
        assertSame("no success on the closed screen", dialog, ShadowDialog.getLatestDialog());
    }
}
