/*
 * Implements Dagger member injection for MainHomeScreen, filling its compositeDisposable field.
 * injectMembers fetches a fresh value from the provider on every call and passes it to the static
 * injectCompositeDisposable. That method can also be called directly when a CompositeDisposable is
 * already at hand.
 */
package com.norvebex.littlecabrider.superapp;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainHomeScreen_MembersInjector implements MembersInjector<MainHomeScreen> {
  /**
   * The provider's binding scope decides whether each screen gets its own CompositeDisposable or a
   * shared one.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainHomeScreen_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<MainHomeScreen> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainHomeScreen_MembersInjector(compositeDisposableProvider);
  }

  @Override
  public void injectMembers(MainHomeScreen instance) {
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectCompositeDisposable(MainHomeScreen instance,
      CompositeDisposable compositeDisposable) {
    // This assigns the field directly, so compositeDisposable must stay non-private in
    // MainHomeScreen.
    instance.compositeDisposable = compositeDisposable;
  }
}
