package com.alsavel.ncedc.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.t0_2;

import dagger.hilt.android.internal.managers.f_2;

import o9.b_2;
import o9.c_2;
import o9.d_2;

/**
 * This Hilt base class wraps the fragment context, builds the component manager lazily and injects
 * the fragment at most once.
 */
public abstract class SplashFragmentBase extends Fragment implements b_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    SplashFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    SplashFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initContext() {
        // The wrapper is built once, from the context present at the first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.c(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().a();
    }

    public final f_2 componentManager() {
        // Double-checked locking ensures one manager is created. The volatile field makes it
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // The flag limits injection to one run, since both onAttach overloads call this method.
        if (!this.injected) {
            this.injected = true;
            ((SplashFragmentInjector)this.generatedComponent()).injectSplashFragment((SplashFragment)d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, when no wrapper exists yet, this returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public t0_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Layouts are inflated through the wrapped inflater, so inflated views see it.
        return LayoutInflater.from(f_2.d(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = this.contextWrapper;
        // A repeat attach must target the same activity that backs the existing wrapper.
        boolean bl = attachedContext == null || f_2.e(attachedContext) == activity;
        c_2.c(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
