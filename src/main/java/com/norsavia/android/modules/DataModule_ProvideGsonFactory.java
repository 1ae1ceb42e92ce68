/*
 * Dagger factory for the Gson binding. It needs no inputs, so get simply calls
 * DataModule.provideGson.
 */
package com.norsavia.android.modules;

import com.google.gson.Gson;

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
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  public final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call builds a new Gson; sharing one instance depends on the component's singleton
    // handling.
    return provideGson(module);
  }

  public static DataModule_ProvideGsonFactory create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(DataModule instance) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
