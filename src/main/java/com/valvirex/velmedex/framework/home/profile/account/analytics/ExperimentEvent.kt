/*
 * Defines the A/B test exposure event sent from the account screen.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId

/**
 * Because the class is sealed, its subclasses are limited to this package and module, so a when
 * over it can be exhaustive.
 */
sealed class ExperimentEvent : AnalyticsEvent {

    data class BuyItAgainVariationEvent(
        val brandApp: String,
        val screen: String,
        val experimentIdVariationId: OptimizelyExperimentIdVariationId,
    ) : ExperimentEvent() {
        override val name: String
            get() = "AB Testing - Buy It Again"
        /**
         * The map is built anew on each read. ab_test_client_app joins the two ids with a colon,
         * so experiment 12 and variation 3 give "12:3".
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to "${experimentIdVariationId.experimentId}:${experimentIdVariationId.variationId}",
                "brand_app" to brandApp,
                "feature_app" to "main",
                "screen_app" to screen
            )
    }
}
