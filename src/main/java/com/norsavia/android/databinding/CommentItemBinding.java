/*
 * Binds one comment row, exposing fourteen child views: author name and portraits, content and
 * message text, time, vote buttons and score, reply controls, and the button and reply sections.
 * inflate creates the row and always ends in bind, which looks up every child by ID in a fixed
 * order and then passes all of them to the constructor. Several fields use the app's own widget
 * classes, so the layout must use those exact classes under the matching IDs. A row missing any
 * one child makes bind throw instead of producing a partial binding.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.RelativeTimeTextView;
import com.norsavia.android.ui.widget.TextView;
import com.norsavia.android.ui.widget.VoteButton;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton commentActionMenuButton;

  /**
   * TextView in this class is the app's widget from the import, not android.widget.TextView. That
   * applies to every TextView-typed field here.
   */
  @NonNull
  public final TextView commentAuthorName;

  @NonNull
  public final ImageView commentAuthorPortrait;

  @NonNull
  public final LinearLayout commentButtonSection;

  @NonNull
  public final TextView commentContent;

  /**
   * Downvote and upvote share the VoteButton class and differ only by ID, so swapping the two IDs
   * in the layout would swap the fields silently.
   */
  @NonNull
  public final VoteButton commentDownvote;

  @NonNull
  public final TextView commentMessage;

  @NonNull
  public final TextView commentReplyButton;

  @NonNull
  public final ImageView commentReplyImage;

  @NonNull
  public final LinearLayout commentReplySection;

  @NonNull
  public final ImageView commentSecondaryAuthorPortrait;

  /**
   * This field uses RelativeTimeTextView rather than the plain TextView type used for the other
   * text fields, and bind casts to that class.
   */
  @NonNull
  public final RelativeTimeTextView commentTime;

  @NonNull
  public final VoteButton commentUpvote;

  @NonNull
  public final TextView commentVoteScore;

  /**
   * The constructor takes the root plus the fourteen children in field order. Because many
   * parameters share a type, passing two TextViews or two ImageViews in the wrong slots still
   * compiles.
   */
  public CommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton commentActionMenuButton, @NonNull TextView commentAuthorName,
      @NonNull ImageView commentAuthorPortrait, @NonNull LinearLayout commentButtonSection,
      @NonNull TextView commentContent, @NonNull VoteButton commentDownvote,
      @NonNull TextView commentMessage, @NonNull TextView commentReplyButton,
      @NonNull ImageView commentReplyImage, @NonNull LinearLayout commentReplySection,
      @NonNull ImageView commentSecondaryAuthorPortrait, @NonNull RelativeTimeTextView commentTime,
      @NonNull VoteButton commentUpvote, @NonNull TextView commentVoteScore) {
    this.rootView = rootView;
    this.commentActionMenuButton = commentActionMenuButton;
    this.commentAuthorName = commentAuthorName;
    this.commentAuthorPortrait = commentAuthorPortrait;
    this.commentButtonSection = commentButtonSection;
    this.commentContent = commentContent;
    this.commentDownvote = commentDownvote;
    this.commentMessage = commentMessage;
    this.commentReplyButton = commentReplyButton;
    this.commentReplyImage = commentReplyImage;
    this.commentReplySection = commentReplySection;
    this.commentSecondaryAuthorPortrait = commentSecondaryAuthorPortrait;
    this.commentTime = commentTime;
    this.commentUpvote = commentUpvote;
    this.commentVoteScore = commentVoteScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the row. The row is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in alphabetical order of ID name, and id always holds the one being
    // tried. If comment_content and comment_reply_section are both missing, comment_content is
    // reported because it comes first.
    missingId: {
      id = R.id.comment_action_menu_button;
      ImageButton commentActionMenuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (commentActionMenuButton == null) {
        break missingId;
      }

      id = R.id.comment_author_name;
      // If the view under this ID is a plain android.widget.TextView rather than the app's
      // TextView, the cast fails with a ClassCastException instead of being reported as a missing
      // view.
      TextView commentAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorName == null) {
        break missingId;
      }

      id = R.id.comment_author_portrait;
      ImageView commentAuthorPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.comment_button_section;
      LinearLayout commentButtonSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentButtonSection == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_downvote;
      // The cast requires the view under comment_downvote to be a VoteButton; the same check
      // applies to comment_upvote below.
      VoteButton commentDownvote = (VoteButton) ViewBindings.findChildViewById(rootView, id);
      if (commentDownvote == null) {
        break missingId;
      }

      id = R.id.comment_message;
      TextView commentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentMessage == null) {
        break missingId;
      }

      id = R.id.comment_reply_button;
      TextView commentReplyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyButton == null) {
        break missingId;
      }

      id = R.id.comment_reply_image;
      ImageView commentReplyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyImage == null) {
        break missingId;
      }

      id = R.id.comment_reply_section;
      LinearLayout commentReplySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentReplySection == null) {
        break missingId;
      }

      id = R.id.comment_secondary_author_portrait;
      ImageView commentSecondaryAuthorPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentSecondaryAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.comment_time;
      // The cast requires the view under comment_time to be a RelativeTimeTextView; a plain text
      // view here fails with a ClassCastException.
      RelativeTimeTextView commentTime = (RelativeTimeTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_upvote;
      VoteButton commentUpvote = (VoteButton) ViewBindings.findChildViewById(rootView, id);
      if (commentUpvote == null) {
        break missingId;
      }

      id = R.id.comment_vote_score;
      TextView commentVoteScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentVoteScore == null) {
        break missingId;
      }

      // The constructor is reached only after all fourteen lookups return non-null views; the root
      // must be a LinearLayout for the cast to pass.
      return new CommentItemBinding((LinearLayout) rootView, commentActionMenuButton,
          commentAuthorName, commentAuthorPortrait, commentButtonSection, commentContent,
          commentDownvote, commentMessage, commentReplyButton, commentReplyImage,
          commentReplySection, commentSecondaryAuthorPortrait, commentTime, commentUpvote,
          commentVoteScore);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.norsavia.android:id/comment_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
