package app.di;

import dagger.internal.Preconditions;

import app.remote.UseCases;

import s9.a_2;

public final class UseCaseNineFactory implements a_2 {
    /**
     * A null use case from the module fails here with a NullPointerException.
     */
    public static UseCases.UploadFileUseCase provideUseCaseNine(UseCasesModule instance, UseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCaseNine(useCases));
    }
}
