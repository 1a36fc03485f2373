/*
 * Analytics event "Sign Out Tapped", with one property giving "Card Details" as the screen it came
 * from.
 */
package com.valvirex.wallet.barclays.analytics.session

import com.valvirex.analytics.AnalyticsEvent

object SignOutTapped : AnalyticsEvent {

    override val name: String
        get() = "Sign Out Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "Card Details"
        )
}
