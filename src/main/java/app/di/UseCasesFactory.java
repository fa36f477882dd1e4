/*
 * Builds the UseCases holder around the remote form data source through UseCasesModule and fails
 * if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;

import app.remote.FormRemoteDataSource;
import app.remote.UseCases;

import dagger.internal.Factory;

public final class UseCasesFactory implements Factory {
    public static UseCases provideUseCases(UseCasesModule instance, FormRemoteDataSource remote) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCases(remote));
    }
}
