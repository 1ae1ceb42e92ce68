/*
 * Binds ForgotFragment's email input, submit button and the two content groups from the inflated
 * layout, and wires the submit and done buttons to submitForgot and done. unbind nulls the bound
 * fields, removes both click listeners, and throws if called a second time.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.InputView;
import com.norsavia.android.ui.widget.TextView;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  private View submitView;
  /**
   * The done button has no field on the target, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View doneView;

  public ForgotFragment_ViewBinding(final ForgotFragment target, View source) {
    this.target = target;

    View view;
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", InputView.class);
    // Submit is found once and used both as the submit field, cast to TextView, and as the click
    // source for submitForgot.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submitForgot'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitForgot();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.successContent = Utils.findRequiredViewAsType(source, R.id.success_content, "field 'successContent'", ViewGroup.class);
    // Bound only for its click; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.done, "method 'done'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.submit = null;
    target.content = null;
    target.successContent = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment along with the
    // view references.
    submitView.setOnClickListener(null);
    submitView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
