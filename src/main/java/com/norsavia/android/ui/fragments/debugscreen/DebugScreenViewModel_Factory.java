/*
 * Builds DebugScreenViewModel instances for Dagger from four providers held since construction.
 * get() resolves each provider at call time, in the order messaging token manager, report info,
 * user session and remote config, and passes the results to newInstance, which calls the
 * constructor. Because each get() asks the providers again, whether these dependencies are shared
 * depends only on the providers' own scoping.
 */
package com.norsavia.android.ui.fragments.debugscreen;

import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.notifications.MessagingTokenManager;
import com.norsavia.android.utils.ReportInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugScreenViewModel_Factory implements Factory<DebugScreenViewModel> {
  public final Provider<MessagingTokenManager> messagingTokenManagerProvider;

  public final Provider<ReportInfoProvider> reportInfoProviderProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

  public DebugScreenViewModel_Factory(
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<ReportInfoProvider> reportInfoProviderProvider,
      Provider<UserSession> userSessionProvider,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider) {
    this.messagingTokenManagerProvider = messagingTokenManagerProvider;
    this.reportInfoProviderProvider = reportInfoProviderProvider;
    this.userSessionProvider = userSessionProvider;
    this.remoteConfigHandlerProvider = remoteConfigHandlerProvider;
  }

  @Override
  public DebugScreenViewModel get() {
    // Each call resolves all four providers anew and returns a fresh view model, and nothing is
    // cached here.
    return newInstance(messagingTokenManagerProvider.get(), reportInfoProviderProvider.get(), userSessionProvider.get(), remoteConfigHandlerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is resolved until get() runs.
   */
  public static DebugScreenViewModel_Factory create(
      Provider<MessagingTokenManager> messagingTokenManagerProvider,
      Provider<ReportInfoProvider> reportInfoProviderProvider,
      Provider<UserSession> userSessionProvider,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider) {
    return new DebugScreenViewModel_Factory(messagingTokenManagerProvider, reportInfoProviderProvider, userSessionProvider, remoteConfigHandlerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model directly, passing
   * them in constructor order.
   */
  public static DebugScreenViewModel newInstance(MessagingTokenManager messagingTokenManager,
      ReportInfoProvider reportInfoProvider, UserSession userSession,
      RemoteConfigHandler remoteConfigHandler) {
    return new DebugScreenViewModel(messagingTokenManager, reportInfoProvider, userSession, remoteConfigHandler);
  }
}
