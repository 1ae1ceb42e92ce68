/*
 * Supplies SharedPreferences built by DataModule.createSharedPreferences from the application
 * Context. get() resolves the context provider and delegates to the static
 * provideSharedPreferences. The preferences then feed the swipe counter, user session, vote
 * service and API endpoint preference factories.
 */
package com.norsavia.android.modules;

import android.content.Context;
import android.content.SharedPreferences;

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
    "rawtypes"
})
public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final DataModule module;

  // This binding carries the ApplicationContext qualifier recorded in the metadata, so the
  // preferences are built from the application context rather than an activity's.
  public final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(DataModule instance, Context context) {
    // A null from the module throws NullPointerException instead of reaching the dependents listed
    // above.
    return Preconditions.checkNotNullFromProvides(instance.createSharedPreferences(context));
  }
}
