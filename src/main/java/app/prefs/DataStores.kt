package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The store of the offline emergency cache. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("emergency_cache")
