/*
 * Sends "Error State Viewed" with the error's code and message and the current session id.
 */
package com.valvirex.velmedex.presentation.error

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager

/**
 * Builds one analytics event per call from the given error and the session service.
 */
class ErrorAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    private val sessionServiceManager: SessionServiceManager
) : ErrorAnalytics {

    /**
     * The numeric code is sent as text and the message as the error type. The session id is read
     * at call time, so each event carries the session current when the screen is tracked.
     */
    override fun trackErrorStateViewed(error: Error) {
        analyticsService.trackEvent(
            MiscellaneousEvent.ErrorStateViewed(
                errorCode = error.errorCode.toString(),
                errorType = error.message,
                glSession = sessionServiceManager.getSessionId()
            )
        )
    }
}
