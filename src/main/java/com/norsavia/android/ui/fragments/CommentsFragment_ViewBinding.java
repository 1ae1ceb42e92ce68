/*
 * Puts the comments screen's seven views into the fragment's fields: list, progress bar, error
 * view, empty view, send section, input box and submit button. Each lookup is required, and every
 * view except the send section is also checked against its class. unbind nulls all seven fields
 * and leaves this binding unusable, so a second call throws.
 */
package com.norsavia.android.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.comments_list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.comments_progress_bar, "field 'progress'", ProgressBar.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.comments_error_view, "field 'error'", ErrorView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.comments_empty_view, "field 'empty'", EmptyView.class);
    // The fragment only toggles the visibility of the send section, so a plain View is enough
    // here.
    target.sendSection = Utils.findRequiredView(source, R.id.comments_send_section, "field 'sendSection'");
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.comments_input, "field 'commentInput'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.comment_submit, "field 'submitButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.list = null;
    target.progress = null;
    target.error = null;
    target.empty = null;
    target.sendSection = null;
    target.commentInput = null;
    target.submitButton = null;
  }
}
