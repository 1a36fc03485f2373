/*
 * Analytics events for the product list page. The only case reports an A/B experiment value under
 * the fixed name from PlpConstants and sends it as the single test_client_app property.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.plp.analytics

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.plp.internal.PlpConstants.AB_TESTING_PERCENTAGE_OFF_PRICE

sealed class PlpEvent : AnalyticsEvent {
    data class ABTestingPLPPercentageOffPrice(
        val experimentValue: String
    ) : PlpEvent() {
        override val name: String
            get() = AB_TESTING_PERCENTAGE_OFF_PRICE

        override val properties: Map<String, Any>
            get() = mapOf(
                    "test_client_app" to experimentValue
            )
    }
}
