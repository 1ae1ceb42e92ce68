/*
 * Connects PostFooterHolder's ten view fields to their layout ids. It also attaches click
 * listeners to the three clickable views (author section, add-submission button and share button),
 * and each listener calls the matching holder method. The constructor throws if any id is missing
 * from the source view. unbind nulls all ten fields, detaches the three listeners and may be
 * called only once.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class PostFooterHolder_ViewBinding implements Unbinder {
  public PostFooterHolder target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners after
   * the holder's fields are cleared.
   */
  public View authorSectionView;

  public View addSubmissionButtonView;

  public View shareButtonView;

  @UiThread
  public PostFooterHolder_ViewBinding(final PostFooterHolder target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView: the untyped view takes the listener
    // and the typed one goes into the field.
    view = Utils.findRequiredView(source, R.id.post_author_holder, "field 'authorSection' and method 'onProfileClick'");
    target.authorSection = Utils.castView(view, R.id.post_author_holder, "field 'authorSection'", ViewGroup.class);
    authorSectionView = view;
    // The debouncing listener ignores a second click that arrives before the previous one has
    // finished dispatching, so a double tap does not open the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileClick();
      }
    });
    // Views without handlers use findRequiredViewAsType, which finds and casts in one step and
    // throws if the id is missing or the type differs.
    target.addSubmissionSection = Utils.findRequiredViewAsType(source, R.id.post_add_submission_holder, "field 'addSubmissionSection'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.post_open_list_add_submission_footer, "field 'addSubmissionButton' and method 'onAddSubmissionFooterClick'");
    target.addSubmissionButton = Utils.castView(view, R.id.post_open_list_add_submission_footer, "field 'addSubmissionButton'", TextView.class);
    addSubmissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddSubmissionFooterClick();
      }
    });
    target.addSubmissionTitle = Utils.findRequiredViewAsType(source, R.id.add_submission_title, "field 'addSubmissionTitle'", TextView.class);
    target.addSubmissionBody = Utils.findRequiredViewAsType(source, R.id.add_submission_body, "field 'addSubmissionBody'", TextView.class);
    target.authorPortrait = Utils.findRequiredViewAsType(source, R.id.post_author_portrait, "field 'authorPortrait'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.post_author_name, "field 'authorName'", TextView.class);
    target.authorInfo = Utils.findRequiredViewAsType(source, R.id.post_author_info, "field 'authorInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_share_button, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = Utils.castView(view, R.id.post_share_button, "field 'shareButton'", TextView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClick();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.post_swipe_layout, "field 'swipeLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFooterHolder target = this.target;
    // target is set to null just below, so a repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorSection = null;
    target.addSubmissionSection = null;
    target.addSubmissionButton = null;
    target.addSubmissionTitle = null;
    target.addSubmissionBody = null;
    target.authorPortrait = null;
    target.authorName = null;
    target.authorInfo = null;
    target.shareButton = null;
    target.swipeLayout = null;

    // Listeners are removed through the kept views, not through the holder's fields, which are
    // already null at this point.
    authorSectionView.setOnClickListener(null);
    authorSectionView = null;
    addSubmissionButtonView.setOnClickListener(null);
    addSubmissionButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
