package com.norvebex.littlecabrider.backend.forms;

import android.util.Base64;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): the FormIDs of the shared helpers. DRIVER_DOCUMENTS_V1
 * "get" hands back, Base64 encoded, the document stored under the DocumentUrl it is asked for;
 * the documents are kept in memory (a test or another handler puts them there). NOTIFICATIONRESPONSE
 * (piped) records the server change a push made on the rider's app.
 */
public class SharedForms implements FormSet {
    /** Server changes riders' apps reported after a URLCHANGE push: {mobile number, url before, url after}. */
    public final List<String[]> urlChanges = new ArrayList<>();
    /** Document URL -> the file's bytes. */
    public final Map<String, byte[]> documents = new LinkedHashMap<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("NOTIFICATIONRESPONSE", req -> {
            String after = req.piped.getOrDefault("VALUEAFTER", "");
            if (after.isEmpty()) {
                return Reply.piped("STATUS", "091", "MESSAGE", "No new value reported");
            }
            urlChanges.add(new String[]{req.piped.getOrDefault("MOBILENUMBER", ""), req.piped.getOrDefault("VALUEBEFORE", ""), after});
            return Reply.piped("STATUS", "000", "MESSAGE", "Change to " + after + " noted");
        });
        table.put("DRIVER_DOCUMENTS_V1", req -> {
            JSONObject sub = req.json.optJSONObject("SubJSON");
            String action = sub == null ? "" : sub.optString("Action");
            String url = sub == null ? "" : sub.optString("DocumentUrl");
            if (!action.equals("get")) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Unknown document action " + action));
            }
            byte[] bytes = documents.get(url);
            if (bytes == null) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No document at " + url));
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "")
                    .put("Data", Base64.encodeToString(bytes, Base64.NO_WRAP)));
        });
    }
}
