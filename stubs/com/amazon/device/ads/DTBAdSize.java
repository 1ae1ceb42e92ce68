/* Stand-in for the Amazon APS ad SDK, which no registry serves: only the members the app calls. No ad
 * network is reachable here, so every bid request fails and the app goes on without an Amazon bid. */
package com.amazon.device.ads;

public class DTBAdSize {
  public DTBAdSize(int width, int height, String slotId) {
  }

  public static class DTBInterstitialAdSize extends DTBAdSize {
    public DTBInterstitialAdSize(String slotId) {
      super(0, 0, slotId);
    }
  }
}
