/*
 * Base fragment for the home screen with the same Hilt wiring as HiltDetailsFragment. It uses a
 * lazily built FragmentComponentManager and a ContextWrapper created from the base context, and
 * injects once as HomeFragment through HomeEntryPoint from either onAttach overload. Unlike the
 * details base, getContext keeps returning the wrapper after one exists.
 */
package com.alsavel.ncedc.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A base {@link Fragment} class for Hilt.
 */
public abstract class HiltHomeFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created on first need and never reset.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock keeps concurrent first calls from creating two
          // managers.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so repeated attach callbacks and reentrant calls skip it.
      injected = true;
      ((HomeEntryPoint) generatedComponent())
          .inject((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt-wrapped context, or null while no base context is available.
   */
  @Override
  public Context getContext() {
    // Null comes back only when there is neither a base context nor an earlier wrapper. Once a
    // wrapper exists, it is returned even after the base context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Returns the default view model provider factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject, so getContext already returns it during injection.
    ensureComponentContext();
    inject();
  }

  /**
   * Inflates views with the Hilt-wrapped fragment context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater in a new context wrapper, separate from componentContext.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  HiltHomeFragment() {
  }

  HiltHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity with IllegalStateException; the first attach
    // passes because componentContext is still null.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    inject();
  }
}
