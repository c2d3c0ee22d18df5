/*
 * Sets the littleCoreApiService field on a LittleCoreApiHelperImplementation that already exists.
 * injectMembers asks the provider for the service on each call. The static
 * injectLittleCoreApiService lets the factory pass in a service it already holds.
 */
package com.norvebex.littlecabdriver.littleAppCoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LittleCoreApiHelperImplementation_MembersInjector implements MembersInjector<LittleCoreApiHelperImplementation> {
  private final Provider<LittleCoreApiService> littleCoreApiServiceProvider;

  public LittleCoreApiHelperImplementation_MembersInjector(
      Provider<LittleCoreApiService> littleCoreApiServiceProvider) {
    this.littleCoreApiServiceProvider = littleCoreApiServiceProvider;
  }

  public static MembersInjector<LittleCoreApiHelperImplementation> create(
      Provider<LittleCoreApiService> littleCoreApiServiceProvider) {
    return new LittleCoreApiHelperImplementation_MembersInjector(littleCoreApiServiceProvider);
  }

  @Override
  public void injectMembers(LittleCoreApiHelperImplementation instance) {
    injectLittleCoreApiService(instance, littleCoreApiServiceProvider.get());
  }

  public static void injectLittleCoreApiService(LittleCoreApiHelperImplementation instance,
      LittleCoreApiService littleCoreApiService) {
    // The field is written directly, so it must be visible from this package. Injecting twice
    // replaces the earlier service.
    instance.littleCoreApiService = littleCoreApiService;
  }
}
