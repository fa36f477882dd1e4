/*
 * Lets shared request code reach each data source's JSON reader and coroutine dispatcher.
 */
package app.remote

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher

/** A data source whose calls go through request: the Gson that reads error bodies, the dispatcher they run on. */
interface ApiClient {
    val gson: Gson
    val dispatcher: CoroutineDispatcher
}
