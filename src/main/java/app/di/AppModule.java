/*
 * Holds application-wide providers: one builds a bundle of the IO, Default and Main coroutine
 * dispatchers, three pick a single dispatcher out of a bundle passed in, and one exposes the
 * preference store's config flow.
 */
package app.di;

import com.alsavel.model.response.Config;

import app.core.AppCoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

import app.settings.PrefStore;

public final class AppModule {
    /**
     * Single shared instance; the constructor is private, so the factories in this package reach
     * the providers through this field.
     */
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public final AppCoroutineDispatchers provideAppDispatchers() {
        // Each call builds a new bundle, but the dispatchers inside it are kotlinx's shared global
        // instances.
        return new AppCoroutineDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    }

    public final Flow<Config> provideConfigFlow(PrefStore prefStore) {
        Intrinsics.checkNotNullParameter(prefStore, "prefStore");
        return prefStore.getConfigFlow();
    }

    public final CoroutineDispatcher provideIoDispatcher(AppCoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        return dispatchers.getIo();
    }

    public final CoroutineDispatcher provideDefaultDispatcher(AppCoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        return dispatchers.getComputation();
    }

    public final CoroutineDispatcher provideMainDispatcher(AppCoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        return dispatchers.getMain();
    }
}
