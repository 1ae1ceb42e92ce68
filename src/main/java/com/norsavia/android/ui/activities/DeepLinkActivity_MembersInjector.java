/*
 * Holds one RootTracker provider and, when injectMembers runs, writes the resolved tracker into
 * DeepLinkActivity.tracker through the static injectTracker. The framework builds activities, so
 * the field is set after construction, and the activity must not read tracker before injection.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;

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
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  public final Provider<RootTracker> trackerProvider;

  public DeepLinkActivity_MembersInjector(Provider<RootTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<RootTracker> trackerProvider) {
    return new DeepLinkActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.DeepLinkActivity.tracker")
  public static void injectTracker(DeepLinkActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
