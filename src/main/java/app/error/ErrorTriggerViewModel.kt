/*
 * Publishes retryable errors through a SingleLiveData so that hosts can display them and queue
 * their retries.
 */
package app.error

import androidx.lifecycle.LiveData
import app.result.AuthError
import com.valvirex.common.utils.observers.SingleLiveData

class ErrorTriggerViewModel : ErrorTrigger {

    private val _errorEvents: SingleLiveData<RetryableError> = SingleLiveData()
    override val errorEvents: LiveData<RetryableError>
        get() = _errorEvents

    fun postError(error: AuthError, retryAction: () -> Unit) {
        // setValue delivers at once but throws IllegalStateException off the main thread. The
        // catch then uses postValue, which queues delivery to the main thread.
        try {
            _errorEvents.value = RetryableError(error, retryAction)
        } catch (ise: IllegalStateException) {
            _errorEvents.postValue(RetryableError(error, retryAction))
        }
    }
}
