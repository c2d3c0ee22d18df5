/*
 * Factory for the module's CompositeDisposable. It holds no state, so create() hands out one
 * shared factory, while get() still builds a new CompositeDisposable on every call.
 */
package com.norvebex.littlecabrider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RetrofitModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public static RetrofitModule_ProvideCompositeDisposableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable provideCompositeDisposable() {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.provideCompositeDisposable());
  }

  /**
   * This holder class is loaded only on the first create() call, so the single factory is built
   * lazily and thread-safely through class initialization.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideCompositeDisposableFactory INSTANCE = new RetrofitModule_ProvideCompositeDisposableFactory();
  }
}
