/*
 * Analytics event for the schedule-payment tap, carrying a single property that places it on the
 * "Payment Details" screen.
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsEvent

object SchedulePaymentTapped : AnalyticsEvent {

    override val name: String
        get() = "Schedule Payment Tapped"

    override val properties
        get() = mapOf(
            "screen_app" to "Payment Details"

        )
}
