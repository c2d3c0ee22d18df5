/*
 * Volley POST that carries one payload to the Rider.aspx endpoint, with results and failures
 * routed to the listeners passed in.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2

class ServiceAmountRequest(
    private val activity: Activity,
    private val payload: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", listener, errorListener) {
    /**
     * The form fields are built from the payload in "SIMPLE" mode.
     */
    override fun getParams(): MutableMap<String, String> {
        return AppUtils2.getParams(activity,"SIMPLE", payload)
    }
}
