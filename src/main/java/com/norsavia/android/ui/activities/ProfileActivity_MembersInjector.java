/*
 * Sets the four injected fields of a ProfileActivity: session, api, tracker and appPrefs. The
 * constructor, or create(), keeps one Provider per field. injectMembers calls get() on each
 * provider in that order and hands each value to a static setter that writes one field and can
 * also be called alone.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.services.UserSession;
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
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  public final Provider<UserSession> sessionProvider;

  public final Provider<Api> apiProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<EncryptedPreferences> appPrefsProvider;

  public ProfileActivity_MembersInjector(Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<RootTracker> trackerProvider,
      Provider<EncryptedPreferences> appPrefsProvider) {
    // Only stores the providers; no dependency is created until injectMembers runs.
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<RootTracker> trackerProvider,
      Provider<EncryptedPreferences> appPrefsProvider) {
    return new ProfileActivity_MembersInjector(sessionProvider, apiProvider, trackerProvider, appPrefsProvider);
  }

  // Each call fetches fresh values from the providers and overwrites all four fields; whether
  // instances are shared depends on each binding's scope.
  @Override
  public void injectMembers(ProfileActivity instance) {
    // session is set first, so if a later get() throws, session stays set while the remaining
    // fields keep their earlier values.
    injectSession(instance, sessionProvider.get());
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  // Writes the field directly with no null check, so the field must not be private, and a null
  // argument leaves it null.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileActivity.session")
  public static void injectSession(ProfileActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileActivity.api")
  public static void injectApi(ProfileActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileActivity.tracker")
  public static void injectTracker(ProfileActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileActivity.appPrefs")
  public static void injectAppPrefs(ProfileActivity instance, EncryptedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
