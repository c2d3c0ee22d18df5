/*
 * Implements Dagger member injection for MainHomeScreenNew, whose only injected field is
 * compositeDisposable. injectMembers asks the provider for a value on every call and passes it to
 * the static injectCompositeDisposable. That method can also be called directly to put a ready
 * CompositeDisposable into an instance.
 */
package com.norvebex.littlecabrider.superapp;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainHomeScreenNew_MembersInjector implements MembersInjector<MainHomeScreenNew> {
  /**
   * The provider's scope decides whether each get returns a new CompositeDisposable or a shared
   * one.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainHomeScreenNew_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<MainHomeScreenNew> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainHomeScreenNew_MembersInjector(compositeDisposableProvider);
  }

  @Override
  public void injectMembers(MainHomeScreenNew instance) {
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectCompositeDisposable(MainHomeScreenNew instance,
      CompositeDisposable compositeDisposable) {
    // This is a direct field write, so compositeDisposable must not be private in
    // MainHomeScreenNew.
    instance.compositeDisposable = compositeDisposable;
  }
}
