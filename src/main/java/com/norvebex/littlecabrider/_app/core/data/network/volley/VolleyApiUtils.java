/*
 * Sends one form-encoded POST per call to a fixed endpoint through a Volley queue whose HTTP stack
 * passes URLs through RequestQueueManager.URL_REWRITER. postJsonRequest encodes the JSON when the
 * request is enqueued and leaves building the form fields to AppUtils2.getParams. Replies are
 * logged at each decoding step. A Status field is only logged; the success consumer receives the
 * decoded text whether or not it parses as JSON. Failures reach the error consumer as a message
 * string.
 */
package com.norvebex.littlecabrider._app.core.data.network.volley;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * VolleyApiUtils — Volley-based HTTP client.
 *
 * Posts the Base64-encoded request to a single endpoint; the response is
 * decrypted and Base64-decoded before it is handed to the success consumer.
 * Network failures are passed to the error consumer.
 */
public class VolleyApiUtils {

    private static final String TAG = "VolleyApiUtils";

    /**
     * Together these give a 30000 ms first attempt and one retry; DefaultRetryPolicy grows the
     * timeout by timeout times the multiplier, so the retry waits 30000 + 30000 = 60000 ms.
     */
    private static final int MAX_RETRIES = 1;
    private static final int TIMEOUT_MS = 30000; // 30 seconds
    private static final float BACKOFF_MULT = 1f;

    private final RequestQueue requestQueue;
    private final EncryptedPreferences preferenceManager;

    /**
     * class_type is overwritten by every postJsonRequest call; each request keeps the value
     * that was set when it was issued.
     */
    public  String class_type = "JSONDATA";
    public  String class_jsondata = "JSONDATA";
    public  String class_simple = "SIMPLE";
    public  String class_food = "FOOD";
    public Context context = null;


    public VolleyApiUtils(Context context) {
        // The queue is built on the application context, so it does not keep the passed Activity
        // or Service alive.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new com.android.volley.toolbox.HurlStack(RequestQueueManager.URL_REWRITER));
        this.context = context;
        preferenceManager = new EncryptedPreferences(context);
        class_type = class_jsondata;
    }


    public void postJsonRequest(
            Map<String, String> api_data,
            JSONObject obj,
            Consumer<String> successConsumer,
            Consumer<String> errorConsumer) {
        // A map without a "class_type" key sets the field to null, and null is then passed to
        // getParams.
        this.class_type=api_data.get("class_type");
        final String request_class_type = this.class_type;
        // The body is encoded once here, so a Volley retry resends the same encoded text.
        String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://rider.service.example/RiderApi/RiderApi.aspx",
                response -> {

                    AppUtils2.log(TAG,":response:"+response);

                    // The order matters: the raw reply is decrypted first and only the decrypted
                    // text is Base64-decoded.
                    String  response_decrypt = this.decrypt(response);
                    AppUtils2.log(TAG,":response:decrypt:"+ response_decrypt);

                    String  response_base64Decrypt = AppUtils2.base64Decrypt(response_decrypt);
                    AppUtils2.log(TAG,":response:base64Decrypt:"+ response_base64Decrypt);
                    // This parse exists only to log Status; a parse failure is logged and does not
                    // stop delivery below.
                    try {
                        JSONObject  obX = new JSONObject(response_base64Decrypt);
                        if(obX.has("Status")){
                            AppUtils2.log(TAG,":Status:"+ obX.getString("Status"));

                        }
                    }
                    catch (Exception exception){
                        AppUtils2.log(TAG,":Exception1:"+ exception.getMessage());

                    }
                    // Runs even when the JSON parse above failed, so consumers must validate the
                    // text themselves.
                    successConsumer.accept(response_base64Decrypt);
                },
                error -> {
                    // Volley errors such as timeouts often carry no message, so a fixed text keeps
                    // the consumer from getting null.
                    String errMsg = (error.getMessage() != null) ? error.getMessage() : "Unknown network error";
                    Log.e(TAG, "Error: " + errMsg);
                    errorConsumer.accept(errMsg);
                }
        ) {
            // Volley calls this when it builds the form body; the class type captured at enqueue
            // is used.
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(context,request_class_type,obj_call);
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT));
        requestQueue.add(request);
    }


    /** Cancel all pending requests. */
    public void cancelAllRequests() {
        // The predicate accepts every request, so all requests in this queue are cancelled
        // whatever their tag, and Volley delivers no callback for a cancelled request.
        requestQueue.cancelAll(r -> true);
    }


    /**
     * Delegates to the static AppPreferences.daes; the response listener uses this before Base64
     * decoding.
     */
    public String decrypt(String userString) {
        return AppPreferences.daes(userString);
    }

    /**
     * Delegates to the static AppPreferences.eaes.
     */
    public String encrypt(String userString) {
        return AppPreferences.eaes(userString);
    }


}
