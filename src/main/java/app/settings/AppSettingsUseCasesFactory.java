/*
 * Static provider for the settings use-case group: SettingsModule builds the group from the
 * preference store, and the result is checked non-null before it is handed on.
 */
package app.settings;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppSettingsUseCasesFactory implements Factory {
    /**
     * A null use-case group from the module fails here with a NullPointerException.
     */
    public static AppSettingsUseCases provideAppSettingsUseCases(SettingsModule instance, PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsUseCases(prefStore));
    }
}
