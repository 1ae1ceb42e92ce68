/*
 * Fills the six injected fields of a WelcomeActivity from providers held since construction:
 * tracker, API, session, vote service, messaging token manager and user repository. create and the
 * constructor only store the providers. injectMembers pulls one value from each provider and
 * passes it to the matching static setter. Those setters assign the activity's fields directly, so
 * the fields must not be private, and each setter can be used alone to set one field.
 */
package com.norsavia.android.ui.activities;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.repository.UserRepository;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.notifications.MessagingTokenManager;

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
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  public final Provider<RootTracker> trackerProvider;

  public final Provider<Api> apiProvider;

  public final Provider<UserSession> sessionProvider;

  public final Provider<VoteService> voteServiceProvider;

  public final Provider<MessagingTokenManager> messagingTokenManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  // Providers are stored as given, with no null check, so a null provider only fails when
  // injectMembers calls get() on it.
  public WelcomeActivity_MembersInjector(Provider<RootTracker> trackerProvider,
      Provider<Api> apiProvider, Provider<UserSession> sessionProvider,
      Provider<VoteService> voteServiceProvider,
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.voteServiceProvider = voteServiceProvider;
    this.messagingTokenManagerProvider = messagingTokenManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<RootTracker> trackerProvider,
      Provider<Api> apiProvider, Provider<UserSession> sessionProvider,
      Provider<VoteService> voteServiceProvider,
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WelcomeActivity_MembersInjector(trackerProvider, apiProvider, sessionProvider, voteServiceProvider, messagingTokenManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Fields are set in declaration order, tracker first and user repository last. get() is called
    // anew on every injection, so whether instances are shared depends on each provider's scoping.
    injectTracker(instance, trackerProvider.get());
    injectApi(instance, apiProvider.get());
    injectSession(instance, sessionProvider.get());
    injectVoteService(instance, voteServiceProvider.get());
    injectMessagingTokenManager(instance, messagingTokenManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // The annotation names the target field. The method is public and static, so this field can be
  // set without an injector instance.
  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.tracker")
  public static void injectTracker(WelcomeActivity instance, RootTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.api")
  public static void injectApi(WelcomeActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.session")
  public static void injectSession(WelcomeActivity instance, UserSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.voteService")
  public static void injectVoteService(WelcomeActivity instance, VoteService voteService) {
    instance.voteService = voteService;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.messagingTokenManager")
  public static void injectMessagingTokenManager(WelcomeActivity instance,
      MessagingTokenManager messagingTokenManager) {
    instance.messagingTokenManager = messagingTokenManager;
  }

  @InjectedFieldSignature("com.norsavia.android.ui.activities.WelcomeActivity.userRepository")
  public static void injectUserRepository(WelcomeActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
