/*
 * Turns incoming errors into the current-error LiveData that an error screen observes, and signals
 * retries. Each non-null error is first tracked through the ErrorAnalyticsImpl delegate. An
 * errorCode of -400 is then replaced by a NoConnectivity error that keeps the original throwable.
 * A null error is posted as-is and clears the screen, which is what navigation changes and
 * removeErrorScreen rely on.
 */
package com.valvirex.velmedex.presentation.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.domain.Error
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

class ErrorHandlerImpl(
    analyticsService: AnalyticsService,
    sessionServiceManager: SessionServiceManager
) : ErrorHandler, ErrorAnalytics {

    private val errorAnalytics: ErrorAnalyticsImpl = ErrorAnalyticsImpl(analyticsService, sessionServiceManager)

    override val onRetryEvent: LiveData<Boolean>
        get() = _onRetryEvent

    override val currentErrorLiveData: LiveData<Error>
        get() = _currentErrorLiveData

    private val _onRetryEvent = MutableLiveData<Boolean>()
    private val _currentErrorLiveData = MutableLiveData<Error>()
    override fun onDestinationChange() {
        removeErrorScreen()
    }

    override fun onErrorEvent(error: Error?) {
        val resultError = error?.let {
            //Track
            trackErrorStateViewed(error)
            // -400 marks a lost connection and is shown as the poor connection screen
            if (error.errorCode == -400) {
                Error.NoConnectivity("Poor Connection.", -400, error.throwable)
            } else {
                error
            }
        }
        // postValue lets errors arrive from any thread, and observers receive the value later on
        // the main thread.
        _currentErrorLiveData.postValue(resultError)
    }

    override fun removeErrorScreen() {
        onErrorEvent(null)
    }

    override fun onRetryEvent() {
        // The value is set directly, so this must be called on the main thread.
        _onRetryEvent.value = true
    }

    override fun trackErrorStateViewed(error: Error) {
        errorAnalytics.trackErrorStateViewed(error)
    }

}
