/* Stand-in for the Amazon APS ad SDK, which no registry serves: only the members the app calls. No ad
 * network is reachable here, so every bid request fails and the app goes on without an Amazon bid. */
package com.amazon.device.ads;

public class DTBAdSize {
  public final int width;
  public final int height;
  public final String slotId;

  public DTBAdSize(int width, int height, String slotId) {
    this.width = width;
    this.height = height;
    this.slotId = slotId;
  }

  public static class DTBInterstitialAdSize extends DTBAdSize {
    public DTBInterstitialAdSize(String slotId) {
      super(0, 0, slotId);
    }
  }
}
