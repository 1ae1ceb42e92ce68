/*
 * Dagger factory for AbAdsManager: on each get it reads the remote config handler, Gson and the
 * AppLovin manager from their providers and passes them, in that order, to
 * DataModule.provideAbAdsManager. The factory holds no instance of its own, so sharing one manager
 * across callers depends on how the component wraps this factory.
 */
package com.norsavia.android.modules;

import com.norsavia.android.data.api.RemoteConfigHandler;
import com.norsavia.android.data.api.ads.AbAdsManager;
import com.norsavia.android.data.api.ads.AppLovinManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideAbAdsManagerFactory implements Factory<AbAdsManager> {
  public final DataModule module;

  // Held as providers rather than values, so each dependency is obtained only when get runs.
  public final Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<AppLovinManager> appLovinManagerProvider;

  public DataModule_ProvideAbAdsManagerFactory(DataModule module,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider, Provider<Gson> gsonProvider,
      Provider<AppLovinManager> appLovinManagerProvider) {
    this.module = module;
    this.remoteConfigHandlerProvider = remoteConfigHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.appLovinManagerProvider = appLovinManagerProvider;
  }

  @Override
  public AbAdsManager get() {
    // Every call reaches the module again, so without scoping in the component each get would
    // build a fresh manager.
    return provideAbAdsManager(module, remoteConfigHandlerProvider.get(), gsonProvider.get(), appLovinManagerProvider.get());
  }

  // Static entry the component calls to wire the module and the three providers into a new
  // factory.
  public static DataModule_ProvideAbAdsManagerFactory create(DataModule module,
      Provider<RemoteConfigHandler> remoteConfigHandlerProvider, Provider<Gson> gsonProvider,
      Provider<AppLovinManager> appLovinManagerProvider) {
    return new DataModule_ProvideAbAdsManagerFactory(module, remoteConfigHandlerProvider, gsonProvider, appLovinManagerProvider);
  }

  // Static form the component can call directly with resolved dependencies; a null from the module
  // method is rejected with an exception.
  public static AbAdsManager provideAbAdsManager(DataModule instance,
      RemoteConfigHandler remoteConfigHandler, Gson gson, AppLovinManager appLovinManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbAdsManager(remoteConfigHandler, gson, appLovinManager));
  }
}
