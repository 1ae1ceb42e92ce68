/*
 * Populates five fields of a GalleryActivity: api, gson, tracker, remoteConfigHandler and
 * appPrefs. The constructor and create only keep the five providers. injectMembers later resolves
 * each one once and passes the value to a static injector that assigns the field directly, so
 * those fields must be visible from this package. The order of injection is fixed, so a provider
 * that fails partway leaves the earlier fields set and the later ones untouched.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.utils.EncryptedPreferences;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  public final Provider<Api> apiProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

  // Provides the EncryptedPreferences instance, which is stored in the activity's appPrefs field
  // rather than a field named after the type.
  public final Provider<EncryptedPreferences> appPrefsProvider;

  // The parameter order, which create matches, is api, gson, tracker, remoteConfigHandler,
  // appPrefs. Swapping two providers of the same type would compile unnoticed, but all five types
  // differ here.
  public GalleryActivity_MembersInjector(Provider<Api> apiProvider, Provider<Gson> gsonProvider,
      Provider<RootTracker> trackerProvider,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider,
      Provider<EncryptedPreferences> appPrefsProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.trackerProvider = trackerProvider;
    this.remoteConfigHandlerProvider = remoteConfigHandlerProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<GalleryActivity> create(Provider<Api> apiProvider,
      Provider<Gson> gsonProvider, Provider<RootTracker> trackerProvider,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider,
      Provider<EncryptedPreferences> appPrefsProvider) {
    return new GalleryActivity_MembersInjector(apiProvider, gsonProvider, trackerProvider, remoteConfigHandlerProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectApi(instance, apiProvider.get());
    injectGson(instance, gsonProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRemoteConfigHandler(instance, remoteConfigHandlerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.GalleryActivity.api")
  public static void injectApi(GalleryActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.GalleryActivity.gson")
  public static void injectGson(GalleryActivity instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.GalleryActivity.tracker")
  public static void injectTracker(GalleryActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.GalleryActivity.remoteConfigHandler")
  public static void injectRemoteConfigHandler(GalleryActivity instance,
      RemoteConfigHandler remoteConfigHandler) {
    instance.remoteConfigHandler = remoteConfigHandler;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.GalleryActivity.appPrefs")
  public static void injectAppPrefs(GalleryActivity instance, EncryptedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
