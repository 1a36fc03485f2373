/*
 * Analytics view, not event, reported as "Make a Payment Screen" with an empty property map.
 */
package com.valvirex.wallet.barclays.analytics.payments

import com.valvirex.analytics.AnalyticsView

object MakePaymentScreenDisplayed : AnalyticsView {

    override val name: String
        get() = "Make a Payment Screen"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
