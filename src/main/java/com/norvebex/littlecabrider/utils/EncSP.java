/*
 * Reads and writes string preferences through EncryptedPreferences, building a new instance from
 * the stored context on every call. put_key_value stores a value, and the two get_key_value forms
 * read it back, the second with a caller-supplied default.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class EncSP {

    private SharedPreferences app_prefs;
    public Context context;


    public EncSP(Context context) {
        this.context = context;
        app_prefs = context.getSharedPreferences(AppConstants2.PREF_NAME_Y,
                Context.MODE_PRIVATE);

    }

    public final void put_key_value(String key, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context);
        preferences.put_key_value_enc(key, value);
    }

    /**
     * The one-argument form leaves the result for a missing key to get_key_value_enc.
     */
    public final String get_key_value(String key) {

        EncryptedPreferences preferences = new EncryptedPreferences(context);
        return preferences.get_key_value_enc(key);
    }


    public final String get_key_value(String key, String defaultValue) {

        EncryptedPreferences preferences = new EncryptedPreferences(context);
        return preferences.get_key_value_enc(key, defaultValue);
    }

}
