/*
 * Holds the current error and the retry signal in LiveData, and reports each non-null error to
 * analytics before publishing it.
 */
package app.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics11.AnalyticsTracker
import app.result.AuthError
import auth3.SessionProvider

class ErrorHandlerImpl(
    analyticsService: AnalyticsTracker,
    sessionServiceManager: SessionProvider
) : ErrorHandler {

    private val _retryRequested: MutableLiveData<Boolean> = MutableLiveData()
    override val retryRequested: LiveData<Boolean>
        get() = _retryRequested

    private val _errors: MutableLiveData<AuthError?> = MutableLiveData()
    override val errors: LiveData<AuthError?>
        get() = _errors

    private val reporter = ErrorReporter(analyticsService, sessionServiceManager)

    /**
     * Null clears the shown error. A non-null error is reported before any remapping, so analytics
     * sees the original. postValue lets this be called from any thread.
     */
    override fun showError(error: AuthError?) {
        var currError = error
        currError?.let {
            reportError(it)
            // Error code -400 is shown as a poor connection
            currError = if (it.errorCode == -400) {
                AuthError.NoConnectivity(
                    "Poor Connection.",
                    -400,
                    it.throwable
                )
            } else {
                it
            }
        }
        _errors.postValue(currError)
    }

    override fun clearError() {
        showError(null)
    }

    fun reportError(error: AuthError) {
        reporter.report(error)
    }

    /**
     * setValue must run on the main thread. Observers are notified on every call even though the
     * value stays true, so each call triggers one more retry.
     */
    override fun requestRetry() {
        this._retryRequested.value = true
    }
}
