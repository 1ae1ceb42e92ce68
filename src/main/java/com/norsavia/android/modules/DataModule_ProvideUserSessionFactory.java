/*
 * Supplies the UserSession by passing SharedPreferences, a CookieManager and Gson to
 * DataModule.createUserSession. get() resolves the three providers in that order and delegates to
 * the static provideUserSession, which turns a null session into NullPointerException. The session
 * is used by the vote service factory and by ReleaseDataModule.createAuthOkHttpClient, which wraps
 * it in an AuthInterceptor.
 */
package com.norsavia.android.modules;

import android.content.SharedPreferences;

import com.norsavia.android.data.services.UserSession;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideUserSessionFactory implements Factory<UserSession> {
  public final DataModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  // Like the other providers, this one is resolved only when get() runs.
  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<Gson> gsonProvider;

  public DataModule_ProvideUserSessionFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserSession get() {
    // Nothing is cached in this factory, so each call creates a session from freshly resolved
    // dependencies.
    return provideUserSession(module, preferencesProvider.get(), cookieManagerProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideUserSessionFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideUserSessionFactory(module, preferencesProvider, cookieManagerProvider, gsonProvider);
  }

  public static UserSession provideUserSession(DataModule instance, SharedPreferences prefs,
      CookieManager cookieManager, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.createUserSession(prefs, cookieManager, gson));
  }
}
