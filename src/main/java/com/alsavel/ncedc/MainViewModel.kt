/*
 * Holds the main screen's state. On creation it loads the app config after a 3-second delay, loads
 * the "EMERG" service schema and loads the notification count. It then fetches the count again
 * each time the notification event bus emits. Background coroutines push results into private
 * MutableLiveData with postValue, and read-only LiveData views expose them. setSlug feeds a
 * switchMap that maps each slug to a new liveData builder fetching that service.
 */
package com.alsavel.ncedc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.alsavel.model.Service
import com.alsavel.model.response.EmergencyAppConfig
import com.alsavel.model.response.NotificationCount
import com.google.gson.Gson
import state.RequestState
import state.dataOrNull
import state.isSuccess
import app.core.NotificationEventBus
import app.remote.UseCases
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import local.LocalRepository

class MainViewModel(
    private val getServiceSchema: UseCases.GetServiceUseCase,
    private val getAppConfigUseCase: UseCases.GetAppConfigUseCase,
    private val getNotificationsCountUseCase: UseCases.GetNotificationCountUseCase,
    gson: Gson,
    private val localRepo: LocalRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val defDispatcher: CoroutineDispatcher
) : ViewModel(){

    /**
     * These are contexts, not scopes. When passed to viewModelScope.launch, the SupervisorJob
     * becomes the parent instead of viewModelScope's job, so onCleared cancels these coroutines by
     * cancelling the jobs.
     */
    private val ioScope = SupervisorJob() + ioDispatcher
    private val defScope = SupervisorJob() + defDispatcher


    private val slugLiveData = MutableLiveData<String>()
    private val paramsState = MutableStateFlow<Map<String, Any>>(mapOf())
    /**
     * switchMap drops the previous slug's source when a new slug arrives, so only the latest
     * slug's result is delivered.
     */
    private val serviceLiveData = slugLiveData.switchMap { serviceLiveData(it) }


    private val emergencyConfigState = MutableLiveData<RequestState<EmergencyAppConfig?>>()
    private val emergencyServiceState = MutableLiveData<RequestState<Service>>()

    private val notificationsCountState = MutableLiveData(0)

    private val showUpdateState = MutableLiveData(false)

    val emergencyConfig: LiveData<RequestState<EmergencyAppConfig?>> = emergencyConfigState
    val emergencyService: LiveData<RequestState<Service>> = emergencyServiceState
    val notificationsCount: LiveData<Int> = notificationsCountState
    val showUpdate: LiveData<Boolean> = showUpdateState
    var params: Map<String, Any> = mapOf()
        private set

    var service: Service ?= null
    /**
     * All three loads start at construction, and the event collector lives as long as
     * viewModelScope.
     */
    init {
        loadAppData()

        loadEmergencyService()

        getNotificationsCount()

        viewModelScope.launch {
            NotificationEventBus.INSTANCE.events.collect {
                // Stops handling further events once the collecting coroutine has been cancelled.
                coroutineContext.ensureActive()
                getNotificationsCount()
            }
        }
    }

    fun setSlug(slug: String){
        slugLiveData.postValue(slug)
    }
    fun resetNotificationsCount(){
        notificationsCountState.postValue(0)
    }

    fun loadAppData(){
        // Loading is posted before the launch, so observers see it throughout the 3-second delay.
        emergencyConfigState.postValue(RequestState.Loading)
        viewModelScope.launch(ioScope) {
            delay(3000)
            val result = getAppConfigUseCase.execute()
            emergencyConfigState.postValue(result)
            if(result is RequestState.Success){
                val version = (((result.data?.config)?.minimumVersion)?.get("Android")) ?: ""
                // Example: "14 build 3" becomes "14" and then 14, which is above 11, so the update
                // prompt is shown. A missing "Android" key gives "" and then -1, so no prompt.
                if(parseBuildNumber(version) > 11){
                    showUpdateState.postValue(true)
                }
            }
        }
    }
    fun loadEmergencyService(){
        viewModelScope.launch(ioScope) {
            emergencyServiceState.postValue(RequestState.Loading)
            val result = getServiceSchema.invoke(UseCases.GetServiceUseCase.Params("EMERG"))
            emergencyServiceState.postValue(result)
            // isSuccess checks the state, so both casts reach the Success data, which is cached in
            // service and saved locally.
            if(result.isSuccess()){
                service =  (result as RequestState.Success).data
                localRepo.save((result as RequestState.Success).data)
            }
        }
    }
    private fun getNotificationsCount() {
        viewModelScope.launch(ioScope) {
            val result = getNotificationsCountUseCase.invoke(UseCases.GetNotificationCountUseCase.Params("EMERG"))
            // When dataOrNull yields null, the posted count falls back to 0.
            val notificationCount = result.dataOrNull as NotificationCount?
            notificationsCountState.postValue(notificationCount?.count ?: 0)
        }
    }

    // Numeric part before "build"; -1 when missing or not a number.
    private fun parseBuildNumber(value: String): Int {
        // Example: "build 5" leaves "" before "build" and gives -1, while "abc" fails toIntOrNull
        // and also gives -1.
        return if(value.isEmpty()) -1
        else{
            val version = value.substringBefore("build").trim()
            if(version.isEmpty()) -1 else version.toIntOrNull() ?: -1
        }
    }

    private fun serviceLiveData(slug: String) =
        liveData<RequestState<Service>>(viewModelScope.coroutineContext + ioDispatcher) {
            emit(RequestState.Loading)
            val result = getServiceSchema.invoke(UseCases.GetServiceUseCase.Params(slug))
            emit(result)
        }

    override fun onCleared() {
        ioScope.cancel()
        defScope.cancel()
        super.onCleared()
    }
}
