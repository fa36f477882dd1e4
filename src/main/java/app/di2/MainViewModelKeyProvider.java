package app.di2;

import internal.Factories;

import provider.Factory;

/**
 * Key for MainViewModel, passed through Factories.keyFor. get() recomputes it on every call.
 */
public final class MainViewModelKeyProvider implements Factory<String> {
    public static String mainViewModelKey() {
        String key = MainViewModelNames.mainViewModelName();
        return Factories.keyFor(key);
    }

    @Override
    public String get() {
        return mainViewModelKey();
    }
}
