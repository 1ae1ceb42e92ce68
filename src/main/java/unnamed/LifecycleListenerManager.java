/*
 * Bridges an androidx Lifecycle to Glide LifecycleListeners. The manager registers itself as an
 * observer when constructed and keeps a set of listeners. On start, stop and destroy events it
 * calls the matching method on each listener. A newly added listener is told the current state at
 * once, so it does not wait for the next event. On destroy it also detaches itself from the
 * owner's lifecycle.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.Set;

/** Forwards events of an androidx {@link androidx.lifecycle.Lifecycle} to Glide listeners. */
public final class LifecycleListenerManager implements Lifecycle, LifecycleObserver {
  /**
   * Because this is a HashSet, adding the same listener twice keeps only one entry, although
   * addListener still sends that listener the current state again.
   */
  public final Set<LifecycleListener> listeners = new HashSet<>();
  public final androidx.lifecycle.Lifecycle lifecycle;

  public LifecycleListenerManager(androidx.lifecycle.Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    // Registration happens in the constructor, so lifecycle events can reach this object as soon
    // as it exists.
    lifecycle.addObserver(this);
  }

  @Override
  public void addListener(LifecycleListener listener) {
    listeners.add(listener);

    // State mapping: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and INITIALIZED
    // or CREATED gives onStop.
    if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
      listener.onDestroy();
    } else if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
  public void onStart(@NonNull LifecycleOwner owner) {
    // The loop iterates over a snapshot of the set, so listeners added or removed during a
    // callback do not disturb this pass.
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
  public void onStop(@NonNull LifecycleOwner owner) {
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
  public void onDestroy(@NonNull LifecycleOwner owner) {
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
    // The observer is removed only after every listener has been notified, and the listener set
    // itself is left as it is.
    owner.getLifecycle().removeObserver(this);
  }
}
