/*
 * Analytics event "Search Transaction Tapped", with one property giving "Transaction" as its
 * screen.
 */
package com.valvirex.wallet.barclays.analytics.transactions

import com.valvirex.analytics.AnalyticsEvent

object SearchTapped : AnalyticsEvent {

    override val name: String
        get() = "Search Transaction Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "Transaction"
        )
}
