/* Stand-in for the Chartbeat analytics SDK, which no registry serves: only the members the app
 * calls. No analytics server is reachable here, so views go nowhere. */
package com.chartbeat.androidsdk;

import android.content.Context;

public final class Tracker {
  private Tracker() {
  }

  public static void trackView(Context context, String viewId, String title) {
  }
}
