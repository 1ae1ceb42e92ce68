/* Stand-in for the Amazon APS ad SDK, which no registry serves: only the members the app calls. No ad
 * network is reachable here, so every bid request fails and the app goes on without an Amazon bid. */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
  private static AdRegistration instance;
  private final String appId;

  private AdRegistration(String appId) {
    this.appId = appId;
  }

  public static synchronized AdRegistration getInstance(String appId, Context context) {
    if (instance == null || !instance.appId.equals(appId)) {
      instance = new AdRegistration(appId);
    }
    return instance;
  }

  public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
  }

  public static void setMRAIDSupportedVersions(String[] versions) {
  }

  public static void setMRAIDPolicy(MRAIDPolicy policy) {
  }
}
