/*
 * Sends analytics for back-button taps on the address screens. All three hooks report the same
 * MiscellaneousEvent.BackButtonTapped through one private helper, so the event alone does not show
 * which screen it came from.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent

class AddressEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : AddressEventsAnalytics {

    override fun trackBackButtonTappedFromAddresses() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromAddNewAddress() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromEditAddress() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    /**
     * Every event reaches analyticsService through this single call.
     */
    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) {
        analyticsService.trackEvent(event)
    }
}
