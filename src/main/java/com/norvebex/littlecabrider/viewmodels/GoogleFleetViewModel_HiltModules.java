/*
 * Registers GoogleFleetViewModel with Hilt's ViewModel lookup in the activity-retained component.
 * KeyModule adds the class name to the key set and BindsModule maps that same name to the
 * instance, so the two strings must stay identical for the ViewModel to be found.
 */
package com.norvebex.littlecabrider.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoogleFleetViewModel_HiltModules {
  /**
   * Private so the class serves only as a holder for the two nested modules.
   */
  private GoogleFleetViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {

    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "com.norvebex.littlecabrider.viewmodels.GoogleFleetViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {

    }

    @Binds
    @IntoMap
    @StringKey("com.norvebex.littlecabrider.viewmodels.GoogleFleetViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoogleFleetViewModel vm);
  }
}
