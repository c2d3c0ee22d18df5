/*
 * Volley POST that getServiceChargeForVacantChain uses to send its Base64 payload to Rider.aspx,
 * with replies and errors going to the listeners that function supplies.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2

class ServiceChargeForVacantChainRequest(
    private val activity: Activity,
    private val payload: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", listener, errorListener) {
    /**
     * The fields are built in "SIMPLE" mode, and Volley encodes them into the POST body.
     */
    override fun getParams(): MutableMap<String, String> {
        return AppUtils2.getParams(activity,"SIMPLE", payload)
    }
}
