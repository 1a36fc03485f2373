package com.valvirex.velmedex.domain.utils

/**
 * Pairs an experiment id with its variation id, both kept as plain strings.
 */
data class OptimizelyExperimentIdVariationId (
    val experimentId: String,
    val variationId: String
)
