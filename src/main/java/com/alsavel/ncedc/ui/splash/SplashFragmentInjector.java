/*
 * Injection entry point that the splash base fragment casts its generated component to.
 */
package com.alsavel.ncedc.ui.splash;

public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
