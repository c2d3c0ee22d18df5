/*
 * Registers StaffAdvanceViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * known keys. The two strings must match for a lookup to find the binding. The private
 * constructors keep the outer class and BindsModule from being instantiated.
 */
package com.norvebex.littlecabrider.staffadvance.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StaffAdvanceViewModel_HiltModules {
  private StaffAdvanceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabrider.staffadvance.viewmodels.StaffAdvanceViewModel")
    public abstract ViewModel binds(StaffAdvanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norvebex.littlecabrider.staffadvance.viewmodels.StaffAdvanceViewModel";
    }
  }
}
