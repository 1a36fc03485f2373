/*
 * Singleton analytics event for tapping automatic payments, tagged with the Card Details screen.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object AutomaticPaymentsTapped: AnalyticsEvent {
    override val name = "Automatic Payment Tapped"
    override val properties: Map<String, Any> =  mapOf("screen_app" to "Card Details")
}
