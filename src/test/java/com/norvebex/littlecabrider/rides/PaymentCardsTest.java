package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvebex.littlecabrider.PAStarboyCards;
import com.norvebex.littlecabrider.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The rider's payment cards (PAStarboyCards), as PAStarboyActivate opens it for a CARDS payment mode. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest {
    private static final String RIDER = "254700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    private RidesForms.Card card;

    @Before
    public void riderWithACard() {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(RIDER);
        card = new RidesForms.Card("VI", "home", "12.50");
        List<RidesForms.Card> mine = new ArrayList<>();
        mine.add(card);
        backend.backend.forms(RidesForms.class).cards.put(RIDER, mine);
    }

    private PAStarboyCards open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PAStarboyCards.class);
        intent.putExtra("PaymentType", "CARDS");
        intent.putExtra("PaymentName", "Card");
        intent.putExtra("RegistrationTitle", "Pay by card");
        PAStarboyCards screen = Robolectric.buildActivity(PAStarboyCards.class, intent).setup().get();
        backend.awaitReply("GETCARDS");
        return screen;
    }

    private static View row(PAStarboyCards screen) {
        ListView list = screen.findViewById(R.id.listCards);
        return list.getAdapter().getView(0, null, list);
    }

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
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());

        verifyWith(screen, "12.50");
        assertTrue(card.verified);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }
}
