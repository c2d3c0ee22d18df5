/*
 * Volley POST request whose form body comes from AppUtils2.getParams, given the activity, the
 * literal "SIMPLE" and the caller's payload; the string response or error goes to the supplied
 * listeners.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2

class GetServicesRequest(
    private val activity: Activity,
    private val payload: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.POST,
    "https://rider.example/Rider/Rider.aspx",
    listener,
    errorListener
) {
    override fun getParams(): Map<String, String> =
        AppUtils2.getParams(activity, "SIMPLE", payload)
}
