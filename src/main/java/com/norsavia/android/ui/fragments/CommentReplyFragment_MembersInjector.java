/*
 * Fills the tracker field of a CommentReplyFragment. The RootTracker provider is stored at
 * construction, resolved once per injectMembers call, and passed to the static injectTracker,
 * which assigns the field with no further checks.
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
public final class CommentReplyFragment_MembersInjector implements MembersInjector<CommentReplyFragment> {
  public final Provider<RootTracker> trackerProvider;

  public CommentReplyFragment_MembersInjector(Provider<RootTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CommentReplyFragment> create(Provider<RootTracker> trackerProvider) {
    return new CommentReplyFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CommentReplyFragment instance) {
    // injectTracker is static, so it can also set the field on its own with a tracker already in
    // hand.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentReplyFragment.tracker")
  public static void injectTracker(CommentReplyFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
