/*
 * Writes the two injected fields of GoogleFleetViewModel by direct assignment. injectMembers takes
 * a value from each provider and sets apiHelper, then compositeDisposable. The static setters let
 * the factory inject without an injector instance. Direct field access requires those fields to
 * stay non-private and in the same package.
 */
package com.norvebex.littlecabrider.viewmodels;

import com.norvebex.littlecabrider.appApi.ApiHelper;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleFleetViewModel_MembersInjector implements MembersInjector<GoogleFleetViewModel> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GoogleFleetViewModel_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<GoogleFleetViewModel> create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GoogleFleetViewModel_MembersInjector(apiHelperProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(GoogleFleetViewModel instance) {
    // Each call reads the providers again, so injecting an instance twice replaces its fields with
    // whatever the providers return at that moment.
    injectApiHelper(instance, apiHelperProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectApiHelper(GoogleFleetViewModel instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectCompositeDisposable(GoogleFleetViewModel instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
