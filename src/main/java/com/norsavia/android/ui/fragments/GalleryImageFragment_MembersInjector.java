/*
 * Fills GalleryImageFragment's three injected fields from providers. create and the constructor
 * only store the providers. injectMembers pulls one instance from each provider at call time and
 * assigns it straight to the matching public field. The static per-field setters can also be
 * called on their own.
 */
package com.norsavia.android.ui.fragments;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  public final Provider<UserSession> sessionProvider;

  public final Provider<VoteService> voteServiceProvider;

  public final Provider<RootTracker> trackerProvider;

  public GalleryImageFragment_MembersInjector(Provider<UserSession> sessionProvider,
      Provider<VoteService> voteServiceProvider, Provider<RootTracker> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.voteServiceProvider = voteServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GalleryImageFragment> create(
      Provider<UserSession> sessionProvider, Provider<VoteService> voteServiceProvider,
      Provider<RootTracker> trackerProvider) {
    return new GalleryImageFragment_MembersInjector(sessionProvider, voteServiceProvider, trackerProvider);
  }

  /**
   * Each call runs get() again, so whether instances are shared depends on how each provider is
   * scoped. Fields are set in the order session, voteService, tracker.
   */
  @Override
  public void injectMembers(GalleryImageFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The annotation records which fragment field this setter fills.
   */
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.GalleryImageFragment.session")
  public static void injectSession(GalleryImageFragment instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.GalleryImageFragment.voteService")
  public static void injectVoteService(GalleryImageFragment instance, VoteService voteService) {
    instance.voteService = voteService;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.GalleryImageFragment.tracker")
  public static void injectTracker(GalleryImageFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }
}
