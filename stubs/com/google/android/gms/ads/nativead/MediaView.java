/* Stand-in for MediaView of the Google Mobile Ads SDK (com.google.android.gms.ads.nativead),
 * which no registry serves: the app only names it as a view type in its layouts, so it is a
 * FrameLayout. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
