package app.di;

import app.core.AppCoroutineDispatchers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import s9.a_2;

public final class DefaultDispatcherFactory implements a_2 {
    /**
     * A null dispatcher from the module fails here with a NullPointerException instead of being
     * injected.
     */
    public static CoroutineDispatcher provideDefaultDispatcher(AppCoroutineDispatchers dispatchers) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultDispatcher(dispatchers));
    }
}
