/*
 * Sets the api and tracker fields on an AddSubmissionActivity, which Android instantiates itself,
 * so these values cannot arrive through a constructor. injectMembers takes one value from each
 * provider and assigns it through the static injectApi and then injectTracker. The static methods
 * can also be used on their own.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;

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
public final class AddSubmissionActivity_MembersInjector implements MembersInjector<AddSubmissionActivity> {
  public final Provider<Api> apiProvider;

  public final Provider<RootTracker> trackerProvider;

  public AddSubmissionActivity_MembersInjector(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider) {
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AddSubmissionActivity> create(Provider<Api> apiProvider,
      Provider<RootTracker> trackerProvider) {
    return new AddSubmissionActivity_MembersInjector(apiProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AddSubmissionActivity instance) {
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.AddSubmissionActivity.api")
  public static void injectApi(AddSubmissionActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.AddSubmissionActivity.tracker")
  public static void injectTracker(AddSubmissionActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
