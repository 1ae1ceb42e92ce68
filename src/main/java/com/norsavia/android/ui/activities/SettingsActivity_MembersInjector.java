/*
 * Sets the api and tracker fields of a SettingsActivity from two Dagger providers. injectMembers
 * calls get() on each provider and passes the value to the matching static setter, which can also
 * be called alone.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.NotificationsApi;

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
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Feeds the field named api, so its setter is injectApi rather than one named after
  // NotificationsApi.
  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<RootTracker> trackerProvider;

  public SettingsActivity_MembersInjector(
      Provider<NotificationsApi> notificationsApiProvider, Provider<RootTracker> trackerProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<NotificationsApi> notificationsApiProvider, Provider<RootTracker> trackerProvider) {
    return new SettingsActivity_MembersInjector(notificationsApiProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // api is set before tracker; if the first get() throws, neither field changes.
    injectApi(instance, notificationsApiProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.SettingsActivity.api")
  public static void injectApi(SettingsActivity instance, NotificationsApi api) {
    // Plain assignment with no null check, so the field must be visible from this package and a
    // null argument leaves it null.
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.SettingsActivity.tracker")
  public static void injectTracker(SettingsActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
