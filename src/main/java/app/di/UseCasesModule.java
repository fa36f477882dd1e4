/*
 * Builds one UseCases holder around the remote data source and exposes each of its nine use cases
 * through its own provider, so a consumer can take a single use case rather than the whole holder.
 * The accessor providers only read getters, so they return whatever instances the holder carries.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.remote.FormRemoteDataSource;
import app.remote.UseCases;

public final class UseCasesModule {
    /**
     * Each accessor below fails fast on a null holder and otherwise returns the getter's result
     * unchanged; none of them creates a use case itself.
     */
    public final UseCases.GetAppConfigUseCase provideUseCaseOne(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getAppConfigUseCase();
    }
    public final UseCases.PostPoliceUseCase provideUseCaseTwo(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getPostPoliceUseCase();
    }
    public final UseCases.GetDocumentUseCase provideUseCaseThree(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getDocumentUseCase();
    }
    public final UseCases.GetNotificationsUseCase provideUseCaseFour(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getNotificationsUseCase();
    }
    public final UseCases.GetOrderUseCase provideUseCaseFive(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getOrderUseCase();
    }
    public final UseCases.GetServiceUseCase provideUseCaseSix(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getServiceUseCase();
    }
    public final UseCases.PostFormUseCase provideUseCaseSeven(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getPostFormUseCase();
    }
    public final UseCases.GetNotificationCountUseCase provideUseCaseEight(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getNotificationCountUseCase();
    }
    public final UseCases.UploadFileUseCase provideUseCaseNine(UseCases useCases) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        return useCases.getUploadFileUseCase();
    }
    /**
     * The coroutine context takes its default, Dispatchers.Default.
     */
    public final UseCases provideUseCases(FormRemoteDataSource remote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        // A new holder is made on every call, so the accessor providers return the same objects
        // only when they are given the same holder.
        return new UseCases(remote);
    }
}
