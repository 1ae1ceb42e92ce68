/*
 * Fills PandaApplication's remoteConfigHandler field from a Provider. Each injectMembers call
 * takes a new get() result, and the provider decides whether that result is a shared instance.
 */
package com.norsavia.android;

import com.norsavia.android.data.api.RemoteConfigHandler;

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
    "KotlinInternalInJava"
})
public final class PandaApplication_MembersInjector implements MembersInjector<PandaApplication> {
  // Kept as a Provider rather than a resolved handler, so the handler is obtained only when
  // injection runs.
  public final Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

  public PandaApplication_MembersInjector(Provider<RemoteConfigHandler> remoteConfigHandlerProvider) {
    this.remoteConfigHandlerProvider = remoteConfigHandlerProvider;
  }

  public static MembersInjector<PandaApplication> create(
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider) {
    return new PandaApplication_MembersInjector(remoteConfigHandlerProvider);
  }

  @Override
  public void injectMembers(PandaApplication instance) {
    injectRemoteConfigHandler(instance, remoteConfigHandlerProvider.get());
  }

  @InjectedFieldSignature("com.norsavia.android.PandaApplication.remoteConfigHandler")
  public static void injectRemoteConfigHandler(PandaApplication instance,
      RemoteConfigHandler remoteConfigHandler) {
    // Plain field write, so the field must be accessible from this package. A null handler is
    // stored as given.
    instance.remoteConfigHandler = remoteConfigHandler;
  }
}
