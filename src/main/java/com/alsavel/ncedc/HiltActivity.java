/*
 * Base activity that wires Hilt into an AppCompatActivity: it lazily builds an
 * ActivityComponentManager, exposes that manager's generated component and performs member
 * injection once. The constructor registers a context-available listener that calls inject. Inject
 * reaches the component through getComponentManager, so the manager is first created inside that
 * chain.
 */
package com.alsavel.ncedc;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di2.ActivityInjector;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A base {@link Activity} class for Hilt.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Because the listener is registered here, a subclass never has to call inject itself.
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the default view model provider factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The casts require the component to implement ActivityInjector and this instance to be a
        // MainActivity. Setting injected first makes every later call return at once.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .injectActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
