/*
 * Reports consent outcomes to the analytics service as OneTrustEvent.Consent events. The event
 * value is the CONSENT prefix joined by a colon to true or false, giving "consent:true" for
 * confirmation and "consent:false" for rejection.
 */
@file:JvmName("OneTrustEventAnalyticsKt")

package com.valvirex.velmedex.presentation.home.onetrust

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.onetrust.analytics.OneTrustEvent

private const val CONSENT = "consent"

class OneTrustEventAnalyticsImpl(private val analyticsService: AnalyticsService) : OneTrustEventAnalytics {

    override fun trackConsentConfirmed() {
        trackOneTrustEvent(OneTrustEvent.Consent("$CONSENT:true"))
    }

    override fun trackConsentRejected() {
        trackOneTrustEvent(OneTrustEvent.Consent("$CONSENT:false"))
    }

    private fun trackOneTrustEvent(event: OneTrustEvent) {
        analyticsService.trackEvent(event)
    }
}
