/*
 * Supplies the app's networking objects to the Hilt singleton component. An OkHttpClient with a
 * fixed interceptor chain and a default Gson converter both feed into Retrofit, and Retrofit then
 * creates the ApiService. None of the providers carries a scope annotation, so Dagger runs each
 * one again for every injection. Each consumer therefore gets its own client, Retrofit and
 * CompositeDisposable.
 */
package com.norvebex.littlecabrider.di;

import com.norvebex.littlecabrider.appApi.ApiHelper;
import com.norvebex.littlecabrider.appApi.ApiHelperImplementation;
import com.norvebex.littlecabrider.appApi.ApiService;
import com.norvebex.littlecabrider.appApi.RequestInterceptor;
import com.norvebex.littlecabrider.appApi.ResponseInterceptor;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
@InstallIn(SingletonComponent.class)
public class RetrofitModule {

    @Provides
    public static OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // NONE keeps headers and bodies out of the device log.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added: requests pass
        // RequestInterceptor first and the backend interceptor last, and responses come back
        // through them in reverse. A read that stalls for more than 60 seconds fails the call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(RequestQueueManager.backendInterceptor())
                .readTimeout(60, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    public static Gson provideGson() {
        // Default Gson settings, so JSON keys map to Java field names unless the model classes
        // annotate them otherwise.
        return new GsonBuilder().create();
    }

    @Provides
    public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        String SERVER_URL = "https://api.example/Service/Service.aspx";
        AppUtils2.log("server_url", SERVER_URL);
        // Retrofit requires the base URL to end in a slash, and relative paths in ApiService
        // resolve beneath v1/. The RxJava2 adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl("https://fleetengine.googleapis.com/v1/")
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient).build();
    }

    @Provides
    public static ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    public static CompositeDisposable provideCompositeDisposable() {
        // A fresh container per injection, so disposing one consumer's subscriptions leaves other
        // consumers untouched.
        return new CompositeDisposable();
    }

    @Provides
    public static ApiHelper provideApiHelper(ApiHelperImplementation apiHelper) {
        // Binds the ApiHelper interface to ApiHelperImplementation, which Dagger constructs and
        // passes in.
        return apiHelper;
    }
}
