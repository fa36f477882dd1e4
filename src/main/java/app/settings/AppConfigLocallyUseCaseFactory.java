/*
 * Provides the config-reading use case: SettingsModule takes it out of the use-case group, and it
 * is handed on only after a non-null check.
 */
package app.settings;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppConfigLocallyUseCaseFactory implements Factory {
    /**
     * A null use case from the module fails here with a NullPointerException.
     */
    public static AppSettingsUseCases.AppConfigLocallyUseCase provideAppConfigLocallyUseCase(SettingsModule instance,
            AppSettingsUseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppConfigLocallyUseCase(useCases));
    }
}
