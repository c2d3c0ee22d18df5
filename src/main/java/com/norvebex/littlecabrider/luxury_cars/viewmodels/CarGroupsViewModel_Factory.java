/*
 * Supplies CarGroupsViewModel instances through Dagger's Factory interface. create() returns one
 * shared factory, and each get() call builds a new view model with its no-argument constructor.
 */
package com.norvebex.littlecabrider.luxury_cars.viewmodels;

import dagger.internal.Factory;

public final class CarGroupsViewModel_Factory implements Factory<CarGroupsViewModel> {
  @Override
  public CarGroupsViewModel get() {
    return newInstance();
  }

  public static CarGroupsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarGroupsViewModel newInstance() {
    return new CarGroupsViewModel();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CarGroupsViewModel_Factory INSTANCE = new CarGroupsViewModel_Factory();
  }
}
