/*
 * Hands out the Default coroutine dispatcher by asking AppModule for the computation slot of the
 * given bundle, with Dagger's null check applied.
 */
package app.di;

import app.core.AppCoroutineDispatchers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DefaultDispatcherFactory implements Factory {
    public static CoroutineDispatcher provideDefaultDispatcher(AppCoroutineDispatchers dispatchers) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultDispatcher(dispatchers));
    }
}
