/*
 * Turns a picked Uri into a java.io.File that can be read directly. File Uris are used where they
 * stand; any other scheme is read through the ContentResolver into the cache directory.
 */
package app.form.mapper

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** A readable file for a picked Uri: a file Uri is the file itself, content is copied to the cache. */
object FileResolver {
    @Throws(IOException::class)
    fun getFile(context: Context, uri: Uri): File {
        // A file Uri with no path fails requireNotNull with IllegalArgumentException.
        if (uri.scheme == "file") return File(requireNotNull(uri.path))
        // Only the text after the last slash is kept, so "primary:Download/a.pdf" becomes "a.pdf".
        // A null or blank segment falls back to "picked".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked"
        // Picks that share a name write to the same cache file, and the later copy replaces the
        // earlier one.
        val file = File(context.cacheDir, name)
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        // use closes both streams, even when the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
