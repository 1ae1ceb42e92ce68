/*
 * Assigns MainActivity's ten injected fields. Each dependency is held as a Provider, and
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly. The setters are public and static, so a single field can be set on its own.
 * Because the assignments are direct, the target fields in MainActivity cannot be private.
 */
package com.norsavia.android.ui.home;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.NotificationsApi;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.api.ads.InterstitialAdManager;
import com.norsavia.android.data.repository.AppSettingsRepository;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.utils.DebugDrawerInitializer;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are stored rather than values, so nothing is resolved until injectMembers runs.
  public final Provider<MessagingTokenManager> messagingTokenManagerProvider;

  public final Provider<DebugDrawerInitializer> debugDrawerInitializerProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<Api> apiProvider;

  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<RootTracker> rootTrackerProvider;

  public final Provider<AbAdsManager> abAdsManagerProvider;

  public final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  // Only stores the providers; no get() is called here.
  public MainActivity_MembersInjector(
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<DebugDrawerInitializer> debugDrawerInitializerProvider,
      Provider<UserSession> userSessionProvider, Provider<Api> apiProvider,
      Provider<NotificationsApi> notificationsApiProvider, Provider<Gson> gsonProvider,
      Provider<RootTracker> rootTrackerProvider, Provider<AbAdsManager> abAdsManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.messagingTokenManagerProvider = messagingTokenManagerProvider;
    this.debugDrawerInitializerProvider = debugDrawerInitializerProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiProvider = apiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.gsonProvider = gsonProvider;
    this.rootTrackerProvider = rootTrackerProvider;
    this.abAdsManagerProvider = abAdsManagerProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  // Static factory with the same arguments and effect as the constructor.
  public static MembersInjector<MainActivity> create(
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<DebugDrawerInitializer> debugDrawerInitializerProvider,
      Provider<UserSession> userSessionProvider, Provider<Api> apiProvider,
      Provider<NotificationsApi> notificationsApiProvider, Provider<Gson> gsonProvider,
      Provider<RootTracker> rootTrackerProvider, Provider<AbAdsManager> abAdsManagerProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new MainActivity_MembersInjector(messagingTokenManagerProvider, debugDrawerInitializerProvider, userSessionProvider, apiProvider, notificationsApiProvider, gsonProvider, rootTrackerProvider, abAdsManagerProvider, interstitialAdManagerProvider, appSettingsRepositoryProvider);
  }

  // Calls get() on every provider each time it runs; whether a call returns a shared or a fresh
  // instance depends on each binding's scope. Fields are set in the listed order, so if one
  // provider throws, earlier fields stay set and later ones stay null.
  @Override
  public void injectMembers(MainActivity instance) {
    injectMessagingTokenManager(instance, messagingTokenManagerProvider.get());
    injectDebugDrawerInitializer(instance, debugDrawerInitializerProvider.get());
    injectSession(instance, userSessionProvider.get());
    injectApi(instance, apiProvider.get());
    injectNotificationsApi(instance, notificationsApiProvider.get());
    injectGson(instance, gsonProvider.get());
    injectTracker(instance, rootTrackerProvider.get());
    injectAbAdsManager(instance, abAdsManagerProvider.get());
    injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.messagingTokenManager")
  public static void injectMessagingTokenManager(MainActivity instance,
      MessagingTokenManager messagingTokenManager) {
    // A plain field write with no null check; a null from the provider is stored as is.
    instance.messagingTokenManager = messagingTokenManager;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.debugDrawerInitializer")
  public static void injectDebugDrawerInitializer(MainActivity instance,
      DebugDrawerInitializer debugDrawerInitializer) {
    instance.debugDrawerInitializer = debugDrawerInitializer;
  }

  // The field is named session although its type is UserSession; the signature carries the field
  // name.
  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.session")
  public static void injectSession(MainActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.api")
  public static void injectApi(MainActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.notificationsApi")
  public static void injectNotificationsApi(MainActivity instance,
      NotificationsApi notificationsApi) {
    instance.notificationsApi = notificationsApi;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.gson")
  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  // The field is named tracker for its RootTracker value; the setter name follows the field.
  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.tracker")
  public static void injectTracker(MainActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.abAdsManager")
  public static void injectAbAdsManager(MainActivity instance, AbAdsManager abAdsManager) {
    instance.abAdsManager = abAdsManager;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.interstitialAdManager")
  public static void injectInterstitialAdManager(MainActivity instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  // The last field set by injectMembers; anything that reads it during injection would still see
  // null.
  @InjectedFieldSignature("com.norsavia.android.ui.home.MainActivity.appSettingsRepository")
  public static void injectAppSettingsRepository(MainActivity instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
