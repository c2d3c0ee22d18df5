/*
 * Hilt module in the singleton component that builds the core API client. It assembles an OkHttp
 * client with the request-rewriting, response-wrapping, logging and backend interceptors, a Gson
 * converter and an RxJava2 call adapter into a Retrofit instance, then creates
 * LittleCoreApiService from it. The helper binding hands out the injected implementation as the
 * LittleCoreApiHelper interface. No method is scoped, so each request for the service builds a new
 * client and Retrofit.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelper;
import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelperImplementation;
import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiService;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
@InstallIn(SingletonComponent.class)
public class NewRetrofitModule {
/**
 provides:
 * Instance of
 * Api interface LittleCoreApiService
 */

	public static OkHttpClient provideOkHttpClient() {
		// Application interceptors run in the order added: the request body is rewritten first and
		// backendInterceptor sits closest to the network, so the response wrapper sees what
		// backendInterceptor returns. Logging at NONE records nothing. Only the read timeout is
		// set; connect and write timeouts keep OkHttp's defaults.
		return new OkHttpClient.Builder()
				.addInterceptor(new LittleRequestInterceptor())
				.addInterceptor(new LittleResponseInterceptor())
				.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
				.addInterceptor(RequestQueueManager.backendInterceptor())
				.readTimeout(AppConstants2.NETWORK_CALL_TIMEOUT, TimeUnit.SECONDS)
				.build();
	}

	public static Gson provideGson() {
		return new GsonBuilder().create();
	}

	public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
		return GsonConverterFactory.create(gson);
	}

	public static Retrofit provideRetrofit() {
		// Relative paths in LittleCoreApiService resolve against this base URL.
		return new Retrofit.Builder()
				.baseUrl("https://core.example/")
				.addConverterFactory(provideGsonConverterFactory(provideGson()))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(provideOkHttpClient())
				.build();
	}

/**
 * Providing Retrofit interface
 *
 * @return LittleCoreApiService
 */
	@Provides
	public static LittleCoreApiService provideApiService() {
		// Builds a fresh Retrofit and OkHttp client each time Hilt asks for the service.
		return provideRetrofit().create(LittleCoreApiService.class);
	}
/**
 * Providing Api interface ApiHelper
 *
 * @param littleApiHelperImplementation
 * @return LittleCoreApiHelper
 */
	@Provides
	public static LittleCoreApiHelper provideApiHelper(LittleCoreApiHelperImplementation littleApiHelperImplementation) {
		// Returns the injected implementation unchanged, binding it to the interface.
		return littleApiHelperImplementation;
	}
}
