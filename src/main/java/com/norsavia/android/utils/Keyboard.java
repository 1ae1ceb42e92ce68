/*
 * Shows or hides the soft keyboard through the InputMethodManager system service.
 */
package com.norsavia.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Keyboard {

  private Keyboard() {
  }

  /** Hides the soft keyboard from view's window; does nothing without a context or a view. */
  public static void hideIfPossible(Context context, View view) {
    if (context == null || view == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void show(Context context, View view) {
    // Focus first, since showSoftInput works on the focused view; unlike hideIfPossible, both
    // arguments must be non-null.
    view.requestFocus();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
