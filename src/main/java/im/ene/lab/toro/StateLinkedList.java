package im.ene.lab.toro;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PlayerState;

/**
 * A map of player states that drops its eldest entry once it holds more than its capacity.
 */
public final class StateLinkedList
    extends LinkedHashMap<Integer, PlayerState> {
  private int capacity = 1;

  public StateLinkedList(int initialCapacity) {
    super(initialCapacity);
    capacity = initialCapacity;
  }

  @Override protected boolean removeEldestEntry(Map.Entry<Integer, PlayerState> eldest) {
    // The map evicts in insertion order. With capacity 2, putting 1, 2 and 3 keeps 2 and 3.
    return size() > capacity;
  }
}
