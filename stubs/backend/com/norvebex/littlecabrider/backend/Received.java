package com.norvebex.littlecabrider.backend;

import android.util.Base64;

import com.norvebex.littlecabrider.utils.AesCrypto;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): one request as the app sent it, decoded. DATA and
 * JSONData (or JSON_DATA) are decrypted with the key and IV of AppPreferences.eaes, JSONData is then
 * base64-decoded into the JSON body that carries the FormID.
 */
public final class Received {
    public final String method;
    /** The host the app named (first path segment of the rewritten URL). */
    public final String host;
    /** The path the app named, after the host, without the query. */
    public final String path;
    public final String body;
    /** Form fields of the body, then of the query string. */
    public final Map<String, String> params;
    /** DATA decrypted: "FORMID|X|KEY|VAL|...", or "" when not sent. */
    public final String data;
    /** DATA as key -> value, in the order sent; a piped JSONData body comes first and wins. */
    public final Map<String, String> piped;
    /** JSONData decoded, or a JSON body; an empty object when neither was sent. */
    public final JSONObject json;
    public final String formId;
    /** The reply text before encoding; set once answered. */
    public volatile String reply;

    Received(String method, String rawPath, String query, String body) {
        this.method = method;
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        int slash = p.indexOf('/');
        this.host = slash < 0 ? p : p.substring(0, slash);
        this.path = slash < 0 ? "/" : p.substring(slash);
        this.body = body;
        Map<String, String> fields = new LinkedHashMap<>();
        String trimmed = body.trim();
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            parseForm(body, fields);
        }
        parseForm(query, fields);
        this.params = Collections.unmodifiableMap(fields);

        this.data = fields.containsKey("DATA") ? decryptRequest(fields.get("DATA")) : "";
        Map<String, String> pairs = new LinkedHashMap<>();

        String jsonData = fields.containsKey("JSONData") ? fields.get("JSONData") : fields.get("JSON_DATA");
        if (jsonData == null) {
            // DATA=FORMID|FOODDELIVERY|.. with the body in the field that FORMID names (FoodDelivery, DELIVERY)
            String carrier = parsePiped(data).get("FORMID");
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (carrier != null && f.getKey().equalsIgnoreCase(carrier)) {
                    jsonData = f.getValue();
                }
            }
        }
        JSONObject parsed = null;
        if (jsonData != null) {
            String decrypted = decryptRequest(jsonData);
            parsed = parseJson(decodeBase64(decrypted));
            if (parsed == null) {
                parsed = parseJson(decrypted);
            }
            if (parsed == null && decrypted.startsWith("FORMID|")) {
                // some screens send the piped body itself under JSONData (GSA's ADDINAPP)
                pairs.putAll(parsePiped(decrypted));
            }
        } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            parsed = parseJson(trimmed);
        }
        this.json = parsed == null ? new JSONObject() : parsed;
        for (Map.Entry<String, String> e : parsePiped(data).entrySet()) {
            if (!pairs.containsKey(e.getKey())) {
                pairs.put(e.getKey(), e.getValue());
            }
        }
        this.piped = Collections.unmodifiableMap(pairs);

        String id = json.optString("FormID", json.optString("FORMID", ""));
        if (id.isEmpty() && piped.containsKey("FORMID")) {
            id = piped.get("FORMID");
        }
        this.formId = id;
    }

    /** A piped value by key, "" if absent. */
    public String piped(String key) {
        String v = piped.get(key);
        return v == null ? "" : v;
    }

    /** The inverse of AppPreferences.eaes: same key and IV. "" if it can't be read. */
    static String decryptRequest(String cipherText) {
        try {
            return new AesCrypto().decrypt(cipherText, AesCrypto.SHA256("AES_KEY_PLACEHOLDER_1", 32), "IV_PLACEHOLDER_1");
        } catch (Exception e) {
            return "";
        }
    }

    private static String decodeBase64(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** An object, or the first object of an array (the app strips "[...]" the same way). */
    private static JSONObject parseJson(String text) {
        String t = text.trim();
        try {
            if (t.startsWith("[")) {
                return new org.json.JSONArray(t).optJSONObject(0);
            }
            return t.startsWith("{") ? new JSONObject(t) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> parsePiped(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        String[] parts = text.split("\\|", -1);
        for (int i = 0; i + 1 < parts.length; i += 2) {
            if (!map.containsKey(parts[i])) {
                map.put(parts[i], parts[i + 1]);
            }
        }
        return map;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    @Override
    public String toString() {
        return method + " " + host + path + " FormID=" + formId;
    }
}
