/*
 * Binds the activity_profile_edit layout, whose root is a LinearLayout, to the root plus nine
 * children found by id. Callers use either inflate overload, which builds the tree and delegates
 * to bind, or call bind on an existing tree. bind checks the ids in a fixed order and throws on
 * the first one absent, so a returned binding never holds a null field.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionSubmit;

  @NonNull
  public final EditText profileEditFacebook;

  @NonNull
  public final ImageView profileEditImage;

  @NonNull
  public final EditText profileEditInfo;

  @NonNull
  public final EditText profileEditName;

  @NonNull
  public final Toolbar profileEditToolbar;

  @NonNull
  public final EditText profileEditWebsite;

  /**
   * Bound from R.id.profile_twitter, the same id the profile binding resolves to an ImageView. Ids
   * are shared across layouts, so in this layout the view under that id must be an EditText or the
   * lookup's implicit cast fails.
   */
  @NonNull
  public final EditText profileTwitter;

  /**
   * Typed as the platform android.widget.TextView, unlike the app's own TextView used by the
   * profile binding.
   */
  @NonNull
  public final TextView removeAccountButton;

  public ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionSubmit, @NonNull EditText profileEditFacebook,
      @NonNull ImageView profileEditImage, @NonNull EditText profileEditInfo,
      @NonNull EditText profileEditName, @NonNull Toolbar profileEditToolbar,
      @NonNull EditText profileEditWebsite, @NonNull EditText profileTwitter,
      @NonNull TextView removeAccountButton) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.profileEditFacebook = profileEditFacebook;
    this.profileEditImage = profileEditImage;
    this.profileEditInfo = profileEditInfo;
    this.profileEditName = profileEditName;
    this.profileEditToolbar = profileEditToolbar;
    this.profileEditWebsite = profileEditWebsite;
    this.profileTwitter = profileTwitter;
    this.removeAccountButton = removeAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the returned view is the layout root, then attaches
    // by hand; this is what lets bind cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id stored before each lookup survives the break, so it names the first missing view. For
    // example, if only profile_edit_info is absent, the block exits after action_submit,
    // profile_edit_facebook and profile_edit_image succeed, with id set to profile_edit_info.
    missingId: {
      id = R.id.action_submit;
      ImageButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.profile_edit_facebook;
      EditText profileEditFacebook = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFacebook == null) {
        break missingId;
      }

      id = R.id.profile_edit_image;
      ImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = R.id.profile_edit_info;
      EditText profileEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfo == null) {
        break missingId;
      }

      id = R.id.profile_edit_name;
      EditText profileEditName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditName == null) {
        break missingId;
      }

      id = R.id.profile_edit_toolbar;
      Toolbar profileEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditToolbar == null) {
        break missingId;
      }

      id = R.id.profile_edit_website;
      EditText profileEditWebsite = ViewBindings.findChildViewById(rootView, id);
      if (profileEditWebsite == null) {
        break missingId;
      }

      id = R.id.profile_twitter;
      EditText profileTwitter = ViewBindings.findChildViewById(rootView, id);
      if (profileTwitter == null) {
        break missingId;
      }

      id = R.id.removeAccountButton;
      TextView removeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new ActivityProfileEditBinding((LinearLayout) rootView, actionSubmit,
          profileEditFacebook, profileEditImage, profileEditInfo, profileEditName,
          profileEditToolbar, profileEditWebsite, profileTwitter, removeAccountButton);
    }
    // Converts the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
