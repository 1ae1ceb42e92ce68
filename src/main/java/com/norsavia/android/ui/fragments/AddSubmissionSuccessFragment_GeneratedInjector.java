/*
 * Declares a Hilt entry point installed in the fragment component; its one method lets that
 * component fill the injected fields of an AddSubmissionSuccessFragment.
 */
package com.norsavia.android.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddSubmissionSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddSubmissionSuccessFragment_GeneratedInjector {
  void injectAddSubmissionSuccessFragment(
      AddSubmissionSuccessFragment addSubmissionSuccessFragment);
}
