/*
 * Reads the whole file behind a Uri and returns its Base64 text, using flag 2 (NO_WRAP) so the
 * output has no line breaks. On IOException it prints the stack trace and returns null.
 */
package app.form.mapper;

import java.io.File;
import java.io.IOException;
import kotlin.io.FilesKt;

public final  class FileBase64Encoder {

    public static final String encodeToBase64(android.content.Context context, android.net.Uri uri) {

        java.lang.String string = null;

        try {
            File file = UriUtils.getFile(uri, context);
            byte[] bytes = FilesKt.readBytes(file);
            string = android.util.Base64.encodeToString(bytes, 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

}
