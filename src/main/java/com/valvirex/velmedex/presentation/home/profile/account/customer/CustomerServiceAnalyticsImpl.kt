/*
 * Forwards customer service screen analytics to an AnalyticsService. The phone and privacy taps
 * become account events, the back tap becomes a shared miscellaneous event, and the screen display
 * becomes an account screen view. Each public method builds one fixed event and passes it to
 * trackEvent through a private helper, or straight to trackView.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.analytics.AnalyticsView
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen

class CustomerServiceAnalyticsImpl(private val analyticsService: AnalyticsService) :
    CustomerServiceAnalytics {

    override fun trackCustomerServiceDoNotSellTapped() {
        trackAccountEvent(AccountEvent.CustomerServiceDoNotSellTapped)
    }

    override fun trackCustomerServiceNumberTapped() {
        trackAccountEvent(AccountEvent.CustomerServiceNumberTapped)
    }

    override fun trackBackButtonTappedFromCustomerService() {
        // Unlike the other taps, this one is reported as the generic miscellaneous event, not as
        // an account event.
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(accountEvent as AnalyticsEvent)
    }

    private fun trackMiscellaneousEvent(miscellaneousEvent: MiscellaneousEvent) {
        analyticsService.trackEvent(miscellaneousEvent as AnalyticsEvent)
    }

    override fun trackCustomerServiceScreenDisplayed(pageType: String, pageName: String) {
        analyticsService.trackView(
            AccountScreen.CustomerServiceScreenDisplayed(
                pageType,
                pageName
            ) as AnalyticsView
        )
    }
}
