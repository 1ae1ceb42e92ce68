/*
 * Assigns the session, tracker and voteService fields of a CommentsActivity from three providers.
 * The constructor and the static create only store the providers; nothing is resolved until
 * injectMembers runs. It then gets one value from each provider, in the order session, tracker,
 * voteService, and writes it through the matching static injector. The field names in
 * InjectedFieldSignature must match the activity's fields, and those fields must be accessible
 * from this package because they are assigned directly.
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

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  public final Provider<UserSession> sessionProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<VoteService> voteServiceProvider;

  // Only stores the providers; building the injector does not create a UserSession, RootTracker or
  // VoteService.
  public CommentsActivity_MembersInjector(Provider<UserSession> sessionProvider,
      Provider<RootTracker> trackerProvider, Provider<VoteService> voteServiceProvider) {
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.voteServiceProvider = voteServiceProvider;
  }

  public static MembersInjector<CommentsActivity> create(Provider<UserSession> sessionProvider,
      Provider<RootTracker> trackerProvider, Provider<VoteService> voteServiceProvider) {
    return new CommentsActivity_MembersInjector(sessionProvider, trackerProvider, voteServiceProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    injectSession(instance, sessionProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.CommentsActivity.session")
  public static void injectSession(CommentsActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.CommentsActivity.tracker")
  public static void injectTracker(CommentsActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.CommentsActivity.voteService")
  public static void injectVoteService(CommentsActivity instance, VoteService voteService) {
    instance.voteService = voteService;
  }
}
