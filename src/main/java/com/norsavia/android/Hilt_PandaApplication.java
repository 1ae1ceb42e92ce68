/*
 * Creates the application's root dependency component on first demand through
 * ApplicationComponentManager, then fills the application's injected fields once, just before
 * Application.onCreate runs.
 */
package com.norsavia.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PandaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager first needs the component, and it hands this
   * application to ApplicationContextModule as the app context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerPandaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PandaApplication.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public boolean injected = false;

  public void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so the fields are injected at most once.
    if (!injected) {
      injected = true;
      ((PandaApplication_GeneratedInjector) generatedComponent()).injectPandaApplication(UnsafeCasts.<PandaApplication>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so the fields are already set when the rest of onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
