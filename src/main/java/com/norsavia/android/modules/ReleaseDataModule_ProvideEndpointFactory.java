/*
 * Supplies the unqualified HttpUrl by calling ReleaseDataModule.productionUrl through the static
 * provideEndpoint. The module method takes no dependencies, so only the module instance is held.
 */
package com.norsavia.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseDataModule_ProvideEndpointFactory implements Factory<HttpUrl> {
  public final ReleaseDataModule module;

  public ReleaseDataModule_ProvideEndpointFactory(ReleaseDataModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideEndpoint(module);
  }

  public static ReleaseDataModule_ProvideEndpointFactory create(ReleaseDataModule module) {
    return new ReleaseDataModule_ProvideEndpointFactory(module);
  }

  public static HttpUrl provideEndpoint(ReleaseDataModule instance) {
    // Nothing is cached here, so the system property is read again on every call, and an
    // unparseable value fails at this null check each time.
    return Preconditions.checkNotNullFromProvides(instance.productionUrl());
  }
}
