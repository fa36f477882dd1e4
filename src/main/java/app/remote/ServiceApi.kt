/*
 * Declares the Retrofit endpoints for form submission, field lookups, services, app data, document
 * upload and notifications. Every call is a suspend function and sends a device: ANDROID header.
 */
package app.remote

import com.alsavel.model.OptionItem
import com.alsavel.model.PostPoliceResponse
import com.alsavel.model.Service
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.request.PostPolicy
import com.alsavel.model.request.PostUploadBase64Body
import com.alsavel.model.response.AppData
import com.alsavel.model.response.FileUploadResponse
import com.alsavel.model.response.NotificationCount
import com.alsavel.model.response.NotificationItem
import com.alsavel.model.response.SubmitResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ServiceApi {

    /**
     * Paths beginning with / resolve against the host root of the base URL. The wildcard
     * suppression lets Retrofit see the body as Map<String, Object>.
     */
    @Headers("device: ANDROID")
    @POST("/api/{slug}")
    suspend fun submitForm(
        @Path("slug") slug: String,
        @Body form: Map<String, @JvmSuppressWildcards Any?>
    ): SubmitResponse

    /**
     * Sends an explicit JSON content type and an empty cookie header, and returns the options the
     * server gives for a field.
     */
    @Headers(
        "Content-Type: application/json",
        "cookie: ",
        "device: ANDROID"
    )
    @POST("/api/{slug}/fieldHandler")
    suspend fun fieldHandler(
        @Path("slug") slug: String,
        @Body fieldHandlerRequest: FieldHandlerRequest
    ): ArrayList<OptionItem>

    /**
     * The filter string goes as a query parameter, and a null result is allowed.
     */
    @Headers("device: ANDROID")
    @GET("/api/{slug}/findOne")
    suspend fun findDocument(
        @Path("slug") slug: String,
        @Query("filter") filters: String,
    ): Map<String, @JvmSuppressWildcards Any?>?

    @Headers(
        "Content-Type: application/json",
        "cookie: ",
        "device: ANDROID"
    )
    /**
     * Fetches any given URL and returns its body as a string.
     */
    @GET
    suspend fun fetchRaw(@Url url: String): String

    @Headers("device: ANDROID")
    @GET("/api/dynamic_services/findOne")
    suspend fun findService(@Query("filter") filter: String): Service

    /**
     * Multipart upload to a URL chosen by the caller; no response value is returned.
     */
    @Headers("device: ANDROID")
    @Multipart
    @POST
    suspend fun uploadFields(@Url url: String, @Part formFields: List<MultipartBody.Part>)

    @Headers("device: ANDROID")
    @GET("/api/misc/appData")
    suspend fun fetchAppData(): AppData

    @Headers("device: ANDROID")
    @POST("/api/Documents/createPostPolicy")
    suspend fun createPostPolicy(
        @Body postPolicy: PostPolicy
    ): PostPoliceResponse

    @Headers(
        "content-type: application/json;charset=UTF-8",
        "device: ANDROID",
    )
    /**
     * Uploads a document sent as base64 in a JSON body with a UTF-8 charset.
     */
    @POST("/api/Documents/upload")
    suspend fun uploadDocument(
        @Body postUploadBase64Body: PostUploadBase64Body
    ): FileUploadResponse

    /**
     * The device token and service slug go as headers, and the filter as the where query.
     */
    @Headers("device: ANDROID")
    @GET("/api/Notifications/count")
    suspend fun countNotifications(
        @Header("device-token") deviceToken: String,
        @Header("anonymous-service-slug") slug: String,
        @Query("where") filters: String,
    ): NotificationCount

    /**
     * Sends the same identifying headers as the count call, without a filter.
     */
    @Headers("device: ANDROID")
    @GET("/api/Notifications")
    suspend fun fetchNotifications(
        @Header("device-token") deviceToken: String,
        @Header("anonymous-service-slug") slug: String
    ): List<NotificationItem>

}
