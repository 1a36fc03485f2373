/*
 * Gives the splash screen error display and retry state by passing every ErrorHandler method and
 * LiveData property to one ErrorHandlerImpl. That delegate is built from the same analytics and
 * session services, and the view model keeps no error state of its own.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics11.AnalyticsTracker
import app.error.ErrorHandler
import app.error.ErrorHandlerImpl
import app.result.AuthError
import auth3.SessionProvider

class SplashViewModel(
    analyticsService: AnalyticsTracker,
    sessionServiceManager: SessionProvider
) : ViewModel(), ErrorHandler {
    /**
     * Created once per view model, so observers of errors and retryRequested see one shared
     * source.
     */
    private val sessionDelegate: ErrorHandlerImpl = ErrorHandlerImpl(analyticsService, sessionServiceManager)

    override fun showError(error: AuthError?) {
        sessionDelegate.showError(error)
    }

    override fun clearError() {
        sessionDelegate.clearError()
    }

    override val retryRequested: LiveData<Boolean>
        get() = sessionDelegate.retryRequested

    override val errors: LiveData<AuthError?>
        get() = sessionDelegate.errors

    override fun requestRetry() {
        sessionDelegate.requestRetry()
    }

}
