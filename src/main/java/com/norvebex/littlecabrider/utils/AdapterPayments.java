/*
 * Holds the data for one payment option in public fields, with no behaviour of its own. Alongside
 * display text and images, it carries two marker icons, one for each maps library, and corporate
 * settings, modes and supervisors as JSON.
 */
package com.norvebex.littlecabrider.utils;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterPayments {
    public String RegistrationTitle;
    public String RegistrationMessage;
    public Bitmap bmpVehicleImage;
    public int icon;
    public String title;
    public boolean is_selected;
    public String desc;
    public String Amount;
    public String logo;
    public BitmapDescriptor bmpCarMarkerIcon;
    /**
     * This is the Huawei maps counterpart of bmpCarMarkerIcon, so either map library can draw the
     * marker.
     */
    public com.huawei.hms.maps.model.BitmapDescriptor bmpCarMarkerIconHuawei;
    public String PaymentType;
    public String VehicleCategoryICON;
    public String corporate_type;
    public String corporate_parent_id;
    /**
     * Both flags start true, and stay true until a caller clears them.
     */
    public boolean has_maker_checker = true;
    public boolean is_suspended = true;
    public String PaymentURL;
    public String unique_id = "";
    public String Verified;
    /**
     * Most text fields start as empty strings, and ExpiryFlag starts as "0", so reading them needs
     * no null check unless a caller assigns null.
     */
    public String ExpiryFlag = "0";
    public String Message = "";
    public String BalanceType = "";
    public String BannerText = "";
    public String LongBannerText = "";
    public String ActionType = "";
    public String ActionData = "";
    public String WalletType = "";
    /**
     * The JSON containers start empty rather than null, so callers can read or append to them
     * straight away.
     */
    public JSONObject CorporateSettings = new JSONObject();
    public JSONArray AllModes = new JSONArray();
    public JSONArray CorporateSupervisors = new JSONArray();
}
