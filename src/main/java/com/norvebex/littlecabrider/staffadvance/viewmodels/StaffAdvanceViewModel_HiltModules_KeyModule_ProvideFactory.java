/*
 * Supplies the key string from KeyModule to Dagger. Both get() and the static provide() return
 * that string, after Preconditions checks that it is not null. A null result would fail at this
 * point rather than later in the key set. One shared factory instance is created lazily through
 * the holder class.
 */
package com.norvebex.littlecabrider.staffadvance.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaffAdvanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StaffAdvanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StaffAdvanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StaffAdvanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaffAdvanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
