/*
 * Loads notifications through the injected use case once when the ViewModel is created and again
 * on each loadNotifications call. Results go to state flows for the list, an error flag and a
 * loading flag, and failures also post a one-shot error message. Each load sets loading to true,
 * waits for the use case, then updates the flags according to the kind of RequestState returned.
 */
package com.alsavel.ncedc.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.remote.UseCases
import com.alsavel.model.response.NotificationItem
import state.RequestState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val getNotificationsUseCase: UseCases.GetNotificationsUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Each launch runs on the injected dispatcher, under viewModelScope's job, so it ends when
     * the ViewModel is cleared.
     */
    private val scope = dispatcher
    private val errorMessage = SingleLiveEvent<String>()
    private val errorState = MutableStateFlow<Boolean>(false)
    private val notificationsState = MutableStateFlow<List<NotificationItem>>(emptyList())
    private val loadingState = MutableStateFlow<Boolean>(false)

    init {
        // Starts a load at construction, so observers can see loading become true without calling
        // loadNotifications themselves.
        loadNotifications()
    }

    fun getErrorMessage(): SingleLiveEvent<String> = errorMessage

    fun loadNotifications() {
        viewModelScope.launch(scope) {
            loadingState.emit(true)
            val response = getNotificationsUseCase(UseCases.GetNotificationsUseCase.Params("EMERG"))
            when (response) {
                is RequestState.Success<*> -> {
                    // The error flag is cleared on success, so a later successful retry hides an
                    // earlier error.
                    errorState.emit(false)
                    loadingState.emit(false)
                    // The returned list replaces the previous one instead of being appended to it.
                    notificationsState.value = response.data as List<NotificationItem>
                }

                is RequestState.Failure -> {
                    loadingState.emit(false)
                    errorState.emit(true)
                    // Observers may receive null when the exception or its localized message is
                    // missing.
                    errorMessage.value = response.exception?.localizedMessage
                }

                else -> {
                    loadingState.emit(false)
                    errorState.emit(true)
                }
            }
        }
    }

    fun getNotifications(): StateFlow<List<NotificationItem>> = notificationsState

    fun getErrorState(): StateFlow<Boolean> = errorState.asStateFlow()

    fun getLoadingState(): StateFlow<Boolean> = loadingState.asStateFlow()
}
