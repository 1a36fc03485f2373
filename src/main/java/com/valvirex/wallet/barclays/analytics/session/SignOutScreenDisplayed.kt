/*
 * Analytics view reported under the name "Sign Out Tapped", with no properties attached.
 */
package com.valvirex.wallet.barclays.analytics.session

import com.valvirex.analytics.AnalyticsView

object SignOutScreenDisplayed : AnalyticsView {

    override val name: String
        get() = "Sign Out Tapped"

    override val properties: Map<String, Any>
        get() = emptyMap()
}
