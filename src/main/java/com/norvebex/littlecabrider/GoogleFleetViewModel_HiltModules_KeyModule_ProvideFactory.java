/*
 * Supplies KeyModule's class-name key to the graph and fails with an exception if that key were
 * null. The factory holds no state, so every create() call shares the one instance from the holder
 * class.
 */
package com.norvebex.littlecabrider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoogleFleetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
