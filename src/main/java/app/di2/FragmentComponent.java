/*
 * Per-fragment component type. It combines injection entry points for the details, service form,
 * home and splash fragments with Hilt's fragment view-model-factory entry point;
 * FragmentComponentImpl supplies them.
 */
package app.di2;

import app.formscreen.ServiceFormEntryPoint;

import com.alsavel.ncedc.ui.details.DetailsEntryPoint;
import com.alsavel.ncedc.ui.home.HomeEntryPoint;
import com.alsavel.ncedc.ui.splash.SplashFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentComponent
        implements
        DetailsEntryPoint,
        ServiceFormEntryPoint,
        HomeEntryPoint,

        SplashFragmentInjector,

        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,

        GeneratedComponent
        {
}
