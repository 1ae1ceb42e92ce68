/*
 * Dagger factory for ExperimentTrackingService: get gathers the preferences, Gson, the Api and the
 * application Context and passes them to DataModule.provideExperimentTrackingService. That module
 * method turns the Context into a device identifier before it builds the service. Each get call
 * repeats both steps, so the identifier is computed again for every instance built.
 */
package com.norsavia.android.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.services.ExperimentTrackingService;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideExperimentTrackingServiceFactory implements Factory<ExperimentTrackingService> {
  public final DataModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Api> apiProvider;

  // Per the qualifier metadata, this is the application-context binding, used only to derive the
  // device identifier.
  public final Provider<Context> contextProvider;

  public DataModule_ProvideExperimentTrackingServiceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Api> apiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentTrackingService get() {
    // Dependencies are resolved at call time and passed in the order the module method declares
    // them.
    return provideExperimentTrackingService(module, preferencesProvider.get(), gsonProvider.get(), apiProvider.get(), contextProvider.get());
  }

  // Static entry that wires the module and the four providers into a new factory.
  public static DataModule_ProvideExperimentTrackingServiceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Api> apiProvider, Provider<Context> contextProvider) {
    return new DataModule_ProvideExperimentTrackingServiceFactory(module, preferencesProvider, gsonProvider, apiProvider, contextProvider);
  }

  // Builds the service through the module and rejects a null result, because the binding is not
  // nullable.
  public static ExperimentTrackingService provideExperimentTrackingService(DataModule instance,
      SharedPreferences preferences, Gson gson, Api api, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentTrackingService(preferences, gson, api, context));
  }
}
