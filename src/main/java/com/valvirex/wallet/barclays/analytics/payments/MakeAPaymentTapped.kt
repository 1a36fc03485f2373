/*
 * Analytics event for the make-a-payment tap; each read builds a new map that places it on the
 * card summary screen and names the interaction.
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsEvent

object MakeAPaymentTapped : AnalyticsEvent {

    override val name: String
        get() = "Make a Payment Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "card summary",
            "profile_interaction_name_app" to "make a payment"
        )
}
