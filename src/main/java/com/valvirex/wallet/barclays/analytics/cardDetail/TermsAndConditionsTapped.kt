/*
 * Singleton analytics event for a terms and conditions link tap, tagged with Card Details.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object TermsAndConditionsTapped : AnalyticsEvent {
    override val name = "Term and Conditions Link Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
