/*
 * Singleton analytics event for a privacy policy tap, tagged with Card Details.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

object PrivacyPolicyTapped: AnalyticsEvent {
    override val name = "Privacy Policy Tapped"
    override val properties: Map<String, Any> = mapOf("screen_app" to "Card Details")
}
