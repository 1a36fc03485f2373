/*
 * Requests a new session from the session service and reports the outcome both to New Relic and to
 * callbacks registered beforehand. refreshSessionId collects the session flow and logs a started
 * event when collection begins. It then logs a completed or failed event for each emitted result.
 * Callers must call setCallbacks first to hear results; without it, results are only tracked.
 */
package com.valvirex.velmedex.framework.network.interceptor.session

import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.SessionIdRefreshFailedBreadcrumb
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.flow.onStart

private const val ACTIVE_SESSION_REQUIRED_ERROR_CODE = 1002
private const val ERROR_GETTING_NEW_SESSION_ID = "Couldn't retrieve new session id"

class VelmedexSessionIdRefresher(
    private val sessionServiceManager: SessionServiceManager,
    private val newRelicClient: NewRelicClient
) {
    /**
     * Both stay null until setCallbacks runs, and a later call replaces the earlier pair.
     */
    private var successCallback: (() -> Unit)? = null
    private var errorCallback: ((errorCode: Int, message: String) -> Unit)? = null

    fun setCallbacks(successCallback: () -> Unit, errorCallback: (errorCode: Int, message: String) -> Unit){
        this.successCallback = successCallback
        this.errorCallback = errorCallback
    }

    /**
     * Suspends until the session flow completes; each emitted result triggers its own event and
     * callback.
     */
    suspend fun refreshSessionId() {
        sessionServiceManager.getNewSession().onStart {
            trackEvent("Session id refresh started")
        }.collect { result ->
            when (result) {
                is Success -> {
                    trackEvent("Session id refresh completed")
                    successCallback?.invoke()
                }
                is Failure -> {
                    trackEvent("Session id refresh failed")
                    // The failure reason goes only to the breadcrumb; the error callback always
                    // receives the same fixed code and message.
                    leaveRefreshSessionIdBreadcrumb(result.reason)
                    errorCallback?.invoke(
                        ACTIVE_SESSION_REQUIRED_ERROR_CODE,
                        ERROR_GETTING_NEW_SESSION_ID
                    )
                }
            }
        }
    }

    private fun trackEvent(state: String) {
        newRelicClient.trackCustomEvent(NewRelicCustomEvent.SessionIdRefreshStatus("Session id refresh", state))
    }

    private fun leaveRefreshSessionIdBreadcrumb(error: Error) {
        newRelicClient.leaveBreadcrumb(
            SessionIdRefreshFailedBreadcrumb(error)
        )
    }

}
