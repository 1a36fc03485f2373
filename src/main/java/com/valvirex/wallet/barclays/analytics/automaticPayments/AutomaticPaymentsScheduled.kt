/*
 * Singleton analytics event for scheduling automatic payments, carrying only the Automatic Payment
 * screen property.
 */
package com.valvirex.wallet.barclays.analytics.automaticPayments

import com.valvirex.analytics.AnalyticsEvent

object AutomaticPaymentsScheduled: AnalyticsEvent {
    override val name = "Automatic Payment Scheduled"
    override val properties: Map<String, Any> =  mapOf(
        "screen_app" to "Automatic Payment"
    )
}
