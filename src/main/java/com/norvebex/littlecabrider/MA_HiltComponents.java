/*
 * Declares the Dagger component tree Hilt uses for this app: a singleton root with
 * activity-retained and service children, an activity component and a view-model component under
 * activity-retained, fragment and view components under activity, and a view-with-fragment
 * component under fragment. Each builder module registers one subcomponent and binds that
 * subcomponent's Builder to Hilt's matching builder interface, which is how a parent hands out the
 * means to create its child. The entry-point interfaces each component implements let Hilt's
 * component managers fetch those builders, and the injector interfaces supply members-injection
 * for the listed activities. The root also installs the app's Retrofit modules, so their bindings
 * are available to every descendant.
 */
package com.norvebex.littlecabrider;

import com.norvebex.littlecabdriver.littlebank.view_models.SavingsViewModel_HiltModules;
import com.norvebex.littlecabrider._app.core.data.network.retrofit_v2.NewRetrofitModule;
import com.norvebex.littlecabrider.di.RetrofitModule;
import com.norvebex.littlecabrider.logistics.viewmodels.DeliveriesViewModel_HiltModules;
import com.norvebex.littlecabrider.luxury_cars.viewmodels.BookingViewModel_HiltModules;
import com.norvebex.littlecabrider.luxury_cars.viewmodels.CarGroupsViewModel_HiltModules;
import com.norvebex.littlecabrider.luxury_cars.viewmodels.CarsViewModel_HiltModules;
import com.norvebex.littlecabrider.shuttle.ShuttleTracking_GeneratedInjector;
import com.norvebex.littlecabrider.staffadvance.viewmodels.StaffAdvanceViewModel_HiltModules;
import com.norvebex.littlecabrider.staffadvance.views.StaffAdvanceActivity_GeneratedInjector;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew_GeneratedInjector;
import com.norvebex.littlecabrider.superapp.MainHomeScreen_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MA_HiltComponents {
  /**
   * Private constructor: the class is only a namespace for the nested modules and components.
   */
  private MA_HiltComponents() {
  }

  /**
   * Declaring ViewWithFragmentC as a subcomponent here makes it a child of whichever component
   * installs this module, which is FragmentC.
   */
  @Module(
      subcomponents = MA_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Lets Hilt request the generic builder type while Dagger supplies the concrete subcomponent
     * builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(MA_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components are created per activity component.
   */
  @Module(
      subcomponents = MA_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MA_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, giving views inside an activity their own child component.
   */
  @Module(
      subcomponents = MA_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MA_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so view-model components can use bindings that survive
   * configuration changes.
   */
  @Module(
      subcomponents = MA_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MA_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making each activity component a child of the retained one.
   */
  @Module(
      subcomponents = MA_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MA_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by the root, so the retained component can see every singleton binding.
   */
  @Module(
      subcomponents = MA_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(MA_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by the root, so services are children of the application-level component.
   */
  @Module(
      subcomponents = MA_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MA_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Root component; the Singleton scope means scoped bindings from the installed modules,
   * including both Retrofit modules, are created once per component instance and shared by every
   * descendant.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MA_HiltComponents.ActivityRetainedCBuilderModule.class,
          MA_HiltComponents.ServiceCBuilderModule.class,
          NewRetrofitModule.class,
          RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MA_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Survives configuration changes; the view-model KeyModules installed here contribute the keys
   * that mark each listed view model as one Hilt's factory must build.
   */
  @Subcomponent(
      modules = {
          BookingViewModel_HiltModules.KeyModule.class,
          CarGroupsViewModel_HiltModules.KeyModule.class,
          CarsViewModel_HiltModules.KeyModule.class,
          DeliveriesViewModel_HiltModules.KeyModule.class,
          GoogleFleetViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MA_HiltComponents.ActivityCBuilderModule.class,
          MA_HiltComponents.ViewModelCBuilderModule.class,
          SavingsViewModel_HiltModules.KeyModule.class,
          StaffAdvanceViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound through ActivityRetainedCBuilderModule so the root can create this component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing the activity injector interfaces adds an inject method for each of those
   * activities; the factory entry points let an activity obtain Hilt's view-model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MA_HiltComponents.FragmentCBuilderModule.class,
          MA_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements TF_F_GeneratedInjector,
      TF_Starboy_GeneratedInjector,
      ShuttleTracking_GeneratedInjector,
      StaffAdvanceActivity_GeneratedInjector,
      MainHomeScreenNew_GeneratedInjector,
      MainHomeScreen_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance is built per view model; the BindsModules add the listed view models to the map
   * Hilt's view-model factory reads, and each must match a KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          BookingViewModel_HiltModules.BindsModule.class,
          CarGroupsViewModel_HiltModules.BindsModule.class,
          CarsViewModel_HiltModules.BindsModule.class,
          DeliveriesViewModel_HiltModules.BindsModule.class,
          GoogleFleetViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SavingsViewModel_HiltModules.BindsModule.class,
          StaffAdvanceViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment-level component; it exposes the view-model factory entry point and the builder for
   * views created inside a fragment.
   */
  @Subcomponent(
      modules = MA_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so views here see only bindings inherited from ActivityC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented by FragmentC, so fragment bindings are visible too.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; services get only the root's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
