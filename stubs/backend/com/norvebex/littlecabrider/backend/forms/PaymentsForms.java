package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Part of the backend stand-in (test code): the FormIDs of the payment screens -- airtime
 * (GETAIRTIMEPROVIDERS_V2, BUYAIRTIME) and bills (GETMERCHANTS, GETMYUTILITYIDS_V2,
 * VALIDATEUTILITY_V1, PAYUTILITIES_V1, UTILITYRATING, LISTMYTRX) and wallet loads (GETLOADWALLET,
 * VALIDATECOUPON, LoadWallet) and sending money (GETP2PACCOUNTS, GETSENDMONEYBANKS, SENDMONEYTOBANK:
 * to another rider's wallet by phone number, or to a bank account), and paying a merchant (GETNEARBYMERCHANTS: those within
 * NEARBY_KM of the rider's LatLong, nearest first; GETUMIMERCHANTS_V3: its name and the rider's wallets,
 * ADDMERCHANTTRX from the rider wallet or M-Pesa; other wallets are CharterForms' and go to its handler), and credit
 * reports (CREDITINFO_GETPRODUCTS, _GETAMOUNT, _PURCHASEPRODUCT once its ADDMERCHANTTRX is paid, _GETUSERRECORDS,
 * _GETFAQ: a score is worked out from the ID number, from 250 to 900), and payment modes (GETPAYMENTNAMES_V1,
 * VALIDATEPAYMENTMODE, VALIDATEPAYMENTAMOUNT: a bank is verified by the small amount it was charged, DELETEPAYMENTMODE),
 * family wallets (GetWalletNames, GetFamilyMembers, AddFamilyMembers, DELETEFAMILYMEMBERS), the balance (GETBALANCE,
 * piped) and cost-centre codes (COSTCENTERCODE, piped, searched in a corporate's codes), and split bills (SPLITBILL:
 * the bill with its members' shares, kept by BillID; sent again, it is kept as it now stands). A LoadWallet from M-Pesa is an
 * STK push: the wallet is loaded once the rider enters the M-Pesa PIN on the phone ({@link #mpesaPinEntered}, played
 * by the tests). Each rider (by the MobileNumber a request carries) has a rider wallet
 * whose balance the purchases take from and the loads add to; purchases, bill accounts, payments,
 * ratings and loads are kept in memory for the life of one stand-in.
 */
public class PaymentsForms implements FormSet {

    public static final String RIDER_WALLET = "COMMON";

    /** Rider wallet balance by mobile number; a test or another part's handler credits it. */
    public final Map<String, Double> balances = new LinkedHashMap<>();
    /** Payment PIN by mobile number; when a rider has one, a payment that carries another is refused. */
    public final Map<String, String> pins = new LinkedHashMap<>();
    /** Bills the utilities know: "UtilityID/AccountID" -> {AccountName, AmountDue, DueDate}. */
    public final Map<String, JSONObject> bills = new LinkedHashMap<>();
    /** Airtime bought, by mobile number: {AirTimeTo, AirTimeProvider, Amount, AccountName, TrxDate}. */
    final Map<String, List<JSONObject>> airtime = new LinkedHashMap<>();
    /** Bill payments, by mobile number: {UtilityID, Name, AccountID, Reference, PaymentDate, AmountPaid, Rating}. */
    public final Map<String, List<JSONObject>> payments = new LinkedHashMap<>();

    /** Wallet loads, by mobile number: {LoadDate, PaymentSource, Reference, OfferAmount, AmountLoaded}. */
    public final Map<String, List<JSONObject>> loads = new LinkedHashMap<>();
    /** Coupons not yet used: code -> {CouponName, Description, Amount}. */
    public final Map<String, JSONObject> coupons = new LinkedHashMap<>();
    /** The card every rider has saved: a load source that holds no balance. */
    public static final String CARD = "CARD4242";

    /** Money sent, by sender's mobile number: {ToMobileNumber, AccountName, Amount, TrxDate, ProfileImage, ToWalletID}. */
    public final Map<String, List<JSONObject>> sent = new LinkedHashMap<>();
    /** Where the rider wallet can send to: {ToWalletID, ToWalletName}; COMMON is a rider's wallet by phone number. */
    static final String[][] SEND_TO = {{RIDER_WALLET, "Little Wallet"}, {"EQUITY", "Equity Bank"}, {"KCB", "KCB Bank"}};

    /** Merchant and till numbers the merchants' names are looked up by: MerchantID -> Name. */
    public final Map<String, String> tills = new LinkedHashMap<>();
    /** Merchant payments, by mobile number: the MerchantTransactions sent, with the MerchantReference given. */
    public final Map<String, List<JSONObject>> merchantPayments = new LinkedHashMap<>();

    /** Where the merchants stand: MerchantID -> {latitude, longitude}. */
    public final Map<String, double[]> places = new LinkedHashMap<>();
    static final double NEARBY_KM = 5;

    {
        tills.put("98765", "Credit Info CRB");
        tills.put("522522", "Corner Grocer");
        tills.put("600100", "Uptown Pharmacy");
        tills.put("700200", "Lakeside Bakery");
        places.put("522522", new double[]{-1.2864, 36.8230});
        places.put("600100", new double[]{-1.2833, 36.8167});
        places.put("700200", new double[]{-0.0917, 34.7680});
    }

    /** The M-Pesa wallet a load can come from (an STK push to the rider's phone). */
    public static final String MPESA = "MPESA";
    /** M-Pesa loads waiting for the rider's PIN on the phone, by mobile number: the amount asked. */
    public final Map<String, Double> mpesaRequests = new LinkedHashMap<>();
    /** {PaymentType, PaymentName, group}: the modes a rider can add; a bank (in the group Banks) is verified by the small amount it is charged. */
    static final String[][] PAYMENT_MODES = {{MPESA, "M-Pesa", ""}, {"CARDS", "Cards", ""}, {"EQUITY", "Equity Bank", "Banks"},
            {"KCB", "KCB Bank", "Banks"}};
    /** The payment modes each rider added, by mobile number: {PaymentName, PaymentType, WalletID, Verified, Message, Charge}. */
    public final Map<String, List<JSONObject>> paymentModes = new LinkedHashMap<>();
    /** The family members each rider shares wallets with, by the rider's mobile number: {FamilyMobile, UniqueID, Name, Shared}. */
    public final Map<String, List<JSONObject>> family = new LinkedHashMap<>();
    /** Split bills, by the rider's mobile number: {BillID, BillAmount, SplitBillMobileNumbers[{MobileNumber, ExpectedAmount}]}. */
    public final Map<String, List<JSONObject>> splitBills = new LinkedHashMap<>();
    /** Each corporate's cost-centre codes, by corporate id: code -> description. */
    public final Map<String, Map<String, String>> costCentres = new LinkedHashMap<>();
    final Random random = new Random();
    int nextFamilyMember = 1;

    /** Credit reports bought, by mobile number, as CREDITINFO_GETUSERRECORDS lists them. */
    public final Map<String, List<JSONObject>> creditRecords = new LinkedHashMap<>();
    /** {productId, name, price}: 0051/0052 reports (a document), 0053 the score, 0054 the CRB status. */
    static final String[][] CREDIT_PRODUCTS = {{"0051", "Credit Report", "650"}, {"0053", "Credit Score", "500"},
            {"0054", "CRB Status", "250"}};
    /** {Grade, Range, lowest score}: the score bands, and the "no score" row last. */
    static final String[][] GRADES = {{"Low", "250 - 614", "250"}, {"Average", "615 - 680", "615"},
            {"Fair", "681 - 724", "681"}, {"Good", "725 - 750", "725"}, {"Excellent", "751 - 900", "751"}, {"No Score", "-", "0"}};

    /** {AirTimeProviderID, Name}. */
    static final String[][] PROVIDERS = {{"SAF", "Safaricom"}, {"AIRTEL", "Airtel"}, {"TELKOM", "Telkom"}};
    /** Discount bands: {FromAmount, ToAmount, DiscountAmount, DiscountPercentage}. */
    static final double[][] DISCOUNTS = {{10, 99, 0, 0}, {100, 999, 0, 2}, {1000, 50000, 30, 0}};
    /** Merchants by category: {MerchantID, Name, SubCategory, ValidateAccount, MinimumAmount, MaximumAmount, Message}. */
    static final Map<String, String[][]> MERCHANTS = new LinkedHashMap<>();

    static {
        MERCHANTS.put("UTILITY", new String[][]{
                {"POWERPRE", "Power Prepaid", "Electricity", "N", "50", "35000", "Tokens are sent by SMS"},
                {"POWERPOST", "Power Postpaid", "Electricity", "Y", "100", "150000", ""},
                {"CITYWATER", "City Water", "Water", "Y", "100", "50000", ""},
                {"PAYTV", "Pay TV", "Television", "Y", "500", "20000", ""}});
        MERCHANTS.put("SHOPPING", new String[][]{
                {"GROCER", "Corner Grocer", "Shops", "N", "10", "100000", ""}});
    }

    public void credit(String mobile, double amount) {
        balances.put(mobile, balance(mobile) + amount);
    }

    public double balance(String mobile) {
        Double b = balances.get(mobile);
        return b == null ? 0 : b;
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GETAIRTIMEPROVIDERS_V2", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject out = StartHomeForms.status("000", "");
                JSONArray providers = new JSONArray();
                for (String[] p : PROVIDERS) {
                    providers.put(new JSONObject().put("AirTimeProviderID", p[0]).put("Name", p[1]).put("Logo", ""));
                }
                out.put("AirtimeProviders", providers);
                JSONArray recent = new JSONArray();
                List<String> seen = new ArrayList<>();
                JSONArray history = new JSONArray();
                List<JSONObject> bought = list(airtime, mobile);
                for (int i = bought.size() - 1; i >= 0; i--) {
                    history.put(bought.get(i));
                    if (!seen.contains(bought.get(i).getString("AirTimeTo"))) {
                        seen.add(bought.get(i).getString("AirTimeTo"));
                        recent.put(bought.get(i));
                    }
                }
                out.put("Accounts", recent).put("PaymentHistory", history);
                out.put("Balance", wallets(mobile).toString());
                JSONArray discounts = new JSONArray();
                for (double[] d : DISCOUNTS) {
                    discounts.put(new JSONObject().put("FromAmount", d[0]).put("ToAmount", d[1])
                            .put("DiscountAmount", d[2]).put("DiscountPercentage", d[3]));
                }
                out.put("Discount", discounts);
                return Reply.json(new JSONArray().put(out));
            }
        });
        table.put("BUYAIRTIME", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject buy = r.json.optJSONObject("BuyAirtime");
                if (buy == null) {
                    return Reply.json(StartHomeForms.status("091", "No purchase details were sent"));
                }
                String provider = providerName(buy.optString("AirTimeProviderID"));
                String to = buy.optString("AirTimeTo").trim();
                double amount = number(buy.optString("Amount"));
                if (provider == null) {
                    return Reply.json(StartHomeForms.status("091", "Choose an airtime provider"));
                }
                if (to.length() < 10) {
                    return Reply.json(StartHomeForms.status("091", "The number " + to + " is not a valid phone number"));
                }
                if (amount < 10) {
                    return Reply.json(StartHomeForms.status("091", "The least airtime you can buy is 10"));
                }
                String refused = checkPayment(mobile, r.json.optString("PIN"), buy.optString("WalletID"), amount - discount(amount));
                if (refused != null) {
                    return Reply.json(StartHomeForms.status("FAIL", refused));
                }
                double discount = discount(amount);
                credit(mobile, -(amount - discount));
                list(airtime, mobile).add(new JSONObject().put("AirTimeTo", to).put("AirTimeProvider", provider)
                        .put("Amount", amount).put("AccountName", buy.optString("Name")).put("TrxDate", now()));
                return Reply.json(StartHomeForms.status("000", provider + " airtime of " + money(amount) + " sent to " + to
                        + ". You paid " + money(amount - discount) + ", your wallet balance is " + money(balance(mobile)) + ".")
                        .put("Image", ""));
            }
        });
        table.put("GETMERCHANTS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject get = r.json.optJSONObject("GetMerchants");
                String category = get == null ? "" : get.optString("CategoryID");
                String[][] merchants = MERCHANTS.get(category.toUpperCase(Locale.ROOT));
                if (merchants == null) {
                    return Reply.json(new JSONArray().put(StartHomeForms.status("091", "No merchants in " + category)));
                }
                JSONArray list = new JSONArray();
                for (String[] m : merchants) {
                    list.put(new JSONObject().put("MerchantID", m[0]).put("Name", m[1]).put("Logo", "")
                            .put("SubCategory", m[2]).put("ValidateAccount", m[3]).put("MinimumAmount", m[4])
                            .put("MaximumAmount", m[5]).put("Message", m[6]).put("Balance", money(balance(mobile(r)))));
                }
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("Merchants", list)));
            }
        });
        table.put("GETMYUTILITYIDS_V2", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                String utility = utility(r).optString("UtilityID");
                JSONArray accounts = new JSONArray();
                JSONArray history = new JSONArray();
                List<String> seen = new ArrayList<>();
                for (JSONObject p : list(payments, mobile)) {
                    if (!p.getString("UtilityID").equals(utility)) {
                        continue;
                    }
                    history.put(new JSONObject().put("AccountID", p.get("AccountID")).put("Reference", p.get("Reference"))
                            .put("PaymentDate", p.get("PaymentDate")).put("AmountPaid", p.get("AmountPaid")));
                    if (!seen.contains(p.getString("AccountID"))) {
                        seen.add(p.getString("AccountID"));
                        accounts.put(new JSONObject().put("AccountID", p.get("AccountID")));
                    }
                }
                JSONObject out = StartHomeForms.status("000", "").put("Accounts", accounts)
                        .put("PaymentHistory", history).put("Balance", wallets(mobile).toString());
                return Reply.json(new JSONArray().put(out));
            }
        });
        table.put("VALIDATEUTILITY_V1", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject u = utility(r);
                JSONObject bill = bills.get(u.optString("UtilityID") + "/" + u.optString("AccountID").trim());
                if (bill == null) {
                    return Reply.json(StartHomeForms.status("091", "Account " + u.optString("AccountID") + " was not found"));
                }
                return Reply.json(StartHomeForms.status("000", "").put("AccountID", u.optString("AccountID").trim())
                        .put("AccountName", bill.getString("AccountName")).put("AmountDue", money(bill.getDouble("AmountDue")))
                        .put("DueDate", bill.optString("DueDate")));
            }
        });
        table.put("PAYUTILITIES_V1", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject u = utility(r);
                String[] merchant = merchant(u.optString("UtilityID"));
                String account = u.optString("AccountID").trim();
                double amount = number(u.optString("Amount"));
                if (merchant == null) {
                    return Reply.json(StartHomeForms.status("091", "Unknown merchant " + u.optString("UtilityID")));
                }
                JSONObject bill = bills.get(merchant[0] + "/" + account);
                if (merchant[3].equals("Y") && bill == null) {
                    return Reply.json(StartHomeForms.status("091", "Account " + account + " was not found"));
                }
                if (amount < number(merchant[4]) || amount > number(merchant[5])) {
                    return Reply.json(StartHomeForms.status("FAIL", merchant[1] + " takes payments from " + merchant[4] + " to " + merchant[5]));
                }
                String refused = checkPayment(mobile, r.json.optString("PIN"), u.optString("WalletID"), amount);
                if (refused != null) {
                    return Reply.json(StartHomeForms.status("FAIL", refused));
                }
                credit(mobile, -amount);
                if (bill != null) {
                    bill.put("AmountDue", Math.max(0, bill.getDouble("AmountDue") - amount));
                }
                List<JSONObject> paid = list(payments, mobile);
                String reference = merchant[0].substring(0, 3) + String.format(Locale.ROOT, "%06d", paid.size() + 1);
                paid.add(new JSONObject().put("UtilityID", merchant[0]).put("Name", merchant[1]).put("AccountID", account)
                        .put("Reference", reference).put("PaymentDate", now()).put("AmountPaid", amount));
                JSONObject made = new JSONObject().put("Status", "SUCCESS")
                        .put("Message", money(amount) + " paid to " + merchant[1] + (account.isEmpty() ? "" : " for account " + account)
                                + ". Reference " + reference + ".")
                        .put("CSReference", reference).put("BankReference", "").put("PaymentReference", reference);
                return Reply.json(new JSONObject().put("MakePayment", made));
            }
        });
        table.put("UTILITYRATING", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject rating = r.json.optJSONObject("TrxRating");
                String reference = rating == null ? "" : rating.optString("TrxReference");
                for (JSONObject p : list(payments, mobile(r))) {
                    if (p.getString("Reference").equals(reference)) {
                        p.put("Rating", rating.optString("Rating")).put("Feedback", rating.optString("Feedback"));
                        return Reply.json(StartHomeForms.status("000", "Thank you for rating " + p.getString("Name")));
                    }
                }
                return Reply.json(StartHomeForms.status("091", "No payment with reference " + reference));
            }
        });
        table.put("LISTMYTRX", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject q = r.json.optJSONObject("ListMyTrx");
                String from = q == null ? "" : q.optString("FromDate");
                String to = q == null ? "" : q.optString("ToDate");
                JSONArray out = new JSONArray();
                for (JSONObject p : list(payments, mobile(r))) {
                    String day = p.getString("PaymentDate").substring(0, 10);
                    if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                        JSONObject made = new JSONObject().put("Reference", p.get("Reference"));
                        out.put(new JSONObject().put("Date", p.get("PaymentDate")).put("Name", p.get("Name"))
                                .put("Amount", money(p.getDouble("AmountPaid")))
                                .put("Response", new JSONObject().put("MakePayment", made.toString()).toString()));
                    }
                }
                return Reply.json(out);
            }
        });
        table.put("GETLOADWALLET", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONArray sources = wallets(mobile)
                        .put(new JSONObject().put("WalletID", "CARD").put("WalletUniqueID", CARD)
                                .put("WalletName", "Card ending 4242").put("PaymentURL", "").put("WalletAction", ""))
                        .put(new JSONObject().put("WalletID", "Coupon").put("WalletUniqueID", "Coupon")
                                .put("WalletName", "Coupon").put("PaymentURL", "").put("WalletAction", ""));
                JSONArray trx = new JSONArray();
                List<JSONObject> loaded = list(loads, mobile);
                for (int i = loaded.size() - 1; i >= 0; i--) {
                    trx.put(loaded.get(i));
                }
                JSONObject out = StartHomeForms.status("000", "").put("Wallets", sources.toString()).put("Trx", trx)
                        .put("ToWallets", new JSONArray().put(new JSONObject().put("ToWalletID", RIDER_WALLET)
                                .put("ToWalletName", "Rider Wallet")));
                return Reply.json(new JSONArray().put(out));
            }
        });
        table.put("VALIDATECOUPON", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject v = r.json.optJSONObject("ValidateCoupon");
                String code = v == null ? "" : v.optString("CouponID").trim().toUpperCase(Locale.ROOT);
                JSONObject coupon = coupons.get(code);
                if (coupon == null) {
                    return Reply.json(new JSONArray().put(StartHomeForms.status("091", "The coupon " + code + " is not valid")));
                }
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("CouponType", "CASH")
                        .put("CouponName", coupon.getString("CouponName")).put("CouponURL", "")
                        .put("Description", coupon.getString("Description")).put("Amount", money(coupon.getDouble("Amount")))));
            }
        });
        table.put("LoadWallet", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject load = r.json.optJSONObject("LoadWallet");
                if (load == null) {
                    return Reply.json(StartHomeForms.status("091", "No load details were sent"));
                }
                String from = load.optString("WalletUniqueID").trim();
                String source;
                double amount;
                if ("Coupon".equals(load.optString("WalletType"))) {
                    JSONObject coupon = coupons.remove(from.toUpperCase(Locale.ROOT));
                    if (coupon == null) {
                        return Reply.json(StartHomeForms.status("091", "The coupon " + from + " is not valid"));
                    }
                    source = "Coupon " + from.toUpperCase(Locale.ROOT);
                    amount = coupon.getDouble("Amount");
                } else if (CARD.equals(from)) {
                    source = "Card ending 4242";
                    amount = number(load.optString("Amount"));
                } else if (MPESA.equals(from)) {
                    source = "M-Pesa";
                    amount = number(load.optString("Amount"));
                } else {
                    return Reply.json(StartHomeForms.status("091", "Choose a card, M-Pesa or a coupon to load your wallet from"));
                }
                if (!RIDER_WALLET.equals(load.optString("ToWalletID"))) {
                    return Reply.json(StartHomeForms.status("091", "Unknown wallet " + load.optString("ToWalletID")));
                }
                if (amount < 5) {
                    return Reply.json(StartHomeForms.status("091", "The least you can load is 5.00"));
                }
                if (MPESA.equals(from)) {
                    mpesaRequests.put(mobile, amount);
                    return Reply.json(StartHomeForms.status("000", "Enter your M-Pesa PIN on your phone to load " + money(amount)
                            + " to your Rider Wallet."));
                }
                load(mobile, source, amount);
                return Reply.json(StartHomeForms.status("000", money(amount) + " loaded to your Rider Wallet from " + source
                        + ". Your balance is " + money(balance(mobile)) + "."));
            }
        });
        table.put("GETP2PACCOUNTS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONArray sendTo = new JSONArray();
                for (String[] to : SEND_TO) {
                    sendTo.put(new JSONObject().put("ToWalletID", to[0]).put("ToWalletName", to[1]));
                }
                JSONArray wallets = wallets(mobile);
                for (int i = 0; i < wallets.length(); i++) {
                    wallets.getJSONObject(i).put("ToWallet", sendTo);
                }
                JSONArray recent = new JSONArray();
                JSONArray history = new JSONArray();
                List<String> seen = new ArrayList<>();
                List<JSONObject> transfers = list(sent, mobile);
                for (int i = transfers.size() - 1; i >= 0; i--) {
                    history.put(transfers.get(i));
                    if (!seen.contains(transfers.get(i).getString("ToMobileNumber"))) {
                        seen.add(transfers.get(i).getString("ToMobileNumber"));
                        recent.put(transfers.get(i));
                    }
                }
                JSONObject out = StartHomeForms.status("000", "").put("Accounts", recent).put("PaymentHistory", history)
                        .put("Balance", wallets.toString()).put("Discount", new JSONArray());
                return Reply.json(new JSONArray().put(out));
            }
        });
        table.put("GETSENDMONEYBANKS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray banks = new JSONArray();
                for (String[] to : SEND_TO) {
                    if (!to[0].equals(RIDER_WALLET)) {
                        // every key the app's search list reads from an entry
                        banks.put(new JSONObject().put("id", to[0]).put("url", "").put("title", to[1]).put("description", "")
                                .put("description2", "").put("city", "").put("country", "").put("other", "").put("TopupAmount", 0));
                    }
                }
                return Reply.json(StartHomeForms.status("000", "").put("Accounts", banks));
            }
        });
        table.put("SENDMONEYTOBANK", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject send = r.json.optJSONObject("SendMoneyToBank");
                if (send == null) {
                    return Reply.json(StartHomeForms.status("091", "No transfer details were sent"));
                }
                String toWallet = send.optString("ToWalletID");
                String toName = null;
                for (String[] to : SEND_TO) {
                    if (to[0].equals(toWallet)) {
                        toName = to[1];
                    }
                }
                String number = send.optString("ToMobileNumber").trim();
                double amount = number(send.optString("Amount"));
                if (toName == null) {
                    return Reply.json(StartHomeForms.status("091", "Choose where to send the money"));
                }
                if (number.length() < 10) {
                    return Reply.json(StartHomeForms.status("091", "The number " + number + " is too short"));
                }
                if (amount < 10) {
                    return Reply.json(StartHomeForms.status("091", "The least you can send is 10.00"));
                }
                String refused = checkPayment(mobile, r.json.optString("PIN"), send.optString("WalletID"), amount);
                if (refused != null) {
                    return Reply.json(StartHomeForms.status("FAIL", refused));
                }
                credit(mobile, -amount);
                String to;
                if (toWallet.equals(RIDER_WALLET)) {
                    // a rider's number: 07XXXXXXXX and 2547XXXXXXXX are the same wallet
                    String recipient = number.startsWith("0") ? "254" + number.substring(1) : number;
                    credit(recipient, amount);
                    to = (send.optString("Name").isEmpty() ? "" : send.optString("Name") + " ") + number;
                } else {
                    to = toName + " account " + number;
                }
                list(sent, mobile).add(new JSONObject().put("ToMobileNumber", number).put("AccountName", send.optString("Name"))
                        .put("Amount", amount).put("TrxDate", now()).put("ProfileImage", "").put("ToWalletID", toWallet));
                return Reply.json(StartHomeForms.status("000", money(amount) + " sent to " + to
                        + ". Your wallet balance is " + money(balance(mobile)) + ".").put("Image", ""));
            }
        });
        table.put("GETNEARBYMERCHANTS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String[] ll = r.json.optString("LatLong").split(",");
                final Map<String, Double> away = new LinkedHashMap<>();
                for (Map.Entry<String, double[]> p : places.entrySet()) {
                    double km = ll.length < 2 ? Double.MAX_VALUE : RidesForms.km(number(ll[0]), number(ll[1]), p.getValue()[0], p.getValue()[1]);
                    if (km <= NEARBY_KM) {
                        away.put(p.getKey(), km);
                    }
                }
                List<String> nearest = new ArrayList<>(away.keySet());
                Collections.sort(nearest, new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        return Double.compare(away.get(a), away.get(b));
                    }
                });
                JSONArray merchants = new JSONArray();
                for (String id : nearest) {
                    merchants.put(new JSONObject().put("MerchantID", id).put("Name", tills.get(id)));
                }
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("Merchants", merchants)));
            }
        });
        table.put("GETUMIMERCHANTS_V3", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject get = r.json.optJSONObject("GetMerchantName");
                String id = get == null ? "" : get.optString("MerchantID").trim();
                String name = tills.get(id);
                return Reply.json(new JSONArray().put(name == null
                        ? StartHomeForms.status("091", "No merchant with number " + id)
                        : StartHomeForms.status("000", "").put("Name", name).put("Balance", wallets(mobile(r)).toString())));
            }
        });
        // CharterForms (registered before this class) pays from its own wallets; the rider wallet and
        // M-Pesa are paid here.
        final FormHandler otherWallets = table.get("ADDMERCHANTTRX");
        table.put("ADDMERCHANTTRX", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject trx = r.json.optJSONObject("MerchantTransactions");
                String wallet = trx == null ? "" : trx.optString("WalletID");
                if (!wallet.equals(RIDER_WALLET) && !wallet.equals("MPESA") && otherWallets != null) {
                    return otherWallets.answer(r);
                }
                String mobile = mobile(r).isEmpty() && trx != null ? trx.optString("MobileNumber") : mobile(r);
                JSONObject out;
                String name = trx == null ? null : tills.get(trx.optString("MerchantID").trim());
                double amount = trx == null ? 0 : number(trx.optString("Amount"));
                if (name == null) {
                    out = StartHomeForms.status("091", "No merchant with number " + (trx == null ? "" : trx.optString("MerchantID")));
                } else if (amount < 1) {
                    out = StartHomeForms.status("091", "Enter the amount to pay");
                } else {
                    // An M-Pesa payment is recorded as paid at once, with no PIN prompt, no
                    // balance check and no deduction. M-Pesa itself charges only after the
                    // customer confirms with the PIN on the phone, as the STK push of LoadWallet
                    // models.
                    String refused = wallet.equals("MPESA") ? null : checkPayment(mobile, r.json.optString("PIN"), wallet, amount);
                    if (refused != null) {
                        out = StartHomeForms.status("091", refused);
                    } else {
                        if (!wallet.equals("MPESA")) {
                            credit(mobile, -amount);
                        }
                        List<JSONObject> paid = list(merchantPayments, mobile);
                        String reference = "MP" + String.format(Locale.ROOT, "%06d", paid.size() + 1);
                        paid.add(new JSONObject(trx.toString()).put("MerchantReference", reference));
                        out = StartHomeForms.status("000", money(amount) + " paid to " + name
                                + (wallet.equals("MPESA") ? " by M-Pesa" : " from your Rider Wallet") + ". Reference " + reference + ".")
                                .put("MerchantReference", reference);
                    }
                }
                // the merchant screen (rider-api host) reads an array, the credit report a single object
                return r.host.startsWith("rider-api") ? Reply.json(new JSONArray().put(out)) : Reply.json(out);
            }
        });
        table.put("GETBALANCE", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                return Reply.piped("STATUS", "000", "BALANCE", money(balance(r.piped("MOBILENUMBER"))));
            }
        });
        table.put("GETPAYMENTNAMES_V1", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                List<JSONObject> mine = list(paymentModes, mobile(r));
                JSONArray current = new JSONArray().put(new JSONObject().put("PaymentName", "Cash").put("PaymentType", "CASH")
                        .put("WalletID", "CASH").put("Verified", "Y"));
                for (JSONObject m : mine) {
                    JSONObject shown = new JSONObject(m.toString());
                    shown.remove("Charge");
                    current.put(shown);
                }
                JSONArray available = new JSONArray();
                JSONObject group = null;
                for (String[] p : PAYMENT_MODES) {
                    if (paymentMode(mine, p[0]) != null) {
                        continue;
                    }
                    JSONObject mode = new JSONObject().put("PaymentName", p[1]).put("PaymentType", p[0]).put("WalletID", p[0])
                            .put("Amount", "0").put("RegistrationTitle", "Pay with " + p[1]).put("PaymentURL", "")
                            .put("RegistrationMessage", p[2].isEmpty() ? "Your rides are paid with " + p[1] + "."
                                    : "We charge your " + p[1] + " account a small amount: enter it to verify the account.");
                    if (p[2].isEmpty()) {
                        available.put(mode);
                    } else {
                        if (group == null) {
                            group = new JSONObject().put("PaymentName", p[2]).put("PaymentType", p[2]).put("Wallets", new JSONArray());
                            available.put(group);
                        }
                        group.getJSONArray("Wallets").put(mode);
                    }
                }
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("CurrentPaymentModes", current)
                        .put("AvailableModes", available)));
            }
        });
        table.put("VALIDATEPAYMENTMODE", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject v = r.json.optJSONObject("ValidatePaymentMode");
                String[] p = null;
                for (String[] mode : PAYMENT_MODES) {
                    p = v != null && mode[0].equals(v.optString("paymentType")) ? mode : p;
                }
                List<JSONObject> mine = list(paymentModes, mobile(r));
                if (p == null) {
                    return Reply.json(StartHomeForms.status("091", "Unknown payment mode"));
                }
                if (paymentMode(mine, p[0]) != null) {
                    return Reply.json(StartHomeForms.status("091", p[1] + " is already one of your payment modes"));
                }
                boolean bank = !p[2].isEmpty();
                mine.add(new JSONObject().put("PaymentName", p[1]).put("PaymentType", p[0]).put("WalletID", p[0])
                        .put("Verified", bank ? "N" : "Y").put("Message", bank ? "Enter the amount charged to verify " + p[1] : "")
                        .put("Charge", bank ? money(1 + random.nextInt(900) / 100.0) : ""));
                return Reply.json(StartHomeForms.status("000", p[1] + " is added to your payment modes"
                        + (bank ? ". Enter the small amount charged to your account to verify it." : ".")));
            }
        });
        table.put("VALIDATEPAYMENTAMOUNT", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject v = r.json.optJSONObject("ValidatePaymentMode");
                JSONObject mode = v == null ? null : paymentMode(list(paymentModes, mobile(r)), v.optString("paymentType"));
                if (mode == null || "Y".equals(mode.getString("Verified"))) {
                    return Reply.json(StartHomeForms.status("091", "There is nothing to verify"));
                }
                if (Math.abs(number(v.optString("Amount")) - number(mode.getString("Charge"))) > 0.001) {
                    return Reply.json(StartHomeForms.status("091", "That is not the amount charged to your "
                            + mode.getString("PaymentName") + " account"));
                }
                mode.put("Verified", "Y").put("Message", "");
                return Reply.json(StartHomeForms.status("000", mode.getString("PaymentName") + " is verified"));
            }
        });
        table.put("DELETEPAYMENTMODE", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject v = r.json.optJSONObject("ValidatePaymentMode");
                List<JSONObject> mine = list(paymentModes, mobile(r));
                JSONObject mode = v == null ? null : paymentMode(mine, v.optString("paymentType"));
                if (mode == null) {
                    return Reply.json(StartHomeForms.status("091", "This payment mode cannot be removed"));
                }
                mine.remove(mode);
                return Reply.json(StartHomeForms.status("000", mode.getString("PaymentName") + " is removed from your payment modes"));
            }
        });
        table.put("GetWalletNames", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                return Reply.json(StartHomeForms.status("000", "").put("WalletNames", wallets(mobile(r))));
            }
        });
        table.put("GetFamilyMembers", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray members = new JSONArray();
                JSONArray mine = wallets(mobile(r));
                for (JSONObject m : list(family, mobile(r))) {
                    JSONArray shared = new JSONArray(), notShared = new JSONArray();
                    for (int i = 0; i < mine.length(); i++) {
                        JSONObject w = mine.getJSONObject(i);
                        boolean isShared = m.getJSONArray("Shared").toString().contains("\"" + w.getString("WalletUniqueID") + "\"");
                        (isShared ? shared : notShared).put(new JSONObject().put("WalletID", w.get("WalletID"))
                                .put("WalletUniqueID", w.get("WalletUniqueID")).put("WalletAccountName", w.get("WalletName"))
                                .put("SharedName", m.get("Name")));
                    }
                    members.put(new JSONObject().put("FamilyMobile", m.get("FamilyMobile")).put("UniqueID", m.get("UniqueID"))
                            .put("Name", m.get("Name")).put("Shared", shared).put("NotShared", notShared));
                }
                return Reply.json(StartHomeForms.status("000", "").put("FamilyMember", members));
            }
        });
        table.put("AddFamilyMembers", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONArray sent = r.json.optJSONArray("FamilyMember");
                List<JSONObject> members = list(family, mobile);
                List<String> added = new ArrayList<>();
                for (int i = 0; sent != null && i < sent.length(); i++) {
                    JSONObject m = sent.getJSONObject(i);
                    String to = m.optString("FamilyMobile").trim();
                    if (to.isEmpty()) {
                        continue;
                    }
                    if (to.equals(mobile)) {
                        return Reply.json(StartHomeForms.status("091", "You cannot share your wallets with yourself"));
                    }
                    JSONArray shared = m.optJSONArray("Shared");
                    for (int j = 0; shared != null && j < shared.length(); j++) {
                        if (!wallets(mobile).toString().contains("\"" + shared.getJSONObject(j).optString("WalletUniqueID") + "\"")) {
                            return Reply.json(StartHomeForms.status("091", "Unknown wallet " + shared.getJSONObject(j).optString("WalletUniqueID")));
                        }
                    }
                    JSONObject kept = null;
                    for (JSONObject k : members) {
                        kept = k.getString("FamilyMobile").equals(to) ? k : kept;
                    }
                    if (kept == null) {
                        kept = new JSONObject().put("FamilyMobile", to).put("UniqueID", "FM" + (nextFamilyMember++));
                        members.add(kept);
                    }
                    kept.put("Name", m.optString("SharedName")).put("Shared", shared == null ? new JSONArray() : shared);
                    added.add(to);
                }
                if (added.isEmpty()) {
                    return Reply.json(StartHomeForms.status("091", "Choose at least one family member"));
                }
                return Reply.json(StartHomeForms.status("000", "Your wallets are shared with " + String.join(", ", added)));
            }
        });
        table.put("DELETEFAMILYMEMBERS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject d = r.json.optJSONObject("DeleteFamilyMembers");
                List<JSONObject> members = list(family, mobile(r));
                for (JSONObject m : members) {
                    if (d != null && m.getString("UniqueID").equals(d.optString("UniqueID"))) {
                        members.remove(m);
                        return Reply.json(StartHomeForms.status("000", m.getString("FamilyMobile") + " no longer shares your wallets"));
                    }
                }
                return Reply.json(StartHomeForms.status("091", "No such family member"));
            }
        });
        table.put("SPLITBILL", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject bill = r.json.getJSONObject("SplitBill");
                double amount = number(bill.optString("BillAmount"));
                JSONArray members = bill.optJSONArray("SplitBillMobileNumbers");
                double shares = 0;
                for (int i = 0; members != null && i < members.length(); i++) {
                    shares += number(members.getJSONObject(i).optString("ExpectedAmount"));
                }
                List<JSONObject> mine = list(splitBills, mobile(r));
                for (JSONObject kept : new ArrayList<>(mine)) {
                    if (kept.getString("BillID").equals(bill.getString("BillID"))) {
                        mine.remove(kept);
                    }
                }
                mine.add(bill);
                return Reply.json(StartHomeForms.status("000", "Bill " + bill.getString("BillID") + " of " + money(amount) + ": "
                        + (members == null ? 0 : members.length()) + " members owe " + money(shares) + ", your share is "
                        + money(amount - shares)).put("SplitBill", bill));
            }
        });
        table.put("COSTCENTERCODE", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                Map<String, String> codes = costCentres.get(r.piped("CORPORATEID"));
                if (codes == null) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Your corporate has no cost-centre codes");
                }
                String search = r.piped("SEARCHTEXT").trim().toLowerCase(Locale.ROOT);
                List<String> found = new ArrayList<>(), descriptions = new ArrayList<>();
                for (Map.Entry<String, String> c : codes.entrySet()) {
                    if ((c.getKey() + " " + c.getValue()).toLowerCase(Locale.ROOT).contains(search)) {
                        found.add(c.getKey());
                        descriptions.add(c.getValue());
                    }
                }
                if (found.isEmpty()) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "No cost-centre code matches " + search);
                }
                return Reply.piped("STATUS", "000", "CODES", String.join(";", found), "DESC", String.join(";", descriptions));
            }
        });
        table.put("CREDITINFO_GETPRODUCTS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray products = new JSONArray();
                for (String[] p : CREDIT_PRODUCTS) {
                    products.put(new JSONObject().put("customerProductName", p[1]).put("productId", p[0]).put("productName", p[1]));
                }
                JSONArray documents = new JSONArray()
                        .put(new JSONObject().put("DocumentName", "National ID").put("DocumentType", "001"))
                        .put(new JSONObject().put("DocumentName", "Passport").put("DocumentType", "002"));
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("DocumentTypes", documents)
                        .put("Products", products)));
            }
        });
        table.put("CREDITINFO_GETAMOUNT", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject get = r.json.optJSONObject("GetAmount");
                String[] product = creditProduct(get == null ? "" : get.optString("productId"));
                if (product == null || get.optString("idNumber").trim().isEmpty()) {
                    return Reply.json(new JSONArray().put(StartHomeForms.status("091", "Choose a product and enter your ID number")));
                }
                String mobile = get.optString("phoneNumber");
                JSONArray wallets = new JSONArray().put(new JSONObject().put("WalletUniqueID", RIDER_WALLET).put("WalletID", RIDER_WALLET)
                        .put("WalletName", "Rider Wallet").put("WalletType", "WALLET").put("Balance", (int) balance(mobile))
                        .put("WalletAction", new JSONArray()));
                return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("message", "")
                        .put("amount", product[2]).put("wallets", wallets)));
            }
        });
        table.put("CREDITINFO_PURCHASEPRODUCT", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject get = r.json.optJSONObject("GetProductData");
                String mobile = get == null ? "" : get.optString("PhoneNumber");
                String[] product = creditProduct(get == null ? "" : get.optString("ProductId"));
                boolean paid = false;
                for (JSONObject p : list(merchantPayments, mobile)) {
                    paid |= get != null && p.optString("MerchantReference").equals(get.optString("MpesaRef"));
                }
                if (product == null || !paid) {
                    return Reply.json(StartHomeForms.status("091", "No payment was found for this report"));
                }
                JSONObject record = creditReport(mobile, product, get.optString("IdentificationType"),
                        get.optString("IdNumber").trim(), get.optString("Name"));
                return Reply.json(StartHomeForms.status("000", product[1] + " for " + record.getString("DocumentNumber"))
                        .put("Narration", record.get("Narration")).put("Grades", record.get("Grades")).put("AwaitProcessing", "N")
                        .put("Data", record.getJSONObject("Document").get("Data")).put("RemoteUrl", record.get("RemoteUrl")));
            }
        });
        table.put("CREDITINFO_GETUSERRECORDS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray records = new JSONArray();
                for (JSONObject record : list(creditRecords, mobile(r))) {
                    records.put(record);
                }
                return Reply.json(new JSONArray().put(StartHomeForms.status("000", "").put("UserRecords", records)));
            }
        });
        table.put("CREDITINFO_GETFAQ", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray faqs = new JSONArray();
                for (String[] p : CREDIT_PRODUCTS) {
                    faqs.put(new JSONObject().put("Question", "What does the " + p[1] + " cost?").put("Answer", p[2] + " from your wallet or M-Pesa."));
                }
                return Reply.json(StartHomeForms.status("000", "").put("Faq", faqs));
            }
        });
    }

    /** Works out the report of a credit product for an ID number and keeps it among the rider's records. */
    public JSONObject creditReport(String mobile, String[] product, String idType, String id, String name) throws Exception {
        int digits = 0;
        for (char c : id.toCharArray()) {
            digits += Character.isDigit(c) ? c - '0' : 0;
        }
        // The score comes only from the digits of the ID number, not from any credit history as at
        // a real credit bureau, so the same ID always gives the same score. For example, ID
        // 12345678 has digits summing to 36. Then 36 * 53 = 1908, and 1908 % 651 = 606, so the
        // score is 250 + 606 = 856. That is at least 751, which gives the grade Excellent and the
        // status Cleared.
        int score = 250 + (digits * 53) % 651;
        String grade = GRADES[0][0];
        for (int i = 0; i < GRADES.length - 1; i++) {
            if (score >= Integer.parseInt(GRADES[i][2])) {
                grade = GRADES[i][0];
            }
        }
        JSONArray grades = new JSONArray();
        for (String[] g : GRADES) {
            grades.put(new JSONObject().put("Grade", g[0]).put("Range", g[1]));
        }
        JSONArray reasons = new JSONArray().put(new JSONObject().put("ReasonCode", "R1")
                .put("Description", "Score worked out for ID " + id).put("Recommendation", "Pay your loans on time"));
        JSONObject report = new JSONObject()
                .put("General", new JSONObject().put("CertificateStatus", grade.equals("Low") ? "Listed" : "Cleared"))
                .put("ReasonandRecommendations", new JSONObject().put("ReasonList", reasons))
                .put("ScoringAnalysis", new JSONObject().put("CIPScore", String.valueOf(score)).put("CIPRiskGrade", grade));
        JSONObject data = new JSONObject().put("response", new JSONObject().put("ConsolidatedReport", report));
        String narration = name + ", your credit score is " + score + " (" + grade + ").";
        String url = product[0].equals("0051") ? "https://api.example/reports/" + id + ".pdf" : "";
        JSONObject record = new JSONObject().put("DocumentType", product[1]).put("Status", "Processed")
                .put("Narration", narration).put("Grades", grades)
                .put("Timestamp", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH).format(new Date()))
                .put("IdDocumentType", idType).put("DocumentNumber", id)
                .put("RemoteUrl", url).put("Document", new JSONObject().put("Data", data));
        list(creditRecords, mobile).add(record);
        return record;
    }


    /** A wallet load that reached the rider wallet: credited and kept among the loads. */
    void load(String mobile, String source, double amount) throws Exception {
        credit(mobile, amount);
        List<JSONObject> loaded = list(loads, mobile);
        String reference = "LW" + String.format(Locale.ROOT, "%06d", loaded.size() + 1);
        loaded.add(new JSONObject().put("LoadDate", now()).put("PaymentSource", source).put("Reference", reference)
                .put("OfferAmount", "0").put("AmountLoaded", amount));
    }

    /** The rider's phone: the M-Pesa PIN is entered for the load asked last, which then reaches the rider wallet. */
    public void mpesaPinEntered(String mobile) throws Exception {
        load(mobile, "M-Pesa", mpesaRequests.remove(mobile));
    }

    static JSONObject paymentMode(List<JSONObject> modes, String type) throws Exception {
        for (JSONObject m : modes) {
            if (m.getString("PaymentType").equals(type)) {
                return m;
            }
        }
        return null;
    }

    public static String[] creditProduct(String id) {
        for (String[] p : CREDIT_PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Null when the rider may pay amount from walletId with this PIN, else why not. */
    String checkPayment(String mobile, String pin, String walletId, double amount) {
        if (pins.containsKey(mobile) && !pins.get(mobile).equals(pin)) {
            return "The PIN you entered is wrong";
        }
        if (!RIDER_WALLET.equals(walletId)) {
            return "Unknown wallet " + walletId;
        }
        if (balance(mobile) < amount) {
            return "Your wallet balance of " + money(balance(mobile)) + " is not enough to pay " + money(amount);
        }
        return null;
    }

    JSONArray wallets(String mobile) throws Exception {
        return new JSONArray().put(new JSONObject().put("WalletID", RIDER_WALLET).put("WalletUniqueID", RIDER_WALLET)
                .put("WalletName", "Rider Wallet").put("WalletBalance", balance(mobile)).put("PaymentURL", "")
                .put("WalletAction", ""));
    }

    static double discount(double amount) {
        double discount = 0;
        for (double[] d : DISCOUNTS) {
            if (amount >= d[0] && amount <= d[1]) {
                discount = d[2] > 0 ? d[2] : (int) (d[3] * amount / 100);
            }
        }
        return discount;
    }

    static String providerName(String id) {
        for (String[] p : PROVIDERS) {
            if (p[0].equals(id)) {
                return p[1];
            }
        }
        return null;
    }

    static String[] merchant(String id) {
        for (String[][] list : MERCHANTS.values()) {
            for (String[] m : list) {
                if (m[0].equals(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    static JSONObject utility(Received r) {
        JSONObject u = r.json.optJSONObject("UtilityPayments");
        return u == null ? new JSONObject() : u;
    }

    static String mobile(Received r) {
        return r.json.optString("MobileNumber", "");
    }

    static <T> List<T> list(Map<String, List<T>> map, String key) {
        List<T> l = map.get(key);
        if (l == null) {
            l = new ArrayList<>();
            map.put(key, l);
        }
        return l;
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
