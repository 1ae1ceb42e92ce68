/*
 * Entry point installed in ActivityComponent. Hilt_UserActivityActivity.inject() casts the
 * component to this interface and calls injectUserActivityActivity on the activity.
 */
package com.norsavia.android.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @noinspection ALL*/
@OriginatingElement(
    topLevelClass = UserActivityActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserActivityActivity_GeneratedInjector {
  void injectUserActivityActivity(UserActivityActivity userActivityActivity);
}
