/*
 * Analytics event reported as "View All Transactions Tapped", with screen and interaction
 * properties placing the tap on the card summary screen.
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsEvent

object SeeAllTransactionsTapped : AnalyticsEvent {

    override val name: String
        get() = "View All Transactions Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "card summary",
            "profile_interaction_name_app" to "view all transactions"
        )
}
