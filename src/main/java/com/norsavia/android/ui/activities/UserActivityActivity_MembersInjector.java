/*
 * Fills the two injected fields of a UserActivityActivity, the notifications API and the tracker,
 * from providers supplied at construction. create and the constructor only store the providers,
 * and nothing is fetched until injectMembers runs. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. The setters assign the activity's fields
 * directly, so those fields must stay visible to this package, and each setter can also be called
 * alone to set one field.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.NotificationsApi;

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
public final class UserActivityActivity_MembersInjector implements MembersInjector<UserActivityActivity> {
  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<RootTracker> trackerProvider;

  public UserActivityActivity_MembersInjector(
      Provider<NotificationsApi> notificationsApiProvider, Provider<RootTracker> trackerProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<UserActivityActivity> create(
      Provider<NotificationsApi> notificationsApiProvider, Provider<RootTracker> trackerProvider) {
    return new UserActivityActivity_MembersInjector(notificationsApiProvider, trackerProvider);
  }

  @Override
  public void injectMembers(UserActivityActivity instance) {
    // The notifications API is set before the tracker. get() is called again on every injection,
    // so any reuse of instances is up to the providers.
    injectNotificationsApi(instance, notificationsApiProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.UserActivityActivity.notificationsApi")
  public static void injectNotificationsApi(UserActivityActivity instance,
      NotificationsApi notificationsApi) {
    instance.notificationsApi = notificationsApi;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.UserActivityActivity.tracker")
  public static void injectTracker(UserActivityActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
