/*
 * Rewrites an address for the emerg.server property. Trailing slashes on the property are trimmed,
 * then the URL's raw path and query are appended; any fragment is dropped.
 */
package app.core

import java.net.URI

/**
 * The setting that points the server addresses the code names at another server: the system
 * property emerg.server (e.g. http://127.0.0.1:8080) takes the place of their scheme, host and
 * port. Unset, the code's own addresses stay.
 */
object ServerAddress {
    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty("emerg.server") ?: return url
        val uri = URI(url)
        // A URI with no path contributes nothing, and a query is appended only when present. A
        // malformed url makes URI throw before this line runs.
        return server.trimEnd('/') + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
