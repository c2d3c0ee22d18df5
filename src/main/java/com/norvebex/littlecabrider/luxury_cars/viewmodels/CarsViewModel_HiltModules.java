/*
 * Registers CarsViewModel with Dagger. BindsModule puts the instance into the ViewModel map keyed
 * by the class's full name, and KeyModule contributes that same name to a string set. Both
 * literals must be edited together if the class moves or is renamed.
 */
package com.norvebex.littlecabrider.luxury_cars.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarsViewModel_HiltModules {

  private CarsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabrider.luxury_cars.viewmodels.CarsViewModel")
    public abstract ViewModel binds(CarsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norvebex.littlecabrider.luxury_cars.viewmodels.CarsViewModel";
    }
  }
}
