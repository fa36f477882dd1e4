package com.alsavel.ncedc.ui.home;

public final class HomeViewModelKey implements s9.a_2
{
    public static String getHomeViewModelKey()
    {
        // The key is derived by passing the view model class name to p9.e_2.d.
        return p9.e_2.d(HomeViewModelName.getHomeViewModelName());
    }
}
