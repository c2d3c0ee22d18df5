package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (test code): ADDINAPP, the push-token registration that StartingActivity and GSA
 * send in the piped form (INAPPID = the FCM token, IMEI). Tokens are kept per IMEI; the reply is the
 * piped STATUS/MESSAGE both screens split.
 */
public class StartForms implements FormSet {
    /** IMEI -> the last push token registered for it. */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("ADDINAPP", req -> {
            String token = req.piped("INAPPID");
            if (token.isEmpty()) {
                return Reply.piped("STATUS", "091", "MESSAGE", "No push token to register");
            }
            String previous = pushTokens.put(req.piped("IMEI"), token);
            return Reply.piped("STATUS", "000", "MESSAGE",
                    (token.equals(previous) ? "Push token already registered for " : "Push token registered for ") + req.piped("IMEI"));
        });
    }
}
