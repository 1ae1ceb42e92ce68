/*
 * Fills the tracker field of an AddSubmissionSuccessFragment from a RootTracker provider. The
 * constructor or create stores the provider. Each injectMembers call resolves it once and hands
 * the value to injectTracker, which writes the field directly.
 */
package com.norsavia.android.ui.fragments;

import com.norsavia.android.analytics.RootTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddSubmissionSuccessFragment_MembersInjector implements MembersInjector<AddSubmissionSuccessFragment> {
  public final Provider<RootTracker> trackerProvider;

  public AddSubmissionSuccessFragment_MembersInjector(Provider<RootTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AddSubmissionSuccessFragment> create(
      Provider<RootTracker> trackerProvider) {
    return new AddSubmissionSuccessFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AddSubmissionSuccessFragment instance) {
    // The provider is asked again on every call, so whether fragments share one tracker depends on
    // how the binding behind it is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.AddSubmissionSuccessFragment.tracker")
  public static void injectTracker(AddSubmissionSuccessFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
