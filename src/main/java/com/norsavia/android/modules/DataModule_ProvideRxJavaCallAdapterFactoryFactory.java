/*
 * Supplies the RxJavaCallAdapterFactory that both Retrofit factories take as their call adapter,
 * by calling DataModule.createRxJavaCallAdapterFactory through the static
 * provideRxJavaCallAdapterFactory. The module method has no dependencies, so only the module
 * instance is held. A null result raises NullPointerException.
 */
package com.norsavia.android.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRxJavaCallAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  public final DataModule module;

  public DataModule_ProvideRxJavaCallAdapterFactoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    // Each call asks the module again, because no instance is kept here.
    return provideRxJavaCallAdapterFactory(module);
  }

  public static DataModule_ProvideRxJavaCallAdapterFactoryFactory create(DataModule module) {
    return new DataModule_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  public static RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRxJavaCallAdapterFactory());
  }
}
