package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): the FormIDs of the home's modules, corporate vouchers
 * (RequestCorporateVoucher) and bike/scooter rental (EBikeRental). Voucher requests and rental
 * bookings are kept in memory for the life of one stand-in.
 */
public class HomeForms implements FormSet {

    /** Each corporate's wallets and the staff limit of each. */
    static final String[] VOUCHER_WALLETS = {"FOOD", "AIRTIME", "FUEL", "HEALTH"};
    static final double STAFF_LIMIT = 5000;
    /** The rental models: {id, name, vehicle type, amount a day}; each asks for a photo of the national id. */
    static final String[][] MODELS = {{"EBIKE01", "E-Bike", "EBIKE", "500"}, {"ESCOOT01", "E-Scooter", "ESCOOTER", "300"}};

    /** Voucher requests, in the order made: ApplicationID, CorporateID, MobileNumber, RequestType, WalletID, Reason, Amount, Application (status), ApplicationDate. */
    public final List<JSONObject> voucherRequests = new ArrayList<>();
    /** Rental bookings by id: BookingID, MobileNumber, CorporateID, ModelID, VehicleType, Quantity, Amount, Status, Users (devices). */
    public final Map<String, JSONObject> bookings = new LinkedHashMap<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("LISTCORPORATEVOUCHER", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                String corporate = r.json.optJSONObject("CreateCorporateVoucher") == null ? "" : r.json.getJSONObject("CreateCorporateVoucher").optString("CorporateID");
                if (corporate.isEmpty()) {
                    return Reply.json(status("092", "You are not enrolled with a corporate"));
                }
                JSONArray limits = new JSONArray();
                for (String wallet : VOUCHER_WALLETS) {
                    double used = 0;
                    for (JSONObject v : voucherRequests) {
                        if (v.getString("CorporateID").equals(corporate) && v.getString("WalletID").equals(wallet) && v.getString("Application").equals("Approved")) {
                            used += v.getDouble("Amount");
                        }
                    }
                    JSONObject limit = new JSONObject().put("CorporateLimitAmount", STAFF_LIMIT * 100).put("CorporateLimitUsed", used)
                            .put("DepartmentLimitAmount", STAFF_LIMIT * 10).put("DepartmentLimitUsed", used)
                            .put("StaffLimitAmount", STAFF_LIMIT).put("StaffLimitUsed", used);
                    limits.put(new JSONObject().put("WalletID", wallet).put("WalletLimit", new JSONArray().put(limit)));
                }
                JSONArray list = new JSONArray();
                for (JSONObject v : voucherRequests) {
                    if (v.getString("CorporateID").equals(corporate)) {
                        list.put(new JSONObject().put("Name", v.getString("MobileNumber")).put("MobileNumber", v.getString("MobileNumber"))
                                .put("ApplicationID", v.getString("ApplicationID")).put("ApplicationDate", v.getString("ApplicationDate"))
                                .put("RequestType", v.getString("RequestType")).put("Amount", v.getDouble("Amount"))
                                .put("Application", v.getString("Application")).put("Reason", v.getString("Reason")));
                    }
                }
                return Reply.json(status("000", "").put("CorporateLimits", limits).put("ListRequest", list));
            }
        });
        table.put("CREATECORPORATEVOUCHER", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject v = r.json.optJSONObject("CreateCorporateVoucher");
                double amount;
                try {
                    amount = Double.parseDouble(v.optString("Amount").replace(",", ""));
                } catch (NumberFormatException e) {
                    return Reply.json(status("091", "Enter a valid amount"));
                }
                if (v.optString("WalletID").isEmpty() || amount <= 0) {
                    return Reply.json(status("091", "Choose a wallet and an amount"));
                }
                String id = "CV" + (voucherRequests.size() + 1);
                voucherRequests.add(new JSONObject().put("ApplicationID", id).put("CorporateID", v.optString("CorporateID"))
                        .put("MobileNumber", v.optString("MobileNumber")).put("RequestType", v.optString("RequestType"))
                        .put("WalletID", v.optString("WalletID")).put("Reason", v.optString("Reason")).put("Amount", amount)
                        .put("Application", "Supervise").put("ApplicationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
                return Reply.json(status("000", "Voucher request " + id + " sent for approval"));
            }
        });
        table.put("APPROVECORPORATEVOUCHER", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject a = r.json.optJSONObject("CreateCorporateVoucher");
                for (JSONObject v : voucherRequests) {
                    if (a != null && v.getString("ApplicationID").equals(a.optString("ApplicationID"))) {
                        if (!v.getString("Application").equals("Supervise")) {
                            return Reply.json(status("091", "Request " + v.getString("ApplicationID") + " is already " + v.getString("Application")));
                        }
                        boolean approve = a.optString("RequestType").equalsIgnoreCase("Approve");
                        v.put("Application", approve ? "Approved" : "Rejected");
                        return Reply.json(status("000", "Request " + v.getString("ApplicationID") + (approve ? " approved" : " rejected")));
                    }
                }
                return Reply.json(status("091", "No such request"));
            }
        });
        table.put("GETRENTALVEHICLES", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONArray models = new JSONArray();
                for (String[] m : MODELS) {
                    models.put(new JSONObject().put("ModelID", m[0]).put("ModelName", m[1]).put("VehicleType", m[2])
                            .put("Amount", Double.parseDouble(m[3])).put("Description", m[3] + " a day").put("ImageURL", "").put("IDURL", "")
                            .put("DocumentsRequired", new JSONArray().put(new JSONObject().put("DocumentID", "NATIONALID").put("DocumentName", "National ID"))));
                }
                JSONArray mine = new JSONArray();
                for (JSONObject b : bookings.values()) {
                    if (b.getString("MobileNumber").equals(StartHomeForms.mobile(r))) {
                        mine.put(b);
                    }
                }
                return Reply.json(status("000", "").put("Models", models).put("Bookings", mine));
            }
        });
        table.put("BOOKRENTAL", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject b = r.json.optJSONObject("RentalBooking");
                String[] model = null;
                for (String[] m : MODELS) {
                    if (b != null && m[0].equals(b.optString("ModelID"))) model = m;
                }
                if (model == null) {
                    return Reply.json(status("091", "Choose a model"));
                }
                int quantity = b.optInt("Quantity", 0);
                JSONArray docs = b.optJSONArray("Documents");
                if (quantity < 1) {
                    return Reply.json(status("091", "Book at least one device"));
                }
                if (docs == null || docs.length() == 0 || docs.getJSONObject(0).optString("Image").isEmpty()) {
                    return Reply.json(status("091", "A photo of your National ID is needed"));
                }
                String id = "RB" + (bookings.size() + 1);
                JSONArray devices = new JSONArray();
                for (int i = 1; i <= quantity; i++) {
                    devices.put(new JSONObject().put("DeviceID", model[2] + "-" + id + "-" + i));
                }
                bookings.put(id, new JSONObject().put("BookingID", id).put("MobileNumber", StartHomeForms.mobile(r))
                        .put("CorporateID", b.optString("CorporateID")).put("ModelID", model[0]).put("VehicleType", model[2])
                        .put("Quantity", quantity).put("Amount", quantity * Double.parseDouble(model[3])).put("Status", "Pending")
                        .put("Users", devices.toString()));
                return Reply.json(status("000", model[1] + " booked: " + quantity + " device(s), booking " + id));
            }
        });
        table.put("CANCELRENTAL", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject b = bookings.get(r.json.optString("BookingID"));
                if (b == null) {
                    return Reply.json(status("091", "No such booking"));
                }
                b.put("Status", "Cancelled");
                return Reply.json(status("000", "Booking " + b.getString("BookingID") + " cancelled"));
            }
        });
        table.put("UNLOCKBOOKEDDEVICE", new FormHandler() {
            @Override
            public Reply answer(Received r) throws Exception {
                JSONObject b = bookings.get(r.json.optString("BookingID"));
                if (b == null || !b.getString("Users").contains("\"" + r.json.optString("DeviceID") + "\"")) {
                    return Reply.json(status("091", "No such device"));
                }
                if (!b.getString("Status").equalsIgnoreCase("Dispatched")) {
                    return Reply.json(status("091", "Only a dispatched " + b.getString("VehicleType") + " can be unlocked"));
                }
                return Reply.json(status("000", r.json.optString("DeviceID") + " unlocked"));
            }
        });
    }

    static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put("Status", status).put("Message", message);
    }
}
