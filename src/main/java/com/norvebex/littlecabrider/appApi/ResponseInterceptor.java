/*
 * Reads a successful body once and returns a copy whose body is a JSON object holding that text as
 * the "data" string. This lets every ApiService reply parse into ServerCallResponse, whatever the
 * fleet JSON contains.
 */
package com.norvebex.littlecabrider.appApi;

import android.text.TextUtils;

import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Wraps a successful body as a string under "data", the shape of ServerCallResponse. Other
 * responses pass through.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Error responses and responses with no body are returned untouched, with their stream
        // unread.
        if (!originalResponse.isSuccessful() || originalResponse.body() == null) {
            return originalResponse;
        }
        String mediaTypeStr = originalResponse.header("Content-Type");
        // Without a Content-Type header, the rebuilt body is labelled application/json.
        if (TextUtils.isEmpty(mediaTypeStr)) mediaTypeStr = "application/json";
        // string() consumes the body stream, so every path after this point must return a rebuilt
        // response. That is why the fallback below wraps the raw text again.
        String raw = originalResponse.body().string();
        AppUtils2.log("responseBody_raw_toString", raw);
        try {
            JSONObject json = new JSONObject();
            json.put("data", raw);
            return originalResponse.newBuilder().body(ResponseBody.create(json.toString(), MediaType.parse(mediaTypeStr))).build();
        } catch (Exception e) {
            AppUtils2.log("json_exception", e.getMessage());
            return originalResponse.newBuilder().body(ResponseBody.create(raw, MediaType.parse(mediaTypeStr))).build();
        }
    }
}
