/*
 * Creates LittleCoreApiRepository objects by passing a LittleCoreApiHelper to the repository's
 * constructor. get resolves the helper from the provider on every call, create wraps the provider,
 * and newInstance builds a repository from a helper the caller already holds.
 */
package com.norvebex.littlecabdriver.repositories;

import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LittleCoreApiRepository_Factory implements Factory<LittleCoreApiRepository> {
  private final Provider<LittleCoreApiHelper> coreApiHelperProvider;

  public LittleCoreApiRepository_Factory(Provider<LittleCoreApiHelper> coreApiHelperProvider) {
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public LittleCoreApiRepository get() {
    return newInstance(coreApiHelperProvider.get());
  }

  public static LittleCoreApiRepository_Factory create(
      Provider<LittleCoreApiHelper> coreApiHelperProvider) {
    return new LittleCoreApiRepository_Factory(coreApiHelperProvider);
  }

  public static LittleCoreApiRepository newInstance(LittleCoreApiHelper coreApiHelper) {
    return new LittleCoreApiRepository(coreApiHelper);
  }
}
