/*
 * Singleton analytics event for a chat tap, tagged with Card Details.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object ChatTapped: AnalyticsEvent {
    override val name = "Chat Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
