package app.di2;

import components.ViewModelComponentContract;

import generated.ComponentMarker;

/**
 * View-model scope contract, implemented by ViewModelComponentImpl.
 */
public abstract class ViewModelComponent implements ViewModelComponentContract,
        dagger.hilt.android.internal.lifecycle.c_2.c_3, ComponentMarker {
}
