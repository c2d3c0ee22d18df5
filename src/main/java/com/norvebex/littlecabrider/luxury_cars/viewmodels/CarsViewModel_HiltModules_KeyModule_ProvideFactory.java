/*
 * Exposes the CarsViewModel key string as a Dagger Factory. create() returns one shared instance,
 * and get() delegates to KeyModule.provide() with a null check.
 */
package com.norvebex.littlecabrider.luxury_cars.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null, so the string set only receives non-null
    // keys.
    return Preconditions.checkNotNullFromProvides(CarsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
