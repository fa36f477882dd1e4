/*
 * Helpers for Android Uris. getMimeType asks the ContentResolver for content Uris, maps the file
 * extension through MimeTypeMap for file Uris, and returns null for any other or missing scheme.
 * getFile delegates to FileResolver and lets its IOException propagate; FileBase64Encoder relies
 * on it.
 */
package app.form.mapper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public final  class UriUtils  {

    // Extension to extract MIME type from a Uri
    public static final String getMimeType(android.net.Uri uri, android.content.Context context) {
        String type = null;
        String scheme = uri.getScheme();

        if ("content".equals(scheme)) {
            type = context.getContentResolver().getType(uri);
        } else if ("file".equals(scheme)) {
            android.webkit.MimeTypeMap singleton = android.webkit.MimeTypeMap.getSingleton();
            String fileExtensionFromUrl = android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            Locale locale = Locale.US;
            // Locale.US keeps lowercasing independent of the device language, so "PDF" becomes
            // "pdf" before lookup; a missing extension finds no type.
            String lowerCase = ((java.lang.String) fileExtensionFromUrl).toLowerCase(locale);

            type = singleton.getMimeTypeFromExtension(lowerCase);
        }

        return type;
    }

    // Extension to convert Uri to actual File (on Android)

    public static final File getFile(android.net.Uri uri, android.content.Context context) throws IOException {
        return FileResolver.INSTANCE.getFile(context, uri);
    }
}
