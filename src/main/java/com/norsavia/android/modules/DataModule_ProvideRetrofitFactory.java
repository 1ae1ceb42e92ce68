/*
 * Supplies the unqualified Retrofit used for the main API. get() resolves the base URL, OkHttp
 * client, Gson converter factory and RxJava call adapter factory providers and passes them to
 * DataModule.createApiRetrofit through the static provideRetrofit. With ReleaseDataModule
 * installed, the URL comes from productionUrl and the client from createAuthOkHttpClient, so
 * requests carry the AuthInterceptor. The resulting Retrofit is what ReleaseDataModule.createApi
 * turns into the Api interface.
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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final DataModule module;

  // This binding is unqualified, unlike the one in the notifications factory, so it draws on the
  // main API base URL rather than the notifications URL.
  public final Provider<HttpUrl> urlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<GsonConverterFactory> converterFactoryProvider;

  public final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;

  public DataModule_ProvideRetrofitFactory(DataModule module, Provider<HttpUrl> urlProvider,
      Provider<OkHttpClient> clientProvider,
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
    // Providers resolve left to right on every call, and nothing is cached here, so each call
    // builds a new Retrofit.
    return provideRetrofit(module, urlProvider.get(), clientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module,
      Provider<HttpUrl> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider) {
    return new DataModule_ProvideRetrofitFactory(module, urlProvider, clientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(DataModule instance, HttpUrl url, OkHttpClient client,
      GsonConverterFactory converterFactory, RxJavaCallAdapterFactory adapterFactory) {
    // A null from createApiRetrofit throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.createApiRetrofit(url, client, converterFactory, adapterFactory));
  }
}
