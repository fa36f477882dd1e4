package app.di;

import app.core.AppCoroutineDispatchers;

import dagger.internal.Preconditions;

import s9.a_2;

public final class AppDispatchersFactory implements a_2 {
    public static AppCoroutineDispatchers provideAppDispatchers() {
        // A null from the module fails here with a NullPointerException instead of entering the
        // graph.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDispatchers());
    }
}
