/*
 * Supplies the dispatcher bundle from the AppModule singleton, rejecting a null result through
 * Dagger's provides-check.
 */
package app.di;

import app.core.AppCoroutineDispatchers;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppDispatchersFactory implements Factory {
    public static AppCoroutineDispatchers provideAppDispatchers() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDispatchers());
    }
}
