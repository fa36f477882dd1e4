/*
 * Writes the given PrefStore into MainApplication's prefStore field; called while the root
 * component injects the application.
 */
package app.di2;

import com.alsavel.ncedc.MainApplication;

import app.settings.PrefStore;

public final class ApplicationFieldInjector {
    public static void injectApplicationFactory(MainApplication instance, PrefStore prefStore) {
        instance.prefStore = prefStore;
    }
}
