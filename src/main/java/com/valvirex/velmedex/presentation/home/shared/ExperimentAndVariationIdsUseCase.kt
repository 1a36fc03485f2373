/*
 * Produces one comma-separated string of formatted experiment and variation id pairs for
 * analytics. Each experiment in the feature-flag config is paired with its active variation.
 */
package com.valvirex.velmedex.presentation.home.shared

import app.experiments.ExperimentKeys.buildExperimentKey as formatIdsForAnalytics
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService

class ExperimentAndVariationIdsUseCase(private val featureFlagService: FeatureFlagService) {

    /**
     * Experiments with no active variation yield null and are dropped by mapNotNull. A missing
     * config gives an empty string, and so does a config where no experiment has an active
     * variation.
     */
    fun getExperimentAndVariationIds() = featureFlagService.getOptimizelyConfig()?.run {
        experimentsMap.values
            .mapNotNull { experiment ->
                val experimentId = experiment.id
                val experimentKey = experiment.key
                val variationId = featureFlagService.getActiveVariation(experimentKey)?.id
                val ids = variationId?.let { formatIdsForAnalytics(experimentId, it) }
                ids
            }
            .joinToString(prefix = EMPTY, separator = COMMA, postfix = EMPTY)
    } ?: EMPTY
}

private const val COMMA = ","

private const val EMPTY = ""
