/*
 * Gives ProfileFragment its dependencies through Hilt. Attach wraps the host context and injects
 * the fragment once, using a component built lazily by componentManager(). getContext() and the
 * cloned layout inflater share wrapped contexts, so code and inflated views reached through the
 * fragment see the same component. ViewModels are resolved through Hilt's fragment factory.
 */
package com.norsavia.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class: it wraps the context, supplies the fragment's component and injects
 * ProfileFragment once it is attached.
 */
public abstract class Hilt_ProfileFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built during the first attach; ensureContextWrapper leaves it untouched once it is set.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured from the host context together with the wrapper. While it stays false, getContext()
   * yields null whenever the host context is null.
   */
  public boolean disableContextFix;

  /**
   * Volatile lets componentManager() skip the lock once the manager exists, without seeing a
   * partly built one.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Raised before the injector call, so a repeated onAttach does not inject a second time.
   */
  public boolean injected = false;

  /**
   * No layout id is passed, so the superclass's no-argument constructor decides the layout.
   */
  public Hilt_ProfileFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no inherited context (before attach or after detach), null is returned instead of the
    // wrapper, unless the flag read at attach says otherwise.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException if a wrapper kept from an earlier attach leads to a
    // different activity than the one attaching now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the host is an activity, the call to super already went through onAttach(Activity), so
    // these steps find their work done.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager. This is unique per fragment and thereby can only be used to
   * inject this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again while holding the lock, so two threads racing past the first check still
        // yield one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-annotated ViewModels come from Hilt's fragment factory, and everything else from the
    // default factory inherited from the superclass.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
