/*
 * Reads and writes the stored emergency service and the user's option answers through
 * LocalPrefStore, taking one current value from each stored flow.
 */
package local

import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import kotlinx.coroutines.flow.first
import prefs.LocalPrefStore

/** The device's copy of the emergency service and of the user's answers. */
class LocalRepository(private val prefStore: LocalPrefStore) {
    suspend fun save(service: Service) = prefStore.saveEmergencyServiceSchema(service)

    /**
     * first suspends until the store's flow emits once, then returns that value and stops
     * collecting.
     */
    suspend fun getService(): Service = prefStore.serviceFlow.first()

    suspend fun getOptions(): Map<String, OptionItem> = prefStore.optionsFlow.first()

    suspend fun saveOptions(options: Map<String, OptionItem>) = prefStore.saveEmergencyUserData(options)
}
