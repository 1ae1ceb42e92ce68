/*
 * Supplies the PostSwipesCounter by passing the SharedPreferences binding to
 * DataModule.createPostSwipesCounter. get() resolves the preferences provider at call time and
 * delegates to the static provideSwipesCounter, which turns a null result into
 * NullPointerException. The counter therefore needs the preferences binding to resolve first.
 */
package com.norsavia.android.modules;

import android.content.SharedPreferences;

import com.norsavia.android.data.cache.PostSwipesCounter;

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
public final class DataModule_ProvideSwipesCounterFactory implements Factory<PostSwipesCounter> {
  public final DataModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideSwipesCounterFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PostSwipesCounter get() {
    // The preferences are fetched on every call, and the counter is rebuilt each time because
    // nothing here caches it.
    return provideSwipesCounter(module, preferencesProvider.get());
  }

  public static DataModule_ProvideSwipesCounterFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideSwipesCounterFactory(module, preferencesProvider);
  }

  public static PostSwipesCounter provideSwipesCounter(DataModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.createPostSwipesCounter(prefs));
  }
}
