/*
 * Dagger factory for AppSettingsRepository. create() wraps a SharedPreferences provider, and each
 * get() takes preferences from that provider and builds a repository through newInstance, which
 * can also be called directly with a ready instance.
 */
package com.norsavia.android.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  public final Provider<SharedPreferences> preferencesProvider;

  public AppSettingsRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // Builds a new repository on every call; this class keeps no instance of its own.
    return newInstance(preferencesProvider.get());
  }

  public static AppSettingsRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AppSettingsRepository_Factory(preferencesProvider);
  }

  public static AppSettingsRepository newInstance(SharedPreferences preferences) {
    return new AppSettingsRepository(preferences);
  }
}
