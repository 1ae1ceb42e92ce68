/*
 * Supplies the RemoteConfigHandler by calling DataModule.createRemoteConfigHandler, which takes no
 * dependencies, so the factory holds only the module instance. get() delegates to the static
 * provideRemoteConfigHandler, which rejects a null result with NullPointerException.
 */
package com.norsavia.android.modules;

import com.norsavia.android.data.api.RemoteConfigHandler;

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
public final class DataModule_ProvideRemoteConfigHandlerFactory implements Factory<RemoteConfigHandler> {
  public final DataModule module;

  public DataModule_ProvideRemoteConfigHandlerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigHandler get() {
    // No instance is kept here, so every call asks the module for a new handler.
    return provideRemoteConfigHandler(module);
  }

  public static DataModule_ProvideRemoteConfigHandlerFactory create(DataModule module) {
    return new DataModule_ProvideRemoteConfigHandlerFactory(module);
  }

  public static RemoteConfigHandler provideRemoteConfigHandler(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRemoteConfigHandler());
  }
}
