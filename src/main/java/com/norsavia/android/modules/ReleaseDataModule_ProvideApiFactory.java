/*
 * Supplies the Api interface by resolving the unqualified Retrofit and passing it to
 * ReleaseDataModule.createApi, which calls Retrofit.create. get() delegates to the static
 * provideApi, which throws NullPointerException on a null result. Resolving the Retrofit also
 * pulls in the main base URL and the authenticated client behind it.
 */
package com.norsavia.android.modules;

import com.norsavia.android.data.api.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseDataModule_ProvideApiFactory implements Factory<Api> {
  public final ReleaseDataModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ReleaseDataModule_ProvideApiFactory(ReleaseDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Each call resolves the Retrofit and creates a new Api proxy from it.
    return provideApi(module, retrofitProvider.get());
  }

  public static ReleaseDataModule_ProvideApiFactory create(ReleaseDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReleaseDataModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(ReleaseDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createApi(retrofit));
  }
}
