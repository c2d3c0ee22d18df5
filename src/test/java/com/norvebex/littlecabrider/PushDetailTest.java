/*
 * A Robolectric test of the notification detail screen for a push that carries a QR voucher. The
 * rider must choose a wallet before LOADQRCODE is sent, the chosen wallet's ID goes with the code,
 * and the backend refuses a second load of the same code.
 */
package com.norvebex.littlecabrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.testing.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A push that carries a QR voucher (ViewNotificationActivity, LOADQRCODE): pick the wallet, load it once. */
@RunWith(RobolectricTestRunner.class)
public class PushDetailTest {

    @Rule
    public BackendRule server = new BackendRule();

    /**
     * WalletIDs is a comma list, so the wallet picker offers RIDES at position 0 and FOOD at
     * position 1.
     */
    private static Intent voucherPush() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewNotificationActivity.class);
        intent.putExtra("title", "Ride voucher");
        intent.putExtra("message", "Load your voucher");
        intent.putExtra("image_url", "");
        intent.putExtra("formid", "QRVOUCHER");
        intent.putExtra("ScreenToOpen", "LOADQR");
        intent.putExtra("WalletIDs", "RIDES,FOOD");
        intent.putExtra("QRCodeData", "QR-77");
        return intent;
    }

    @Test
    public void theVoucherLoadsIntoTheChosenWalletOnlyOnce() throws Exception {
        // setup() brings the screen to resumed with the push extras.
        ViewNotificationActivity screen = Robolectric.buildActivity(ViewNotificationActivity.class, voucherPush()).setup().get();
        // Proceed with no wallet picked only shows a toast and sends nothing.
        screen.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please select the wallet to load", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("LOADQRCODE").isEmpty());

        AutoCompleteTextView wallets = screen.findViewById(R.id.spnToWallet);
        // Calls the picker's listener directly, as a tap on position 1 would.
        wallets.getOnItemClickListener().onItemClick(null, null, 1, 1);
        screen.findViewById(R.id.btnProceed).performClick();
        Received load = server.awaitReply("LOADQRCODE");
        JSONObject qr = load.json.getJSONObject("QRCode");
        assertEquals("QR-77", qr.getString("QRCodeData"));
        assertEquals("FOOD", qr.getString("WalletToLoad"));
        Dialog popup = ShadowDialog.getLatestDialog();
        // A dialog reports the load.
        assertTrue(popup.isShowing());

        // A fresh screen for the same push, this time with RIDES: the backend refuses the code
        // because it already went to FOOD, although another wallet is picked.
        ViewNotificationActivity again = Robolectric.buildActivity(ViewNotificationActivity.class, voucherPush()).setup().get();
        ((AutoCompleteTextView) again.findViewById(R.id.spnToWallet)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        again.findViewById(R.id.btnProceed).performClick();
        server.awaitReply("LOADQRCODE");
        assertEquals("This code was already loaded to FOOD", ShadowToast.getTextOfLatestToast());
    }
}
