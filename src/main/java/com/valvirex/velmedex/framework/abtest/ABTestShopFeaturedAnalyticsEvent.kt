/*
 * Analytics events for the shop-featured A/B tests. The tracking event is named by its experiment
 * key and carries a single property, ab_test_client_app, built from the experiment id and the
 * variation id.
 */
package com.valvirex.velmedex.framework.abtest

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics

sealed class ABTestShopFeaturedAnalyticsEvent : AnalyticsEvent {

    data class TrackABTestEvent(
        val experimentKey: String,
        val experimentIdVariationId: OptimizelyExperimentIdVariationId,
    ) : ABTestShopFeaturedAnalyticsEvent() {
        override val name: String
            get() = experimentKey

        /**
         * This is a property initializer, not a getter, so it is worked out once when the event is
         * built, and every read of properties returns that same value.
         */
        private val clientAppValue = formatIdsForAnalytics(
            experimentIdVariationId.experimentId,
            experimentIdVariationId.variationId
        )

        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to clientAppValue,
            )
    }
}
