/*
 * Publishes each error together with its retry action through a SingleLiveData that an
 * ErrorTriggerView observes.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LiveData
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.observers.SingleLiveData

class ErrorTriggerViewModelImpl : ErrorTriggerViewModel {
    private val _onDataError: SingleLiveData<ErrorEvent> = SingleLiveData()

    override val onDataError: LiveData<ErrorEvent> get() = _onDataError

    override fun postError(error: Error, retryAction: () -> Unit) {
        // Setting the value throws IllegalStateException off the main thread, so in that case the
        // event is posted instead.
        try {
            _onDataError.value = ErrorEvent(error, retryAction)
        } catch (e: IllegalStateException) {
            _onDataError.postValue(ErrorEvent(error, retryAction))
        }
    }
}
