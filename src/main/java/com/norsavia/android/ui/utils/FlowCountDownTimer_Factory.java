/*
 * Supplies FlowCountDownTimer instances through the Factory interface. create hands back one
 * shared factory, while get and newInstance each build a fresh timer with no dependencies, so no
 * timer is cached between calls.
 */
package com.norsavia.android.ui.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowCountDownTimer_Factory implements Factory<FlowCountDownTimer> {
  @Override
  public FlowCountDownTimer get() {
    return newInstance();
  }

  public static FlowCountDownTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowCountDownTimer newInstance() {
    return new FlowCountDownTimer();
  }

  /**
   * The JVM loads this holder class only on the first create call, so the single factory is built
   * lazily, and class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    static final FlowCountDownTimer_Factory INSTANCE = new FlowCountDownTimer_Factory();
  }
}
