package app.settings;

import dagger.internal.Preconditions;

import s9.a_2;

public final class AppSettingsUseCasesFactory implements a_2 {
    /**
     * A null use-case group from the module fails here with a NullPointerException.
     */
    public static AppSettingsUseCases provideAppSettingsUseCases(SettingsModule instance, PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsUseCases(prefStore));
    }
}
