/*
 * Routes clicks on the opt-in yes and no views to newsletterYes and newsletterNo. No view fields
 * are set on the target, so unbind only clears the target reference and the two listeners.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class NewsletterFragment_ViewBinding implements Unbinder {
  private NewsletterFragment target;

  private View yesView;
  private View noView;

  public NewsletterFragment_ViewBinding(final NewsletterFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id makes the lookup throw, naming the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.opt_in_yes, "method 'newsletterYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newsletterYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.opt_in_no, "method 'newsletterNo'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newsletterNo();
      }
    });
  }

  @Override
  public void unbind() {
    // The binding can be cleared once; a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
