/*
 * Loads a form's service schema, looks up field options remotely or locally, and submits form
 * values. loadService runs the schema use case on ioDispatcher, passes a successful Service to
 * onServiceLoaded and returns the result unchanged. submit fills in a missing device token from
 * prefStore before passing the values to the repository.
 */
package com.alsavel.ncedc.ui.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.UseCases
import app.remote.UseCases.GetServiceUseCase
import app.remote.UseCases.PostFormUseCase
import app.remote.UseCases.PostPoliceUseCase
import app.settings.AppSettingsUseCases.AppConfigLocallyUseCase
import app.settings.PrefStore
import com.alsavel.model.OptionItem
import com.alsavel.model.Service
import com.alsavel.model.request.FieldHandlerRequest
import com.alsavel.model.response.Config
import com.alsavel.model.response.SubmitResponse
import state.RequestState
import state.isSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import local.LocalRepository
import repository.FormRepository

@Suppress("UNCHECKED_CAST")
class ServiceViewModel(
    private val getServiceSchema: GetServiceUseCase,
    private val repo: FormRepository,
    private val localRepo: LocalRepository,
    private val prefStore: PrefStore,
    val uploadFileUseCase: UseCases.UploadFileUseCase,
    val createPolicyUseCase: PostPoliceUseCase,
    val appConfigLocallyUseCase:AppConfigLocallyUseCase,
    val multiPartUploadUseCase:PostFormUseCase,
    val appConfig: Flow<Config?>,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    suspend fun getLocalService(): Service = localRepo.getService()
    suspend fun fetchOptions(fw:String,r:FieldHandlerRequest) = repo.getOptions(fw,r)
    suspend fun getLocalOptions() = localRepo.getOptions()
    /**
     * The viewModelScope context is combined with ioDispatcher, so the use case runs on
     * ioDispatcher.
     */
    suspend fun loadService(p:String): RequestState<Service> = withContext(viewModelScope.coroutineContext + ioDispatcher){
        val input=GetServiceUseCase.Params(p)
        val result = getServiceSchema.execute(input)
        if (result.isSuccess()){
            // The class-level UNCHECKED_CAST suppression covers this generic cast.
            val service=(result as RequestState.Success<Service>).data
            onServiceLoaded(service)
        }
        // Failed or non-success states are returned unchanged, without the hook being called.
        result
    }

    // Called after a service was loaded successfully; does nothing here.
    fun onServiceLoaded(js:Service){}

    suspend fun saveOptions(options: LinkedHashMap<String, OptionItem>) {
        localRepo.saveOptions(options)
    }

    /**
     * The token is replaced when it is null or blank. For example, "deviceToken" to null gets the
     * first value of fcmTokenFlow, while "abc" is kept. The caller's map is not modified.
     */
    suspend fun submit(endpoint:String, m:Map<String,Any?>):RequestState<SubmitResponse>{
        val requestMap=m.toMutableMap()
        val device=m["deviceToken"]?.toString() ?: ""
        if (device.isEmpty()){
            // This suspends until the token flow emits at least once.
            val value=prefStore.fcmTokenFlow.first()
            requestMap["deviceToken"]=value
        }
        return repo.submit(endpoint,requestMap.toMap())
    }





}
