package app.settings;

import dagger.internal.Preconditions;

import s9.a_2;

public final class AppConfigLocallyUseCaseFactory implements a_2 {
    /**
     * A null use case from the module fails here with a NullPointerException.
     */
    public static AppSettingsUseCases.AppConfigLocallyUseCase provideAppConfigLocallyUseCase(SettingsModule instance,
            AppSettingsUseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppConfigLocallyUseCase(useCases));
    }
}
