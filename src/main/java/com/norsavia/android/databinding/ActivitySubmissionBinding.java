/*
 * Gives direct, typed access to the views of the submission layout, so callers do not have to look
 * up IDs themselves. Both inflate methods create the view tree and pass its root to bind. Callers
 * that already hold an inflated root can call bind directly. bind finds each of the four required
 * children, then hands them to the constructor, and every field then points into the tree that
 * getRoot returns. If any required child is absent, bind throws instead of returning a partly
 * filled object.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySubmissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field holds a nested binding object rather than a single view, so the included layout's
   * own children are reached through it.
   */
  @NonNull
  public final PostContentOpenListControlsItemBinding postContentControls;

  @NonNull
  public final GifImageView submissionImage;

  @NonNull
  public final TextView submissionTitle;

  @NonNull
  public final Toolbar submissionToolbar;

  public ActivitySubmissionBinding(@NonNull RelativeLayout rootView,
      @NonNull PostContentOpenListControlsItemBinding postContentControls,
      @NonNull GifImageView submissionImage, @NonNull TextView submissionTitle,
      @NonNull Toolbar submissionToolbar) {
    this.rootView = rootView;
    this.postContentControls = postContentControls;
    this.submissionImage = submissionImage;
    this.submissionTitle = submissionTitle;
    this.submissionToolbar = submissionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // params from parent without adding the root to it. The root is added below only on request,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // required view that was not found. If the title and the toolbar are both absent, the title is
    // reported because its lookup runs first.
    missingId: {
      id = R.id.postContentControls;
      View postContentControls = ViewBindings.findChildViewById(rootView, id);
      if (postContentControls == null) {
        break missingId;
      }
      PostContentOpenListControlsItemBinding binding_postContentControls = PostContentOpenListControlsItemBinding.bind(postContentControls);

      id = R.id.submission_image;
      GifImageView submissionImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (submissionImage == null) {
        break missingId;
      }

      id = R.id.submission_title;
      TextView submissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submissionTitle == null) {
        break missingId;
      }

      id = R.id.submission_toolbar;
      Toolbar submissionToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (submissionToolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySubmissionBinding((RelativeLayout) rootView, binding_postContentControls,
          submissionImage, submissionTitle, submissionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
