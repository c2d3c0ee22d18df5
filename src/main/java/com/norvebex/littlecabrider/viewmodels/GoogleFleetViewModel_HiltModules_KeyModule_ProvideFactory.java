/*
 * Supplies the class-name key from KeyModule.provide to Dagger and rejects a null result through
 * checkNotNullFromProvides. A single shared factory instance is created lazily by the holder class
 * on first use of create().
 */
package com.norvebex.littlecabrider.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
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

  // The JVM initialises this holder only on first access, which gives a lazy, thread-safe
  // singleton without locking.
  private static final class InstanceHolder {
    private static final GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleFleetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
