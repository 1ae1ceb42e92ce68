/*
 * Binds the release DebugDrawerInitializer as a singleton alongside AppModule, returning the fixed
 * RELEASE constant instead of building one.
 */
package com.norsavia.android.modules;

import com.norsavia.android.utils.DebugDrawerInitializer;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module(includes = AppModule.class)
@InstallIn(SingletonComponent.class)
public class ReleaseAppModule {

  @Provides
  @Singleton
  public DebugDrawerInitializer debugDrawerInitializer() {
    return DebugDrawerInitializer.RELEASE;
  }
}
