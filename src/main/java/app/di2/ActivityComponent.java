package app.di2;

import components.ActivityComponentContract;

import generated.ComponentMarker;

/**
 * Activity-scope contract. ActivityComponentImpl must implement every method it adds.
 */
public abstract class ActivityComponent
        implements ActivityInjector,
        ActivityComponentContract,
        dagger.hilt.android.internal.lifecycle.a_2.a_3,
        dagger.hilt.android.internal.lifecycle.d_2,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ComponentMarker
        {
}
