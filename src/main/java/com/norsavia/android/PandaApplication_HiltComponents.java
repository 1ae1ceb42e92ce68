/*
 * Declares the tree of dependency components for the app. SingletonC is the root. Each nested
 * builder module, listed in a parent's modules, places one child subcomponent under that parent.
 * This gives the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC and ViewWithFragmentC,
 * with ServiceC under SingletonC, ViewModelC under ActivityRetainedC and ViewC under ActivityC.
 * Each component implements the injector interfaces of the classes it fills, so a class is
 * injected from the component whose lifetime matches its own. A child also sees the bindings of
 * its ancestors.
 */
package com.norsavia.android;

import com.norsavia.android.modules.AppModule;
import com.norsavia.android.modules.DataModule;
import com.norsavia.android.modules.ReleaseAppModule;
import com.norsavia.android.modules.ReleaseDataModule;
import com.norsavia.android.notifications.MyFirebaseMessagingService_GeneratedInjector;
import com.norsavia.android.ui.activities.AddSubmissionActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.CommentsActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.DeepLinkActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.GalleryActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.PostActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.ProfileActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.ProfileEditActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.ReportProblemActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.SettingsActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.SubmissionActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.UserActivityActivity_GeneratedInjector;
import com.norsavia.android.ui.activities.WelcomeActivity_GeneratedInjector;
import com.norsavia.android.ui.fragments.AddSubmissionSuccessFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.CommentReplyFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.CommentsFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.FeedFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.GalleryImageFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.LoginFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.NewsletterFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.PostFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.ProfileFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.SignupFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.WelcomeFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenFragment_GeneratedInjector;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel_HiltModules;
import com.norsavia.android.ui.fragments.home.HomeFragment_GeneratedInjector;
import com.norsavia.android.ui.home.CategoryActivity_GeneratedInjector;
import com.norsavia.android.ui.home.MainActivity_GeneratedInjector;

import dagger.Component;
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
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Singleton;

/**
 * Container only. The DaggerPandaApplication_HiltComponents_SingletonC builder that the
 * application calls builds the root from SingletonC.
 */
public final class PandaApplication_HiltComponents {
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          PandaApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          PandaApplication_HiltComponents.ServiceCBuilderModule.class,
          ReleaseAppModule.class,
          ReleaseDataModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PandaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listed in SingletonC's modules, this places ActivityRetainedC under the root, which reaches it
   * through the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
   */
  public interface ActivityRetainedCBuilderModule {

  }

  /**
   * Places ServiceC under SingletonC. SingletonC's ServiceComponentBuilderEntryPoint lets
   * ServiceComponentManager get a builder for each service.
   */
  public interface ServiceCBuilderModule {

  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Component for each Hilt ViewModel. BindsModule contributes the debug screen ViewModel, and
   * HiltViewModelFactory pulls the built ViewModels out through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          DebugScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          DebugScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          PandaApplication_HiltComponents.ActivityCBuilderModule.class,
          PandaApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Places ActivityC under ActivityRetainedC.
   */
  public interface ActivityCBuilderModule {

  }

  /**
   * Places ViewModelC under ActivityRetainedC, so ViewModels can use activity-retained bindings
   * but not activity-scoped ones.
   */
  public interface ViewModelCBuilderModule {

  }

  /**
   * One component per activity instance. It injects the fourteen activities listed and supplies
   * their default ViewModel factory through DefaultViewModelFactories.ActivityEntryPoint.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PandaApplication_HiltComponents.FragmentCBuilderModule.class,
          PandaApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AddSubmissionActivity_GeneratedInjector,
      CommentsActivity_GeneratedInjector,
      DeepLinkActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      PostActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ProfileEditActivity_GeneratedInjector,
      ReportProblemActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SubmissionActivity_GeneratedInjector,
      UserActivityActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      CategoryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Lets the activity's ViewModel factory build a fresh ViewModelC for each Hilt ViewModel it
    // creates.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the keys bound by the KeyModule entries, such as the debug screen ViewModel's.
    // HiltViewModelFactory checks a requested ViewModel against this set to choose between
    // ViewModelC and the default factory.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();
  }

  /**
   * Places FragmentC under ActivityC.
   */
  public interface FragmentCBuilderModule {

  }

  /**
   * Places ViewC under ActivityC, for views whose context is the activity itself.
   */
  public interface ViewCBuilderModule {

  }

  /**
   * One component per fragment instance. It injects the thirteen fragments listed, can use the
   * activity's bindings, and supplies their default ViewModel factory through FragmentEntryPoint.
   */
  @Subcomponent(
      modules = PandaApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AddSubmissionSuccessFragment_GeneratedInjector,
      CommentReplyFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      GalleryImageFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      NewsletterFragment_GeneratedInjector,
      PostFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      DebugScreenFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Places ViewWithFragmentC under FragmentC.
   */
  public interface ViewWithFragmentCBuilderModule {

  }

  /**
   * View component for views created with a fragment's context, so they can reach fragment
   * bindings. It injects none of the listed classes.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }
}
