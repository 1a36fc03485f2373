/*
 * Defines an analytics event reporting an A/B test exposure, named by the experiment key, whose
 * single property carries a key built from the experiment and variation ids.
 */
package app.abtest

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import app.analytics5.TrackingEvent2
import app.experiments.ExperimentKeys

sealed class AbTestEvent : TrackingEvent2 {

    data class TrackABTestEvent(
        val experimentKey: String,
        val experimentIdVariationId: AbTestingVariation
    ) : AbTestEvent() {
        override val properties: Map<String, Any>
            get() = mapOf("ab_test_client_app" to variantKey)

        override val name: String
            get() = experimentKey

        /**
         * This is computed once at construction, so properties returns the same value on every
         * read.
         */
        private val variantKey =
            ExperimentKeys.buildExperimentKey(experimentIdVariationId.experimentId, experimentIdVariationId.variationId)
    }
}
