/*
 * Supplies the notifications HttpUrl to a Dagger graph by delegating to
 * ReleaseDataModule.notificationsUrl(). get() and the static provideNotificationsEndpoint share
 * that one path, and the annotations record the singleton scope and the NotificationsUrl qualifier
 * the binding is keyed under.
 */
package com.norsavia.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.norsavia.android.modules.DataModule.NotificationsUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseDataModule_ProvideNotificationsEndpointFactory implements Factory<HttpUrl> {
  public final ReleaseDataModule module;

  public ReleaseDataModule_ProvideNotificationsEndpointFactory(
      ReleaseDataModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideNotificationsEndpoint(module);
  }

  public static ReleaseDataModule_ProvideNotificationsEndpointFactory create(
      ReleaseDataModule module) {
    return new ReleaseDataModule_ProvideNotificationsEndpointFactory(module);
  }

  // Throws a NullPointerException if the module returns null, so a missing URL surfaces at
  // injection rather than at the first request.
  public static HttpUrl provideNotificationsEndpoint(ReleaseDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationsUrl());
  }
}
