/*
 * Runs the corporate voucher screen against the BackendRule backend. A rider picks a corporate
 * wallet in a dialog sheet and requests a voucher, then approves the pending request from the
 * list. The setup stores the rider's verified number and one corporate, and seeds one voucher that
 * another number already had approved. It then opens the screen from its home tile and waits for
 * the first voucher list. Each tag the test waits for marks a request the screen sends before the
 * test goes on.
 */
package com.norvebex.littlecabrider.corporatevouchers;

import static com.norvebex.littlecabrider.testing.BackendRule.layOut;
import static com.norvebex.littlecabrider.testing.BackendRule.tile;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.HomeForms;
import com.norvebex.littlecabrider.testing.BackendRule;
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
import org.robolectric.shadows.ShadowDialog;

/** Corporate vouchers (home module CORPORATEVOUCHERS): request one from a corporate wallet, then approve it. */
@RunWith(RobolectricTestRunner.class)
public class CorporateVoucherTest {

    @Rule
    public BackendRule server = new BackendRule();

    /**
     * The screen opened by the setup, used by the tests that do not open their own.
     */
    RequestCorporateVoucher screen;

    @Before
    public void openFromTheHomeModule() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254711222333");
        new EncryptedPreferences(RuntimeEnvironment.getApplication()).putCorporateArray("[{\"CorporateID\":\"ACME\",\"CorporateName\":\"Acme Ltd\"}]");
        // a colleague's voucher the supervisor already approved
        server.backend.forms(HomeForms.class).voucherRequests.add(new JSONObject().put("ApplicationID", "CV0").put("CorporateID", "ACME")
                .put("MobileNumber", "254700000009").put("RequestType", "FOOD").put("WalletID", "FOOD").put("Reason", "Client dinner")
                .put("Amount", 800.0).put("Application", "Approved").put("ApplicationDate", "2026-12-01 12:00"));
        screen = Robolectric.buildActivity(RequestCorporateVoucher.class, tile("CORPORATEVOUCHERS")).setup().get();
        // Opening the screen asks the backend for the voucher list, and waiting here lets each
        // test start on a loaded list.
        server.awaitReply("LISTCORPORATEVOUCHER");
    }

    @Test
    public void aRequestedVoucherWaitsForTheSupervisorAndIsApproved() throws Exception {
        screen.findViewById(R.id.txtOkay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // RecyclerView creates its row views only during layout, so the sheet is laid out before
        // its first row is read.
        layOut(sheet.getWindow().getDecorView());
        RecyclerView wallets = sheet.findViewById(R.id.reclCorpWallets);
        // The first wallet row is the FOOD wallet, as the WalletID sent below shows.
        wallets.getChildAt(0).findViewById(R.id.llItem).performClick();
        ((EditText) sheet.findViewById(R.id.edtReason)).setText("Team lunch");
        ((EditText) sheet.findViewById(R.id.edtAmount)).setText("1500");
        sheet.findViewById(R.id.txtOkay).performClick();

        Received request = server.awaitReply("CREATECORPORATEVOUCHER");
        assertEquals("ACME", request.json.getJSONObject("CreateCorporateVoucher").getString("CorporateID"));
        assertEquals("FOOD", request.json.getJSONObject("CreateCorporateVoucher").getString("WalletID"));
        // After the create reply the screen asks for the list again, and waiting for that second
        // reply means the list is refreshed before it is read.
        server.awaitReply("LISTCORPORATEVOUCHER");

        layOut(screen.getWindow().getDecorView());
        RecyclerView requests = screen.findViewById(R.id.reclCorpRequests);
        // the list opens on the requests waiting for the supervisor
        assertEquals(1, requests.getAdapter().getItemCount());
        // Only the new request is listed, not the seeded CV0, whose application is already
        // Approved. Its row shows Supervise and holds the approve card.
        View row = requests.getChildAt(0);
        assertEquals("Supervise", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        row.findViewById(R.id.cardApprove).performClick();

        Received approval = server.awaitReply("APPROVECORPORATEVOUCHER");
        assertEquals("Approve", approval.json.getJSONObject("CreateCorporateVoucher").getString("RequestType"));
        // The new request sits at index 1 in the backend's list, behind the seeded CV0, and now
        // reads Approved.
        assertEquals("Approved", server.backend.forms(HomeForms.class).voucherRequests.get(1).getString("Application"));
    }

    /** The rider taps the tick shown on the wallet picked, then requests the voucher from it. */
    @Test
    public void theTickOfThePickedWalletCanBeTapped() throws Exception {
        screen.findViewById(R.id.txtOkay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        layOut(sheet.getWindow().getDecorView());
        RecyclerView wallets = sheet.findViewById(R.id.reclCorpWallets);
        wallets.getChildAt(0).findViewById(R.id.llItem).performClick();
        // Lays the sheet out again, so the row is rebound after the pick and shows its tick.
        layOut(sheet.getWindow().getDecorView());
        View tick = wallets.getChildAt(0).findViewById(R.id.imgFav);
        assertEquals(View.VISIBLE, tick.getVisibility());
        // Tapping the tick keeps the wallet picked, since the request still carries FOOD.
        tick.performClick();
        ((EditText) sheet.findViewById(R.id.edtReason)).setText("Team lunch");
        ((EditText) sheet.findViewById(R.id.edtAmount)).setText("1500");
        sheet.findViewById(R.id.txtOkay).performClick();

        Received request = server.awaitReply("CREATECORPORATEVOUCHER");
        assertEquals("FOOD", request.json.getJSONObject("CreateCorporateVoucher").getString("WalletID"));
    }

    @Test
    public void aCorporateWithNoRequestsYetOpensAndOffersItsWallets() throws Exception {
        // Empties the seeded requests before a second screen opens; the screen from the setup
        // stays open beside it.
        server.backend.forms(HomeForms.class).voucherRequests.clear();
        RequestCorporateVoucher fresh = Robolectric.buildActivity(RequestCorporateVoucher.class, tile("CORPORATEVOUCHERS")).setup().get();
        // This wait matches the fresh screen's own list request, because the setup already waited
        // for the first one.
        server.awaitReply("LISTCORPORATEVOUCHER");
        layOut(fresh.getWindow().getDecorView());
        assertEquals(0, ((RecyclerView) fresh.findViewById(R.id.reclCorpRequests)).getAdapter().getItemCount());

        fresh.findViewById(R.id.txtOkay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        layOut(sheet.getWindow().getDecorView());
        // With no requests, the sheet still lists four wallets to pick from.
        assertEquals(4, ((RecyclerView) sheet.findViewById(R.id.reclCorpWallets)).getAdapter().getItemCount());
    }
}
