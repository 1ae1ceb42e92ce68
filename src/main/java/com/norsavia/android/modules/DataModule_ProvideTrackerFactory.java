/*
 * Supplies the RootTracker by handing the application Context and the RemoteConfigHandler to
 * DataModule.createRootTracker. get() resolves the context first and the handler second, then
 * delegates to the static provideTracker, which rejects a null tracker with NullPointerException.
 * The handler comes from the RemoteConfigHandler binding, so building a tracker also builds that
 * handler.
 */
package com.norsavia.android.modules;

import android.content.Context;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.api.RemoteConfigHandler;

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
public final class DataModule_ProvideTrackerFactory implements Factory<RootTracker> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  // This provider is resolved only inside get(), so the remote config handler is not created until
  // a tracker is requested.
  public final Provider<RemoteConfigHandler> handlerProvider;

  public DataModule_ProvideTrackerFactory(DataModule module, Provider<Context> contextProvider,
      Provider<RemoteConfigHandler> handlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RootTracker get() {
    return provideTracker(module, contextProvider.get(), handlerProvider.get());
  }

  public static DataModule_ProvideTrackerFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<RemoteConfigHandler> handlerProvider) {
    return new DataModule_ProvideTrackerFactory(module, contextProvider, handlerProvider);
  }

  public static RootTracker provideTracker(DataModule instance, Context context,
      RemoteConfigHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.createRootTracker(context, handler));
  }
}
