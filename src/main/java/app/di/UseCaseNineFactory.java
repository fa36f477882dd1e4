/*
 * Pulls the upload-file use case out of the UseCases holder via UseCasesModule and fails if it is
 * null.
 */
package app.di;

import dagger.internal.Preconditions;

import app.remote.UseCases;

import dagger.internal.Factory;

public final class UseCaseNineFactory implements Factory {
    public static UseCases.UploadFileUseCase provideUseCaseNine(UseCasesModule instance, UseCases useCases) {
        return Preconditions.checkNotNullFromProvides(instance.provideUseCaseNine(useCases));
    }
}
