package com.alsavel.ncedc.ui.splash;

import androidx.navigation.s_2;

import com.alsavel.emergency.R;

import fa.h_2;

public final class SplashFragmentDirections {
    /**
     * This is the shared entry point for navigation actions that start from the splash screen.
     */
    public static final Directions INSTANCE = new Directions(null);

    public static final class Directions {
        private Directions() {
        }

        /**
         * This action moves from the splash fragment to the main fragment and carries no
         * arguments.
         */
        public final s_2 toMainFragment() {
            return new androidx.navigation.a_2(R.id.action_splashFragment_to_mainFragment);
        }

        public Directions(h_2 marker) {
            this();
        }
    }
}
