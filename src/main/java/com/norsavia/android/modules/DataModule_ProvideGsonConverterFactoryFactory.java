/*
 * Dagger factory for the GsonConverterFactory that both Retrofit instances use: each get takes the
 * Gson binding and wraps it through DataModule.provideGsonConverterFactory.
 */
package com.norsavia.android.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  public final DataModule module;

  public final Provider<Gson> gsonProvider;

  public DataModule_ProvideGsonConverterFactoryFactory(DataModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The converter wraps whatever Gson the provider returns, so adapters registered on that Gson
    // apply to all request and response bodies.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(DataModule module,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  // Static form the component can call with a resolved Gson; throws if the module returns null.
  public static GsonConverterFactory provideGsonConverterFactory(DataModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
