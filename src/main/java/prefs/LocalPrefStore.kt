/*
 * Stores the emergency service schema and the user's answers on the device, and exposes each as a
 * flow of its current value.
 */
package prefs

import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import kotlinx.coroutines.flow.Flow

/** The emergency service and the user's form answers, kept on the device for offline use. */
interface LocalPrefStore {
    suspend fun saveEmergencyUserData(userData: Map<String, OptionItem>)

    suspend fun saveEmergencyServiceSchema(service: Service)

    /**
     * Answers are keyed by string, each with its chosen OptionItem.
     */
    val optionsFlow: Flow<Map<String, OptionItem>>

    val serviceFlow: Flow<Service>
}
