package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): the charter FormIDs of charter/ -- CharterSubmitApplication
 * (CharterViewModel.makeBooking), CharterListApplications and CharterCancelApplication
 * (CharterApplicationViewModel). Submitted applications are kept in {@link #applications} and
 * listed back with the fields the rider sent; a cancelled one is marked CANCELLED and no longer listed.
 * Also the booking form's CharterGetVehicleTypes (the {@link #vehicleTypes} offered) and CharterGetAirFare
 * (the fare by the distance between the named {@link #airstrips}), the booking e-mail CHARTER_EMAIL (kept in {@link #emails}), and the
 * payment of a quoted application: CharterGetPaymentModes (the rider's {@link #wallets}), ADDMERCHANTTRX
 * (a wallet pays a merchant: the balance is debited; parapet pays through it too) and CharterUpdatePayment
 * (the application is marked PAID).
 */
public class CharterForms implements FormSet {
    /** ApplicationID -> the application as CharterListApplications returns it. */
    public final Map<String, JSONObject> applications = new LinkedHashMap<>();
    private int next = 1000;
    /** The CharterGetVehicleTypes reply: vehicle types with their seat options. */
    public JSONObject vehicleTypes;
    /** WalletUniqueID -> wallet (WalletID, WalletName, Currency, Balance). */
    public final Map<String, JSONObject> wallets = new LinkedHashMap<>();
    /** The MerchantTransactions of every ADDMERCHANTTRX paid. */
    public final List<JSONObject> payments = new ArrayList<>();
    /** The SubJSON of every CHARTER_EMAIL. */
    public final List<JSONObject> emails = new ArrayList<>();
    /** The airports and airstrips an air charter flies between: name -> latitude, longitude. */
    public final Map<String, double[]> airstrips = new LinkedHashMap<>();
    /** An air charter's fare per kilometre flown. */
    public static final double AIR_FARE_PER_KM = 500;

    public CharterForms() {
        try {
            vehicleTypes = new JSONObject().put("CorporateEnabled", true).put("RetailEnabled", true)
                    .put("Corporates", new JSONArray().put(new JSONObject().put("CompanyEmail", "travel@acme.example")
                            .put("DepartmentID", "D1").put("Department", "Sales").put("Corporate", "Acme").put("ParentID", "P1")))
                    .put("VehicleTypes", new JSONArray().put(vehicle("VAN", "7", "14")).put(vehicle("BUS", "33", "50"))
                            .put(vehicle("Air Charter", "6", "12")));
            wallets.put("W-CASH", new JSONObject().put("WalletUniqueID", "W-CASH").put("WalletID", "CASHWALLET")
                    .put("WalletName", "Little Wallet").put("Currency", "KES").put("Balance", 50000.0));
            wallets.put("W-MPESA", new JSONObject().put("WalletUniqueID", "W-MPESA").put("WalletID", "MPESA")
                    .put("WalletName", "M-Pesa").put("Currency", "KES").put("Balance", 0.0));
            airstrips.put("wilson airport", new double[]{-1.3217, 36.8148});
            airstrips.put("jomo kenyatta international airport", new double[]{-1.3192, 36.9278});
            airstrips.put("malindi airstrip", new double[]{-3.2294, 40.1014});
            airstrips.put("moi international airport", new double[]{-4.0348, 39.5942});
            airstrips.put("kisumu international airport", new double[]{-0.0861, 34.7289});
            airstrips.put("manda airstrip", new double[]{-2.2525, 40.9131});
            airstrips.put("keekorok airstrip", new double[]{-1.5860, 35.2570});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject vehicle(String type, String... seats) throws Exception {
        JSONArray s = new JSONArray();
        for (String seat : seats) {
            s.put(seat);
        }
        return new JSONObject().put("VehicleType", type).put("Currency", "KES").put("Status", "ACTIVE")
                .put("Options", new JSONObject().put("Seats", s).put("CharterOptions", new JSONObject()
                        .put("Disposals", new JSONObject()).put("Types", new JSONObject().put("Self Drive", true).put("Chauffeured", true))));
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("CharterSubmitApplication", req -> {
            JSONObject in = req.json;
            if (in.optString("VehicleType").isEmpty() || in.optString("FromDate").isEmpty()) {
                return Reply.json(new JSONArray().put(new JSONObject().put("Status", "091")
                        .put("Message", "Vehicle type and start date are required")));
            }
            String id = "CH" + (next++);
            JSONObject app = new JSONObject()
                    .put("ApplicationID", id)
                    .put("ApplicationDate", in.optString("FromDate"))
                    .put("PriceCategory", in.optString("PriceCategory"))
                    .put("CharterType", in.optString("CharterType"))
                    .put("VehicleType", in.optString("VehicleType"))
                    .put("Status", "NEW")
                    .put("ApplicationState", "Submitted")
                    .put("FromDate", in.optString("FromDate"))
                    .put("ToDate", in.optString("ToDate"))
                    .put("NoVehicles", in.optInt("NoVehicles", 1))
                    .put("HandOverAddress", in.optString("HandOverAddress"))
                    .put("HandOverLat", in.optDouble("HandOverLat", 0))
                    .put("HandOverLon", in.optDouble("HandOverLon", 0))
                    .put("HandOverType", in.optString("HandOverType"))
                    .put("DropOffAddress", in.optString("DropOffAddress"))
                    .put("AirportTransfer", in.optBoolean("AirportTransfer"))
                    .put("PassengerDetails", in.optJSONObject("PassengerDetails") == null
                            ? new JSONObject() : in.getJSONObject("PassengerDetails"))
                    .put("VehicleDetails", in.optString("VehicleType") + " x" + in.optInt("NoVehicles", 1))
                    .put("Currency", in.optString("Currency", "KES"))
                    .put("Vehicles", new JSONArray());
            applications.put(id, app);
            return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000")
                    .put("ApplicationID", id).put("VehicleType", in.optString("VehicleType"))
                    .put("Message", "Application " + id + " received")));
        });
        table.put("CharterListApplications", req -> {
            String from = req.json.optString("FromDate");
            String to = req.json.optString("ToDate");
            JSONArray list = new JSONArray();
            for (JSONObject app : applications.values()) {
                String day = app.optString("FromDate");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!"CANCELLED".equals(app.optString("Status")) && day.compareTo(from) >= 0 && day.compareTo(to + "~") <= 0) {
                    list.put(app);
                }
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", list.length() + " applications")
                    .put("Applications", list));
        });
        table.put("CharterGetVehicleTypes", req -> Reply.json(vehicleTypes));
        table.put("CharterGetAirFare", req -> {
            JSONObject in = req.json;
            if (in.optString("PickupPoint").isEmpty() || in.optString("DropoffPoint").isEmpty()) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Pickup and drop-off are required"));
            }
            double[] from = airstrips.get(in.optString("PickupPoint").trim().toLowerCase());
            double[] to = airstrips.get(in.optString("DropoffPoint").trim().toLowerCase());
            if (from == null || to == null) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No air charter flies to "
                        + (from == null ? in.optString("PickupPoint") : in.optString("DropoffPoint"))));
            }
            // The great-circle distance between the two.
            double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(to[0]), dLng = Math.toRadians(to[1] - from[1]);
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            return Reply.json(new JSONObject().put("Status", "000").put("AirFare", (double) Math.round(km * AIR_FARE_PER_KM))
                    .put("Message", in.optString("VehicleType") + " from " + in.optString("PickupPoint")));
        });
        table.put("CHARTER_EMAIL", req -> {
            emails.add(req.json.optJSONObject("SubJSON") == null ? new JSONObject() : req.json.getJSONObject("SubJSON"));
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Sent"));
        });
        table.put("CharterGetPaymentModes", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject w : wallets.values()) {
                list.put(w);
            }
            return Reply.json(new JSONObject().put("Status", "000").put("MerchantID", "03099990").put("Wallets", list)
                    .put("PaymentModes", new JSONArray().put("WALLET").put("CARD")));
        });
        table.put("ADDMERCHANTTRX", req -> {
            JSONObject trx = req.json.optJSONObject("MerchantTransactions");
            if (trx == null) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No transaction sent").put("MerchantReference", ""));
            }
            JSONObject wallet = wallets.get(trx.optString("WalletID"));
            double amount = trx.optDouble("Amount", 0);
            if (wallet == null || amount <= 0) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Wallet or amount not valid")
                        .put("MerchantReference", ""));
            }
            if (wallet.getDouble("Balance") < amount) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Insufficient balance in " + wallet.getString("WalletName"))
                        .put("MerchantReference", ""));
            }
            wallet.put("Balance", wallet.getDouble("Balance") - amount);
            payments.add(trx);
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Paid " + trx.optString("Amount"))
                    .put("MerchantReference", "MR" + payments.size()));
        });
        table.put("CharterUpdatePayment", req -> {
            JSONObject app = applications.get(req.json.optString("ApplicationID"));
            if (app == null || !"000".equals(req.json.optString("Status"))) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Application not found"));
            }
            app.put("Status", "PAID").put("MerchantReference", req.json.optString("MerchantReference"));
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Payment of " + app.getString("ApplicationID") + " recorded"));
        });
        table.put("CharterCancelApplication", req -> {
            String id = req.json.optString("ApplicationID");
            JSONObject app = applications.get(id);
            if (app == null || "CANCELLED".equals(app.optString("Status"))) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Application " + id + " was not found")
                        .put("Error", "NOT_FOUND"));
            }
            app.put("Status", "CANCELLED");
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Application " + id + " cancelled"));
        });
    }
}
