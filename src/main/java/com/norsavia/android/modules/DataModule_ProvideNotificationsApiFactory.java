/*
 * Dagger factory for NotificationsApi: get takes a Retrofit from its provider and asks
 * DataModule.provideNotificationsApi to create the API proxy from it.
 */
package com.norsavia.android.modules;

import com.norsavia.android.data.api.NotificationsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier metadata records that the Retrofit dependency is the NotificationsRetrofit one, so
 * the API is bound to the notifications base URL and client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.norsavia.android.modules.DataModule.NotificationsRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideNotificationsApiFactory implements Factory<NotificationsApi> {
  public final DataModule module;

  // Must supply the notifications Retrofit, not the main API Retrofit; the component wires it by
  // qualifier.
  public final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideNotificationsApiFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    // Each get creates a proxy again from the Retrofit the provider returns.
    return provideNotificationsApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideNotificationsApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideNotificationsApiFactory(module, retrofitProvider);
  }

  // Static form taking a resolved Retrofit; a null proxy from the module is rejected with an
  // exception.
  public static NotificationsApi provideNotificationsApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApi(retrofit));
  }
}
