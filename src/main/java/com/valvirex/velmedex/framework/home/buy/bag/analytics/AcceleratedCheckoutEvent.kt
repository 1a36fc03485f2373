/*
 * Defines the two analytics events that report which accelerated-checkout experiment variation a
 * user was placed in: one for the A/A test and one for the A/B test. Both subclasses build the
 * same property map from a brand string and an experiment/variation id pair. They differ only in
 * the event name, which they use both as their name and as the event_name_app value.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics

/**
 * Event name for the A/A variant, also reused as the event_name_app property so the two values
 * always match.
 */
private const val ACCELERATED_CHECKOUT_AA_TESTING = "AA Testing - Accelerated Checkout"
private const val ACCELERATED_CHECKOUT_AB_TESTING = "AB Testing - Accelerated Checkout"

/**
 * Sealed, so every accelerated-checkout event is one of the two subclasses below and a when over
 * them can be exhaustive.
 */
sealed class AcceleratedCheckoutEvent : AnalyticsEvent {
    data class AcceleratedCheckoutAAVariationEvent(
        val brandApp: String,
        val experimentIdVariationId: OptimizelyExperimentIdVariationId,
    ) : AcceleratedCheckoutEvent() {
        override val name: String
            get() = ACCELERATED_CHECKOUT_AA_TESTING
        /**
         * A getter, so the map is rebuilt on every read. ab_test_client_app holds whatever
         * formatIdsForAnalytics makes of the two ids, and feature_app is always "main".
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to formatIdsForAnalytics(
                    experimentIdVariationId.experimentId,
                    experimentIdVariationId.variationId
                ),
                "brand_app" to brandApp,
                "feature_app" to "main",
                "event_name_app" to ACCELERATED_CHECKOUT_AA_TESTING
            )
    }

    data class AcceleratedCheckoutVariationEvent(
        val brandApp: String,
        val experimentIdVariationId: OptimizelyExperimentIdVariationId,
    ) : AcceleratedCheckoutEvent() {
        override val name: String
            get() = ACCELERATED_CHECKOUT_AB_TESTING
        /**
         * Same keys and values as the A/A event, so only the AB name tells the two apart in
         * reports.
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
