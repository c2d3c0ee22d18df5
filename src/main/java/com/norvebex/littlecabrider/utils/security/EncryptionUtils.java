package com.norvebex.littlecabrider.utils.security;

import android.content.Context;
import android.provider.Settings;

import com.norvebex.littlecabrider.utils.AesCrypto;

import java.security.SecureRandom;

/**
 * Encryption of the "*_enc" values of EncryptedPreferences (PIN, phone number): AES through
 * AesCrypto with a key bound to this install (package name and ANDROID_ID) and a fresh IV per
 * value, stored as "IV:cipher". A value that can't be read back gives "".
 */
public class EncryptionUtils {

    private static final String HEX = "0123456789abcdef";

    private static String key(Context context) throws Exception {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return AesCrypto.SHA256(context.getPackageName() + "|" + (androidId == null ? "" : androidId), 32);
    }

    public static String encrypt(Context context, String value) {
        try {
            byte[] random = new byte[8];
            new SecureRandom().nextBytes(random);
            StringBuilder iv = new StringBuilder();
            for (byte b : random) {
                iv.append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
            }
            String cipher = new AesCrypto().encrypt(value == null ? "" : value, key(context), iv.toString());
            return iv + ":" + cipher;
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(Context context, String stored) {
        try {
            int colon = stored == null ? -1 : stored.indexOf(':');
            if (colon < 0) {
                return "";
            }
            return new AesCrypto().decrypt(stored.substring(colon + 1), key(context), stored.substring(0, colon));
        } catch (Exception e) {
            return "";
        }
    }
}
