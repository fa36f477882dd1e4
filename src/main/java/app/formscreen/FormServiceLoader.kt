/*
 * Adapts ServiceViewModel to the FormRepository contract, tying each call to the slug, activity
 * and order held in the given FormState. Submissions, option lookups, service loading, config and
 * stored options go to the view model, and file uploads go through a FileUploaderImpl built from
 * its use cases. getStep loads the service, picks a step and fills its fields from the order,
 * saved submit response and app config.
 */
package app.formscreen

import android.content.Context
import app.form.FormRepository
import app.form.FormSchemaBuilder
import schema.SchemaParser
import state.RequestState
import state.dataOrNull
import state.isSuccess
import app.form.mapper.FileUploadService
import app.form.mapper.FileUploaderImpl
import com.alsavel.model.FormState
import com.alsavel.model.OptionItem
import com.alsavel.model.Step
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.response.Config
import com.alsavel.model.response.SubmitResponse
import com.alsavel.ncedc.ui.form.ServiceViewModel
import kotlinx.coroutines.flow.first

class FormServiceLoader(
    private val state: FormState,
    private val model: ServiceViewModel,
    private val context: Context,
) : FormRepository<SubmitResponse> {
    override suspend fun submit(service: String, data: Map<String, Any?>): RequestState<SubmitResponse> {
        val resp = model.submit(service, data)
        // A successful emergency request also passes the applicant's details on to the view model
        if (service == "EMERG" && resp.isSuccess()) {
            sendFormFields(data)
        }
        return resp
    }

    override suspend fun getOptions(request: FieldHandlerRequest): RequestState<List<OptionItem>> =
        model.fetchOptions(state.slug, request)

    override fun handleSubmitResult(result: SubmitResponse) {
    }

    override suspend fun getStep(): Step? {
        val serviceDetails = getService()
        // Uses the first step of the activity matching state.activityId, stamped with that ID.
        // Failing that, it takes the first step of the first activity, left unstamped.
        val step = serviceDetails?.activities?.find { it.activityId == state.activityId }?.steps?.firstOrNull()
            ?.copy(activityID = state.activityId) ?: serviceDetails?.activities?.firstOrNull()?.steps?.firstOrNull()
        // If no step exists at all, a bare step is made by parsing the service's top-level schema,
        // or an empty map when no service data came back.
        val newStep = step
            ?: Step(
                fieldsSchema = SchemaParser.parse(serviceDetails?.schema ?: mutableMapOf()),
            )
        val submitResponse = state.submitResponse ?: SubmitResponse()
        // Only the current first emission of appConfig is read; a null config falls back to
        // Config.DEFAULT.
        val config = model.appConfig.first()
        val fieldsValues = with(FormSchemaBuilder) {
            newStep.resolveFields(
                state.order,
                submitResponse,
                config ?: Config.DEFAULT,
            )
        }
        // The order map's "id" entry wins over state.orderId, and the chosen value is stored via
        // toString().
        val mainOrder = state.order["id"] ?: state.orderId
        return newStep.copy(fieldsSchema = fieldsValues, orderID = mainOrder.toString(), activityID = state.activityId)
    }

    override fun isEditMode(): Boolean = state.isEdit

    suspend fun fetchSchema() = model.loadService(state.slug)

    override fun fileUploadService(): FileUploadService =
        FileUploaderImpl(
            context,
            model.uploadFileUseCase,
            model.createPolicyUseCase,
            model.appConfigLocallyUseCase,
            model.multiPartUploadUseCase,
        )

    /**
     * The service is loaded again by slug on each call; this returns just dataOrNull, while
     * getServiceAsResult keeps the full RequestState.
     */
    override suspend fun getService() = model.loadService(state.slug).dataOrNull

    override suspend fun getServiceAsResult() = model.loadService(state.slug)

    override suspend fun getUserEmergencyData(): Map<String, OptionItem> = model.getLocalOptions()

    suspend fun getConfig() = model.appConfig.first()

    private suspend fun sendFormFields(data: Map<String, Any?>) {
        // Ten applicant fields are copied as OptionItem values under the same keys; missing or
        // non-string entries become empty strings.
        val payload = mutableMapOf(
            "fullName" to OptionItem(value = data.getStringValue("fullName")),
            "mobile" to OptionItem(value = data.getStringValue("mobile")),
            "nationalId" to OptionItem(value = data.getStringValue("nationalId")),
            "addressDetail" to OptionItem(value = data.getStringValue("addressDetail")),
            "nationality" to OptionItem(value = data.getStringValue("nationality")),

            "country" to OptionItem(value = data.getStringValue("country")),
            "passportId" to OptionItem(value = data.getStringValue("passportId")),
            "governorateId" to OptionItem(value = data.getStringValue("governorateId")),
            "districtId" to OptionItem(value = data.getStringValue("districtId")),
            "clientBranchTechId" to OptionItem(value = data.getStringValue("clientBranchTechId")),
        )
        // The LinkedHashMap copy keeps the keys in the insertion order above.
        model.saveOptions(LinkedHashMap(payload))
    }

    /**
     * Because of the as? cast, a missing key or a value of another type, for example an Int 5
     * under mobile, gives "".
     */
    private fun Map<String, Any?>.getStringValue(key: String): String = (this[key] as? String).orEmpty()
}
