/*
 * Connects a HeaderDataHolder to its layout: each annotated view is looked up by id, a missing or
 * wrongly typed view throws, and the result is stored in the holder's fields. Taps on the comment
 * count and portrait are routed to the holder's handlers. unbind() reverses this exactly once. The
 * two clicked views are also kept in fields here so their listeners can still be removed after the
 * holder's references are cleared.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;

public class HeaderDataHolder_ViewBinding implements Unbinder {
  public HeaderDataHolder target;

  public View commentCountView;

  public View authorPortraitView;

  @UiThread
  public HeaderDataHolder_ViewBinding(final HeaderDataHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so a missing id produces an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.comment_count, "field 'commentCount' and method 'onCommentsCountClick'");
    target.commentCount = Utils.castView(view, R.id.comment_count, "field 'commentCount'", TextView.class);
    commentCountView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps after the first, so one quick
    // double tap triggers onCommentsCountClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentsCountClick();
      }
    });
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.author_portrait, "field 'authorPortrait' and method 'onProfileClick'");
    target.authorPortrait = Utils.castView(view, R.id.author_portrait, "field 'authorPortrait'", ImageView.class);
    authorPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileClick();
      }
    });
    target.submissionCount = Utils.findRequiredViewAsType(source, R.id.open_list_submissions, "field 'submissionCount'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.author_submit_time, "field 'submitTime'", RelativeTimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderDataHolder target = this.target;
    // A second unbind() is an error rather than a no-op; target is cleared first so this check
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentCount = null;
    target.viewCount = null;
    target.authorPortrait = null;
    target.submissionCount = null;
    target.authorName = null;
    target.submitTime = null;

    // Listeners are removed through the stored views, not the holder fields, because those fields
    // were already set to null above.
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    authorPortraitView.setOnClickListener(null);
    authorPortraitView = null;
  }
}
