/*
 * Builds StaffAdvanceViewModel instances for Dagger. Each get() calls the no-argument constructor,
 * so every request yields a fresh view model. The factory itself is one shared instance, created
 * lazily on first access through the nested holder class.
 */
package com.norvebex.littlecabrider.staffadvance.viewmodels;

import dagger.internal.Factory;

public final class StaffAdvanceViewModel_Factory implements Factory<StaffAdvanceViewModel> {
  @Override
  public StaffAdvanceViewModel get() {
    return newInstance();
  }

  public static StaffAdvanceViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StaffAdvanceViewModel newInstance() {
    return new StaffAdvanceViewModel();
  }

  private static final class InstanceHolder {
    private static final StaffAdvanceViewModel_Factory INSTANCE = new StaffAdvanceViewModel_Factory();
  }
}
