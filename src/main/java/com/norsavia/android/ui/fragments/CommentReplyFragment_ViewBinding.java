/*
 * Puts the reply screen's six views into the fragment's fields: comment text, author portrait,
 * name, reply time, input box and submit button. unbind sets them back to null. Each lookup is
 * required and checked against its class, so a missing id or a wrong view class fails when the
 * binding is constructed, not later when the field is used.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.RelativeTimeTextView;
import com.norsavia.android.ui.widget.TextView;

public class CommentReplyFragment_ViewBinding implements Unbinder {
  private CommentReplyFragment target;

  public CommentReplyFragment_ViewBinding(CommentReplyFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.reply_comment_content, "field 'content'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.reply_user_portrait, "field 'portrait'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.reply_comment_name, "field 'name'", TextView.class);
    // The view behind this id must be the project's RelativeTimeTextView, not a plain TextView.
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_comment_time, "field 'replyTime'", RelativeTimeTextView.class);
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.comments_input, "field 'commentInput'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.comment_submit, "field 'submitButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before clearing the fields makes a second unbind throw instead of
    // quietly repeating.
    this.target = null;

    target.content = null;
    target.portrait = null;
    target.name = null;
    target.replyTime = null;
    target.commentInput = null;
    target.submitButton = null;
  }
}
