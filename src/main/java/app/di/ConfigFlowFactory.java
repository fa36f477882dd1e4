package app.di;

import com.alsavel.model.response.Config;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.Flow;

import s9.a_2;

import app.settings.PrefStore;

public final class ConfigFlowFactory implements a_2 {
    /**
     * A null flow from the module fails here with a NullPointerException, not later at collection.
     */
    public static Flow<Config> provideConfigFlow(PrefStore prefStore) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigFlow(prefStore));
    }
}
