/* Stand-in for the Amazon APS ad SDK, which no registry serves: only the members the app calls. No ad
 * network is reachable here, so every bid request fails and the app goes on without an Amazon bid. */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
  private AdRegistration() {
  }

  public static AdRegistration getInstance(String appId, Context context) {
    return new AdRegistration();
  }

  public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
  }

  public static void setMRAIDSupportedVersions(String[] versions) {
  }

  public static void setMRAIDPolicy(MRAIDPolicy policy) {
  }
}
