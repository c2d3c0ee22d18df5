/*
 * Gives Dagger a Factory for CarsViewModel. create() returns a single shared factory, and every
 * get() builds a fresh view model through the no-argument constructor.
 */
package com.norvebex.littlecabrider.luxury_cars.viewmodels;

import dagger.internal.Factory;

public final class CarsViewModel_Factory implements Factory<CarsViewModel> {
  @Override
  public CarsViewModel get() {
    return newInstance();
  }

  public static CarsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarsViewModel newInstance() {
    return new CarsViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CarsViewModel_Factory INSTANCE = new CarsViewModel_Factory();
  }
}
