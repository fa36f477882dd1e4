package app.form.mapper;

import android.net.Uri;

import com.alsavel.model.response.FileUploadServerBody;

import state.RequestState;

/**
 * File steps a form needs: resolving a path, uploading to a url, converting to a local Uri and
 * checking whether a file is accepted.
 */
public interface FileUploadService {

    //Resolve Absolute File --------------------------------------------
    Object resolveFilePath(android.net.Uri uri, String authority, x9.d_2<? super String> $completion);

    //Upload File --------------------------------------------
    Object uploadFile(
            String url,
            String fileName,
            String authority,
            Uri file,
            x9.d_2<? super RequestState<FileUploadServerBody>> $completion
    );

    //To Local Format --------------------------------------------
    Object toLocalUri(
            Uri file,
            x9.d_2<? super Uri> $completion
    );

    // File Supported --------------------------------------------
    boolean isSupportedFile(Uri uri, String url);

}
