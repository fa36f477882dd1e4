/*
 * Exposes the config Flow read from the preference store through the AppModule singleton, and
 * fails on a null result via Dagger's provides-check.
 */
package app.di;

import com.alsavel.model.response.Config;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;

import dagger.internal.Factory;

import app.settings.PrefStore;

public final class ConfigFlowFactory implements Factory {
    public static Flow<Config> provideConfigFlow(PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigFlow(prefStore));
    }
}
