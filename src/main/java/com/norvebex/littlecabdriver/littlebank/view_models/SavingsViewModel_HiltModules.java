/*
 * Registers SavingsViewModel with Hilt's view model support. BindsModule puts the view model into
 * a map keyed by its full class name, and KeyModule adds that same name to a set of keys.
 */
package com.norvebex.littlecabdriver.littlebank.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavingsViewModel_HiltModules {
  private SavingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must stay identical; changing one
     * alone separates the map entry from its set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabdriver.littlebank.view_models.SavingsViewModel")
    public abstract ViewModel binds(SavingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norvebex.littlecabdriver.littlebank.view_models.SavingsViewModel";
    }
  }
}
