/*
 * Groups small tasks that read or update the cached app config and access token in PrefStore, all
 * sharing one coroutine scope. The outer class builds each task lazily on first access and passes
 * it the same store and scope. Most tasks read a flow once with firstOrNull. The alerts task
 * instead returns a live mapped flow.
 */
package app.settings

import com.alsavel.model.response.Alert
import com.alsavel.model.response.Config
import domain.UseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.plus
import state.RequestState

class AppSettingsUseCases @JvmOverloads constructor(
    private val prefStore: PrefStore,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) {
    private var job: CompletableJob = SupervisorJob()
    /**
     * The scope runs on the given context, which defaults to IO. The SupervisorJob is the parent
     * of its coroutines, so one failing child does not cancel its siblings.
     */
    private val scope = CoroutineScope(coroutineContext) + job

    val appConfigUseCase: AppConfigLocallyUseCase by lazy {
        AppConfigLocallyUseCase(
            prefStore = prefStore,
            scope = scope,
        )
    }
    private val accessTokenUseCase: GetAccessTokenUseCase by lazy {
        GetAccessTokenUseCase(
            prefStore = prefStore,
            scope = scope,
        )
    }
    private val isLoggedInUseCase: IsUserLoggedIn by lazy {
        IsUserLoggedIn(
            prefStore = prefStore,
            scope = scope,
        )
    }
    private val alertsUseCase: GetAlertsUseCase by lazy {
        GetAlertsUseCase(
            prefStore = prefStore,
            scope = scope,
        )
    }
    private val setAlertsShownUseCase: SetAlertsShownUseCase by lazy {
        SetAlertsShownUseCase(
            prefStore = prefStore,
            scope = scope,
        )
    }

    class AppConfigLocallyUseCase(
        private val prefStore: PrefStore,
        override val scope: CoroutineScope,
    ) : UseCase.Task<Config?> {
        override suspend fun doWork(): RequestState<Config?> {
            // If the flow completes without emitting, this is null and is still wrapped as
            // Success, so callers must handle a null Config.
            val result = prefStore.configFlow.firstOrNull()
            return RequestState.Success(result)
        }
    }

    class GetAccessTokenUseCase(
        private val prefStore: PrefStore,
        override val scope: CoroutineScope,
    ) : UseCase.Task<String?> {
        override suspend fun doWork(): RequestState<String?> {
            // A missing or null token becomes "", so callers cannot tell "no token" apart from an
            // empty one.
            val token = prefStore.accessTokenFlow.firstOrNull() ?: ""
            return RequestState.Success(token)
        }
    }

    class GetAlertsUseCase(
        private val prefStore: PrefStore,
        override val scope: CoroutineScope,
    ) : UseCase.Task<Flow<List<Alert>?>> {
        override suspend fun doWork(): RequestState<Flow<List<Alert>?>> {
            // The mapping is lazy and runs on every config emission. Once the shown flag is set,
            // collectors receive an empty list instead of the stored alerts.
            val alerts = prefStore.configFlow.map {
                if (it.isAlertShown) {
                    emptyList()
                } else {
                    it.alerts
                }
            }
            return RequestState.Success(alerts)
        }
    }

    class IsUserLoggedIn(
        private val prefStore: PrefStore,
        override val scope: CoroutineScope,
    ) : UseCase.Task<Boolean> {
        override suspend fun doWork(): RequestState<Boolean> {
            // True only when the first emitted token is non-null and non-empty; a flow that emits
            // nothing yields false.
            val loginState = prefStore.accessTokenFlow.map { !it.isNullOrEmpty() }.firstOrNull() ?: false
            return RequestState.Success(loginState)
        }
    }

    class SetAlertsShownUseCase(
        private val prefStore: PrefStore,
        override val scope: CoroutineScope,
    ) : UseCase.Task<Unit> {
        override suspend fun doWork(): RequestState<Unit> {
            // Falls back to a default Config when nothing is cached, so even a first run stores a
            // config with the flag set.
            val config = prefStore.configFlow.firstOrNull() ?: Config()
            val updatedConfig = config.copy(isAlertShown = true)
            // For example, a cached config with two alerts and the flag false makes
            // GetAlertsUseCase emit both; after this write it emits an empty list.
            prefStore.cacheAppData(config = updatedConfig)
            return RequestState.Success(Unit)
        }
    }
}
