/*
 * Stateless Dagger factory for the API service. One shared instance comes from a lazily loaded
 * holder class, and each get() calls the module's provideApiService, which builds a new service
 * every time, with a null check on the result.
 */
package com.norvebex.littlecabrider._app.core.data.network.retrofit_v2;

import com.norvebex.littlecabdriver.littleAppCoreApi.LittleCoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewRetrofitModule_ProvideApiServiceFactory implements Factory<LittleCoreApiService> {
  @Override
  public LittleCoreApiService get() {
    return provideApiService();
  }

  public static NewRetrofitModule_ProvideApiServiceFactory create() {
    // Every call returns the same holder-created instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static LittleCoreApiService provideApiService() {
    return Preconditions.checkNotNullFromProvides(NewRetrofitModule.provideApiService());
  }

  // Loaded on first access to INSTANCE, and the JVM's class initialisation makes that creation
  // happen once.
  private static final class InstanceHolder {
    private static final NewRetrofitModule_ProvideApiServiceFactory INSTANCE = new NewRetrofitModule_ProvideApiServiceFactory();
  }
}
