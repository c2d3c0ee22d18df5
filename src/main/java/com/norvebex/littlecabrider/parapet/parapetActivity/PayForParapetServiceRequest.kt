/*
 * Volley POST request whose form parameters AppUtils2.getParams builds from the activity, the
 * literal "JSONDATA" and base64Request, delivering the string response or error to the given
 * listeners.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.utils.AppUtils2

class PayForParapetServiceRequest(
    private val activity: Activity,
    private val base64Request: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.POST,
    "https://rider.example/Rider/Rider.aspx",
    listener,
    errorListener
) {
    override fun getParams(): Map<String, String> =
        AppUtils2.getParams(activity, "JSONDATA", base64Request)
}
