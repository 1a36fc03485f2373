package home.shell

import app.experiments.ExperimentKeys
import featureflags.FeatureFlagService

/**
 * ExperimentVariationIds joins together, separated by commas, the keys built
 * from the Optimizely experiments and the variations returned for them.
 */
class ExperimentVariationIds(private val featureFlagService: FeatureFlagService) {

    /**
     * Returns "" when there is no config or map and skips experiments without a variation id; two
     * matches give "k1,k2", each k built by buildExperimentKey.
     */
    fun getOptimizelyVariationIds(): String {
        return featureFlagService.optimizelyConfig
            ?.experimentsMap?.values
            ?.mapNotNull { experiment ->
                val experimentId = experiment.id
                val experimentKey = experiment.key
                val variation = featureFlagService.getVariation(experimentKey)
                val variationId = variation?.id
                if (variation != null && variationId != null) {
                    ExperimentKeys.buildExperimentKey(experimentId, variationId)
                } else null
            }
            ?.joinToString(",") ?: ""
    }
}
