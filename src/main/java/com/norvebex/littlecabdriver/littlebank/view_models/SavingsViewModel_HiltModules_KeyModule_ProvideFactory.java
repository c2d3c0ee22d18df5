/*
 * Supplies the SavingsViewModel key string from KeyModule as a factory. One shared instance is
 * handed out by create, and provide rejects a null result from KeyModule.provide.
 */
package com.norvebex.littlecabdriver.littlebank.view_models;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first use, so the single instance is created then without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final SavingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
