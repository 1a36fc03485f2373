/*
 * Singleton analytics event for an add-payment-method tap, tagged with the Automatic Payment
 * screen.
 */
package com.valvirex.wallet.barclays.analytics.automaticPayments

import com.valvirex.analytics.AnalyticsEvent

object AddPaymentMethodTapped : AnalyticsEvent {
    override val name = "Add Payment Method Tapped"
    override val properties: Map<String, Any> =  mapOf(
        "screen_app" to "Automatic Payment"
    )
}
