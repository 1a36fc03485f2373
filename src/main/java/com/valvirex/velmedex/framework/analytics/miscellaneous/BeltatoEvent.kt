/*
 * A sealed analytics event family whose one case reports an experiment and variation id pair. The
 * pair is formatted once and sent under a single property key, and the event name comes from
 * AB_TEST_BELTATO_EVENT2.
 */
package com.valvirex.velmedex.framework.analytics.miscellaneous

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics

sealed class BeltatoEvent : AnalyticsEvent {
    data class ABTestBeltatoEvent2(
        val experimentIdVariationId: OptimizelyExperimentIdVariationId
    ) : BeltatoEvent() {

        /**
         * Declared in the body, not the constructor, so equals, hashCode and toString use only the
         * id pair.
         */
        private val clientAppValue: String = formatIdsForAnalytics(
            experimentId = experimentIdVariationId.experimentId,
            variationId = experimentIdVariationId.variationId,
        )

        override val name: String
            get() = AB_TEST_BELTATO_EVENT2

        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to clientAppValue
            )
    }
}
