/*
 * Builds the authenticated OkHttpClient for the graph: get() pulls a Context, a CookieManager and
 * a UserSession from their providers and passes them, with the module, to
 * ReleaseDataModule.createAuthOkHttpClient. The static create and provideOkHttpClient let callers
 * build the factory or the client without calling the constructor. This class caches nothing, so
 * every get() asks each provider and the module again.
 */
package com.norsavia.android.modules;

import android.content.Context;

import com.norsavia.android.data.services.UserSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseDataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final ReleaseDataModule module;

  // Bound under Hilt's ApplicationContext qualifier, so this resolves to the application's Context
  // rather than an activity's.
  public final Provider<Context> contextProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<UserSession> userSessionProvider;

  public ReleaseDataModule_ProvideOkHttpClientFactory(ReleaseDataModule module,
      Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in argument order, context first, and each is asked once per
    // call.
    return provideOkHttpClient(module, contextProvider.get(), cookieManagerProvider.get(), userSessionProvider.get());
  }

  public static ReleaseDataModule_ProvideOkHttpClientFactory create(ReleaseDataModule module,
      Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<UserSession> userSessionProvider) {
    return new ReleaseDataModule_ProvideOkHttpClientFactory(module, contextProvider, cookieManagerProvider, userSessionProvider);
  }

  public static OkHttpClient provideOkHttpClient(ReleaseDataModule instance, Context context,
      CookieManager cookieManager, UserSession session) {
    // A null client from the module throws a NullPointerException here instead of reaching
    // injected fields.
    return Preconditions.checkNotNullFromProvides(instance.createAuthOkHttpClient(context, cookieManager, session));
  }
}
