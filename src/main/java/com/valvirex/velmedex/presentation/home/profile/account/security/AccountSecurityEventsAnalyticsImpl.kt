/*
 * Forwards account security analytics to an AnalyticsService. The landing call is sent as a view.
 * The two device-removal calls are wrapped as AccountEvent values and routed through one private
 * helper to trackEvent. Brand app and brand code pass through unchanged in every call.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountSecurityView

class AccountSecurityEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : AccountSecurityEventsAnalytics {

    override fun trackAccountSecurityLand(brandApp: String, brandCode: String) {
        // The landing goes through trackView, not the event helper, so it is recorded as a screen
        // view rather than an action.
        analyticsService.trackView(AccountSecurityView.AccountSecurityLand(brandApp, brandCode))
    }

    override fun trackAccountSecurityRemoveDevices(brandApp: String, brandCode: String) {
        trackAccountEvent(
            AccountEvent.AccountSecurityRemoveDevices(
                brandApp = brandApp,
                brandCode = brandCode
            )
        )
    }

    override fun trackAccountSecurityRemoveDevicesConfirmation(brandApp: String, brandCode: String) {
        trackAccountEvent(
            AccountEvent.AccountSecurityRemoveDevicesConfirmation(
                brandApp = brandApp,
                brandCode = brandCode
            )
        )
    }

    /**
     * Single path to trackEvent for both removal actions, so any change to how account events are
     * sent happens in one place.
     */
    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(accountEvent)
    }
}
