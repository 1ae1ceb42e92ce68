/*
 * Binds the activity_settings layout, rooted at a RelativeLayout, to a scroll container, the app's
 * ErrorView, a progress bar, a toolbar and ten SwitchCompat toggles. The inflate overloads create
 * the tree and delegate to bind, which resolves fourteen ids in a fixed order before calling the
 * constructor. bind can also wrap a tree inflated by other code, provided its root is a
 * RelativeLayout. No field is null in a returned binding, because any absent id ends bind with an
 * exception.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

/**
 * The fields map one-to-one onto views in the layout; the binding only holds references and sets
 * no listeners or switch states itself.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView settingsContainer;

  /**
   * The app's ErrorView from ui.widget; the layout must use that class at settings_error for the
   * lookup's cast to hold.
   */
  @NonNull
  public final ErrorView settingsError;

  @NonNull
  public final ProgressBar settingsProgress;

  @NonNull
  public final Toolbar settingsToolbar;

  /**
   * The ten switches share one type, so type checking cannot tell them apart: each field is bound
   * purely by its id, and two swapped ids in the layout would still bind without error.
   */
  @NonNull
  public final SwitchCompat switchEmailCommentReply;

  @NonNull
  public final SwitchCompat switchEmailOpenListAuthor;

  @NonNull
  public final SwitchCompat switchEmailOpenListContributor;

  @NonNull
  public final SwitchCompat switchEmailPostAuthor;

  @NonNull
  public final SwitchCompat switchEmailPostComment;

  @NonNull
  public final SwitchCompat switchPushCommentReply;

  @NonNull
  public final SwitchCompat switchPushOpenListAuthor;

  @NonNull
  public final SwitchCompat switchPushOpenListContributor;

  @NonNull
  public final SwitchCompat switchPushPostAuthor;

  @NonNull
  public final SwitchCompat switchPushPostComment;

  /**
   * Assigns each argument to its field without checks; bind is the path that guarantees they are
   * non-null.
   */
  public ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView settingsContainer, @NonNull ErrorView settingsError,
      @NonNull ProgressBar settingsProgress, @NonNull Toolbar settingsToolbar,
      @NonNull SwitchCompat switchEmailCommentReply, @NonNull SwitchCompat switchEmailOpenListAuthor,
      @NonNull SwitchCompat switchEmailOpenListContributor,
      @NonNull SwitchCompat switchEmailPostAuthor, @NonNull SwitchCompat switchEmailPostComment,
      @NonNull SwitchCompat switchPushCommentReply, @NonNull SwitchCompat switchPushOpenListAuthor,
      @NonNull SwitchCompat switchPushOpenListContributor,
      @NonNull SwitchCompat switchPushPostAuthor, @NonNull SwitchCompat switchPushPostComment) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
    this.settingsError = settingsError;
    this.settingsProgress = settingsProgress;
    this.settingsToolbar = settingsToolbar;
    this.switchEmailCommentReply = switchEmailCommentReply;
    this.switchEmailOpenListAuthor = switchEmailOpenListAuthor;
    this.switchEmailOpenListContributor = switchEmailOpenListContributor;
    this.switchEmailPostAuthor = switchEmailPostAuthor;
    this.switchEmailPostComment = switchEmailPostComment;
    this.switchPushCommentReply = switchPushCommentReply;
    this.switchPushOpenListAuthor = switchPushOpenListAuthor;
    this.switchPushOpenListContributor = switchPushOpenListContributor;
    this.switchPushPostAuthor = switchPushPostAuthor;
    this.switchPushPostComment = switchPushPostComment;
  }

  /**
   * Returns the RelativeLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's XML layout params are dropped and the view stays detached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root; with attach set to true it
    // would return parent instead, and the RelativeLayout cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup and read after the block, so a break carries the failing id
    // out. For example, if switch_push_post_author is absent, the first twelve lookups succeed and
    // the thirteenth breaks with id equal to R.id.switch_push_post_author.
    missingId: {
      id = R.id.settings_container;
      // The result type is inferred from the variable, so a view at this id that is not a
      // ScrollView throws ClassCastException here instead of breaking.
      ScrollView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_error;
      ErrorView settingsError = ViewBindings.findChildViewById(rootView, id);
      if (settingsError == null) {
        break missingId;
      }

      id = R.id.settings_progress;
      ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.switch_email_comment_reply;
      SwitchCompat switchEmailCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailCommentReply == null) {
        break missingId;
      }

      id = R.id.switch_email_open_list_author;
      SwitchCompat switchEmailOpenListAuthor = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailOpenListAuthor == null) {
        break missingId;
      }

      id = R.id.switch_email_open_list_contributor;
      SwitchCompat switchEmailOpenListContributor = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailOpenListContributor == null) {
        break missingId;
      }

      id = R.id.switch_email_post_author;
      SwitchCompat switchEmailPostAuthor = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailPostAuthor == null) {
        break missingId;
      }

      id = R.id.switch_email_post_comment;
      SwitchCompat switchEmailPostComment = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailPostComment == null) {
        break missingId;
      }

      id = R.id.switch_push_comment_reply;
      SwitchCompat switchPushCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (switchPushCommentReply == null) {
        break missingId;
      }

      id = R.id.switch_push_open_list_author;
      SwitchCompat switchPushOpenListAuthor = ViewBindings.findChildViewById(rootView, id);
      if (switchPushOpenListAuthor == null) {
        break missingId;
      }

      id = R.id.switch_push_open_list_contributor;
      SwitchCompat switchPushOpenListContributor = ViewBindings.findChildViewById(rootView, id);
      if (switchPushOpenListContributor == null) {
        break missingId;
      }

      id = R.id.switch_push_post_author;
      SwitchCompat switchPushPostAuthor = ViewBindings.findChildViewById(rootView, id);
      if (switchPushPostAuthor == null) {
        break missingId;
      }

      id = R.id.switch_push_post_comment;
      SwitchCompat switchPushPostComment = ViewBindings.findChildViewById(rootView, id);
      if (switchPushPostComment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; the
      // root's own id is never checked.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settingsContainer, settingsError,
          settingsProgress, settingsToolbar, switchEmailCommentReply, switchEmailOpenListAuthor,
          switchEmailOpenListContributor, switchEmailPostAuthor, switchEmailPostComment,
          switchPushCommentReply, switchPushOpenListAuthor, switchPushOpenListContributor,
          switchPushPostAuthor, switchPushPostComment);
    }
    // Resolved only on failure, turning the saved int into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing required view instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
