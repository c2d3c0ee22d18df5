/*
 * Builds DeliveriesViewModel instances for Dagger, which needs no dependencies to do so; get and
 * newInstance each construct a fresh view model, while create returns one shared factory.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveriesViewModel_Factory implements Factory<DeliveriesViewModel> {
  @Override
  public DeliveriesViewModel get() {
    return newInstance();
  }

  public static DeliveriesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveriesViewModel newInstance() {
    return new DeliveriesViewModel();
  }

  // The holder class delays creating the shared factory until create first runs.
  private static final class InstanceHolder {
    private static final DeliveriesViewModel_Factory INSTANCE = new DeliveriesViewModel_Factory();
  }
}
