/*
 * Fills the six injected fields of HomeFragment from providers fixed at construction.
 * injectMembers resolves each provider once per call and assigns the value through a static
 * per-field setter, in the order tracker, feed cache, session, api, notifications api and ads
 * manager. The setters write the fields directly, so those fields cannot be private, and each
 * InjectedFieldSignature names the field its setter targets.
 */
package com.norsavia.android.ui.fragments.home;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.cache.FeedDataCache;
import com.norsavia.android.data.services.UserSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each provider is kept rather than its value, so a new value is fetched on every injectMembers
   * call.
   */
  public final Provider<RootTracker> trackerProvider;

  public final Provider<FeedDataCache> feedDataCacheProvider;

  public final Provider<UserSession> sessionProvider;

  public final Provider<Api> apiProvider;

  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<AbAdsManager> abAdsManagerProvider;

  public HomeFragment_MembersInjector(Provider<RootTracker> trackerProvider,
      Provider<FeedDataCache> feedDataCacheProvider, Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<AbAdsManager> abAdsManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.feedDataCacheProvider = feedDataCacheProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.abAdsManagerProvider = abAdsManagerProvider;
  }

  /**
   * Returns the interface type so that callers depend only on MembersInjector; no provider is
   * resolved here.
   */
  public static MembersInjector<HomeFragment> create(Provider<RootTracker> trackerProvider,
      Provider<FeedDataCache> feedDataCacheProvider, Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<AbAdsManager> abAdsManagerProvider) {
    return new HomeFragment_MembersInjector(trackerProvider, feedDataCacheProvider, sessionProvider, apiProvider, notificationsApiProvider, abAdsManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Values are fetched at injection time, so a provider that throws stops the sequence and
    // leaves the later fields unset.
    injectTracker(instance, trackerProvider.get());
    injectFeedDataCache(instance, feedDataCacheProvider.get());
    injectSession(instance, sessionProvider.get());
    injectApi(instance, apiProvider.get());
    injectNotificationsApi(instance, notificationsApiProvider.get());
    injectAbAdsManager(instance, abAdsManagerProvider.get());
  }

  /**
   * Static so that callers holding a tracker can assign it without building this injector.
   */
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.tracker")
  public static void injectTracker(HomeFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.feedDataCache")
  public static void injectFeedDataCache(HomeFragment instance, FeedDataCache feedDataCache) {
    instance.feedDataCache = feedDataCache;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.session")
  public static void injectSession(HomeFragment instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.api")
  public static void injectApi(HomeFragment instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.notificationsApi")
  public static void injectNotificationsApi(HomeFragment instance,
      NotificationsApi notificationsApi) {
    instance.notificationsApi = notificationsApi;
  }

  /**
   * Last in the injectMembers order, so this field is set only after every earlier field has been
   * assigned.
   */
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.home.HomeFragment.abAdsManager")
  public static void injectAbAdsManager(HomeFragment instance, AbAdsManager abAdsManager) {
    instance.abAdsManager = abAdsManager;
  }
}
