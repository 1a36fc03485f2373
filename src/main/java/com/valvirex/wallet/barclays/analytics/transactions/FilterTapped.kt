/*
 * Analytics event "Filter Transaction Tapped", with one property giving "Transaction" as its
 * screen.
 */
package com.valvirex.wallet.barclays.analytics.transactions

import com.valvirex.analytics.AnalyticsEvent

object FilterTapped : AnalyticsEvent {

    override val name: String
        get() = "Filter Transaction Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "Transaction"
        )
}
