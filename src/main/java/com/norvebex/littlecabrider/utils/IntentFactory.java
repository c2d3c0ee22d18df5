package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.content.Intent;

import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.shuttle.ShuttleTracking;

import java.util.Locale;

/**
 * Builds intents for the appropriate tracking screen given a service type and country.
 */
public final class IntentFactory {
    private IntentFactory() {
        // no instances
    }

    /**
     * Build an Intent to open the tracking screen for a service.
     *
     * @param context current context
     * @param serviceType service type (SHUTTLE opens the shuttle tracking screen)
     * @param countryCode current country (INDIA opens the India-specific screen)
     */
    public static Intent buildStarboyIntent(Context context, String serviceType, String countryCode) {
        // A null service type becomes empty and never matches SHUTTLE. The check trims and ignores
        // case, so " shuttle " opens shuttle tracking.
        String requestedFor = serviceType == null ? "" : serviceType.trim();
        // The country is trimmed and upper-cased before an exact comparison, so "india" matches.
        // The comparison is against the full name "INDIA", not a two-letter code.
        String country = countryCode != null ? countryCode.trim().toUpperCase(Locale.getDefault()) : "";

        // SHUTTLE is handled regardless of country
        Class<?> destination;
        // SHUTTLE is checked before the country, so shuttle always wins, even for INDIA.
        if ("SHUTTLE".equalsIgnoreCase(requestedFor)) {
            destination = ShuttleTracking.class;
        } else if ("INDIA".equals(country)) {
            // the India screen (TF_Starboy_I) is TF_Starboy
            destination = TF_Starboy.class;
        } else {
            // Default tracking screen for other countries
            destination = TF_Starboy.class;
        }

        // The intent carries no extras or flags; callers must add whatever the target screen
        // needs.
        return new Intent(context, destination);
    }

    /**
     * Convenience overload that extracts the country from EncryptedPreferences.
     */
    public static Intent buildStarboyIntent(Context context, String serviceType, com.norvebex.littlecabrider.utils.EncryptedPreferences prefs) {
        // With null prefs the country stays null, so the default screen opens unless the service
        // is SHUTTLE.
        String country = null;
        if (prefs != null) {
            country = prefs.getCurrentCountry();
        }
        return buildStarboyIntent(context, serviceType, country);
    }
}
