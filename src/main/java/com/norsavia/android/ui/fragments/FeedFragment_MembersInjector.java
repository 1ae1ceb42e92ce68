/*
 * Injects eight fields of a FeedFragment: the API, user session, tracker, feed data cache, vote
 * service, experiment tracking service, encrypted preferences and ads manager. The constructor or
 * create stores the providers. Each injectMembers call resolves every provider once, in
 * declaration order, and hands each value to a static method that writes the matching fragment
 * field. Because resolution happens per call, injecting a second fragment asks every provider
 * again, and whether it gets the same objects depends on the bindings' scopes.
 */
package com.norsavia.android.ui.fragments;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.utils.EncryptedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  // Held for the injector's lifetime; get is called on it once per injectMembers call.
  public final Provider<Api> apiProvider;

  public final Provider<UserSession> sessionProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<FeedDataCache> feedDataCacheProvider;

  public final Provider<VoteService> voteServiceProvider;

  public final Provider<ExperimentTrackingService> trackingServiceProvider;

  public final Provider<EncryptedPreferences> appPrefsProvider;

  public final Provider<AbAdsManager> abAdsManagerProvider;

  // The eight providers have eight distinct types, so a call that puts one in the wrong position
  // is rejected by the compiler rather than wiring a wrong field.
  public FeedFragment_MembersInjector(Provider<Api> apiProvider, Provider<UserSession> sessionProvider,
      Provider<RootTracker> trackerProvider, Provider<FeedDataCache> feedDataCacheProvider,
      Provider<VoteService> voteServiceProvider,
      Provider<ExperimentTrackingService> trackingServiceProvider,
      Provider<EncryptedPreferences> appPrefsProvider, Provider<AbAdsManager> abAdsManagerProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.feedDataCacheProvider = feedDataCacheProvider;
    this.voteServiceProvider = voteServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.abAdsManagerProvider = abAdsManagerProvider;
  }

  // Static factory with the same parameter order as the constructor, exposing the result only as a
  // MembersInjector.
  public static MembersInjector<FeedFragment> create(Provider<Api> apiProvider,
      Provider<UserSession> sessionProvider, Provider<RootTracker> trackerProvider,
      Provider<FeedDataCache> feedDataCacheProvider, Provider<VoteService> voteServiceProvider,
      Provider<ExperimentTrackingService> trackingServiceProvider,
      Provider<EncryptedPreferences> appPrefsProvider,
      Provider<AbAdsManager> abAdsManagerProvider) {
    return new FeedFragment_MembersInjector(apiProvider, sessionProvider, trackerProvider, feedDataCacheProvider, voteServiceProvider, trackingServiceProvider, appPrefsProvider, abAdsManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Fields are written one at a time in this order. If a provider throws partway through, the
    // fields before it are already set and the rest keep their prior values.
    injectApi(instance, apiProvider.get());
    injectSession(instance, sessionProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeedDataCache(instance, feedDataCacheProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
    // The trackingService field receives the ExperimentTrackingService, so the field name and the
    // provider name differ here.
    injectTrackingService(instance, trackingServiceProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAbAdsManager(instance, abAdsManagerProvider.get());
  }

  // Each static inject method is a single assignment with no null check, so a null passed in is
  // stored as null.
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.api")
  public static void injectApi(FeedFragment instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.session")
  public static void injectSession(FeedFragment instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.tracker")
  public static void injectTracker(FeedFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.feedDataCache")
  public static void injectFeedDataCache(FeedFragment instance, FeedDataCache feedDataCache) {
    instance.feedDataCache = feedDataCache;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.voteService")
  public static void injectVoteService(FeedFragment instance, VoteService voteService) {
    instance.voteService = voteService;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.trackingService")
  public static void injectTrackingService(FeedFragment instance,
      ExperimentTrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.appPrefs")
  public static void injectAppPrefs(FeedFragment instance, EncryptedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  // The assignment below compiles only while FeedFragment keeps a non-private abAdsManager field
  // of a compatible type; the annotation string records that same field name.
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.FeedFragment.abAdsManager")
  public static void injectAbAdsManager(FeedFragment instance, AbAdsManager abAdsManager) {
    instance.abAdsManager = abAdsManager;
  }
}
