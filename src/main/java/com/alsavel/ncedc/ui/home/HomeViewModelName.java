/*
 * Supplies the home view model's fully qualified class name as a string.
 */
package com.alsavel.ncedc.ui.home;

public final class HomeViewModelName
{
    public static String getHomeViewModelName()
    {
        return "com.alsavel.ncedc.ui.home.HomeViewModel";
    }
}
