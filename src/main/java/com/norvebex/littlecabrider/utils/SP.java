/*
 * Thin wrapper that stores and reads string values through EncryptedPreferences for the context
 * given at construction. Each accessor builds a new EncryptedPreferences for that context and
 * delegates the key to it; the constructor also opens the private preference file named by
 * AppConstants2.PREF_NAME_Y.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {
    public Context context;
    private SharedPreferences app_prefs;

    public SP(Context context) {
        this.context = context;
        app_prefs = context.getSharedPreferences(AppConstants2.PREF_NAME_Y,
                Context.MODE_PRIVATE);
    }

    public final void put_key_value(String key, String value) {

        EncryptedPreferences ep2 = new EncryptedPreferences(context);
        ep2.put_key_value( key, value);
    }

    public final String get_key_value(String key) {
        EncryptedPreferences ep3 = new EncryptedPreferences(context);
        return ep3.get_key_value(key);

    }

    public final String get_key_value(String key, String def_val) {
        EncryptedPreferences ep4 = new EncryptedPreferences(context);
        return ep4.get_key_value(key, def_val);

    }
}
