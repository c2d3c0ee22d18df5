package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): the FormIDs of sign-in, the super-app home, history,
 * invoice, PIN and referral screens, the favourites screen's themes and the ride history's row actions
 * and upcoming airport bookings. Riders, their messages, shortcuts, trips, themes, bookings and PINs
 * are kept in memory for the life of one stand-in, keyed by the mobile number each request carries.
 * CHECKPP (xmas Step1_GiftAPromo): a promo name is free, or held for the rider who checked it first
 * ({@link #promoNames}); the reply carries the {@link #PROMO_WALLETS} that pay for a promo and the
 * {@link #PROMO_TYPES}.
 */
public class StartHomeForms implements FormSet {

    /** Registered riders: mobile number -> the NewCustomer object they registered with. */
    public final Map<String, JSONObject> riders = new LinkedHashMap<>();
    /** Verification texts sent: mobile number -> the last text. */
    public final Map<String, String> messages = new LinkedHashMap<>();
    final Map<String, JSONArray> shortcuts = new LinkedHashMap<>();
    public final Map<String, List<Map<String, String>>> trips = new LinkedHashMap<>();
    final Map<String, String> pins = new LinkedHashMap<>();
    final Map<String, String> referralCodes = new LinkedHashMap<>();
    /** QR vouchers already loaded: QR code data -> the wallet it went to. */
    final Map<String, String> loadedQRCodes = new LinkedHashMap<>();
    /** Rides a rider gave away: mobile number -> {date yyyy-MM-dd, given to, amount}; a test or another part's handler adds them. */
    public final Map<String, List<String[]>> gifts = new LinkedHashMap<>();
    /** Promo names checked (upper case) -> the rider they are held for. */
    public final Map<String, String> promoNames = new LinkedHashMap<>();
    static final String[][] PROMO_TYPES = {{"RIDES", "Ride discount"}, {"FOOD", "Food discount"}};
    static final String[][] PROMO_WALLETS = {{"LITTLEWALLET", "Little Wallet"}, {"MPESA", "M-Pesa"}};

    /** The theme each rider chose on the favourites screen (SETTHEMES), by mobile number. */
    public final Map<String, String> riderThemes = new LinkedHashMap<>();
    /** Invoices e-mailed from the ride history (EMAILINVOICE): {mobile number, trip id, e-mail}. */
    public final List<String[]> invoicesSent = new ArrayList<>();
    /** Each rider's shuttle trips (GETMYSHUTTLETRIPS) as the history reads them (TripID, CreatedOn yyyy-MM-dd..., Pickup, ...); a test or another part's handler adds them. */
    public final Map<String, List<JSONObject>> shuttleTrips = new LinkedHashMap<>();
    /** Each rider's airport bookings (BookingID, PickupAddress, DropoffAddress, PickupDateTime yyyy-MM-ddTHH:mm:ss, Currency, Amount, Status); a test or another part's handler adds them. */
    public final Map<String, List<JSONObject>> airportBookings = new LinkedHashMap<>();

    /** The themes the favourites screen offers: {ThemeID, name, description}. */
    static final String[][] THEMES = {
            {"CLASSIC", "Classic", "Blue and white"},
            {"NIGHT", "Night", "Dark panels for night rides"},
            {"SAVANNAH", "Savannah", "Sand and green"}};

    /** The modules of the home screen, by panel: {panel id, panel text, module ids...}. */
    static final String[][] PANELS = {
            {"RIDES", "Rides", "ORDERRIDE", "CORPORATESHUTTLE", "LITTLECHARTER"},
            {"PAY", "Payments", "TOPUP", "PAYBILLS", "AIRTIME", "SENDMONEY"},
            {"MORE", "More", "ORDERFOOD", "MOVIES", "LITTLECARE", "MYPROFILE"}};
    /** Welcome wallets offered to a new rider, by dialling code. */
    static final Map<String, Object[]> FIRST_TIME_OFFERS = new LinkedHashMap<>();

    static {
        FIRST_TIME_OFFERS.put("254", new Object[]{"KEWELCOME", "Welcome rides wallet", 200});
        FIRST_TIME_OFFERS.put("256", new Object[]{"UGWELCOME", "Welcome rides wallet", 5000});
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GetNotificationTypes", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String cc = r.json.optJSONObject("GetNotificaitonTypes") == null ? "" : r.json.getJSONObject("GetNotificaitonTypes").optString("CountryCode");
                if (cc.isEmpty()) {
                    return Reply.json(status("091", "Choose your country first"));
                }
                JSONArray types = new JSONArray();
                types.put(new JSONObject().put("NotificationTypeID", "SMS").put("Icon", ""));
                types.put(new JSONObject().put("NotificationTypeID", "WhatsApp").put("Icon", ""));
                return Reply.json(status("000", "").put("NotificationTypes", types));
            }
        });
        FormHandler sms = new FormHandler() {
            @Override
            public Reply answer(Received r) {
                String mobile = r.piped("MOBILENUMBER");
                if (mobile.isEmpty()) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "No mobile number to send to");
                }
                messages.put(mobile, r.piped("MESSAGE"));
                return Reply.piped("STATUS", "000", "MESSAGE", "Sent to " + mobile);
            }
        };
        table.put("SENDSMS_V1", sms);
        table.put("RESENDSMS_V1", sms);
        table.put("VERIFIEDNUMBER", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                return Reply.piped("STATUS", riders.containsKey(r.piped("MOBILENUMBER")) ? "001" : "000", "MESSAGE", "");
            }
        });
        table.put("GETRIDERDETAILS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject rider = riders.get(mobile);
                if (r.json.length() == 0) {
                    // the piped form (profile screen PA2, CAStarboy): the rider's record as KEY|VALUE
                    if (rider == null) {
                        return Reply.piped("STATUS", "091", "MESSAGE", "No rider with number " + mobile);
                    }
                    return Reply.piped("STATUS", "000", "FIRSTNAME", rider.optString("FullName").trim(), "LASTNAME", "",
                            "EMAILID", rider.optString("EMailID"), "IMAGEURL", rider.optString("ProfilePicture"));
                }
                if (rider != null) {
                    // an existing rider: 091 carries the details the app logs in with
                    return Reply.json(status("091", "Welcome back").put("FullName", rider.optString("FullName"))
                            .put("EMailID", rider.optString("EMailID")).put("ProfilePicture", ""));
                }
                JSONObject reply = status("000", "");
                for (Map.Entry<String, Object[]> offer : FIRST_TIME_OFFERS.entrySet()) {
                    if (mobile.startsWith(offer.getKey())) {
                        Object[] o = offer.getValue();
                        reply.put("FirstTimeOffers", new JSONArray().put(new JSONObject().put("WalletID", o[0]).put("WalletName", o[1]).put("Amount", o[2])));
                        reply.put("WelcomeText", "Choose where to receive your welcome gift of " + o[2]);
                    }
                }
                return Reply.json(reply);
            }
        });
        table.put("UPDATEPROFILE", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String fullName = r.piped("FULLNAME").trim();
                if (fullName.isEmpty()) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Your name is required");
                }
                JSONObject rider = riders.get(r.piped("MOBILENUMBER"));
                if (rider == null) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "No rider with number " + r.piped("MOBILENUMBER"));
                }
                rider.put("FullName", fullName).put("EMailID", r.piped("EMAIL"));
                if (!r.piped("PICTURE").isEmpty()) {
                    rider.put("ProfilePicture", "https://rider.example/pictures/" + r.piped("MOBILENUMBER") + ".jpg");
                }
                return Reply.piped("STATUS", "000", "MESSAGE", "Profile updated");
            }
        });
        table.put("REGISTER", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject customer = r.json.optJSONObject("NewCustomer");
                if (mobile.isEmpty() || customer == null || customer.optString("FullName").trim().isEmpty()) {
                    return Reply.json(status("091", "Name and mobile number are required"));
                }
                if (riders.containsKey(mobile)) {
                    return Reply.json(status("091", "This number is already registered"));
                }
                riders.put(mobile, customer);
                return Reply.json(status("000", "Welcome " + customer.optString("FullName").trim()));
            }
        });
        table.put("VALIDATEREFERALCODE", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                String code = r.piped("REFERRALCODE").trim().toUpperCase();
                for (Map.Entry<String, String> e : referralCodes.entrySet()) {
                    if (e.getValue().equals(code) && !e.getKey().equals(r.piped("MOBILENUMBER"))) {
                        return Reply.piped("STATUS", "000", "MESSAGE", "Referral code of " + riderName(e.getKey()));
                    }
                }
                return Reply.piped("STATUS", "091", "MESSAGE", "Invalid referral code");
            }
        });
        table.put("GENERATEREFERALCODE", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                String mobile = r.piped("MOBILENUMBER");
                if (!referralCodes.containsKey(mobile)) {
                    String digits = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
                    referralCodes.put(mobile, "LC" + digits + referralCodes.size());
                }
                String code = referralCodes.get(mobile);
                return Reply.piped("STATUS", "000", "REFERALCODE", code, "TEXTONE", "Share your code",
                        "TEXTTWO", "Friends who sign up with it get a ride gift",
                        "REFERALTEXT", riderName(mobile) + " invites you to ride. Sign up with code " + code);
            }
        });
        table.put("GETSUPERAPPITEMS_V3", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONArray panels = new JSONArray();
                for (String[] p : PANELS) {
                    JSONArray details = new JSONArray();
                    for (int i = 2; i < p.length; i++) {
                        details.put(module(p[i]));
                    }
                    panels.put(new JSONObject().put("PanelID", p[0]).put("PanelText", p[1]).put("PanelDetails", details));
                }
                JSONArray favourites = new JSONArray();
                JSONArray saved = shortcuts.get(mobile);
                if (saved == null) {
                    // a rider who saved none gets the first module of each panel
                    for (String[] p : PANELS) {
                        favourites.put(module(p[2]));
                    }
                } else {
                    for (int i = 0; i < saved.length(); i++) {
                        favourites.put(module(saved.getJSONObject(i).optString("ModuleID")));
                    }
                }
                return Reply.json(status("000", "").put("Panels", panels).put("ShortCuts", favourites).put("Offers", new JSONArray()));
            }
        });
        table.put("SAVESHORTCUTS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray list = r.json.optJSONArray("ShortCuts");
                if (list == null) {
                    return Reply.json(status("091", "No shortcuts sent"));
                }
                shortcuts.put(mobile(r), list);
                return Reply.json(status("000", list.length() + " shortcuts saved"));
            }
        });
        table.put("CONFIRMTRIP", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                String mobile = r.piped("MOBILENUMBER");
                List<Map<String, String>> list = trips.get(mobile);
                if (list == null) {
                    list = new ArrayList<>();
                    trips.put(mobile, list);
                }
                list.add(new LinkedHashMap<>(r.piped));
                return Reply.piped("STATUS", "000", "MESSAGE", "Trip " + r.piped("TRIPID") + " confirmed");
            }
        });
        table.put("GETTRIPS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject filters = r.json.optJSONObject("ReportFilters");
                String yearMonth = filters == null ? "" : filters.optString("YearMonth");
                JSONArray list = new JSONArray();
                List<Map<String, String>> mine = trips.get(mobile(r));
                if (mine != null) {
                    for (Map<String, String> t : mine) {
                        if (t.getOrDefault("DATE", "").startsWith(yearMonth)) {
                            list.put(new JSONObject().put("TripID", t.get("TRIPID")).put("PickupAddress", t.get("PICKUP"))
                                    .put("DropOffAddress", t.get("DROPOFF")).put("PaymentMode", t.get("PAYMENTMODE"))
                                    .put("PaymentAmount", t.get("TOTALFARE")).put("Currency", "KES").put("CreatedOn", t.get("DATE"))
                                    .put("StartedOn", t.get("DATE")).put("EndedOn", t.get("DATE")).put("VehicleType", "")
                                    .put("RideType", "").put("Rating", "0").put("DriverDetails", "{}"));
                        }
                    }
                }
                if (list.length() == 0) {
                    return Reply.json(status("091", "No trips in " + yearMonth));
                }
                return Reply.json(status("000", "").put("Trips", list));
            }
        });
        table.put("GETGIFTRIDES", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                String from = r.piped("FROMDATE"), to = r.piped("TODATE");
                StringBuilder dates = new StringBuilder(), givenTo = new StringBuilder(), amounts = new StringBuilder();
                List<String[]> mine = gifts.get(r.piped("MOBILENUMBER"));
                if (mine != null) {
                    for (String[] g : mine) {
                        if (g[0].compareTo(from) >= 0 && g[0].compareTo(to) <= 0) {
                            String sep = dates.length() == 0 ? "" : "~";
                            dates.append(sep).append(g[0]);
                            givenTo.append(sep).append(g[1]);
                            amounts.append(sep).append(g[2]);
                        }
                    }
                }
                if (dates.length() == 0) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "No gift rides between " + from + " and " + to);
                }
                return Reply.piped("STATUS", "000", "DATE", dates.toString(), "GIFTTO", givenTo.toString(), "AMOUNT", amounts.toString());
            }
        });
        table.put("LOADQRCODE", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject qr = r.json.optJSONObject("QRCode");
                String code = qr == null ? "" : qr.optString("QRCodeData");
                JSONObject reply;
                if (code.isEmpty()) {
                    reply = status("091", "No QR code sent");
                } else if (loadedQRCodes.containsKey(code)) {
                    reply = status("091", "This code was already loaded to " + loadedQRCodes.get(code));
                } else {
                    String wallet = qr.optString("WalletToLoad").isEmpty() ? "your wallet" : qr.optString("WalletToLoad");
                    loadedQRCodes.put(code, wallet);
                    reply = status("000", "Code " + code + " loaded to " + wallet).put("Title", "Voucher loaded").put("ImageURL", "");
                }
                return Reply.json(new JSONArray().put(reply));
            }
        });
        registerHistory(table);
        table.put("CHECKPP", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String name = r.json.optString("PromoCode").trim().toUpperCase();
                String holder = promoNames.get(name);
                if (holder != null && !holder.equals(mobile(r))) {
                    return Reply.json(status("091", "The promo name " + name + " is taken"));
                }
                if (!name.isEmpty()) {
                    promoNames.put(name, mobile(r));
                }
                JSONArray types = new JSONArray(), wallets = new JSONArray();
                for (String[] t : PROMO_TYPES) {
                    types.put(new JSONObject().put("PromoType", t[0]).put("PromoName", t[1]));
                }
                for (String[] w : PROMO_WALLETS) {
                    wallets.put(new JSONObject().put("WalletUniqueID", w[0]).put("WalletID", w[0]).put("WalletName", w[1]));
                }
                return Reply.json(status("000", name.isEmpty() ? "" : name + " is yours to give").put("Wallets", wallets).put("PromoTypes", types));
            }
        });
        pinForm(table, "CREATEPIN", "CreatePIN");
        pinForm(table, "UPDATEPIN", "UpdatePIN");
        pinForm(table, "DISABLEPIN", "DisablePIN");
        pinForm(table, "FORGOTPIN", "ForgotPIN");
        pinForm(table, "VALIDATEPIN", "ValidatePIN");
    }

    /** The favourites screen's themes and the ride history's row actions and airport bookings. */
    private void registerHistory(Map<String, FormHandler> table) {
        table.put("GETTHEMES", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                // one array: the first theme carries the status, as AddFavourites reads it
                JSONArray list = new JSONArray();
                for (String[] t : THEMES) {
                    list.put(new JSONObject().put("ThemeID", t[0]).put("ThemeName", t[1]).put("ThemeDescription", t[2]).put("Preview", ""));
                }
                list.getJSONObject(0).put("Status", "000").put("Message", "");
                return Reply.json(list);
            }
        });
        table.put("SETTHEMES", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject theme = r.json.optJSONObject("Theme");
                String id = theme == null ? r.json.optString("ThemeID") : theme.optString("ThemeID");
                for (String[] t : THEMES) {
                    if (t[0].equals(id)) {
                        riderThemes.put(mobile(r), id);
                        return Reply.json(new JSONArray().put(status("000", "Your theme is now " + t[1])));
                    }
                }
                return Reply.json(new JSONArray().put(status("091", "No theme " + id)));
            }
        });
        table.put("EMAILINVOICE", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                Map<String, String> trip = trip(r.piped("MOBILENUMBER"), r.piped("TRIPID"));
                String email = r.piped("EMAIL").trim();
                if (trip == null || email.isEmpty()) {
                    return Reply.piped("STATUS", "091", "MESSAGE", trip == null ? "Trip not found" : "No e-mail address to send to");
                }
                invoicesSent.add(new String[]{r.piped("MOBILENUMBER"), r.piped("TRIPID"), email});
                return Reply.piped("STATUS", "000", "MESSAGE", "Invoice of trip " + r.piped("TRIPID") + " sent to " + email);
            }
        });
        table.put("ADDCOMMENT", new FormHandler() {
            @Override
            public Reply answer(Received r) {
                Map<String, String> trip = trip(r.piped("MOBILENUMBER"), r.piped("TRIPID"));
                if (trip == null) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Trip not found");
                }
                trip.put("COMMENT", r.piped("COMMENT"));
                return Reply.piped("STATUS", "000", "MESSAGE", "Comment on trip " + r.piped("TRIPID") + " saved");
            }
        });
        table.put("GETMYSHUTTLETRIPS", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                // read by daes alone, then as one object whose ShuttleTrips the history always reads
                String yearMonth = r.piped("YEARMONTH");
                JSONArray list = new JSONArray();
                List<JSONObject> mine = shuttleTrips.get(r.piped("MOBILENUMBER"));
                if (mine != null) {
                    for (JSONObject t : mine) {
                        if (t.optString("CreatedOn").startsWith(yearMonth)) {
                            JSONObject row = new JSONObject(t.toString());
                            for (String key : new String[]{"RouteName", "PickupTime", "Pickup", "DropOff", "Color", "Number", "Model",
                                    "Amount", "DriverImage", "DriverName", "DriverMobile", "PaymentMode", "CURRENCY", "TripID"}) {
                                row.put(key, t.optString(key));
                            }
                            list.put(row);
                        }
                    }
                }
                JSONObject reply = list.length() == 0 ? status("091", "No shuttle trips in " + yearMonth) : status("000", "");
                return Reply.encrypted(reply.put("ShuttleTrips", list).toString());
            }
        });
        table.put("GetMyAirportBookings", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                List<JSONObject> mine = airportBookings.get(mobile(r));
                if (mine == null || mine.isEmpty()) {
                    return Reply.json(status("091", "You have no airport bookings"));
                }
                JSONArray list = new JSONArray();
                for (JSONObject b : mine) {
                    list.put(new JSONObject(b.toString()));
                }
                return Reply.json(status("000", "").put("BookingHistory", list));
            }
        });
        table.put("UPDATEAIRPORTBOOKING", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject details = r.json.optJSONObject("BookingDetails");
                JSONObject booking = booking(mobile(r), details == null ? "" : details.optString("BookingID"));
                if (booking == null) {
                    return Reply.json(status("091", "Booking not found"));
                }
                java.util.Date when;
                try {
                    when = new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH).parse(details.optString("PickupDateTime"));
                } catch (java.text.ParseException e) {
                    return Reply.json(status("091", "Unreadable pickup time " + details.optString("PickupDateTime")));
                }
                booking.put("PickupDateTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ENGLISH).format(when));
                return Reply.json(status("000", "Pickup moved to " + details.optString("PickupDateTime")));
            }
        });
        table.put("DeleteBooking", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject delete = r.json.optJSONObject("DeleteBooking");
                JSONObject booking = booking(mobile(r), delete == null ? "" : delete.optString("BookingID"));
                if (booking == null || delete.optString("CancelReason").trim().isEmpty()) {
                    return Reply.json(status("091", booking == null ? "Booking not found" : "A reason is required"));
                }
                booking.put("Status", "CANCELLED").put("CancelReason", delete.optString("CancelReason"));
                return Reply.json(status("000", "Booking " + booking.optString("BookingID") + " cancelled"));
            }
        });
    }

    /** One of the rider's trips by id, else null. */
    Map<String, String> trip(String mobile, String tripId) {
        List<Map<String, String>> mine = trips.get(mobile);
        if (mine != null) {
            for (Map<String, String> t : mine) {
                if (tripId.equals(t.get("TRIPID"))) {
                    return t;
                }
            }
        }
        return null;
    }

    /** One of the rider's airport bookings by id, else null. */
    JSONObject booking(String mobile, String bookingId) {
        List<JSONObject> mine = airportBookings.get(mobile);
        if (mine != null) {
            for (JSONObject b : mine) {
                if (bookingId.equals(b.optString("BookingID"))) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The PIN forms: each checks the PIN it is given against the rider's and changes it as named. */
    private void pinForm(Map<String, FormHandler> table, final String formId, final String objectName) {
        table.put(formId, new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String mobile = mobile(r);
                JSONObject p = r.json.optJSONObject(objectName);
                if (p == null) {
                    return Reply.json(status("091", "Nothing sent"));
                }
                String current = pins.get(mobile);
                switch (formId) {
                    case "CREATEPIN":
                        if (current != null) {
                            return Reply.json(status("091", "You already have a PIN"));
                        }
                        pins.put(mobile, p.optString("PIN"));
                        return Reply.json(status("000", "PIN created"));
                    case "UPDATEPIN":
                        if (current == null || !current.equals(p.optString("OldPIN"))) {
                            return Reply.json(status("091", "Wrong PIN"));
                        }
                        pins.put(mobile, p.optString("NewPIN"));
                        return Reply.json(status("000", "PIN changed"));
                    case "DISABLEPIN":
                        if (current == null || !current.equals(p.optString("PIN"))) {
                            return Reply.json(status("091", "Wrong PIN"));
                        }
                        pins.remove(mobile);
                        return Reply.json(status("000", "PIN disabled"));
                    case "FORGOTPIN":
                        pins.put(mobile, p.optString("NewPIN"));
                        return Reply.json(status("000", "PIN reset"));
                    default:
                        return current != null && current.equals(p.optString("PIN"))
                                ? Reply.json(status("000", "PIN valid")) : Reply.json(status("091", "Wrong PIN"));
                }
            }
        });
    }

    static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put("Status", status).put("Message", message);
    }

    static JSONObject module(String id) throws Exception {
        String name = id.substring(0, 1) + id.substring(1).toLowerCase();
        return new JSONObject().put("ModuleID", id).put("ModuleName", name).put("ModuleType", id).put("ModuleURL", "")
                .put("BadgeText", "").put("BadgeColor", "");
    }

    /** The mobile number of a JSON request (its common tags), else of a piped one. */
    static String mobile(Received r) {
        String m = r.json.optString("MobileNumber", "");
        return m.isEmpty() || m.equals("0") ? r.piped("MOBILENUMBER") : m;
    }

    String riderName(String mobile) {
        JSONObject rider = riders.get(mobile);
        return rider == null ? mobile : rider.optString("FullName").trim();
    }
}
