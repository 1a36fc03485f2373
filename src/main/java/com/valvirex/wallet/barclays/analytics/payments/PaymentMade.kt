/*
 * Analytics event "Payment Made", always sent with one property setting screen_app to "Payment
 * Screen".
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsEvent

object PaymentMade : AnalyticsEvent {

    override val name: String
        get() = "Payment Made"

    override val properties
        get() = mapOf(
            "screen_app" to "Payment Screen"
        )
}
