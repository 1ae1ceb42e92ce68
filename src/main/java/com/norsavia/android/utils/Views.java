/*
 * Sets a view's background through View.setBackground; a null drawable removes the background.
 */
package com.norsavia.android.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class Views {

  private Views() {
  }

  public static void setBackground(View view, Drawable background) {
    view.setBackground(background);
  }
}
