/*
 * Rewrites each outgoing request body before sending. The body is read as a string, escaped quotes
 * \" become plain quotes, the first and last characters are dropped, and escaped slashes \/ become
 * /. The result is sent as application/json with the original method, URL and headers.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

import android.text.TextUtils;

import com.norvebex.littlecabrider.utils.AppUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LittleRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppUtils2.log("interceptor", "===============ENCRYPTING REQUEST===============");
        Request original = chain.request();
        String mediaTypeStr = "";
        // The media type is always application/json, whatever type the original body declared.
        if (TextUtils.isEmpty(mediaTypeStr)) mediaTypeStr = "application/json";
        // intercepted request body
        AppUtils2.log("requestBody_raw_toString", original.toString());
        AppUtils2.log("requestBody_raw_lt", AppUtils2.bodyToString(original)); // raw request body
        // unescape quotes and strip the surrounding quotes of the serialized string
        String _encData = AppUtils2.bodyToString(original).replace("\\\"", "\"");
        // Strips the wrapping quotes, so the raw body "{\"a\":1}" becomes {"a":1}; a body shorter
        // than two characters makes substring throw.
        String requestBody_raw_sub = _encData.substring(1, _encData.length() - 1);
        String requestBody_clean = requestBody_raw_sub.replace("\\/","/");
        AppUtils2.log("requestBody_raw_sub", requestBody_clean);
        RequestBody body2 = RequestBody.create(requestBody_clean, MediaType.parse(mediaTypeStr));
        AppUtils2.log("requestBody_encrypt", requestBody_raw_sub);

        // Only the body is replaced; the method, URL and headers carry over.
        Request.Builder requestBuilder = original.newBuilder()
                .method(original.method(), body2);
        return chain.proceed(requestBuilder.build());

    }


}
