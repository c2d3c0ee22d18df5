/*
 * Wraps RetrofitModule.provideApiHelper for Dagger. Each get() asks the held provider for an
 * ApiHelperImplementation and passes it through the static method. That method throws a
 * NullPointerException if the module hands back null.
 */
package com.norvebex.littlecabrider.di;

import com.norvebex.littlecabrider.appApi.ApiHelper;
import com.norvebex.littlecabrider.appApi.ApiHelperImplementation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  /**
   * Source of the implementation; nothing is cached here, so whether instances are reused depends
   * entirely on this provider.
   */
  private final Provider<ApiHelperImplementation> apiHelperImplementationProvider;

  public RetrofitModule_ProvideApiHelperFactory(
      Provider<ApiHelperImplementation> apiHelperImplementationProvider) {
    this.apiHelperImplementationProvider = apiHelperImplementationProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(apiHelperImplementationProvider.get());
  }

  public static RetrofitModule_ProvideApiHelperFactory create(
      Provider<ApiHelperImplementation> apiHelperImplementationProvider) {
    return new RetrofitModule_ProvideApiHelperFactory(apiHelperImplementationProvider);
  }

  public static ApiHelper provideApiHelper(ApiHelperImplementation apiHelperImplementation) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.provideApiHelper(apiHelperImplementation));
  }
}
