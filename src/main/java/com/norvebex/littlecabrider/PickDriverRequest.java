/*
 * Volley string request for the pick-a-driver call. It holds the caller's StringBuilder payload
 * and sends it as one form field, so the payload is passed through AppPreferences.eaes and nothing
 * else goes in the body.
 */
package com.norvebex.littlecabrider;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.HashMap;
import java.util.Map;

class PickDriverRequest extends StringRequest {
    final  HSStarboyNew activity;
    final StringBuilder data;

    PickDriverRequest(HSStarboyNew activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener , StringBuilder data) {
        super(method, url, responseListener, errorListener);

        this.activity = activity;
        this.data = data;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        AppUtils2.log("pickadriver-call", ""+data.toString());
        // The builder is read here, when Volley asks for the body, not in the constructor, so text
        // appended before sending is included; the log above records it before AppPreferences.eaes
        // is applied.
        params.put("DATA", AppPreferences.eaes(data.toString()));

        return params;
    }
}
