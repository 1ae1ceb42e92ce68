/* Stand-in for the Chartbeat analytics SDK, which no registry serves: only the members the app
 * calls. The last views are kept in memory instead of being sent to a server. */
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Tracker {
  private static final int KEPT_VIEWS = 20;
  private static final Deque<String[]> views = new ArrayDeque<>();

  private Tracker() {
  }

  public static synchronized void trackView(Context context, String viewId, String title) {
    views.addFirst(new String[] {viewId, title});
    if (views.size() > KEPT_VIEWS) views.removeLast();
  }
}
