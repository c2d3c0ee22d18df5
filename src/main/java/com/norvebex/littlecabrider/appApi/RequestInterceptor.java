/*
 * Logs each request's method and URL, then adds an Authorization header taken from the static
 * AppConstants.gthi when it is set. header() replaces any existing value, and the stored string is
 * sent exactly as it is.
 */
package com.norvebex.littlecabrider.appApi;

import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the bearer header the screens refresh in AppConstants.gthi before each fleet poll.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        AppUtils2.log("interceptor", original.method() + " " + original.url());
        Request.Builder builder = original.newBuilder();
        // When the value is null or empty, the request goes out without the header.
        if (AppConstants.gthi != null && !AppConstants.gthi.isEmpty()) {
            builder.header("Authorization", AppConstants.gthi);
        }
        return chain.proceed(builder.build());
    }
}
