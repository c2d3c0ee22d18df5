package com.norvebex.littlecabrider._app.core.api;

import android.content.SharedPreferences;

/**
 * Hands ApiClient the access token that goes with each call, kept in the given preferences.
 */
public class MyTokenProvider {
    static final String KEY_ACCESS_TOKEN = "access_token";

    private final ApiAuthService authService;
    private final SharedPreferences preferences;

    public MyTokenProvider(ApiAuthService authService, SharedPreferences preferences) {
        this.authService = authService;
        this.preferences = preferences;
    }

    /** The stored token, or "" when none is kept. */
    String getToken() {
        String token = preferences.getString(KEY_ACCESS_TOKEN, "");
        return token == null ? "" : token;
    }
}
