package com.norvebex.littlecabrider.backend;

import android.util.Base64;

import com.norvebex.littlecabrider.utils.AesCrypto;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the backend stand-in (test code): a reply in one of the shapes the app reads. Replies are
 * encrypted the way EncryptedPreferences.daes (which AppPreferences.daes calls) decrypts them.
 */
public final class Reply {
    /** What the handler meant to say, before encoding (kept in the request record). */
    public final String text;
    /** What goes on the wire. */
    public final String wire;

    private Reply(String text, String wire) {
        this.text = text;
        this.wire = wire;
    }

    /** Read by daes, then base64Decrypt, then removeJSONArrayChars and new JSONObject. */
    public static Reply json(JSONObject object) {
        return base64Encrypted(object.toString());
    }

    public static Reply json(JSONArray array) {
        return base64Encrypted(array.toString());
    }

    /** Read by daes and split on '|': KEY|VAL|KEY|VAL. */
    public static Reply piped(String... keysAndValues) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i++) {
            if (i > 0) {
                text.append('|');
            }
            text.append(keysAndValues[i]);
        }
        return encrypted(text.toString());
    }

    /** Read by daes alone. */
    public static Reply encrypted(String text) {
        return new Reply(text, encryptReply(text));
    }

    /** Sent as is. */
    public static Reply plain(String text) {
        return new Reply(text, text);
    }

    private static Reply base64Encrypted(String text) {
        String b64 = Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.DEFAULT);
        return new Reply(text, encryptReply(b64));
    }

    /** The inverse of EncryptedPreferences.daes: same key and IV. */
    static String encryptReply(String text) {
        try {
            return new AesCrypto().encrypt(text, AesCrypto.SHA256("YOUR_PASSPHRASE_1", 32), "YOUR_IV_16CHARS1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
