/* Stand-in for Toro 3 (im.ene.toro), which no registry serves: only the members the app calls.
 * Gives the key under which a Container keeps the playback state of the row at an order. */
package im.ene.toro;

import androidx.annotation.Nullable;

public interface CacheManager {

  /** Keys the state by the row's order (its adapter position). */
  CacheManager DEFAULT = order -> order;

  @Nullable Object getKeyForOrder(int order);
}
