/*
 * Dagger factory for the string returned by DeliveriesViewModel_HiltModules.KeyModule.provide;
 * create returns a shared factory instance, and the static provide can be called without any
 * instance.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at runtime if the module method returns null, because a provided value may not be
    // null.
    return Preconditions.checkNotNullFromProvides(DeliveriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeliveriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
