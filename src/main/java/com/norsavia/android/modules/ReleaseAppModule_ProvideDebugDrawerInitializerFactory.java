/*
 * Supplies the DebugDrawerInitializer binding by calling ReleaseAppModule.debugDrawerInitializer
 * through the static provideDebugDrawerInitializer, which yields DebugDrawerInitializer.RELEASE.
 * That module method takes no arguments, so the factory holds only the module instance.
 */
package com.norsavia.android.modules;

import com.norsavia.android.utils.DebugDrawerInitializer;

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
    "rawtypes"
})
public final class ReleaseAppModule_ProvideDebugDrawerInitializerFactory implements Factory<DebugDrawerInitializer> {
  public final ReleaseAppModule module;

  public ReleaseAppModule_ProvideDebugDrawerInitializerFactory(ReleaseAppModule module) {
    this.module = module;
  }

  @Override
  public DebugDrawerInitializer get() {
    return provideDebugDrawerInitializer(module);
  }

  public static ReleaseAppModule_ProvideDebugDrawerInitializerFactory create(
      ReleaseAppModule module) {
    return new ReleaseAppModule_ProvideDebugDrawerInitializerFactory(module);
  }

  public static DebugDrawerInitializer provideDebugDrawerInitializer(ReleaseAppModule instance) {
    // The constant passes the null check unchanged; a null would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.debugDrawerInitializer());
  }
}
