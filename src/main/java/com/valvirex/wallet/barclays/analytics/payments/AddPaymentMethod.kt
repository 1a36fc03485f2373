/*
 * Analytics event named "Add Payment Method" that is always sent with an empty property map.
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsEvent

object AddPaymentMethod : AnalyticsEvent {

    override val name: String
        get() = "Add Payment Method"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
