/*
 * Holds a supervisor-job context on ioDispatcher, and onCleared cancels it.
 */
package com.alsavel.ncedc.ui.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class HomeViewModel(
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val scope = SupervisorJob() + ioDispatcher


    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

}
