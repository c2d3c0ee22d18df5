/*
 * Posts its payload to the same Rider.aspx endpoint through Volley and returns the raw reply
 * string or the failure to the listeners.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2

class EstimateRequest(
    private val activity: Activity,
    private val payload: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", listener, errorListener) {
    /**
     * Unlike the "SIMPLE" requests, the body fields here are built in "JSONDATA" mode.
     */
    override fun getParams(): MutableMap<String, String> {
        return AppUtils2.getParams(activity, "JSONDATA", payload)
    }
}
