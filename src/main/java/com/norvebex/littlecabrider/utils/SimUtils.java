/*
 * Finds the phone's SIM or network country and saves it. saveSIMCountry starts from the SIM
 * country, replaces it with a CDMA home-operator lookup on CDMA phones or the network country
 * otherwise, lowercases any two-letter result and writes it under sp_nc in EncryptedPreferences
 * when non-empty. getSIMCountry and getActiveSimCard ask SubscriptionManager about a given slot or
 * the first active subscription and need API 22, falling back to null or -1.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SimUtils {

    /**
     * subscription is a SIM slot index; the result is null when the API level is below 22 or that
     * slot has no active subscription.
     */
    public static String getSIMCountry(Context context, int subscription) {
        SubscriptionManager localSubscriptionManager = SubscriptionManager.from(context);
        if (localSubscriptionManager != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionInfo subinfo = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(subscription);

            if (subinfo != null) {
                return subinfo.getCountryIso();
            }
        }
        return null;
    }
    public static int getActiveSimCard(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager localSubscriptionManager = SubscriptionManager.from(context);

            if (localSubscriptionManager != null) {
                // A null or empty list means no active SIM, which leads to the -1 result below.
                List localList = localSubscriptionManager.getActiveSubscriptionInfoList();

                // Only the first active subscription is read, so on a dual-SIM phone the result is
                // that entry's slot, e.g. 0 or 1.
                if (localList != null && localList.size() > 0)
                    return ((SubscriptionInfo) localList.get(0)).getSimSlotIndex();
            }
        }
        return -1;
    }
    public String get_sim_country(Activity aActivity) {
        getActiveSimCard(aActivity);
        ContextCompat.checkSelfPermission(aActivity, Manifest.permission.READ_PHONE_STATE);
        String simcountry = "";

        return simcountry;
    }
    /**
     * Any exception while querying telephony is logged and swallowed, and strCountry keeps
     * whatever value it had reached, possibly null.
     */
    public static void saveSIMCountry(Activity aActivity) {
        String strCountry = null;
        try
        {
            TelephonyManager tm = (TelephonyManager) aActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
            {
                // The SIM value is only a starting point: whenever tm is non-null, one of the two
                // branches below overwrites it.
                strCountry = tm.getSimCountryIso();
                AppUtils2.log("saveSIMCountry",":tm.getSimCountryIso():"+strCountry);
                if (strCountry != null && strCountry.length() == 2)
                {
                    strCountry = strCountry.toLowerCase();
                    AppUtils2.log("saveSIMCountry",":countryCode.toLowerCase():"+strCountry);
                }
                // CDMA phones report the country through the home operator system property
                if (tm.getPhoneType() == 2)
                {
                    strCountry = getCDMACountryIso();
                    AppUtils2.log("saveSIMCountry",":countryCode.getCDMACountryIso:"+strCountry);
                }
                else
                {
                    // For non-CDMA phone types the country of the registered network wins, so a
                    // roaming phone reports the visited country.
                    strCountry = tm.getNetworkCountryIso();
                    AppUtils2.log("saveSIMCountry",":tm.getNetworkCountryIso():"+strCountry);
                }
                // Only exact two-letter codes are lowercased, so the CDMA result "US" becomes "us"
                // while empty or longer values pass through unchanged.
                if (strCountry != null && strCountry.length() == 2)
                {
                    strCountry = strCountry.toLowerCase();
                    AppUtils2.log("saveSIMCountry",":countryCode.toLowerCase():"+strCountry);
                }

            }
            if (strCountry != null && strCountry.length() == 2)
            {
                strCountry = strCountry.toLowerCase();
                AppUtils2.log("saveSIMCountry",":6:"+strCountry);
            }
        }
        catch (Exception ex)
        {
            AppUtils2.log("saveSIMCountry",":Exception:"+ex.getMessage());
        }
        try
        {
            // Only a non-empty country is written, so a failed lookup leaves any previously saved
            // sp_nc value in place.
            if (!AppUtils2.nullCheck(strCountry, "").isEmpty()) {
                EncryptedPreferences spSnc = new EncryptedPreferences(aActivity);
                spSnc.put_key_value("sp_nc", strCountry);
            }

        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Reads the system property ro.cdma.home.operator.numeric through reflection, since
     * SystemProperties is hidden from the public SDK, and maps its first three digits, the mobile
     * country code, to an upper-case ISO country code.
     */
    private static String getCDMACountryIso()
    {
        try
        {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String systemPropCountryCode = (String) systemProperties.getMethod("get", String.class)
                    .invoke(systemProperties, "ro.cdma.home.operator.numeric");
            // A value shorter than three characters throws StringIndexOutOfBoundsException and
            // non-digits make parseInt throw NumberFormatException; neither is caught here, so
            // both reach saveSIMCountry's catch.
            String mobileCountryCode = systemPropCountryCode.substring(0, 3);
            // E.g. a property of "310004" gives 310 and returns "US"; any code not listed returns
            // null.
            switch (Integer.parseInt(mobileCountryCode))
            {
                case 310:
                case 311:
                case 312:
                case 316:
                    return "US";
                case 330:
                    return "PR";
                case 247:
                    return "LV";
                case 634:
                    return "SD";
                case 232:
                    return "AT";
                case 283:
                    return "AM";
                case 204:
                    return "NL";
                case 255:
                    return "UA";
                case 262:
                    return "DE";
                case 434:
                    return "UZ";
                case 455:
                    return "MO";
                case 460:
                    return "CN";
                case 619:
                    return "SL";
                case 414:
                    return "MM";
                case 450:
                    return "KR";
            }
            return null;
        }
        catch (ClassNotFoundException ex)
        {
            return null;
        }
        catch (NoSuchMethodException ex)
        {
            return null;
        }
        catch (IllegalAccessException ex)
        {
            return null;
        }
        catch (InvocationTargetException ex)
        {
            return null;
        }
        catch (NullPointerException ex) {}
        return null;
    }
}
