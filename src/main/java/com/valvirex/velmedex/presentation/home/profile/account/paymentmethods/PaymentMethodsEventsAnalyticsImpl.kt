/*
 * Reports back-button taps from both payment method screens to AnalyticsService. Each tap goes
 * through one private helper that forwards a MiscellaneousEvent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent

class PaymentMethodsEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : PaymentMethodsEventsAnalytics {

    override fun trackBackButtonTappedFromPaymentMethods() {
        trackMiscellaneousEvent(
            event = MiscellaneousEvent.BackButtonTapped
        )
    }

    /**
     * Sends the same BackButtonTapped event as the list screen, so the event itself does not show
     * which screen the tap came from.
     */
    override fun trackBackButtonTappedFromAddNewCard() {
        trackMiscellaneousEvent(
            event = MiscellaneousEvent.BackButtonTapped
        )
    }

    private fun trackMiscellaneousEvent(
        event: MiscellaneousEvent
    ) {
        analyticsService.trackEvent(
            analyticsEvent = event
        )
    }
}
