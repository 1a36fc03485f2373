/*
 * Forwards account-security analytics for a brand app and brand code to the injected
 * AnalyticsTracker. trackBrandViewed and trackBrandSelected send through trackEvent, and
 * trackBrandDeviceEvent records a screen view through trackView.
 */
package security

import app.analytics11.AnalyticsTracker
import app.analytics3.AccountSecurityEvent
import app.analytics3.AnalyticsEvent

class AnalyticsBrandEventTracker(
    private val analyticsService: AnalyticsTracker
): BrandEventTracker {

    private fun sendEvent(accountEvent: AnalyticsEvent) {
        analyticsService.trackEvent(accountEvent)
    }

    /**
     * Sends the remove-devices confirmation event.
     */
    override fun trackBrandViewed(
        brandApp: String,
        brandCode: String
    ) = sendEvent(
        AnalyticsEvent.AccountSecurityRemoveDevicesConfirmation(brandApp, brandCode)
    )

    /**
     * Sends the remove-devices event.
     */
    override fun trackBrandSelected(
        brandApp: String,
        brandCode: String
    ) = sendEvent(
        AnalyticsEvent.AccountSecurityRemoveDevices(brandApp, brandCode)
    )

    /**
     * Bypasses sendEvent and logs the security landing screen as a view rather than an event.
     */
    override fun trackBrandDeviceEvent(
        brandApp: String,
        brandCode: String
    ) = analyticsService.trackView(AccountSecurityEvent.AccountSecurityLand(brandApp, brandCode))
}
