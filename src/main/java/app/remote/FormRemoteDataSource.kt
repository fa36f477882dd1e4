/*
 * Wraps the calls of a ServiceApi in suspend functions, and most of them return a RequestState
 * built by the inherited request helper. It also reads and writes cached values through a
 * PrefStore. Most methods are a single pass-through call. getAndCacheAppData also stores the
 * fetched config, and the notification methods first read the current token from a preference
 * flow. The PrefStore is the only state the methods share, and they need no fixed call order.
 */
package app.remote

import app.settings.PrefStore
import com.alsavel.model.OptionItem
import com.alsavel.model.PostPoliceResponse
import com.alsavel.model.Service
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.request.PostPolicy
import com.alsavel.model.request.PostUploadBase64Body
import com.alsavel.model.response.AppData
import com.alsavel.model.response.Config
import com.alsavel.model.response.FileUploadResponse
import com.alsavel.model.response.NotificationCount
import com.alsavel.model.response.NotificationItem
import com.alsavel.model.response.SubmitResponse
import com.google.gson.Gson
import okhttp3.MultipartBody
import state.RequestState
import state.isSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.util.DateFormatter

/**
 * JvmOverloads gives Java callers a constructor without the dispatcher, which then defaults to
 * Dispatchers.IO. The gson and dispatcher properties override members declared by ApiClient.
 */
class FormRemoteDataSource @JvmOverloads constructor(
    private val service: ServiceApi,
    private val prefStore: PrefStore,
    override val gson: Gson,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ApiClient {

    /**
     * This comes from the preference store rather than the network, so it reflects what was
     * cached, not a fresh fetch.
     */
    fun observeConfig(): Flow<Config?> = prefStore.configFlow

    suspend fun createPostPolicy(
        activityId: String,
        serviceSlug: String,
        uuid: String,
        fileName: String,
        fileType: String,
    ): RequestState<PostPoliceResponse> = request {
        // The body renames the arguments: uuid is sent as field and serviceSlug as model.
        service.createPostPolicy(
            PostPolicy(
                activityId = activityId,
                field = uuid,
                fileName = fileName,
                fileType = fileType,
                model = serviceSlug,
            )
        )
    }

    private suspend fun appData(): RequestState<AppData> = request { service.fetchAppData() }


    /**
     * The fetched result is returned unchanged whether it succeeded or failed. After a failure the
     * cache is left untouched.
     */
    suspend fun getAndCacheAppData(): RequestState<AppData> {
        val result = appData()

        // Only a successful response carries a config worth caching.
        if (result.isSuccess()) {
            (result as RequestState.Success<AppData>).data.config.also {
                prefStore.cacheAppData(it)
            }
        }

        return result
    }

    suspend fun getDocScript(url: String): RequestState<String> = request { service.fetchRaw(url) }

    suspend fun getNotifications(url: String): RequestState<List<NotificationItem>> {
        // first() suspends until the flow emits once and takes that value. A null token becomes an
        // empty string and is still sent.
        val token = prefStore.fcmTokenFlow.first().orEmpty()
        return request { service.fetchNotifications(token, url) }
    }

    suspend fun getNotificationsCount(
        url: String,
        where: String,
    ): RequestState<NotificationCount> {
        // This reads the token the same way getNotifications does, so a missing token is sent as
        // empty here too.
        val token = prefStore.fcmTokenFlow.first().orEmpty()
        return request { service.countNotifications(token, url, where) }
    }

    suspend fun getOptions(
        fieldId: String,
        handlerRequest: FieldHandlerRequest,
    ): RequestState<List<OptionItem>> = request { service.fieldHandler(fieldId, handlerRequest) }

    suspend fun getOrderByID(
        url: String,
        filter: String,
    ): RequestState<Map<String, Any?>> = request {
        // An empty body is an order with nothing in it, not an error.
        service.findDocument(
            url,
            filter
        ).orEmpty()
    }

    suspend fun getServiceSchema(url: String): RequestState<Service> =
        request { service.findService(url) }

    suspend fun submit(
        formId: String,
        fields: Map<String, Any?>,
    ): RequestState<SubmitResponse> = request { service.submitForm(formId, fields) }

    suspend fun uploadFile(
        activityId: String,
        serviceSlug: String,
        uuid: String,
        fileType: String,
        encodedFile: String,
    ): RequestState<FileUploadResponse> = request {
        // The uploaded file is named with the current timestamp rather than a name from the
        // caller, unlike createPostPolicy, which takes fileName.
        val timestamp = DateFormatter.currentTimestamp()

        val body = PostUploadBase64Body(
            activityId = activityId,
            model = serviceSlug,
            field = uuid,
            fileName = timestamp,
            fileType = fileType,
            encodedFile = encodedFile
        )

        service.uploadDocument(body)
    }

    suspend fun uploadFileMultiPart(
        url: String,
        fields: List<MultipartBody.Part>,
    ): RequestState<Unit> {

        // Unit means the caller learns only whether the upload succeeded or failed, with no
        // response data.
        return request { service.uploadFields(url, fields) }
    }
}
