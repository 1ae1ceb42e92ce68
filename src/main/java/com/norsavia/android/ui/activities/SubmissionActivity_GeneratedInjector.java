/*
 * Entry point installed in ActivityComponent. The component implements injectSubmissionActivity,
 * which fills the injected SubmissionActivity fields that SubmissionActivity_MembersInjector sets.
 */
package com.norsavia.android.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** @noinspection ALL*/
@OriginatingElement(
    topLevelClass = SubmissionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubmissionActivity_GeneratedInjector {
  void injectSubmissionActivity(SubmissionActivity submissionActivity);
}
