/*
 * Stores app settings in a Jetpack DataStore of string preferences and exposes them as flows. The
 * writers cacheAppData and setFcmToken change the store inside a DataStore edit transaction. Each
 * flow collects dataStore.data and passes every Preferences snapshot to a small collector, which
 * picks one key and then decodes it or falls back to a default. JSON values go through the shared
 * Gson with the TypeTokens in PrefKeys, so the code that writes a key and the code that reads it
 * must use the same type. The flows are cold: each collection opens its own subscription and emits
 * again after every edit.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alsavel.model.response.Config
import com.alsavel.model.response.LoginResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.io.IOException

/**
 * The nested flow classes reach the private gson and PrefKeys through the prefStoreImpl reference
 * they are given.
 */
class PrefStoreImpl(
    private val gson: Gson,
    private val context: Context
) : PrefStore {

    /**
     * Every flow below reads this same store, so an edit made through it reaches all of them.
     */
    private val dataStore: DataStore<Preferences> = context.prefDataStore

    /**
     * Emits a LoginResponse for each snapshot, and a missing value decodes to LoginResponse()
     * rather than null.
     */
    val loginResponseFlow: Flow<LoginResponse> = LoginResponseFlow(dataStore.data, this)

    /**
     * Decodes the JSON written by cacheAppData and emits Config.DEFAULT until something has been
     * cached.
     */
    override val configFlow: Flow<Config> = ConfigFlow(dataStore.data, this)

    /**
     * Emits "" rather than null when no token is stored, even though the type is nullable.
     */
    override val accessTokenFlow: Flow<String?> = AccessTokenFlow(dataStore.data)

    override val fcmTokenFlow: Flow<String?> = FcmTokenFlow(dataStore.data)

    // Read errors of the data store fall back to empty preferences.
    private val profileFlow = ProfileMapFlow(
        dataStore.data.catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        },
        this
    )
    /**
     * Built on accessTokenFlow rather than the raw store, so a missing key arrives as "" and maps
     * to false, while a token such as "abc" maps to true.
     */
    private val loggedInFlow = LoggedInFlow(accessTokenFlow)
    private val userLangFlow = UserLangFlow(dataStore.data)


    /**
     * Serializes with configType so the stored JSON matches what ConfigFlowCollector parses, and
     * the edit suspends until the change is written.
     */
    override suspend fun cacheAppData(config: Config) {
        dataStore.edit { preferences ->
            preferences[PrefKeys.appDataKey] =
                gson.toJson(config, PrefKeys.configType) ?: ""
        }
    }

    /**
     * Replaces any earlier token, and collectors of fcmTokenFlow receive the new value with the
     * next snapshot.
     */
    override suspend fun setFcmToken(fcmToken: String) {
        dataStore.edit {
            it[PrefKeys.fcmTokenKey] = fcmToken
        }
    }

    /**
     * Only IOException is caught here, so any other failure from the first read reaches the
     * caller.
     */
    override suspend fun wormUpDataStoreForSynchronousCall() {
        try {
            dataStore.data.first()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * These key names are what is saved on disk, so renaming one leaves values saved under the old
     * name unread.
     */
    private object PrefKeys {
        val showCompletedKey = stringPreferencesKey("show_completed")
        val accessTokenKey = stringPreferencesKey("key_prefs_access_token")
        val fcmTokenKey = stringPreferencesKey("key_prefs_fcm_token")
        val userLangKey = stringPreferencesKey("key_prefs_user_Lang")

        val appDataKey = stringPreferencesKey("KEY_PREFS_APP_DATA")

        /**
         * The TypeTokens keep the generic type for Gson, and mapType lets any object be read back
         * as a map from field names to values.
         */
        val loginResponseType = object : TypeToken<LoginResponse>() {}.type
        val mapType = object : TypeToken<Map<String, Any?>>() {}.type


        val configType = object : TypeToken<Config>() {}.type
    }


/**
 * Wraps the downstream collector around the preference stream, so nothing is read until collect is
 * called.
 */
private class LoginResponseFlow(
    private val loginDataStore: Flow<Preferences>,
    private val prefStoreImpl: PrefStoreImpl,
) : Flow<LoginResponse> {
    override suspend fun collect(collector: FlowCollector<LoginResponse>) =
        loginDataStore.collect(
            LoginResponseFlowCollector(collector, prefStoreImpl)
        )
}

// The login response is read from the show_completed key.
private class LoginResponseFlowCollector(
    private val loginResponseCollector: FlowCollector<LoginResponse>,
    private val prefStoreImpl: PrefStoreImpl,
) : FlowCollector<Preferences> {
    /**
     * Gson returns null for empty input, so a missing key goes from "" to null and then to
     * LoginResponse().
     */
    override suspend fun emit(value: Preferences) {
        value[PrefKeys.showCompletedKey]
            .let { prefStoreImpl.gson.fromJson<LoginResponse>(it ?: "", PrefKeys.loginResponseType) ?: LoginResponse() }
            .also { loginResponse ->
                loginResponseCollector.emit(loginResponse)
            }
    }
}

private class ConfigFlow(
    private val starsDataStore: Flow<Preferences>,
    private val prefStoreImpl: PrefStoreImpl,
) : Flow<Config> {
    override suspend fun collect(collector: FlowCollector<Config>) =
        starsDataStore.collect(
            ConfigFlowCollector(collector, prefStoreImpl)
        )
}

private class ConfigFlowCollector(
    private val configCollector: FlowCollector<Config>,
    private val prefStoreImpl: PrefStoreImpl,
) : FlowCollector<Preferences> {
    /**
     * For example, with no KEY_PREFS_APP_DATA entry the lambda parses "", Gson yields null, and
     * Config.DEFAULT is emitted.
     */
    override suspend fun emit(value: Preferences) {
        value[PrefKeys.appDataKey]
            .let { prefStoreImpl.gson.fromJson<Config>(it ?: "", PrefKeys.configType) ?: Config.DEFAULT }
            .also { config ->
                configCollector.emit(config)
            }
    }
}

/**
 * Emits the profile of the stored login response as a map, and its upstream replaces read IO
 * errors with empty preferences.
 */
private class ProfileMapFlow(
    private val starsDataStore: Flow<Preferences>,
    private val prefStoreImpl: PrefStoreImpl,
) : Flow<Map<String, Any?>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) =
        starsDataStore.collect(
            ProfileMapFlowCollector(collector, prefStoreImpl)
        )
}

private class ProfileMapFlowCollector(
    private val starsDataStoreCollector: FlowCollector<Map<String, Any?>>,
    private val prefStoreImpl: PrefStoreImpl,
) : FlowCollector<Preferences> {
    /**
     * The incoming snapshot itself is not read; each emission takes one value from
     * loginResponseFlow through firstOrNull, serializes its profile, and parses that JSON back
     * with mapType.
     */
    override suspend fun emit(value: Preferences) {
        prefStoreImpl.loginResponseFlow.firstOrNull()?.profile
            .let { prefStoreImpl.gson.toJson(it) }
            .let { prefStoreImpl.gson.fromJson<Map<String, Any?>>(it, PrefKeys.mapType) }
            .also { mapOfProfile ->
                starsDataStoreCollector.emit(mapOfProfile)
            }
    }
}

/**
 * Emits whether a non-empty access token is stored.
 */
private class LoggedInFlow(
    private val accessTokenFlow: Flow<String?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        accessTokenFlow.collect(
            LoggedInFlowCollector(collector)
        )

}

private class LoggedInFlowCollector(
    private val loggedInCollector: FlowCollector<Boolean>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        loggedInCollector.emit(!value.isNullOrEmpty())
    }
}

private class AccessTokenFlow(
    private val starsDataStore: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        starsDataStore.collect(
            AccessTokenFlowCollector(collector)
        )

}

private class AccessTokenFlowCollector(
    private val accessTokenCollector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    /**
     * A null value becomes "", so this collector never passes null downstream.
     */
    override suspend fun emit(value: Preferences) {
        value[PrefKeys.accessTokenKey]
            .also { accessToken ->
                accessTokenCollector.emit(accessToken ?: "")
            }
    }
}

private class FcmTokenFlow(
    private val starsDataStore: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        starsDataStore.collect(
            FcmTokenFlowCollector(collector)
        )

}

private class FcmTokenFlowCollector(private val fcmTokenCollector: FlowCollector<String?>) : FlowCollector<Preferences> {
    /**
     * Follows the same rule as the access token collector: a missing token is emitted as "".
     */
    override suspend fun emit(value: Preferences) {
        value[PrefKeys.fcmTokenKey]
            .also { fcmToken ->
                fcmTokenCollector.emit(fcmToken ?: "")
            }
    }
}

/**
 * Reads the language key straight from the store and emits "" when it is unset.
 */
private class UserLangFlow(
    private val starsDataStore: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        starsDataStore.collect(
            UserLangFlowCollector(collector)
        )

}

private class UserLangFlowCollector(private val langCollector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[PrefKeys.userLangKey]
            .also { lang ->
                langCollector.emit(lang ?: "")
            }
    }
}

}
