/*
 * Singleton analytics event for a call link tap, tagged with Card Details.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object CallLinkTapped: AnalyticsEvent {
    override val name = "Call Link Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
