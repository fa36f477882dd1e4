/*
 * Supplies a form screen with a repository that reads the loaded service from the activity-scoped
 * MainViewModel, builds the step to display from the navigation arguments, and sends submit,
 * option and service-loading calls through the fragment's ServiceViewModel. The form state is read
 * again from the arguments on each access. The lateinit use cases and appConfig must be assigned
 * before fileUploadService or getStep runs. After a submit, handleSubmitResult either stays on
 * this screen or navigates to the details state screen.
 */
package com.alsavel.ncedc.ui.form

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.form.FormRepository
import app.form.FormSchemaBuilder
import app.form.mapper.FileUploadService
import app.form.mapper.FileUploaderImpl
import app.di2.DetailsStateDirections
import formscreen.FormScreenFragment
import app.remote.UseCases
import schema.SchemaParser
import app.settings.AppSettingsUseCases
import com.alsavel.model.CycleStatus
import com.alsavel.model.DetailsState
import com.alsavel.model.FormState
import com.alsavel.model.Step
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.response.Config
import com.alsavel.model.response.SubmitResponse
import com.alsavel.ncedc.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ServiceFormFragment : FormScreenFragment() {
    private val serviceViewModel: ServiceViewModel by viewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * A parcelled FormState under KEY_SUBMIT_STATE wins; without one, a new FormState is built
     * from the KEY_SLUG argument with status NA.
     */
    private val formState: FormState
        get() = arguments?.getParcelable<FormState>(KEY_SUBMIT_STATE) as? FormState
            ?: FormState(slug = slugArgument.orEmpty(), status = CycleStatus.NA)

    private val slugArgument by lazy { arguments?.getString(KEY_SLUG) }
    lateinit var uploadFileUseCase: UseCases.UploadFileUseCase
    lateinit var createPolicyUseCase: UseCases.PostPoliceUseCase
    lateinit var appConfigLocallyUseCase: AppSettingsUseCases.AppConfigLocallyUseCase
    lateinit var multiPartUploadUseCase: UseCases.PostFormUseCase
    lateinit var appConfig: Flow<Config>
    override fun createRepository(): FormRepository<SubmitResponse> {
        return ServiceLoader()
    }
    inner class ServiceLoader : FormRepository<SubmitResponse> {
        /**
         * Throws a NullPointerException if MainViewModel has no service set when this is called.
         */
        override suspend fun getService() = mainViewModel.service!!

        override fun fileUploadService(): FileUploadService = FileUploaderImpl(
            this@ServiceFormFragment.requireActivity(),
            uploadFileUseCase,
            createPolicyUseCase,
            appConfigLocallyUseCase,
            multiPartUploadUseCase
        )
        /**
         * The step is chosen in this order: the last step of the activity whose activityId matches
         * the form state, then the last step of the last activity, then a new Step whose
         * fieldsSchema is parsed from the service schema.
         */
        override suspend fun getStep(): Step = withContext(lifecycleScope.coroutineContext + Dispatchers.IO) {
            val service = getService()
            // 优先取当前 activity 的 step，否则取最后一个 activity 的 step，都没有时按 schema 新建

            val step =
                (
                service?.activities?.find { it.activityId == formState.activityId }
                    ?.steps?.lastOrNull()?.copy(activityID = formState.activityId)
                    ?: service?.activities?.lastOrNull()?.steps?.lastOrNull()
                )
            ?: Step(
                fieldsSchema = SchemaParser.parse(service?.schema ?: LinkedHashMap()),
            )
            // Whichever step was chosen, it is stamped with the form state's activityId and the
            // order's "id" as text. Its fields are resolved against the order and the first
            // emitted config, so this suspends until appConfig emits.
            step.copy(
                orderID = (formState.order["id"] ?: "").toString(),
                activityID = formState.activityId,
                fieldsSchema = with(FormSchemaBuilder) { step.resolveFields(
                    formState.order,
                    appConfig = appConfig.first()
                ) }
            )
        }
        /**
         * Returns the response carried in the arguments, or null when there is none.
         */
        suspend fun fetchData(): SubmitResponse? =
            formState.submitResponse
        override suspend fun submit(slug: String, fields: Map<String, Any?>) =
            serviceViewModel.submit(slug, fields)

        override suspend fun getOptions(request: FieldHandlerRequest) =
            serviceViewModel.fetchOptions(formState.slug, request)

        override suspend fun getServiceAsResult() = serviceViewModel.loadService(formState.slug)

        override suspend fun getUserEmergencyData() = serviceViewModel.getLocalOptions()
        override fun isEditMode(): Boolean = formState.isEdit

        suspend fun reset() {
            TODO("Not yet implemented")
        }

        /**
         * For example, one cycle with skipRequestPage set leaves navigation alone. Zero cycles,
         * two cycles, or one cycle without the flag opens the details screen for serviceSlug and
         * requestRefId.
         */
        override fun handleSubmitResult(result: SubmitResponse) = when {
            result.cycles.size == 1 && result.cycles.first().skipRequestPage ->
                Unit
            else -> findNavController().navigate(
                DetailsStateDirections.Companion(null).toStateFragment(
                    DetailsState(
                        slug = result.serviceSlug,
                        ID = result.requestRefId,
                    )
                )
            )
        }
    }

    override fun handleOnBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * Creates a fresh ServiceLoader on every call, so MainViewModel must already hold a service
     * here too.
     */
    override suspend fun title(): String = createRepository().getService()?.labelTranslated.orEmpty()

    /**
     * Argument keys under which the slug and the parcelled FormState are read.
     */
    companion object {
        const val KEY_SLUG = "com.alsavel.ncedc.SLUG_KEY"
        const val KEY_SUBMIT_STATE = "com.alsavel.ncedc.SUBMIT_STATE"
    }
}
