/*
 * Builds InterstitialAdManager objects for Dagger from an AppSettingsRepository provider. get()
 * asks the provider for the repository and hands it to newInstance, which calls the constructor.
 * create() wraps the provider in a factory.
 */
package com.norsavia.android.data.api.ads;

import com.norsavia.android.data.repository.AppSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public InterstitialAdManager_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  /**
   * Keeps no instance: each call performs a fresh provider lookup and returns a new manager.
   */
  @Override
  public InterstitialAdManager get() {
    return newInstance(appSettingsRepositoryProvider.get());
  }

  public static InterstitialAdManager_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new InterstitialAdManager_Factory(appSettingsRepositoryProvider);
  }

  public static InterstitialAdManager newInstance(AppSettingsRepository appSettingsRepository) {
    return new InterstitialAdManager(appSettingsRepository);
  }
}
