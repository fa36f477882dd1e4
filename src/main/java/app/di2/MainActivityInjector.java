/*
 * Writes the given PrefStore into MainActivity's prefStore field during activity injection.
 */
package app.di2;

import com.alsavel.ncedc.MainActivity;

import app.settings.PrefStore;

public final class MainActivityInjector {
    public static void injectActivityFactory(MainActivity instance, PrefStore prefStore) {
        instance.prefStore = prefStore;
    }
}
