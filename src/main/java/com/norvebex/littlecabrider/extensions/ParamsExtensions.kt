/*
 * Fills an outgoing request JSONObject in place with fields shared by every API call, keyed by the
 * names of the AppConstants.APIKey constants.
 */
package com.norvebex.littlecabrider.extensions

import android.content.Context
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONObject
import java.util.UUID

/**
 * Package-level log tag, also used by the map helpers in this package.
 */
val TAG = "ParamsExtensions"
private fun Context.getCommonParams(obj: JSONObject): JSONObject {
    val appPreferences = AppPreferences(this)
    // One fresh GUID per call goes under both UNIQUE_ID and UNIQUE_ID_UPPER_CASE, so the two keys
    // always match.
    val guid = UUID.randomUUID().toString()
    try {
        obj.put(AppConstants.APIKey.UNIQUE_ID.name, guid)
        obj.put(AppConstants.APIKey.UNIQUE_ID_UPPER_CASE.name, guid)
        obj.put(AppConstants.APIKey.MOBILE_NUMBER.name, appPreferences.verifiedPhoneNumber)
        obj.put(AppConstants.APIKey.IMEI.name, appPreferences.deviceImei)
        obj.put(AppConstants.APIKey.DEVICE_NAME.name, appPreferences.deviceName)
        obj.put(AppConstants.APIKey.CITY.name, appPreferences.currentCity)
        obj.put(AppConstants.APIKey.LANGUAGE_ID.name, appPreferences.get_key_value("sp_l", "en"))
        obj.put(AppConstants.APIKey.COUNTRY.name, appPreferences.currentCountry)
        obj.put(AppConstants.APIKey.REGISTERED_COUNTRY.name, appPreferences.country)
        obj.put(AppConstants.APIKey.NETWORK_COUNTRY.name, appPreferences.get_key_value("sp_nc"))
        obj.put(AppConstants.APIKey.CARRIER_NAME.name, AppPreferences.getOperatorName())
        obj.put(AppConstants.APIKey.RIDER_LL.name, appPreferences.latestLL)
        // RIDER_LL and LAT_LONG carry the same stored latest location.
        obj.put(AppConstants.APIKey.LAT_LONG.name, appPreferences.latestLL)
        obj.put(AppConstants.APIKey.SOFTWARE_VERSION.name, AppPreferences.getAPKVersion())
        obj.put(AppConstants.APIKey.CODEBASE.name, "ANDROID")
        AppUtils2.getCountryDetails(obj, appPreferences)

    } catch (e: Exception) {
        e.printStackTrace()
    }


    return obj

}
