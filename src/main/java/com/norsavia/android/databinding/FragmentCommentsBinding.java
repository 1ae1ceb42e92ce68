/*
 * Binds the fragment_comments layout: a RelativeLayout root with empty and error views, a
 * RecyclerView list, a progress bar and a nested post section. bind finds each child in order. For
 * the post section it hands the found view to LayoutCommentSubmitBinding.bind, so the field holds
 * that nested binding rather than a raw view. Any missing id throws NullPointerException naming
 * it, and inflate ends in bind too.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView commentsEmpty;

  @NonNull
  public final ErrorView commentsError;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Holds the nested binding produced from the comments_post_section view, not the view itself.
   */
  @NonNull
  public final LayoutCommentSubmitBinding commentsPostSection;

  @NonNull
  public final ProgressBar commentsProgress;

  public FragmentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView commentsEmpty, @NonNull ErrorView commentsError,
      @NonNull RecyclerView commentsList,
      @NonNull LayoutCommentSubmitBinding commentsPostSection,
      @NonNull ProgressBar commentsProgress) {
    this.rootView = rootView;
    this.commentsEmpty = commentsEmpty;
    this.commentsError = commentsError;
    this.commentsList = commentsList;
    this.commentsPostSection = commentsPostSection;
    this.commentsProgress = commentsProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only provides layout params during inflation. addView attaches the view
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      EmptyView commentsEmpty = ViewBindings.findChildViewById(rootView, R.id.comments_empty);
      if (commentsEmpty == null) {
        id = R.id.comments_empty;
        break missingId;
      }

      ErrorView commentsError = ViewBindings.findChildViewById(rootView, R.id.comments_error);
      if (commentsError == null) {
        id = R.id.comments_error;
        break missingId;
      }

      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, R.id.comments_list);
      if (commentsList == null) {
        id = R.id.comments_list;
        break missingId;
      }

      // Looked up as a plain View and only null-checked here; the nested binding is built from it
      // on the next line.
      View commentsPostSection = ViewBindings.findChildViewById(rootView, R.id.comments_post_section);
      if (commentsPostSection == null) {
        id = R.id.comments_post_section;
        break missingId;
      }
      // Runs before comments_progress is looked up, so any failure thrown from the nested bind
      // surfaces first, even if comments_progress is also missing.
      LayoutCommentSubmitBinding binding_commentsPostSection = LayoutCommentSubmitBinding.bind(commentsPostSection);

      ProgressBar commentsProgress = ViewBindings.findChildViewById(rootView, R.id.comments_progress);
      if (commentsProgress == null) {
        id = R.id.comments_progress;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentCommentsBinding((RelativeLayout) rootView, commentsEmpty, commentsError,
          commentsList, binding_commentsPostSection, commentsProgress);
    }
    // Only reached through a break, so id holds the missing view's constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
