/*
 * Fills the nine injected fields of a PostActivity, from api to trackingService, with values from
 * Dagger providers. The constructor, or create(), stores one Provider per field. injectMembers
 * calls get() on each provider in a fixed order and hands the result to a static setter that
 * assigns just that field. The setters are public and static, so one field can also be set on its
 * own, and each names its target field in @InjectedFieldSignature.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.cache.PostSwipesCounter;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.utils.EncryptedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/** @noinspection ALL*/
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostActivity_MembersInjector implements MembersInjector<PostActivity> {
  // Stored as given with no null check; a null provider fails, with a NullPointerException, only
  // when injectMembers calls get() on it.
  public final Provider<Api> apiProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<UserSession> sessionProvider;

  public final Provider<MessagingTokenManager> messagingTokenManagerProvider;

  public final Provider<FeedDataCache> feedDataCacheProvider;

  public final Provider<PostSwipesCounter> postSwipesCounterProvider;

  public final Provider<AbAdsManager> abAdsManagerProvider;

  // Supplies the appPrefs field, whose type is EncryptedPreferences; the setter that takes its
  // value is injectAppPrefs.
  public final Provider<EncryptedPreferences> appPrefsProvider;

  public final Provider<ExperimentTrackingService> trackingServiceProvider;

  // Only stores the providers; no dependency is created until injectMembers runs.
  public PostActivity_MembersInjector(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider, Provider<UserSession> sessionProvider,
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<FeedDataCache> feedDataCacheProvider,
      Provider<PostSwipesCounter> postSwipesCounterProvider,
      Provider<AbAdsManager> abAdsManagerProvider,
      Provider<EncryptedPreferences> appPrefsProvider,
      Provider<ExperimentTrackingService> trackingServiceProvider) {
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.messagingTokenManagerProvider = messagingTokenManagerProvider;
    this.feedDataCacheProvider = feedDataCacheProvider;
    this.postSwipesCounterProvider = postSwipesCounterProvider;
    this.abAdsManagerProvider = abAdsManagerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  // Same as calling the constructor. All nine arguments are passed by position, and each has its
  // own type, so swapping two of them fails to compile.
  public static MembersInjector<PostActivity> create(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider, Provider<UserSession> sessionProvider,
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<FeedDataCache> feedDataCacheProvider,
      Provider<PostSwipesCounter> postSwipesCounterProvider,
      Provider<AbAdsManager> abAdsManagerProvider,
      Provider<EncryptedPreferences> appPrefsProvider,
      Provider<ExperimentTrackingService> trackingServiceProvider) {
    return new PostActivity_MembersInjector(apiProvider, trackerProvider, sessionProvider, messagingTokenManagerProvider, feedDataCacheProvider, postSwipesCounterProvider, abAdsManagerProvider, appPrefsProvider, trackingServiceProvider);
  }

  // Calling it again fetches a new value from every provider and overwrites all nine fields;
  // whether those values are shared instances depends on each binding's scope, not on this class.
  @Override
  public void injectMembers(PostActivity instance) {
    // Order matters only on failure: if a get() throws, the fields assigned before it keep their
    // new values and the later ones keep whatever they held.
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectMessagingTokenManager(instance, messagingTokenManagerProvider.get());
    injectFeedDataCache(instance, feedDataCacheProvider.get());
    injectPostSwipesCounter(instance, postSwipesCounterProvider.get());
    injectAbAdsManager(instance, abAdsManagerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  // The string is the fully qualified name of the field that the assignment below writes.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.api")
  public static void injectApi(PostActivity instance, Api api) {
    // Direct field write, so PostActivity.api must be visible from this package; with no null
    // check, a null argument leaves the field null.
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.tracker")
  public static void injectTracker(PostActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.session")
  public static void injectSession(PostActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.messagingTokenManager")
  public static void injectMessagingTokenManager(PostActivity instance,
      MessagingTokenManager messagingTokenManager) {
    instance.messagingTokenManager = messagingTokenManager;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.feedDataCache")
  public static void injectFeedDataCache(PostActivity instance, FeedDataCache feedDataCache) {
    instance.feedDataCache = feedDataCache;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.postSwipesCounter")
  public static void injectPostSwipesCounter(PostActivity instance,
      PostSwipesCounter postSwipesCounter) {
    instance.postSwipesCounter = postSwipesCounter;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.abAdsManager")
  public static void injectAbAdsManager(PostActivity instance, AbAdsManager abAdsManager) {
    instance.abAdsManager = abAdsManager;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.appPrefs")
  public static void injectAppPrefs(PostActivity instance, EncryptedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }

  // Last setter that injectMembers calls, so a failure in any earlier get() means trackingService
  // is not set in that call.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.PostActivity.trackingService")
  public static void injectTrackingService(PostActivity instance,
      ExperimentTrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
