/*
 * Holds the latest retryable error: postError pairs an AuthError with its retry callback and
 * publishes it to errorState observers, setting the value directly.
 */
package app.wallet4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.RetryableError
import app.result.AuthError

class ErrorStateHolder {
    private val _errorState = MutableLiveData<RetryableError>()
    val errorState: LiveData<RetryableError>
        get() = _errorState

    fun postError(error: AuthError, retryAction: () -> Unit) {
        _errorState.value = RetryableError(error, retryAction)
    }
}
