/*
 * Static factory returning a new, unconfigured ad-services measurement DeletionRequest builder.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestBuilders {
  public static DeletionRequest.Builder newBuilder() {
    return new DeletionRequest.Builder();
  }

}
