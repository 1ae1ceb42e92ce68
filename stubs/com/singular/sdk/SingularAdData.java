/* Stand-in for the Singular attribution SDK, which no registry serves: only the members the app calls.
 * No attribution server is reachable here, so revenue reports go nowhere. */
package com.singular.sdk;

public class SingularAdData {
  public final String platform;
  public final String currency;
  public final double revenue;
  public String adUnitId;
  public String adType;
  public String networkName;

  public SingularAdData(String platform, String currency, double revenue) {
    this.platform = platform;
    this.currency = currency;
    this.revenue = revenue;
  }

  public SingularAdData withAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
    return this;
  }

  public SingularAdData withAdType(String adType) {
    this.adType = adType;
    return this;
  }

  public SingularAdData withNetworkName(String networkName) {
    this.networkName = networkName;
    return this;
  }

  @Override
  public String toString() {
    return platform + " " + revenue + " " + currency + " " + adUnitId + " " + adType + " " + networkName;
  }
}
