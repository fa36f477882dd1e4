package logging

import android.util.Log

/** The app's log. */
object Logger {
    /**
     * Every message goes to logcat at debug level under this one tag.
     */
    private const val TAG = "EMERG"

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
