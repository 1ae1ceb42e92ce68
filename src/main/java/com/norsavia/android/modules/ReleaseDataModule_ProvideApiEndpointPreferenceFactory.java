/*
 * Supplies the EnumPreference<ApiEndpoint> by passing the SharedPreferences binding to
 * ReleaseDataModule.createApiEndpointPreference. get() resolves the preferences at call time and
 * delegates to the static provideApiEndpointPreference, which throws NullPointerException on a
 * null result. The preference it yields is stored under a fixed key and defaults to
 * ApiEndpoint.STAGING.
 */
package com.norsavia.android.modules;

import android.content.SharedPreferences;

import com.norsavia.android.data.api.ApiEndpoint;
import com.norsavia.android.utils.prefs.EnumPreference;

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
    "rawtypes"
})
public final class ReleaseDataModule_ProvideApiEndpointPreferenceFactory implements Factory<EnumPreference<ApiEndpoint>> {
  public final ReleaseDataModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public ReleaseDataModule_ProvideApiEndpointPreferenceFactory(ReleaseDataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EnumPreference<ApiEndpoint> get() {
    // Nothing is cached here, so each call wraps the resolved preferences in a new EnumPreference
    // object.
    return provideApiEndpointPreference(module, preferencesProvider.get());
  }

  public static ReleaseDataModule_ProvideApiEndpointPreferenceFactory create(
      ReleaseDataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ReleaseDataModule_ProvideApiEndpointPreferenceFactory(module, preferencesProvider);
  }

  public static EnumPreference<ApiEndpoint> provideApiEndpointPreference(ReleaseDataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.createApiEndpointPreference(preferences));
  }
}
