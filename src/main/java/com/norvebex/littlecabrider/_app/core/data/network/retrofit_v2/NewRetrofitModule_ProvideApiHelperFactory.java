/*
 * Dagger factory for the provideApiHelper binding. It holds a Provider of the implementation, and
 * each get() takes an instance from that provider and passes it through the module method.
 * checkNotNullFromProvides throws if the module returns null, so consumers never receive a null
 * helper.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelper;
import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiHelperImplementation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewRetrofitModule_ProvideApiHelperFactory implements Factory<LittleCoreApiHelper> {
  // Supplies the implementation on each get(); whether the instance is shared depends on that
  // provider's scope.
  private final Provider<LittleCoreApiHelperImplementation> littleApiHelperImplementationProvider;

  public NewRetrofitModule_ProvideApiHelperFactory(
      Provider<LittleCoreApiHelperImplementation> littleApiHelperImplementationProvider) {
    this.littleApiHelperImplementationProvider = littleApiHelperImplementationProvider;
  }

  @Override
  public LittleCoreApiHelper get() {
    // Delegates to the static helper so the null check applies on this path too.
    return provideApiHelper(littleApiHelperImplementationProvider.get());
  }

  // Static entry point Dagger uses to wire the provider into a new factory.
  public static NewRetrofitModule_ProvideApiHelperFactory create(
      Provider<LittleCoreApiHelperImplementation> littleApiHelperImplementationProvider) {
    return new NewRetrofitModule_ProvideApiHelperFactory(littleApiHelperImplementationProvider);
  }

  public static LittleCoreApiHelper provideApiHelper(
      LittleCoreApiHelperImplementation littleApiHelperImplementation) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NewRetrofitModule.provideApiHelper(littleApiHelperImplementation));
  }
}
