/*
 * Process-wide Application that runs startup setup and hands out shared networking helpers.
 * onCreate stores the instance for getInstance, asks for the latest Google Maps renderer with
 * itself as the callback, and registers lifecycle hooks that draw each newly created activity
 * edge-to-edge. It then sets up third-party SDKs and the API client in two separate try blocks, so
 * a failure in one does not stop the other. The API client's token provider stores its data in
 * EncryptedPreferences behind a small SharedPreferences adapter that keeps every value as a
 * string. The Volley queue is built on the first getRequestQueue or addToRequestQueue call and
 * reused afterwards.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.norvebex.littlecabrider._app.core.api.ApiAuthService;
import com.norvebex.littlecabrider._app.core.api.ApiClient;
import com.norvebex.littlecabrider._app.core.api.MyTokenProvider;
import com.norvebex.littlecabrider.base.FullScreenActivity;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.hms.maps.MapsInitializer;

import dagger.hilt.android.HiltAndroidApp;

import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * Also acts as the Maps SDK callback, which is why setUpMapsRenderer passes this as the listener.
 */
@HiltAndroidApp(Application.class)
public class MA extends Hilt_MA implements OnMapsSdkInitializedCallback {
    /**
     * Also the default request tag, which addToRequestQueue applies when the caller's tag is null
     * or empty.
     */
    public static final String TAG = "MAApplication";

    public static final String ANDROID_CHANNEL_ID =
            "com.example.tutsplustalerts.ANDROID";

    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    /**
     * Null until getRequestQueue first runs; cancelPendingRequests relies on this to skip
     * cancelling when nothing was ever queued.
     */
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * Cached by getManager so the system service is looked up once.
     */
    private NotificationManager mManager;
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    public static MA mInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded once startup code touches them.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Runs before the lifecycle callbacks are registered and before the SDK blocks, so the
        // renderer request is made as early as possible in onCreate.
        setUpMapsRenderer();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Every activity gets a transparent window; only activities that are not
                // FullScreenActivity also get system-bar padding, so full-screen screens keep
                // drawing under the bars.
                if(activity instanceof FullScreenActivity){
                    makeTransparent(activity);
                }
                else {
                    makeTransparent(activity);
                    applyGlobalPadding(activity);
                }
            }

            @Override public void onActivityStarted(@NonNull Activity activity) {}
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override public void onActivityDestroyed(@NonNull Activity activity) {}
        });

        // Each step here depends on the previous one not throwing: if the Facebook init throws,
        // the Huawei maps init and the Crashlytics user id are skipped, though API client setup
        // below still runs.
        try {
            FacebookSdk.sdkInitialize(getApplicationContext());

            // LOLLIPOP is API 21, so only devices at API 21 or lower take this path.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                initializeSSLContext(getApplicationContext());
            }

            MapsInitializer.initialize(getApplicationContext());
            AppPreferences prefs = new AppPreferences(this);
            FirebaseCrashlytics.getInstance().setUserId(prefs.getDeviceImei());
            AppUtils2.log("getDeviceImei", ":mm:" + prefs.getDeviceImei());

        } catch (Exception ex) {
            AppUtils2.log("FirebaseCrashlytics.MA", ":Exception:" + ex.getMessage());
        }

        // initApiClient rethrows any failure as a RuntimeException; catching it here lets startup
        // finish, and isApiClientInitialized lets later code detect the failed state.
        try {
            initApiClient();
        } catch (Exception e) {
            AppUtils2.log("MA", "Failed to initialize API Client: " + e.getMessage());
        }
    }

    private void setUpMapsRenderer() {
        // Set the renderer.
        com.google.android.gms.maps.MapsInitializer.Renderer preferredRenderer = com.google.android.gms.maps.MapsInitializer.Renderer.LATEST;
        // Use the Maps SDK initializer to set the renderer and provide a callback.
        // Provide this MA class for the interface implementation.
        com.google.android.gms.maps.MapsInitializer.initialize(this, preferredRenderer, this);
    }

    /**
     * Synchronized, but it only reads the static field set once in onCreate.
     */
    public static synchronized MA getInstance() {
        return mInstance;
    }

    /**
     * Check if API client is initialized
     * @return true if initialized
     */
    public static boolean isApiClientInitialized() {
        // Returns true only if ApiClient.service() finishes without throwing; any exception is
        // logged and reported as false.
        try {
            // Try to get the service, which will throw if not initialized
            ApiClient.service();
            return true;
        } catch (Exception e) {
            AppUtils2.log("MA", "API Client not initialized: " + e.getMessage());
            return false;
        }
    }

    /**
     * Initialize the API client
     */
    private void initApiClient() {
        try {
            AppUtils2.log("MA", "Initializing API Client...");
            
            // The base URL must be known before the auth service and the client are built, since
            // both receive it.
            String baseUrl = determineApiBaseUrl();
            AppUtils2.log("MA", "Using API base URL: " + baseUrl);
            
            // Create auth service for token refresh
            ApiAuthService authService = ApiClient.createAuthService(baseUrl, false);
            
            AppUtils2.log("MA", "Auth service created successfully");
            
            // Create a token provider that uses the auth service for token refresh
            SharedPreferencesAdapter sharedPrefsAdapter = new SharedPreferencesAdapter(new EncryptedPreferences(this));
            MyTokenProvider tokenProvider = new MyTokenProvider(authService, sharedPrefsAdapter);
            
            AppUtils2.log("MA", "Token provider created successfully");
            
            // Initialize the API client
            ApiClient.init(baseUrl, tokenProvider, false);
            
            AppUtils2.log("MA", "API Client initialized successfully");
            
        } catch (Exception e) {
            AppUtils2.log("MA", "Exception during API client initialization: " + e.getMessage());
            // Wrapping keeps the original exception as the cause, so the caller in onCreate can
            // log the underlying message.
            throw new RuntimeException("Failed to initialize API client", e);
        }
    }


    /**
     * Determine the API base URL; always the G5 fleet API
     */
    private String determineApiBaseUrl() {
        try {
            String baseUrl = "https://fleetengine.googleapis.com/v1/";

            AppUtils2.log("MA", "Using G5 fleet base URL");
            return baseUrl;
        } catch (Exception e) {
            AppUtils2.log("MA", "Error determining base URL: " + e.getMessage());
            // Fallback URL
            return "https://backend.example/api/";
        }
    }

    /**
     * Create SharedPreferences interface using EncryptedPreferences
     */
    private static class SharedPreferencesAdapter implements SharedPreferences {

        private final EncryptedPreferences store;

        /**
         * Typed reads parse the stored string, so a value written with putInt reads back through
         * getInt, while values written by other code must be text those parsers accept.
         */
        public SharedPreferencesAdapter(EncryptedPreferences store) {
            this.store = store;
        }

        @Override
        public Map<String, ?> getAll() {
            // Not implemented for this use case
            throw new UnsupportedOperationException("getAll() not implemented");
        }

        @Nullable
        @Override
        public String getString(String key, @Nullable String defValue) {
            String value = store.get_key_value(key, defValue);
            // A null or empty value from the store is mapped to defValue, matching contains().
            return value != null && !value.isEmpty() ? value : defValue;
        }

        @Nullable
        @Override
        public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
            throw new UnsupportedOperationException("getStringSet() not implemented");
        }

        @Override
        public int getInt(String key, int defValue) {
            // Every value is kept as a string in EncryptedPreferences, and typed reads parse it back. Any parse
            // failure returns the default, e.g. a stored "abc" read with getInt(key, 5) gives 5.
            try {
            return Integer.parseInt(store.get_key_value(key, String.valueOf(defValue)));
            } catch (Exception ex) {
                return defValue;
            }
        }

        @Override
        public long getLong(String key, long defValue) {
            try {
            // Same scheme as getInt: a stored "12.5" does not parse as a long, so getLong(key, 0)
            // returns 0.
            return Long.parseLong(store.get_key_value(key, String.valueOf(defValue)));
            } catch (Exception ex) {
                return defValue;
            }
        }

        @Override
        public float getFloat(String key, float defValue) {
            try {
            return Float.parseFloat(store.get_key_value(key, String.valueOf(defValue)));
            } catch (Exception ex) {
                return defValue;
            }
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            // Boolean.parseBoolean never throws, so any stored text other than "true" in any
            // letter case yields false rather than defValue.
            try {
            return Boolean.parseBoolean(store.get_key_value(key, String.valueOf(defValue)));
            } catch (Exception ex) {
                return defValue;
            }
        }

        @Override
        public boolean contains(String key) {
            // An empty string counts as absent, matching getString and remove, which writes "" in
            // place of deleting the key.
            String value = store.get_key_value(key, "");
            return value != null && !value.isEmpty();
        }

        @Override
        public Editor edit() {
            // Each call returns a new editor over the same store, so writes are visible to this
            // adapter at once.
            return new SharedPreferencesEditorAdapter(store);
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            // Not implemented for this use case
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            // Not implemented for this use case
        }
    }

    /**
     * Create SharedPreferences.Editor interface using EncryptedPreferences
     */
    private static class SharedPreferencesEditorAdapter implements SharedPreferences.Editor {

        /**
         * Writes reach EncryptedPreferences when each put call runs, not when commit or apply is called.
         */
        private final EncryptedPreferences store;

        /**
         * Writes go straight to the store, with every value turned into its String.valueOf text so
         * the typed getters on the adapter can parse it back.
         */
        public SharedPreferencesEditorAdapter(EncryptedPreferences store) {
            this.store = store;
        }

        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            store.put_key_value(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            throw new UnsupportedOperationException("putStringSet() not implemented");
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            store.put_key_value(key, String.valueOf(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            store.put_key_value(key, String.valueOf(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            store.put_key_value(key, String.valueOf(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            store.put_key_value(key, String.valueOf(value));
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            // Writing "" makes contains return false and getString return its default for this key
            // afterwards.
            store.put_key_value(key, "");
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            return this;
        }

        @Override
        public boolean commit() {
            // Each put call has already written to the store, so there is nothing pending and true
            // is returned.
            return true;
        }

        @Override
        public void apply() {
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public static void initializeSSLContext(@NonNull Context mContext) {
        try {

            javax.net.ssl.SSLContext.getInstance("TLSv1.2");

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }
        try {
            AppUtils2.log("checkPlayServices_available", "0");
            // Play services missing or needing repair only prints a stack trace, so this method
            // returns normally in every case.
            ProviderInstaller.installIfNeeded(mContext.getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built with the application context, not an activity, so the queue can outlive any
            // single screen; every request goes through a HurlStack given
            // RequestQueueManager.URL_REWRITER.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(RequestQueueManager.URL_REWRITER));
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        int MY_SOCKET_TIMEOUT_MS = 20000;
        // A 20000 ms timeout with 0 retries means each request is sent once and fails after 20 s
        // without a response.
        req.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Cancels only requests whose tag equals the given object, e.g. TAG for requests added
        // with an empty tag.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }


    public void instantiateVolleyQueue() {
    }


    @Override
    public void onMapsSdkInitialized(@NonNull com.google.android.gms.maps.MapsInitializer.Renderer renderer) {
        // Reports the renderer the SDK actually chose, which can differ from the LATEST that was
        // asked for; any other value is not logged.
        if (renderer == com.google.android.gms.maps.MapsInitializer.Renderer.LATEST) {
            AppUtils2.log("Rendererd", "Map Rendered : Latest");
        } else if (renderer == com.google.android.gms.maps.MapsInitializer.Renderer.LEGACY) {
            AppUtils2.log("Rendererd", "Map Rendered : Legacy");
        }
    }

    private void makeTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Lets the window content draw behind the status and navigation bars, so
        // applyGlobalPadding is what keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(activity.getColor(R.color.colorPrimary));
        //noinspection deprecation
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        // setNavigationBarContrastEnforced exists from API 29; turning it off stops the system
        // adding a scrim that would hide the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //noinspection deprecation
            window.setNavigationBarContrastEnforced(false);
        }
    }

    private void applyGlobalPadding(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        // The listener applies system-bar insets as padding on the content view and returns
        // CONSUMED so child views do not pad for the same bars again.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

}
