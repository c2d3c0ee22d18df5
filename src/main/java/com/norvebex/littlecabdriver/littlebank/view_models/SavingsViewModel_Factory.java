/*
 * Creates SavingsViewModel objects by constructor injection. get asks both providers for a
 * LittleCoreApiRepository and an EncryptedPreferences and passes them, in that order, to the
 * constructor. create wraps the two providers. newInstance builds a view model straight from
 * values the caller already has, with no provider involved.
 */
package com.norvebex.littlecabdriver.littlebank.view_models;

import com.norvebex.littlecabdriver.repositories.LittleCoreApiRepository;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsViewModel_Factory implements Factory<SavingsViewModel> {
  private final Provider<LittleCoreApiRepository> littleCoreApiRepositoryProvider;

  private final Provider<EncryptedPreferences> preferenceHelperProvider;

  public SavingsViewModel_Factory(
      Provider<LittleCoreApiRepository> littleCoreApiRepositoryProvider,
      Provider<EncryptedPreferences> preferenceHelperProvider) {
    this.littleCoreApiRepositoryProvider = littleCoreApiRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public SavingsViewModel get() {
    // Both providers are resolved again on every call, so whether view models share a repository
    // or preferences depends on how those providers are scoped.
    return newInstance(littleCoreApiRepositoryProvider.get(), preferenceHelperProvider.get());
  }

  public static SavingsViewModel_Factory create(
      Provider<LittleCoreApiRepository> littleCoreApiRepositoryProvider,
      Provider<EncryptedPreferences> preferenceHelperProvider) {
    return new SavingsViewModel_Factory(littleCoreApiRepositoryProvider, preferenceHelperProvider);
  }

  public static SavingsViewModel newInstance(LittleCoreApiRepository littleCoreApiRepository,
      EncryptedPreferences preferenceHelper) {
    return new SavingsViewModel(littleCoreApiRepository, preferenceHelper);
  }
}
