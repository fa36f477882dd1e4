/*
 * Builds the data layer as the app/di factories wire it: Gson, an OkHttp client with the logout,
 * language and logging interceptors, the API service, the preference store, the repository and
 * UseCases. Each test then checks the RequestState a call returns. A fresh EmergServer is started
 * on a free port for every test. buildTheGraph sets the emerg.server property to that server's
 * address before any factory runs, and stop clears it after the server stops. Tests unwrap a
 * Success with data() or cast to RequestState.Failure to read its code, exception and bodies.
 */
package app.remote

import android.app.Application
import android.util.Base64
import app.core.AcceptLanguageInterceptor
import app.core.LogoutResponseInterceptor
import app.core.NullOnEmptyConverterFactory
import app.core.ServerAddress
import app.di.ApiServiceFactory
import app.di.GsonFactory
import app.di.LoggingInterceptorFactory
import app.di.NetworkModule
import app.di.OkHttpClientFactory
import app.di.RepositoryFactory
import app.di.RepositoryModule
import app.di.UseCasesModule
import app.prefs.LocalPrefStoreImpl
import app.settings.PrefStoreImpl
import com.alsavel.model.OptionItem
import com.alsavel.model.response.LoginResponse
import com.alsavel.model.request.Data
import com.alsavel.model.request.FieldHandlerRequest
import java.io.IOException
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.EmergServer
import state.RequestState

/** Each job of the data layer, run through UseCases as app/di builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var server: EmergServer
    private lateinit var okHttp: OkHttpClient
    private lateinit var prefStore: PrefStoreImpl
    private lateinit var repository: FormRemoteDataSource
    private lateinit var useCases: UseCases

    @Before
    fun buildTheGraph() {
        // Port 0 lets the server take any free port, which address() reports back. Unlike StandIn,
        // this test serves the data directory directly rather than a temporary copy.
        server = EmergServer.start(0, Path.of("stubs/server/data"))
        // Set before the factories run and cleared in stop, so the property never outlives this
        // test's server.
        System.setProperty("emerg.server", server.address())
        val context = RuntimeEnvironment.getApplication()
        val network = NetworkModule()
        val gson = GsonFactory.provideGson(network)
        // The client is kept in a field so that aNoContentReplyBecomesTheLogoutMarker can call the
        // server through these interceptors without Retrofit.
        okHttp = OkHttpClientFactory.provideOkHttpClient(network, LogoutResponseInterceptor(),
            AcceptLanguageInterceptor(context), LoggingInterceptorFactory.provideLoggingInterceptor(network))
        val api = ApiServiceFactory.provideApiService(network, okHttp, gson, NullOnEmptyConverterFactory())
        // Kept in a field so that tests can read its flows directly and save the messaging token.
        prefStore = PrefStoreImpl(gson, context)
        repository = RepositoryFactory.provideRepository(RepositoryModule(), api, gson, prefStore)
        useCases = UseCasesModule().provideUseCases(repository)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("emerg.server")
    }

    /**
     * Unchecked cast: on a Failure it throws ClassCastException, so a wrong state fails the test
     * at once instead of passing on a null.
     */
    private fun <T> RequestState<T>.data() = (this as RequestState.Success<T>).data

    /**
     * One complete EMERG submission. serverErrorsBecomeFailuresWithTheirBody removes description
     * with the map minus operator to get a validation error. deviceToken is the same value that
     * notificationsOfTheDeviceAndTheirUnseenCount saves as the FCM token.
     */
    private val emergency = mapOf(
        "fullName" to "سارة", "phone" to 500000000, "emergencyType" to "fire", "governorate" to "south",
        "district" to "harbour", "description" to "دخان في المبنى", "hasInjuries" to "no",
        "incidentDate" to "2026-12-15T06:00:00Z", "deviceToken" to "device-1",
    )

    @Test
    fun appDataIsLoadedAndItsConfigCached() = runBlocking {
        // The same execute() call is expected to leave the config in prefStore, which the last
        // assertion reads back from configFlow with usingMinIO false.
        val config = useCases.appConfigUseCase.execute().data()!!
        assertEquals("1", config.config.minimumVersion["Android"])
        assertEquals("911", config.contactInformation.Phone)
        assertEquals(false, prefStore.configFlow.first().minIOConfig.usingMinIO)
    }

    @Test
    fun storesReadBeforeAnythingIsSavedGiveNoNull() = runBlocking {
        // Before anything is saved, the login flow gives a default LoginResponse rather than null,
        // and a fresh LocalPrefStoreImpl gives an empty options map.
        assertEquals(LoginResponse(), prefStore.loginResponseFlow.first())
        val local = LocalPrefStoreImpl(GsonFactory.provideGson(NetworkModule()), RuntimeEnvironment.getApplication())
        assertEquals(emptyMap<String, OptionItem>(), local.optionsFlow.first())
        // No service comes until one is saved.
        assertNull(withTimeoutOrNull(300) { local.serviceFlow.first().slug })
    }

    @Test
    fun theEmergencyServiceIsLoaded() = runBlocking {
        val service = useCases.serviceUseCase(UseCases.GetServiceUseCase.Params("EMERG")).data()
        assertEquals("EMERG", service.slug)
        // The schema of the first step of the first activity is keyed by field uuid. containsAll
        // checks only a subset, so added fields do not break the test.
        val fields = service.activities!!.first().steps.first().fieldsSchema
        assertTrue(fields.keys.containsAll(listOf("fullName", "district", "photos", "witnesses")))
    }

    @Test
    fun aSubmittedFormIsFoundBackByItsRequestRefId() = runBlocking {
        // The reference is asserted exactly, so the test relies on this being the first order the
        // server files. The order is then fetched back through orderUseCase with one history entry
        // and one document.
        val submitted = repository.submit("EMERG", emergency).data()
        assertEquals("EMERG-000001", submitted.requestRefId)
        val order = useCases.orderUseCase(UseCases.GetOrderUseCase.Params("EMERG", submitted.requestRefId)).data()!!
        assertEquals("دخان في المبنى", order["description"])
        assertEquals(1, (order["history"] as List<*>).size)
        assertEquals(1, (order["documents"] as List<*>).size)
    }

    @Test
    fun serverErrorsBecomeFailuresWithTheirBody() = runBlocking {
        // With one key removed, the Failure carries the HTTP code 422, an errorBody holding the
        // top-level message, and a body listing one error per invalid field.
        val missing = repository.submit("EMERG", emergency - "description") as RequestState.Failure
        assertEquals(422, missing.errorCode)
        assertEquals("The request is not valid", missing.errorBody?.message)
        assertEquals("description", missing.body?.errors?.single()?.name)
        assertTrue(missing.body!!.errors!!.single().message.endsWith("is required"))

        // An unknown reference also comes back as a Failure, with the 404 code.
        val unknown = useCases.orderUseCase(UseCases.GetOrderUseCase.Params("EMERG", "EMERG-999999")) as RequestState.Failure
        assertEquals(404, unknown.errorCode)
    }

    @Test
    fun aServerThatCannotBeReachedGivesAFailureWithAnEmptyError() = runBlocking {
        // Stopping the server first makes the call fail at connect time. The Failure then holds
        // the IOException and an errorBody whose message is an empty string.
        server.stop()
        val down = useCases.serviceUseCase(UseCases.GetServiceUseCase.Params("EMERG")) as RequestState.Failure
        assertTrue(down.exception is IOException)
        assertEquals("", down.errorBody?.message)
    }

    @Test
    fun fieldHandlerOptionsFollowTheFieldItDependsOn() = runBlocking {
        // The request names the activity, the current form values and the field whose options are
        // wanted. Because district is harbour, exactly the two harbour values are expected, in
        // this order.
        val options = repository.getOptions("EMERG",
            FieldHandlerRequest("act-submit", Data(mapOf("district" to "harbour")), "nearestCenter")).data()
        assertEquals(listOf("center-harbour", "hospital-harbour"), options.map { it.value })
    }

    @Test
    fun notificationsOfTheDeviceAndTheirUnseenCount() = runBlocking {
        // Saving the token that the order carries ties the order's notification to this device.
        prefStore.setFcmToken("device-1")
        val submitted = repository.submit("EMERG", emergency).data()
        val count = UseCases.GetNotificationCountUseCase.Params("EMERG")
        // The count is 1 before the list is fetched and 0 after it, so fetching the list marks the
        // notifications as seen.
        assertEquals(1, useCases.notificationCountUseCase(count).data().count)
        val listed = useCases.notificationsUseCase(UseCases.GetNotificationsUseCase.Params("EMERG")).data()
        assertEquals(submitted.requestRefId, listed.single().meta.requestRefId)
        assertEquals(0, useCases.notificationCountUseCase(count).data().count)
    }

    @Test
    fun aBase64UploadIsServedBack() = runBlocking {
        // NO_WRAP keeps the Base64 on one line. The upload returns a file whose url, fetched
        // through documentUseCase, gives back the decoded text.
        val encoded = Base64.encodeToString("صورة".toByteArray(), Base64.NO_WRAP)
        val file = useCases.uploadFileUseCase(
            UseCases.UploadFileUseCase.Params("act-submit", "EMERG", "photos", "text/plain", encoded)).data()
        assertEquals("صورة", useCases.documentUseCase(UseCases.GetDocumentUseCase.Params(file.url)).data())
    }

    @Test
    fun aPresignedUploadGoesToThePolicysUrl() = runBlocking {
        // The policy holds the url to post to, the form fields to send, and in data.url the
        // address the file will be served from afterwards.
        val policy = useCases.postPoliceUseCase(
            UseCases.PostPoliceUseCase.Params("act-submit", "EMERG", "photos", "scene.txt", "text/plain")).data()
        // The policy fields go first and the part named file goes last, the order a presigned form
        // post expects.
        val parts = policy.formData.map { (name, value) -> MultipartBody.Part.createFormData(name, value) } +
            MultipartBody.Part.createFormData("file", "scene.txt", "دخان".toRequestBody("text/plain".toMediaType()))
        // A successful form post yields Unit, and the file is then readable at the policy's data
        // url.
        assertEquals(Unit, useCases.postFormUseCase(UseCases.PostFormUseCase.Params(policy.url, parts)).data())
        assertEquals("دخان", useCases.documentUseCase(UseCases.GetDocumentUseCase.Params(policy.data.url)).data())
    }

    @Test
    fun theDocumentTemplateIsFetchedFromTheSetting() = runBlocking {
        val template = useCases.documentUseCase(
            UseCases.GetDocumentUseCase.Params(ServerAddress.of("https://portal.example/service-document.txt"))).data()
        assertTrue(template.contains("COMPILED_JSX") && template.contains("REQUEST"))
    }

    @Test
    fun aNoContentReplyBecomesTheLogoutMarker() {
        // The call goes through okHttp directly, so only the client's interceptors act on it. The
        // test expects the server's reply to this bucket upload to reach the caller as a 200 with
        // the body {isLogOut:true}.
        val empty = Request.Builder().url(server.address() + "/api/Documents/bucket")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", "k")
                .addFormDataPart("file", "f.txt", "x".toRequestBody()).build()).build()
        okHttp.newCall(empty).execute().use {
            assertEquals(200, it.code)
            assertEquals("{isLogOut:true}", it.body!!.string())
        }
    }

    @Test
    fun anEmptyBodyConvertsToNull() {
        val nullOnEmpty = NullOnEmptyConverterFactory()
        // A Retrofit instance is built only because responseBodyConverter takes one. The converter
        // the factory returns must yield null for a zero-length body.
        val retrofit = retrofit2.Retrofit.Builder().baseUrl(server.address()).addConverterFactory(nullOnEmpty)
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create()).build()
        val converter = nullOnEmpty.responseBodyConverter(String::class.java, emptyArray(), retrofit)
        assertNull(converter!!.convert("".toResponseBody()))
    }
}
