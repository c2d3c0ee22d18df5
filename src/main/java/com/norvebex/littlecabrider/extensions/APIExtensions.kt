/*
 * Sends form posts through a shared Volley queue and turns encrypted replies into a JSONObject
 * handed to an APICallResponseListener. Each method builds a response listener, an error listener
 * and a StringRequest whose getParams encrypts the outgoing payload. The request is enqueued under
 * the form id's name only when the network is available; otherwise a no-internet failure is
 * reported at once. The simple variant sends a fixed header plus an encoded body in two fields.
 * The piped variant sends one pipe-joined field and accepts either pipe-separated text or JSON
 * back. A success status goes to onSuccess, other statuses to onFail, and thrown exceptions or
 * Volley errors to onError.
 */
package com.norvebex.littlecabrider.extensions

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.MA
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONObject

class APIExtensions {
    companion object {
        val TAG = "APIExtensions"
        @JvmStatic
        fun callSimplePostMethod(context: Context, tag: AppConstants.FormId, url: String, paramsString: String, apiCallResponseListener: APICallResponseListener?): Unit = with(context) {
            val responseListener: Response.Listener<String> = Response.Listener { response ->
                try {
                    AppUtils2.log(TAG, "$tag => Response:: Encrypted response : $response")
                    // A blank or whitespace-only reply counts as a failure, not an error, so no
                    // decryption is attempted.
                    if(response.isEmptyOrNull()){
                        apiCallResponseListener?.onFail(getString(R.string.oops_please_try_later))
                    } else {
                        var decryptedData = AppPreferences.daes(response)
                        // Order matters: daes runs first, then base64Decrypt, then
                        // removeJSONArrayChars.
                        decryptedData = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(decryptedData))

                        // Malformed text makes the JSONObject constructor throw; the catch below
                        // routes that to onError.
                        val jsonObject = JSONObject(decryptedData)
                        AppUtils2.log(TAG, "$tag => Response:: Decrypted response : $jsonObject")

                        // optString yields "" when STATUS is absent, so a reply without a status
                        // is treated as a failure.
                        if (jsonObject.optString(AppConstants.APIKey.STATUS.name) == AppConstants.APIStatus.SUCCESS.code) {
                            apiCallResponseListener?.onSuccess(jsonObject)
                        } else {
                            // Message fallback chain: SYSTEM_MESSAGE, else MESSAGE, else the
                            // generic retry text; e.g. {"MESSAGE":"m"} with a non-success status
                            // gives onFail("m").
                            apiCallResponseListener?.onFail(jsonObject.optString(AppConstants.APIKey.SYSTEM_MESSAGE.name, jsonObject.optString(AppConstants.APIKey.MESSAGE.name, getString(R.string.oops_please_try_later))))
                        }
                    }

                } catch (e: Exception) {
                    // onSuccess runs inside the try, so an exception thrown by the listener itself
                    // also ends up in onError.
                    AppUtils2.logE(TAG, e)
                    apiCallResponseListener?.onError(e)
                }
            }

            // Transport and HTTP errors from Volley skip decryption and go straight to onError.
            val responseErrorListener: Response.ErrorListener = Response.ErrorListener { error ->
                AppUtils2.logE(TAG, error)
                apiCallResponseListener?.onError(error)
            }

            val stringRequest: StringRequest = object : StringRequest(Method.POST, url, responseListener, responseErrorListener) {
                // Volley calls getParams when it builds the body, so the common tags are read and
                // encrypted at send time, not when this method is called.
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    AppUtils2.log(TAG, "$tag => Params:: paramsString : $paramsString")

                    val data = "FORMID|SIMPLE|" + AppUtils2.getCommonTags(AppPreferences(applicationContext))
                    AppUtils2.log(TAG, "$tag => Params:: data : $data")
                    // The body is encoded with getBase64 before encryption, while the header is
                    // only encrypted.
                    val uBody = AppUtils2.getBase64(paramsString)
                    params[AppConstants.APIKey.DATA.name] = AppPreferences.eaes(data)
                    params[AppConstants.APIKey.JSON_DATA.name] = AppPreferences.eaes(uBody)
                    AppUtils2.log(TAG, "$tag => Params:: Final Encrypted : $params")
                    return params
                }
            }

            stringRequest.tag = applicationContext
            // Offline, onFail fires synchronously, before this method returns.
            if (AppUtils2.isNetworkAvailable(this))
                MA.getInstance().addToRequestQueue(stringRequest, tag.name)
            else
                apiCallResponseListener?.onFail(getString(R.string.no_internet_try_again))
        }


        @JvmStatic
        fun callPipedPostMethod(context: Context, tag: AppConstants.FormId, url: String, paramsString: String, apiCallResponseListener: APICallResponseListener?): Unit = with(context) {
            val responseListener: Response.Listener<String> = Response.Listener { response ->
                try {
                    AppUtils2.log(TAG, "$tag => Response:: Encrypted response : $response")
                    if(response.isEmptyOrNull()){
                        apiCallResponseListener?.onFail(getString(R.string.oops_please_try_later))
                    } else {
                        var decryptedData = AppPreferences.daes(response)
                        // Unlike the simple variant, there is no base64 step between decryption
                        // and cleanup.
                        decryptedData = AppUtils2.removeJSONArrayChars(decryptedData)

                        // Any '|' in the decrypted text selects the piped parser; e.g.
                        // "STATUS|x|MESSAGE|done" becomes {"STATUS":"x","MESSAGE":"done"}.
                        // Otherwise the text must be valid JSON.
                        val jsonObject = if(decryptedData.contains("|")) parsePipedResponseToJsonObject(decryptedData) else JSONObject(decryptedData)
                        AppUtils2.log(TAG, "$tag => Response:: Decrypted response : $jsonObject")

                        // The status is read from STATUS, falling back to STATUS_UC when STATUS is
                        // absent.
                        if (jsonObject.optString(AppConstants.APIKey.STATUS.name, jsonObject.optString(AppConstants.APIKey.STATUS_UC.name)) == AppConstants.APIStatus.SUCCESS.code) {
                            apiCallResponseListener?.onSuccess(jsonObject)
                        } else {
                            // The failure text tries SYSTEM_MESSAGE, then MESSAGE, then
                            // MESSAGE_UC, then the generic retry string.
                            apiCallResponseListener?.onFail(
                                    jsonObject.optString(AppConstants.APIKey.SYSTEM_MESSAGE.name, jsonObject.optString(AppConstants.APIKey.MESSAGE.name, jsonObject.optString(AppConstants.APIKey.MESSAGE_UC.name,getString(R.string.oops_please_try_later)))))
                        }
                    }

                } catch (e: Exception) {
                    AppUtils2.logE(TAG, e)
                    apiCallResponseListener?.onError(e)
                }
            }

            val responseErrorListener: Response.ErrorListener = Response.ErrorListener { error ->
                AppUtils2.logE(TAG, error)
                apiCallResponseListener?.onError(error)
            }

            val stringRequest: StringRequest = object : StringRequest(Method.POST, url, responseListener, responseErrorListener) {
                override fun getParams(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    AppUtils2.log(TAG, "$tag => Params:: paramsString : $paramsString")

                    // A separator is added only when missing, so "a|b" and "a|b|" both become
                    // "a|b|" followed by the common tags.
                    val data = (if (paramsString.endsWith("|")) paramsString else "$paramsString|") + AppUtils2.getCommonTags(AppPreferences(applicationContext))
                    AppUtils2.log(TAG, "$tag => Params:: data : $data")
                    params[AppConstants.APIKey.DATA.name] = AppPreferences.eaes(data)
                    AppUtils2.log(TAG, "$tag => Params:: Final Encrypted : $params")
                    return params
                }
            }

            stringRequest.tag = applicationContext
            if (AppUtils2.isNetworkAvailable(this))
                MA.getInstance().addToRequestQueue(stringRequest, tag.name)
            else
                apiCallResponseListener?.onFail(getString(R.string.no_internet_try_again))
        }
    }
}
