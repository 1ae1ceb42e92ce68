/*
 * Sets the session, tracker and voteService fields of a SubmissionActivity. The constructor, or
 * create(), keeps one Provider per field. injectMembers calls get() on each provider in that order
 * and passes each value to a static setter that writes one field and can also be used alone.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;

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
public final class SubmissionActivity_MembersInjector implements MembersInjector<SubmissionActivity> {
  public final Provider<UserSession> sessionProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<VoteService> voteServiceProvider;

  public SubmissionActivity_MembersInjector(Provider<UserSession> sessionProvider,
      Provider<RootTracker> trackerProvider, Provider<VoteService> voteServiceProvider) {
    // Only stores the providers; no dependency is created until injectMembers runs.
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.voteServiceProvider = voteServiceProvider;
  }

  public static MembersInjector<SubmissionActivity> create(Provider<UserSession> sessionProvider,
      Provider<RootTracker> trackerProvider, Provider<VoteService> voteServiceProvider) {
    return new SubmissionActivity_MembersInjector(sessionProvider, trackerProvider, voteServiceProvider);
  }

  @Override
  public void injectMembers(SubmissionActivity instance) {
    // If a later get() throws, the fields already set in this call keep their new values and the
    // rest keep their old ones.
    injectSession(instance, sessionProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.SubmissionActivity.session")
  public static void injectSession(SubmissionActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.SubmissionActivity.tracker")
  public static void injectTracker(SubmissionActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  // Direct assignment with no null check, so voteService cannot be private and a null argument
  // leaves it null.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.SubmissionActivity.voteService")
  public static void injectVoteService(SubmissionActivity instance, VoteService voteService) {
    instance.voteService = voteService;
  }
}
