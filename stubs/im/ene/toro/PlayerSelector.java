/* Stand-in for Toro 3 (im.ene.toro), which no registry serves: only the members the app calls.
 * Chooses which of a Container's players play. */
package im.ene.toro;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface PlayerSelector {

  /** Plays the first of the players that want to play. */
  PlayerSelector DEFAULT = candidates ->
      candidates.isEmpty() ? Collections.emptyList() : Collections.singletonList(candidates.get(0));

  /** Plays none. */
  PlayerSelector NONE = candidates -> Collections.emptyList();

  /** candidates: the attached players that want to play, in player order. */
  @NonNull Collection<ToroPlayer> select(@NonNull List<ToroPlayer> candidates);
}
