/*
 * Singleton analytics event for a payment methods tap, carrying only the Card Details screen.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object PaymentMethodsTapped: AnalyticsEvent {
    override val name = "Payment Methods Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
