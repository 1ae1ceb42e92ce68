/*
 * Dagger factory for FeedDataCache. It has no dependencies, so get only calls
 * DataModule.provideFeedDataCache, which creates a new cache object on every call.
 */
package com.norsavia.android.modules;

import com.norsavia.android.data.cache.FeedDataCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideFeedDataCacheFactory implements Factory<FeedDataCache> {
  public final DataModule module;

  public DataModule_ProvideFeedDataCacheFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FeedDataCache get() {
    // Reuse of one cache across callers depends on the component applying the singleton scope to
    // this factory.
    return provideFeedDataCache(module);
  }

  public static DataModule_ProvideFeedDataCacheFactory create(DataModule module) {
    return new DataModule_ProvideFeedDataCacheFactory(module);
  }

  // Throws if the module returns null instead of a cache.
  public static FeedDataCache provideFeedDataCache(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedDataCache());
  }
}
