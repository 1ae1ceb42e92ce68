/*
 * Dagger factory for EncryptedPreferences that passes a Context to
 * AppModule.provideEncryptedPreferences on each get call. The qualifier metadata records that this
 * Context is the application-context binding, not an activity.
 */
package com.norsavia.android.modules;

import android.content.Context;

import com.norsavia.android.utils.EncryptedPreferences;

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
public final class AppModule_ProvideEncryptedPreferencesFactory implements Factory<EncryptedPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideEncryptedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferences get() {
    // Calls into the module anew on every get; whether callers share one instance depends on how
    // the component scopes this factory.
    return provideEncryptedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideEncryptedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideEncryptedPreferencesFactory(module, contextProvider);
  }

  public static EncryptedPreferences provideEncryptedPreferences(AppModule instance,
      Context context) {
    // Rejects a null result from the module method with an exception, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences(context));
  }
}
