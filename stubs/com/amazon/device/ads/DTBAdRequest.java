/* Stand-in for the Amazon APS ad SDK, which no registry serves: only the members the app calls. No ad
 * network is reachable here, so every bid request fails and the app goes on without an Amazon bid. */
package com.amazon.device.ads;

public class DTBAdRequest {
  private DTBAdSize[] sizes = new DTBAdSize[0];

  public void setSizes(DTBAdSize... sizes) {
    this.sizes = sizes;
  }

  /** Answers at once with a failure: there is no ad network to bid. */
  public void loadAd(DTBAdCallback callback) {
    callback.onFailure(new AdError("No Amazon ad network for " + sizes.length + " slot(s)"));
  }
}
