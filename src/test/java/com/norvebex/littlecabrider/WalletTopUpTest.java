package com.norvebex.littlecabrider;

import static com.norvebex.littlecabrider.PaymentsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norvebex.littlecabrider.backend.forms.PaymentsForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Top up the wallet: the wallet home's Load Cash opens LoadCashActivity; back home the new balance shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTopUpTest {
    static final String RIDER = "254711222555";

    @Rule
    public BackendRule server = new BackendRule();
    PaymentsForms forms;

    @Before
    public void signedIn() {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(RIDER);
        new EncryptedPreferences(RuntimeEnvironment.getApplication()).putUserCurrency("KES");
        forms = server.backend.forms(PaymentsForms.class);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void aCardLoadReachesTheStandInAndTheWalletShowsTheNewBalance() throws Exception {
        ActivityController<Step1_Umi> home = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup();
        server.awaitReply("GETLOADWALLET");
        home.get().findViewById(R.id.txtLoadCash).performClick();
        LoadCashActivity load = Robolectric.buildActivity(LoadCashActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        server.awaitReply("GETLOADWALLET");

        // the rider picks the saved card as the source
        ((AutoCompleteTextView) load.findViewById(R.id.spinnerLoadCashOptions)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        ((EditText) load.findViewById(R.id.edtAmount)).setText("800");
        load.findViewById(R.id.buttonOkLoadCash).performClick();

        JSONObject sent = server.awaitReply("LoadWallet").json.getJSONObject("LoadWallet");
        assertEquals(PaymentsForms.CARD, sent.getString("WalletUniqueID"));
        assertEquals("COMMON", sent.getString("ToWalletID"));
        assertEquals("800", sent.getString("Amount"));
        assertEquals(800.0, forms.balance(RIDER), 0.001);
        assertEquals("800.00 loaded to your Rider Wallet from Card ending 4242. Your balance is 800.00.", PaymentsTest.shownMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();

        // back on the wallet home, which reads the balances again
        home.pause().resume();
        server.awaitReply("GETLOADWALLET");
        assertEquals("KES 800.00", ((TextView) home.get().findViewById(R.id.txtBalance)).getText().toString());
    }
}
