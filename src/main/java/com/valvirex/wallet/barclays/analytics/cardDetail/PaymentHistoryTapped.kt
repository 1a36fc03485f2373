/*
 * Singleton analytics event for a payment history tap, carrying only the Card Details screen.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object PaymentHistoryTapped: AnalyticsEvent {
    override val name = "Payment History Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
