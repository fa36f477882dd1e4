/*
 * Supplies the main view model's key string, both statically and as a Provider;
 * checkNotNullFromProvides fails if the name source returns null.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewModelKeyProvider implements Provider<String> {
    public static String mainViewModelKey() {
        String key = MainViewModelNames.mainViewModelName();
        return Preconditions.checkNotNullFromProvides(key);
    }

    @Override
    public String get() {
        return mainViewModelKey();
    }
}
