/*
 * Robolectric tests that drive the airtime, bill-payment, payment-PIN and cost-centre-code screens
 * end to end against the in-process backend of BackendRule. Before each test the rider RIDER is
 * signed in with 500 in the wallet; a test opens a screen from its home tile or from the extras it
 * reads, waits with server.awaitReply for each named request the screen sends, then checks the
 * request fields, the text on screen and the balances, bills and payments kept in PaymentsForms.
 * Helpers run the airtime purchase flow and tap PIN keypads, so tests state only amounts and
 * codes.
 */
package com.norvebex.littlecabrider;

import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static com.norvebex.littlecabrider.testing.BackendRule.shownMessage;
import static com.norvebex.littlecabrider.testing.BackendRule.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.PaymentsForms;
import com.norvebex.littlecabrider.customcodes.SA_CorporateCodes;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncSP;
import com.norvebex.littlecabrider.utils.ProviderAdapter;
import com.norvebex.littlecabrider.utils.ProviderAmounts;
import com.norvebex.littlecabrider.utils.ProviderAmountsAdapter;
import com.norvebex.littlecabrider.utils.ProviderInfo;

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

import java.time.Duration;
import java.util.Collections;

/** Buy airtime (AirtimeActivity) and pay a bill (Paybills, PaybillPayAmount), opened as the home tiles open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentsTest {
    /**
     * Rider number used as the signed-in phone number and as the key of the rider's wallet, PIN
     * and payments in the backend forms.
     */
    static final String RIDER = "254711222333";

    @Rule
    public BackendRule server = new BackendRule();
    /**
     * Backend state the tests seed and read: wallet balances, PINs, bills, payments and
     * cost-centre codes.
     */
    PaymentsForms forms;

    @Before
    public void signedInWithMoney() {
        // Stored before any screen starts, so the screens act as this rider; the 500 credit is
        // what the balance checks below subtract from.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber(RIDER);
        forms = server.backend.forms(PaymentsForms.class);
        forms.credit(RIDER, 500);
        // a rider taps the screen: it stays in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    AirtimeActivity airtimeScreen() throws Exception {
        // 200 with no other amount typed first.
        return airtimeScreen("200");
    }

    /** Opens Airtime from its home tile, once its providers are listed. */
    AirtimeActivity openAirtime() throws Exception {
        // setup() takes the activity through create, start and resume; awaitReply then blocks
        // until the provider list has been answered, so the provider rows exist.
        AirtimeActivity screen = Robolectric.buildActivity(AirtimeActivity.class, tile("AIRTIME")).setup().get();
        server.awaitReply("GETAIRTIMEPROVIDERS_V2");
        return screen;
    }

    /** The rider types each amount in turn and buys the last one. */
    AirtimeActivity airtimeScreen(String... amounts) throws Exception {
        AirtimeActivity screen = openAirtime();
        // Row 1 of the providers, the second one, which the purchase tests expect to be AIRTEL.
        row(screen.findViewById(R.id.reclProviders), 1).findViewById(R.id.llItem).performClick();
        ((EditText) screen.findViewById(R.id.edtPhonenumber)).setText("0722000111");
        // Each setText replaces the field, so only the last amount is bought, but every earlier
        // one still fires the field's text listeners first.
        for (String amount : amounts) {
            ((EditText) screen.findViewById(R.id.edtAirtimeAmt)).setText(amount);
        }
        // Buy, then confirm on the latest dialog, which must be the AndroidX AlertDialog for the
        // cast to hold.
        screen.findViewById(R.id.buttonBuyAirtime).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work the confirmation posted to the main thread, so the purchase request goes out
        // before the test waits on it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }


    @Test
    public void airtimeIsBoughtFromTheRiderWalletWithItsDiscount() throws Exception {
        airtimeScreen();
        JSONObject buy = server.awaitReply("BUYAIRTIME").json.getJSONObject("BuyAirtime");
        assertEquals("AIRTEL", buy.getString("AirTimeProviderID"));
        assertEquals("0722000111", buy.getString("AirTimeTo"));
        assertEquals("COMMON", buy.getString("WalletID"));
        assertEquals("4.0", buy.getString("Discount"));
        // 500 − (200 − 4) = 304: the rider pays the face value less the discount.
        assertEquals(304.0, forms.balance(RIDER), 0.001);
        assertTrue(shownMessage(), shownMessage().startsWith("Airtel airtime of 200.00 sent to 0722000111. You paid 196.00"));

        // the number bought for comes back among the recent ones
        AirtimeActivity again = openAirtime();
        // A second opening lists the number just bought for as its only recent phone.
        assertEquals(View.VISIBLE, again.findViewById(R.id.reclPrevPhones).getVisibility());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.reclPrevPhones)).getAdapter().getItemCount());
    }

    @Test
    public void anAmountOutsideEveryDiscountBandGetsNoDiscount() throws Exception {
        // 2000 falls in the KES 30 band; 5 falls in none
        airtimeScreen("2000", "5");
        // The last amount's band decides the discount, so a band chosen while 2000 was typed must
        // not linger.
        assertEquals("0.0", server.awaitReply("BUYAIRTIME").json.getJSONObject("BuyAirtime").getString("Discount"));
    }

    @Test
    public void withAPinSetTheKeypadAsksForItAndAWrongPinIsRefused() throws Exception {
        // The same PIN is set on the phone and in the backend, so a keypad appears after the
        // purchase is confirmed.
        new EncSP(RuntimeEnvironment.getApplication()).put_key_value("usphgjt123", "1357");
        forms.pins.put(RIDER, "1357");
        airtimeScreen();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Taps 1, 3, 5, 5: the sent PIN 1355 differs from 1357, so the backend refuses it and the
        // wallet stays at 500.
        for (int id : new int[]{R.id.txt1, R.id.txt3, R.id.txt5, R.id.txt5}) {
            keypad.findViewById(id).performClick();
        }
        Received sent = server.awaitReply("BUYAIRTIME");
        assertEquals("1355", sent.json.getString("PIN"));
        assertEquals("The PIN you entered is wrong", shownMessage());
        assertEquals(500.0, forms.balance(RIDER), 0.001);
    }

    @Test
    public void providerTilesBoundAgainAndAgainAsTheRiderScrollsStillScaleIn() throws Exception {
        AirtimeActivity screen = openAirtime();
        // One provider with an empty image URL and a local icon, bound 50 times into the same
        // holder as a scrolling list rebinds it; its icon must still carry the 600 ms scale-in.
        ProviderInfo airtel = new ProviderInfo();
        airtel.name = "Airtel";
        airtel.strImage = "";
        airtel.intImage = R.mipmap.new_little_coin;
        ProviderAdapter adapter = new ProviderAdapter(screen, Collections.singletonList(airtel), screen);
        ProviderAdapter.ProviderViewHolder holder = adapter.createViewHolder(screen.findViewById(R.id.reclProviders), 0);
        for (int i = 0; i < 50; i++) {
            adapter.bindViewHolder(holder, 0);
        }
        assertEquals(600, holder.itemView.findViewById(R.id.imgIcon).getAnimation().getDuration());
    }

    /** The phone's contacts: one with a 12-digit international number. */
    public static class InternationalPhonebook extends WalletTest.Phonebook {
        /**
         * Returns the same single-column row for every query, whatever the URI, projection or
         * selection, so any picked contact has this number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            phones.addRow(new Object[]{"254722111222"});
            return phones;
        }
    }

    @Test
    public void aContactsTwelveDigitNumberStartingWith25FillsThePhoneField() throws Exception {
        // Permission is granted and the phonebook registered under the contacts authority before
        // the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(InternationalPhonebook.class).create(ContactsContract.AUTHORITY);
        AirtimeActivity screen = openAirtime();
        screen.findViewById(R.id.imgContact).performClick();
        // The contact pick the screen started is answered with row 1 of the URI it asked for; the
        // 12-digit number beginning with 254 must fill the field unchanged.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "1")));
        assertEquals("254722111222", ((EditText) screen.findViewById(R.id.edtPhonenumber)).getText().toString());
    }

    @Test
    public void amountTilesBoundAgainAndAgainAsTheRiderScrollsStillScaleIn() throws Exception {
        AirtimeActivity screen = openAirtime();
        // Amount tile for 100 KES, bound 50 times into one holder; its llMain must keep the 600 ms
        // animation.
        ProviderAmounts hundred = new ProviderAmounts();
        hundred.name = "100";
        hundred.currency = "KES";
        ProviderAmountsAdapter adapter = new ProviderAmountsAdapter(screen, Collections.singletonList(hundred), screen);
        ProviderAmountsAdapter.ProviderViewHolder holder = adapter.createViewHolder(screen.findViewById(R.id.reclProviders), 0);
        for (int i = 0; i < 50; i++) {
            adapter.bindViewHolder(holder, 0);
        }
        assertEquals(600, holder.itemView.findViewById(R.id.llMain).getAnimation().getDuration());
    }

    @Test
    public void aBillIsQueriedThenPaid() throws Exception {
        // A bill of 1200 for account 884422 at POWERPOST, keyed as merchant/account.
        forms.bills.put("POWERPOST/884422", new JSONObject().put("AccountName", "J. Wanjiku").put("AmountDue", 1200).put("DueDate", "2026-12-31"));
        Paybills list = Robolectric.buildActivity(Paybills.class, tile("PAYBILLS")).setup().get();
        server.awaitReply("GETMERCHANTS");
        assertEquals("Paybills", ((TextView) list.findViewById(R.id.txtToolbarTitle)).getText().toString());
        // The first panel is taken as the electricity group; its second item must open
        // PaybillPayAmount for POWERPOST.
        View electricity = row(list.findViewById(R.id.reclPaybills), 0);
        row(electricity.findViewById(R.id.reclPanelItems), 1).findViewById(R.id.llItem).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals("POWERPOST", pay.getStringExtra("MerchantID"));

        PaybillPayAmount screen = Robolectric.buildActivity(PaybillPayAmount.class, pay).setup().get();
        server.awaitReply("GETMYUTILITYIDS_V2");
        ((EditText) screen.findViewById(R.id.edtAccountNumber)).setText("884422");
        // Query validates the account and fills in the name and the amount due, shown with two
        // decimals.
        screen.findViewById(R.id.txtQuery).performClick();
        server.awaitReply("VALIDATEUTILITY_V1");
        assertEquals("J. Wanjiku", ((TextView) screen.findViewById(R.id.txtAccountName)).getText().toString());
        assertEquals("1200.00", ((TextView) screen.findViewById(R.id.txtOutstandingBalanceValue)).getText().toString());

        ((EditText) screen.findViewById(R.id.edtAmount)).setText("450");
        // Submit, then the confirm dialog's own txtSubmit sends the payment.
        screen.findViewById(R.id.txtSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSubmit).performClick();
        JSONObject paid = server.awaitReply("PAYUTILITIES_V1").json.getJSONObject("UtilityPayments");
        assertEquals("884422", paid.getString("AccountID"));
        assertEquals("450", paid.getString("Amount"));
        // 500 − 450 = 50 left in the wallet, 1200 − 450 = 750 still owed, and one payment recorded
        // for the rider.
        assertEquals(50.0, forms.balance(RIDER), 0.001);
        assertEquals(750.0, forms.bills.get("POWERPOST/884422").getDouble("AmountDue"), 0.001);
        assertEquals(1, forms.payments.get(RIDER).size());
    }

    @Test
    public void aPaymentOverTheWalletBalanceOrForAnUnknownAccountIsRefused() throws Exception {
        // The screen's extras given directly: account validation on, limits of 100 to 50000 and a
        // shown balance of 500.00.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PaybillPayAmount.class)
                .putExtra("Name", "City Water").putExtra("MerchantID", "CITYWATER").putExtra("ValidateAccount", "Y")
                .putExtra("MinimumAmount", "100").putExtra("MaximumAmount", "50000").putExtra("Balance", "500.00");
        PaybillPayAmount screen = Robolectric.buildActivity(PaybillPayAmount.class, pay).setup().get();
        server.awaitReply("GETMYUTILITYIDS_V2");
        ((EditText) screen.findViewById(R.id.edtAccountNumber)).setText("0001");
        screen.findViewById(R.id.txtQuery).performClick();
        server.awaitReply("VALIDATEUTILITY_V1");
        // No bill exists yet for CITYWATER/0001, so validation fails and the query button stays
        // visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtQuery).getVisibility());

        // Now the account exists, owing 900, and a second query succeeds.
        forms.bills.put("CITYWATER/0001", new JSONObject().put("AccountName", "Flat 4").put("AmountDue", 900));
        screen.findViewById(R.id.txtQuery).performClick();
        server.awaitReply("VALIDATEUTILITY_V1");
        ((EditText) screen.findViewById(R.id.edtAmount)).setText("900");
        screen.findViewById(R.id.txtSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSubmit).performClick();
        server.awaitReply("PAYUTILITIES_V1");
        // 900 is within the limits but above the 500 balance, so the backend refuses it and
        // neither the balance nor the amount owed changes.
        assertEquals("Your wallet balance of 500.00 is not enough to pay 900.00", shownMessage());
        assertEquals(500.0, forms.balance(RIDER), 0.001);
        assertEquals(900.0, forms.bills.get("CITYWATER/0001").getDouble("AmountDue"), 0.001);
    }

    @Test
    public void theBillStatementListsThisMonthsPayments() throws Exception {
        // Formatted like PaymentDate, so the first payment falls in the current month and the
        // second, years earlier, does not.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date());
        forms.payments.put(RIDER, new java.util.ArrayList<>(java.util.Arrays.asList(
                new JSONObject().put("UtilityID", "CITYWATER").put("Name", "City Water").put("AccountID", "1")
                        .put("Reference", "CIT000001").put("PaymentDate", today).put("AmountPaid", 300),
                new JSONObject().put("UtilityID", "PAYTV").put("Name", "Pay TV").put("AccountID", "2")
                        .put("Reference", "PAY000002").put("PaymentDate", "2020-01-05 09:00").put("AmountPaid", 900))));
        Paybills list = Robolectric.buildActivity(Paybills.class, tile("PAYBILLS")).setup().get();
        server.awaitReply("GETMERCHANTS");
        // The more icon opens the statement screen PaybillST.
        list.findViewById(R.id.imgMore).performClick();
        Intent toStatement = shadowOf(list).getNextStartedActivity();
        assertEquals(PaybillST.class.getName(), toStatement.getComponent().getClassName());

        PaybillST statement = Robolectric.buildActivity(PaybillST.class, toStatement).setup().get();
        server.awaitReply("LISTMYTRX");
        android.widget.ListView rows = statement.findViewById(R.id.listView_statement);
        // Only this month's payment is listed; getView builds the row directly so its fields can
        // be read.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("City Water", ((TextView) row.findViewById(R.id.txtUtility)).getText().toString());
        assertEquals("CIT000001", ((TextView) row.findViewById(R.id.txtRefs)).getText().toString());
    }

    /** Taps the digits of a code on the PIN keypad showing last. */
    private static void keyIn(String code) {
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Indexed by digit: c - '0' turns '7' into 7 and so R.id.txt7; the code must hold digits
        // only.
        int[] keys = {R.id.txt0, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9};
        for (char c : code.toCharArray()) {
            keypad.findViewById(keys[c - '0']).performClick();
        }
        // Lets the keypad's posted work finish before the next code is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaymentPinIsCreatedAfterTheTextedCode() throws Exception {
        PINManage screen = Robolectric.buildActivity(PINManage.class, tile("MANAGEPIN")).setup().get();
        // Create PIN, then the dialog's action asks the backend to text a code.
        screen.findViewById(R.id.txtCreatePIN).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The four-digit code is read back from the MESSAGE field of the SMS request, as a rider
        // would read it off the text.
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("code is (\\d{4})")
                .matcher(server.awaitReply("SENDSMS_V1").piped("MESSAGE"));
        assertTrue(code.find());

        // The texted code, then the new PIN twice, each on the latest keypad.
        keyIn(code.group(1));
        keyIn("2468");
        keyIn("2468");
        JSONObject created = server.awaitReply("CREATEPIN").json.getJSONObject("CreatePIN");
        assertEquals("2468", created.getString("PIN"));
        // After CREATEPIN the content view shows and the create section is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llContent).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llCreatePIN).getVisibility());
    }

    /** Cost-centre codes (SA_CorporateCodes: nothing in the tree opens it, so its manifest entry and the extras it reads). */
    private static Intent acmeCostCentreCodes() {
        // The corporate code and name are the two extras the screen is given here.
        return new Intent(RuntimeEnvironment.getApplication(), SA_CorporateCodes.class)
                .putExtra("corporatecode", "ACME").putExtra("corporatename", "Acme Ltd");
    }

    @Test
    public void aCorporatesCostCentreCodesAreSearchedKeptAsFavouriteAndChosen() throws Exception {
        // Insertion order is kept, so the codes reach the backend in the order put.
        java.util.Map<String, String> codes = new java.util.LinkedHashMap<>();
        codes.put("FIN-01", "Finance");
        codes.put("OPS-01", "Operations Nairobi");
        codes.put("OPS-02", "Operations Mombasa");
        forms.costCentres.put("ACME", codes);
        Intent intent = acmeCostCentreCodes();
        SA_CorporateCodes screen = Robolectric.buildActivity(SA_CorporateCodes.class, intent).setup().get();
        server.awaitReply("COSTCENTERCODE");
        RecyclerView all = screen.findViewById(R.id.reclAllCorpCodes);
        assertEquals(3, all.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edtPickUp)).setText("mombasa");
        // Typing sends a new COSTCENTERCODE search with the text as SEARCHTEXT.
        assertEquals("mombasa", server.awaitReply("COSTCENTERCODE").piped("SEARCHTEXT"));
        // Looked up again after the search, so the assertions read the list as it is now.
        all = screen.findViewById(R.id.reclAllCorpCodes);
        assertEquals(1, all.getAdapter().getItemCount());
        View mombasa = row(all, 0);
        assertEquals("OPS-02", ((TextView) mombasa.findViewById(R.id.title)).getText().toString());
        // Star the code, then choose its row, which closes the screen.
        mombasa.findViewById(R.id.imgFavourite).performClick();
        mombasa.findViewById(R.id.predictedRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // the favourite is among the codes kept on the phone the next time
        SA_CorporateCodes again = Robolectric.buildActivity(SA_CorporateCodes.class, intent).setup().get();
        // The starred code is kept on the phone and listed as a recent code when the screen opens
        // again.
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtRecentCodes).getVisibility());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.list_search)).getAdapter().getItemCount());
    }

    @Test
    public void offlineACostCentreSearchSaysSoOnTheScreen() throws Exception {
        Intent intent = acmeCostCentreCodes();
        SA_CorporateCodes screen = Robolectric.buildActivity(SA_CorporateCodes.class, intent).setup().get();
        server.awaitReply("COSTCENTERCODE");
        // Set offline after the first load, so only the typed search meets no network.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // the search goes out once typing has paused for 700 ms
        ((EditText) screen.findViewById(R.id.edtPickUp)).setText("mombasa");
        TextView snackbar = null;
        // As long as awaitReply waits; the looper's clock moves with the wait, as on a device.
        long end = System.currentTimeMillis() + 10000;
        while (snackbar == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertNotNull("a snackbar shows", snackbar);
        assertEquals("No Internet Connection", snackbar.getText().toString());
        // The progress bar must not stay shown once the offline message is up.
        assertEquals(View.GONE, screen.findViewById(R.id.progBarMain).getVisibility());
    }

    @Test
    public void theCostCentreCodesLeftListenForNothingMore() throws Exception {
        ActivityController<SA_CorporateCodes> codes = Robolectric.buildActivity(SA_CorporateCodes.class, acmeCostCentreCodes()).setup();
        server.awaitReply("COSTCENTERCODE");
        // Back, then the rest of the lifecycle down to destroy; after that no receiver may remain
        // for the code broadcast action.
        codes.get().onBackPressed();
        codes.pause().stop().destroy();
        assertFalse("nothing listens once left", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.craft.little.code")));
    }
}
