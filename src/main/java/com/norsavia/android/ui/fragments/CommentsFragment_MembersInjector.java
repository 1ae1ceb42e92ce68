/*
 * Injects five fields of a CommentsFragment: session, API, tracker, vote service and encrypted
 * preferences. The constructor and create take the providers in one fixed order and store them.
 * injectMembers then resolves each provider once, in that same order, and passes each value to its
 * static inject method, which assigns the fragment field directly. The static methods can also be
 * called alone to set one field with a value already in hand.
 */
package com.norsavia.android.ui.fragments;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.utils.EncryptedPreferences;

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
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  public final Provider<UserSession> sessionProvider;

  public final Provider<Api> apiProvider;

  public final Provider<RootTracker> trackerProvider;

  public final Provider<VoteService> voteServiceProvider;

  public final Provider<EncryptedPreferences> appPrefsProvider;

  // All five parameters have different types, so passing them in the wrong position fails to
  // compile rather than wiring the wrong dependency.
  public CommentsFragment_MembersInjector(Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<RootTracker> trackerProvider,
      Provider<VoteService> voteServiceProvider, Provider<EncryptedPreferences> appPrefsProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.voteServiceProvider = voteServiceProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  // Static factory equivalent to the constructor, returning the injector only through the
  // MembersInjector interface.
  public static MembersInjector<CommentsFragment> create(Provider<UserSession> sessionProvider,
      Provider<Api> apiProvider, Provider<RootTracker> trackerProvider,
      Provider<VoteService> voteServiceProvider, Provider<EncryptedPreferences> appPrefsProvider) {
    return new CommentsFragment_MembersInjector(sessionProvider, apiProvider, trackerProvider, voteServiceProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Each get runs just before its field is written, so if one provider throws, the fields set
    // earlier stay set and the later ones are left untouched.
    injectSession(instance, sessionProvider.get());
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  // The signature string names the fragment field this method assigns; that field must not be
  // private, since it is written from this package without a setter.
  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentsFragment.session")
  public static void injectSession(CommentsFragment instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentsFragment.api")
  public static void injectApi(CommentsFragment instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentsFragment.tracker")
  public static void injectTracker(CommentsFragment instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentsFragment.voteService")
  public static void injectVoteService(CommentsFragment instance, VoteService voteService) {
    instance.voteService = voteService;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.fragments.CommentsFragment.appPrefs")
  public static void injectAppPrefs(CommentsFragment instance, EncryptedPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
