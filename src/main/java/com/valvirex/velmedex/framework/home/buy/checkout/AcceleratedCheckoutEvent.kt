/*
 * Builds the analytics event logged for the accelerated-checkout A/B test. A single sealed subtype
 * holds the brand and the experiment/variation pair, and turns them into the event name and
 * property map that the AnalyticsEvent contract exposes.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics

private const val ACCELERATED_CHECKOUT_AB_TESTING = "AB Testing - Accelerated Checkout"

sealed class AcceleratedCheckoutEvent : AnalyticsEvent {

    data class AcceleratedCheckoutVariationEvent(
        val brandApp: String,
        val experimentIdVariationId: OptimizelyExperimentIdVariationId
    ) : AcceleratedCheckoutEvent() {
        override val name: String
            get() = ACCELERATED_CHECKOUT_AB_TESTING

        /**
         * This map is rebuilt on every read. formatIdsForAnalytics combines the experiment and
         * variation ids, and the event name is repeated under its own key.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to formatIdsForAnalytics(
                    experimentIdVariationId.experimentId,
                    experimentIdVariationId.variationId
                ),
                "brand_app" to brandApp,
                "feature_app" to "main",
                "event_name_app" to ACCELERATED_CHECKOUT_AB_TESTING
            )
    }
}
