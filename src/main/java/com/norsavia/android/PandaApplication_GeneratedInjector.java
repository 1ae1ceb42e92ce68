/*
 * Entry point in the singleton component whose single method fills a PandaApplication's injected
 * fields from that component.
 */
package com.norsavia.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PandaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PandaApplication_GeneratedInjector {
  void injectPandaApplication(PandaApplication pandaApplication);
}
