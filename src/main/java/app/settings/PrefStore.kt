package app.settings

import com.alsavel.model.response.Config
import kotlinx.coroutines.flow.Flow

interface PrefStore {
    suspend fun cacheAppData(config: Config)

    suspend fun setFcmToken(fcmToken: String)

    val configFlow: Flow<Config>

    /**
     * Nullable in type, but the shown store emits an empty string when no token is stored.
     */
    val fcmTokenFlow: Flow<String?>

    val accessTokenFlow: Flow<String?>

    /**
     * Reads the first value of the data store so that it is loaded before later reads.
     * IO errors are only printed.
     */
    suspend fun wormUpDataStoreForSynchronousCall()
}
