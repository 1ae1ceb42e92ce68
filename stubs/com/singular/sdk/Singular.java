/* Stand-in for the Singular attribution SDK, which no registry serves: only the members the app calls.
 * No attribution server is reachable here, so revenue reports go nowhere. */
package com.singular.sdk;

public final class Singular {
  private Singular() {
  }

  public static void adRevenue(SingularAdData data) {
  }
}
