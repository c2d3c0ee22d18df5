/*
 * Stateless factory for the module's OkHttpClient. create() returns one shared factory, but each
 * get() rebuilds the whole interceptor chain and client, and throws if the module returns null.
 */
package com.norvebex.littlecabrider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.provideOkHttpClient());
  }

  /**
   * Same lazy holder: INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideOkHttpClientFactory INSTANCE = new RetrofitModule_ProvideOkHttpClientFactory();
  }
}
