/*
 * Callbacks reporting an API call's parsed success, failure message, or thrown exception.
 */
package com.norvebex.littlecabrider.extensions

import org.json.JSONException

interface APICallResponseListener {
    @Throws(JSONException::class)
    fun onSuccess(jsonObject: Any)
    fun onFail(failMessage: Any)
    fun onError(exception: Exception)
}
