/*
 * Analytics view reported under the literal name "screen_app", with an empty property map.
 */
package com.valvirex.wallet.barclays.analytics.transactions

import com.valvirex.analytics.AnalyticsView

object TransactionsScreenDisplayed : AnalyticsView {

    override val name: String
        get() = "screen_app"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
