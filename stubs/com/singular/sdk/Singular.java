/* Stand-in for the Singular attribution SDK, which no registry serves: only the members the app calls.
 * Revenue is kept in memory instead of being sent to a server. */
package com.singular.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Singular {
  private static final List<SingularAdData> reported = new ArrayList<>();

  private Singular() {
  }

  public static synchronized void adRevenue(SingularAdData data) {
    reported.add(data);
  }
}
