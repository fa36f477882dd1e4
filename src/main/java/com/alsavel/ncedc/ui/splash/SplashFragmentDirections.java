/*
 * Navigation actions from the splash screen, reached through the single INSTANCE. toMainFragment
 * returns an argument-free direction for the splash-to-main action.
 */
package com.alsavel.ncedc.ui.splash;

import androidx.navigation.NavDirections;

import com.alsavel.emergency.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.ActionOnlyNavDirections;

public final class SplashFragmentDirections {
    public static final Directions INSTANCE = new Directions(null);

    public static final class Directions {
        private Directions() {
        }

        public final NavDirections toMainFragment() {
            return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment);
        }

        public Directions(DefaultConstructorMarker marker) {
            this();
        }
    }
}
