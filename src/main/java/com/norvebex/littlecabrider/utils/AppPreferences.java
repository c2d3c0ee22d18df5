/*
 * Keeps the rider app's settings, session data and cached values in one private SharedPreferences
 * file, and passes a subset of keys to EncryptedPreferences, which each such accessor builds anew
 * from the static context that the constructor stores. Getters fall back to a fixed default when a
 * key was never written, most often an empty string or false; setters save either with commit(),
 * which writes synchronously, or with apply(), which updates memory at once and writes to disk in
 * the background. Static helpers wrap AesCrypto with fixed key and IV strings, check and request
 * runtime permissions, read telephony values and delete files. getCommonTags joins the phone
 * number, device name, device identifier, SDK version, country, city and last coordinates into one
 * pipe-delimited string.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Final, and built through its injectable constructor; it keeps no state beyond the preferences
 * handle and the shared static context, so separate instances read and write the same file.
 */
public final class AppPreferences {
    /**
     * Each of these fields holds the actual key string under which a value is saved in app_prefs.
     * Changing one of the values strands data already written under the old key, because the
     * getters then read a key that is absent and return their defaults.
     */
    String trip_id_compare = "tifgcm";
    String LastCR = "lcrtyu";
    String rider_settings = "rrsht";
    String driveremail = "demls";
    String isxmas = "ismasa";
    String isvalentine = "isvale";
    /**
     * Key for the phone number awaiting verification; the stored value is the eaes3 ciphertext,
     * never the plain number.
     */
    private String nonverified_phonenumber = "nvnertyr";
    /**
     * Key for the last geocoded point, saved as one "lat,lng" string by putLatestGeocodedLL and
     * split again by getLatestGeocodedLL.
     */
    String LatestGeocodedLL = "lgcdll";
    String trip_currency = "xdrfv";
    String AvailableNotificationSettings = "avnts";
    String tripvehicle_url = "tvul";
    /**
     * Key for the launch counter that get_opened_app_count increments on every call.
     */
    String opened_app_count = "oacs";
    /**
     * The three festival keys, unlike the short keys above, use readable names; the put/get pairs
     * at the end of the class both go through these fields.
     */
    String FestivalBannerImage = "festivalBannerImage";
    String FestivalBannerBG = "festivalBannerBG";
    String FestivalHeaderColor = "festivalHeaderColor";

    /**
     * Opens the preferences file named by AppConstants2.PREF_NAME and records ctx in the static
     * context field, so every instance, and the static helpers that read context, use the Context
     * passed to the most recent construction.
     */
    @Inject
    public AppPreferences(Context ctx) {
        // MODE_PRIVATE limits the file to this app. Every getter and setter in the class works on
        // this one handle.
        app_prefs = ctx.getSharedPreferences(AppConstants2.PREF_NAME, Context.MODE_PRIVATE);
        // Written through this, but the field is static, so the assignment is shared across
        // instances rather than held per object.
        this.context = ctx;
    }

    private SharedPreferences app_prefs;
    /**
     * Static so that static members such as getOperatorName() and getAPKVersion() can reach it;
     * those calls need an AppPreferences to have been constructed first, since the field stays
     * null until then.
     */
    private static Context context;

    /**
     * Hands out a fresh editor on the same file; a caller's edits take effect only when it calls
     * apply() or commit() on that editor.
     */
    final SharedPreferences.Editor getSPEditor() {
        return app_prefs.edit();
    }


    /**
     * Saves val under key in the encrypted store; a new EncryptedPreferences is built on every
     * call, as in each delegating method below, so no encrypted-store object outlives the call.
     */
    public final void put_key_value(String key, String val) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.put_key_value(key, val);
    }

    /**
     * Reads key from the encrypted store; the value returned for a missing key is whatever
     * EncryptedPreferences.get_key_value gives.
     */
    public final String get_key_value(String key) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.get_key_value(key);
    }

    /**
     * Same lookup with a caller-chosen fallback def, passed through to EncryptedPreferences
     * unchanged.
     */
    public final String get_key_value(String key, String def) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.get_key_value(key, def);
    }


    /**
     * False until putAddPlacesHelpViewed(true) has run, so a fresh install or a logout shows the
     * help again.
     */
    public final boolean IsAddPlacesHelpViewed() {
        return app_prefs.getBoolean("IsAddPlacesHelpViewed", false);
    }


    /**
     * Saved with apply(), so a read right after this returns the new value from memory even before
     * the disk write ends.
     */
    public final void putAddPlacesHelpViewed(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("IsAddPlacesHelpViewed", isviewed);
        editor.apply();
    }


    /**
     * Encrypts msg with AesCrypto, using a key derived by AesCrypto.SHA256 from the first fixed
     * key string and the matching fixed IV string. Any exception is swallowed and the empty string
     * returned, so a caller cannot tell a failed encryption from an empty result.
     */
    public static final String eaes(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();

            // The second argument, 32, is the length passed to AesCrypto.SHA256 when it derives
            // the key text from the fixed string.
            String bf = AesCrypto.SHA256("AES_KEY_PLACEHOLDER_1", 32);

            encrypted_msg = encryptor2.encrypt(msg, bf, "IV_PLACEHOLDER_1");
        } catch (Exception e27) {
        }
        return encrypted_msg;
    }

    /**
     * Passes the same key string and IV as eaes; its counterpart for reading is daes_driver, which
     * delegates to EncryptedPreferences.
     */
    public static final String eaes_driver(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            encrypted_msg = encryptor2.encrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_1", 32), "IV_PLACEHOLDER_1");
        } catch (Exception e27) {
        }
        return encrypted_msg;
    }

    /**
     * Uses the second key/IV pair, which daes_local uses for decryption, so text from here must be
     * read back with daes_local and not with daes.
     */
    public static final String eaes_local(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            encrypted_msg = encryptor2.encrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_2", 32), "IV_PLACEHOLDER_2");
        } catch (Exception e27) {
        }
        return encrypted_msg;
    }

    /**
     * Same key and IV as eaes_local, but every "\n" is removed from the result before it is
     * returned, so a value such as "ab\ncd" comes back as "abcd" and fits on one line; on failure
     * the empty string is returned, which the replace leaves unchanged.
     */
    public static final String eaes_local_no_new_line(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            encrypted_msg = encryptor2.encrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_2", 32), "IV_PLACEHOLDER_2");
        } catch (Exception e27) {
        }
        return encrypted_msg.replace("\n", "");
    }

    /**
     * Third key/IV pair, read back by daes2.
     */
    public static final String eaes2(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            encrypted_msg = encryptor2.encrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_3", 32), "IV_PLACEHOLDER_3");
        } catch (Exception e27) {
        }
        return encrypted_msg;
    }

    /**
     * Fourth key/IV pair, read back by daes3; putPhoneNumberToBeVerified stores numbers in this
     * form.
     */
    public static final String eaes3(String msg) {
        String encrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            encrypted_msg = encryptor2.encrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_4", 32), "IV_PLACEHOLDER_4");
        } catch (Exception e27) {
        }
        return encrypted_msg;
    }

    /**
     * Decryption for eaes output lives in EncryptedPreferences; this only forwards msg.
     */
    public static final String daes(String msg) {
        return EncryptedPreferences.daes(msg);
    }

    /**
     * Forwards to EncryptedPreferences.daes_driver, the reader for eaes_driver output.
     */
    public static final String daes_driver(String msg) {
        return EncryptedPreferences.daes_driver(msg);
    }

    /**
     * Despite its parameter names, Key supplies the raw AES key bytes (platform default charset)
     * and Iv is the plaintext to encrypt. Key must give 16, 24 or 32 bytes or init throws, and
     * this method lets every exception reach the caller. Because init gets no IV, the provider
     * picks a random one, so encrypting the same text twice yields different output.
     */
    public static String encrypt(String Key, String Iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec sKey = new SecretKeySpec(Key.getBytes(), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, sKey);
        // The random IV must be kept with the ciphertext, because decrypt reads it back from the
        // front of the data.
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal((Iv.getBytes("UTF-8")));
        // Layout is IV then ciphertext. For a 16-byte key and the 5-byte plaintext "hello": 16 IV
        // bytes plus one 16-byte padded block gives 32 bytes, which Base64 turns into 44
        // characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        // Base64.DEFAULT inserts line breaks in the output; decrypt uses the same flag, which
        // accepts them.
        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    /**
     * Reverses encrypt: Iv is really the Base64 payload and Key the same key text used to encrypt.
     * Any failure, such as bad Base64, a wrong key or a short payload, is logged and the empty
     * string returned.
     */
    public static String decrypt(String Key, String Iv) {
        byte[] decrypted = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec sKey = new SecretKeySpec(Key.getBytes(), "AES");
            byte[] data = Base64.decode(Iv.getBytes(), Base64.DEFAULT);
            // For AES the block size is 16, which is also the length of the IV that encrypt placed
            // first.
            int ivLen = cipher.getBlockSize();
            // The IV is taken from bytes 0 to ivLen-1 of the decoded data.
            cipher.init(Cipher.DECRYPT_MODE, sKey, new IvParameterSpec(data, 0, ivLen));
            // Only the bytes after the IV are deciphered; PKCS5 padding is stripped by doFinal,
            // and a mismatch in key or padding throws into the catch.
            decrypted = cipher.doFinal(data, ivLen, data.length - ivLen);

            return new String(decrypted, "UTF-8");
        } catch (Exception ex) {
            AppUtils2.log("decrypt_response-error", "" + ex.getMessage());
        }
        return "";
    }


    /**
     * Reader for eaes_local and eaes_local_no_new_line output; on an exception it prints the stack
     * trace and returns the empty string.
     */
    public static final String daes_local(String msg) {
        String decrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            decrypted_msg = encryptor2.decrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_2", 32), "IV_PLACEHOLDER_2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted_msg;
    }

    /**
     * Reader for eaes2 output with the same failure handling: empty string on any exception.
     */
    public static final String daes2(String msg) {
        String decrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            decrypted_msg = encryptor2.decrypt(msg, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_3", 32), "IV_PLACEHOLDER_3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted_msg;
    }

    /**
     * Reader for eaes3 output; getPhoneNumberToBeVerified passes the stored ciphertext straight
     * through here.
     */
    public static final String daes3(String msg) {
        String decrypted_msg = "";
        try {
            AesCrypto encryptor2 = new AesCrypto();
            decrypted_msg = encryptor2.decrypt(msg,
                    AesCrypto.SHA256("AES_KEY_PLACEHOLDER_4", 32), "IV_PLACEHOLDER_4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted_msg;
    }

    /**
     * commit() writes synchronously, so the id is on disk before the method returns.
     */
    public final void save_CreateRequestUniqueID(String requestid) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("CreateRequestUniqueID", requestid);
        editor.commit();
    }


    public final String getCreateRequestUniqueID() {
        return app_prefs.getString("CreateRequestUniqueID", "");
    }


    /**
     * Either branch makes the same one-permission request with the given request code, and the
     * user's answer arrives in the activity's onRequestPermissionsResult. Only the log line
     * written differs, and any exception is swallowed.
     */
    public static final void requestPermission(String permission, int code, Activity activity) {
        try {
            AppUtils2.log("premissions-20", "" + permission);
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                AppUtils2.log("premissions-22", "" + permission);
                ActivityCompat.requestPermissions(activity, new String[]{permission},
                        code);
            } else {
                AppUtils2.log("premissions-23", "" + permission);
                ActivityCompat.requestPermissions(activity, new String[]{permission
                        },
                        code);
            }
            AppUtils2.log("premissions-24", "" + permission);
        } catch (Exception ex) {
        }
    }


    /**
     * True only for PERMISSION_GRANTED; a denied permission or any other result gives false.
     */
    public static final boolean checkPermission(String permission, Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                permission);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null and empty values are dropped, so a failed lookup never overwrites an identifier already
     * stored under "IMEI".
     */
    public final void putIMEI(String imei) {
        if (imei == null) return;
        if (imei.isEmpty()) return;
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("IMEI", imei);
        editor.commit();
    }

    /**
     * Empty string until saveTripIDToCompare has stored a value.
     */
    public final String getTripIDToCompare() {
        return app_prefs.getString(trip_id_compare, "");
    }

    public final void saveTripIDToCompare(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(trip_id_compare, id);
        editor.commit();
    }

    /**
     * Empty string until saveLastCR has stored a value.
     */
    public final String getLastCR() {
        return app_prefs.getString(LastCR, "");
    }

    public final void saveLastCR(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(LastCR, id);
        editor.commit();
    }

    /**
     * Returns the stored settings text as saved, or empty if saveRiderSettings never ran.
     */
    public final String getRiderSettings() {
        return app_prefs.getString(rider_settings, "");
    }

    public final void saveRiderSettings(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(rider_settings, id);
        editor.commit();
    }


    /**
     * The invite message is kept only in the encrypted store.
     */
    public final String getInviteMessage() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getInviteMessage();
    }


    public final void putInviteMessage(String msg) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putInviteMessage(msg);

    }

    /**
     * Payment mode is read from the encrypted store, where saveTripPaymentMode writes both name
     * and mode.
     */
    public final String getTripPaymentMode() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getTripPaymentMode();
    }


    public final void saveTripPaymentMode(String name, String mode) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.saveTripPaymentMode(name, mode);
    }


    /**
     * Falls back to a fixed question when the stored text is missing or empty, so the caller
     * always gets text to show.
     */
    public final String getPanicText() {
        String panic = app_prefs.getString("PanicText", "");

        // AppUtils2.nullCheck with "" runs before the emptiness test.
        if (AppUtils2.nullCheck(panic, "").isEmpty())
            panic = "Would you like to send a distress call to authorities near you?";
        return panic;
    }

    public final void savePanicText(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PanicText", id);
        editor.commit();
    }


    /**
     * Despite its parameter name, stores whatever view id the caller gives under "VIEWID".
     */
    public final void putVIEWID(String imei) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("VIEWID", imei);
        editor.commit();
    }

    public final String getVIEWID() {
        return app_prefs.getString("VIEWID", "");
    }


    /**
     * Empty string until saveUniqueTripID runs.
     */
    public final String getUniqueTripID() {
        return app_prefs.getString("unique_trip_id", "");
    }

    public final void saveUniqueTripID(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("unique_trip_id", id);
        editor.commit();
    }

    /**
     * Reads the network operator name from TelephonyManager. The replaceAll pattern \\| matches a
     * literal pipe, so "Net|Co" becomes "Net-Co"; any exception during the replacement is
     * swallowed and the name returned as read.
     */
    public static final String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();

        try {
            carrierName = carrierName.replace("\\|", "-");
            carrierName = carrierName.replaceAll("\\|", "-");
        } catch (Exception e) {
        }
        AppUtils2.log("operatiorname", "" + carrierName);
        return carrierName;
    }


    /**
     * Same as the overload above but uses the static context, so an AppPreferences must have been
     * constructed before this is called.
     */
    public static final String getOperatorName() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();

        try {
            carrierName = carrierName.replace("\\|", "-");
            carrierName = carrierName.replaceAll("\\|", "-");
        } catch (Exception e) {
        }
        AppUtils2.log("operatiorname", "" + carrierName);
        return carrierName;
    }


    /**
     * Wallet names and ids below are kept only in the encrypted store.
     */
    public final String getRideWalletNames() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getRideWalletNames();
    }


    public final void putRideWalletNames(String val) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putRideWalletNames(val);
    }


    public final String getRideWalletIDs() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getRideWalletIDs();
    }


    public final void putRideWalletIDs(String val) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putRideWalletIDs(val);
    }

    /**
     * City comes from the encrypted store; saveCurrentCity writes it.
     */
    public final String getCurrentCity() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCurrentCity();

    }

    /**
     * Flag kept in the encrypted store, written by saveCheckForTripCalled.
     */
    public final boolean getCheckForTripCalled() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCheckForTripCalled();
    }

    public final void saveCheckForTripCalled(boolean cancalled) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.saveCheckForTripCalled(cancalled);
    }


    public final void saveCurrentCity(String city) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.saveCurrentCity(city);
    }

    /**
     * Country comes from the encrypted store; putCountry is the writer, and getCountry,
     * getStarboyUserCurrency, get_radioStation and putIsPanicAvailableInCountry all read it.
     */
    public final String getCurrentCountry() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCurrentCountry();
    }

    /**
     * Returns the name already in title case, because saveDriverName formats it before writing.
     */
    public final String getDriverName() {
        return app_prefs.getString("DriverName", "");
    }

    /**
     * WordUtils.capitalizeFully lowercases each space-separated word and then uppercases its first
     * letter, so "jOHN DOE" is stored as "John Doe".
     */
    public final void saveDriverName(String name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverName", WordUtils.capitalizeFully(name));
        editor.commit();
    }

    /**
     * Driver email is stored under the short key held in driveremail.
     */
    public final String getDriverEmail() {
        return app_prefs.getString(driveremail, "");
    }

    public final void saveDriverEmail(String email) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(driveremail, email);
        editor.commit();
    }

    public final String getDriverMobileNumber() {
        return app_prefs.getString("DriverMobileNumber", "");
    }

    public final void saveDriverMobileNumber(String mobile) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverMobileNumber", mobile);
        editor.commit();
    }

    public final String getDriverPicture() {
        return app_prefs.getString("DriverPicture", "");
    }

    public final void saveDriverPicture(String picture) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverPicture", picture);
        editor.commit();
    }

    /**
     * Pickup and drop-off coordinates are stored as the caller's strings, not parsed, and read
     * back unchanged; each getter returns "" when unset.
     */
    public final String getPickUpLatitude() {
        return app_prefs.getString("REQUESTPICKUPLATITUDE", "");
    }

    public final void savePickUpLatitude(String latitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("REQUESTPICKUPLATITUDE", latitude);
        editor.commit();
    }

    public final String getPickUpLongitude() {
        return app_prefs.getString("REQUESTPICKUPLONGITUDE", "");
    }

    public final void savePickUpLongitude(String longitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("REQUESTPICKUPLONGITUDE", longitude);
        editor.commit();
    }

    public final String getDropOffLatitude() {
        return app_prefs.getString("REQUESTDROPOFFLATITUDE", "");
    }

    public final void saveDropOffLatitude(String latitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("REQUESTDROPOFFLATITUDE", latitude);
        editor.commit();
    }

    public final String getDropOffLongitude() {
        return app_prefs.getString("REQUESTDROPOFFLONGITUDE", "");
    }

    public final void saveDropOffLongitude(String longitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("REQUESTDROPOFFLONGITUDE", longitude);
        editor.commit();
    }

    /**
     * Stop number strings, empty until saved.
     */
    public final String getPickUpStopNumber() {
        return app_prefs.getString("PickUpStopNumber", "");
    }

    public final void savePickUpStopNumber(String stop) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PickUpStopNumber", stop);
        editor.commit();
    }

    public final String getDropOffStopNumber() {
        return app_prefs.getString("DropOffStopNumber", "");
    }

    public final void saveDropOffStopNumber(String stop) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DropOffStopNumber", stop);
        editor.commit();
    }

    public final String getDropOffStopName() {
        return app_prefs.getString("DropOffStopName", "");
    }

    public final void saveDropOffStopName(String stop) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DropOffStopName", stop);
        editor.commit();
    }

    /**
     * Driver vehicle details below are plain strings with an empty default.
     */
    public final String getDriverCarModel() {
        return app_prefs.getString("DriverCarModel", "");
    }

    public final void saveDriverCarModel(String model) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverCarModel", model);
        editor.commit();
    }

    public final String getDriverCarColor() {
        return app_prefs.getString("DriverCarColor", "");
    }

    public final void saveDriverCarColor(String color) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverCarColor", color);
        editor.commit();
    }

    /**
     * Rating is stored as text; callers must parse it.
     */
    public final String getDriverRating() {
        return app_prefs.getString("DriverRating", "");
    }

    public final void saveDriverRating(String rating) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverRating", rating);
        editor.commit();
    }

    /**
     * Saved with apply(), unlike most neighbours that use commit().
     */
    public final void putDeviceAndroidVersion(String androidversion) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("android_version", androidversion);
        editor.apply();
    }

    public final String getDeviceAndroidVersion() {
        return app_prefs.getString("android_version", "");
    }


    /**
     * False on a fresh install and again after logout, which clears every key.
     */
    public final boolean getIsLoggedIn() {
        return app_prefs.getBoolean("logged_in", false);
    }

    public final void putIsLoggedIn(boolean is_logged_in) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("logged_in", is_logged_in);
        editor.commit();
    }

    /**
     * Each help flag below has its own key, defaults to false and is saved with commit().
     */
    public final boolean getIsNewCorpHelpViewd() {
        return app_prefs.getBoolean("INCHV", false);
    }

    public final void putIsNewCorpHelpViewd(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("INCHV", isviewed);
        editor.commit();
    }

    public final boolean getisNewHelpViewd() {
        return app_prefs.getBoolean("HVN", false);
    }

    public final void putNewHelpViewd(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("HVN", isviewed);
        editor.commit();
    }

    public final boolean getisTripChatHelpViewd() {
        return app_prefs.getBoolean("TCHVR", false);
    }

    public final void putTripChatHelpViewd(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("TCHVR", isviewed);
        editor.commit();
    }


    public final boolean getIsQuickCorpHelpViewed() {
        return app_prefs.getBoolean("QCHVN", false);
    }

    public final void putQuickCorpHelpViewed(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("QCHVN", isviewed);
        editor.commit();
    }


    public final boolean getIsAddInstructionHelpViewed() {
        return app_prefs.getBoolean("AINHV", false);
    }

    public final void putAddInstructionHelpViewed(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("AINHV", isviewed);
        editor.commit();
    }

    public final boolean getisPPHelpViewed() {
        return app_prefs.getBoolean("PPHelpViewed", false);
    }

    public final void putPPHelpViewed(boolean isviewed) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("PPHelpViewed", isviewed);
        editor.commit();
    }

    public final boolean getisHelpViewed() {
        return app_prefs.getBoolean("isHelpViewed2", false);
    }

    public final void putisHelpViewed(boolean ishelp) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isHelpViewed2", ishelp);
        editor.commit();
    }


    /**
     * Returns the stored flag, false by default.
     */
    public final boolean getisXMas() {
        boolean isxmas = app_prefs.getBoolean(this.isxmas, false);
        getgifURL().isEmpty();

        return isxmas;
    }

    public final void putisXMas(boolean is_xmas) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(this.isxmas, is_xmas);
        editor.commit();
    }


    /**
     * False until putisValentine(true) runs.
     */
    public final boolean getisValentine() {
        return app_prefs.getBoolean(this.isvalentine, false);
    }

    public final void putisValentine(boolean is_val) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(isvalentine, is_val);
        editor.commit();
    }


    public final void putisDDViewed(boolean is_first_time) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("ddviewed", is_first_time);
        editor.commit();
    }


    public final boolean getisDDViewed() {
        return true;
    }


    public final void putisBritamViewed(boolean is_first_time) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("britamviewed", is_first_time);
        editor.commit();
    }


    public final boolean getisBritamViewed() {
        return true;
    }


    /**
     * Returns the cached name when it is longer than one character; otherwise builds one from
     * Build.MANUFACTURER and Build.MODEL.
     */
    public final String getDeviceName() {
        // Prefixing "" turns a null from getString into "null", so the length test never meets
        // null.
        String name = "" + app_prefs.getString("device_name", "");
        if (name.length() > 1) {
            return name;
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already starts with the maker, such as maker "acme" and model "acme X1",
        // the result is capitalize(model), "Acme X1", and this branch returns without caching, so
        // it is rebuilt on every call.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        // Otherwise maker "acme" and model "X1" give "Acme X1", which is cached for later calls.
        name = capitalize(manufacturer) + " " + model;
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("device_name", name);
        editor.apply();
        return name;
    }


    /**
     * Plate number string, empty until saved.
     */
    public final String getDriverCarNumberPlate() {
        return app_prefs.getString("DriverCarNumberPlate", "");
    }

    public final void saveDriverCarNumberPlate(String number) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DriverCarNumberPlate", number);
        editor.commit();
    }


    /**
     * The number is encrypted with eaes3 before storage; if encryption fails, eaes3 returns "" and
     * that empty string is what gets stored.
     */
    public final void putPhoneNumberToBeVerified(String phonenumber) {
        SharedPreferences.Editor editor = app_prefs.edit();

        AppUtils2.log("getphonenumber", "" + phonenumber);

        String the_number = eaes3(phonenumber);
        editor.putString(this.nonverified_phonenumber, the_number);
        editor.apply();
    }


    /**
     * Decrypts the stored ciphertext with daes3; it returns "" when decryption throws.
     */
    public final String getPhoneNumberToBeVerified() {
        return daes3(app_prefs.getString(this.nonverified_phonenumber, ""));
    }


    /**
     * Saved with apply() under a readable key, with no encryption.
     */
    public final void putRegisterSMSProvider(String provider) {
        SharedPreferences.Editor editor = app_prefs.edit();

        AppUtils2.log("RegisterSMSProvider", "" + provider);

        editor.putString("RegisterSMSProvider", provider);
        editor.apply();
    }


    public final String getRegisterSMSProvider() {
        return app_prefs.getString("RegisterSMSProvider", "");
    }


    /**
     * Saves the number in the encrypted store, then writes "" to the plain "phone_number" key in
     * this file.
     */
    public final void putVerifiedPhoneNumber(String phonenumber) {
        EncryptedPreferences emp = new EncryptedPreferences(context);

        emp.putVerifiedPhoneNumber(phonenumber);

        SharedPreferences.Editor editor = app_prefs.edit();

        editor.putString("phone_number", "");
        editor.apply();
    }


    /**
     * The stored value is read first, but the result is always the one freshly computed by the
     * last checkDeviceImei call, which also stores it through putIMEI.
     */
    public final String getDeviceImei() {
        String theimei = AppUtils2.nullCheck(app_prefs.getString("IMEI", ""), "");

        if (theimei.isEmpty()) {
            theimei = checkDeviceImei();
        }

        theimei = checkDeviceImei();

        return theimei;
    }

    /**
     * Every "+" is stripped from the encrypted-store value, so "+15550100" is returned as
     * "15550100".
     */
    public final String getVerifiedPhoneNumber() {

        EncryptedPreferences emp = new EncryptedPreferences(context);

        String phone = emp.getVerifiedPhoneNumber().replace("+", "");

        AppUtils2.log("xyzphonenumber-----------------", "" + phone);

        return phone;
    }


    /**
     * Builds a Glide ObjectKey from a stored timestamp. While the same key is passed, Glide can
     * reuse cached images; the first call, or one with is_refresh true, writes the current time in
     * milliseconds, so later loads use the new key.
     */
    public ObjectKey getCacheSignature(boolean is_refresh) {
        String s = app_prefs.getString("mycachesignature", "");

        if (s.isEmpty() || is_refresh) {
            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString("mycachesignature", String.valueOf(System.currentTimeMillis()));
            editor.apply();
            // apply() updates the in-memory map at once, so this read already sees the timestamp
            // just written.
            s = app_prefs.getString("mycachesignature", "");
        }

        ObjectKey sig = new ObjectKey(s);

        return sig;
    }


    /**
     * Stores the identifier from getDeviceImei and returns a fresh checkDeviceImei result.
     */
    public final String getIMEI(Activity activity) {
        putIMEI(getDeviceImei());
        return checkDeviceImei();
    }

    /**
     * Same flow as the Activity overload; getCommonTags() uses this one.
     */
    public final String getIMEI() {
        putIMEI(getDeviceImei());
        return checkDeviceImei();
    }


    /**
     * Picks an identifier by SDK level. API 23 to 28: TelephonyManager.getDeviceId when
     * READ_PHONE_STATE is granted, else Settings.Secure.ANDROID_ID. API 29 and up: ANDROID_ID.
     * Below 23: getDeviceId, since permissions there are granted at install. For example, SDK 26
     * without the permission gives ANDROID_ID and SDK 21 gives the device id. Whatever it finds is
     * stored through putIMEI, which ignores null or empty.
     */
    private String checkDeviceImei() {
        String theimei = "";

        AppUtils2.log("imei_check", "get imei");

        // Build.VERSION_CODES.M is 23 and P is 28; both ends are included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            boolean is_p = checkPermission(Manifest.permission.READ_PHONE_STATE, context);

            if (is_p) {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

                theimei = telephonyManager.getDeviceId();
                AppUtils2.log("imei_check", "-imei" + theimei);
            } else {
                AppUtils2.log("imei_check", "-imei-disabled");

                theimei = "";
                try {
                    theimei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {

                }
                AppUtils2.log("imei_check", "-imei-disabled-use-id" + theimei);
            }
        } else {
            // Here SDK is either below 23 or above 28, so this test is true only for 29 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                theimei = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                AppUtils2.log("imei_check-android_10-imei", theimei);
            } else {
                AppUtils2.log("imei_check-android_10-imei", "else");

                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                theimei = telephonyManager.getDeviceId();
                AppUtils2.log("imei_check-android_10-imei", "else-");
            }
        }

        AppUtils2.log("imei_check--use this", "-" + theimei);

        putIMEI(theimei);

        return theimei;
    }


    /**
     * Deletes depth-first: each child, recursing into directories, before the directory itself. It
     * returns false at the first child that fails, leaving the rest in place, and also for null or
     * for a path that is neither file nor directory.
     */
    public static final boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean suc = deleteDir(new File(dir, children[i]));
                if (!suc) {
                    return false;
                }
            }
            // A directory can be deleted only once empty, which is why the children go first.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Returns TelephonyManager's network country ISO when READ_PHONE_STATE is granted; without it,
     * "".
     */
    public final String getSIMCountry() {
        String theCountry = "";
        boolean is_p = checkPermission(Manifest.permission.READ_PHONE_STATE, context);

        if (is_p) {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            theCountry = telephonyManager.getNetworkCountryIso();
        }
        AppUtils2.log("thecountry", "-" + theCountry);
        return theCountry;
    }


    /**
     * Email is stored in plain text with apply().
     */
    public final void putEmailAddress(String email) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("email_address", email);
        editor.apply();
    }


    public final String getEmailAddress() {
        return app_prefs.getString("email_address", "");
    }


    public final void putManualPlaceName(String placename) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("ManualPlaceName", placename);
        editor.apply();
    }

    /**
     * Read-once: the value comes back with a "-" prefix and the stored name is then cleared, so
     * with "Home" stored the first call returns "-Home" and the next returns "-".
     */
    public final String getManualPlaceName() {
        String s = "-" + app_prefs.getString("ManualPlaceName", "");
        putManualPlaceName("");
        return s;
    }


    /**
     * The Double is unboxed, so mpl must not be null. Storing the raw bits in a long keeps the
     * exact double value, which putFloat would round.
     */
    public final void putManualPlaceLat(Double mpl) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("ManualPlaceLat", Double.doubleToRawLongBits(mpl));
        editor.apply();
    }

    public final Double getManualPlaceLat() {
        // With no value stored, the default is the bit pattern of 0.0, so the result is 0.0.
        return Double.longBitsToDouble(app_prefs.getLong("ManualPlaceLat", Double.doubleToLongBits(0)));
    }


    /**
     * Same exact bit storage as the latitude, under its own key.
     */
    public final void putManualPlaceLongi(Double mpl) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("ManualPlaceLongi", Double.doubleToRawLongBits(mpl));
        editor.apply();
    }

    public final Double getManualPlaceLongi() {
        return Double.longBitsToDouble(app_prefs.getLong("ManualPlaceLongi", Double.doubleToLongBits(0)));
    }


    /**
     * Skips null and the exact point (0,0); a point with only one zero coordinate, such as (1.5,
     * 0.0), is still saved, as "1.5,0.0".
     */
    public final void putLatestGeocodedLL(LatLng ll) {

        // 0.0f is widened to a double for the comparison, so the test matches exact zero only.
        if (ll != null && (ll.latitude != 0.0f || ll.longitude != 0.0f)) {

            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString(LatestGeocodedLL, "" + ll.latitude + "," + ll.longitude);
            editor.apply();
        }
    }


    /**
     * Same rule and storage for the other map library's LatLng type, writing to the same key, so
     * whichever overload ran last wins.
     */
    public final void putLatestGeocodedLL(com.huawei.hms.maps.model.LatLng ll) {

        if (ll != null && (ll.latitude != 0.0f || ll.longitude != 0.0f)) {

            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString(LatestGeocodedLL, "" + ll.latitude + "," + ll.longitude);
            editor.apply();
        }
    }

    /**
     * Returns null when nothing is stored, when the text has no comma, or when parsing throws;
     * each part goes through AppUtils2.getDouble2.
     */
    public final LatLng getLatestGeocodedLL() {
        LatLng the_ll = null;

        try {
            String ll = app_prefs.getString(LatestGeocodedLL, "");

            if (ll != null && !ll.isEmpty()) {
                if (ll != null && ll.contains(",")) {
                    String[] ll_array = ll.split(",");
                    the_ll = new LatLng(AppUtils2.getDouble2(ll_array[0]), AppUtils2.getDouble2(ll_array[1]));
                }
            }
        } catch (Exception e) {
        }

        return the_ll;
    }


    public final String getLatestLLName() {
        return app_prefs.getString("LatestLLName", "");
    }

    /**
     * Skips a null ll, the exact text "0.0,0.0", the placeholder name "Loading Pick Up..", and any
     * ll without a comma. Otherwise one apply() saves the coordinates, the name and the raw ll as
     * the main-screen point.
     */
    public final void putLatestLL(String ll, String llname) {
        llname = AppUtils2.nullCheck(llname, "");

        if (ll != null && !ll.equalsIgnoreCase("0.0,0.0") && !llname.equalsIgnoreCase("Loading Pick Up..")) {

            AppUtils2.log("latestll-ll-name", ":LatestLL:" + ll + ":name:" + llname);

            if (ll.contains(",")) {
                SharedPreferences.Editor editor = app_prefs.edit();
                // Spaces are removed so the value splits cleanly, e.g. " 1.5, 36.8 " is saved as
                // "1.5,36.8"; LatestMainScreenLL below keeps the raw text.
                editor.putString("LatestLL", "" + ll.trim().replace(" ", "").replace(" ", ""));
                editor.putString("LatestLLName", llname);
                editor.putString("LatestMainScreenLL", "" + ll);
                editor.apply();
            }
        }
    }


    /**
     * Same checks and cleanup as above, but updates only LatestLL and leaves the saved name and
     * main-screen value as they were.
     */
    public void putLatestLL(String ll) {

        if (ll != null && !ll.equalsIgnoreCase("0.0,0.0")) {

            if (ll.contains(",")) {
                SharedPreferences.Editor editor = app_prefs.edit();
                editor.putString("LatestLL", "" + ll.trim().replace(" ", "").replace(" ", ""));
                editor.apply();
            }
        }
    }


    /**
     * ll must not be null, since equalsIgnoreCase is called on it; unlike putLatestLL there is no
     * comma check.
     */
    public final void putLatestMainScreenLL(String ll) {
        if (!ll.equalsIgnoreCase("0.0,0.0")) {

            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString("LatestMainScreenLL", "" + ll);
            editor.apply();
        }
    }


    public final String getLatestMainScreenLL() {
        return app_prefs.getString("LatestMainScreenLL", "");
    }


    public final String getLatestLL() {
        return app_prefs.getString("LatestLL", "");
    }

    /**
     * Parses LatestLL into a Location with an empty provider; every bad case returns
     * getDefaultLoc(). For example, "1.5," splits to one element because split drops trailing
     * empty strings, so split[1] throws and the catch returns the default; ",36.8" gives an empty
     * latitude and also returns the default.
     */
    public final Location getLatestLocation() {
        Location loc = new Location("");

        try {
            String ll = getLatestLL();
            AppUtils2.log("showplacesdialog-LL", "" + ll);

            if (ll == null) {
                AppUtils2.log("showplacesdialog-LL", "-12");
                return getDefaultLoc();
            }

            if (!ll.contains(",")) {
                AppUtils2.log("showplacesdialog-LL", "-10");
                return getDefaultLoc();
            }

            String[] split = ll.split(",");

            // lat
            String lat = split[0];

            if (lat == null) {
                AppUtils2.log("showplacesdialog-LL", "-9");
                return getDefaultLoc();
            }

            if (lat.isEmpty()) {
                AppUtils2.log("showplacesdialog-LL", "-8");
                return getDefaultLoc();
            }

            // long
            String longi = split[1];

            if (longi == null) {
                AppUtils2.log("showplacesdialog-LL", "-7");
                return getDefaultLoc();
            }

            if (longi.isEmpty()) {
                AppUtils2.log("showplacesdialog-LL", "-6");
                return getDefaultLoc();
            }

            // Double.parseDouble throws on text such as "abc", which the catch turns into the
            // default location.
            double slat = Double.parseDouble(split[0]);
            double slon = Double.parseDouble(split[1]);

            loc.setLatitude(slat);
            loc.setLongitude(slon);

            return loc;
        } catch (Exception ex) {
            AppUtils2.log("showplacesdialog-LL", "-5" + ex.getMessage());
            return getDefaultLoc();
        }
    }

    /**
     * Fixed fallback coordinates with an empty provider, returned whenever getLatestLocation
     * cannot parse a saved point.
     */
    public final Location getDefaultLoc() {
        Location loc = new Location("");
        loc.setLatitude(-1.3028618d);
        loc.setLongitude(36.7073062d);
        return loc;
    }

    /**
     * Country is written twice: to the encrypted store, which getCountry and getCurrentCountry
     * read, and in plain text under "COUNTRY".
     */
    public final void putCountry(String country) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.saveCurrentCountry(country);

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("COUNTRY", country);
        editor.apply();
    }


    /**
     * Reads the encrypted copy, not the plain "COUNTRY" key.
     */
    public final String getCountry() {
        return getCurrentCountry();
    }

    public final void putCountryCode(String country) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("COUNTRY_CODE", country);
        editor.apply();
    }


    /**
     * Returns the fixed default address until setServerUrl saves another.
     */
    public final String getServerUrl() {
        return app_prefs.getString("server_url", "https://rider.example/Rider/Rider.aspx");
    }

    public final void setServerUrl(String url) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("server_url", url);
        editor.apply();
    }

    /**
     * Empty string until setMicroserviceString runs.
     */
    public final String getMicroserviceString() {
        return app_prefs.getString("microservice", "");
    }

    public final void setMicroserviceString(String svr) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("microservice", svr);
        editor.apply();
    }

    public final String getConnectedServer() {
        return app_prefs.getString("connected_server", "");
    }

    public final void setConnectedServer(String server) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("connected_server", server);
        editor.apply();
    }

    /**
     * Corporate names, ids and suspension values live in the encrypted store; the getters return
     * whatever it holds.
     */
    public final String get_corporatename() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCorporateNames();
    }

    public final void save_corporatename(String corporate_name) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putCorporateNames(corporate_name);

    }

    public final String get_corporatecode() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCorporateIDs();
    }

    public final void save_corporatecode(String corporate_code) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putCorporateIDs(corporate_code);
    }


    public final String get_corporatesuspended() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCorporateSuspended();
    }

    public final void save_corporatesuspended(String s) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putCorporateSuspended(s);
    }


    public final void putSuperApp(boolean superapp) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isSuperApp", superapp);
        editor.commit();
    }


    /**
     * False until putSuperApp(true) runs.
     */
    public final boolean getisSuperApp() {
        return app_prefs.getBoolean("isSuperApp", false);
    }

    /**
     * Stored as "1" or "0" in the encrypted store; getMakerChecker is true only for "1", so any
     * other stored text counts as false.
     */
    public final void saveMakerChecker(boolean makerchecker) {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putCorporateMakerChecker(makerchecker ? "1" : "0");
    }

    public final boolean getMakerChecker() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getCorporateMakerChecker().equals("1");
    }


    /**
     * Falls back to a fixed default code until putCountryCode runs.
     */
    public final String getCountryCode() {
        return app_prefs.getString("COUNTRY_CODE", "254");
    }


    /**
     * False until setNumberVerified(true) runs, and again after logout.
     */
    public final boolean isNumberVerified() {
        return app_prefs.getBoolean("NUMBERVERIFIED", false);
    }

    public final void setNumberVerified(boolean verified) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("NUMBERVERIFIED", verified);
        editor.apply();
    }


    /**
     * The whole encoded image text is kept in the preferences file.
     */
    public final void putEncodedPhoto(final String encoded_photo) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("encoded_image", encoded_photo);
        editor.apply();
    }


    public final String getEncodedPhoto() {
        return app_prefs.getString("encoded_image", "");
    }


    public final void putFirstName(final String first_name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("first_name", first_name);
        editor.apply();
    }


    public final String getFirstName() {
        return app_prefs.getString("first_name", "");
    }


    public final void putprofileimage_url(final String url) {
        AppUtils2.log("putprofileimage_url", "" + url);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("profileimage_url", url);
        editor.apply();
    }


    /**
     * Returns the text "image" when unset, not an empty string.
     */
    public final String getprofileimage_url() {
        return app_prefs.getString("profileimage_url", "image");
    }


    public final void putLastName(final String last_name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("last_name", last_name);
        editor.apply();
    }


    public final String getLastName() {
        return app_prefs.getString("last_name", "");
    }


    /**
     * String.valueOf turns a null Uri into the text "null", which is then stored.
     */
    public final void putPhotoUrl(final Uri photo_url) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("photo_url", String.valueOf(photo_url));
        editor.apply();
    }


    /**
     * Like getprofileimage_url, "image" is the default when nothing was saved.
     */
    public final String getPhotoUrl() {
        return app_prefs.getString("photo_url", "image");
    }


    /**
     * String.valueOf stores a null argument as the text "null", so getPickUpLocation then returns
     * "null" rather than "".
     */
    public final void putPickUpLocation(final String pick_up_location) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("pick_up_location", String.valueOf(pick_up_location));
        editor.apply();
    }


    public final String getPickUpLocation() {
        return app_prefs.getString("pick_up_location", "");
    }


    public final void putDropOffLocation(final String drop_off_location) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("drop_off_location", String.valueOf(drop_off_location));
        editor.apply();
    }


    public final String getDropOffLocation() {
        return app_prefs.getString("drop_off_location", "");
    }


    /**
     * The debit amount is kept as text, empty until saved.
     */
    public final void putDebitAmount(final String debit_amount) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DEBIT_AMOUNT", debit_amount);
        editor.apply();
    }


    public final String getDebitAmount() {
        return app_prefs.getString("DEBIT_AMOUNT", "");
    }


    public final void putDebitCurrency(final String debit_currency) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DEBIT_CURRENCY", debit_currency);
        editor.apply();
    }


    /**
     * "KES" is returned both when nothing is stored and when an empty string was stored.
     */
    public final String getDebitCurrency() {
        String s = app_prefs.getString("DEBIT_CURRENCY", "KES");
        if (s.equals("")) {
            s = "KES";
        }
        return s;
    }


    /**
     * Null and one-character values are ignored, so "K" leaves the previous currency in place.
     */
    public final void putTripCurrency(final String trip_currency) {
        if (trip_currency == null) return;

        if (trip_currency.length() > 1) {
            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString(this.trip_currency, trip_currency);
            editor.apply();
        }
    }


    /**
     * Same "KES" fallback for missing or empty values as getDebitCurrency.
     */
    public final String getTripCurrency() {
        String s = app_prefs.getString(this.trip_currency, "KES");
        if (s.equals("")) {
            s = "KES";
        }
        return s;
    }


    /**
     * Empty strings are skipped; user_currency must not be null, since equals is called on it.
     */
    public final void putUserCurrency(final String user_currency) {
        if (user_currency.equals("")) {
            return;
        }
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.putUserCurrency(user_currency);
    }


    public final String getUserCurrency() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        return emp.getUserCurrency();
    }


    /**
     * Returns "Kes" only when the stored currency is null or empty and the current country equals
     * "kenya" ignoring case; otherwise it returns the stored value as is, which can still be
     * empty.
     */
    public final String getStarboyUserCurrency() {
        String s = getUserCurrency();
        if (AppUtils2.nullCheck(s, "").isEmpty())
            if (getCurrentCountry().equalsIgnoreCase("kenya"))
                return "Kes";
        return s;
    }


    public final void putPaymentBanks(final String payment_banks) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("payment_banks", payment_banks);
        editor.commit();
    }


    /**
     * Builds "KEY|value|" pairs in a fixed order, starting "UNIQUEID|<uuid>|MOBILENUMBER|...". A
     * new random UUID is made on each call, so no two results match. The call also has side
     * effects: getDeviceName may cache a name and getIMEI stores the device identifier.
     */
    public final String getCommonTags(Activity activoty) {
        String uidtag = "UNIQUEID" + "|" + UUID.randomUUID().toString() + "|";
        String numbertag = "MOBILENUMBER" + "|" + getVerifiedPhoneNumber() + "|";
        String phonetag = "DEVICENAME" + "|" + getDeviceName() + "|";
        String phonetag2 = "CODEBASE" + "|" + "ANDROID" + "|";

        String imeitag = "IMEI" + "|" + getIMEI(activoty) + "|";

        // The APKVERSION field carries getAndroidVersion(), the SDK text, not the package version
        // code.
        String apktag = "APKVERSION" + "|" + getAndroidVersion() + "|";
        String countrytag = "COUNTRY" + "|" + getCurrentCountry() + "|";
        String countrycodetag = "COUNTRYCODE" + "|" + getCountryCode() + "|";
        String citytag = "CITY" + "|" + getCurrentCity() + "|";
        String lltag = "CURRENTLL" + "|" + getLatestLL() + "|";
        return uidtag + numbertag + phonetag + phonetag2 + imeitag + apktag + countrytag + countrycodetag + citytag + lltag;

    }


    /**
     * Same format and order as the overload above, using getIMEI() with no activity.
     */
    public final String getCommonTags() {
        String uidtag = "UNIQUEID" + "|" + UUID.randomUUID().toString() + "|";
        String numbertag = "MOBILENUMBER" + "|" + getVerifiedPhoneNumber() + "|";
        String phonetag = "DEVICENAME" + "|" + getDeviceName() + "|";
        String phonetag2 = "CODEBASE" + "|" + "ANDROID" + "|";

        String imeitag = "IMEI" + "|" + getIMEI() + "|";

        String apktag = "APKVERSION" + "|" + getAndroidVersion() + "|";
        String countrytag = "COUNTRY" + "|" + getCurrentCountry() + "|";
        String countrycodetag = "COUNTRYCODE" + "|" + getCountryCode() + "|";
        String citytag = "CITY" + "|" + getCurrentCity() + "|";
        String lltag = "CURRENTLL" + "|" + getLatestLL() + "|";
        return uidtag + numbertag + phonetag + phonetag2 + imeitag + apktag + countrytag + countrycodetag + citytag + lltag;

    }


    public final String getPaymentBanks() {
        return app_prefs.getString("payment_banks", "");
    }


    /**
     * Saved cards are kept as one string and written with commit().
     */
    public final void putPaymentCards(final String payment_cards) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PAYMENT_CARDS", payment_cards);
        editor.commit();
    }


    public final String getPaymentCards() {
        return app_prefs.getString("PAYMENT_CARDS", "");
    }


    /**
     * Builds a ";"-separated default list of two fixed entries plus stations for the current
     * country, where an unknown country gets the same four as Kenya. For Tanzania that is 2 + 8 =
     * 10 entries. A saved list from save_radioStation replaces the default whole.
     */
    public final String get_radioStation() {
        String stations = "No Music. I prefer Silence";
        stations = stations + ";" + "Connect my Bluetooth Music";
        String countryname = getCurrentCountry();

        if (countryname.equalsIgnoreCase("Kenya")) {
            stations = stations + ";" + "Capital FM";
            stations = stations + ";" + "Classic 105";
            stations = stations + ";" + "One FM";
            stations = stations + ";" + "X FM";
        } else if (countryname.equalsIgnoreCase("Uganda")) {
            stations = stations + ";" + "Galaxy FM";
            stations = stations + ";" + "Capital FM";
            stations = stations + ";" + "Radio Simba";
            stations = stations + ";" + "Akaboozi";
            stations = stations + ";" + "Radiocity";
            stations = stations + ";" + "Radio One FM 90";
            stations = stations + ";" + "Kadongo Kamu Channel";
            stations = stations + ";" + "XFM";
        } else if (countryname.equalsIgnoreCase("Zambia")) {
            stations = stations + ";" + "Hot FM";
            stations = stations + ";" + "ZNBC Radio 4";
            stations = stations + ";" + "Sky FM";
            stations = stations + ";" + "Q FM";
            stations = stations + ";" + "Radio Phoenix";
            stations = stations + ";" + "Radio 5FM";
            stations = stations + ";" + "Millenium FM";
            stations = stations + ";" + "Radio Dove";
            stations = stations + ";" + "Parliament Radio";
            stations = stations + ";" + "United Voice Radio";
            stations = stations + ";" + "Ama FM";
            stations = stations + ";" + "Money FM";
            stations = stations + ";" + "Hone FM";
            stations = stations + ";" + "Metro FM";
            stations = stations + ";" + "Komboni FM";
            stations = stations + ";" + "ZNBC Radio 2";
            stations = stations + ";" + "Rock FM";
            stations = stations + ";" + "BBC World Service";
            stations = stations + ";" + "Yatsani Radio";
            stations = stations + ";" + "Power FM";
            stations = stations + ";" + "RFI English Service";
            stations = stations + ";" + "Roots FM";
            stations = stations + ";" + "ZNBC Radio 1";
            stations = stations + ";" + "One Love FM";
            stations = stations + ";" + "Congwe Community";
            stations = stations + ";" + "Pan African Radio";
            stations = stations + ";" + "Radio Christian Voice";
            stations = stations + ";" + "Joy FM";
            stations = stations + ";" + "Choice FM";
        } else if (countryname.equalsIgnoreCase("Tanzania")) {
            stations = stations + ";" + "Clouds FM";
            stations = stations + ";" + "E FM";
            stations = stations + ";" + "Radio Safina";
            stations = stations + ";" + "East Africa Radio";
            stations = stations + ";" + "Radio One";
            stations = stations + ";" + "Abood FM";
            stations = stations + ";" + "Choice FM";
            stations = stations + ";" + "Bongo Radio";
        } else {
            stations = stations + ";" + "Capital FM";
            stations = stations + ";" + "Classic 105";
            stations = stations + ";" + "One FM";
            stations = stations + ";" + "X FM";
        }


        // The built list is the getString default, so it is used only when "radioStation" is
        // unset.
        String saved_stations = app_prefs.getString("radioStation", stations);

        // A saved empty string fails this check, so the default list stays in place.
        if (saved_stations != null && saved_stations.length() >= 1) {
            stations = saved_stations;
        }

        AppUtils2.log("littlecountries-stations-get", "" + stations);

        return stations;
    }


    /**
     * Clears the encrypted store first, then every key in this file with a synchronous commit,
     * then the app's shortcuts. Device name, cache signature and the launch counter are wiped
     * along with the session data.
     */
    public final void logout() {
        EncryptedPreferences emp = new EncryptedPreferences(context);
        emp.logout();
        app_prefs.edit().clear().commit();

        AppUtils2.removeAllShortcuts(context);
    }


    /**
     * Null and one-character values are ignored, so an empty list cannot replace the default built
     * by get_radioStation.
     */
    public final void save_radioStation(String station) {
        if (station == null) return;

        if (station.length() > 1) {
            SharedPreferences.Editor editor = app_prefs.edit();
            editor.putString("radioStation", station);
            editor.apply();
        }
    }


    /**
     * Stores the chosen station text with no checks.
     */
    public final void save_selectedStation(String station) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("selectedRadioStation", station);
        editor.apply();
    }


    /**
     * Returns a fixed text when no station has been selected.
     */
    public final String get_selectedRadioStation() {
        return app_prefs.getString("selectedRadioStation", "No Music. I prefer silence");
    }


    public final static void deleteCache(Context context) {
    }


    /**
     * False until putIsCorporate(true) runs.
     */
    public final boolean getIsCorporate() {
        return app_prefs.getBoolean("is_corporate", false);
    }


    public final void putIsCorporate(final boolean is_corporate) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_corporate", is_corporate);
        editor.apply();
    }


    public final boolean getIsWifiAvailableInCountry() {
        return app_prefs.getBoolean("IsWifiAvailableInCountry", false);
    }


    public final void putIsWifiAvailableInCountry(boolean iswifiavailableincountry) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("IsWifiAvailableInCountry", iswifiavailableincountry);
        editor.apply();
    }


    /**
     * False by default; the value read is logged.
     */
    public final boolean getIsPanicAvailableInCountry() {
        boolean ispanic = app_prefs.getBoolean("PanicAvailableInCountry", false);
        AppUtils2.log("isPanic-get", "" + ispanic);
        return ispanic;
    }


    /**
     * A null argument is replaced by true only when the current country is "Kenya", ignoring case,
     * otherwise false. The result is saved and then copied to showPanicButton, so both keys hold
     * the same value after the call.
     */
    public final void putIsPanicAvailableInCountry(Boolean panic) {
        AppUtils2.log("isPanic-put", "" + panic);

        if (panic == null) {
            boolean is = getCurrentCountry().equalsIgnoreCase("Kenya");
            panic = is;
        }

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("PanicAvailableInCountry", panic);
        editor.apply();
        putshowPanicButton(panic);
    }


    /**
     * False by default; written by putIsPanicAvailableInCountry as well as by putshowPanicButton.
     */
    public final boolean getshowPanicButton() {
        return app_prefs.getBoolean("showPanicButton", false);
    }


    public final void putshowPanicButton(boolean panic) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("showPanicButton", panic);
        editor.apply();
    }


    /**
     * Plain-text corporate name, separate from the encrypted list that save_corporatename writes.
     */
    public final void putCorporateName(String corporatename) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("corporate_name", corporatename);
        editor.apply();
    }


    public final String getCorporateName() {
        return app_prefs.getString("corporate_name", "");
    }

    public final boolean getcontactSaved() {
        return app_prefs.getBoolean("contactssaved", false);
    }

    public final void putcontactSaved(boolean is_saved) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("contactssaved", is_saved);
        editor.apply();
    }

    /**
     * Balance is stored as text, empty until saved.
     */
    public final String getsambazaBalance() {
        return app_prefs.getString("sambazaBalance", "");
    }

    public final void putsambazaBalance(String bal) {

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("sambazaBalance", bal);
        editor.apply();

    }


    /**
     * Uppercases the first letter at the start and after each whitespace character; digits and
     * symbols keep the flag set until a letter arrives. So "acme 3d tv" becomes "Acme 3D Tv". Null
     * or empty input is returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }



    /**
     * Gives text such as "Android SDK: 30 (11)", built from the SDK level and release name.
     */
    public final String getAndroidVersion() {
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
    }


    /**
     * Returns the package versionCode as text, read through the static context, so an instance
     * must already exist.
     */
    public final static String getAPKVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo.versionCode + "";
    }


    /**
     * Holds the encoded settings string as given; no decoding happens here.
     */
    public final String getNotificationSettings() {
        return app_prefs.getString("NotificationSettings", "");
    }


    public final void putNotificationSettings(String encodedsettings) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("NotificationSettings", encodedsettings);
        editor.apply();
    }


    /**
     * Stored under the short key in AvailableNotificationSettings, separate from the user's own
     * settings above.
     */
    public final String getAvailableNotificationSettings() {
        return app_prefs.getString(this.AvailableNotificationSettings, "");
    }


    public final void putAvailableNotificationSettings(String encodedsettings) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(this.AvailableNotificationSettings, encodedsettings);
        editor.apply();
    }


    /**
     * Vehicle image address for the trip, empty until saved.
     */
    public final String getTripVehicleURL() {
        return app_prefs.getString(this.tripvehicle_url, "");
    }


    public final void putTripVehicleURL(String url) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(this.tripvehicle_url, url);
        editor.apply();
    }


    /**
     * Defaults to 4 until putSkipDriverCount stores another value.
     */
    public final int getSkipDriverCount() {
        return app_prefs.getInt("SkipDriverCount", 4);
    }


    public final void putSkipDriverCount(int encodedsettings) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("SkipDriverCount", encodedsettings);
        editor.apply();
    }


    /**
     * Both reads and increments: every call adds one and saves it, so the first call ever returns
     * 1 and calling it twice in one launch counts twice.
     */
    public final int get_opened_app_count() {
        SharedPreferences.Editor editor = app_prefs.edit();

        int the_count = app_prefs.getInt(this.opened_app_count, 0) + 1;

        editor.putInt(this.opened_app_count, the_count);
        editor.apply();

        AppUtils2.log("the_count", "" + the_count);

        return the_count;
    }


    /**
     * Defaults to 1, not 0.
     */
    public final int getPromoStep() {
        return app_prefs.getInt("PromoStep", 1);
    }


    public final void putPromoStep(int promostep) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("PromoStep", promostep);
        editor.apply();
    }


    /**
     * Promo fields below are plain strings with an empty default; all of them, dates and limits
     * included, are stored as text and never parsed here.
     */
    public final String getPromoName() {
        return app_prefs.getString("PromoName", "");
    }


    public final void putPromoName(String promoname) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoName", promoname);
        editor.apply();
    }


    public final String getPromoUserName() {
        return app_prefs.getString("PromoUserName", "");
    }


    public final void putPromoUserName(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoUserName", promousername);
        editor.apply();
    }


    public final String getPromoUserImage() {
        return app_prefs.getString("PromoUserImage", "");
    }


    public final void putPromoUserImage(String promouserimage) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoUserImage", promouserimage);
        editor.apply();
    }


    public final String getPromoMaximumTimes() {
        return app_prefs.getString("PromoMaximumTimes", "");
    }


    public final void putPromoMaximumTimes(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoMaximumTimes", promousername);
        editor.apply();
    }


    public final String getPromoOccasion() {
        return app_prefs.getString("PromoOccasion", "");
    }


    public final void putPromoOccasion(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoOccasion", promousername);
        editor.apply();
    }


    public final String getPromoStartDate() {
        return app_prefs.getString("PromoStartDate", "");
    }


    public final void putPromoStartDate(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoStartDate", promousername);
        editor.apply();
    }


    public final String getPromoEndDate() {
        return app_prefs.getString("PromoEndDate", "");
    }


    public final void putPromoEndDate(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoEndDate", promousername);
        editor.apply();
    }


    public final String getPromoStartTime() {
        return app_prefs.getString("PromoStartTime", "");
    }


    public final void putPromoStartTime(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoStartTime", promousername);
        editor.apply();
    }


    public final String getPromoEndTime() {
        return app_prefs.getString("PromoEndTime", "");
    }


    public final void putPromoEndTime(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoEndTime", promousername);
        editor.apply();
    }


    public final String getPromoMobileNumbers() {
        return app_prefs.getString("PromoMobileNumbers", "");
    }


    public final void putPromoMobileNumbers(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoMobileNumbers", promousername);
        editor.apply();
    }


    public final String getPromoValue() {
        return app_prefs.getString("PromoValue", "");
    }


    public final void putPromoValue(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoValue", promousername);
        editor.apply();
    }


    public final String getPromoMaximumLimit() {
        return app_prefs.getString("PromoMaximumLimit", "");
    }


    public final void putPromoMaximumLimit(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoMaximumLimit", promousername);
        editor.apply();
    }


    public final String getPromoImage() {
        return app_prefs.getString("PromoImage", "");
    }


    public final void putPromoImage(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PromoImage", promousername);
        editor.apply();
    }


    /**
     * Empty until putgifURL stores an address.
     */
    public final String getgifURL() {
        return app_prefs.getString("gifURL", "");
    }


    public final void putgifURL(String promousername) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("gifURL", promousername);
        editor.apply();
    }

    public final String getFacebookApi() {
        return "https://rider.example/Rider/Rider.aspx";

    }

    public final void setFacebookApi(String url) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("facebookapi", url);
        editor.apply();

    }


    /**
     * Logistics driver details are stored in their own keys, separate from the trip driver fields
     * above.
     */
    public void putDriverNameLogistics(String driver_name) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("driver_name_logistics", driver_name);
        editor.apply();
    }

    public void putDriverImageLogistics(String driver_image) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("driver_image_logistics", driver_image);
        editor.apply();
    }

    /**
     * The Float is unboxed by putFloat, so driver_rating must not be null.
     */
    public void putDriverRatingLogistics(Float driver_rating) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat("driver_rating_logistics", driver_rating);
        editor.apply();
    }

    /**
     * Like the rating, the bearing must not be null because it is unboxed.
     */
    public void putDriverBearingLogistics(Float driver_bearing) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat("driver_bearing_logistics", driver_bearing);
        editor.apply();
    }

    /**
     * Coordinates are stored as float, which holds about seven significant digits, so 36.1234567
     * can come back differing in the sixth decimal place; neither argument may be null.
     */
    public void putDriverLatLngLogistics(Float driverLatitudeLogistics, Float driverLongitudeLogistics) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat("driver_latitude_logistics", driverLatitudeLogistics);
        editor.putFloat("driver_longitude_logistics", driverLongitudeLogistics);
        editor.apply();
    }

    /**
     * Stored as the caller's text; no time parsing happens here.
     */
    public void putDriverOnlineTimeStampLogistics(String putDriverOnlineTimeStampLogistics) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("driver_time_stamp_logistics", putDriverOnlineTimeStampLogistics);
        editor.apply();
    }


    public String getDriverNameLogistics() {
        return app_prefs.getString("driver_name_logistics", "");
    }

    public String getDriverImageLogistics() {
        return app_prefs.getString("driver_image_logistics", "");
    }

    /**
     * This getter and the three below return 0.0f when nothing has been saved.
     */
    public Float getDriverRatingLogistics() {
        return app_prefs.getFloat("driver_rating_logistics", 0.0f);
    }

    public Float getDriverBearingLogistics() {
        return app_prefs.getFloat("driver_bearing_logistics", 0.0f);
    }

    public Float getDriverLatitudeLogistics() {
        return app_prefs.getFloat("driver_latitude_logistics", 0.0f);
    }

    public Float getDriverLongitudeLogistics() {
        return app_prefs.getFloat("driver_longitude_logistics", 0.0f);
    }

    public String getDriverOnlineTimeStampLogistics() {
        return app_prefs.getString("driver_time_stamp_logistics", "");
    }

    /**
     * Saved with apply(); getLocationPermissionAsked returns false until this runs.
     */
    public void putLocationPermissionAsked(boolean askedLocation) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("location_permission_asked", askedLocation);
        editor.apply();
    }

    public Boolean getLocationPermissionAsked() {
        return app_prefs.getBoolean("location_permission_asked", false);
    }


    /**
     * Empty until saveNotificationMessage stores a message.
     */
    public final String getNotificationMessage() {
        return app_prefs.getString("NotificationMessage", "");
    }


    /**
     * commit() writes synchronously, as with the HTML message and screen name below.
     */
    public final void saveNotificationMessage(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("NotificationMessage", id);
        editor.commit();
    }

    public final String getHtmlNotificationMessage() {
        return app_prefs.getString("HtmlNotificationMessage", "");
    }


    public final void saveHtmlNotificationMessage(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("HtmlNotificationMessage", id);
        editor.commit();
    }

    /**
     * Empty string until saveScreenToOpen records a target.
     */
    public final String getScreenToOpen() {
        return app_prefs.getString("ScreenToOpen", "");
    }


    public final void saveScreenToOpen(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("ScreenToOpen", id);
        editor.commit();
    }


    //campaign images
    public void putFestivalBannerImage(String banner_url) {
        // The value is logged before it is written with commit().
        AppUtils2.log("banner-image-prefs", banner_url);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(this.FestivalBannerImage, banner_url);
        editor.commit();
    }

    public String getFestivalBannerImage() {
        return app_prefs.getString(this.FestivalBannerImage, "");
    }

    /**
     * Background image address, saved under FestivalBannerBG with commit().
     */
    public void putFestivalBannerBG(String banner_url) {
        AppUtils2.log("banner-bg-prefs", banner_url);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(this.FestivalBannerBG, banner_url);
        editor.commit();
    }

    public String getFestivalBannerBG() {
        return app_prefs.getString(this.FestivalBannerBG, "");
    }

    /**
     * Header colour text, saved as given; callers must parse it.
     */
    public void putFestivalHeaderColor(String color) {
        AppUtils2.log("banner-color-prefs", color);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(this.FestivalHeaderColor, color);
        editor.commit();
    }

    public String getFestivalHeaderColor() {
        return app_prefs.getString(this.FestivalHeaderColor, "");
    }
}
