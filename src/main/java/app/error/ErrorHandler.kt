/*
 * Contract for a shared error channel: errors to display, plus retry requests that hosts observe.
 */
package app.error

import androidx.lifecycle.LiveData
import app.result.AuthError

interface ErrorHandler {
    fun showError(error: AuthError?)
    fun clearError()
    val retryRequested: LiveData<Boolean>
    val errors: LiveData<AuthError?>
    fun requestRetry()
}
