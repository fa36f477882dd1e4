/*
 * Pulls the PostPoliceUseCase out of the UseCases holder via UseCasesModule and fails on a null
 * result.
 */
package app.di;

import dagger.internal.Preconditions;

import app.remote.UseCases;

import dagger.internal.Factory;

public final class UseCaseTwoFactory implements Factory {
    public static UseCases.PostPoliceUseCase provideUseCaseTwo(UseCasesModule instance, UseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCaseTwo(useCases));
    }
}
