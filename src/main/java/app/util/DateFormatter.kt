/*
 * Converts date strings between the server's UTC timestamp form and display or caller-given
 * patterns, building a fresh SimpleDateFormat on every call. The text overloads go through parse,
 * so a raw server string can be shown in any pattern, and input that does not parse comes back
 * unchanged.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The app's one date helper: the server's ISO-8601 UTC times, and how the screens show them. */
object DateFormatter {
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DISPLAY_PATTERN = "dd/MM/yyyy hh:mm a"

    /**
     * A new formatter on every call means no SimpleDateFormat, which is not thread-safe, is ever
     * shared between callers.
     */
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        // Only the server pattern is pinned to UTC here; display and other patterns follow the
        // device's default time zone.
        if (pattern == SERVER_PATTERN) timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Now, as milliseconds since the epoch; it names a base64 upload. */
    @JvmStatic
    fun currentTimestamp(): String = System.currentTimeMillis().toString()

    /** A server time (with or without its milliseconds), or null when it is not one. */
    @JvmStatic
    @JvmOverloads
    fun parse(raw: String, pattern: String = SERVER_PATTERN): Date? = try {
        formatter(pattern).parse(raw)
    } catch (e: ParseException) {
        // When the server pattern fails, a second try accepts the same form without milliseconds.
        // Any other pattern that fails simply gives null.
        if (pattern == SERVER_PATTERN) runCatching { formatter("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(raw) }.getOrNull() else null
    }

    /** A date as the pattern writes it; no date gives "". */
    @JvmStatic
    fun format(date: Date?, pattern: String): String = date?.let { formatter(pattern).format(it) }.orEmpty()

    /** A server time as the pattern writes it; text that is no server time comes back as it is. */
    @JvmStatic
    fun format(raw: String, pattern: String): String = parse(raw)?.let { format(it, pattern) } ?: raw

    /** A time picked on the device, in milliseconds, as the server takes it. */
    @JvmStatic
    fun format(millis: Long): String = formatter(SERVER_PATTERN).format(Date(millis))

    /** A server time as the screens show it. */
    @JvmStatic
    fun formatDate(raw: String): String = format(raw, DISPLAY_PATTERN)
}
