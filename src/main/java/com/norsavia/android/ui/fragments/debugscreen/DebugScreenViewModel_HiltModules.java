/*
 * Registers DebugScreenViewModel with Hilt's view model lookup in two maps, each keyed lazily by
 * the view model class. BindsModule, in the view model component, maps that key to the instance.
 * KeyModule, in the activity-retained component, marks the key as present with a constant true.
 */
package com.norsavia.android.ui.fragments.debugscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DebugScreenViewModel.class
)
public final class DebugScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DebugScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DebugScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value carries no meaning; only the presence of the key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DebugScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
