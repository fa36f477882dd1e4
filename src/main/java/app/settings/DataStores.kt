package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The store of the app's settings: the cached config and the tokens. */
val Context.prefDataStore: DataStore<Preferences> by preferencesDataStore("app_settings")
