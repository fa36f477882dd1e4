/*
 * Wraps remote form, document, order, config, notification and upload calls as use case objects
 * that share one coroutine scope. UseCases builds that scope from the given context plus its own
 * Job, and creates each use case lazily, handing every one the same repository and scope. Each
 * nested class implements doWork by mapping its Params onto a single repository call, several of
 * them inserting parameter values into JSON filter strings. GetAppConfigUseCase is the only one
 * with two steps: it fetches first, then reads the stored config from an observed flow.
 */
package app.remote

import com.alsavel.model.PostPoliceResponse
import com.alsavel.model.Service
import com.alsavel.model.response.EmergencyAppConfig
import com.alsavel.model.response.FileUploadResponse
import com.alsavel.model.response.NotificationCount
import com.alsavel.model.response.NotificationItem
import domain.UseCase
import state.RequestState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.plus
import okhttp3.MultipartBody
import kotlin.coroutines.CoroutineContext

class UseCases @JvmOverloads constructor(
    repository: FormRemoteDataSource,
    coroutineContext: CoroutineContext = Dispatchers.Default,
) {

    /**
     * Adding this Job with plus replaces any Job in the given context, so it becomes the parent of
     * every coroutine launched in scope; cancelling it cancels all of them.
     */
    private var job: Job = Job()

    /**
     * The single scope passed to every use case below, exposed so they can satisfy the scope
     * property of the UseCase interface.
     */
    val scope: CoroutineScope = CoroutineScope(coroutineContext) + job

    /**
     * Kotlin's default lazy is synchronized, so the use case is built once on first access and
     * every later access returns that same instance.
     */
    val serviceUseCase: GetServiceUseCase by lazy { GetServiceUseCase(repository, scope) }

    val documentUseCase: GetDocumentUseCase by lazy { GetDocumentUseCase(repository, scope) }

    val orderUseCase: GetOrderUseCase by lazy { GetOrderUseCase(repository, scope) }

    val appConfigUseCase: GetAppConfigUseCase by lazy { GetAppConfigUseCase(repository, scope) }

    val notificationsUseCase: GetNotificationsUseCase by lazy {
        GetNotificationsUseCase(repository, scope)
    }

    val notificationCountUseCase: GetNotificationCountUseCase by lazy {
        GetNotificationCountUseCase(repository, scope)
    }

    val uploadFileUseCase: UploadFileUseCase by lazy { UploadFileUseCase(repository, scope) }

    val postPoliceUseCase: PostPoliceUseCase by lazy { PostPoliceUseCase(repository, scope) }

    val postFormUseCase: PostFormUseCase by lazy { PostFormUseCase(repository, scope) }

    class GetServiceUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<GetServiceUseCase.Params, Service> {

        data class Params(val slug: String)

        /**
         * Builds a where clause on serviceSlug and includes the related category with only name,
         * description and translations; for slug "tax" the filter starts
         * {"where":{"serviceSlug":"tax"}. The slug goes into the string as is, without escaping.
         */
        override suspend fun doWork(params: Params) = repository.getServiceSchema(
            url = """{"where":{"serviceSlug":"${params.slug}"},"include":[{"relation":"category","scope":{"fields":["name","description","translations"]}}]}""",
        )
    }

    class GetDocumentUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<GetDocumentUseCase.Params, String> {

        data class Params(val docURL: String)

        override suspend fun doWork(params: Params) = repository.getDocScript(
            url = params.docURL,
        )
    }
    /**
     * Takes two values: slug is sent as the url argument, and orderId becomes the requestRefId
     * match in the filter, which also sets withDocuments to true.
     */
    class GetOrderUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<GetOrderUseCase.Params, Map<String, Any?>> {

        data class Params(val slug: String, val orderId: String)

        override suspend fun doWork(params: Params) = repository.getOrderByID(
            url = params.slug,
            filter = """{"where":{"requestRefId":"${params.orderId}"},"withDocuments":true}""",
        )
    }

    class GetAppConfigUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope

    ) : UseCase.NoParams<EmergencyAppConfig?> {

        /**
         * Idle, Loading and Failure from the fetch pass straight through, so a failed fetch never
         * reaches the flow read.
         */
        override suspend fun doWork(): RequestState<EmergencyAppConfig?> {
            val result = repository.getAndCacheAppData()

            return when (result) {
                is RequestState.Idle -> RequestState.Idle
                is RequestState.Loading -> RequestState.Loading
                is RequestState.Failure -> result
                is RequestState.Success -> {
                    // Runs only after the fetch returns Success; firstOrNull suspends until the
                    // flow emits once, and gives null if it completes without emitting. Either a
                    // null here or a null emergencyAppConfig still yields Success(null), not a
                    // failure.
                    val appConfig = repository.observeConfig().firstOrNull()
                    RequestState.Success(appConfig?.emergencyAppConfig)
                }
            }
        }
    }

    class GetNotificationsUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<GetNotificationsUseCase.Params, List<NotificationItem>> {

        data class Params(val slug: String)

        override suspend fun doWork(params: Params) = repository.getNotifications(
            url = params.slug,
        )
    }

    class GetNotificationCountUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<GetNotificationCountUseCase.Params, NotificationCount> {

        /**
         * By default the count covers only unseen notifications; a caller can pass any other JSON
         * where string.
         */
        data class Params(val slug: String, val where: String = """{"isSeen":false}""")

        override suspend fun doWork(params: Params) = repository.getNotificationsCount(
            url = params.slug,
            where = params.where,
        )
    }

    class UploadFileUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<UploadFileUseCase.Params, FileUploadResponse> {

        /**
         * The file content travels as a String in encodedFile and is passed on unchanged with the
         * other four fields.
         */
        data class Params(
            val activityId: String,
            val serviceSlug: String,
            val uuid: String,
            val fileType: String,
            val encodedFile:String
        )

        override suspend fun doWork(params: Params) = repository.uploadFile(
            activityId = params.activityId,
            serviceSlug = params.serviceSlug,
            uuid = params.uuid,
            fileType = params.fileType,
            encodedFile = params.encodedFile
        )
    }

    class PostPoliceUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<PostPoliceUseCase.Params, PostPoliceResponse> {

        data class Params(
            val activityId: String,
            val serviceSlug: String,
            val uuid: String,
            val fileName: String,
            val fileType: String,
        )

        /**
         * All five Params fields are forwarded by name, one to one.
         */
        override suspend fun doWork(params: Params) = repository.createPostPolicy(
            activityId = params.activityId,
            serviceSlug = params.serviceSlug,
            uuid = params.uuid,
            fileName = params.fileName,
            fileType = params.fileType,
        )
    }

    class PostFormUseCase(
        private val repository: FormRemoteDataSource,
        override val scope: CoroutineScope,
    ) : UseCase.WithParams<PostFormUseCase.Params, Unit> {

        data class Params(
            val url: String,
            val fields: List<MultipartBody.Part>,
        )

        /**
         * The multipart parts must already be built by the caller; this use case only forwards
         * them with the target url, and its result carries no data.
         */
        override suspend fun doWork(params: Params) = repository.uploadFileMultiPart(
            url = params.url,
            fields = params.fields,
        )
    }
}
