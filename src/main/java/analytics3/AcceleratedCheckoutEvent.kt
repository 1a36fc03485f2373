/*
 * Defines two tracking events that record which accelerated-checkout experiment variation a user
 * was placed in, one for an A/B test and one for an A/A test. Each event holds the brand and the
 * experiment/variation pair. It rebuilds its property map on every read, joining the two ids
 * through ExperimentKeys.buildExperimentKey.
 */
package analytics3

import abtesting.AbTestingVariation
import app.analytics5.TrackingEvent2
import app.experiments.ExperimentKeys

sealed class AcceleratedCheckoutEvent: TrackingEvent2 {
    data class AcceleratedCheckoutVariationEvent(
            private val brandApp: String,
            private val experimentIdVariationId: AbTestingVariation
    ): AcceleratedCheckoutEvent() {
        override val name get() = "AB Testing - Accelerated Checkout"
        /**
         * The "event_name_app" value repeats the name literal instead of reading name, so a rename
         * must change both strings or they will disagree.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "ab_test_client_app" to ExperimentKeys.buildExperimentKey(experimentIdVariationId.experimentId() , experimentIdVariationId.variationId()),
            "brand_app" to brandApp,
            "feature_app" to "main",
            "event_name_app" to "AB Testing - Accelerated Checkout"
        )
    }

    data class AcceleratedCheckoutAAVariationEvent(
        private val brandApp: String,
        private val experimentIdVariationId: AbTestingVariation
    ): AcceleratedCheckoutEvent() {
        override val name get() = "AA Testing - Accelerated Checkout"
        /**
         * This is the same property layout as the A/B event; only the name strings differ.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "ab_test_client_app" to ExperimentKeys.buildExperimentKey(experimentIdVariationId.experimentId() , experimentIdVariationId.variationId()),
            "brand_app" to brandApp,
            "feature_app" to "main",
            "event_name_app" to "AA Testing - Accelerated Checkout"
        )
    }
}
