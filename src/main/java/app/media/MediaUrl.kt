/*
 * Turns a stored file path into a full address: absolute http or https URLs pass through, and
 * others are joined to the portal base.
 */
package app.media

import app.core.ServerAddress

object MediaUrl {
    /** A stored file's address; one relative to the portal gets the portal's host. */
    fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else ServerAddress.of("https://portal.example/" + url.trimStart('/'))
}
