/*
 * Dagger factory for the CookieManager binding, produced by DataModule.provideCookieStore from the
 * application Context each time get runs.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCookieStoreFactory implements Factory<CookieManager> {
  public final DataModule module;

  // The qualifier metadata ties this Context to the application-context binding.
  public final Provider<Context> contextProvider;

  public DataModule_ProvideCookieStoreFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieManager get() {
    // The module builds a new CookieManager on every call; reuse relies on the component's
    // singleton handling.
    return provideCookieStore(module, contextProvider.get());
  }

  public static DataModule_ProvideCookieStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideCookieStoreFactory(module, contextProvider);
  }

  // Passes the Context to the module and throws if the result is null.
  public static CookieManager provideCookieStore(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(context));
  }
}
