/*
 * Singleton analytics event for a check-online tap, tagged with Card Details.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object CheckOnlineTapped : AnalyticsEvent {
    override val name = "Check Online Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
