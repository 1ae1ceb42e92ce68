/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean, so the key-set entry for
 * DebugScreenViewModel can be requested like any other binding. The factory has no state, so
 * create returns one shared instance from InstanceHolder instead of allocating a new one.
 */
package com.norsavia.android.ui.fragments.debugscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DebugScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single instance; as a nested class it is initialised only when it is first used.
   */
  public abstract static class InstanceHolder {
    public static final DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    public static DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
