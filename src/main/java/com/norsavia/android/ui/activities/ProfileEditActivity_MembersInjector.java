/*
 * Sets the api, tracker, session and userRepository fields of a ProfileEditActivity from four
 * Dagger providers. The constructor, or create(), keeps one Provider per field. injectMembers
 * calls get() on each provider in that order and passes each value to a static setter that writes
 * one field and can also be called alone.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.repository.UserRepository;
import com.norsavia.android.data.services.UserSession;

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
public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  public final Provider<Api> apiProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<UserSession> sessionProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public ProfileEditActivity_MembersInjector(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider, Provider<UserSession> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider, Provider<UserSession> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileEditActivity_MembersInjector(apiProvider, trackerProvider, sessionProvider, userRepositoryProvider);
  }

  // Each call takes fresh values from all four providers and overwrites the fields; whether
  // instances are shared depends on each binding's scope.
  @Override
  public void injectMembers(ProfileEditActivity instance) {
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSession(instance, sessionProvider.get());
    // userRepository is set last, so if any earlier get() throws, it keeps its previous value.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileEditActivity.api")
  public static void injectApi(ProfileEditActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileEditActivity.tracker")
  public static void injectTracker(ProfileEditActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileEditActivity.session")
  public static void injectSession(ProfileEditActivity instance, UserSession session) {
    instance.session = session;
  }

  // The string names the field written below; the write has no null check, so a null argument
  // leaves userRepository null, and the field must be visible from this package.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.ProfileEditActivity.userRepository")
  public static void injectUserRepository(ProfileEditActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
