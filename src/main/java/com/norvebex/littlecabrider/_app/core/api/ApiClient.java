/*
 * Builds OkHttp-backed Retrofit clients for the core API and holds the shared one. init builds a
 * client with the bearer-token interceptor and stores it. retrofit() returns the stored client,
 * and service() creates a FleetService from it. createAuthService builds a separate client without
 * a token provider, so its requests never carry an Authorization header.
 */
package com.norvebex.littlecabrider._app.core.api;

import com.norvebex.littlecabrider._app.core.data.network.fleet.FleetService;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide Retrofit client of the core API. MA.initApiClient calls init once at start;
 * retrofit() and service() throw IllegalStateException until then.
 */
public final class ApiClient {
    /**
     * Written only by init and read through the synchronized retrofit(), so a caller on another
     * thread sees the stored client.
     */
    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static ApiAuthService createAuthService(String baseUrl, boolean debug) {
        // The auth client is built fresh on each call and is not stored in retrofit.
        return build(baseUrl, null, debug).create(ApiAuthService.class);
    }

    public static synchronized void init(String baseUrl, MyTokenProvider tokenProvider, boolean debug) {
        retrofit = build(baseUrl, tokenProvider, debug);
    }

    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("ApiClient.init has not run");
        }
        return retrofit;
    }

    public static FleetService service() {
        // Each call asks Retrofit for a new FleetService instance.
        return retrofit().create(FleetService.class);
    }

    private static Retrofit build(String baseUrl, final MyTokenProvider tokenProvider, boolean debug) {
        // OkHttp runs interceptors in the order they are added: the backend interceptor, then the
        // token, then logging. Because of that order, the BODY log shows the Authorization header.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(RequestQueueManager.backendInterceptor());
        if (tokenProvider != null) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String token = tokenProvider.getToken();
                    // An empty token sends the request unchanged, with no Authorization header.
                    if (!token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                }
            });
        }
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs the headers and bodies of every request and response, and is only added
            // when debug is true.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
