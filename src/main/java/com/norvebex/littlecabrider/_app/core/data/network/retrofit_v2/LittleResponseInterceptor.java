/*
 * Wraps each successful response body inside a JSON object under the key "data", stored as a
 * string rather than as parsed JSON, so a body of {"ok":1} reaches the caller as
 * {"data":"{\"ok\":1}"}. The request is sent first, and the wrapping applies to what the inner
 * interceptors and the network return. Non-2xx responses pass through untouched. An exception
 * while wrapping is only logged.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

import android.text.TextUtils;

import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LittleResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppUtils2.log("interceptor", "===============DECRYPTING RESPONSE===============");
        // Proceeding first lets this interceptor act on the response produced by everything after
        // it in the chain.
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder builder = originalResponse.newBuilder();

        if (originalResponse.isSuccessful()) {
            // Reuses the server's Content-Type, or application/json when it is absent.
            String mediaTypeStr = originalResponse.header("Content-Type");
            if (TextUtils.isEmpty(mediaTypeStr)) mediaTypeStr = "application/json";

            try {
                new GsonBuilder().create();
                if (originalResponse.body() != null) {
                    // string() consumes the one-shot body, which is why a new body is built below.
                    String responseBody_raw = originalResponse.body().string();

                    AppUtils2.log("responseBody_raw_toString", responseBody_raw);

                    // response body, passed through unchanged
                    String resp = responseBody_raw;
                    AppUtils2.log("response_decryption", resp);

                    // Wrap the response under a "data" key
                    JSONObject json = new JSONObject();
                    json.put("data", resp);
                    builder.body(ResponseBody.create(json.toString(), MediaType.parse(mediaTypeStr)));
                    return builder.build();
                }
            } catch (Exception e) {
                // Wrapping failures are only logged, and control falls through to the return after
                // the try.
                AppUtils2.log("json_exception", e.getMessage());
            }

            return originalResponse.newBuilder().build();

        } else {
            // Error responses keep their original body, unwrapped.
            return originalResponse;
        }
    }
}
