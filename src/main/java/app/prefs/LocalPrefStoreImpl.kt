/*
 * Stores an options map and a Service schema as Gson JSON strings in a Preferences DataStore, and
 * exposes each as a flow. The save methods overwrite their own string key, and the flows parse the
 * JSON again on every DataStore emission. TypeTokens give Gson the full generic types for both
 * parse and write.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import prefs.LocalPrefStore

class LocalPrefStoreImpl(
    private val gson: Gson,
    private val context: Context
) : LocalPrefStore {

    private object PrefKeys {
        val emergencyFormKey = stringPreferencesKey("key_prefs_emerg_form")
        val emergencyServiceKey = stringPreferencesKey("key_prefs_emerg_service")

        /**
         * Keeps the Map<String, OptionItem> type that erasure would drop, so Gson builds
         * OptionItem values and not plain maps.
         */
        val userDataType: Type = object : TypeToken<Map<String, OptionItem>>() {}.type
        val serviceType: Type = object : TypeToken<Service>() {}.type
    }

    private val dataStore: DataStore<Preferences> = context.dataStore

    override suspend fun saveEmergencyUserData(userData: Map<String, OptionItem>) {
        // Replaces the whole stored map on each call; nothing is merged with earlier data.
        dataStore.edit { prefs ->
            prefs[PrefKeys.emergencyFormKey] = gson.toJson(userData, PrefKeys.userDataType) ?: ""
        }
    }

    override suspend fun saveEmergencyServiceSchema(service: Service) {
        dataStore.edit { prefs ->
            prefs[PrefKeys.emergencyServiceKey] = gson.toJson(service, PrefKeys.serviceType) ?: ""
        }
    }

    /**
     * Each collector starts its own collection of dataStore.data, and any change, even to the
     * service key, re-emits the parsed map. A missing key gives null JSON, which Gson parses to
     * null, so an empty map is emitted.
     */
    override val optionsFlow: Flow<Map<String, OptionItem>> =
        object : Flow<Map<String, OptionItem>> {
            override suspend fun collect(collector: FlowCollector<Map<String, OptionItem>>) {
                dataStore.data.collect(object : FlowCollector<Preferences> {
                    override suspend fun emit(value: Preferences) {
                        val map = value[PrefKeys.emergencyFormKey]
                        collector.emit(gson.fromJson(map, PrefKeys.userDataType) ?: emptyMap())
                    }
                })
            }
        }
    override val serviceFlow: Flow<Service> = object : Flow<Service> {
        override suspend fun collect(collector: FlowCollector<Service>) {
            dataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val service = value[PrefKeys.emergencyServiceKey]
                    // When no schema has been saved, Gson returns null and nothing is emitted, so
                    // collectors wait until saveEmergencyServiceSchema runs.
                    gson.fromJson<Service>(service, PrefKeys.serviceType)?.let { collector.emit(it) }
                }
            })
        }
    }
}
