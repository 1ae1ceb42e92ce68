/*
 * Supplies the OkHttpClient bound under NotificationsUrl by passing the application Context and
 * the CookieManager to ReleaseDataModule.createNotificationOkHttpClient. get() resolves the
 * context first and the cookie manager second, then delegates to the static
 * provideNotificationOkHttpClient, which throws NullPointerException on a null client. Unlike the
 * unqualified client built in the same module, this client carries no AuthInterceptor.
 */
package com.norsavia.android.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.norsavia.android.modules.DataModule.NotificationsUrl",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReleaseDataModule_ProvideNotificationOkHttpClientFactory implements Factory<OkHttpClient> {
  public final ReleaseDataModule module;

  // This binding carries the ApplicationContext qualifier recorded in the metadata, so the client
  // builder receives the application context.
  public final Provider<Context> contextProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public ReleaseDataModule_ProvideNotificationOkHttpClientFactory(ReleaseDataModule module,
      Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call runs a fresh builder and returns a separate OkHttpClient, because nothing here
    // caches it.
    return provideNotificationOkHttpClient(module, contextProvider.get(), cookieManagerProvider.get());
  }

  public static ReleaseDataModule_ProvideNotificationOkHttpClientFactory create(
      ReleaseDataModule module, Provider<Context> contextProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new ReleaseDataModule_ProvideNotificationOkHttpClientFactory(module, contextProvider, cookieManagerProvider);
  }

  public static OkHttpClient provideNotificationOkHttpClient(ReleaseDataModule instance,
      Context context, CookieManager cookieManager) {
    return Preconditions.checkNotNullFromProvides(instance.createNotificationOkHttpClient(context, cookieManager));
  }
}
