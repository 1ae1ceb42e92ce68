/*
 * Declares the entry point in Hilt's fragment component that Hilt_DebugScreenFragment.inject casts
 * its component to, so that it can fill the fragment's injected members.
 */
package com.norsavia.android.ui.fragments.debugscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DebugScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DebugScreenFragment_GeneratedInjector {
  void injectDebugScreenFragment(DebugScreenFragment debugScreenFragment);
}
