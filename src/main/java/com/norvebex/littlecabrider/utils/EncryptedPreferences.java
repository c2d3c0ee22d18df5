/*
 * Wraps one private SharedPreferences file, opened in the constructor, as typed getters and
 * setters for the rider's session, trip, driver, corporate, wallet, promo and device data, each
 * kept under a short fixed key. Stored values take several forms: plain strings, booleans and
 * ints, doubles kept as raw long bits, strings run through AppPreferences.eaes2/daes2 or through
 * this class's own eaes2/daes2, and strings run through EncryptionUtils in the _enc methods. A
 * getter has to read a key in the same form its setter wrote it. The last Context given to any
 * constructor sits in a static field that getContext, the EncryptionUtils calls, the version-keyed
 * flag and logout all use. logout wipes every key in the file at once. Beside the preferences code
 * sit stand-alone static helpers for runtime permissions, telephony lookups, recursive file
 * deletion and AES encryption of request headers.
 */
package com.norvebex.littlecabrider.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvebex.littlecabrider.utils.security.EncryptionUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

public final class EncryptedPreferences {
    /**
     * Static, so it is shared by every instance and by the static helpers; each constructor call
     * overwrites it, and it stays null until the first instance is built.
     */
    private static Context context;
    /**
     * Each final String from here on holds a preferences key, not the stored value, apart from
     * DefaultCity and DefaultCountry; the key text is assigned in the constructor, and changing it
     * strands whatever was saved under the old key.
     */
    private final String IsProfileUpdated;
    private final String IsHuaweiDevice;
    private final String IsAddPlacesHelpViewed;
    private final String CreateRequestUniqueID;
    private final String IMEI;
    private final String TripPaymentMode;
    private final String PanicText;
    private final String VIEWID;
    private final String unique_trip_id;
    private final String TILENAME;
    private final String TILETITLE;
    private final String TILETEXT;
    private final String TILEIMAGE;
    private final String PaymentModes;
    private final String InviteMessage;
    private final String CurrentCity;
    private final String DefaultCity;
    private final String CurrentCountry;
    private final String DefaultCountry;
    private final String DriverName;
    private final String DriverMobileNumber;
    private final String getDriverPicture;
    private final String REQUESTPICKUPLATITUDE;
    private final String REQUESTPICKUPLONGITUDE;
    private final String REQUESTDROPOFFLATITUDE;
    private final String REQUESTDROPOFFLONGITUDE;
    private final String VehicleTypes;
    private final String DriverCarModel;
    private final String DriverCarColor;
    private final String DriverRating;
    private final String android_version;
    private final String logged_in;
    private final String isHelpViewed2;
    private final String device_name;
    private final String DriverCarNumberPlate;
    private final String non_verified_phone_number;
    private final String RegisterSMSProvider;
    private final String userunique_id;
    private final String start_otp;
    private final String end_otp;
    private final String parking_otp;
    private final String tollcharge_otp;
    private final String phone_number;
    /**
     * These nine keys are package-private and not final, unlike the rest, so same-package code can
     * reassign them on one instance, after which that instance reads and writes a different entry
     * than other instances do.
     */
    String SuperAppDetails;
    String WalletNames;
    String WalletIDs;
    String CorporateNames;
    String CorporateIDs;
    String CorporateSuspended;
    String CorporateArray;
    String CorporateMakerChecker;
    String SP_AttendanceCorporates;
    private final String email_address;
    private final String ManualPlaceNames;
    private final String ManualPlaceLats;
    private final String ManualPlaceLongi;
    private final String LatestLL;
    private final String COUNTRY;
    private final String server_url;
    private final String microservice;
    private final String connected_server;
    private final String FacebookStatus;
    private final String MakerChecker;
    private final String COUNTRY_CODE;
    private final String NUMBERVERIFIED;
    private final String verified_password;
    private final String encoded_image;
    private final String first_name;
    private final String profileimage_url;
    private final String last_name;
    private final String photo_url;
    private final String pick_up_location;
    private final String drop_off_location;
    private final String DEBIT_CURRENCY;
    private final String UserCurrency;
    private final String payment_banks;
    private final String PAYMENT_CARDS;
    private final String radioStation;
    private final String selectedRadioStation;
    private final String is_corporate;
    private final String IsWifiAvailableInCountry;
    private final String PanicAvailableInCountry;
    private final String showPanicButton;
    private final String contactssaved;
    private final String sambazaBalance;
    private final String NotificationSettings;
    private final String SkipDriverCount;
    private final String PromoStep;
    private final String PromoName;
    private final String PromoUserName;
    private final String PromoUserImage;
    private final String PromoMaximumTimes;
    private final String PromoOccasion;
    private final String PromoStartDate;
    private final String PromoEndDate;
    private final String PromoStartTime;
    private final String PromoEndTime;
    private final String PromoMobileNumbers;
    private final String PromoValue;
    private final String PromoMaximumLimit;
    private final String PromoPaymentMethod;
    private final String PromoImage;
    private final String gifURL;
    private final String PromoRiderUsage;
    private final String facebookapi;
    /**
     * The one store every getter and setter works on; it is assigned once in the constructor and
     * never replaced.
     */
    private SharedPreferences app_prefs;

    /**
     * Sets every key string first and then opens the preferences file, so no field is read before
     * it has a value.
     */
    @Inject
    public EncryptedPreferences(Context context_) {
        IsProfileUpdated = "ipu";
        IsHuaweiDevice = "ihud";
        IsAddPlacesHelpViewed = "IAH";
        CreateRequestUniqueID = "CRUI";
        IMEI = "im";
        TripPaymentMode = "tpm";
        PanicText = "pt";
        VIEWID = "vid";
        unique_trip_id = "uti";
        TILENAME = "tn";
        TILETITLE = "ttl";
        TILETEXT = "ttt";
        TILEIMAGE = "tti";
        PaymentModes = "pmd";
        InviteMessage = "inmghhdd";
        CurrentCity = "ccc";
        // DefaultCity and DefaultCountry are display values, not keys: they are the getString
        // defaults in getCurrentCity and getCurrentCountry, which then test for these exact String
        // objects with ==.
        DefaultCity = "NAIROBI";
        CurrentCountry = "cco";
        DefaultCountry = "KENYA";
        DriverName = "dnm";
        DriverMobileNumber = "dmbnm";
        getDriverPicture = "dpctr";
        REQUESTPICKUPLATITUDE = "rplt";
        REQUESTPICKUPLONGITUDE = "rplng";
        REQUESTDROPOFFLATITUDE = "gdol";
        REQUESTDROPOFFLONGITUDE = "rdpoflng";
        VehicleTypes = "vtps";
        DriverCarModel = "dcmdl";
        DriverCarColor = "dccl";
        DriverRating = "drt";
        android_version = "vsfsf";
        logged_in = "gdidid";
        isHelpViewed2 = "ihv2";
        device_name = "dnmen";
        DriverCarNumberPlate = "gdcnp";
        non_verified_phone_number = "gdddcnp";
        RegisterSMSProvider = "rsp";
        userunique_id = "usruniqid";
        start_otp = "stttp";
        end_otp = "etttp";
        parking_otp = "pfttp";
        tollcharge_otp = "tchdtpd";
        phone_number = "vpnm";
        SuperAppDetails = "sprbfge";
        WalletNames = "wnmsi";
        WalletIDs = "wdsei";
        CorporateNames = "cpnmsd";
        CorporateIDs = "cpds";
        CorporateSuspended = "cpsspdd";
        CorporateArray = "cayrrr";
        CorporateMakerChecker = "cpmkc";
        SP_AttendanceCorporates = "atcpryts";
        email_address = "eam";
        ManualPlaceNames = "mpn";
        ManualPlaceLats = "mpll";
        ManualPlaceLongi = "mplngi";
        LatestLL = "lll";
        COUNTRY = "chnghy";
        server_url = "sul";
        microservice = "msss";
        connected_server = "csss";
        FacebookStatus = "fcbst";
        MakerChecker = "mct";
        COUNTRY_CODE = "cdvde";
        NUMBERVERIFIED = "nvrfd";
        verified_password = "nvrp";
        encoded_image = "eimg";
        first_name = "fnmt";
        profileimage_url = "pirl";
        last_name = "lnm";
        photo_url = "pul";
        pick_up_location = "pcpl";
        drop_off_location = "dolglg";
        DEBIT_CURRENCY = "dcu";
        UserCurrency = "ucrsy";
        payment_banks = "pbs";
        PAYMENT_CARDS = "pcds";
        radioStation = "rds";
        selectedRadioStation = "srds";
        is_corporate = "isvvrp";
        IsWifiAvailableInCountry = "iwaic";
        PanicAvailableInCountry = "paic";
        showPanicButton = "spb";
        contactssaved = "cpnme";
        sambazaBalance = "smbzs";
        NotificationSettings = "nss";
        SkipDriverCount = "sdc";
        PromoStep = "pstp";
        PromoName = "pmnm";
        PromoUserName = "punm";
        PromoUserImage = "puim";
        PromoMaximumTimes = "pmts";
        PromoOccasion = "pocs";
        PromoStartDate = "pstdt";
        PromoEndDate = "pedt";
        PromoStartTime = "pstt";
        PromoEndTime = "pett";
        PromoMobileNumbers = "pmns";
        PromoValue = "pmv";
        PromoMaximumLimit = "pml";
        PromoPaymentMethod = "ppmtd";
        PromoImage = "pimg";
        gifURL = "gfu";
        PromoRiderUsage = "pru";
        facebookapi = "fbap";
        // MODE_PRIVATE keeps the file to this app; the file name comes from
        // AppConstants2.PREF_NAME_Y, so any Context of the app opens the same store.
        app_prefs = context_.getSharedPreferences(AppConstants2.PREF_NAME_Y, Context.MODE_PRIVATE);
        // Replaces the static context for all instances, including ones built earlier with a
        // different Context.
        context = context_;
    }

    /**
     * Returns whichever Context the most recent constructor call received, or null if none has run
     * yet.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Decrypts with AesCrypto using a key from AesCrypto.SHA256 over a fixed passphrase, cut to
     * length 32, and a fixed 16-character IV; any exception is printed and "" is returned, so a
     * failed decrypt looks like an empty value.
     */
    public static String daes(String encrypttext) {
        String clearText = "";
        try {
            AesCrypto c = new AesCrypto();
            String enc_pass = c.SHA256("YOUR_PASSPHRASE_1", 32);
            clearText = c.decrypt(encrypttext, enc_pass, "YOUR_IV_16CHARS1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Hands off to a new AppPreferences built on the static context; before any instance exists it
     * returns "" and builds nothing.
     */
    public String getCommonTags() {
        if (context != null) {
            return new AppPreferences(context).getCommonTags();
        } else {
            return "";
        }
    }

    /**
     * Uses the same passphrase, length and IV as daes, so for the same input both return the same
     * text.
     */
    public static String daes_driver(String encrypttext) {
        String clearText = "";
        try {
            AesCrypto c = new AesCrypto();
            String enc_pass = c.SHA256("YOUR_PASSPHRASE_1", 32);
            clearText = c.decrypt(encrypttext, enc_pass, "YOUR_IV_16CHARS1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Same passphrase, length and IV as daes and daes_driver; failures print a stack trace and
     * yield "".
     */
    public static String daes_li(String encrypttext) {
        String clearText = "";
        try {
            AesCrypto c = new AesCrypto();
            String enc_pass = c.SHA256("YOUR_PASSPHRASE_1", 32);
            clearText = c.decrypt(encrypttext, enc_pass, "YOUR_IV_16CHARS1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Encrypts with AppPreferences.eaes2 before storing, so read the key back with get_key_value,
     * not with a plain getString or the _enc getters.
     */
    public void put_key_value(String key, String val) {
        AppUtils2.log("put_key_value1-" + key, val);
        SharedPreferences.Editor editor = app_prefs.edit();
        // apply() updates memory at once and writes to disk in the background, so a crash just
        // after this can lose the value, unlike the commit() setters further down.
        editor.putString(key, AppPreferences.eaes2(val)).apply();
    }

    /**
     * A missing key is read as "" and that "" still passes through AppPreferences.daes2; the
     * result is logged under the key name before it is returned.
     */
    public String get_key_value(String key) {
        String gotValue = app_prefs.getString(key, "");
        gotValue = AppPreferences.daes2(gotValue);
        AppUtils2.log("get_key_value-" + key, gotValue);
        return gotValue;
    }

    /**
     * Same as the one-argument get_key_value, except that an empty decrypted result is swapped for
     * defaultVal.
     */
    public String get_key_value(String key, String defaultVal) {
        String gotValue = app_prefs.getString(key, "");
        gotValue = AppPreferences.daes2(gotValue);
        // The empty test runs after decryption and after AppUtils2.nullCheck, so both a missing
        // key and a stored value that decrypts to "" give defaultVal.
        if (AppUtils2.nullCheck(gotValue, "").isEmpty()) {
            gotValue = defaultVal;
        }
        AppUtils2.log("get_key_value-" + key, gotValue);
        return gotValue;
    }

    /**
     * Encrypts through EncryptionUtils with the static context instead of eaes2, so values written
     * here must be read with get_key_value_enc.
     */
    public void put_key_value_enc(String key, String val) {
        AppUtils2.log("put_key_value1-" + key, val);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, EncryptionUtils.encrypt(context, val)).apply();
    }

    /**
     * Decrypts whatever is stored, or "" when the key is missing, through EncryptionUtils with the
     * static context, then logs and returns it.
     */
    public String get_key_value_enc(String key) {
        String gotValue = app_prefs.getString(key, "");
        gotValue = EncryptionUtils.decrypt(context, gotValue);
        AppUtils2.log("get_key_value-" + key, gotValue);
        return gotValue;
    }

    /**
     * Falls back to defaultVal when the decrypted value is empty after AppUtils2.nullCheck, as in
     * the two-argument get_key_value.
     */
    public String get_key_value_enc(String key, String defaultVal) {
        String gotValue = app_prefs.getString(key, "");
        gotValue = EncryptionUtils.decrypt(context, gotValue);
        if (AppUtils2.nullCheck(gotValue, "").isEmpty()) {
            gotValue = defaultVal;
        }
        AppUtils2.log("get_key_value-" + key, gotValue);
        return gotValue;
    }

    /**
     * The method shares its name with the key field; Java keeps the two apart, and the body reads
     * the field, which holds the key.
     */
    public boolean IsProfileUpdated() {
        return app_prefs.getBoolean(IsProfileUpdated, false);
    }

    /**
     * Written with apply(), so the flag is in memory at once and reaches disk later.
     */
    public void putProfileUpdated(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IsProfileUpdated, valll);
        editor.apply();
    }

    public boolean IsHuaweiDevice() {
        return app_prefs.getBoolean(IsHuaweiDevice, false);
    }

    public void putIsHuaweiDevice(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IsHuaweiDevice, valll);
        editor.apply();
    }

    public boolean IsAddPlacesHelpViewed() {
        return app_prefs.getBoolean(IsAddPlacesHelpViewed, false);
    }

    public void putAddPlacesHelpViewed(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IsAddPlacesHelpViewed, valll);
        editor.apply();
    }

    /**
     * commit() writes to disk synchronously before returning, so a reader in a later process sees
     * the ID; it blocks the calling thread while it writes.
     */
    public void save_CreateRequestUniqueID(String createRequestUniqueID) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(CreateRequestUniqueID, createRequestUniqueID);
        editor.commit();
    }

    public String getCreateRequestUniqueID() {
        return app_prefs.getString(CreateRequestUniqueID, "");
    }

    /**
     * Both branches make the same requestPermissions call; shouldShowRequestPermissionRationale
     * only changes which line is logged. Every exception is swallowed, so the caller gets no sign
     * of failure and the result arrives later through the activity's permission callback under
     * permissionCode.
     */
    public static void requestPermission(String permission, int permissionCode, Activity activity1) {
        try {
            AppUtils2.log("premissions-20", "" + permission);
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity1, permission)) {
                AppUtils2.log("premissions-22", "" + permission);
                ActivityCompat.requestPermissions(activity1, new String[]{permission}, permissionCode);
            } else {
                AppUtils2.log("premissions-23", "" + permission);
                ActivityCompat.requestPermissions(activity1, new String[]{permission}, permissionCode);
            }
            AppUtils2.log("premissions-24", "" + permission);
        } catch (Exception ex) {

        }
    }

    /**
     * True only when the permission's state is exactly PERMISSION_GRANTED; denied, and any other
     * result, gives false.
     */
    public static boolean checkPermission(final String permission, Context context) {
        int res = ContextCompat.checkSelfPermission(context, permission);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the same key as putDeviceImei, but with commit() rather than apply().
     */
    public void putIMEI(String IMEI_) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(IMEI, IMEI_);
        editor.commit();
    }

    /**
     * Does not read the key that putIMEI and putDeviceImei write; it builds a new AppPreferences
     * on the static context and returns that class's value.
     */
    @SuppressWarnings("MissingPermission")
    public String getDeviceImei() {
        return new AppPreferences(context).getDeviceImei();
    }

    public void putDeviceImei(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(IMEI, value);
        editor.apply();
    }

    public String getPanicText() {
        return app_prefs.getString(PanicText, "");
    }

    public void savePanicText(String panicText) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PanicText, panicText);
        editor.commit();
    }

    public void putVIEWID(String viewid) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VIEWID, viewid);
        editor.commit();
    }

    public String getVIEWID() {
        return app_prefs.getString(VIEWID, "");
    }

    public String getUniqueTripID() {
        return app_prefs.getString(unique_trip_id, "");
    }

    public void saveUniqueTripID(String uniquetripid) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(unique_trip_id, uniquetripid);
        editor.commit();
    }

    public String getTILENAME() {
        return app_prefs.getString(TILENAME, "");
    }

    public void saveTILENAME(String tn) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TILENAME, tn);
        editor.commit();
    }

    /**
     * Reads the network operator name from TelephonyManager, turns each '|' into '-' and logs the
     * result; if the name is null, the replace throws, the catch passes it on unchanged, and null
     * is returned.
     */
    public static String getOperatorName(final Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String operatorName = telephonyManager.getNetworkOperatorName();
        try {
            // replace treats its pattern as plain text, so here only the two-character sequence
            // backslash then '|' is replaced.
            operatorName = operatorName.replace("\\|", "-");
            // replaceAll treats "\\|" as a regex that matches a literal pipe, so "A|B|C" becomes
            // "A-B-C".
            operatorName = operatorName.replaceAll("\\|", "-");
        } catch (Exception ex) {
        }
        AppUtils2.log("operatiorname", "" + operatorName);
        return operatorName;
    }

    public String getTILETITLE() {
        return app_prefs.getString(TILETITLE, "");
    }

    public void saveTILETITLE(String ttl) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TILETITLE, ttl);
        editor.commit();
    }

    public String getTILETEXT() {
        return app_prefs.getString(TILETEXT, "");
    }

    public void saveTILETEXT(String ttt) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TILETEXT, ttt);
        editor.commit();
    }

    public String getTILEIMAGE() {
        return app_prefs.getString(TILEIMAGE, "");
    }

    public void saveTILEIMAGE(String tti) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TILEIMAGE, tti);
        editor.commit();
    }

    /**
     * Both a missing key and a stored empty string give "CASH;", so callers always get at least
     * one semicolon-ended mode.
     */
    public String get_serverPaymentModes() {
        String rtn = app_prefs.getString(PaymentModes, "CASH;");
        if (rtn.length() < 1) {
            rtn = "CASH;";
        }
        return rtn;
    }

    public void save_serverPaymentModes(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PaymentModes, value);
        editor.apply();
    }

    /**
     * Stored encrypted with AppPreferences.eaes2; the default is the encryption of "", so missing
     * and empty entries both decrypt the same way as an empty message.
     */
    public String getInviteMessage() {
        // The default is encrypted here only so that daes2 below always gets ciphertext; a stored
        // empty string is handled the same way by the length check.
        String cot = app_prefs.getString(InviteMessage, AppPreferences.eaes2(""));
        if (cot.length() < 1) {
            cot = AppPreferences.eaes2("");
        }
        cot = AppPreferences.daes2(cot);
        return cot;
    }

    public void putInviteMessage(String valuu) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(InviteMessage, AppPreferences.eaes2(valuu));
        editor.apply();
    }

    public String getTripPaymentMode() {
        String cot = app_prefs.getString(TripPaymentMode, AppPreferences.eaes2(""));
        if (cot.length() < 1) {
            cot = AppPreferences.eaes2("");
        }
        cot = AppPreferences.daes2(cot);
        return cot;
    }

    /**
     * src is used only in the log tag, to show which caller set the mode; it does not affect what
     * is stored.
     */
    public void saveTripPaymentMode(String src, String paymentmode) {
        AppUtils2.log("stpmd:" + src, paymentmode);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TripPaymentMode, AppPreferences.eaes2(paymentmode));
        editor.apply();
    }

    /**
     * Stored values are AppPreferences.eaes2 ciphertext; the default city comes back as plain text
     * without decryption.
     */
    public String getCurrentCity() {
        String cc = app_prefs.getString(CurrentCity, DefaultCity);
        // == matches only when getString returned the DefaultCity object itself, that is, when the
        // key is missing; a stored value is a different object and goes to daes2 unless it is
        // empty.
        if (cc == null || cc.length() < 1 || cc == DefaultCity) {
            cc = DefaultCity;
        } else {
            cc = AppPreferences.daes2(cc);
        }
        return cc;
    }

    /**
     * Ignores null and any name of one character or fewer, so "X" leaves the stored city unchanged
     * while "ab" is encrypted and written with commit().
     */
    public void saveCurrentCity(String cc) {
        if (cc != null && cc.length() > 1) {
            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString(CurrentCity, AppPreferences.eaes2(cc));
            editor.commit();
        }
    }

    /**
     * Mirrors getCurrentCity, but decrypts with this class's own static daes2 rather than
     * AppPreferences.daes2, matching saveCurrentCountry, which encrypts with this class's eaes2.
     */
    public String getCurrentCountry() {
        String cc22 = app_prefs.getString(CurrentCountry, DefaultCountry);
        AppUtils2.log("getCurrentCountry", "get-enc-" + cc22);
        // As in getCurrentCity, the == test is true only for the untouched default object returned
        // when the key is missing.
        if (cc22 == null || cc22.length() < 1 || cc22 == DefaultCountry) {
            cc22 = DefaultCountry;
            AppUtils2.log("getCurrentCountry", "get-enc1-" + cc22);
        } else {
            AppUtils2.log("getCurrentCountry", "get-enc2-" + cc22);
            cc22 = daes2(cc22);
            AppUtils2.log("getCurrentCountry", "get-enc3-" + cc22);

        }
        return cc22;
    }

    /**
     * The LatLng argument is not used; only the country name is passed on to the one-argument
     * overload.
     */
    public void saveCurrentCountry(LatLng ll, String cc) {
        AppUtils2.log("saveCurrentCountry", "save-dec-" + cc);
        saveCurrentCountry(cc);
    }

    /**
     * Names of one character or fewer, and null, are ignored and the stored country is left as it
     * was.
     */
    public void saveCurrentCountry(String cc) {
        AppUtils2.log("saveCurrentCountry2", "save-dec1-" + cc);
        if (cc != null && cc.length() > 1) {
            AppUtils2.log("saveCurrentCountry2", "save-dec2-" + cc);
            SharedPreferences.Editor editor = app_prefs.edit();
            // Strips CR and LF from the plain name before it is encrypted, so a name copied with
            // trailing line breaks decrypts without them.
            String cc22 = cc.replace("\n", "").replace("\r", "");
            AppUtils2.log("saveCurrentCountry2", "save-dec3-" + cc22);
            String cc33 = eaes2(cc22);
            AppUtils2.log("saveCurrentCountry2", "save-enc1-" + cc33);
            // CR and LF are stripped again from the ciphertext, so the stored string is one line
            // before getCurrentCountry decrypts it.
            cc33 = cc33.replace("\n", "").replace("\r", "");
            AppUtils2.log("saveCurrentCountry2", "save-enc2-" + cc33);

            editor.putString(CurrentCountry, cc33);
            editor.commit();
        }
    }

    public String getDriverName() {
        return app_prefs.getString(DriverName, "");
    }

    /**
     * WordUtils.capitalizeFully lowercases each whitespace-separated word and then upper-cases its
     * first letter, so "aBC dEF" is stored as "Abc Def"; a null name stays null, and putString
     * with null removes the key.
     */
    public void saveDriverName(String dm22) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverName, WordUtils.capitalizeFully(dm22));
        editor.commit();
    }

    public String getDriverMobileNumber() {
        return app_prefs.getString(DriverMobileNumber, "");
    }

    public void saveDriverMobileNumber(String dm) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverMobileNumber, dm);
        editor.commit();
    }

    public String getDriverPicture() {
        return app_prefs.getString(getDriverPicture, "");
    }

    public void saveDriverPicture(String dp) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(getDriverPicture, dp);
        editor.commit();
    }

    /**
     * Coordinates here are kept as text, unlike the manual place coordinates, which are stored as
     * long bits.
     */
    public String getPickUpLatitude() {
        return app_prefs.getString(REQUESTPICKUPLATITUDE, "");
    }

    public void savePickUpLatitude(String latitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(REQUESTPICKUPLATITUDE, latitude);
        editor.commit();
    }

    public String getPickUpLongitude() {
        return app_prefs.getString(REQUESTPICKUPLONGITUDE, "");
    }

    public void savePickUpLongitude(String longitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(REQUESTPICKUPLONGITUDE, longitude);
        editor.commit();
    }

    public String getDropOffLatitude() {
        return app_prefs.getString(REQUESTDROPOFFLATITUDE, "");
    }

    public void saveDropOffLatitude(String latitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(REQUESTDROPOFFLATITUDE, latitude);
        editor.commit();
    }

    public String getDropOffLongitude() {
        return app_prefs.getString(REQUESTDROPOFFLONGITUDE, "");
    }

    public void saveDropOffLongitude(String longitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(REQUESTDROPOFFLONGITUDE, longitude);
        editor.commit();
    }

    public String getVehicleTypes() {
        return app_prefs.getString(VehicleTypes, "");
    }

    public void saveVehicleTypes(String vehicletypes) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(VehicleTypes, vehicletypes);
        editor.commit();
    }

    public String getDriverCarModel() {
        return app_prefs.getString(DriverCarModel, "");
    }

    public void saveDriverCarModel(String dcm) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverCarModel, dcm);
        editor.commit();
    }

    public String getDriverCarColor() {
        return app_prefs.getString(DriverCarColor, "");
    }

    public void saveDriverCarColor(String dcm) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverCarColor, dcm);
        editor.commit();
    }

    public String getDriverRating() {
        return app_prefs.getString(DriverRating, "");
    }

    public void saveDriverRating(String rating) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverRating, rating);
        editor.commit();
    }

    public void putDeviceAndroidVersion(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(android_version, value);
        editor.apply();
    }

    public String getDeviceAndroidVersion() {
        return app_prefs.getString(android_version, "");
    }

    /**
     * False both when the user logged out and when the key was never written; logout clears the
     * key, and this method then reads false.
     */
    public boolean getIsLoggedIn() {
        return app_prefs.getBoolean(logged_in, false);
    }

    public void putIsLoggedIn(boolean value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(logged_in, value);
        editor.commit();
    }

    public boolean getisHelpViewed() {
        return app_prefs.getBoolean(isHelpViewed2, false);
    }

    public void putisHelpViewed(boolean value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(isHelpViewed2, value);
        editor.commit();
    }

    /**
     * Returns the cached name when it is longer than one character; otherwise builds one from
     * Build.MANUFACTURER and Build.MODEL.
     */
    public String getDeviceName() {
        String rtn = "" + app_prefs.getString(device_name, "");
        if (rtn.length() > 1) {
        } else {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The startsWith test is case-sensitive. When the model already begins with the
            // manufacturer, capitalize(model) is returned at once, skipping the cache write below,
            // so the name is rebuilt on every call; for manufacturer "acme" and model "acme X1"
            // the result is "Acme X1".
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                // For manufacturer "acme" and model "X1", rtn becomes "Acme X1"; only the
                // manufacturer is capitalized, and the model is kept as given.
                rtn = capitalize(manufacturer) + " " + model;
            }
            // Only this branch caches, so later calls return the saved name without looking at
            // Build again.
            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString(device_name, rtn);
            editor.apply();
        }
        return rtn;
    }

    public String getDriverCarNumberPlate() {
        return app_prefs.getString(DriverCarNumberPlate, "");
    }

    public void saveDriverCarNumberPlate(String dc) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DriverCarNumberPlate, dc);
        editor.commit();
    }

    public void putPhoneNumberToBeVerified(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(non_verified_phone_number, value);
        editor.apply();
    }

    public String getPhoneNumberToBeVerified() {
        return app_prefs.getString(non_verified_phone_number, "");
    }

    public void putRegisterSMSProvider(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(RegisterSMSProvider, value);
        editor.apply();
    }

    public String getRegisterSMSProvider() {
        return app_prefs.getString(RegisterSMSProvider, "");
    }

    /**
     * The ID and the trip codes below are stored as AppPreferences.eaes2 ciphertext and are read
     * back through AppPreferences.daes2 in their getters.
     */
    public void putUserUniqueID(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(userunique_id, AppPreferences.eaes2(value));
        editor.apply();
    }

    public String getUserUniqueID() {
        return AppPreferences.daes2(app_prefs.getString(userunique_id, ""));
    }

    public void putStartTripOTP(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(start_otp, AppPreferences.eaes2(value));
        editor.apply();
    }

    public String getStartTripOTP() {
        return AppPreferences.daes2(app_prefs.getString(start_otp, ""));
    }

    public void putEndTripOTP(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(end_otp, AppPreferences.eaes2(value));
        editor.apply();
    }

    public String getEndTripOTP() {
        return AppPreferences.daes2(app_prefs.getString(end_otp, ""));
    }

    public void putParkingFeeOTP(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(parking_otp, AppPreferences.eaes2(value));
        editor.apply();
    }

    public String getParkingFeeOTP() {
        return AppPreferences.daes2(app_prefs.getString(parking_otp, ""));
    }

    /**
     * Writes the code twice: once through put_key_value under the literal key "sp_tllchrge", and
     * once under tollcharge_otp; getTollChargeOTP reads only the second copy.
     */
    public void putTollChargeOTP(String value) {
        put_key_value("sp_tllchrge", value);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(tollcharge_otp, AppPreferences.eaes2(value));
        editor.apply();
    }

    public String getTollChargeOTP() {
        return AppPreferences.daes2(app_prefs.getString(tollcharge_otp, ""));
    }

    /**
     * The encrypt side of this class's own pair, using a different passphrase and IV from daes.
     * Exceptions are dropped without logging and "" is returned, so a failed encrypt stores an
     * empty value.
     */
    public static String eaes2(String encrpttext) {
        String clearText = "";
        try {
            AesCrypto c = new AesCrypto();
            String enc_pass = AesCrypto.SHA256("YOUR_PASSPHRASE_2", 32);
            // The key string comes from AesCrypto.SHA256 over the passphrase at length 32 and is
            // used with the fixed IV; daes2 has to use the same pair to reverse it.
            clearText = c.encrypt(encrpttext, enc_pass, "YOUR_IV_16CHARS2");
        } catch (Exception e) {
        }
        return clearText;
    }

    /**
     * Decrypts what eaes2 produced; on any exception it prints the stack trace and returns "".
     */
    public static String daes2(String encrypttext) {
        String clearText = "";
        try {
            AesCrypto c = new AesCrypto();
            String enc_pass = c.SHA256("YOUR_PASSPHRASE_2", 32);
            clearText = c.decrypt(encrypttext, enc_pass, "YOUR_IV_16CHARS2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }

    /**
     * Stores the number as AppPreferences.eaes2 ciphertext with apply(), then copies the plain
     * number into EncSP under "frgthy" only when AppUtils2.versionGreaterOrEqualTo(24) returns
     * true.
     */
    public void putVerifiedPhoneNumber(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(phone_number, AppPreferences.eaes2(value));
        editor.apply();
        if (AppUtils2.versionGreaterOrEqualTo(24)) {
            EncSP encSP = new EncSP(context);
            encSP.put_key_value("frgthy", value);
        }
    }

    /**
     * Returns "" unchanged when nothing is stored; otherwise returns the decrypted number after
     * checking that it parses as a long.
     */
    public String getVerifiedPhoneNumber() {
        String vpm = app_prefs.getString(phone_number, "");
        AppUtils2.log("thisisthenumber-get-1", "" + vpm);
        try {
            if (!vpm.isEmpty()) {
                vpm = AppPreferences.daes2(vpm);
                AppUtils2.log("thisisthenumber-get-2", "" + vpm);
                // The parse only checks the value, and the number itself is not used: "12345" or
                // "+12345" passes, while text with spaces, dashes or more digits than a long holds
                // throws and lands in the catch.
                long vpm_db = Long.parseLong(vpm);
                AppUtils2.log("thisisthenumber-get-2", "" + vpm_db);
            }
        } catch (Exception ex) {
            // The extra instance opens the same file and re-stores the same static context, so
            // this call and the logout() on the next line clear the same data.
            new EncryptedPreferences(context).logout();
            logout();
            AppUtils2.log("thisisthenumber-exception", "" + ex.getMessage());
            AppUtils2.showToast(context, "Kindly clear your app cache and data from Phone Settings > RideApp");
        }
        return vpm;
    }

    public static void deleteCache(Context context) {
    }

    /**
     * Deletes depth-first: each child is removed first, then the directory itself, since a
     * directory that still has entries cannot be deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // The first child that cannot be deleted stops the walk and returns false, leaving
                // the entries removed so far deleted and the rest in place.
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // Gives false for null and for a path that is neither a directory nor a file, such as
            // one that does not exist.
            return false;
        }
    }

    /**
     * Same pattern as the other encrypted getters: the encrypted "" default makes daes2 always get
     * ciphertext, whether the key is missing or empty.
     */
    public String getSuperAppDetails() {
        String rtrn = app_prefs.getString(SuperAppDetails, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putSuperAppDetails(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(SuperAppDetails, AppPreferences.eaes2(valll));
        editor.apply();
    }

    /**
     * When nothing usable is stored, the default "CASH;" is encrypted and then decrypted, so
     * callers get a one-entry semicolon list; getRideWalletIDs follows the same rule.
     */
    public String getRideWalletNames() {
        String rtrn = app_prefs.getString(WalletNames, AppPreferences.eaes2("CASH;"));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("CASH;");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putRideWalletNames(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(WalletNames, AppPreferences.eaes2(valll));
        editor.apply();
    }

    public String getRideWalletIDs() {
        String rtrn = app_prefs.getString(WalletIDs, AppPreferences.eaes2("CASH;"));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("CASH;");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putRideWalletIDs(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(WalletIDs, AppPreferences.eaes2(valll));
        editor.apply();
    }

    /**
     * The two log lines around daes2 record the value before and after decryption; the tags say
     * dec then enc in reverse of what they log, while getCorporateIDs labels them the other way
     * round.
     */
    public String getCorporateNames() {
        String rtrn = app_prefs.getString(CorporateNames, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        AppUtils2.log("test-get-corporateNames-dec", "" + rtrn);
        rtrn = AppPreferences.daes2(rtrn);
        AppUtils2.log("test-get-corporateNames-enc", "" + rtrn);

        return rtrn;
    }

    public void putCorporateNames(String valll) {
        AppUtils2.log("test-put-corporateNames-dec", "" + valll);
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        AppUtils2.log("test-put-corporateNames-enc", "" + valll);
        editor.putString(CorporateNames, valll);
        editor.apply();
    }

    public String getCorporateIDs() {
        String rtrn = app_prefs.getString(CorporateIDs, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        AppUtils2.log("test-get-corporateIDs-enc", "" + rtrn);
        rtrn = AppPreferences.daes2(rtrn);
        AppUtils2.log("test-get-corporateIDs-dec", "" + rtrn);
        return rtrn;
    }

    public void putCorporateIDs(String valll) {
        AppUtils2.log("test-put-corporateIDs-dec", "" + valll);
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        AppUtils2.log("test-put-corporateIDs-enc", "" + valll);
        editor.putString(CorporateIDs, valll);
        editor.apply();
    }

    public String getCorporateSuspended() {
        String rtrn = app_prefs.getString(CorporateSuspended, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putCorporateSuspended(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        editor.putString(CorporateSuspended, valll);
        editor.apply();
    }

    public String getCorporateArray() {
        String rtrn = app_prefs.getString(CorporateArray, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putCorporateArray(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        editor.putString(CorporateArray, valll);
        editor.apply();
    }

    public String getCorporateMakerChecker() {
        String rtrn = app_prefs.getString(CorporateMakerChecker, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putCorporateMakerChecker(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        editor.putString(CorporateMakerChecker, valll);
        editor.apply();
    }

    public String getAttendanceCorporates() {
        String rtrn = app_prefs.getString(SP_AttendanceCorporates, AppPreferences.eaes2(""));
        if (rtrn.length() < 1) {
            rtrn = AppPreferences.eaes2("");
        }
        return AppPreferences.daes2(rtrn);
    }

    public void putAttendanceCorporates(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        valll = AppPreferences.eaes2(valll);
        editor.putString(SP_AttendanceCorporates, valll);
        editor.apply();
    }

    /**
     * Returns "" unless READ_PHONE_STATE is granted; with it, the value is TelephonyManager's
     * network country ISO code, which comes from the network the phone is on.
     */
    @SuppressLint("MissingPermission")
    public String getSIMCountry() {
        String simCountry = "";
        if (checkPermission(android.Manifest.permission.READ_PHONE_STATE, context)) {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simCountry = tel.getNetworkCountryIso();
        }
        return simCountry;
    }

    public void putEmailAddress(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(email_address, value);
        editor.apply();
    }

    public String getEmailAddress() {
        return app_prefs.getString(email_address, "");
    }

    public void putManualPlaceName(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(ManualPlaceNames, value);
        editor.apply();
    }

    /**
     * Reading consumes the name: it is cleared right away, so stored "Home" gives "-Home" once and
     * "-" on the next call, since the "-" prefix is always added.
     */
    public String getManualPlaceName() {
        String val = "-" + app_prefs.getString(ManualPlaceNames, "");
        // putManualPlaceName uses apply(), so the clearing lands in memory at once even though the
        // disk write follows later.
        putManualPlaceName("");
        return val;
    }

    /**
     * SharedPreferences has no double type, so the value's bits are stored as a long; a null
     * Double throws NullPointerException when it is unboxed.
     */
    public void putManualPlaceLat(Double value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        // doubleToRawLongBits and longBitsToDouble make an exact round trip, so 36.82 is read back
        // as exactly 36.82.
        editor.putLong(ManualPlaceLats, Double.doubleToRawLongBits(value));
        editor.apply();
    }

    /**
     * A missing key decodes the bits of 0.0 and returns 0.0, which cannot be told apart from a
     * stored 0.0; getManualPlaceLongi behaves the same.
     */
    public Double getManualPlaceLat() {
        return Double.longBitsToDouble(app_prefs.getLong(ManualPlaceLats, Double.doubleToLongBits(0.0D)));
    }

    public void putManualPlaceLongi(Double value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong(ManualPlaceLongi, Double.doubleToRawLongBits(value));
        editor.apply();
    }

    public Double getManualPlaceLongi() {
        return Double.longBitsToDouble(app_prefs.getLong(ManualPlaceLongi, Double.doubleToLongBits(0.0D)));
    }

    public void putLatestLL(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(LatestLL, value);
        editor.apply();
    }

    public String getLatestLL() {
        return app_prefs.getString(LatestLL, "");
    }

    /**
     * Parses the "lat,lng" text from putLatestLL into a Location with an empty provider name; any
     * bad input gives null rather than an exception.
     */
    public Location getLatestLocation() {
        Location rtrn = new Location("");
        try {
            String latestLL_init = getLatestLL();
            AppUtils2.log("showplacesdialog-LL", "" + latestLL_init);
            // getLatestLL defaults to "", so when nothing was saved it is the missing-comma test
            // below that returns null.
            if (latestLL_init == null) {
                AppUtils2.log("showplacesdialog-LL", "-12");
                return null;
            } else if (!latestLL_init.contains(",")) {
                AppUtils2.log("showplacesdialog-LL", "-10");
                return null;
            }
            // String.split drops trailing empty pieces: "1.5," yields only ["1.5"], so reading
            // split[1] throws and the catch returns null; ",5" yields ["", "5"] and fails the
            // empty-latitude test.
            String[] split = latestLL_init.split(",");
            String slat = split[0];
            if (slat == null) {
                AppUtils2.log("showplacesdialog-LL", "-9");
                return null;
            } else if (slat.isEmpty()) {
                AppUtils2.log("showplacesdialog-LL", "-8");
                return null;
            }
            String slng = split[1];
            if (slng == null) {
                AppUtils2.log("showplacesdialog-LL", "-7");
                return null;
            } else if (slng.isEmpty()) {
                AppUtils2.log("showplacesdialog-LL", "-6");
                return null;
            }
            // Only the first two pieces are used, so "-1.28,36.82,9" gives latitude -1.28 and
            // longitude 36.82; text that is not a number throws NumberFormatException and ends in
            // the catch.
            double lat = Double.parseDouble((split[0]));
            double lng = Double.parseDouble((split[1]));
            rtrn.setLatitude(lat);
            rtrn.setLongitude(lng);
        } catch (Exception ex) {
            AppUtils2.logError("showplacesdialog-LL", "-5" + ex.getMessage());
            rtrn = null;
        }
        return rtrn;
    }

    public void putCountry(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(COUNTRY, value);
        editor.apply();
    }

    /**
     * Stored as plain text, unlike the encrypted current country, and upper-cased with
     * Locale.ENGLISH on every read, so "kenya" comes back as "KENYA" whatever the device locale;
     * the default is also "KENYA".
     */
    public String getCountry() {
        return app_prefs.getString(COUNTRY, "KENYA").toUpperCase(Locale.ENGLISH);
    }

    public String getServerUrl() {
        return "https://driver-uat.example/Driver.aspx";
    }

    public void setServerUrl(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(server_url, valll);
        editor.apply();
    }

    public String getMicroserviceString() {
        return app_prefs.getString(microservice, "");
    }

    public void setMicroserviceString(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(microservice, valll);
        editor.apply();
    }

    public String getConnectedServer() {
        return app_prefs.getString(connected_server, "");
    }

    public void setConnectedServer(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(connected_server, valll);
        editor.apply();
    }

    public String getFacebookStatus() {
        String fcst = app_prefs.getString(FacebookStatus, "");
        if (fcst.length() == 0) {
            return "";
        }
        return fcst;
    }

    /**
     * Only values longer than nine characters are stored, so a nine-character value is ignored
     * while the commit still runs with an empty edit; a null val throws on length().
     */
    public void save_FacebookStatus(String val) {
        SharedPreferences.Editor editor = app_prefs.edit();
        if (val.length() > 9) {
            editor.putString(FacebookStatus, val);
        }
        editor.commit();
    }

    /**
     * The key carries the installed version code, for example "chkupd_57", so an app update starts
     * from false again; keys for older versions stay in the file until logout clears it.
     */
    public boolean getCheckForTripCalled() {
        int val = getCurrentVersionCode();
        String sp_name = "chkupd_" + val;
        return app_prefs.getBoolean(sp_name, false);
    }

    public void saveCheckForTripCalled(boolean val) {
        int vv = getCurrentVersionCode();
        String sp_name = "chkupd_" + vv;
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(sp_name, val);
        editor.commit();
    }

    /**
     * Reads versionCode through the static context; if that fails, including when context is still
     * null, the exception is swallowed and 1 is used, so the flag key becomes "chkupd_1".
     */
    private static int getCurrentVersionCode() {
        int currentVersionCode = 1;
        try {
            currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ee) { }
        return currentVersionCode;
    }

    @SuppressLint("MissingPermission")
    public boolean getMakerChecker() {
        return app_prefs.getBoolean(MakerChecker, false);
    }

    public void saveMakerChecker(boolean val) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(MakerChecker, val);
        editor.commit();
    }

    /**
     * Stored as plain text with "254" as the default when the key is missing.
     */
    public String getCountryCode() {
        return app_prefs.getString(COUNTRY_CODE, "254");
    }

    public void putCountryCode(String cc) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(COUNTRY_CODE, cc);
        editor.apply();
    }

    public boolean isNumberVerified() {
        return app_prefs.getBoolean(NUMBERVERIFIED, false);
    }

    public void setNumberVerified(boolean vrf) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(NUMBERVERIFIED, vrf);
        editor.apply();
    }

    public void putVerifiedPassword(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(verified_password, value);
        editor.apply();
    }

    public String getVerifiedPassword() {
        return app_prefs.getString(verified_password, "");
    }

    public void putEncodedPhoto(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(encoded_image, value);
        editor.apply();
    }

    public String getEncodedPhoto() {
        return app_prefs.getString(encoded_image, "");
    }

    public void putFirstName(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(first_name, value);
        editor.apply();
    }

    public String getFirstName() {
        return app_prefs.getString(first_name, "");
    }

    public void putprofileimage_url(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(profileimage_url, value);
        editor.apply();
    }

    public String getprofileimage_url() {
        return app_prefs.getString(profileimage_url, "image");
    }

    public void putLastName(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(last_name, value);
        editor.apply();
    }

    public String getLastName() {
        return app_prefs.getString(last_name, "");
    }


    /**
     * String.valueOf turns a null Uri into the four-character text "null", which is stored as is,
     * while a missing key reads back as "image".
     */
    public void putPhotoUrl(Uri value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(photo_url, String.valueOf(value));
        editor.apply();
    }

    public String getPhotoUrl() {
        return app_prefs.getString(photo_url, "image");
    }

    /**
     * String.valueOf on a null String also stores the text "null" rather than removing the key;
     * putDropOffLocation works the same way.
     */
    public void putPickUpLocation(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(pick_up_location, String.valueOf(value));
        editor.apply();
    }

    public String getPickUpLocation() {
        return app_prefs.getString(pick_up_location, "");
    }

    public void putDropOffLocation(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(drop_off_location, String.valueOf(value));
        editor.apply();
    }

    public String getDropOffLocation() {
        return app_prefs.getString(drop_off_location, "");
    }

    public void putDebitCurrency(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DEBIT_CURRENCY, value);
        editor.apply();
    }

    /**
     * Falls back in order: the stored debit currency, then the user currency, then "KES" when both
     * are empty.
     */
    public String getDebitCurrency() {
        String val = app_prefs.getString(DEBIT_CURRENCY, "");
        if (val.isEmpty()) {
            val = getUserCurrency();
        }
        if (val.isEmpty()) {
            val = "KES";
        }
        return val;
    }

    public void putUserCurrency(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(UserCurrency, value);
        editor.apply();
    }

    public String getUserCurrency() {
        return app_prefs.getString(UserCurrency, "");
    }

    public void putPaymentBanks(String banks) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(payment_banks, banks);
        editor.commit();
    }

    public String getPaymentBanks() {
        return app_prefs.getString(payment_banks, "");
    }

    public void putPaymentCards(String cards) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PAYMENT_CARDS, cards);
        editor.commit();
    }

    public String getPaymentCards() {
        return app_prefs.getString(PAYMENT_CARDS, "");
    }

    /**
     * Picks a default semicolon-separated station list for the current country, comparing names
     * without regard to case; a country other than the four handled here keeps the list set on the
     * first line.
     */
    public String get_radioStation() {
        String rr = "No Music. I prefer Silence;Connect my Bluetooth Music;Capital FM;Classic 105;One FM;X FM";
        String cc = getCurrentCountry();
        if (!cc.equalsIgnoreCase(DefaultCountry)) {
            if (cc.equalsIgnoreCase("Uganda")) {
                rr = "No Music. I prefer Silence;"
                        + "Connect my Bluetooth Music;"
                        + "Galaxy FM;"
                        + "Capital FM;"
                        + "Radio Simba;"
                        + "Akaboozi;"
                        + "Radiocity;"
                        + "Radio One FM 90;"
                        + "Kadongo Kamu Channel;"
                        + "XFM";
            } else if (cc.equalsIgnoreCase("Zambia")) {
                rr = "No Music. I prefer Silence;"
                        + "Connect my Bluetooth Music;"
                        + "Hot FM;"
                        + "ZNBC Radio 4;"
                        + "Sky FM;"
                        + "Q FM;"
                        + "Radio Phoenix;"
                        + "Radio 5FM;"
                        + "Millenium FM;"
                        + "Radio Dove;"
                        + "Parliament Radio;"
                        + "United Voice Radio;"
                        + "Ama FM;"
                        + "Money FM;"
                        + "Hone FM;"
                        + "Metro FM;"
                        + "Komboni FM;"
                        + "ZNBC Radio 2;"
                        + "Rock FM;"
                        + "BBC World Service;"
                        + "Yatsani Radio;"
                        + "Power FM;"
                        + "RFI English Service;"
                        + "Roots FM;"
                        + "ZNBC Radio 1;"
                        + "One Love FM;"
                        + "Congwe Community;"
                        + "Pan African Radio;"
                        + "Radio Christian Voice;"
                        + "Joy FM;"
                        + "Choice FM";
            } else if (cc.equalsIgnoreCase("Tanzania")) {
                rr = "No Music. I prefer Silence;"
                        + "Connect my Bluetooth Music;"
                        + "Clouds FM;"
                        + "E FM;"
                        + "Radio Safina;"
                        + "East Africa Radio;"
                        + "Radio One;"
                        + "Abood FM;"
                        + "Choice FM;"
                        + "Bongo Radio";
            }
        } else {
            rr = "No Music. I prefer Silence;"
                    + "Connect my Bluetooth Music;"
                    + "Capital FM;"
                    + "Classic 105;"
                    + "One FM;"
                    + "X FM";

        }
        // A stored list always wins over the country default; the default is used only when the
        // key is missing or holds an empty string.
        String stations = app_prefs.getString(radioStation, rr);
        if (stations == null || stations.length() < 1) {
            stations = rr;
        }
        AppUtils2.log("ridecountries-stations-get", "" + stations);
        return stations;
    }

    /**
     * Clears every key in the file, including the header key and IV and the cached device name,
     * with commit(), so the wipe is on disk before the shortcuts are removed.
     */
    public void logout() {
        app_prefs.edit().clear().commit();
        // Uses the static context, so it acts on whichever Context was last given to a
        // constructor.
        AppUtils2.removeAllShortcuts(context);
    }

    public void save_radioStation(String stations) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(radioStation, stations);
        editor.apply();
    }


    public void save_selectedStation(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(selectedRadioStation, value);
        editor.apply();
    }

    public String get_selectedRadioStation() {
        return app_prefs.getString(selectedRadioStation, "No Music. I prefer silence");
    }

    public boolean getIsCorporate() {
        return app_prefs.getBoolean(is_corporate, false);
    }

    public void putIsCorporate(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(is_corporate, valll);
        editor.apply();
    }

    public boolean getIsWifiAvailableInCountry() {
        return app_prefs.getBoolean(IsWifiAvailableInCountry, false);
    }

    public void putIsWifiAvailableInCountry(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IsWifiAvailableInCountry, valll);
        editor.apply();
    }

    public boolean getIsPanicAvailableInCountry() {
        return app_prefs.getBoolean(PanicAvailableInCountry, false);
    }

    /**
     * Also sets showPanicButton to the same value; a later putshowPanicButton call can still
     * change the button on its own.
     */
    public void putIsPanicAvailableInCountry(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(PanicAvailableInCountry, valll);
        editor.apply();
        putshowPanicButton(valll);
    }

    public boolean getshowPanicButton() {
        return app_prefs.getBoolean(showPanicButton, false);
    }

    public void putshowPanicButton(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(showPanicButton, valll);
        editor.apply();
    }

    public boolean getcontactSaved() {
        return app_prefs.getBoolean(contactssaved, false);
    }

    public void putcontactSaved(boolean valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(contactssaved, valll);
        editor.apply();
    }

    public String getsambazaBalance() {
        return app_prefs.getString(sambazaBalance, "");
    }

    public void putsambazaBalance(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(sambazaBalance, valll);
        editor.apply();
    }

    /**
     * Upper-cases the first letter of the string and the first letter after each whitespace,
     * leaving all other characters as they are: "aBC dEF" becomes "ABC DEF". Unlike
     * WordUtils.capitalizeFully, it lowercases nothing.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            // The flag stays set across characters that are neither letters nor whitespace, so
            // "9abc" becomes "9Abc" and "s10 max" becomes "S10 Max".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * Built from the running platform, not from preferences, for example "Android SDK: 33 (13)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }

    public String getNotificationSettings() {
        return app_prefs.getString(NotificationSettings, "");
    }

    public void putNotificationSettings(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(NotificationSettings, value);
        editor.apply();
    }

    /**
     * Returns 4 until putSkipDriverCount stores a value; getPromoStep likewise defaults to 1.
     */
    public int getSkipDriverCount() {
        return app_prefs.getInt(SkipDriverCount, 4);
    }

    public void putSkipDriverCount(int count) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(SkipDriverCount, count);
        editor.apply();
    }

    public int getPromoStep() {
        return app_prefs.getInt(PromoStep, 1);
    }

    public void putPromoStep(int count) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt(PromoStep, count);
        editor.apply();
    }

    public String getPromoName() {
        return app_prefs.getString(PromoName, "");
    }

    public void putPromoName(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoName, value);
        editor.apply();
    }

    public String getPromoUserName() {
        return app_prefs.getString(PromoUserName, "");
    }

    public void putPromoUserName(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoUserName, value);
        editor.apply();
    }

    public String getPromoUserImage() {
        return app_prefs.getString(PromoUserImage, "");
    }

    public void putPromoUserImage(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoUserImage, value);
        editor.apply();
    }

    public String getPromoMaximumTimes() {
        return app_prefs.getString(PromoMaximumTimes, "");
    }

    public void putPromoMaximumTimes(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoMaximumTimes, value);
        editor.apply();
    }

    public String getPromoOccasion() {
        return app_prefs.getString(PromoOccasion, "");
    }

    public void putPromoOccasion(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoOccasion, value);
        editor.apply();
    }

    public String getPromoStartDate() {
        return app_prefs.getString(PromoStartDate, "");
    }

    public void putPromoStartDate(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoStartDate, value);
        editor.apply();
    }

    public String getPromoEndDate() {
        return app_prefs.getString(PromoEndDate, "");
    }

    public void putPromoEndDate(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoEndDate, value);
        editor.apply();
    }

    public String getPromoStartTime() {
        return app_prefs.getString(PromoStartTime, "");
    }

    public void putPromoStartTime(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoStartTime, value);
        editor.apply();
    }

    public String getPromoEndTime() {

        return app_prefs.getString(PromoEndTime, "");
    }

    public void putPromoEndTime(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoEndTime, value);
        editor.apply();
    }

    public String getPromoMobileNumbers() {
        return app_prefs.getString(PromoMobileNumbers, "");
    }

    public void putPromoMobileNumbers(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoMobileNumbers, value);
        editor.apply();
    }

    public String getPromoValue() {
        return app_prefs.getString(PromoValue, "");
    }

    public void putPromoValue(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoValue, value);
        editor.apply();
    }

    public String getPromoMaximumLimit() {
        return app_prefs.getString(PromoMaximumLimit, "");
    }

    public void putPromoMaximumLimit(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoMaximumLimit, value);
        editor.apply();
    }

    public String getPromoPaymentMethod() {
        return app_prefs.getString(PromoPaymentMethod, "");
    }

    public void putPromoPaymentMethod(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoPaymentMethod, value);
        editor.apply();
    }

    public String getPromoImage() {
        return app_prefs.getString(PromoImage, "");
    }

    public void putPromoImage(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoImage, value);
        editor.apply();
    }

    public String getgifURL() {
        return app_prefs.getString(gifURL, "");
    }

    public void putgifURL(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(gifURL, value);
        editor.apply();
    }

    public String getPromoRiderUsage() {
        return app_prefs.getString(PromoRiderUsage, "");
    }

    public void putPromoRiderUsage(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(PromoRiderUsage, value);
        editor.apply();
    }

    public String getFacebookApi() {
        return "https://rider.example/Rider/Rider.aspx";
    }

    public void setFacebookApi(String fbap) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(facebookapi, fbap);
        editor.apply();
    }

    /**
     * Lower-cases the input with Locale.ENGLISH and then encrypts it, so "ABC" and "abc" give the
     * same ciphertext; a null input is encrypted as "".
     */
    public static String eaesHeader(String str_to_do, String key, String IV) {
        String encryptedString = "";
        String plainText = str_to_do == null ? "" : str_to_do.toLowerCase(Locale.ENGLISH);
        try {
            // The key and IV are used as raw UTF-8 bytes: the key must come to 16, 24 or 32 bytes
            // and the IV to 16 bytes, or cipher.init throws and the catch below returns the input
            // unencrypted.
            byte[] raw = key.getBytes("UTF-8");
            byte[] iv = IV.getBytes("UTF-8");
            AppUtils2.log("encrypt_keys", "Plaintext: " + plainText + " <><><> Key: " + raw + " <><><> " + iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(plainText.getBytes("UTF-8"));
            // Base64.DEFAULT inserts a line break every 76 characters; trim() removes only the
            // trailing one, so longer ciphertexts still contain inner line breaks.
            encryptedString = Base64.encodeToString(enc, Base64.DEFAULT).trim();
            AppUtils2.log("encrypt_string", encryptedString);
            return encryptedString;
        } catch (Exception e1) {
            e1.printStackTrace();
            AppUtils2.log("encrypt_string_error", e1.getMessage());
            // On failure the original, unlowercased input is returned
            return str_to_do;
        }
    }

    /**
     * The default is 16 ASCII characters, so it works as an AES-128 key in eaesHeader;
     * getHeaderIV's default also has the 16 bytes a CBC IV needs.
     */
    public String getHeaderKey() {
        return app_prefs.getString("header_key", "ABCD!@#$!@#$ABCD");
    }

    /**
     * Stored as plain text with commit(); logout clears it, after which getHeaderKey returns the
     * default again, and putHeaderIV behaves the same way.
     */
    public void putHeaderKey(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("header_key", valll);
        editor.commit();
    }

    public String getHeaderIV() {
        return app_prefs.getString("header_iv", "ABCD!@#$!@#$ABCD");
    }

    public void putHeaderIV(String valll) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("header_iv", valll);
        editor.commit();
    }
}
