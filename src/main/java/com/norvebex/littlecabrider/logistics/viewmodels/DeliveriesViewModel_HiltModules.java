/*
 * Registers DeliveriesViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a string-keyed map of ViewModel bindings, and KeyModule adds the same name
 * to a set of strings.
 */
package com.norvebex.littlecabrider.logistics.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveriesViewModel_HiltModules {
  private DeliveriesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabrider.logistics.viewmodels.DeliveriesViewModel")
    public abstract ViewModel binds(DeliveriesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norvebex.littlecabrider.logistics.viewmodels.DeliveriesViewModel";
    }
  }
}
