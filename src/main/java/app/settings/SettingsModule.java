/*
 * Builds the settings use-case group from the preference store, then takes the config use case out
 * of that group. The second provider therefore needs the first one's result.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the locally answered use cases over the preference store.
 */
public final class SettingsModule {
    public final AppSettingsUseCases provideAppSettingsUseCases(PrefStore prefStore) {
        Intrinsics.checkNotNullParameter(prefStore, "prefStore");
        return new AppSettingsUseCases(prefStore);
    }

    public final AppSettingsUseCases.AppConfigLocallyUseCase provideAppConfigLocallyUseCase(AppSettingsUseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getAppConfigUseCase();
    }
}
