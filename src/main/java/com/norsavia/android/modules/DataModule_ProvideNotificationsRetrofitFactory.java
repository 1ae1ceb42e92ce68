/*
 * Supplies the Retrofit bound under the notifications qualifier. It takes a base URL, an OkHttp
 * client, a Gson converter factory and an RxJava call adapter factory from their providers and
 * hands them to DataModule.createNotificationsRetrofit. get() resolves the four providers at call
 * time and then delegates to the static provideNotificationsRetrofit, which can also be called
 * directly with ready values. create() is the static construction path. A null from the module
 * method becomes a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.norsavia.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.norsavia.android.modules.DataModule.NotificationsRetrofit",
    "com.norsavia.android.modules.DataModule.NotificationsUrl"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideNotificationsRetrofitFactory implements Factory<Retrofit> {
  public final DataModule module;

  // This provider is resolved only inside get(), so a missing or unparseable URL binding fails
  // when a Retrofit is requested, not when the factory is built.
  public final Provider<HttpUrl> urlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<GsonConverterFactory> converterFactoryProvider;

  public final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;

  public DataModule_ProvideNotificationsRetrofitFactory(DataModule module,
      Provider<HttpUrl> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the URL, client, converter and adapter providers
    // are resolved in that order. Nothing here caches the result, so each call builds a fresh
    // Retrofit.
    return provideNotificationsRetrofit(module, urlProvider.get(), clientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static DataModule_ProvideNotificationsRetrofitFactory create(DataModule module,
      Provider<HttpUrl> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider) {
    return new DataModule_ProvideNotificationsRetrofitFactory(module, urlProvider, clientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideNotificationsRetrofit(DataModule instance, HttpUrl url,
      OkHttpClient client, GsonConverterFactory converterFactory,
      RxJavaCallAdapterFactory adapterFactory) {
    // The module is passed in explicitly because createNotificationsRetrofit is an instance
    // method. A null return throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.createNotificationsRetrofit(url, client, converterFactory, adapterFactory));
  }
}
