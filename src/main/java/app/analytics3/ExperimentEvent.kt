/*
 * Defines the payload that reports which A/B test variation the buy-it-again feature showed. The
 * experiment and variation ids are joined into one key by ExperimentKeys.
 */
package app.analytics3

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import app.analytics5.TrackingEvent2
import app.experiments.ExperimentKeys

sealed class ExperimentEvent : TrackingEvent2 {

    data class BuyItAgainVariationEvent(
        private val brandApp: String,
        private val screen: String,
        private val experimentIdVariationId: AbTestingVariation,
    ) : ExperimentEvent() {
        override val name: String
            get() = "AB Testing - Buy It Again"
        /**
         * ab_test_client_app holds the single key built from the experiment id and variation id.
         * feature_app is always "main", and screen_app is whatever screen the caller passed.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to ExperimentKeys.buildExperimentKey(
                    experimentIdVariationId.experimentId,
                    experimentIdVariationId.variationId
                ),
                "brand_app" to brandApp,
                "feature_app" to "main",
                "screen_app" to screen
            )
    }
}
