/*
 * Hilt entry point in the fragment component; its one method lets the component inject the fields
 * of a CommentReplyFragment.
 */
package com.norsavia.android.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentReplyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommentReplyFragment_GeneratedInjector {
  void injectCommentReplyFragment(CommentReplyFragment commentReplyFragment);
}
