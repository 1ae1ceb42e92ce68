/*
 * Dagger factory for FirebaseAnalytics, obtained through DataModule.provideFirebaseAnalytics from
 * the application Context on every get.
 */
package com.norsavia.android.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class DataModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public final DataModule module;

  // The qualifier metadata marks this Context as the application-context binding.
  public final Provider<Context> contextProvider;

  public DataModule_ProvideFirebaseAnalyticsFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The module calls FirebaseAnalytics.getInstance, which returns the library's shared instance,
    // so repeated gets yield the same object even without component scoping.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static DataModule_ProvideFirebaseAnalyticsFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  // Static form taking an already resolved Context; a null result from the module is rejected.
  public static FirebaseAnalytics provideFirebaseAnalytics(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
