package app.di2;

import app.formscreen.ServiceFormEntryPoint;

import com.alsavel.ncedc.ui.details.DetailsEntryPoint;
import com.alsavel.ncedc.ui.home.HomeEntryPoint;
import com.alsavel.ncedc.ui.splash.SplashFragmentInjector;

import components.FragmentComponentContract;

import generated.ComponentMarker;

/**
 * Fragment-scope contract. Each entry-point interface adds inject methods that
 * FragmentComponentImpl must implement.
 */
public abstract class FragmentComponent
        implements
        DetailsEntryPoint,
        ServiceFormEntryPoint,
        HomeEntryPoint,

        SplashFragmentInjector,

        FragmentComponentContract,
        dagger.hilt.android.internal.lifecycle.a_2.b_2,

        ComponentMarker
        {
}
