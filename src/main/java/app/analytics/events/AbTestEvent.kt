/*
 * Reports which A/B test variation the client is in. The experiment id and variation id are joined
 * into one key when the event is built. That key is then sent as the only property of an event
 * with a fixed name.
 */
package app.analytics.events

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation
import app.analytics5.TrackingEvent2
import app.experiments.ExperimentKeys

sealed class AbTestEvent : TrackingEvent2 {

    data class ABTestBeltatoEvent2(private val experimentIdVariationId: AbTestingVariation) : AbTestEvent() {

        // Built once when the event is created
        private val experimentKey: String =
            ExperimentKeys.buildExperimentKey(
                experimentIdVariationId.experimentId,
                experimentIdVariationId.variationId
            )

        override val name: String
            get() = "beltato_experiment_2"

        override val properties: Map<String, Any>
            get() = mapOf("ab_test_client_app" to experimentKey)
    }
}
