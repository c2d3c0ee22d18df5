/*
 * Drives the wallet, credit, merchant, family and split-bill screens inside Robolectric, under a
 * plain android.app.Application, against the backend held by BackendRule. @Before stores the
 * rider's verified number and the currency and takes the backend's PaymentsForms. Tests use those
 * forms to seed balances, loads and payments, and afterwards to read what a request changed. A
 * screen is built from a tile intent, and each request it sends is awaited by form name with
 * server.awaitReply, whose result carries the JSON sent. A screen that another one starts is built
 * by hand from the intent read off the starter's shadow.
 */
package com.norvebex.littlecabrider;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.shownMessage;
import static com.norvebex.littlecabrider.testing.BackendRule.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvebex.littlecabrider.backend.forms.PaymentsForms;
import com.norvebex.littlecabrider.creditinfo.adapters.CreditInfoProductsAdapter;
import com.norvebex.littlecabrider.creditinfo.views.CreditInfoFaqsActivity;
import com.norvebex.littlecabrider.creditinfo.views.CreditInfoHistoryActivity;
import com.norvebex.littlecabrider.creditinfo.views.CreditInfoLandingActivity;
import com.norvebex.littlecabrider.creditinfo.views.CreditInfoScoreActivity;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.umi.MerchantPaymentActivity;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.universal_search.UniversalSearch;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.wallets.ListFamilyMembers;
import com.norvebex.littlecabrider.wallets.SplitBill;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The wallet home (umi.Step1_Umi, the WALLET tile): balances, loads and payments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {
    /**
     * The key under which the forms keep this rider's balance, loads, payments, family members and
     * split bills. The assertions read those maps back with the same number.
     */
    static final String RIDER = "254711222444";

    @Rule
    public BackendRule server = new BackendRule();
    PaymentsForms forms;

    @Before
    public void signedIn() {
        // Runs before every test, so each screen a test builds finds the rider's number and the
        // currency KES already stored.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(RIDER);
        new EncryptedPreferences(RuntimeEnvironment.getApplication()).putUserCurrency("KES");
        forms = server.backend.forms(PaymentsForms.class);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Casts the view to TextView, so it throws if the id is missing from the screen or names
     * another kind of view.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsItsBalanceLoadsAndPayments() throws Exception {
        // Formatted with Locale.ROOT in the same pattern as the PaymentDate values. The two
        // payments seeded below are therefore dated now and fall inside the 30-day window the list
        // shows.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date());
        // A balance of 1250.5 is expected to show as "KES 1,250.50": the currency stored in
        // @Before, a thousands separator and two decimals.
        forms.credit(RIDER, 1250.5);
        // One load of 1250.5, which the recent list shows as "+ 1,250.50".
        forms.loads.put(RIDER, new java.util.ArrayList<>(java.util.Collections.singletonList(new JSONObject()
                .put("LoadDate", "2026-12-01 10:00").put("PaymentSource", "Card ending 4242").put("Reference", "LW000001")
                .put("OfferAmount", "0").put("AmountLoaded", 1250.5))));
        forms.payments.put(RIDER, new java.util.ArrayList<>(java.util.Arrays.asList(
                new JSONObject().put("UtilityID", "CITYWATER").put("Name", "City Water").put("AccountID", "1")
                        .put("Reference", "CIT000001").put("PaymentDate", today).put("AmountPaid", 300),
                new JSONObject().put("UtilityID", "PAYTV").put("Name", "Pay TV").put("AccountID", "2")
                        .put("Reference", "PAY000002").put("PaymentDate", today).put("AmountPaid", 900))));

        // Opening the wallet tile sends GETLOADWALLET and LISTMYTRX, and both are awaited before
        // any view is read.
        Step1_Umi screen = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETLOADWALLET");
        server.awaitReply("LISTMYTRX");
        assertEquals("KES 1,250.50", text(screen, R.id.txtBalance));

        // only the rider wallet holds a balance: the card and the coupon are load sources
        RecyclerView wallets = screen.findViewById(R.id.reclWallets);
        assertEquals(1, wallets.getAdapter().getItemCount());
        RecyclerView loads = screen.findViewById(R.id.listRecentTransactions);
        assertEquals("+ 1,250.50", ((TextView) row(loads, 0).findViewById(R.id.txtAmountIn)).getText().toString());

        // the payments of the last 30 days, narrowed by the merchant chip
        RecyclerView payments = screen.findViewById(R.id.listMoreTransactions);
        assertEquals(2, payments.getAdapter().getItemCount());
        // Tapping the chip at index 2 leaves one of the two payments, the one with reference
        // PAY000002.
        row(screen.findViewById(R.id.reclMoreCategories), 2).findViewById(R.id.llItem).performClick();
        assertEquals(1, payments.getAdapter().getItemCount());
        assertEquals("PAY000002", ((TextView) row(payments, 0).findViewById(R.id.txtDescription)).getText().toString());
    }

    /** Load Cash opens LoadCashActivity; back home the new balance shows. */
    @Test
    public void aCardLoadReachesTheStandInAndTheWalletShowsTheNewBalance() throws Exception {
        // The controller is kept, not just the activity, so the test can pause and resume the home
        // later.
        ActivityController<Step1_Umi> home = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup();
        server.awaitReply("GETLOADWALLET");
        // Robolectric only records the started intent on the home's shadow, so LoadCashActivity is
        // built by hand from that intent.
        home.get().findViewById(R.id.txtLoadCash).performClick();
        LoadCashActivity load = Robolectric.buildActivity(LoadCashActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // LoadCashActivity asks for the wallets again on its own.
        server.awaitReply("GETLOADWALLET");

        // the rider picks the saved card as the source
        ((AutoCompleteTextView) load.findViewById(R.id.spinnerLoadCashOptions)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        ((EditText) load.findViewById(R.id.edtAmount)).setText("800");
        // Before this tap, the source listener is called directly with position 1, the saved card,
        // and with no parent or view. The amount field is set to 800.
        load.findViewById(R.id.buttonOkLoadCash).performClick();

        JSONObject sent = server.awaitReply("LoadWallet").json.getJSONObject("LoadWallet");
        assertEquals(PaymentsForms.CARD, sent.getString("WalletUniqueID"));
        assertEquals("COMMON", sent.getString("ToWalletID"));
        assertEquals("800", sent.getString("Amount"));
        // No credit is seeded in this test, so the 800 loaded makes up the whole balance the
        // message reports.
        assertEquals(800.0, forms.balance(RIDER), 0.001);
        assertEquals("800.00 loaded to your Rider Wallet from Card ending 4242. Your balance is 800.00.", shownMessage());
        // txtAction on the message dialog closes it before the test returns to the home.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();

        // back on the wallet home, which reads the balances again
        home.pause().resume();
        server.awaitReply("GETLOADWALLET");
        assertEquals("KES 800.00", ((TextView) home.get().findViewById(R.id.txtBalance)).getText().toString());
    }

    /** A load from an M-Pesa source whose action is the LoadWallet form opens the payment sheet, which sends the prompt. */
    @Test
    public void resendTappedAsThePaymentSheetOpensSendsNoSecondPrompt() throws Exception {
        // One source, with an empty PaymentURL, whose only action is a FORMID pointing at the
        // LoadWallet form.
        JSONObject mpesa = new JSONObject().put("WalletID", PaymentsForms.MPESA).put("WalletUniqueID", PaymentsForms.MPESA)
                .put("WalletName", "M-Pesa").put("PaymentURL", "").put("WalletAction",
                        new org.json.JSONArray().put(new JSONObject().put("ActionType", "FORMID").put("ActionData", "LoadWallet")));
        // Replaces the backend's GETLOADWALLET reply for this test only. Wallets goes out as the
        // array's text, while Trx and ToWallets go out as JSON arrays.
        server.backend.handlers().put("GETLOADWALLET", r -> com.norvebex.littlecabrider.backend.Reply.json(new JSONObject()
                .put("Status", "000").put("Message", "").put("Wallets", new org.json.JSONArray().put(mpesa).toString())
                .put("Trx", new org.json.JSONArray()).put("ToWallets", new org.json.JSONArray().put(new JSONObject()
                        .put("ToWalletID", "COMMON").put("ToWalletName", "Rider Wallet")))));
        Step1_Umi home = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETLOADWALLET");
        home.findViewById(R.id.txtLoadCash).performClick();
        LoadCashActivity load = Robolectric.buildActivity(LoadCashActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        server.awaitReply("GETLOADWALLET");
        ((AutoCompleteTextView) load.findViewById(R.id.spinnerLoadCashOptions)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) load.findViewById(R.id.edtAmount)).setText("800");
        // Position 0 is the only source in the reply, the MPESA wallet built above.
        load.findViewById(R.id.buttonOkLoadCash).performClick();
        server.awaitReply("LoadWallet");
        // The payment sheet is the latest dialog once LoadWallet has been answered.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Enter your M-Pesa PIN on your phone to load 800.00 to your Rider Wallet.",
                ((TextView) sheet.findViewById(R.id.txtPaymentMessage)).getText().toString());

        // the prompt is on its way: a tap on resend at once only asks the rider to wait
        sheet.findViewById(R.id.txtResendSTK).performClick();
        // Waits up to 2000 for the LoadWallet answer. The next line then requires that only one
        // LoadWallet request arrived despite the resend tap.
        server.backend.awaitAnswered("LoadWallet", 1, 2000);
        assertEquals(1, server.received("LoadWallet").size());
    }

    @Test
    public void moneyIsSentFromTheWalletToABankAccount() throws Exception {
        // 2000 credited, so sending 1500 leaves 500 in the wallet, as the assertions below expect.
        forms.credit(RIDER, 2000);
        Step1_Umi wallet = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETLOADWALLET");
        wallet.findViewById(R.id.txtWithdrawCash).performClick();
        SendToBank screen = Robolectric.buildActivity(SendToBank.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // This screen asks for GETP2PACCOUNTS. The bank-search tests below await GETSENDMONEYBANKS
        // from the same screen.
        server.awaitReply("GETP2PACCOUNTS");

        // Choosing the rdbLittle option turns the number field into a phone field, shown by its
        // hint. The bank option then switches it back for an account number.
        screen.findViewById(R.id.rdbLittle).performClick();
        assertEquals("Phone Number", ((EditText) screen.findViewById(R.id.edtPhonenumber)).getHint().toString());
        screen.findViewById(R.id.rdbBank).performClick();
        AutoCompleteTextView from = screen.findViewById(R.id.spnFromWallet);
        from.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView to = screen.findViewById(R.id.spnToWallet);
        assertEquals("Equity Bank", to.getAdapter().getItem(1));
        // Index 1 of the destination list is the bank the assertion above reads. Its code, EQUITY,
        // is what the request must carry.
        to.getOnItemClickListener().onItemClick(null, null, 1, 1);
        ((EditText) screen.findViewById(R.id.edtPhonenumber)).setText("0123456789");
        ((EditText) screen.findViewById(R.id.edtAirtimeAmt)).setText("1500");
        // buttonBuyAirtime is the send button on this screen.
        screen.findViewById(R.id.buttonBuyAirtime).performClick();

        // an account number is no rider: both lookups miss, then the rider confirms
        server.awaitReply("GETRIDERDETAILS");
        // Two GETRIDERDETAILS lookups are awaited in turn. Then the positive button of the
        // androidx confirm dialog is tapped; BUTTON_POSITIVE is the shared DialogInterface value,
        // so the framework constant names the same button.
        server.awaitReply("GETRIDERDETAILS");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject sent = server.awaitReply("SENDMONEYTOBANK").json.getJSONObject("SendMoneyToBank");
        assertEquals("EQUITY", sent.getString("ToBank"));
        assertEquals("0123456789", sent.getString("ToPayBillNumber"));
        assertEquals("COMMON", sent.getString("WalletID"));
        // 2000 minus the 1500 sent leaves 500.
        assertEquals(500.0, forms.balance(RIDER), 0.001);
        assertEquals("1500.00 sent to Equity Bank account 0123456789. Your wallet balance is 500.00.", shownMessage());

        // Okay goes back to the wallet, which shows what is left
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        // Okay on the message opens Step1_Umi, read off SendToBank's shadow.
        assertEquals(Step1_Umi.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBankPickedInTheBankSearchIsKept() throws Exception {
        Step1_Umi wallet = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETLOADWALLET");
        wallet.findViewById(R.id.txtWithdrawCash).performClick();
        SendToBank screen = Robolectric.buildActivity(SendToBank.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        server.awaitReply("GETSENDMONEYBANKS");

        // the bank search lists the banks sent; the one tapped comes back
        screen.findViewById(R.id.llChooseBank).performClick();
        // Choose Bank starts UniversalSearch for a result, so the intent is read from
        // getNextStartedActivityForResult and reused below.
        android.content.Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        UniversalSearch banks = Robolectric.buildActivity(UniversalSearch.class, search).setup().get();
        row(banks.findViewById(R.id.reclList), 1).findViewById(R.id.llMain).performClick();
        // Robolectric does not deliver results between activities. The search's result intent is
        // handed back to SendToBank with the original request intent and RESULT_OK.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        // The picked bank's name lands in the materialCountries view.
        assertEquals("KCB Bank", text(screen, R.id.materialCountries));
    }

    /** Withdraw Cash on the wallet home opens Send to Bank; Choose Bank opens the search of the banks it loaded. */
    private RecyclerView bankSearch() throws Exception {
        // The same route as the test above, up to the search list. The caller can change the
        // backend's handlers before calling this, as the fallback test does.
        Step1_Umi wallet = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETLOADWALLET");
        wallet.findViewById(R.id.txtWithdrawCash).performClick();
        SendToBank screen = Robolectric.buildActivity(SendToBank.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        server.awaitReply("GETSENDMONEYBANKS");

        screen.findViewById(R.id.llChooseBank).performClick();
        UniversalSearch banks = Robolectric.buildActivity(UniversalSearch.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        return banks.findViewById(R.id.reclList);
    }

    @Test
    public void theBankSearchListsTheBanksTheServerSentAndNoOthers() throws Exception {
        RecyclerView list = bankSearch();
        // Two entries, in the order the server's default GETSENDMONEYBANKS reply lists them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Equity Bank", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("KCB Bank", ((TextView) row(list, 1).findViewById(R.id.txtTitle)).getText().toString());
    }

    /** With no bank from the server, the search offers the two fallback banks, each once. */
    @Test
    public void theBankSearchWithNoBanksFromTheServerOffersEachFallbackBankOnce() throws Exception {
        // An empty Accounts array in an otherwise successful reply. The list still holds two
        // entries with no duplicate, and only the second differs from the server's list.
        server.backend.handlers().put("GETSENDMONEYBANKS", r -> com.norvebex.littlecabrider.backend.Reply.json(new JSONObject()
                .put("Status", "000").put("Message", "").put("Accounts", new org.json.JSONArray())));
        RecyclerView list = bankSearch();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Equity Bank", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Rafiki Bank", ((TextView) row(list, 1).findViewById(R.id.txtTitle)).getText().toString());
    }

    /** The merchants near the rider show on the wallet home; a tap looks one up, Confirm pays it from the wallet. */
    @Test
    public void aNearbyMerchantIsTappedAndPaidFromTheWallet() throws Exception {
        // Stores the rider's last location as a latitude,longitude pair with a place name. The
        // nearby-merchant request depends on it, and is awaited first below.
        new AppPreferences(RuntimeEnvironment.getApplication()).putLatestLL("-1.2921,36.8219", "Kencom House");
        // 1000 credited, so paying 250 leaves the "KES 750.00" read at the end.
        forms.credit(RIDER, 1000);
        Step1_Umi wallet = Robolectric.buildActivity(Step1_Umi.class, tile("WALLET")).setup().get();
        server.awaitReply("GETNEARBYMERCHANTS");
        server.awaitReply("GETLOADWALLET");
        RecyclerView nearby = wallet.findViewById(R.id.reclNearbyMerchants);
        // the bakery in Kisumu is too far
        assertEquals(2, nearby.getAdapter().getItemCount());
        View grocer = row(nearby, 0);
        assertEquals("Corner Grocer", ((TextView) grocer.findViewById(R.id.title)).getText().toString());
        // Tapping a nearby merchant looks it up by its ID with GETUMIMERCHANTS_V3, and the name
        // from that reply fills txtMerchantName.
        grocer.findViewById(R.id.predictedRow).performClick();

        assertEquals("522522", server.awaitReply("GETUMIMERCHANTS_V3").json.getJSONObject("GetMerchantName").getString("MerchantID"));
        assertEquals("Corner Grocer", text(wallet, R.id.txtMerchantName));
        ((EditText) wallet.findViewById(R.id.edtMerchantAmount)).setText("250");
        // Confirm pays the amount typed, 250, from the rider wallet, then the home sends
        // GETLOADWALLET to show the new balance.
        wallet.findViewById(R.id.txtConfirm).performClick();
        JSONObject trx = server.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions");
        assertEquals(PaymentsForms.RIDER_WALLET, trx.getString("WalletID"));
        assertEquals("250.00 paid to Corner Grocer from your Rider Wallet. Reference MP000001.", shownMessage());
        // the home reads the balances again
        server.awaitReply("GETLOADWALLET");
        assertEquals("KES 750.00", text(wallet, R.id.txtBalance));
    }

    @Test
    public void aMerchantIsLookedUpThenPaidByMPesa() throws Exception {
        // This screen is opened from the PAYMERCHANTS tile and pays by M-Pesa rather than from the
        // wallet, as the WalletID asserted below shows.
        MerchantPaymentActivity screen = Robolectric.buildActivity(MerchantPaymentActivity.class, tile("PAYMERCHANTS")).setup().get();
        screen.findViewById(R.id.actionMerchant).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.edtBsCode)).setText("522522");
        ((EditText) details.findViewById(R.id.edtBsAmount)).setText("750");
        // Save in the details sheet sends the lookup. Its reply opens a second dialog for
        // confirmation, taken as the latest one.
        details.findViewById(R.id.btnBsSave).performClick();

        server.awaitReply("GETUMIMERCHANTS_V3");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Corner Grocer", ((TextView) confirm.findViewById(R.id.txtConfirmMerchant)).getText().toString());
        confirm.findViewById(R.id.btnBsConfirmPay).performClick();

        JSONObject trx = server.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions");
        assertEquals("522522", trx.getString("MerchantID"));
        assertEquals("MPESA", trx.getString("WalletID"));
        assertEquals("750.00 paid to Corner Grocer by M-Pesa. Reference MP000001.", shownMessage());
    }

    @Test
    public void anUnknownMerchantCodeStillGoesToConfirmationUnnamed() throws Exception {
        MerchantPaymentActivity screen = Robolectric.buildActivity(MerchantPaymentActivity.class, tile("PAYMERCHANTS")).setup().get();
        // The paybill action opens the same details sheet, which here also needs an account.
        screen.findViewById(R.id.actionPaybill).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.edtBsCode)).setText("400200");
        ((EditText) details.findViewById(R.id.edtBsAmount)).setText("100");
        // The first save, without an account, only marks the account field. The lookup is awaited
        // only after the second save.
        details.findViewById(R.id.btnBsSave).performClick();
        // a paybill needs its account number before anything is sent
        assertEquals("Required", ((EditText) details.findViewById(R.id.edtBsAccount)).getError().toString());
        ((EditText) details.findViewById(R.id.edtBsAccount)).setText("ACC-1");
        details.findViewById(R.id.btnBsSave).performClick();

        server.awaitReply("GETUMIMERCHANTS_V3");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With no name found, the confirmation falls back to "Paybill Payment" and shows the code
        // followed by the account in parentheses, as in "400200 (ACC-1)".
        assertEquals("Paybill Payment", ((TextView) confirm.findViewById(R.id.txtConfirmMerchant)).getText().toString());
        assertEquals("400200 (ACC-1)", ((TextView) confirm.findViewById(R.id.txtConfirmCode)).getText().toString());
        confirm.findViewById(R.id.btnBsConfirmPay).performClick();
        server.awaitReply("ADDMERCHANTTRX");
        // The payment is still sent, and the backend's message about the unknown number is what
        // the rider sees.
        assertEquals("No merchant with number 400200", shownMessage());
    }

    /** With no connection the lookup still goes on to the confirmation, and paying says the connection failed. */
    @Test
    public void offlineAMerchantGoesOnToConfirmationAndPayingSaysTheConnectionFailed() throws Exception {
        MerchantPaymentActivity screen = Robolectric.buildActivity(MerchantPaymentActivity.class, tile("PAYMERCHANTS")).setup().get();
        // With no active network, no request is awaited; the main looper is idled after each tap
        // instead.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.actionMerchant).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.edtBsCode)).setText("522522");
        ((EditText) details.findViewById(R.id.edtBsAmount)).setText("750");
        details.findViewById(R.id.btnBsSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The lookup fails without a connection, so the confirmation uses the fallback title for a
        // merchant, "Buy Goods Payment".
        assertEquals("Buy Goods Payment", ((TextView) confirm.findViewById(R.id.txtConfirmMerchant)).getText().toString());
        confirm.findViewById(R.id.btnBsConfirmPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCreditScoreOpensFromTheHistoryWithItsScore() throws Exception {
        // Seeds one bought report for product 0053, with identification type 001, a document
        // number and a name. The history lists it as its first record.
        forms.creditReport(RIDER, PaymentsForms.creditProduct("0053"), "001", "12345678", "A. Otieno");
        CreditInfoHistoryActivity history = Robolectric.buildActivity(CreditInfoHistoryActivity.class).setup().get();
        server.awaitReply("CREDITINFO_GETUSERRECORDS");
        View record = row(history.findViewById(R.id.rvCreditInfoHistoryProducts), 0);
        assertEquals("Credit Score", ((TextView) record.findViewById(R.id.txtCreditInfoHistoryTitle)).getText().toString());
        // Tapping the record starts CreditInfoScoreActivity, built here from the history's started
        // intent.
        record.findViewById(R.id.clCreditInfoHistoryView).performClick();

        CreditInfoScoreActivity score = Robolectric.buildActivity(CreditInfoScoreActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("856", ((TextView) score.findViewById(R.id.txtStatusScore)).getText().toString());
        assertEquals("Grade : Excellent", ((TextView) score.findViewById(R.id.txtCreditInfoStatus)).getText().toString());
        // A score of 856 is graded Excellent, within the 751 - 900 band the screen shows.
        assertEquals("751 - 900", ((TextView) score.findViewById(R.id.txtScoreExcellent)).getText().toString());
    }

    @Test
    public void aCreditScoreIsBoughtFromTheRiderWalletAndOpens() throws Exception {
        CreditInfoLandingActivity screen = creditFormFilled();
        // Row 1 of the products is the credit score, product 0053, whose amount comes back as 500.
        row(screen.findViewById(R.id.rvCreditInfoProducts), 1).findViewById(R.id.txtProduct).performClick();
        server.awaitReply("CREDITINFO_GETAMOUNT");
        assertEquals("Credit Score Amount : KES 500", text(screen, R.id.txtCreditInfoProductAmount));

        ((android.widget.CheckBox) screen.findViewById(R.id.cbCosumerConsent)).setChecked(true);
        // Submit needs the consent box checked. It pays first with ADDMERCHANTTRX and then buys
        // the product, in that order.
        screen.findViewById(R.id.txtCreditInfoSubmit).performClick();
        JSONObject paid = server.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions");
        assertEquals("98765", paid.getString("MerchantID"));
        JSONObject bought = server.awaitReply("CREDITINFO_PURCHASEPRODUCT").json.getJSONObject("GetProductData");
        assertEquals("001", bought.getString("IdentificationType"));
        // creditFormFilled credited 800, and the 500 product leaves 300.
        assertEquals(300.0, forms.balance(RIDER), 0.001);
        android.content.Intent toScore = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreditInfoScoreActivity.class.getName(), toScore.getComponent().getClassName());
        // The score screen gets a narration built from the name, score and grade.
        assertEquals("A. Otieno, your credit score is 856 (Excellent).", toScore.getStringExtra("narration"));
    }

    /** The credit landing with a National ID, its number and a name filled in, and the products listed. */
    private CreditInfoLandingActivity creditFormFilled() throws Exception {
        // Credits 800 first, so a 500 product can be paid from the wallet.
        forms.credit(RIDER, 800);
        CreditInfoLandingActivity screen = Robolectric.buildActivity(CreditInfoLandingActivity.class, tile("CREDITINFO")).setup().get();
        server.awaitReply("CREDITINFO_GETPRODUCTS");
        AutoCompleteTextView documents = screen.findViewById(R.id.spDocumentType);
        android.widget.ListView shown = new android.widget.ListView(screen);
        shown.setAdapter(documents.getAdapter());
        // Unlike the other pickers here, this listener gets a parent: a ListView holding the
        // dropdown's adapter, through which the item at position 0 can be read.
        documents.getOnItemClickListener().onItemClick(shown, null, 0, 0);
        ((EditText) screen.findViewById(R.id.edDocumentNumber)).setText("12345678");
        ((EditText) screen.findViewById(R.id.edUserName)).setText("A. Otieno");
        return screen;
    }

    /** Submit pays the amount shown and asks for the product that amount was fetched for. */
    private void submitPays(CreditInfoLandingActivity screen, String amount, String productId) throws Exception {
        ((android.widget.CheckBox) screen.findViewById(R.id.cbCosumerConsent)).setChecked(true);
        screen.findViewById(R.id.txtCreditInfoSubmit).performClick();
        // The payment is awaited before the purchase, so both must arrive in that order. The
        // amount is compared as the text sent.
        assertEquals(amount, server.awaitReply("ADDMERCHANTTRX").json.getJSONObject("MerchantTransactions").getString("Amount"));
        assertEquals(productId, server.awaitReply("CREDITINFO_PURCHASEPRODUCT").json.getJSONObject("GetProductData").getString("ProductId"));
    }

    /**
     * A second product tapped while the first one's amount loads, on its tap or on Refresh Balance, is refused: the
     * first one is shown and bought at its price.
     */
    @Test
    public void aProductTappedWhileAnAmountLoadsIsNotTaken() throws Exception {
        CreditInfoLandingActivity screen = creditFormFilled();
        RecyclerView products = screen.findViewById(R.id.rvCreditInfoProducts);
        View score = row(products, 1);
        View status = row(products, 2);
        // The second tap comes before the first product's amount has been answered, so only a
        // "Please wait..." toast follows it.
        score.findViewById(R.id.txtProduct).performClick();
        status.findViewById(R.id.txtProduct).performClick();
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
        server.awaitReply("CREDITINFO_GETAMOUNT");
        assertEquals("Credit Score Amount : KES 500", text(screen, R.id.txtCreditInfoProductAmount));

        // Clears the earlier toast, so the next assertion needs a new one.
        ShadowToast.reset();
        // Refresh Balance starts loading the amount again, which makes the next tap arrive while a
        // load is pending.
        screen.findViewById(R.id.txtRefreshBalanceCreditInfo).performClick();
        status.findViewById(R.id.txtProduct).performClick();
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
        server.awaitReply("CREDITINFO_GETAMOUNT");
        assertEquals("Credit Score Amount : KES 500", text(screen, R.id.txtCreditInfoProductAmount));
        // Both refused taps leave the score product, 0053, at 500 as the one paid and bought.
        submitPays(screen, "500", "0053");
    }

    /** A product tapped with the name cleared is refused: the one whose amount is shown is still the one bought. */
    @Test
    public void aProductTappedWithTheNameEmptyIsNotTaken() throws Exception {
        CreditInfoLandingActivity screen = creditFormFilled();
        row(screen.findViewById(R.id.rvCreditInfoProducts), 1).findViewById(R.id.txtProduct).performClick();
        server.awaitReply("CREDITINFO_GETAMOUNT");
        ((EditText) screen.findViewById(R.id.edUserName)).setText("");
        row(screen.findViewById(R.id.rvCreditInfoProducts), 2).findViewById(R.id.txtProduct).performClick();
        assertEquals("Please input name.", shownMessage());
        ((EditText) screen.findViewById(R.id.edUserName)).setText("A. Otieno");
        submitPays(screen, "500", "0053");
    }

    /** A product list set anew, here an empty one, takes the place of the products shown: none is left when the rider swipes. */
    @Test
    public void aProductListSetAnewReplacesTheProductsShown() throws Exception {
        RecyclerView products = creditFormFilled().findViewById(R.id.rvCreditInfoProducts);
        row(products, 0);
        ((CreditInfoProductsAdapter) products.getAdapter()).setProductList(new ArrayList<>());
        // The swipe makes the list lay out its rows again from the adapter. With the new empty
        // list, no child view is left.
        products.scrollBy(2000, 0);
        assertEquals(0, products.getChildCount());
    }

    @Test
    public void theCreditFaqsOpenFromTheLandingAndShowAnAnswerOnTap() throws Exception {
        CreditInfoLandingActivity landing = Robolectric.buildActivity(CreditInfoLandingActivity.class, tile("CREDITINFO")).setup().get();
        server.awaitReply("CREDITINFO_GETPRODUCTS");
        landing.findViewById(R.id.clCreditInfoFaqs).performClick();
        CreditInfoFaqsActivity faqs = Robolectric.buildActivity(CreditInfoFaqsActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        server.awaitReply("CREDITINFO_GETFAQ");
        // Row 1 of the FAQ list is the question on the credit score's cost.
        View faq = row(faqs.findViewById(R.id.rvCreditInfoFaqs), 1);
        assertEquals("What does the Credit Score cost?", ((TextView) faq.findViewById(R.id.txtCreditInfoFaqQuestion)).getText().toString());
        // The toggle makes the hidden answer visible.
        faq.findViewById(R.id.imgCreditInfoToggle).performClick();
        assertEquals(View.VISIBLE, faq.findViewById(R.id.txtCreditInfoFaqAnswer).getVisibility());
        assertEquals("500 from your wallet or M-Pesa.", ((TextView) faq.findViewById(R.id.txtCreditInfoFaqAnswer)).getText().toString());
    }

    /** The payment waiting page, as AppUtils2.openPaymentWaitingPage opens it for an M-Pesa wallet (nothing in the tree calls it). */
    @Test
    public void theWaitingPageLoadsFromMPesaAndConfirmsOnceTheBalanceReachesTheAmount() throws Exception {
        forms.credit(RIDER, 100);
        // A bare Activity serves as the caller, since openPaymentWaitingPage only needs something
        // to start the page from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils2.openPaymentWaitingPage(from, PaymentsForms.MPESA, "", 450);
        // Builds the PaymentConfirmationPage that the caller started. Opening it sends LoadWallet
        // for the MPESA wallet and 450.
        PaymentConfirmationPage page = BackendRule.next(from, PaymentConfirmationPage.class);
        JSONObject load = server.awaitReply("LoadWallet").json.getJSONObject("LoadWallet");
        assertEquals(PaymentsForms.MPESA, load.getString("WalletUniqueID"));
        assertEquals(450.0, load.getDouble("Amount"), 0.001);

        // 100 is short of 450: the page asks again 3 s later, once the rider entered the M-Pesa PIN on the phone
        server.awaitReply("GETBALANCE");
        assertEquals(View.GONE, page.findViewById(R.id.imgConfirmed).getVisibility());
        // Marks the pending load as entered, so the next balance read is 100 + 450 = 550, enough
        // to reach 450.
        forms.mpesaPinEntered(RIDER);
        // Three seconds of main-looper clock makes the page ask for the balance again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        server.awaitReply("GETBALANCE");
        assertEquals("Confirmed", text(page, R.id.txtTitle));
        assertEquals(550.0, forms.balance(RIDER), 0.001);
        // Two more seconds and the confirmed page finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
    }

    /** The phone's contacts: one with a number. */
    public static class Phonebook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI whose path contains "phones" gets the one number. Every other query gets the
            // one contact with ID 1, no photo, and HAS_PHONE_NUMBER set to 1.
            if (uri.getPath().contains("phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"0722111222"});
                return phones;
            }
            MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            people.addRow(new Object[]{"1", "Achieng Otieno", null, 1});
            return people;
        }

        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as loaded. The write methods below change
            // nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Family wallets (the WALLETFAMILY tile): the rider wallet is shared with a contact, then the member is removed. */
    @Test
    public void theRiderWalletIsSharedWithAFamilyMemberThenTheMemberRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Contacts are allowed from the start here, so the picker reads them without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Country code 254 turns the contact's 0722111222 into 254722111222, the leading 0
        // replaced, as the request and the row must show.
        new AppPreferences(app).putCountryCode("254");
        Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY);
        // Makes AsyncTask work run at once on the calling thread, so the contacts are loaded
        // before the dialog is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListFamilyMembers screen = Robolectric.buildActivity(ListFamilyMembers.class, tile("WALLETFAMILY")).setup().get();
        server.awaitReply("GetWalletNames");
        server.awaitReply("GetFamilyMembers");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llExplanation).getVisibility());

        screen.findViewById(R.id.add_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the first shared wallet, COMMON in the request below. The name dialog then sets
        // the shared name to "Kids".
        BackendRule.bound(sheet.findViewById(R.id.reclSharedWallets), 0).findViewById(R.id.llMain).performClick();
        sheet.findViewById(R.id.txtWalletName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtValue)).setText("Kids");
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOkay).performClick();
        sheet.findViewById(R.id.txtContact).performClick();
        Dialog contacts = ShadowDialog.getLatestDialog();
        // Picks the one contact in the contact dialog and confirms, and the contact's name fills
        // the sheet.
        BackendRule.bound(contacts.findViewById(R.id.reclAllContacts), 0).performClick();
        contacts.findViewById(R.id.cardConfirm).performClick();
        assertEquals("Achieng Otieno", ((TextView) sheet.findViewById(R.id.txtContact)).getText().toString());
        sheet.findViewById(R.id.cardProceed).performClick();

        JSONObject member = server.awaitReply("AddFamilyMembers").json.getJSONArray("FamilyMember").getJSONObject(0);
        assertEquals("254722111222", member.getString("FamilyMobile"));
        assertEquals("Kids", member.getString("SharedName"));
        assertEquals("COMMON", member.getJSONArray("Shared").getJSONObject(0).getString("WalletUniqueID"));
        // After adding a member, the screen reads the family list again before the row is checked.
        server.awaitReply("GetFamilyMembers");
        View row = row(screen.findViewById(R.id.reclContent), 0);
        assertEquals("254722111222", ((TextView) row.findViewById(R.id.txtMobileNumber)).getText().toString());

        // Cancel on the row sends DELETEFAMILYMEMBERS and then GetFamilyMembers. That empties the
        // rider's family in the forms and shows the explanation again.
        row.findViewById(R.id.llCancel).performClick();
        server.awaitReply("DELETEFAMILYMEMBERS");
        server.awaitReply("GetFamilyMembers");
        assertTrue(forms.family.get(RIDER).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llExplanation).getVisibility());
    }

    /** Family wallets: contacts allowed only when the picker asks for them are read, and the picker then lists them. */
    @Test
    public void contactsAllowedWhenThePickerAsksAreListedInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListFamilyMembers screen = Robolectric.buildActivity(ListFamilyMembers.class, tile("WALLETFAMILY")).setup().get();
        server.awaitReply("GetWalletNames");
        server.awaitReply("GetFamilyMembers");

        screen.findViewById(R.id.add_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txtContact).performClick();
        // Without the permission, tapping the contact field asks for READ_CONTACTS with request
        // code 2222.
        assertEquals(2222, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Robolectric does not deliver the answer, so the permission is granted on the shadow and
        // onRequestPermissionsResult is called by hand with the same code.
        screen.onRequestPermissionsResult(2222, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap reads the contacts, now allowed, and lists the one contact.
        sheet.findViewById(R.id.txtContact).performClick();
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.reclAllContacts);
        assertEquals(1, contacts.getAdapter().getItemCount());
    }

    /**
     * Split bill (the SPLITBILL tile): opening it creates the rider's bill, of the amount it shows (the tile gives none);
     * the sheet's Proceed asks for an amount, then for a member.
     */
    @Test
    public void aSplitBillIsCreatedOnOpeningAndItsSheetAsksForAnAmountThenAMember() throws Exception {
        // Both names are stored, so the bill shows the rider as "Achieng Otieno (me)".
        new AppPreferences(RuntimeEnvironment.getApplication()).putFirstName("Achieng");
        new AppPreferences(RuntimeEnvironment.getApplication()).putLastName("Otieno");
        SplitBill screen = Robolectric.buildActivity(SplitBill.class, tile("SPLITBILL")).setup().get();
        // The tile carries no amount, so the bill sent on opening has a BillAmount of 0.
        JSONObject bill = server.awaitReply("SPLITBILL").json.getJSONObject("SplitBill");
        assertEquals(0.0, bill.getDouble("BillAmount"), 0.001);
        assertEquals("Achieng Otieno (me)", text(screen, R.id.txtClientName));

        screen.findViewById(R.id.add_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Proceed with nothing filled in is refused with a message first.
        sheet.findViewById(R.id.cardProceed).performClick();
        assertEquals("Please add the wallet name to be displayed to your family member", shownMessage());
        sheet.findViewById(R.id.txtAmount).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtValue)).setText("150");
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOkay).performClick();
        assertEquals("150", ((TextView) sheet.findViewById(R.id.txtAmount)).getText().toString());
        // no contact picked: no bill goes out again
        sheet.findViewById(R.id.cardProceed).performClick();
        assertEquals("Please select at least one family member", shownMessage());
        assertEquals(1, server.received("SPLITBILL").size());
        assertEquals(1, forms.splitBills.get(RIDER).size());
    }

    /**
     * Split bill: with the contacts allowed, the sheet's contact field opens the phone's contact picker; the contact
     * picked there and the amount entered go out as a member of the bill.
     */
    @Test
    public void theContactPickedInThePhonesPickerGoesOutWithTheAmountAsABillMember() throws Exception {
        // With contacts allowed, the contact field starts the phone's picker instead of the in-app
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        new AppPreferences(RuntimeEnvironment.getApplication()).putCountryCode("254");
        Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY);
        SplitBill screen = Robolectric.buildActivity(SplitBill.class, tile("SPLITBILL")).setup().get();
        server.awaitReply("SPLITBILL");

        screen.findViewById(R.id.add_fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtContact).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no contact picker opened", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The picker's result points at contact 1 under the picked URI, the Phonebook row that has
        // the number.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "1")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txtAmount).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtValue)).setText("150");
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOkay).performClick();
        sheet.findViewById(R.id.cardProceed).performClick();
        // Idles 2500 ms of clock before awaiting, so the member's SPLITBILL request, sent after
        // Proceed, has gone out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        JSONObject member = server.awaitReply("SPLITBILL").json.getJSONObject("SplitBill").getJSONArray("SplitBillMobileNumbers").getJSONObject(0);
        // 0722111222 with country code 254 goes out as 254722111222, together with the 150
        // entered.
        assertEquals("254722111222", member.getString("MobileNumber"));
        assertEquals(150.0, member.getDouble("ExpectedAmount"), 0.001);
    }
}
