/*
 * Singleton analytics event recording that automatic payments were disabled, tagged with the
 * Automatic Payment screen.
 */
package com.valvirex.wallet.barclays.analytics.automaticPayments

import com.valvirex.analytics.AnalyticsEvent

object AutomaticPaymentsDisabled : AnalyticsEvent {
    override val name: String = "Automatic Payment Disabled"
    override val properties: Map<String, Any> = mapOf(
        "screen_app" to "Automatic Payment"
    )

}
