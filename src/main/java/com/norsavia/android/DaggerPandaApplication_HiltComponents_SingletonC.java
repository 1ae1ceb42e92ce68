/*
 * Wires the app's object graph for Dagger Hilt. A singleton component builds each shared service
 * lazily, and nested components for the activity-retained, activity, fragment, view, view-model
 * and service levels hand out those same instances. Builder collects module instances and creates
 * SingletonComponentImpl. The Hilt runtime then asks it for child builders: the retained component
 * first, then activity, then fragment or view, plus separate view-model and service branches.
 * Every child stores references to all of its ancestors, so its inject methods can read the
 * singleton providers directly. Singleton bindings sit behind DoubleCheck-wrapped
 * SwitchingProviders keyed by an integer id, so each one is built on its first get and reused
 * afterwards.
 */
package com.norsavia.android;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.api.ads.AppLovinManager;
import com.norsavia.android.data.api.ads.InterstitialAdManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.cache.PostSwipesCounter;
import com.norsavia.android.data.repository.AppSettingsRepository;
import com.norsavia.android.data.repository.ReportRepository;
import com.norsavia.android.data.repository.UserRepository;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.modules.AppModule;
import com.norsavia.android.modules.AppModule_ProvideDeviceRegistrationServiceFactory;
import com.norsavia.android.modules.AppModule_ProvideEncryptedPreferencesFactory;
import com.norsavia.android.modules.DataModule;
import com.norsavia.android.modules.DataModule_ProvideAbAdsManagerFactory;
import com.norsavia.android.modules.DataModule_ProvideCookieStoreFactory;
import com.norsavia.android.modules.DataModule_ProvideExperimentTrackingServiceFactory;
import com.norsavia.android.modules.DataModule_ProvideFeedDataCacheFactory;
import com.norsavia.android.modules.DataModule_ProvideFirebaseAnalyticsFactory;
import com.norsavia.android.modules.DataModule_ProvideGsonConverterFactoryFactory;
import com.norsavia.android.modules.DataModule_ProvideGsonFactory;
import com.norsavia.android.modules.DataModule_ProvideNotificationsApiFactory;
import com.norsavia.android.modules.DataModule_ProvideNotificationsRetrofitFactory;
import com.norsavia.android.modules.DataModule_ProvideRemoteConfigHandlerFactory;
import com.norsavia.android.modules.DataModule_ProvideRetrofitFactory;
import com.norsavia.android.modules.DataModule_ProvideRxJavaCallAdapterFactoryFactory;
import com.norsavia.android.modules.DataModule_ProvideSharedPreferencesFactory;
import com.norsavia.android.modules.DataModule_ProvideSwipesCounterFactory;
import com.norsavia.android.modules.DataModule_ProvideTrackerFactory;
import com.norsavia.android.modules.DataModule_ProvideUserSessionFactory;
import com.norsavia.android.modules.DataModule_ProvideVoteServiceFactory;
import com.norsavia.android.modules.ReleaseAppModule;
import com.norsavia.android.modules.ReleaseAppModule_ProvideDebugDrawerInitializerFactory;
import com.norsavia.android.modules.ReleaseDataModule;
import com.norsavia.android.modules.ReleaseDataModule_ProvideApiFactory;
import com.norsavia.android.modules.ReleaseDataModule_ProvideEndpointFactory;
import com.norsavia.android.modules.ReleaseDataModule_ProvideNotificationOkHttpClientFactory;
import com.norsavia.android.modules.ReleaseDataModule_ProvideNotificationsEndpointFactory;
import com.norsavia.android.modules.ReleaseDataModule_ProvideOkHttpClientFactory;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.notifications.MyFirebaseMessagingService;
import com.norsavia.android.notifications.MyFirebaseMessagingService_MembersInjector;
import com.norsavia.android.ui.activities.AddSubmissionActivity;
import com.norsavia.android.ui.activities.AddSubmissionActivity_MembersInjector;
import com.norsavia.android.ui.activities.CommentsActivity;
import com.norsavia.android.ui.activities.CommentsActivity_MembersInjector;
import com.norsavia.android.ui.activities.DeepLinkActivity;
import com.norsavia.android.ui.activities.DeepLinkActivity_MembersInjector;
import com.norsavia.android.ui.activities.GalleryActivity;
import com.norsavia.android.ui.activities.GalleryActivity_MembersInjector;
import com.norsavia.android.ui.activities.PostActivity;
import com.norsavia.android.ui.activities.PostActivity_MembersInjector;
import com.norsavia.android.ui.activities.ProfileActivity;
import com.norsavia.android.ui.activities.ProfileActivity_MembersInjector;
import com.norsavia.android.ui.activities.ProfileEditActivity;
import com.norsavia.android.ui.activities.ProfileEditActivity_MembersInjector;
import com.norsavia.android.ui.activities.ReportProblemActivity;
import com.norsavia.android.ui.activities.ReportProblemActivity_MembersInjector;
import com.norsavia.android.ui.activities.SettingsActivity;
import com.norsavia.android.ui.activities.SettingsActivity_MembersInjector;
import com.norsavia.android.ui.activities.SubmissionActivity;
import com.norsavia.android.ui.activities.SubmissionActivity_MembersInjector;
import com.norsavia.android.ui.activities.UserActivityActivity;
import com.norsavia.android.ui.activities.UserActivityActivity_MembersInjector;
import com.norsavia.android.ui.activities.WelcomeActivity;
import com.norsavia.android.ui.activities.WelcomeActivity_MembersInjector;
import com.norsavia.android.ui.fragments.AddSubmissionSuccessFragment;
import com.norsavia.android.ui.fragments.AddSubmissionSuccessFragment_MembersInjector;
import com.norsavia.android.ui.fragments.CommentReplyFragment;
import com.norsavia.android.ui.fragments.CommentReplyFragment_MembersInjector;
import com.norsavia.android.ui.fragments.CommentsFragment;
import com.norsavia.android.ui.fragments.CommentsFragment_MembersInjector;
import com.norsavia.android.ui.fragments.FeedFragment;
import com.norsavia.android.ui.fragments.FeedFragment_MembersInjector;
import com.norsavia.android.ui.fragments.GalleryImageFragment;
import com.norsavia.android.ui.fragments.GalleryImageFragment_MembersInjector;
import com.norsavia.android.ui.fragments.LoginFragment;
import com.norsavia.android.ui.fragments.LoginFragment_MembersInjector;
import com.norsavia.android.ui.fragments.NewsletterFragment;
import com.norsavia.android.ui.fragments.NewsletterFragment_MembersInjector;
import com.norsavia.android.ui.fragments.PostFragment;
import com.norsavia.android.ui.fragments.PostFragment_MembersInjector;
import com.norsavia.android.ui.fragments.ProfileFragment;
import com.norsavia.android.ui.fragments.ProfileFragment_MembersInjector;
import com.norsavia.android.ui.fragments.SignupFragment;
import com.norsavia.android.ui.fragments.SignupFragment_MembersInjector;
import com.norsavia.android.ui.fragments.WelcomeFragment;
import com.norsavia.android.ui.fragments.WelcomeFragment_MembersInjector;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenFragment;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel;
import com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel_HiltModules;
import com.norsavia.android.ui.fragments.home.HomeFragment;
import com.norsavia.android.ui.fragments.home.HomeFragment_MembersInjector;
import com.norsavia.android.ui.home.CategoryActivity;
import com.norsavia.android.ui.home.MainActivity;
import com.norsavia.android.ui.home.MainActivity_MembersInjector;
import com.norsavia.android.utils.DebugDrawerInitializer;
import com.norsavia.android.utils.EncryptedPreferences;
import com.norsavia.android.utils.ReportInfoProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.net.CookieManager;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the component implementations and their builders but no state of its own. The static
 * builder method is the only way in; every other component is reached from the
 * SingletonComponentImpl that Builder creates.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPandaApplication_HiltComponents_SingletonC {
  // Returns a new Builder on every call. Builders share nothing, so two builds give two
  // independent singleton graphs, each with its own cached instances.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A builder of the application component.
   *
   * @see PandaApplication_HiltComponents.SingletonC
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs. build supplies a default instance for
     * every module except ApplicationContextModule, which has no default and must be set by the
     * caller.
     */
    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;

    public DataModule dataModule;

    public ReleaseAppModule releaseAppModule;

    public ReleaseDataModule releaseDataModule;

    public Builder() {
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, so a module can be replaced but never cleared. Calling a setter twice
     * keeps the later instance.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * This is the one module that build requires. Its context is handed to every binding here that
     * takes a Context, for example the cookie store, shared preferences, both HTTP clients, the
     * tracker and analytics.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder releaseAppModule(ReleaseAppModule releaseAppModule) {
      this.releaseAppModule = Preconditions.checkNotNull(releaseAppModule);
      return this;
    }

    public Builder releaseDataModule(ReleaseDataModule releaseDataModule) {
      this.releaseDataModule = Preconditions.checkNotNull(releaseDataModule);
      return this;
    }

    /**
     * Missing optional modules are created here with their no-argument constructors, so a caller
     * only sets the ones it wants to replace. checkBuilderRequirement throws IllegalStateException
     * if applicationContextModule was never set, and it does so before any component exists.
     */
    public PandaApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (releaseAppModule == null) {
        this.releaseAppModule = new ReleaseAppModule();
      }
      if (releaseDataModule == null) {
        this.releaseDataModule = new ReleaseDataModule();
      }
      // The constructor wires every singleton provider but creates none of the bound objects. The
      // first real object is built only when something calls get on a provider.
      return new SingletonComponentImpl(appModule, applicationContextModule, dataModule, releaseAppModule, releaseDataModule);
    }
  }

  // Builds the component that outlives configuration changes of one activity. The
  // SavedStateHandleHolder must be passed before build, or checkBuilderRequirement throws.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponentImpl, savedStateHandleHolder);
    }
  }

  // Activity components are built from a retained component, so an activity gets the same retained
  // parent as the view models created for it. The Activity must be set before build.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Fragment builders come only from ActivityCImpl.fragmentComponentBuilder, which passes its own
  // ancestors. So each fragment component shares the singleton, retained and activity components
  // of its host activity.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Reached only through FragmentCImpl.viewWithFragmentComponentBuilder, so the resulting
  // component sits below one particular fragment component. The View must be set before build.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds view components that hang directly from an activity rather than from a fragment. A View
  // must be set first.
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle are required. build checks them in that
  // order and throws on the first one that is missing. getHiltInternalFactoryFactory and
  // getViewModelComponentBuilder each hand out a new builder.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components attach directly to the singleton component and skip the activity levels. An
  // injected service can therefore only receive singleton bindings.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    public Service service;

    public ServiceCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PandaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponentImpl, service);
    }
  }

  // Keeps references to all four ancestors but declares no inject methods or bindings of its own
  // here.
  public static final class ViewWithFragmentCImpl extends PandaApplication_HiltComponents.ViewWithFragmentC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference, so code that passes component fields along can address this instance the
     * same way it addresses its ancestors.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects the fragments of the host activity. Each public inject method forwards to a matching
  // method ending in 2, which assigns fields through the fragment's MembersInjector and returns
  // the instance. All values come from singleton providers, so every fragment sees the same Api,
  // UserSession, RootTracker and other shared objects.
  public static final class FragmentCImpl extends PandaApplication_HiltComponents.FragmentC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * The helper's return value is dropped because fields are set on the passed instance in place.
     * The inject methods below follow the same pattern.
     */
    @Override
    public void injectCommentsFragment(CommentsFragment commentsFragment) {
      injectCommentsFragment2(commentsFragment);
    }

    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
      injectFeedFragment2(feedFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectPostFragment(PostFragment postFragment) {
      injectPostFragment2(postFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSignupFragment2(signupFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectCommentReplyFragment(CommentReplyFragment commentReplyFragment) {
      injectCommentReplyFragment2(commentReplyFragment);
    }

    @Override
    public void injectNewsletterFragment(NewsletterFragment newsletterFragment) {
      injectNewsletterFragment2(newsletterFragment);
    }

    @Override
    public void injectAddSubmissionSuccessFragment(
        AddSubmissionSuccessFragment addSubmissionSuccessFragment) {
      injectAddSubmissionSuccessFragment2(addSubmissionSuccessFragment);
    }

    @Override
    public void injectGalleryImageFragment(GalleryImageFragment galleryImageFragment) {
      injectGalleryImageFragment2(galleryImageFragment);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectDebugScreenFragment(DebugScreenFragment debugScreenFragment) {
    }

    /**
     * Fragments reuse the activity's factory. A view-model lookup from a fragment therefore uses
     * the same key set and builds its components under the same retained component as the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent, so views created inside the fragment can reach
     * the fragment and all of its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each get returns the cached singleton. On first use it builds that singleton along with
     * everything it depends on. For example, the first apiProvider.get here can trigger
     * construction of the whole main Retrofit stack.
     */
    public final CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
      CommentsFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      CommentsFragment_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      CommentsFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      CommentsFragment_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      CommentsFragment_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      return instance;
    }

    /**
     * Receives eight bindings. On first use, experimentTrackingServiceProvider.get builds
     * ExperimentTrackingService from shared preferences, Gson, Api and the application context,
     * and building Api may also build the main network stack.
     */
    public final FeedFragment injectFeedFragment2(FeedFragment instance) {
      FeedFragment_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      FeedFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      FeedFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      FeedFragment_MembersInjector.injectFeedDataCache(instance, singletonComponentImpl.feedDataCacheProvider.get());
      FeedFragment_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      FeedFragment_MembersInjector.injectTrackingService(instance, singletonComponentImpl.experimentTrackingServiceProvider.get());
      FeedFragment_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      FeedFragment_MembersInjector.injectAbAdsManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      return instance;
    }

    /**
     * Receives both Api and NotificationsApi. They come from two separate Retrofit instances built
     * against different endpoint and OkHttpClient bindings.
     */
    public final HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      HomeFragment_MembersInjector.injectFeedDataCache(instance, singletonComponentImpl.feedDataCacheProvider.get());
      HomeFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      HomeFragment_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      HomeFragment_MembersInjector.injectNotificationsApi(instance, singletonComponentImpl.notificationsApiProvider.get());
      HomeFragment_MembersInjector.injectAbAdsManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      return instance;
    }

    /**
     * PostSwipesCounter is built once from the shared SharedPreferences. Every post fragment and
     * PostActivity therefore receives the same counter instance.
     */
    public final PostFragment injectPostFragment2(PostFragment instance) {
      PostFragment_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      PostFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      PostFragment_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      PostFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      PostFragment_MembersInjector.injectRemoteConfigHandler(instance, singletonComponentImpl.remoteConfigHandlerProvider.get());
      PostFragment_MembersInjector.injectPostSwipesCounter(instance, singletonComponentImpl.swipesCounterProvider.get());
      PostFragment_MembersInjector.injectAbAdsManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      PostFragment_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      return instance;
    }

    /**
     * The signup, login, comment-reply, newsletter, submission-success and welcome fragments each
     * receive only the RootTracker singleton.
     */
    public final SignupFragment injectSignupFragment2(SignupFragment instance) {
      SignupFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final CommentReplyFragment injectCommentReplyFragment2(CommentReplyFragment instance) {
      CommentReplyFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final NewsletterFragment injectNewsletterFragment2(NewsletterFragment instance) {
      // Receives the same RootTracker singleton, but through an injector method named
      // injectRootTracker instead of injectTracker.
      NewsletterFragment_MembersInjector.injectRootTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final AddSubmissionSuccessFragment injectAddSubmissionSuccessFragment2(
        AddSubmissionSuccessFragment instance) {
      AddSubmissionSuccessFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    /**
     * VoteService depends on Api and UserSession. If nothing has requested them yet, the first
     * injection here builds the main Retrofit stack along with the vote service.
     */
    public final GalleryImageFragment injectGalleryImageFragment2(GalleryImageFragment instance) {
      GalleryImageFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      GalleryImageFragment_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      GalleryImageFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    /**
     * The AbAdsManager singleton goes into a field its injector calls adManager. The first
     * construction of AbAdsManager also builds AppLovinManager, InterstitialAdManager and
     * AppSettingsRepository.
     */
    public final ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      ProfileFragment_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      ProfileFragment_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      ProfileFragment_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      ProfileFragment_MembersInjector.injectAdManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      ProfileFragment_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      return instance;
    }
  }

  // Like the fragment-level view component, it keeps only ancestor references and declares no
  // inject methods of its own here.
  public static final class ViewCImpl extends PandaApplication_HiltComponents.ViewC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Injects activities, acts as the parent for fragment and view components, and is the source of
  // the view-model factory. Its ancestors are fixed at construction, and each builder it returns
  // passes this instance as the parent.
  public static final class ActivityCImpl extends PandaApplication_HiltComponents.ActivityC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectSubmissionActivity(SubmissionActivity submissionActivity) {
      injectSubmissionActivity2(submissionActivity);
    }

    @Override
    public void injectCommentsActivity(CommentsActivity commentsActivity) {
      injectCommentsActivity2(commentsActivity);
    }

    @Override
    public void injectPostActivity(PostActivity postActivity) {
      injectPostActivity2(postActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectAddSubmissionActivity(AddSubmissionActivity addSubmissionActivity) {
      injectAddSubmissionActivity2(addSubmissionActivity);
    }

    @Override
    public void injectReportProblemActivity(ReportProblemActivity reportProblemActivity) {
      injectReportProblemActivity2(reportProblemActivity);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity2(welcomeActivity);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity2(deepLinkActivity);
    }

    @Override
    public void injectProfileEditActivity(ProfileEditActivity profileEditActivity) {
      injectProfileEditActivity2(profileEditActivity);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
      injectGalleryActivity2(galleryActivity);
    }

    @Override
    public void injectCategoryActivity(CategoryActivity categoryActivity) {
    }

    @Override
    public void injectUserActivityActivity(UserActivityActivity userActivityActivity) {
      injectUserActivityActivity2(userActivityActivity);
    }

    /**
     * Builds a new factory on each call from the key set of getViewModelKeys and a new
     * ViewModelCBuilder. Hilt uses the keys to tell whether a requested view-model class is one it
     * should create through a ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl));
    }

    /**
     * Maps each Hilt view model's class name to the Boolean provided by its KeyModule.
     * LazyClassKeyMap matches Class lookups by name, so the view-model class need not be loaded to
     * build the map. DebugScreenViewModel is the single entry.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(LazyClassKeyProvider.debugScreenViewModelKey, DebugScreenViewModel_HiltModules.KeyModule.provide()));
    }

    /**
     * Like getHiltInternalFactoryFactory, returns a new builder tied to this activity's retained
     * component, so any view model built through it gets the same retained parent.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Receives session, tracker and vote service. Because VoteService needs Api, injecting this
     * activity first also builds the main network stack.
     */
    public final SubmissionActivity injectSubmissionActivity2(SubmissionActivity instance) {
      SubmissionActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      SubmissionActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      SubmissionActivity_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      return instance;
    }

    public final CommentsActivity injectCommentsActivity2(CommentsActivity instance) {
      CommentsActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      CommentsActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      CommentsActivity_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      return instance;
    }

    /**
     * Receives nine bindings. MessagingTokenManager is built from SharedPreferences and
     * NotificationsApi, so its first use here also builds the notifications Retrofit stack.
     */
    public final PostActivity injectPostActivity2(PostActivity instance) {
      PostActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      PostActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      PostActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      PostActivity_MembersInjector.injectMessagingTokenManager(instance, singletonComponentImpl.messagingTokenManagerProvider.get());
      PostActivity_MembersInjector.injectFeedDataCache(instance, singletonComponentImpl.feedDataCacheProvider.get());
      PostActivity_MembersInjector.injectPostSwipesCounter(instance, singletonComponentImpl.swipesCounterProvider.get());
      PostActivity_MembersInjector.injectAbAdsManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      PostActivity_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      PostActivity_MembersInjector.injectTrackingService(instance, singletonComponentImpl.experimentTrackingServiceProvider.get());
      return instance;
    }

    public final ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      ProfileActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      ProfileActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      ProfileActivity_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      return instance;
    }

    /**
     * The InterstitialAdManager injected here is the same instance held inside AppLovinManager,
     * which AbAdsManager in turn holds, because all three are cached singletons.
     * DebugDrawerInitializer comes from ReleaseAppModule.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectMessagingTokenManager(instance, singletonComponentImpl.messagingTokenManagerProvider.get());
      MainActivity_MembersInjector.injectDebugDrawerInitializer(instance, singletonComponentImpl.provideDebugDrawerInitializerProvider.get());
      MainActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      MainActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      MainActivity_MembersInjector.injectNotificationsApi(instance, singletonComponentImpl.notificationsApiProvider.get());
      MainActivity_MembersInjector.injectGson(instance, singletonComponentImpl.gsonProvider.get());
      MainActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      MainActivity_MembersInjector.injectAbAdsManager(instance, singletonComponentImpl.abAdsManagerProvider.get());
      MainActivity_MembersInjector.injectInterstitialAdManager(instance, singletonComponentImpl.interstitialAdManagerProvider.get());
      MainActivity_MembersInjector.injectAppSettingsRepository(instance, singletonComponentImpl.appSettingsRepositoryProvider.get());
      return instance;
    }

    public final SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectApi(instance, singletonComponentImpl.notificationsApiProvider.get());
      SettingsActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    public final AddSubmissionActivity injectAddSubmissionActivity2(
        AddSubmissionActivity instance) {
      AddSubmissionActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      AddSubmissionActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    /**
     * ReportRepository needs ReportInfoProvider and FirebaseAnalytics. The same ReportInfoProvider
     * instance is later passed to DebugScreenViewModel.
     */
    public final ReportProblemActivity injectReportProblemActivity2(
        ReportProblemActivity instance) {
      ReportProblemActivity_MembersInjector.injectReportRepository(instance, singletonComponentImpl.reportRepositoryProvider.get());
      return instance;
    }

    /**
     * UserRepository wraps the same Api instance that this activity also receives directly.
     * MessagingTokenManager pulls in the notifications stack on first use.
     */
    public final WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      WelcomeActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      WelcomeActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      WelcomeActivity_MembersInjector.injectVoteService(instance, singletonComponentImpl.voteServiceProvider.get());
      WelcomeActivity_MembersInjector.injectMessagingTokenManager(instance, singletonComponentImpl.messagingTokenManagerProvider.get());
      WelcomeActivity_MembersInjector.injectUserRepository(instance, singletonComponentImpl.userRepositoryProvider.get());
      return instance;
    }

    public final DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    /**
     * Like WelcomeActivity, it gets UserRepository together with the Api that repository was built
     * from, so both fields point at one shared Api.
     */
    public final ProfileEditActivity injectProfileEditActivity2(ProfileEditActivity instance) {
      ProfileEditActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      ProfileEditActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      ProfileEditActivity_MembersInjector.injectSession(instance, singletonComponentImpl.userSessionProvider.get());
      ProfileEditActivity_MembersInjector.injectUserRepository(instance, singletonComponentImpl.userRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the same Gson instance that UserSession, VoteService and AbAdsManager were built
     * with, and the same RemoteConfigHandler that the application gets.
     */
    public final GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectApi(instance, singletonComponentImpl.apiProvider.get());
      GalleryActivity_MembersInjector.injectGson(instance, singletonComponentImpl.gsonProvider.get());
      GalleryActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      GalleryActivity_MembersInjector.injectRemoteConfigHandler(instance, singletonComponentImpl.remoteConfigHandlerProvider.get());
      GalleryActivity_MembersInjector.injectAppPrefs(instance, singletonComponentImpl.encryptedPreferencesProvider.get());
      return instance;
    }

    public final UserActivityActivity injectUserActivityActivity2(UserActivityActivity instance) {
      UserActivityActivity_MembersInjector.injectNotificationsApi(instance, singletonComponentImpl.notificationsApiProvider.get());
      UserActivityActivity_MembersInjector.injectTracker(instance, singletonComponentImpl.trackerProvider.get());
      return instance;
    }

    // Class names used as lazy keys of the view model maps
    public abstract static class LazyClassKeyProvider {
      /**
       * This string must equal DebugScreenViewModel's fully qualified class name, because
       * LazyClassKeyMap compares it with Class names. Moving or renaming the class without
       * updating this value stops lookups by that class from matching.
       */
      public static String debugScreenViewModelKey = "com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel";
    }
  }

  // Created from ViewModelCBuilder for a view-model request. It maps view-model class names to
  // providers, using the same key as ActivityCImpl.
  public static final class ViewModelCImpl extends PandaApplication_HiltComponents.ViewModelC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get constructs a new DebugScreenViewModel. Reuse across
     * configuration changes comes from the ViewModelStore that holds the result, not from this
     * provider.
     */
    public Provider<DebugScreenViewModel> debugScreenViewModelProvider;

    public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.debugScreenViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Uses the same class-name key as ActivityCImpl.getViewModelKeys. The two keys must match,
      // so that a key announced by the activity component resolves to a provider here.
      return LazyClassKeyMap.of(ImmutableMap.of(LazyClassKeyProvider.debugScreenViewModelKey, debugScreenViewModelProvider));
    }

    /**
     * Returns an empty immutable map on every call, so no class has an assisted factory here.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Dispatches on id to construct the requested binding. Id 0 is the only case, and any other id
     * throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel 
          // The view model receives singleton instances. It therefore works with the same token
          // manager, report info, session and remote config as the rest of the app.
          return (T) new DebugScreenViewModel(singletonComponentImpl.messagingTokenManagerProvider.get(), singletonComponentImpl.reportInfoProvider.get(), singletonComponentImpl.userSessionProvider.get(), singletonComponentImpl.remoteConfigHandlerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }

    // Class names used as lazy keys of the view model maps
    public abstract static class LazyClassKeyProvider {
      public static String debugScreenViewModelKey = "com.norsavia.android.ui.fragments.debugscreen.DebugScreenViewModel";
    }
  }

  // Sits between the singleton component and activity components. It owns the
  // ActivityRetainedLifecycle that spans configuration changes of one activity.
  public static final class ActivityRetainedCImpl extends PandaApplication_HiltComponents.ActivityRetainedC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance per retained component, so repeated
      // getActivityRetainedLifecycle calls return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder tied to this retained component. Activity instances
     * recreated after a configuration change therefore still share this retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects services. It has only the singleton component as an ancestor, so every value it hands
  // out is application-wide.
  public static final class ServiceCImpl extends PandaApplication_HiltComponents.ServiceC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }

    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    /**
     * The messaging service receives the singleton MessagingTokenManager and Gson. Building the
     * token manager on first use also builds NotificationsApi and its Retrofit stack.
     */
    public final MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectTokenManager(instance, singletonComponentImpl.messagingTokenManagerProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectGson(instance, singletonComponentImpl.gsonProvider.get());
      return instance;
    }
  }

  // Holds the module instances and one cached provider per application-wide binding. The child
  // components and SwitchingProvider read these public fields directly.
  public static final class SingletonComponentImpl extends PandaApplication_HiltComponents.SingletonC {
    public final DataModule dataModule;

    public final ApplicationContextModule applicationContextModule;

    public final AppModule appModule;

    public final ReleaseDataModule releaseDataModule;

    public final ReleaseAppModule releaseAppModule;

    /**
     * A self-reference, passed to every SwitchingProvider and child builder, so they all read
     * provider fields from this one instance.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize and is null before that.
     * SwitchingProvider reads these fields only when get runs, so no binding may be requested
     * before initialize finishes.
     */
    public Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

    /**
     * Two HttpUrl, two OkHttpClient and two Retrofit bindings coexist. They are told apart by
     * field and by SwitchingProvider id, not by type: 3, 4 and 2 for the main API, and 17, 18 and
     * 16 for notifications.
     */
    public Provider<HttpUrl> endpointProvider;

    public Provider<CookieManager> cookieStoreProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<Gson> gsonProvider;

    public Provider<UserSession> userSessionProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    public Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<Api> apiProvider;

    public Provider<RootTracker> trackerProvider;

    public Provider<VoteService> voteServiceProvider;

    public Provider<EncryptedPreferences> encryptedPreferencesProvider;

    public Provider<HttpUrl> notificationsEndpointProvider;

    public Provider<OkHttpClient> notificationOkHttpClientProvider;

    public Provider<Retrofit> notificationsRetrofitProvider;

    public Provider<NotificationsApi> notificationsApiProvider;

    public Provider<MessagingTokenManager> messagingTokenManagerProvider;

    public Provider<FeedDataCache> feedDataCacheProvider;

    public Provider<PostSwipesCounter> swipesCounterProvider;

    public Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public Provider<InterstitialAdManager> interstitialAdManagerProvider;

    public Provider<AppLovinManager> appLovinManagerProvider;

    public Provider<AbAdsManager> abAdsManagerProvider;

    public Provider<UserRepository> userRepositoryProvider;

    public Provider<ReportInfoProvider> reportInfoProvider;

    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    public Provider<ReportRepository> reportRepositoryProvider;

    public Provider<DebugDrawerInitializer> provideDebugDrawerInitializerProvider;

    public Provider<ExperimentTrackingService> experimentTrackingServiceProvider;

    public SingletonComponentImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam,
        ReleaseAppModule releaseAppModuleParam, ReleaseDataModule releaseDataModuleParam) {
      this.dataModule = dataModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.releaseDataModule = releaseDataModuleParam;
      this.releaseAppModule = releaseAppModuleParam;
      // The module fields are set before initialize. SwitchingProvider reads dataModule, appModule
      // and the other module fields at get time, so these assignments must stay ahead of any get.
      initialize(appModuleParam, applicationContextModuleParam, dataModuleParam, releaseAppModuleParam, releaseDataModuleParam);

    }

    /**
     * The order of assignments is not the build order. Each line only wraps a SwitchingProvider in
     * DoubleCheck. Objects are actually constructed when a get call arrives and pulls in its
     * dependencies, so reordering these lines changes nothing as long as all of them run.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final ReleaseAppModule releaseAppModuleParam,
        final ReleaseDataModule releaseDataModuleParam) {
      // Worked example: the first apiProvider.get runs id 1, which needs Retrofit (id 2). That
      // builds the endpoint (3), then the OkHttpClient (4), which needs the cookie store (5) and
      // UserSession (6). UserSession needs SharedPreferences (7), the already cached cookie store
      // and Gson (8). Finally the converter (9) reuses Gson and the adapter (10) is built.
      this.remoteConfigHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigHandler>(singletonComponentImpl, 0));
      this.endpointProvider = DoubleCheck.provider(new SwitchingProvider<HttpUrl>(singletonComponentImpl, 3));
      this.cookieStoreProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(singletonComponentImpl, 5));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonComponentImpl, 7));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonComponentImpl, 8));
      this.userSessionProvider = DoubleCheck.provider(new SwitchingProvider<UserSession>(singletonComponentImpl, 6));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 4));
      this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonComponentImpl, 9));
      this.rxJavaCallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RxJavaCallAdapterFactory>(singletonComponentImpl, 10));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 2));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonComponentImpl, 1));
      this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<RootTracker>(singletonComponentImpl, 11));
      this.voteServiceProvider = DoubleCheck.provider(new SwitchingProvider<VoteService>(singletonComponentImpl, 12));
      this.encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferences>(singletonComponentImpl, 13));
      this.notificationsEndpointProvider = DoubleCheck.provider(new SwitchingProvider<HttpUrl>(singletonComponentImpl, 17));
      this.notificationOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 18));
      // The notifications Retrofit (16) shares the cached GsonConverterFactory (9),
      // RxJavaCallAdapterFactory (10) and cookie store (5) with the main stack. It uses its own
      // endpoint (17) and an OkHttpClient (18) built without UserSession.
      this.notificationsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 16));
      this.notificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(singletonComponentImpl, 15));
      this.messagingTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<MessagingTokenManager>(singletonComponentImpl, 14));
      this.feedDataCacheProvider = DoubleCheck.provider(new SwitchingProvider<FeedDataCache>(singletonComponentImpl, 19));
      this.swipesCounterProvider = DoubleCheck.provider(new SwitchingProvider<PostSwipesCounter>(singletonComponentImpl, 20));
      this.appSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(singletonComponentImpl, 24));
      // AbAdsManager (21) needs AppLovinManager (22), which needs InterstitialAdManager (23),
      // which needs AppSettingsRepository (24) over SharedPreferences (7). The ids count down
      // along that chain.
      this.interstitialAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdManager>(singletonComponentImpl, 23));
      this.appLovinManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppLovinManager>(singletonComponentImpl, 22));
      this.abAdsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AbAdsManager>(singletonComponentImpl, 21));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonComponentImpl, 25));
      this.reportInfoProvider = DoubleCheck.provider(new SwitchingProvider<ReportInfoProvider>(singletonComponentImpl, 27));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonComponentImpl, 28));
      this.reportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReportRepository>(singletonComponentImpl, 26));
      this.provideDebugDrawerInitializerProvider = DoubleCheck.provider(new SwitchingProvider<DebugDrawerInitializer>(singletonComponentImpl, 29));
      this.experimentTrackingServiceProvider = DoubleCheck.provider(new SwitchingProvider<ExperimentTrackingService>(singletonComponentImpl, 30));
    }

    /**
     * The application's own injection only sets the RemoteConfigHandler. Everything else is built
     * later, on first request from an activity, fragment, service or view model.
     */
    @Override
    public void injectPandaApplication(PandaApplication arg0) {
      injectPandaApplication2(arg0);
    }

    /**
     * Returns an empty immutable set, so no value is contributed for this Hilt option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder per call; each retained component it builds hangs from this singleton
     * component and shares its cached providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonComponentImpl);
    }

    /**
     * Reading remoteConfigHandlerProvider here builds the RemoteConfigHandler from DataModule
     * during application injection. Later consumers such as RootTracker, AbAdsManager and
     * DebugScreenViewModel receive that same instance.
     */
    public final PandaApplication injectPandaApplication2(PandaApplication instance) {
      PandaApplication_MembersInjector.injectRemoteConfigHandler(instance, remoteConfigHandlerProvider.get());
      return instance;
    }

    /**
     * One class serves all singleton bindings. The id chosen in initialize selects a case, and the
     * unchecked cast to T is correct only because each id is paired there with the matching type
     * parameter. Pairing an id with the wrong type would surface as a ClassCastException where the
     * value is used.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read through the component's provider fields rather than by calling
        // other cases. Each one therefore goes through DoubleCheck and is built at most once. The
        // application context is fetched anew on each use through its module factory and is not
        // cached in a field.
        switch (id) {
          case 0: // com.norsavia.android.data.api.RemoteConfigHandler 
          return (T) DataModule_ProvideRemoteConfigHandlerFactory.provideRemoteConfigHandler(singletonComponentImpl.dataModule);

          case 1: // com.norsavia.android.data.api.Api 
          // Api is created by ReleaseDataModule from the main Retrofit (id 2), not from the
          // notifications Retrofit (id 16).
          return (T) ReleaseDataModule_ProvideApiFactory.provideApi(singletonComponentImpl.releaseDataModule, singletonComponentImpl.retrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          return (T) DataModule_ProvideRetrofitFactory.provideRetrofit(singletonComponentImpl.dataModule, singletonComponentImpl.endpointProvider.get(), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.gsonConverterFactoryProvider.get(), singletonComponentImpl.rxJavaCallAdapterFactoryProvider.get());

          case 3: // okhttp3.HttpUrl 
          return (T) ReleaseDataModule_ProvideEndpointFactory.provideEndpoint(singletonComponentImpl.releaseDataModule);

          case 4: // okhttp3.OkHttpClient 
          // The main HTTP client receives the application context, the shared CookieManager and
          // the UserSession. The notification client in case 18 gets the context and the cookie
          // store but no session.
          return (T) ReleaseDataModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonComponentImpl.releaseDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.cookieStoreProvider.get(), singletonComponentImpl.userSessionProvider.get());

          case 5: // java.net.CookieManager 
          return (T) DataModule_ProvideCookieStoreFactory.provideCookieStore(singletonComponentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 6: // com.norsavia.android.data.services.UserSession 
          // UserSession depends on the cookie store too, and the OkHttpClient depends on both.
          // When the HTTP client is requested first, the cookie store is built before either of
          // them and then reused.
          return (T) DataModule_ProvideUserSessionFactory.provideUserSession(singletonComponentImpl.dataModule, singletonComponentImpl.sharedPreferencesProvider.get(), singletonComponentImpl.cookieStoreProvider.get(), singletonComponentImpl.gsonProvider.get());

          case 7: // android.content.SharedPreferences 
          return (T) DataModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonComponentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 8: // com.google.gson.Gson 
          return (T) DataModule_ProvideGsonFactory.provideGson(singletonComponentImpl.dataModule);

          case 9: // retrofit2.converter.gson.GsonConverterFactory 
          // The converter wraps the shared Gson, so the same Gson instance parses responses of
          // both Retrofit stacks and is also given to the other consumers below.
          return (T) DataModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory(singletonComponentImpl.dataModule, singletonComponentImpl.gsonProvider.get());

          case 10: // retrofit2.adapter.rxjava.RxJavaCallAdapterFactory 
          return (T) DataModule_ProvideRxJavaCallAdapterFactoryFactory.provideRxJavaCallAdapterFactory(singletonComponentImpl.dataModule);

          case 11: // com.norsavia.android.analytics.RootTracker 
          // RootTracker needs RemoteConfigHandler. If the application's injection already ran,
          // this reuses that instance instead of building a new one.
          return (T) DataModule_ProvideTrackerFactory.provideTracker(singletonComponentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.remoteConfigHandlerProvider.get());

          case 12: // com.norsavia.android.data.services.VoteService 
          // VoteService depends on Api and UserSession. Requesting it before anything else builds
          // the whole main network stack.
          return (T) DataModule_ProvideVoteServiceFactory.provideVoteService(singletonComponentImpl.dataModule, singletonComponentImpl.sharedPreferencesProvider.get(), singletonComponentImpl.gsonProvider.get(), singletonComponentImpl.apiProvider.get(), singletonComponentImpl.userSessionProvider.get());

          case 13: // com.norsavia.android.utils.EncryptedPreferences 
          return (T) AppModule_ProvideEncryptedPreferencesFactory.provideEncryptedPreferences(singletonComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 14: // com.norsavia.android.notifications.MessagingTokenManager 
          // MessagingTokenManager comes from AppModule's provideDeviceRegistrationService, so the
          // binding and the module method have different names. It receives SharedPreferences and
          // NotificationsApi.
          return (T) AppModule_ProvideDeviceRegistrationServiceFactory.provideDeviceRegistrationService(singletonComponentImpl.appModule, singletonComponentImpl.sharedPreferencesProvider.get(), singletonComponentImpl.notificationsApiProvider.get());

          case 15: // com.norsavia.android.data.api.NotificationsApi 
          return (T) DataModule_ProvideNotificationsApiFactory.provideNotificationsApi(singletonComponentImpl.dataModule, singletonComponentImpl.notificationsRetrofitProvider.get());

          case 16: // retrofit2.Retrofit 
          return (T) DataModule_ProvideNotificationsRetrofitFactory.provideNotificationsRetrofit(singletonComponentImpl.dataModule, singletonComponentImpl.notificationsEndpointProvider.get(), singletonComponentImpl.notificationOkHttpClientProvider.get(), singletonComponentImpl.gsonConverterFactoryProvider.get(), singletonComponentImpl.rxJavaCallAdapterFactoryProvider.get());

          case 17: // okhttp3.HttpUrl 
          return (T) ReleaseDataModule_ProvideNotificationsEndpointFactory.provideNotificationsEndpoint(singletonComponentImpl.releaseDataModule);

          case 18: // okhttp3.OkHttpClient 
          // This client receives the shared cookie store but not UserSession, unlike the main
          // client in case 4.
          return (T) ReleaseDataModule_ProvideNotificationOkHttpClientFactory.provideNotificationOkHttpClient(singletonComponentImpl.releaseDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.cookieStoreProvider.get());

          case 19: // com.norsavia.android.data.cache.FeedDataCache 
          return (T) DataModule_ProvideFeedDataCacheFactory.provideFeedDataCache(singletonComponentImpl.dataModule);

          case 20: // com.norsavia.android.data.cache.PostSwipesCounter 
          return (T) DataModule_ProvideSwipesCounterFactory.provideSwipesCounter(singletonComponentImpl.dataModule, singletonComponentImpl.sharedPreferencesProvider.get());

          case 21: // com.norsavia.android.data.api.ads.AbAdsManager 
          return (T) DataModule_ProvideAbAdsManagerFactory.provideAbAdsManager(singletonComponentImpl.dataModule, singletonComponentImpl.remoteConfigHandlerProvider.get(), singletonComponentImpl.gsonProvider.get(), singletonComponentImpl.appLovinManagerProvider.get());

          case 22: // com.norsavia.android.data.api.ads.AppLovinManager 
          // Cases 22 through 27 call constructors directly instead of module methods. Each still
          // receives its dependencies through the cached provider fields.
          return (T) new AppLovinManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.interstitialAdManagerProvider.get());

          case 23: // com.norsavia.android.data.api.ads.InterstitialAdManager 
          return (T) new InterstitialAdManager(singletonComponentImpl.appSettingsRepositoryProvider.get());

          case 24: // com.norsavia.android.data.repository.AppSettingsRepository 
          return (T) new AppSettingsRepository(singletonComponentImpl.sharedPreferencesProvider.get());

          case 25: // com.norsavia.android.data.repository.UserRepository 
          return (T) new UserRepository(singletonComponentImpl.apiProvider.get());

          case 26: // com.norsavia.android.data.repository.ReportRepository 
          // ReportRepository combines the cached ReportInfoProvider (27) and FirebaseAnalytics
          // (28). Building it first creates both of those.
          return (T) new ReportRepository(singletonComponentImpl.reportInfoProvider.get(), singletonComponentImpl.provideFirebaseAnalyticsProvider.get());

          case 27: // com.norsavia.android.utils.ReportInfoProvider 
          return (T) new ReportInfoProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 28: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) DataModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonComponentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 29: // com.norsavia.android.utils.DebugDrawerInitializer 
          // DebugDrawerInitializer comes from ReleaseAppModule and takes no other dependency.
          return (T) ReleaseAppModule_ProvideDebugDrawerInitializerFactory.provideDebugDrawerInitializer(singletonComponentImpl.releaseAppModule);

          case 30: // com.norsavia.android.data.services.ExperimentTrackingService 
          // ExperimentTrackingService needs SharedPreferences, Gson, Api and the application
          // context. Its first construction can therefore build the main network stack as well.
          return (T) DataModule_ProvideExperimentTrackingServiceFactory.provideExperimentTrackingService(singletonComponentImpl.dataModule, singletonComponentImpl.sharedPreferencesProvider.get(), singletonComponentImpl.gsonProvider.get(), singletonComponentImpl.apiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          // Only ids 0 through 30 are assigned in initialize. Any other id reaching this switch
          // throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
