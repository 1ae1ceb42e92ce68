/*
 * Readies FeedFragment for injection; unlike its siblings, this class extends Fragment directly.
 * Attaching wraps the host context in initContextWrapper and then injects through the component of
 * a per-instance FragmentComponentManager, which is created lazily and only once. getContext, the
 * layout inflater and the view-model factory all go through this fragment's wrappers. inject
 * relies on the wrapper made just before it in each onAttach.
 */
package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Must be the superclass of FeedFragment, since inject casts this to it.
 */
public abstract class Hilt_FeedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set on first attach and never cleared.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read with the wrapper; false before the first attach, so getContext returns null until then.
   */
  public boolean contextFixDisabled;

  /**
   * volatile, so a manager created under lock is visible to threads that read it without the lock.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object lock = new Object();

  /**
   * Set before the injector runs and never reset, so one instance is injected only once.
   */
  public boolean injected = false;

  public Hilt_FeedFragment() {
    super();
  }

  private void initContextWrapper() {
    // Guards against remaking the wrapper on each onAttach or getContext call.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager. This can be overridden by subclasses to provide a different
   * manager implementation.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // get the FragmentComponentManager
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking once the manager exists; the locked check stops two
    // threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initContextWrapper, so the check only sees a wrapper left from an earlier
    // attach.
    ContextWrapper wrapper = contextWrapper;

    // An earlier wrapper from another activity makes this fail.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With the fix flag off, a detached fragment reports no context; with it on, the cached
    // wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views with a wrapper bound to this fragment, so they can reach its
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Valid because the component built for this fragment implements the injector interface.
      FeedFragment_GeneratedInjector injector =
          ((FeedFragment_GeneratedInjector) generatedComponent());
      FeedFragment feedFragment =
          (FeedFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFeedFragment(feedFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, which is still used for view models the component does not
    // supply.
    return DefaultViewModelFactories.getFragmentFactory(
        /*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }
}
