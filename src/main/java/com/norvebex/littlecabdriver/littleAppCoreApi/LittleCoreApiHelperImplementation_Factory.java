/*
 * Builds LittleCoreApiHelperImplementation objects in two steps. The object is first made with its
 * no-argument constructor. Its littleCoreApiService field is then filled through the members
 * injector, using a service taken from the provider, so the service is only present after
 * construction finishes.
 */
package com.norvebex.littlecabdriver.littleAppCoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LittleCoreApiHelperImplementation_Factory implements Factory<LittleCoreApiHelperImplementation> {
  private final Provider<LittleCoreApiService> littleCoreApiServiceProvider;

  public LittleCoreApiHelperImplementation_Factory(
      Provider<LittleCoreApiService> littleCoreApiServiceProvider) {
    this.littleCoreApiServiceProvider = littleCoreApiServiceProvider;
  }

  @Override
  public LittleCoreApiHelperImplementation get() {
    LittleCoreApiHelperImplementation instance = newInstance();
    // This field injection lives in get and not in newInstance. Code that calls newInstance alone
    // gets an object whose service field is still unset.
    LittleCoreApiHelperImplementation_MembersInjector.injectLittleCoreApiService(instance, littleCoreApiServiceProvider.get());
    return instance;
  }

  public static LittleCoreApiHelperImplementation_Factory create(
      Provider<LittleCoreApiService> littleCoreApiServiceProvider) {
    return new LittleCoreApiHelperImplementation_Factory(littleCoreApiServiceProvider);
  }

  public static LittleCoreApiHelperImplementation newInstance() {
    return new LittleCoreApiHelperImplementation();
  }
}
