/*
 * Builds GoogleFleetViewModel for the dependency graph. get() calls the empty constructor, then
 * sets apiHelper and compositeDisposable through the members injector, asking each provider once
 * per call, so every get() returns a new view model.
 */
package com.norvebex.littlecabrider;

import com.norvebex.littlecabrider.appApi.ApiHelper;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleFleetViewModel_Factory implements Factory<GoogleFleetViewModel> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GoogleFleetViewModel_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GoogleFleetViewModel get() {
    // The fields are filled after construction, matching the view model's empty constructor.
    GoogleFleetViewModel instance = newInstance();
    GoogleFleetViewModel_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    GoogleFleetViewModel_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    return instance;
  }

  public static GoogleFleetViewModel_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GoogleFleetViewModel_Factory(apiHelperProvider, compositeDisposableProvider);
  }

  // Construction only: an instance from here alone has null apiHelper and compositeDisposable.
  public static GoogleFleetViewModel newInstance() {
    return new GoogleFleetViewModel();
  }
}
