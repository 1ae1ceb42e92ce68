/*
 * Binds the fragment_reply_comments layout: a RelativeLayout root holding a comment's author name,
 * portrait, content and relative time, plus a nested comment-submit section. bind resolves the
 * four plain views by id. It then finds the comments_post_section view and hands it to
 * LayoutCommentSubmitBinding.bind, so the nested binding's own checks also run. A missing view at
 * either level ends in a NullPointerException carrying that id's resource name.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.RelativeTimeTextView;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentReplyCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commentAuthorName;

  @NonNull
  public final ImageView commentAuthorPortrait;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RelativeTimeTextView commentTime;

  /**
   * A nested binding rather than a view; its root is the comments_post_section child found in this
   * layout.
   */
  @NonNull
  public final LayoutCommentSubmitBinding commentsPostSection;

  public FragmentReplyCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentAuthorName, @NonNull ImageView commentAuthorPortrait,
      @NonNull TextView commentContent, @NonNull RelativeTimeTextView commentTime,
      @NonNull LayoutCommentSubmitBinding commentsPostSection) {
    this.rootView = rootView;
    this.commentAuthorName = commentAuthorName;
    this.commentAuthorPortrait = commentAuthorPortrait;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.commentsPostSection = commentsPostSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_reply_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_author_name;
      TextView commentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorName == null) {
        break missingId;
      }

      id = R.id.comment_author_portrait;
      ImageView commentAuthorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      RelativeTimeTextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comments_post_section;
      // Looked up as a plain View, because the nested binding, not this class, casts it and
      // resolves its children.
      View commentsPostSection = ViewBindings.findChildViewById(rootView, id);
      if (commentsPostSection == null) {
        break missingId;
      }
      // The nested bind casts this view to RelativeLayout and throws its own missing-id error for
      // the divider, the submit image or the text field. That message names the child's id, not
      // comments_post_section.
      LayoutCommentSubmitBinding binding_commentsPostSection = LayoutCommentSubmitBinding.bind(commentsPostSection);

      // The RelativeLayout cast on the root runs after every lookup, the nested ones included, has
      // passed.
      return new FragmentReplyCommentsBinding((RelativeLayout) rootView, commentAuthorName,
          commentAuthorPortrait, commentContent, commentTime, binding_commentsPostSection);
    }
    // If comment_time is missing, for example, id still holds R.id.comment_time, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
