/*
 * Binds the post footer layout to typed fields. inflate expands R.layout.post_content_footer and
 * hands the new view to bind. bind resolves fourteen required children by id and passes them, with
 * the LinearLayout root, to the constructor. Calling inflate, or calling bind on a view inflated
 * elsewhere, yields the same kind of object. The binding holds the views and nothing else, and it
 * never searches the hierarchy again after construction. A layout that lacks any of the ids fails
 * at bind time rather than on first use of the field.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.AnimatedPandaImageView;

public final class PostContentFooterBinding implements ViewBinding {
  /**
   * Root of the inflated footer. bind casts the inflated view to LinearLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addSubmissionBody;

  @NonNull
  public final TextView addSubmissionTitle;

  @NonNull
  public final FrameLayout postAddSubmissionHolder;

  @NonNull
  public final RelativeLayout postAuthorHolder;

  @NonNull
  public final TextView postAuthorInfo;

  /**
   * Two TextView classes are mixed in this binding. The platform android.widget.TextView backs the
   * add-submission and author-info fields, and the app's com.norsavia.android.ui.widget.TextView
   * backs the author name, the open-list footer, share and swipe text. The generic lookup result
   * is cast on assignment, so each field type must match the class used in the layout.
   */
  @NonNull
  public final com.norsavia.android.ui.widget.TextView postAuthorName;

  @NonNull
  public final ImageView postAuthorPortrait;

  @NonNull
  public final com.norsavia.android.ui.widget.TextView postOpenListAddSubmissionFooter;

  /**
   * The left and right AnimatedPandaImageView are separate views, each required under its own id.
   */
  @NonNull
  public final AnimatedPandaImageView postPandaLeft;

  @NonNull
  public final AnimatedPandaImageView postPandaRight;

  @NonNull
  public final com.norsavia.android.ui.widget.TextView postShareButton;

  @NonNull
  public final ImageView postSwipeImage;

  @NonNull
  public final RelativeLayout postSwipeLayout;

  @NonNull
  public final com.norsavia.android.ui.widget.TextView postSwipeText;

  public PostContentFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView addSubmissionBody,
      @NonNull TextView addSubmissionTitle, @NonNull FrameLayout postAddSubmissionHolder,
      @NonNull RelativeLayout postAuthorHolder, @NonNull TextView postAuthorInfo,
      @NonNull com.norsavia.android.ui.widget.TextView postAuthorName,
      @NonNull ImageView postAuthorPortrait,
      @NonNull com.norsavia.android.ui.widget.TextView postOpenListAddSubmissionFooter,
      @NonNull AnimatedPandaImageView postPandaLeft, @NonNull AnimatedPandaImageView postPandaRight,
      @NonNull com.norsavia.android.ui.widget.TextView postShareButton,
      @NonNull ImageView postSwipeImage, @NonNull RelativeLayout postSwipeLayout,
      @NonNull com.norsavia.android.ui.widget.TextView postSwipeText) {
    this.rootView = rootView;
    this.addSubmissionBody = addSubmissionBody;
    this.addSubmissionTitle = addSubmissionTitle;
    this.postAddSubmissionHolder = postAddSubmissionHolder;
    this.postAuthorHolder = postAuthorHolder;
    this.postAuthorInfo = postAuthorInfo;
    this.postAuthorName = postAuthorName;
    this.postAuthorPortrait = postAuthorPortrait;
    this.postOpenListAddSubmissionFooter = postOpenListAddSubmissionFooter;
    this.postPandaLeft = postPandaLeft;
    this.postPandaRight = postPandaRight;
    this.postShareButton = postShareButton;
    this.postSwipeImage = postSwipeImage;
    this.postSwipeLayout = postSwipeLayout;
    this.postSwipeText = postSwipeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static PostContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the view is added by hand below. This way bind always receives
    // the inflated root, not the parent that inflating with attach would return.
    View root = inflater.inflate(R.layout.post_content_footer, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Every break jumps past the return to the exception at the end. For example, if
    // add_submission_title is present but post_author_holder is missing, lookups stop at the
    // fourth id and the message names post_author_holder, and the later ids are never checked.
    missingId: {
      id = R.id.add_submission_body;
      TextView addSubmissionBody = ViewBindings.findChildViewById(rootView, id);
      if (addSubmissionBody == null) {
        break missingId;
      }

      id = R.id.add_submission_title;
      TextView addSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.post_add_submission_holder;
      FrameLayout postAddSubmissionHolder = ViewBindings.findChildViewById(rootView, id);
      if (postAddSubmissionHolder == null) {
        break missingId;
      }

      id = R.id.post_author_holder;
      RelativeLayout postAuthorHolder = ViewBindings.findChildViewById(rootView, id);
      if (postAuthorHolder == null) {
        break missingId;
      }

      id = R.id.post_author_info;
      TextView postAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (postAuthorInfo == null) {
        break missingId;
      }

      id = R.id.post_author_name;
      com.norsavia.android.ui.widget.TextView postAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (postAuthorName == null) {
        break missingId;
      }

      id = R.id.post_author_portrait;
      ImageView postAuthorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (postAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.post_open_list_add_submission_footer;
      com.norsavia.android.ui.widget.TextView postOpenListAddSubmissionFooter = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListAddSubmissionFooter == null) {
        break missingId;
      }

      id = R.id.post_panda_left;
      AnimatedPandaImageView postPandaLeft = ViewBindings.findChildViewById(rootView, id);
      if (postPandaLeft == null) {
        break missingId;
      }

      id = R.id.post_panda_right;
      AnimatedPandaImageView postPandaRight = ViewBindings.findChildViewById(rootView, id);
      if (postPandaRight == null) {
        break missingId;
      }

      id = R.id.post_share_button;
      com.norsavia.android.ui.widget.TextView postShareButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareButton == null) {
        break missingId;
      }

      id = R.id.post_swipe_image;
      ImageView postSwipeImage = ViewBindings.findChildViewById(rootView, id);
      if (postSwipeImage == null) {
        break missingId;
      }

      id = R.id.post_swipe_layout;
      RelativeLayout postSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSwipeLayout == null) {
        break missingId;
      }

      id = R.id.post_swipe_text;
      com.norsavia.android.ui.widget.TextView postSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (postSwipeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new PostContentFooterBinding((LinearLayout) rootView, addSubmissionBody,
          addSubmissionTitle, postAddSubmissionHolder, postAuthorHolder, postAuthorInfo,
          postAuthorName, postAuthorPortrait, postOpenListAddSubmissionFooter, postPandaLeft,
          postPandaRight, postShareButton, postSwipeImage, postSwipeLayout, postSwipeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
