/*
 * Pulls the post-form use case out of the UseCases holder via UseCasesModule and fails if it is
 * null.
 */
package app.di;

import dagger.internal.Preconditions;

import app.remote.UseCases;

import dagger.internal.Factory;

public final class UseCaseSevenFactory implements Factory {
    public static UseCases.PostFormUseCase provideUseCaseSeven(UseCasesModule instance, UseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCaseSeven(useCases));
    }
}
