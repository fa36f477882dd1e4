/*
 * Uploads a file picked by content Uri and prepares it beforehand: the stored config picks between
 * a policy-based multipart form upload and a base64 upload through a use case. On the policy path,
 * createPolicyUseCase first returns a URL and form fields. Those fields, the content type and the
 * file are then posted via multiPartUploadUseCase. The size check, image compression and path
 * lookup each resolve the Uri to a File through UriUtils.
 */
package app.form.mapper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.remote.UseCases
import app.settings.AppSettingsUseCases
import com.alsavel.model.PostPoliceResponse
import com.alsavel.model.response.Config
import com.alsavel.model.response.FileUploadResponse
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import state.RequestState
import state.dataOrNull
import state.failure
import state.isSuccess
import java.util.Locale

class FileUploaderImpl(
    private val activity: Context,
    private val uploadFileUseCase: UseCases.UploadFileUseCase,
    private val createPolicyUseCase: UseCases.PostPoliceUseCase,
    private val appConfigLocallyUseCase: AppSettingsUseCases.AppConfigLocallyUseCase,
    private val multiPartUploadUseCase: UseCases.PostFormUseCase
) : FileUploadService {

    /**
     * When the stored config can't be read or holds no data, Config.DEFAULT is used, so upload
     * routing always has a config.
     */
    private suspend fun getConfig(): Config {
        val result = appConfigLocallyUseCase.execute()
        return if (result.isSuccess() && result.dataOrNull != null) {
            result.dataOrNull!!
        } else {
            Config.DEFAULT
        }
    }

    /**
     * Matching is exact, so callers must pass an already lowercased extension ("JPG" would not
     * match).
     */
    private fun isSupportedExtension(extension: String): Boolean {
        val extensions = arrayListOf("jpg", "jpeg", "png")
        return extensions.any { it == extension }
    }

    private suspend fun uploadMultiPart(
        policeResponse: PostPoliceResponse,
        fields: List<MultipartBody.Part>
    ): RequestState<FileUploadResponse> {
        val result = multiPartUploadUseCase.execute(
            UseCases.PostFormUseCase.Params(
                policeResponse.url,
                fields
            )
        )

        // On success the result is the FileUploadResponse carried by the policy response, not
        // anything returned by the form post.
        return if (result.isSuccess()) {
            policeResponse.data.copy()
            RequestState.Success(policeResponse.data)
        } else {
            val failure = result.failure
            RequestState.Failure(failure?.exception, failure?.errorBody)
        }
    }

    private suspend fun uploadWithMinIO(
        nodeId: String,
        instanceId: String,
        label: String,
        uri: Uri
    ): RequestState<FileUploadResponse> {
        val file = UriUtils.getFile(uri, activity)
        // An unknown MIME type becomes an empty string, which toMediaTypeOrNull turns into a null
        // media type for the file body.
        val contentType = UriUtils.getMimeType(uri, activity) ?: ""
        val policyResult = createPolicyUseCase.execute(
            UseCases.PostPoliceUseCase.Params(
                nodeId,
                instanceId,
                label,
                file.name,
                contentType
            )
        )
        // A failed policy call, or a successful one with no data, ends the upload with that call's
        // exception and error body.
        if (!policyResult.isSuccess() || policyResult.dataOrNull == null) {
            val failure = policyResult.failure
            return RequestState.Failure(failure?.exception, failure?.errorBody)
        }
        val policyData = policyResult.dataOrNull!!
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Policy fields are added first, then Content-Type, then the file part, and the built
        // parts keep that order.
        for ((key, value) in policyData.formData) {
            builder.addFormDataPart(key, value)
        }
        builder.addFormDataPart("Content-Type", contentType)

        val body = file.asRequestBody(contentType.toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, body)

        val fields = builder.build().parts
        return uploadMultiPart(policyData, fields)
    }

    override suspend fun uploadFile(
        node: String,
        instance: String,
        label: String,
        uri: Uri
    ): RequestState<FileUploadResponse> {

        val config = getConfig()
        // Uploads take the policy path only when minIOConfig.usingMinIO is set; otherwise the file
        // is sent inline as base64.
        if (config.minIOConfig.usingMinIO) {
            return uploadWithMinIO(node, instance, label, uri)
        }

        val encoded = FileBase64Encoder.encodeToBase64(activity, uri)!!

        // The type string comes from the content resolver, and the whole file content travels
        // base64-encoded in the params.
        val params = UseCases.UploadFileUseCase.Params(
            node, instance, label,
            activity.contentResolver.getType(uri).toString(),
            encoded
        )

        return uploadFileUseCase.execute(params)
    }

    override fun isSupportedFile(uri: Uri, maxAllowedLength: String): Boolean {
        val file = UriUtils.getFile(uri, activity)
        // Integer division truncates, e.g. 1,572,864 bytes gives 1536 KB, which passes a "2" limit
        // (2048) but fails a fallback 1 MB limit (1024).
        val kb = file.length() / 1024

        // The limit is given in megabytes; an unparsable value falls back to 1 MB.
        return kb <= (maxAllowedLength.toIntOrNull() ?: 1) * 1024L
    }

    override suspend fun toLocalUri(uri: Uri): Uri {
        val file = UriUtils.getFile(uri, activity)
        // Lowercased so "IMG.JPG" yields "jpg" and passes the extension check; other types return
        // the original uri uncompressed.
        val extension = file.extension.lowercase(Locale.getDefault())

        if (!isSupportedExtension(extension)) {
            return uri
        }

        val originalSize = "${file.length() / 1024}KB"

        // Output is always re-encoded as PNG at 720x720 resolution and quality 20, whatever the
        // input format was.
        val compressedFile = Compressor.compress(activity, file) {
            resolution(720, 720)
            quality(20)
            format(Bitmap.CompressFormat.PNG)
            size(1024L)
        }

        val resizedSize = "${compressedFile.length() / 1024}KB"

        Logger.debug("File ${file.name} is compressed from: $originalSize >>> $resizedSize")

        return Uri.fromFile(compressedFile)
    }

    override suspend fun resolveFilePath(uri: Uri, label: String): String {
        return UriUtils.getFile(uri, activity).absolutePath
    }
}
