/*
 * Registers GoogleFleetViewModel with Hilt. BindsModule puts the instance into a map of ViewModel
 * bindings under its class name, and KeyModule adds the same name to a set of keys. The two
 * strings must stay identical for the lookup to match.
 */
package com.norvebex.littlecabrider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoogleFleetViewModel_HiltModules {
  private GoogleFleetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabrider.GoogleFleetViewModel")
    public abstract ViewModel binds(GoogleFleetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.norvebex.littlecabrider.GoogleFleetViewModel";
    }
  }
}
