package app.util

/** The app's one date helper. */
object DateFormatter {
    /** Now, as milliseconds since the epoch; it names a base64 upload. */
    @JvmStatic
    fun currentTimestamp(): String = System.currentTimeMillis().toString()
}
