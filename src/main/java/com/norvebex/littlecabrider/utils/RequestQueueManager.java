package com.norvebex.littlecabrider.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The app's one Volley queue, built on the application context so it never holds an activity.
 *
 * It is also the one place where the Java system property {@code littlecab.backend} (for example
 * {@code http://127.0.0.1:8123}) sends every server call the code names to another server: the
 * scheme, host and port are replaced and the original host becomes the first path segment, so
 * {@code https://rider.example/Rider/Rider.aspx} goes to
 * {@code http://127.0.0.1:8123/rider.example/Rider/Rider.aspx}. Unset, every URL goes out as written.
 * The Volley queues use {@link #URL_REWRITER}, the OkHttp clients {@link #backendInterceptor()}.
 */
public class RequestQueueManager {
    public static final String BACKEND_PROPERTY = "littlecab.backend";

    private static RequestQueueManager mInstance;
    private RequestQueue mRequestQueue;
    private final Context mCtx;

    public static final HurlStack.UrlRewriter URL_REWRITER = new HurlStack.UrlRewriter() {
        @Override
        public String rewriteUrl(String originalUrl) {
            return RequestQueueManager.rewriteUrl(originalUrl);
        }
    };

    private RequestQueueManager(Context context) {
        mCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mRequestQueue = getRequestQueue();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestQueueManager(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx, new HurlStack(URL_REWRITER));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * The URL a call really goes to: as written when {@code littlecab.backend} is unset, else the
     * backend's scheme, host and port followed by the original host, path and query.
     */
    public static String rewriteUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY, "").trim();
        if (backend.isEmpty() || url == null) {
            return url;
        }
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        if (url.startsWith(backend + "/")) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        return backend + "/" + url.substring(schemeEnd + 3);
    }

    /** OkHttp interceptor that applies {@link #rewriteUrl(String)} to each request. */
    public static Interceptor backendInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Request request = chain.request();
                String url = request.url().toString();
                String rewritten = rewriteUrl(url);
                if (!rewritten.equals(url)) {
                    request = request.newBuilder().url(HttpUrl.get(rewritten)).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
