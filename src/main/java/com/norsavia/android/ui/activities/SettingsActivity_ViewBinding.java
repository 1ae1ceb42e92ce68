/*
 * Binds the settings screen's toolbar, error view, progress and content containers, and ten
 * notification switches onto a settings activity. Each switch is found, cast to SwitchCompat,
 * stored on the target, and also kept in its own field here. Its checked-change listener forwards
 * the switch to the target's single onCheckChange method. unbind nulls every target field and then
 * detaches all ten listeners through the views held here. It throws if it is called a second time.
 */
package com.norsavia.android.ui.activities;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each of these ten View fields holds the same object as the matching switch field on the
   * target. They exist so unbind can still reach the switches after the target's fields are
   * nulled.
   */
  private View emailOpenListAuthorView;

  private View emailPostCommentView;

  private View emailCommentReplyView;

  private View emailOpenListContributorView;

  private View emailPostAuthorView;

  private View pushOpenListAuthorView;

  private View pushPostCommentView;

  private View pushCommentReplyView;

  private View pushOpenListContributorView;

  private View pushPostAuthorView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // progressContainer and container are bound as plain Views with no cast, so any view type with
    // these ids is accepted.
    target.progressContainer = Utils.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The description names both the field and the method, because this one view supplies both.
    // The message then says which binding failed if the id is absent.
    view = Utils.findRequiredView(source, R.id.emailOpenListAuthor, "field 'emailOpenListAuthor' and method 'onCheckChange'");
    target.emailOpenListAuthor = Utils.castView(view, R.id.emailOpenListAuthor, "field 'emailOpenListAuthor'", SwitchCompat.class);
    // All ten switches share onCheckChange. The handler receives the switch itself and must tell
    // from that object which setting changed.
    emailOpenListAuthorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam casts the listener's CompoundButton argument to SwitchCompat, and fails with
        // the listener and method names if the type differs. The isChecked value is not forwarded,
        // so onCheckChange has to read the state from the switch.
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    // The comment-related email switch is wired exactly like the one above. Only the resource id,
    // target field and holder field differ.
    view = Utils.findRequiredView(source, R.id.emailPostComment, "field 'emailPostComment' and method 'onCheckChange'");
    target.emailPostComment = Utils.castView(view, R.id.emailPostComment, "field 'emailPostComment'", SwitchCompat.class);
    emailPostCommentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.emailCommentReply, "field 'emailCommentReply' and method 'onCheckChange'");
    target.emailCommentReply = Utils.castView(view, R.id.emailCommentReply, "field 'emailCommentReply'", SwitchCompat.class);
    emailCommentReplyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.emailOpenListContributor, "field 'emailOpenListContributor' and method 'onCheckChange'");
    target.emailOpenListContributor = Utils.castView(view, R.id.emailOpenListContributor, "field 'emailOpenListContributor'", SwitchCompat.class);
    emailOpenListContributorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    // This is the last of the five email switches. The five push switches below repeat the same
    // pattern with their own ids.
    view = Utils.findRequiredView(source, R.id.emailPostAuthor, "field 'emailPostAuthor' and method 'onCheckChange'");
    target.emailPostAuthor = Utils.castView(view, R.id.emailPostAuthor, "field 'emailPostAuthor'", SwitchCompat.class);
    emailPostAuthorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    // Push switches use the same shared onCheckChange handler as the email ones. The handler
    // cannot tell the two channels apart by method, only by the switch instance.
    view = Utils.findRequiredView(source, R.id.pushOpenListAuthor, "field 'pushOpenListAuthor' and method 'onCheckChange'");
    target.pushOpenListAuthor = Utils.castView(view, R.id.pushOpenListAuthor, "field 'pushOpenListAuthor'", SwitchCompat.class);
    pushOpenListAuthorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.pushPostComment, "field 'pushPostComment' and method 'onCheckChange'");
    target.pushPostComment = Utils.castView(view, R.id.pushPostComment, "field 'pushPostComment'", SwitchCompat.class);
    pushPostCommentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.pushCommentReply, "field 'pushCommentReply' and method 'onCheckChange'");
    target.pushCommentReply = Utils.castView(view, R.id.pushCommentReply, "field 'pushCommentReply'", SwitchCompat.class);
    pushCommentReplyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.pushOpenListContributor, "field 'pushOpenListContributor' and method 'onCheckChange'");
    target.pushOpenListContributor = Utils.castView(view, R.id.pushOpenListContributor, "field 'pushOpenListContributor'", SwitchCompat.class);
    pushOpenListContributorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
    // Every switch is found with findRequiredView, so a layout missing any of the ten ids fails
    // the whole binding, not just one switch.
    view = Utils.findRequiredView(source, R.id.pushPostAuthor, "field 'pushPostAuthor' and method 'onCheckChange'");
    target.pushPostAuthor = Utils.castView(view, R.id.pushPostAuthor, "field 'pushPostAuthor'", SwitchCompat.class);
    pushPostAuthorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChange(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0, SwitchCompat.class));
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind already ran. The second call fails instead of dereferencing the
    // views, which were nulled then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the guard catches any repeated call, even if a later step in this method
    // throws.
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be collected while the activity object
    // is still referenced elsewhere.
    target.toolbar = null;
    target.errorView = null;
    target.progressContainer = null;
    target.container = null;
    target.emailOpenListAuthor = null;
    target.emailPostComment = null;
    target.emailCommentReply = null;
    target.emailOpenListContributor = null;
    target.emailPostAuthor = null;
    target.pushOpenListAuthor = null;
    target.pushPostComment = null;
    target.pushCommentReply = null;
    target.pushOpenListContributor = null;
    target.pushPostAuthor = null;

    ((CompoundButton) emailOpenListAuthorView).setOnCheckedChangeListener(null);
    // Each listener is detached through the view held here, because the target's switch fields
    // were already set to null above. Only then is the held reference dropped.
    emailOpenListAuthorView = null;
    ((CompoundButton) emailPostCommentView).setOnCheckedChangeListener(null);
    emailPostCommentView = null;
    ((CompoundButton) emailCommentReplyView).setOnCheckedChangeListener(null);
    emailCommentReplyView = null;
    ((CompoundButton) emailOpenListContributorView).setOnCheckedChangeListener(null);
    emailOpenListContributorView = null;
    ((CompoundButton) emailPostAuthorView).setOnCheckedChangeListener(null);
    emailPostAuthorView = null;
    ((CompoundButton) pushOpenListAuthorView).setOnCheckedChangeListener(null);
    pushOpenListAuthorView = null;
    ((CompoundButton) pushPostCommentView).setOnCheckedChangeListener(null);
    pushPostCommentView = null;
    ((CompoundButton) pushCommentReplyView).setOnCheckedChangeListener(null);
    pushCommentReplyView = null;
    ((CompoundButton) pushOpenListContributorView).setOnCheckedChangeListener(null);
    pushOpenListContributorView = null;
    ((CompoundButton) pushPostAuthorView).setOnCheckedChangeListener(null);
    // After this line no reference from this binding to the views or the activity remains.
    pushPostAuthorView = null;
  }
}
