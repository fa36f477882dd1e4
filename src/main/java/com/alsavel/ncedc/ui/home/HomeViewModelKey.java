package com.alsavel.ncedc.ui.home;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HomeViewModelKey implements Factory
{
    public static String getHomeViewModelKey()
    {
        // The key is derived by passing the view model class name to Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(HomeViewModelName.getHomeViewModelName());
    }
}
