/*
 * Supplies the ad manager to Dagger. get() resolves an application Context and an
 * InterstitialAdManager from their providers, in that order, and passes both to the constructor
 * through newInstance. create() wraps the two providers in a factory, while newInstance() builds
 * the manager directly from values the caller already has.
 */
package com.norsavia.android.data.api.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppLovinManager_Factory implements Factory<AppLovinManager> {
  private final Provider<Context> contextProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public AppLovinManager_Factory(Provider<Context> contextProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.contextProvider = contextProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  /**
   * Constructs a new manager on every call. This factory keeps no instance, so any reuse of a
   * single manager has to come from whoever calls get().
   */
  @Override
  public AppLovinManager get() {
    return newInstance(contextProvider.get(), interstitialAdManagerProvider.get());
  }

  public static AppLovinManager_Factory create(Provider<Context> contextProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new AppLovinManager_Factory(contextProvider, interstitialAdManagerProvider);
  }

  public static AppLovinManager newInstance(Context context,
      InterstitialAdManager interstitialAdManager) {
    return new AppLovinManager(context, interstitialAdManager);
  }
}
