/*
 * Display measurements from the context's resources: dp to pixels, screen width, and the status
 * bar height.
 */
package com.norsavia.android.utils;

import android.content.Context;
import android.util.TypedValue;

public final class ScreenHelper {

  private ScreenHelper() {
  }

  public static float dpToPx(Context context, float dp) {
    // Multiplies by the display density: at density 2.0, 16 dp gives 32 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /** The status bar's height from the platform's dimension, 0 where it has none. */
  public static int getStatusBarHeightResources(Context context) {
    // getIdentifier returns 0 when the platform has no such dimension, hence the 0 fallback.
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }
}
