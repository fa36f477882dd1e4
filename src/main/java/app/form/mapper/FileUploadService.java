/*
 * Declares the file operations the form needs as Kotlin suspend functions, each taking a
 * Continuation and returning Object. They resolve a Uri to a file path for an authority, upload a
 * file to a URL with the result wrapped in a RequestState of the server body, and convert a Uri to
 * a local Uri. A plain check tells whether a Uri is supported for a URL.
 */
package app.form.mapper;

import android.net.Uri;

import com.alsavel.model.response.FileUploadServerBody;

import state.RequestState;
import kotlin.coroutines.Continuation;

public interface FileUploadService {

    //Resolve Absolute File --------------------------------------------
    Object resolveFilePath(Uri uri, String authority, Continuation<? super String> $completion);

    //Upload File --------------------------------------------
    Object uploadFile(
            String url,
            String fileName,
            String authority,
            Uri file,
            Continuation<? super RequestState<FileUploadServerBody>> $completion
    );

    //To Local Format --------------------------------------------
    Object toLocalUri(
            Uri file,
            Continuation<? super Uri> $completion
    );

    // File Supported --------------------------------------------
    boolean isSupportedFile(Uri uri, String url);

}
